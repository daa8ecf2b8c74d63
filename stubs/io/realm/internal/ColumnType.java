// Stand-in for the Realm library (io.realm.internal.ColumnType): Realm's engine is native Android
// code that cannot run on a plain JVM. See the README.
package io.realm.internal;

/**
 * Realm's own enum has more types.
 */
public enum ColumnType {
    INTEGER(0L),
    STRING(""),
    BOOLEAN(false);

    /**
     * The value of this column in a new row.
     */
    final Object empty;

    ColumnType(Object empty) {
        this.empty = empty;
    }
}
