/*
 * Backs a DressUpItem stored in a Realm database, mapping its three int fields onto the INTEGER
 * columns itemID, catID and iconID of the table class_DressUpItem. Each accessor first checks the
 * Realm, then finds the column index by class name and field name in Realm.columnIndices, and
 * reads or writes the inherited row. Realm.columnIndices must already hold an entry for
 * "DressUpItem" before any accessor runs. Static initTable creates the table when it is absent,
 * and validateTable rejects an existing table whose columns differ. JSON loading and copyToRealm
 * both write through the setters, and equality is by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DressUpItemRealmProxy extends com.mellevia.fashiongirlmakeover.DressUpItem {

    @Override
    public int getItemID() {
        // checkIfValid runs before the row is touched, so an unusable Realm throws before any
        // read.
        realm.checkIfValid();
        // The index is looked up by name on each call rather than cached. The stored long is
        // narrowed to int, so a stored 4294967297 (2^32 + 1) would read back as 1.
        return (int) row.getLong(Realm.columnIndices.get("DressUpItem").get("itemID"));
    }

    @Override
    public void setItemID(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so every int value round-trips through the getter
        // unchanged.
        row.setLong(Realm.columnIndices.get("DressUpItem").get("itemID"), value);
    }

    @Override
    public int getCatID() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("DressUpItem").get("catID"));
    }

    @Override
    public void setCatID(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("DressUpItem").get("catID"), value);
    }

    @Override
    public int getIconID() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("DressUpItem").get("iconID"));
    }

    @Override
    public void setIconID(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("DressUpItem").get("iconID"), value);
    }

    /**
     * The three columns are added only when hasTable reports the table absent. An existing table
     * is returned as is, so its columns are neither added a second time nor checked here. Columns
     * are added in the order itemID, catID, iconID, but the accessors find them by name, not
     * position.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if(!transaction.hasTable("class_DressUpItem")) {
            table = transaction.getTable("class_DressUpItem");
            table.addColumn(ColumnType.INTEGER, "itemID");
            table.addColumn(ColumnType.INTEGER, "catID");
            table.addColumn(ColumnType.INTEGER, "iconID");
        } else {
            table = transaction.getTable("class_DressUpItem");
        }
        return table;
    }

    /**
     * A missing table passes silently, so only tables that already exist are checked. The count
     * must be exactly three, and the checks then run in field order, throwing on the first missing
     * name or non-INTEGER type. For example, a catID stored as STRING raises "Invalid type 'int'
     * for column 'catID'", naming the expected Java type.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_DressUpItem")) {
            return;
        }
        Table table = transaction.getTable("class_DressUpItem");
        if(table.getColumnCount() != 3L) {
            throw new IllegalStateException("Column count does not match");
        } else {
            // Mapping names to types lets the checks below ignore column positions.
            Map<String, ColumnType> columnTypes = new HashMap<>();

            for(long columnIndex = 0L; columnIndex < 3L; ++columnIndex) {
                columnTypes.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
            }

            if(!columnTypes.containsKey("itemID")) {
                throw new IllegalStateException("Missing column \'itemID\'");
            } else if(columnTypes.get("itemID") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type \'int\' for column \'itemID\'");
            } else if(!columnTypes.containsKey("catID")) {
                throw new IllegalStateException("Missing column \'catID\'");
            } else if(columnTypes.get("catID") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type \'int\' for column \'catID\'");
            } else if(!columnTypes.containsKey("iconID")) {
                throw new IllegalStateException("Missing column \'iconID\'");
            } else if(columnTypes.get("iconID") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type \'int\' for column \'iconID\'");
            }
        }
    }

    /**
     * Same order in which initTable adds the columns.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList(new String[]{"itemID", "catID", "iconID"});
    }

    @Override
    void populateUsingJsonObject(JSONObject json) throws JSONException {
        if(json.has("itemID")) {
            this.setItemID(json.getInt("itemID"));
        }

        if(json.has("catID")) {
            this.setCatID(json.getInt("catID"));
        }

        if(json.has("iconID")) {
            this.setIconID(json.getInt("iconID"));
        }

    }

    @Override
    void populateUsingJsonStream(JsonReader reader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            if(name.equals("itemID") && reader.peek() != JsonToken.NULL) {
                this.setItemID(reader.nextInt());
            } else if(name.equals("catID") && reader.peek() != JsonToken.NULL) {
                this.setCatID(reader.nextInt());
            } else if(name.equals("iconID") && reader.peek() != JsonToken.NULL) {
                this.setIconID(reader.nextInt());
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
    }

    /**
     * createObject adds a new row, and each field is copied into it through the getters and
     * setters. Every call adds another row. The argument is only read, and the returned object is
     * the managed one.
     */
    public static com.mellevia.fashiongirlmakeover.DressUpItem copyToRealm(Realm realm, com.mellevia.fashiongirlmakeover.DressUpItem object) {
        com.mellevia.fashiongirlmakeover.DressUpItem realmObject = realm.createObject(com.mellevia.fashiongirlmakeover.DressUpItem.class);
        realmObject.setItemID(object.getItemID());
        realmObject.setCatID(object.getCatID());
        realmObject.setIconID(object.getIconID());
        return realmObject;
    }

    public String toString() {
        // isValid is tested first, so the getters never run against a row that is no longer valid.
        return !this.isValid()?"Invalid object":"DressUpItem = [{itemID:" + this.getItemID() + "},{catID:" + this.getCatID() + "},{iconID:" + this.getIconID() + "}]";
    }

    /**
     * Hashes identity, not content: the Realm path, table name and row index, the same three parts
     * that equals compares. The long index is folded by xoring its high half into the low half.
     * With both names null and rowIndex 5, the result is ((17*31)*31)*31 + 5 = 506452.
     */
    public int hashCode() {
        String realmName = this.realm.getPath();
        String tableName = this.row.getTable().getName();
        long rowIndex = this.row.getIndex();
        return ((17 * 31 + (realmName != null?realmName.hashCode():0)) * 31 + (tableName != null?tableName.hashCode():0)) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Equal only for the same proxy class pointing at the same row index of the same table in the
     * same Realm file. Field values are never compared, and two null paths or two null table names
     * count as matching.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            DressUpItemRealmProxy aDressUpItem = (DressUpItemRealmProxy)o;
            String path = this.realm.getPath();
            String otherPath = aDressUpItem.realm.getPath();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.row.getTable().getName();
            String otherTableName = aDressUpItem.row.getTable().getName();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            if(this.row.getIndex() != aDressUpItem.row.getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
