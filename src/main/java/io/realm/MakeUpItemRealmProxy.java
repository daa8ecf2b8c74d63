/*
 * Backs a MakeUpItem stored in a Realm database, mapping its three int fields onto the INTEGER
 * columns itemID, catID and iconID of the table class_MakeUpItem. Every getter and setter checks
 * the Realm, resolves its column through Realm.columnIndices under "MakeUpItem", and works on the
 * inherited row. That map entry must be filled before any accessor runs. initTable creates the
 * table if needed, and validateTable checks an existing one. The JSON loaders and copyToRealm
 * route all writes through the setters, while equals and hashCode identify objects by Realm path,
 * table name and row index.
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

public class MakeUpItemRealmProxy extends com.mellevia.fashiongirlmakeover.MakeUpItem {
    @Override
    public int getItemID() {
        // Throws before the read if the Realm can no longer be used.
        realm.checkIfValid();
        // The column index is resolved by name each time. The long value is cast to int, keeping
        // only its low 32 bits, so a stored 2^32 + 7 reads as 7.
        return (int) row.getLong(Realm.columnIndices.get("MakeUpItem").get("itemID"));
    }

    @Override
    public void setItemID(int value) {
        realm.checkIfValid();
        // An int always fits the long column, so no value is lost on write.
        row.setLong(Realm.columnIndices.get("MakeUpItem").get("itemID"), value);
    }

    @Override
    public int getCatID() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("MakeUpItem").get("catID"));
    }

    @Override
    public void setCatID(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("MakeUpItem").get("catID"), value);
    }

    @Override
    public int getIconID() {
        realm.checkIfValid();
        return (int) row.getLong(Realm.columnIndices.get("MakeUpItem").get("iconID"));
    }

    @Override
    public void setIconID(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("MakeUpItem").get("iconID"), value);
    }

    /**
     * hasTable decides whether the three INTEGER columns are added. An existing table comes back
     * untouched, so its columns are never appended twice and its schema is not checked here. The
     * order itemID, catID, iconID sets the column positions, but accessors rely only on the names.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if(!transaction.hasTable("class_MakeUpItem")) {
            table = transaction.getTable("class_MakeUpItem");
            table.addColumn(ColumnType.INTEGER, "itemID");
            table.addColumn(ColumnType.INTEGER, "catID");
            table.addColumn(ColumnType.INTEGER, "iconID");
        } else {
            table = transaction.getTable("class_MakeUpItem");
        }
        return table;
    }

    /**
     * Skips a table that does not exist yet. Otherwise the table must have exactly three columns,
     * each present by name and of type INTEGER. The checks run itemID, catID, iconID and throw on
     * the first problem, so a table with iconID missing and catID mistyped reports only the catID
     * type.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_MakeUpItem")) {
            return;
        }
        Table table = transaction.getTable("class_MakeUpItem");
        if(table.getColumnCount() != 3L) {
            throw new IllegalStateException("Column count does not match");
        } else {
            // Keyed by name so the checks don't depend on where each column sits.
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
     * Matches the column order used by initTable.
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
     * Each call inserts a fresh row through createObject and copies the three fields across.
     * Calling it twice with the same object yields two rows. The returned object is managed, and
     * the argument is not modified.
     */
    public static com.mellevia.fashiongirlmakeover.MakeUpItem copyToRealm(Realm realm, com.mellevia.fashiongirlmakeover.MakeUpItem object) {
        com.mellevia.fashiongirlmakeover.MakeUpItem realmObject = realm.createObject(com.mellevia.fashiongirlmakeover.MakeUpItem.class);
        realmObject.setItemID(object.getItemID());
        realmObject.setCatID(object.getCatID());
        realmObject.setIconID(object.getIconID());
        return realmObject;
    }

    public String toString() {
        // Checking isValid first keeps the getters off a row that is no longer valid.
        return !this.isValid()?"Invalid object":"MakeUpItem = [{itemID:" + this.getItemID() + "},{catID:" + this.getCatID() + "},{iconID:" + this.getIconID() + "}]";
    }

    /**
     * Uses the same three parts as equals, so equal proxies hash alike. The row index is folded as
     * (int)(rowIndex ^ rowIndex >>> 32). With both names null and index 5, the result is 506452.
     */
    public int hashCode() {
        String realmName = this.realm.getPath();
        String tableName = this.row.getTable().getName();
        long rowIndex = this.row.getIndex();
        return ((17 * 31 + (realmName != null?realmName.hashCode():0)) * 31 + (tableName != null?tableName.hashCode():0)) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Compares where the row lives, not what it holds. The class, Realm path, table name and row
     * index must all match, and a null path or table name matches only another null.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            MakeUpItemRealmProxy aMakeUpItem = (MakeUpItemRealmProxy)o;
            String path = this.realm.getPath();
            String otherPath = aMakeUpItem.realm.getPath();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.row.getTable().getName();
            String otherTableName = aMakeUpItem.row.getTable().getName();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            if(this.row.getIndex() != aMakeUpItem.row.getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
