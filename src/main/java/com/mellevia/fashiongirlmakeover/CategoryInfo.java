/*
 * Describes one category: a numeric ID, a name and whether its worn piece may be removed. Two
 * instances are equal when both the ID and the name match.
 */
package com.mellevia.fashiongirlmakeover;

public class CategoryInfo {

    private int CategoryID;
    private String CategoryName;
    private boolean CanRemove;

    /**
     * Unset instances have ID -1, a null name and allow removal.
     */
    public CategoryInfo() {
        this.CategoryID = -1;
        this.CanRemove = true;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public boolean isCanRemove() {
        return CanRemove;
    }

    public void setCanRemove(boolean canRemove) {
        CanRemove = canRemove;
    }

    @Override
    public boolean equals(Object o) {

            boolean isEqual = false;

            //  Check type and null
            if ((o != null) && (o == this)) {
                isEqual = true;
            } else if ((o != null) && (o instanceof CategoryInfo)) {
                // CanRemove is not compared, so copies that differ only in that flag are equal.
                // Null names match only each other.
                CategoryInfo c = (CategoryInfo) o;

                //  Check for "sameness"
                isEqual = ((c.CategoryID == (this.CategoryID)) &&
                        (c.CategoryName == null ? this.CategoryName == null : c.CategoryName.equals(this.CategoryName)));
            }

            return isEqual;
        }
}
