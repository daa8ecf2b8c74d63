// Stand-in for the Realm library (io.realm.Realm): Realm's engine is native Android code that
// cannot run on a plain JVM. See the README.
package io.realm;

import android.content.Context;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One open realm file. The tables are read from the file when the instance is opened and written
 * back to it whole by commitTransaction; an instance opened meanwhile does not see the other's
 * changes.
 */
public class Realm {

    /**
     * Column index of each field, by model name, set when a model's table is first used.
     */
    public static Map<String, Map<String, Long>> columnIndices = new HashMap<>();

    private final File file;
    private final LinkedHashMap<String, Table> tables;
    private final ImplicitTransaction transaction;
    private final Map<Class<?>, Table> checkedTables = new HashMap<>();
    boolean closed;

    private Realm(File file) {
        this.file = file;
        this.tables = read(file);
        this.transaction = new ImplicitTransaction(tables);
    }

    /**
     * Each call opens a new instance with its own copy of the tables, unlike Realm, which hands
     * back the same cached instance on a thread.
     */
    public static Realm getInstance(Context context) {
        return new Realm(new File(context.getFilesDir(), "default.realm"));
    }

    @SuppressWarnings("unchecked")
    private static LinkedHashMap<String, Table> read(File file) {
        if (!file.exists()) return new LinkedHashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (LinkedHashMap<String, Table>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public String getPath() {
        return file.getPath();
    }

    void checkIfValid() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    public void beginTransaction() {
        // Only checks that the instance is open. Realm opens a write transaction here, and writes
        // outside one throw there, though not in this stub.
        checkIfValid();
    }

    public void commitTransaction() {
        checkIfValid();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /**
     * Drops this instance's changes since the last commit by reading the tables back from the file.
     */
    public void cancelTransaction() {
        checkIfValid();
        tables.clear();
        tables.putAll(read(file));
        checkedTables.clear();
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, table(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        return get(clazz, table(clazz).addEmptyRow());
    }

    /**
     * The model's table, made and checked by its proxy the first time this instance uses it; its
     * column indices go into columnIndices.
     */
    @SuppressWarnings("unchecked")
    private Table table(Class<? extends RealmObject> clazz) {
        if (checkedTables.containsKey(clazz)) return checkedTables.get(clazz);
        try {
            Class<?> proxy = proxyClass(clazz);
            Table table = (Table) proxy.getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
            proxy.getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
            Map<String, Long> indices = new HashMap<>();
            for (String field : (List<String>) proxy.getMethod("getFieldNames").invoke(null)) {
                indices.put(field, table.getColumnIndex(field));
            }
            columnIndices.put(clazz.getSimpleName(), indices);
            checkedTables.put(clazz, table);
            return table;
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new proxy of the model, bound to this row.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        try {
            E object = (E) proxyClass(clazz).getDeclaredConstructor().newInstance();
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
    }
}
