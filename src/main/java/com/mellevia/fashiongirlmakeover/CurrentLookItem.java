/*
 * Pairs a worn piece with the ImageView that shows it; the view is created from the app context.
 */
package com.mellevia.fashiongirlmakeover;

import android.widget.FrameLayout;
import android.widget.ImageView;

public class CurrentLookItem {
    public Piece Piece;
    public ImageView Image;

    public CurrentLookItem()
    {
        this.Image = new ImageView(App.getContext());
    }

    public CurrentLookItem(Piece piece)
    {
        this.Piece = piece;
        this.Image = new ImageView(App.getContext());
    }

    public void UpdateLook(FrameLayout frame)
    {
        // An item without a piece adds no view.
        if (this.Piece == null) return;

        // The piece ID is used as a drawable resource ID.
        this.Image.setImageResource(this.Piece.getPieceID());
        frame.addView(this.Image);
    }
}
