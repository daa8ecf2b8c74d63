/*
 * Links a primary piece to a secondary piece. Player builds these from the XML pairings with only
 * resource IDs set.
 */
package com.mellevia.fashiongirlmakeover;

public class Pair
{
    private Piece primary;
    private Piece secondary;

    public Piece getPrimary() {
        return primary;
    }

    public void setPrimary(Piece primary) {
        this.primary = primary;
    }

    public Piece getSecondary() {
        return secondary;
    }

    public void setSecondary(Piece secondary) {
        this.secondary = secondary;
    }
}
