// Replacement for Realm Java's io.realm.Realm (see README: stubs/): the real library's native core
// runs on Android devices only. This one keeps the app's objects in a Store per configuration,
// saved to a file under the app's files folder.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class Realm {
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(Store.open(defaultConfiguration));
    }

    public String getPath() {
        return store.configuration.path;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(store, type, type::cast);
    }

    /** Stores a new object, inside a transaction; the object itself becomes the stored one. */
    public <E extends RealmObject> E copyToRealm(E object) {
        store.insert(object);
        return object;
    }

    public void executeTransaction(Transaction transaction) {
        store.write(() -> transaction.execute(this));
    }

    /** Runs the transaction on a thread of its own and reports back on the calling thread's Looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                       Transaction.OnError onError) {
        final Handler caller = new Handler(Looper.myLooper());
        final RealmConfiguration configuration = store.configuration;
        new Thread(() -> {
            Throwable error = null;
            Realm realm = new Realm(Store.open(configuration));
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                error = e;
            } finally {
                realm.close();
            }
            final Throwable failure = error;
            caller.post(() -> {
                if (failure == null) {
                    onSuccess.onSuccess();
                } else {
                    onError.onError(failure);
                }
            });
        }).start();
    }

    public void close() {
        Store.close(store);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
