/*
 * Tests of the SavePiece, DressUpItem and MakeUpItem proxies run against the Realm classes in
 * stubs. They check table checking, copying plain objects into the realm, filling a stored piece
 * from JSON, and how stored objects compare and print while the realm is open or closed. The
 * package is io.realm so that package-private methods can be called. Each test opens the realm
 * afresh and expects an empty store.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import com.mellevia.fashiongirlmakeover.DressUpItem;
import com.mellevia.fashiongirlmakeover.MakeUpItem;
import com.mellevia.fashiongirlmakeover.SavePiece;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.StringReader;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealmProxyTest {

    Realm realm;

    @Before
    public void open() {
        realm = Realm.getInstance(RuntimeEnvironment.getApplication());
    }

    static String message(Runnable validate) {
        // Runs one validation, fails the test if it throws nothing, and returns the
        // IllegalStateException's message.
        return assertThrows(IllegalStateException.class, validate::run).getMessage();
    }

    @Test
    public void wrongSavePieceTablesAreRefused() {
        ImplicitTransaction transaction = new ImplicitTransaction(new HashMap<>());
        // A table made by initTable passes validateTable, so each failure below comes from the one
        // change made to it.
        SavePieceRealmProxy.initTable(transaction);
        SavePieceRealmProxy.validateTable(transaction);
        transaction.getTable("class_SavePiece").addColumn(ColumnType.INTEGER, "extra");
        // The first check is the column count: one extra column fails it before any name is looked
        // at.
        assertEquals("Column count does not match", message(() -> SavePieceRealmProxy.validateTable(transaction)));

        ImplicitTransaction missing = new ImplicitTransaction(new HashMap<>());
        // Eight columns, as many as SavePiece stores, so the count passes and the first field
        // name, PieceID, is reported missing.
        for (int i = 0; i < 8; i++) missing.getTable("class_SavePiece").addColumn(ColumnType.INTEGER, "column" + i);
        assertEquals("Missing column 'PieceID'", message(() -> SavePieceRealmProxy.validateTable(missing)));

        ImplicitTransaction wrongType = new ImplicitTransaction(new HashMap<>());
        for (String name : SavePieceRealmProxy.getFieldNames()) wrongType.getTable("class_SavePiece").addColumn(ColumnType.INTEGER, name);
        // All names are right but every column is an integer. PieceID, IconID and ZIndex pass, and
        // CategoryName, the first string field, fails first.
        assertEquals("Invalid type 'String' for column 'CategoryName'", message(() -> SavePieceRealmProxy.validateTable(wrongType)));
    }

    @Test
    public void itemTablesAreMadeCheckedAndCopiedInto() {
        DressUpItem dress = new DressUpItem();
        dress.setItemID(4);
        dress.setCatID(2);
        dress.setIconID(9);
        // copyToRealm returns a new proxy bound to a row, holding the values of the object made
        // with new.
        DressUpItem storedDress = DressUpItemRealmProxy.copyToRealm(realm, dress);
        assertTrue(storedDress instanceof DressUpItemRealmProxy);
        assertEquals("DressUpItem = [{itemID:4},{catID:2},{iconID:9}]", storedDress.toString());

        MakeUpItem makeUp = new MakeUpItem();
        makeUp.setCatID(1);
        MakeUpItem storedMakeUp = MakeUpItemRealmProxy.copyToRealm(realm, makeUp);
        assertEquals(1, storedMakeUp.getCatID());
        // Expects the store to start empty, so the one copied object is the only row.
        assertEquals(1, realm.where(MakeUpItem.class).findAll().size());

        // This transaction sits on its own empty map, so the realm opened for the test is not
        // touched.
        ImplicitTransaction transaction = new ImplicitTransaction(new HashMap<>());
        Table t = transaction.getTable("class_MakeUpItem");
        t.addColumn(ColumnType.INTEGER, "itemID");
        t.addColumn(ColumnType.INTEGER, "catID");
        t.addColumn(ColumnType.STRING, "iconID");
        // The message names the Java type the field needs, int, not the column type that was
        // found.
        assertEquals("Invalid type 'int' for column 'iconID'", message(() -> MakeUpItemRealmProxy.validateTable(transaction)));
    }

    @Test
    public void storedPieceIsFilledFromJson() throws Exception {
        SavePiece piece = realm.createObject(SavePiece.class);
        piece.setIconID(3);
        ((SavePieceRealmProxy) piece).populateUsingJsonObject(new JSONObject("{\"ZIndex\": 7, \"PieceName\": \"hair_1\", \"iconID\": 5}"));
        // The key iconID differs from the IconID column in case, so it is skipped and IconID keeps
        // 3.
        assertEquals(7, piece.getZIndex());
        assertEquals("hair_1", piece.getPieceName());
        assertEquals(3, piece.getIconID());
        // A null for an int field is refused with JSONException rather than skipped.
        assertThrows(JSONException.class, () -> ((SavePieceRealmProxy) piece).populateUsingJsonObject(new JSONObject("{\"IconID\": null}")));

        ((SavePieceRealmProxy) piece).populateUsingJsonStream(new JsonReader(new StringReader(
                "{\"ZIndex\": null, \"other\": [1, {\"a\": 2}], \"CategoryName\": \"hair\", \"canRemove\": false}")));
        // In the stream a null ZIndex is skipped and keeps 7, and the unknown key with nested
        // values is passed over.
        assertEquals(7, piece.getZIndex());
        assertEquals("hair", piece.getCategoryName());
        assertFalse(piece.isCanRemove());
    }

    @Test
    public void storedPiecesAreComparedByRowAndPrintedWhileOpen() {
        SavePiece plain = new SavePiece();
        plain.setPieceName("top_1");
        plain.setCanRemove(false);
        SavePiece stored = SavePieceRealmProxy.copyToRealm(realm, plain);
        realm.createObject(SavePiece.class);
        RealmResults<SavePiece> rows = realm.where(SavePiece.class).findAll();

        // rows.get(0) is a new proxy each time, yet it equals the stored one and shares its hash,
        // because both are bound to the first row.
        assertEquals(stored, rows.get(0));
        assertEquals(stored.hashCode(), rows.get(0).hashCode());
        assertNotEquals(rows.get(0), rows.get(1));
        // An object made with new never equals a stored one, even with the same values.
        assertNotEquals(plain, stored);
        // Every field is printed, with the values a new row starts with for those not set: 0, an
        // empty string and false.
        assertEquals("SavePiece = [{PieceID:0},{IconID:0},{ZIndex:0},{CategoryName:},{CategoryID:0},{typeEnum:0},{PieceName:top_1},{canRemove:false}]", stored.toString());

        realm.close();
        // Once the realm is closed, printing shows the object as invalid, and reading a field
        // throws.
        assertEquals("Invalid object", stored.toString());
        assertThrows(IllegalStateException.class, stored::getPieceName);
    }
}
