package com.dravolix.AsyncTasks;

import android.content.Context;
import android.util.Log;

import com.dravolix.Extras.Singleton;
import com.dravolix.Interfaces.PutDataCompleteInterface;
import io.realm.Realm;

import java.lang.ref.WeakReference;

/*
 * Seeds the Realm database in an asynchronous transaction, reports success or failure
 * to the caller and releases the Realm instance afterwards.
 */
public class PutData {

    private Realm mRealm;
    private WeakReference<PutDataCompleteInterface> mPutDataCompleteInterfaceWeakReference;
    private WeakReference<Context> mContextWeakReference;

    public PutData(Context context, PutDataCompleteInterface pdci) {
        if (mIsDataAddNeed(context)) {
            mPutDataCompleteInterfaceWeakReference = new WeakReference<>(pdci);
            mContextWeakReference = new WeakReference<>(context);
            Singleton.INSTANCE.setupRealm(context);
            mStart();
        } else {
            Log.v("PutData", "Already exist");
            // Invoked synchronously inside the constructor, without storing any references.
            pdci.dataSuccessfullyAdded();
        }
    }

    private void mStart() {
        Log.v("PutData", "Start Adding");

        mRealm = Realm.getDefaultInstance();
        Log.v("PutData", "Realm File: " + mRealm.getPath());

        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Both writes share one transaction, so an exception in either rolls back both and
                // reaches onError.
                mPopulateData(realm);
                mPopulateForeignData(1, realm);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The instance is closed before the callbacks run, on the thread that opened it.
                mCleanUp();
                mDataSuccessfullyAdded();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable e) {
                mCleanUp();
                mDataAddError(e);
            }
        });

    }

    private void mCleanUp() {
        if (mRealm != null) mRealm.close();
    }

    private boolean mIsDataAddNeed(Context context) {
        // A missing key reads as false, so a fresh install seeds.
        Boolean dataAdded = Singleton.INSTANCE.getSharedPreferences(context).getBoolean("dataAdded", false);
        return !dataAdded;
    }

    private void mDataSuccessfullyAdded() {

        // If either reference has been collected, this returns before the flag is written, so the
        // next construction seeds the database again.
        Context context = mContextWeakReference.get();
        PutDataCompleteInterface pdci = mPutDataCompleteInterfaceWeakReference.get();
        if (context == null) {
            return;
        }
        if (pdci == null) {
            return;
        }

        // commit() writes synchronously, so the flag is persisted before the listener is told.
        Singleton.INSTANCE.getSharedPreferencesEditor(context)
                .putBoolean("dataAdded", true)
                .commit();

        pdci.dataSuccessfullyAdded();

    }

    private void mDataAddError(Throwable e) {
        Context context = mContextWeakReference.get();
        PutDataCompleteInterface pdci = mPutDataCompleteInterfaceWeakReference.get();
        if (context == null) {
            return;
        }
        if (pdci == null) {
            return;
        }
        pdci.dataAddError(e.getMessage());
    }

}
