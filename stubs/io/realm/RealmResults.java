// Stand-in for the Realm library (io.realm.RealmResults): Realm's engine is native Android code
// that cannot run on a plain JVM. See the README.
package io.realm;

import io.realm.internal.Table;

public class RealmResults<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;

    RealmResults(Realm realm, Class<E> clazz, Table table) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
    }

    public int size() {
        return (int) table.size();
    }

    public E get(int location) {
        realm.checkIfValid();
        return realm.get(clazz, table.getRow(location));
    }

    /**
     * Deletes these rows from the realm.
     */
    public void clear() {
        // Needs no write transaction here, unlike Realm, which throws outside one.
        realm.checkIfValid();
        for (long i = table.size() - 1; i >= 0; i--) {
            table.remove(i);
        }
    }
}
