// Stand-in for the Realm library (io.realm.RealmObject): Realm's engine is native Android code that
// cannot run on a plain JVM. See the README.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.Row;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the stored models. A model made with new is plain: realm and row stay null. Its proxy,
 * made by the realm, reads and writes its row.
 */
public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    public boolean isValid() {
        return realm != null && !realm.closed && row != null;
    }

    void populateUsingJsonObject(JSONObject json) throws JSONException {
        throw new IllegalStateException("Only objects of a realm can be filled from JSON");
    }

    void populateUsingJsonStream(JsonReader reader) throws IOException {
        throw new IllegalStateException("Only objects of a realm can be filled from JSON");
    }
}
