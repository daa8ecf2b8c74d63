// Stand-in for the Realm library (io.realm.internal.Table): Realm's engine is native Android code
// that cannot run on a plain JVM. See the README.
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Named, typed columns, each holding one value a row.
 */
public class Table implements Serializable {

    private final String name;
    private final List<String> columnNames = new ArrayList<>();
    private final List<ColumnType> columnTypes = new ArrayList<>();
    private final List<List<Object>> columns = new ArrayList<>();
    private long size;

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(ColumnType type, String name) {
        columnNames.add(name);
        columnTypes.add(type);
        columns.add(new ArrayList<>(Collections.nCopies((int) size, type.empty)));
        return columns.size() - 1;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public long getColumnIndex(String name) {
        return columnNames.indexOf(name);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public long size() {
        return size;
    }

    public Row addEmptyRow() {
        for (int i = 0; i < columns.size(); i++) {
            columns.get(i).add(columnTypes.get(i).empty);
        }
        return new Row(this, size++);
    }

    public Row getRow(long index) {
        return new Row(this, index);
    }

    /**
     * Deletes the row; the rows after it move up by one.
     */
    public void remove(long index) {
        for (List<Object> column : columns) {
            column.remove((int) index);
        }
        size--;
    }

    Object get(long columnIndex, long rowIndex) {
        return columns.get((int) columnIndex).get((int) rowIndex);
    }

    void set(long columnIndex, long rowIndex, Object value) {
        columns.get((int) columnIndex).set((int) rowIndex, value);
    }
}
