// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A thread's handle on the store of one Realm file. All threads share the store; each thread gets one
 * Realm per file, so every getDefaultInstance() on a thread shares that thread's transaction.
 */
public class Realm {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<File, RealmStore> stores = new HashMap<>();

    final RealmStore store;
    private boolean inTransaction;
    private int references;
    private boolean closed;

    Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Remembers the application context. Calls for the same application change nothing; a different
     * application (as in a new process) starts again from the files, without a default configuration.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (application != Realm.context) {
            Realm.context = application;
            defaultConfiguration = null;
            stores.clear();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Without a default configuration, the file is default.realm in Context.getFilesDir(). */
    public static Realm getDefaultInstance() {
        RealmStore store;
        synchronized (Realm.class) {
            RealmConfiguration config = defaultConfiguration != null ? defaultConfiguration : new RealmConfiguration.Builder().build();
            if (config.directory == null && context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            File file = new File(config.directory != null ? config.directory : context.getFilesDir(), config.name).getAbsoluteFile();
            store = stores.computeIfAbsent(file, f -> new RealmStore(f, config.deleteRealmIfMigrationNeeded));
        }
        store.reloadIfChanged();
        Realm realm = store.instances.get();
        realm.references++;
        return realm;
    }

    /** Gives back one getDefaultInstance(); the last one closes the thread's Realm and the next call opens a new one. */
    public void close() {
        if (!closed && --references == 0) {
            closed = true;
            store.instances.remove();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Waits until no other thread is writing this file; the write stays open until commitTransaction(). */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.file);
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    /** Writes the whole store to the file and lets other threads write. */
    public void commitTransaction() {
        checkInTransaction();
        try {
            store.save();
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + store.file, e);
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    /** Runs the body in a transaction; if it throws, the store goes back to the last committed file. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            try {
                store.load();
            } finally {
                inTransaction = false;
                store.writeLock.unlock();
            }
            throw e;
        }
        commitTransaction();
    }

    /** Makes a stored object of the class with its primary key field set to the given value. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return store.create(clazz, primaryKeyValue);
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
