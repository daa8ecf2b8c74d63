/*
 * Robolectric tests of DB's round trip between Player.CurrentLook and the realm: what SaveAll
 * stores, what LoadFromDB brings back and in what order, and how each copes with an empty store, a
 * save that throws and a stored row naming an unknown piece. Looks are built with PlayerTest's
 * helpers. The list is cleared between a save and a load so that the load alone decides what is in
 * it.
 */
package com.mellevia.fashiongirlmakeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class DBTest {

    Context ctx;

    @Before
    public void clearLook() {
        ctx = App.getContext();
        Player.getInstance();
        // CurrentLook is a static list shared by every test, so each test starts from an empty
        // look.
        Player.CurrentLook.clear();
    }

    @Test
    public void savedLookReplacesTheStoredOneAndComesBack() {
        // The first save holds top_2, yet after the second save the reload shows top_1. So SaveAll
        // replaces the stored rows rather than adding to them.
        PlayerTest.look(PlayerTest.piece("top", 1));
        new DB().SaveAll(ctx);
        Player.CurrentLook.clear();
        PlayerTest.look(PlayerTest.piece("hair", 1), PlayerTest.piece("lipstick", 0));
        Player.getInstance().CheckDefaults();
        new DB().SaveAll(ctx);

        Player.CurrentLook.clear();
        new DB().LoadFromDB(ctx);
        // Order comes back as saved: the two chosen pieces first, then the top and shoes defaults
        // that CheckDefaults appended.
        PlayerTest.assertLook(R.drawable.hair_2, R.drawable.lipstick_1, R.drawable.top_1, R.drawable.shoes_1);
        Piece hair = Player.CurrentLook.get(0).Piece;
        assertEquals(30, hair.getZIndex());
        assertEquals(R.drawable.icon_hair_2, hair.getIconID());
        assertEquals(Types.DressUp, hair.getType());
        // Equality, not sameness: the reloaded piece's category info need only equal the
        // catalog's.
        assertEquals(PlayerTest.piece("hair", 0).getCategoryInfo(), hair.getCategoryInfo());
        assertFalse(hair.getCategoryInfo().isCanRemove());
        Piece lipstick = Player.CurrentLook.get(1).Piece;
        assertEquals(Types.MakeUp, lipstick.getType());
        assertTrue(lipstick.getCategoryInfo().isCanRemove());
        // The default top was saved with type None and keeps that type on reload, unlike the
        // chosen pieces, which keep DressUp or MakeUp.
        assertEquals(Types.None, Player.CurrentLook.get(2).Piece.getType());
    }

    @Test
    public void anEmptyStoreLeavesTheLook() {
        PlayerTest.look(PlayerTest.piece("hair", 1));
        CurrentLookItem kept = Player.CurrentLook.get(0);
        // No save has run in this test, so the load finds no rows. It must leave both the list and
        // its item objects untouched.
        new DB().LoadFromDB(ctx);
        assertEquals(1, Player.CurrentLook.size());
        assertSame(kept, Player.CurrentLook.get(0));
    }

    @Test
    public void aFailedSaveKeepsTheStoredLook() {
        PlayerTest.look(PlayerTest.piece("hair", 1));
        new DB().SaveAll(ctx);
        Player.CurrentLook.clear();
        // The second piece, with resource id 0 and category -1, makes SaveAll throw
        // Resources.NotFoundException.
        PlayerTest.look(PlayerTest.piece("top", 1), new Piece(0, -1, Types.None));
        try {
            new DB().SaveAll(ctx);
            fail();
        } catch (Resources.NotFoundException expected) {
        }

        Player.CurrentLook.clear();
        new DB().LoadFromDB(ctx);
        // Only hair_2 comes back: the failed save neither kept top_2 nor removed the rows stored
        // before it.
        PlayerTest.assertLook(R.drawable.hair_2);
    }

    @Test
    public void aStoredPieceWhoseDrawableIsGoneGivesWayToTheDefault() {
        Realm realm = Realm.getInstance(ctx);
        realm.beginTransaction();
        // Writes a row straight through Realm, without SaveAll, naming a top piece that has no
        // drawable.
        SavePiece gone = realm.createObject(SavePiece.class);
        gone.setPieceName("top_3");
        gone.setCategoryName("top");
        realm.commitTransaction();
        realm.close();

        new DB().LoadFromDB(ctx);
        Player.getInstance().CheckDefaults();
        new DB().SaveAll(ctx);
        // top_3 is dropped on load, so all three dress-up categories get defaults, in the order
        // hair, top, shoes.
        PlayerTest.assertLook(R.drawable.hair_1, R.drawable.top_1, R.drawable.shoes_1);
    }
}
