/*
 * Backs a SavePiece stored in a Realm database, mapping eight fields onto the table
 * class_SavePiece: six INTEGER columns, the STRING columns CategoryName and PieceName, and the
 * BOOLEAN column canRemove. Each accessor checks the Realm, resolves its column by name through
 * Realm.columnIndices under "SavePiece", and reads or writes the inherited row with the matching
 * typed call. initTable builds the table when it is absent, and validateTable checks that an
 * existing one has exactly these eight columns and types. JSON input, copying and toString all go
 * through the accessors, while equals and hashCode use only the Realm path, table name and row
 * index.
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

public class SavePieceRealmProxy extends com.mellevia.fashiongirlmakeover.SavePiece {
    @Override
    public int getPieceID() {
        // Fails before reading if the Realm is unusable.
        realm.checkIfValid();
        // Column names keep their stored capitalisation, here "PieceID", and must match initTable
        // exactly or the index lookup misses. The long is narrowed to int, keeping its low 32
        // bits.
        return (int) row.getLong(Realm.columnIndices.get("SavePiece").get("PieceID"));
    }

    @Override
    public void setPieceID(int value) {
        realm.checkIfValid();
        // Widening to long keeps every int value exact.
        row.setLong(Realm.columnIndices.get("SavePiece").get("PieceID"), value);
    }

    @Override
    public int getIconID() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("SavePiece").get("IconID"));
    }

    @Override
    public void setIconID(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("SavePiece").get("IconID"), value);
    }

    @Override
    public int getZIndex() {
        realm.checkIfValid();
        // Read as a plain int like the other integer columns; nothing here limits its range.
        return (int) row.getLong(Realm.columnIndices.get("SavePiece").get("ZIndex"));
    }

    @Override
    public void setZIndex(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("SavePiece").get("ZIndex"), value);
    }

    @Override
    public String getCategoryName() {
        realm.checkIfValid();
        // String columns use getString and setString instead of the long calls, and the value is
        // returned without any conversion.
        return row.getString(Realm.columnIndices.get("SavePiece").get("CategoryName"));
    }

    @Override
    public void setCategoryName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("SavePiece").get("CategoryName"), value);
    }

    @Override
    public int getCategoryID() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("SavePiece").get("CategoryID"));
    }

    @Override
    public void setCategoryID(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("SavePiece").get("CategoryID"), value);
    }

    @Override
    public int getTypeEnum() {
        realm.checkIfValid();
        // Stored as a raw int, with no mapping to an enum type done here.
        return (int) row.getLong(Realm.columnIndices.get("SavePiece").get("typeEnum"));
    }

    @Override
    public void setTypeEnum(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("SavePiece").get("typeEnum"), value);
    }

    @Override
    public String getPieceName() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("SavePiece").get("PieceName"));
    }

    @Override
    public void setPieceName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("SavePiece").get("PieceName"), value);
    }

    @Override
    public boolean isCanRemove() {
        realm.checkIfValid();
        // The BOOLEAN column uses getBoolean and setBoolean, matching the type validateTable
        // requires.
        return row.getBoolean(Realm.columnIndices.get("SavePiece").get("canRemove"));
    }

    @Override
    public void setCanRemove(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("SavePiece").get("canRemove"), value);
    }

    /**
     * The eight columns are added only when hasTable reports the table absent, in the order
     * PieceID, IconID, ZIndex, CategoryName, CategoryID, typeEnum, PieceName, canRemove. The types
     * are INTEGER apart from the two STRING names and the BOOLEAN canRemove. An existing table is
     * returned untouched and unchecked.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if(!transaction.hasTable("class_SavePiece")) {
            table = transaction.getTable("class_SavePiece");
            table.addColumn(ColumnType.INTEGER, "PieceID");
            table.addColumn(ColumnType.INTEGER, "IconID");
            table.addColumn(ColumnType.INTEGER, "ZIndex");
            table.addColumn(ColumnType.STRING, "CategoryName");
            table.addColumn(ColumnType.INTEGER, "CategoryID");
            table.addColumn(ColumnType.INTEGER, "typeEnum");
            table.addColumn(ColumnType.STRING, "PieceName");
            table.addColumn(ColumnType.BOOLEAN, "canRemove");
        } else {
            table = transaction.getTable("class_SavePiece");
        }
        return table;
    }

    /**
     * Returns quietly if the table is absent. Otherwise it demands exactly eight columns, then
     * checks each field in order for presence and type, throwing on the first mismatch. The
     * message names the expected Java type, so a PieceName stored as INTEGER gives "Invalid type
     * 'String' for column 'PieceName'". A nine-column table fails on the count before any name is
     * checked.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_SavePiece")) {
            return;
        }
        Table table = transaction.getTable("class_SavePiece");
        if(table.getColumnCount() != 8L) {
            throw new IllegalStateException("Column count does not match");
        } else {
            // A name-to-type map, so extra checks need no knowledge of column positions.
            Map<String, ColumnType> columnTypes = new HashMap<>();

            // Reads all eight columns; the count check above guarantees these indices exist.
            for(long columnIndex = 0L; columnIndex < 8L; ++columnIndex) {
                columnTypes.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
            }

            if(!columnTypes.containsKey("PieceID")) {
                throw new IllegalStateException("Missing column \'PieceID\'");
            } else if(columnTypes.get("PieceID") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type \'int\' for column \'PieceID\'");
            } else if(!columnTypes.containsKey("IconID")) {
                throw new IllegalStateException("Missing column \'IconID\'");
            } else if(columnTypes.get("IconID") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type \'int\' for column \'IconID\'");
            } else if(!columnTypes.containsKey("ZIndex")) {
                throw new IllegalStateException("Missing column \'ZIndex\'");
            } else if(columnTypes.get("ZIndex") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type \'int\' for column \'ZIndex\'");
            } else if(!columnTypes.containsKey("CategoryName")) {
                throw new IllegalStateException("Missing column \'CategoryName\'");
            } else if(columnTypes.get("CategoryName") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type \'String\' for column \'CategoryName\'");
            } else if(!columnTypes.containsKey("CategoryID")) {
                throw new IllegalStateException("Missing column \'CategoryID\'");
            } else if(columnTypes.get("CategoryID") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type \'int\' for column \'CategoryID\'");
            } else if(!columnTypes.containsKey("typeEnum")) {
                throw new IllegalStateException("Missing column \'typeEnum\'");
            } else if(columnTypes.get("typeEnum") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type \'int\' for column \'typeEnum\'");
            } else if(!columnTypes.containsKey("PieceName")) {
                throw new IllegalStateException("Missing column \'PieceName\'");
            } else if(columnTypes.get("PieceName") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type \'String\' for column \'PieceName\'");
            } else if(!columnTypes.containsKey("canRemove")) {
                throw new IllegalStateException("Missing column \'canRemove\'");
            } else if(columnTypes.get("canRemove") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type \'boolean\' for column \'canRemove\'");
            }
        }
    }

    /**
     * Same names and order as initTable, with the stored capitalisation.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList(new String[]{"PieceID", "IconID", "ZIndex", "CategoryName", "CategoryID", "typeEnum", "PieceName", "canRemove"});
    }

    @Override
    void populateUsingJsonObject(JSONObject json) throws JSONException {
        if(json.has("PieceID")) {
            this.setPieceID(json.getInt("PieceID"));
        }

        if(json.has("IconID")) {
            this.setIconID(json.getInt("IconID"));
        }

        if(json.has("ZIndex")) {
            this.setZIndex(json.getInt("ZIndex"));
        }

        // For the string fields, the value read from the JSON object goes straight to the setter.
        if(json.has("CategoryName")) {
            this.setCategoryName(json.getString("CategoryName"));
        }

        if(json.has("CategoryID")) {
            this.setCategoryID(json.getInt("CategoryID"));
        }

        if(json.has("typeEnum")) {
            this.setTypeEnum(json.getInt("typeEnum"));
        }

        if(json.has("PieceName")) {
            this.setPieceName(json.getString("PieceName"));
        }

        if(json.has("canRemove")) {
            this.setCanRemove(json.getBoolean("canRemove"));
        }

    }

    @Override
    void populateUsingJsonStream(JsonReader reader) throws IOException {
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            if(name.equals("PieceID") && reader.peek() != JsonToken.NULL) {
                this.setPieceID(reader.nextInt());
            } else if(name.equals("IconID") && reader.peek() != JsonToken.NULL) {
                this.setIconID(reader.nextInt());
            } else if(name.equals("ZIndex") && reader.peek() != JsonToken.NULL) {
                this.setZIndex(reader.nextInt());
            } else if(name.equals("CategoryName") && reader.peek() != JsonToken.NULL) {
                // On Android's JsonReader, nextString also accepts a number token and returns it
                // as text, so "CategoryName": 12 stores "12".
                this.setCategoryName(reader.nextString());
            } else if(name.equals("CategoryID") && reader.peek() != JsonToken.NULL) {
                this.setCategoryID(reader.nextInt());
            } else if(name.equals("typeEnum") && reader.peek() != JsonToken.NULL) {
                this.setTypeEnum(reader.nextInt());
            } else if(name.equals("PieceName") && reader.peek() != JsonToken.NULL) {
                this.setPieceName(reader.nextString());
            } else if(name.equals("canRemove") && reader.peek() != JsonToken.NULL) {
                this.setCanRemove(reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
    }

    /**
     * Inserts a new row through createObject and copies all eight fields one by one through the
     * getters and setters. Each call adds a row, even for the same source object. The source is
     * only read, and the managed object is returned.
     */
    public static com.mellevia.fashiongirlmakeover.SavePiece copyToRealm(Realm realm, com.mellevia.fashiongirlmakeover.SavePiece object) {
        com.mellevia.fashiongirlmakeover.SavePiece realmObject = realm.createObject(com.mellevia.fashiongirlmakeover.SavePiece.class);
        realmObject.setPieceID(object.getPieceID());
        realmObject.setIconID(object.getIconID());
        realmObject.setZIndex(object.getZIndex());
        realmObject.setCategoryName(object.getCategoryName());
        realmObject.setCategoryID(object.getCategoryID());
        realmObject.setTypeEnum(object.getTypeEnum());
        realmObject.setPieceName(object.getPieceName());
        // The boolean field uses isCanRemove, not a get-prefixed getter.
        realmObject.setCanRemove(object.isCanRemove());
        return realmObject;
    }

    public String toString() {
        // isValid guards the getters. Any getter returning null appears as the word null through
        // string concatenation.
        return !this.isValid()?"Invalid object":"SavePiece = [{PieceID:" + this.getPieceID() + "},{IconID:" + this.getIconID() + "},{ZIndex:" + this.getZIndex() + "},{CategoryName:" + this.getCategoryName() + "},{CategoryID:" + this.getCategoryID() + "},{typeEnum:" + this.getTypeEnum() + "},{PieceName:" + this.getPieceName() + "},{canRemove:" + this.isCanRemove() + "}]";
    }

    /**
     * Identity-based like equals: the Realm path, table name and row index. The index is folded to
     * 32 bits by xoring its halves. With both names null and index 5, the result is
     * ((17*31)*31)*31 + 5 = 506452.
     */
    public int hashCode() {
        String realmName = this.realm.getPath();
        String tableName = this.row.getTable().getName();
        long rowIndex = this.row.getIndex();
        return ((17 * 31 + (realmName != null?realmName.hashCode():0)) * 31 + (tableName != null?tableName.hashCode():0)) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * True only for the same class on the same row index of the same table in the same Realm file.
     * Two null paths or two null table names count as equal. None of the eight stored fields is
     * compared.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            SavePieceRealmProxy aSavePiece = (SavePieceRealmProxy)o;
            String path = this.realm.getPath();
            String otherPath = aSavePiece.realm.getPath();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.row.getTable().getName();
            String otherTableName = aSavePiece.row.getTable().getName();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            if(this.row.getIndex() != aSavePiece.row.getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
