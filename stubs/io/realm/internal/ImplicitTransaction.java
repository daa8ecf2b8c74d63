// Stand-in for the Realm library (io.realm.internal.ImplicitTransaction): Realm's engine is native
// Android code that cannot run on a plain JVM. See the README.
package io.realm.internal;

import java.util.Map;

/**
 * The tables of one realm, by name.
 */
public class ImplicitTransaction {

    private final Map<String, Table> tables;

    public ImplicitTransaction(Map<String, Table> tables) {
        this.tables = tables;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * The table of this name; a missing one is made, with no columns.
     */
    public Table getTable(String name) {
        return tables.computeIfAbsent(name, Table::new);
    }
}
