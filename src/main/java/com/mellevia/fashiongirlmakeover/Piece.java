/*
 * Describes one wearable piece: a drawable resource ID for its image, an icon resource ID, a
 * z-index for drawing order, its category and its tab type.
 */
package com.mellevia.fashiongirlmakeover;

import io.realm.annotations.Ignore;

public class Piece {
    private int PieceID = 0;
    /**
     * Default pieces from Player carry -1 here.
     */
    private int IconID = 0;
    private int ZIndex = 0;
    private CategoryInfo CategoryInfo;
    @Ignore
    private Types Type;

    public int getPieceID() {
        return PieceID;
    }

    public void setPieceID(int pieceID) {
        PieceID = pieceID;
    }

    public CategoryInfo getCategoryInfo() {
        return CategoryInfo;
    }

    public void setCategoryInfo(CategoryInfo categoryInfo) {
        CategoryInfo = categoryInfo;
    }

    public Types getType() {
        return Type;
    }

    public void setType(Types type) {
        Type = type;
    }

    public int getZIndex() {
        return ZIndex;
    }

    public void setZIndex(int ZIndex) {
        this.ZIndex = ZIndex;
    }

    public int getIconID() {
        return IconID;
    }

    public void setIconID(int iconID) {
        IconID = iconID;
    }

    public Piece() {
    }

    /**
     * Leaves ZIndex at 0, so the piece sorts before, and is drawn under, any piece with a positive
     * z-index.
     */
    public Piece(int id, int ic, Types t)
    {
        PieceID = id;
        IconID = ic;
        Type = t;
    }

    public Piece(int id, int ic, Types t, int z)
    {
        PieceID = id;
        ZIndex = z;
        IconID = ic;
        Type = t;
    }
}
