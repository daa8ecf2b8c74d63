// Stand-in for the Realm library (io.realm.RealmQuery): Realm's engine is native Android code that
// cannot run on a plain JVM. See the README.
package io.realm;

import io.realm.internal.Table;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;

    RealmQuery(Realm realm, Class<E> clazz, Table table) {
        this.realm = realm;
        // Has no conditions such as Realm's equalTo. findAll gives every row.
        this.clazz = clazz;
        this.table = table;
    }

    /**
     * All rows of the model's table.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, table);
    }
}
