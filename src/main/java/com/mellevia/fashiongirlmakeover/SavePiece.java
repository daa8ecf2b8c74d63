/*
 * A Realm record for one worn piece, storing its resource name and ID, icon ID, z-index, type
 * number and category details as plain values.
 */
package com.mellevia.fashiongirlmakeover;

import io.realm.RealmObject;

public class SavePiece extends RealmObject {

    private int PieceID;

    public int getPieceID() {
        return PieceID;
    }

    public void setPieceID(int pieceID) {
        this.PieceID = pieceID;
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
        this.IconID = iconID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        this.CategoryID = categoryID;
    }

    public int getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(int typeEnum) {
        this.typeEnum = typeEnum;
    }

    public String getPieceName() {
        return PieceName;
    }

    public void setPieceName(String pieceName) {
        PieceName = pieceName;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    private int IconID = 0;
    private int ZIndex = 0;
    /**
     * Defaults to empty rather than null.
     */
    private String CategoryName = "";
    /**
     * Defaults to 0, unlike CategoryInfo's -1.
     */
    private int CategoryID = 0;
    /**
     * Holds Types.toInt of the piece type: 0 for dress-up, 1 for makeup, 2 for none.
     */
    private int typeEnum=0;
    /**
     * Set from getResourceEntryName, so it holds the bare name without package or type.
     */
    private String PieceName = "";
    /**
     * Defaults to true, as in CategoryInfo.
     */
    private boolean canRemove = true;

}
