/*
 * A Realm model of one dress-up entry: three ints behind plain accessors.
 * DressUpItemRealmProxy.copyToRealm turns an instance made with new into a stored proxy with the
 * same values, as RealmProxyTest shows.
 */
package com.mellevia.fashiongirlmakeover;

import io.realm.RealmObject;

public class DressUpItem extends RealmObject {

    private int itemID;
    private int catID;
    private int iconID;

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public int getCatID() {
        return catID;
    }

    public void setCatID(int catID) {
        this.catID = catID;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }
}
