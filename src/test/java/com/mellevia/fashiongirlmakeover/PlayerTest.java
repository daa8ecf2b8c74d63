/*
 * Robolectric tests of Player's static state: the catalog AllItems and the ordered CurrentLook
 * list, with the helpers that DBTest also uses to build and check a look. They cover how the
 * catalog is keyed and numbered, lookups by drawable and by category, filling in defaults, linked
 * pieces and drawing order.
 */
package com.mellevia.fashiongirlmakeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void clearLook() {
        // Called before the list is cleared, as DBTest does too, so that the catalog these tests
        // read from is in place first.
        Player.getInstance();
        Player.CurrentLook.clear();
    }

    /**
     * Picks a catalog entry by category name and zero-based index, so piece("hair", 1) is hair_2.
     */
    static Piece piece(String category, int index) {
        return Player.AllItems.get(category).get(index);
    }

    static void look(Piece... pieces) {
        for (Piece p : pieces) Player.CurrentLook.add(new CurrentLookItem(p));
    }

    /**
     * Compares piece drawable ids in list order, and the list length, so a missing or extra piece
     * fails too.
     */
    static void assertLook(int... drawables) {
        assertEquals(drawables.length, Player.CurrentLook.size());
        for (int i = 0; i < drawables.length; i++) {
            assertEquals(drawables[i], Player.CurrentLook.get(i).Piece.getPieceID());
        }
    }

    @Test
    public void catalogIsLoadedFromTheEverythingResource() {
        // The keys come back in this fixed order: dress-up categories first, then make-up.
        assertEquals(Arrays.asList("shoes", "top", "hair", "lipstick", "eyeshadow"), Arrays.asList(Player.AllItems.keySet().toArray()));
        Piece hair = piece("hair", 1);
        assertEquals(R.drawable.hair_2, hair.getPieceID());
        assertEquals(R.drawable.icon_hair_2, hair.getIconID());
        assertEquals(30, hair.getZIndex());
        assertEquals(Types.DressUp, hair.getType());
        // Category ids count within a mode. Dress-up numbers shoes 0, top 1 and hair 2, while
        // make-up starts again with lipstick at 0.
        assertEquals(2, hair.getCategoryInfo().getCategoryID());
        assertFalse(hair.getCategoryInfo().isCanRemove());
        // All pieces of a category share a single CategoryInfo object.
        assertSame(hair.getCategoryInfo(), piece("hair", 0).getCategoryInfo());

        Piece lipstick = piece("lipstick", 0);
        assertEquals(Types.MakeUp, lipstick.getType());
        assertEquals(0, lipstick.getCategoryInfo().getCategoryID());
        assertTrue(lipstick.getCategoryInfo().isCanRemove());
        assertEquals(R.drawable.icon_lipstick_1, lipstick.getIconID());
    }

    @Test
    public void categoryPiecesAreCountedWithinTheirMode() {
        // GetCategoryPieces returns the catalog's own list, not a copy: make-up category 1 is
        // eyeshadow, dress-up category 1 is top.
        assertSame(Player.AllItems.get("eyeshadow"), Player.GetCategoryPieces(Types.MakeUp, 1));
        assertSame(Player.AllItems.get("top"), Player.GetCategoryPieces(Types.DressUp, 1));
    }

    @Test
    public void categoryIdAndLookIndexAreFound() {
        assertEquals(1, Player.FindCategoryId(R.drawable.eyeshadow_2));
        // An icon drawable is not a piece, so its category is not found.
        assertEquals(-1, Player.FindCategoryId(R.drawable.icon_top_1));

        look(piece("shoes", 0), piece("hair", 0));
        // Matching is by category, not by piece: hair_2 finds the hair_1 item at index 1.
        assertEquals(1, Player.FindIndexFromCurrentLook(piece("hair", 1)));
        CategoryInfo sameNameOtherId = new CategoryInfo();
        sameNameOtherId.setCategoryName("hair");
        Piece p = new Piece(R.drawable.hair_2, 0, Types.DressUp);
        p.setCategoryInfo(sameNameOtherId);
        // This piece has name hair but category id 0. A name match alone fails, and so does an id
        // match alone, since shoes, also id 0, sits at index 0. The result is -1.
        assertEquals(-1, Player.FindIndexFromCurrentLook(p));
    }

    @Test
    public void defaultsFillOnlyTheMissingCategories() {
        look(piece("hair", 1));
        Player.getInstance().CheckDefaults();
        // hair_2 stays first. Only top and shoes are missing, and their defaults are appended in
        // that order.
        assertLook(R.drawable.hair_2, R.drawable.top_1, R.drawable.shoes_1);
        assertSame(piece("top", 0).getCategoryInfo(), Player.CurrentLook.get(1).Piece.getCategoryInfo());
        assertEquals(Types.None, Player.CurrentLook.get(1).Piece.getType());
    }

    @Test
    public void aPrimaryBringsItsSecondaryAndLocksItsCategory() {
        look(piece("shoes", 0), piece("top", 1));
        // With top_2 in the look, shoes are locked, but other dress-up and make-up categories stay
        // free.
        assertFalse(Player.canSet(R.drawable.shoes_1));
        assertTrue(Player.canSet(R.drawable.hair_1));
        assertTrue(Player.canSet(R.drawable.lipstick_1));
        // top_2 brings shoes_2, which takes the place of shoes_1 in its slot at index 0.
        Player.checkConnections(R.drawable.top_2);
        assertLook(R.drawable.shoes_2, R.drawable.top_2);

        Player.CurrentLook.clear();
        assertTrue(Player.canSet(R.drawable.shoes_1));
        // With an empty look, the linked shoes_2 is added as the only item.
        Player.checkConnections(R.drawable.top_2);
        assertLook(R.drawable.shoes_2);
        // top_1 brings no shoes, and the shoes_2 already there is kept rather than removed.
        Player.checkConnections(R.drawable.top_1);
        assertLook(R.drawable.shoes_2);
    }

    @Test
    public void lookIsDrawnLowestZIndexFirstKeepingTies() {
        // z order here is shoes, then the two tops, then hair, and the two tops tie.
        look(piece("hair", 0), piece("top", 1), piece("top", 0), piece("shoes", 0));
        List<CurrentLookItem> before = List.copyOf(Player.CurrentLook);
        FrameLayout frame = new FrameLayout(App.getContext());
        frame.addView(new FrameLayout(App.getContext()));
        // The frame's extra child must be removed, leaving exactly one image per look item.
        Player.UpdateLook(frame);
        // The sort is stable: the tied tops keep their order, top_2 before top_1.
        assertLook(R.drawable.shoes_1, R.drawable.top_2, R.drawable.top_1, R.drawable.hair_1);
        assertEquals(4, frame.getChildCount());
        for (int i = 0; i < 4; i++) assertSame(Player.CurrentLook.get(i).Image, frame.getChildAt(i));
        // The items are reordered in place, not replaced by new ones.
        assertTrue(before.containsAll(Player.CurrentLook));

        // An item with no piece adds nothing to the frame.
        new CurrentLookItem().UpdateLook(frame);
        assertEquals(4, frame.getChildCount());
    }
}
