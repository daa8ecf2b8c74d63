/*
 * Makes a bare FrameLayout the whole content view, then loads the stored look, adds defaults for
 * the categories it lacks and draws the pieces into the frame, in that order. onPause writes the
 * look back, so the next start's load sees any change made since.
 */
package com.mellevia.fashiongirlmakeover;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Shows the current look: the saved one, with defaults for the categories it lacks. The look is
 * saved again when the activity is left.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        setContentView(frame);
        new DB().LoadFromDB(this);
        Player.getInstance().CheckDefaults();
        Player.UpdateLook(frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new DB().SaveAll(this);
    }
}
