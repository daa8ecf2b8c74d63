/*
 * Robolectric tests that start MainActivity and check the images it puts in its frame. Each
 * ImageView is identified by the resource id its drawable was created from, read through its
 * shadow. They cover a first start with nothing stored and a restart after a pause has saved a
 * changed look.
 */
package com.mellevia.fashiongirlmakeover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void clearLook() {
        // CurrentLook is static and outlives an activity, so each test clears it first.
        Player.CurrentLook.clear();
    }

    static void assertShows(MainActivity activity, int... drawables) {
        // MainActivity sets its frame as the content view, so the frame is the first child of
        // android.R.id.content.
        FrameLayout frame = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(drawables.length, frame.getChildCount());
        for (int i = 0; i < drawables.length; i++) {
            assertEquals(drawables[i], shadowOf(((ImageView) frame.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void freshInstallShowsTheDefaultsInZOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing stored, the three dress-up defaults appear lowest z-index first, so hair,
        // at z 30, comes last.
        assertShows(activity, R.drawable.shoes_1, R.drawable.top_1, R.drawable.hair_1);
    }

    @Test
    public void aNewStartShowsTheLookSavedOnPause() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // After the first start the look is sorted shoes, top, hair, so index 2 is the hair slot.
        // Dress-up category 2 is hair, and its entry at index 1 is hair_2.
        Player.CurrentLook.get(2).Piece = Player.GetCategoryPieces(Types.DressUp, 2).get(1);
        // pause runs onPause, which stores the changed look. The list is then cleared, so the
        // second start can only get hair_2 from the store.
        first.pause().stop().destroy();

        Player.CurrentLook.clear();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShows(second, R.drawable.shoes_1, R.drawable.top_1, R.drawable.hair_2);
    }
}
