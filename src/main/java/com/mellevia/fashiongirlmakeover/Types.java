/*
 * The tab type of a piece, with conversions to and from the number stored by SavePiece.
 */
package com.mellevia.fashiongirlmakeover;

enum Types {
    DressUp,
    MakeUp,
    None;

    /**
     * Maps numbers outside 0 to 2 to None; the number from toInt(t), read back here, gives t
     * again.
     */
    public static Types fromInteger(int x) {
        switch(x) {
            case 0:
                return DressUp;
            case 1:
                return MakeUp;
            case 2:
                return None;
        }
        return None;
    }

    public static int toInt(Types t) {
        switch(t) {
            case DressUp:
                return 0;
            case MakeUp:
                return 1;
        }
        return 2;
    }
}
