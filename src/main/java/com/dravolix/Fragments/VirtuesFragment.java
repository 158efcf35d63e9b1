/*
 * Lists VirtueObject records from Realm in a RecyclerView, switching between category, random,
 * bookmark, search and single-number queries. Each query method removes the listeners from the
 * previous RealmResults and starts a new async query. It then attaches the shared
 * mRealmResultsCallback. That callback pushes the results into VirtuesAdapter and scrolls to a
 * pending last-read position if there is one. It also swaps between the list and an empty-state
 * message chosen by the page flags. The Realm is opened in onCreate and closed in onDestroy. The
 * fragment also acts as the adapter's callback: it shows snackbars and shares a virtue as plain
 * text.
 */
package com.dravolix.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Adapters.VirtuesAdapter;
import com.dravolix.Extras.CenterLayoutManager;
import com.dravolix.Extras.Singleton;
import com.dravolix.Interfaces.VirtueBookmarkCallbackInterface;
import com.dravolix.Objects.LastReadObject;
import com.dravolix.Objects.VirtueObject;
import com.dravolix.R;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Case;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.Random;

public class VirtuesFragment extends Fragment implements VirtueBookmarkCallbackInterface {

    /**
     * Page-mode flags only read by the callback to pick the empty-state text, tested in the order
     * bookmarks, specific virtue, search.
     */
    private boolean mBookmarksPage;
    private boolean mSpecificVirtuePage;
    private boolean mSearchPage;
    private Realm mRealm;
    private TextView mNoVirtuesTextView;
    private RecyclerView mVirtuesRecyclerView;
    private Snackbar mSnackbar;
    private VirtuesAdapter mVirtuesRecyclerViewAdapter;
    private String mVirtueBookmarkedString;
    private String mShareVirtueString;
    private String mShareVirtueSubjectString;
    private String mShareVirtueFooterString;
    private String mLastReadVirtueSettedString;
    /**
     * The query currently shown; the callback is meant to be attached to this result only, so each
     * new query detaches the old one first.
     */
    private RealmResults<VirtueObject> mResults;
    /**
     * Passed to the adapter with each result set; set true by updateFragment and false by the
     * bookmark and search pages.
     */
    private boolean mShowSetLastReadButton;

    /**
     * Pending scroll target filled by scrollToLastReadVirtue and consumed by the next callback
     * run.
     */
    private LastReadObject mLastReadObject;

    private final OrderedRealmCollectionChangeListener<RealmResults<VirtueObject>>
            mRealmResultsCallback = new OrderedRealmCollectionChangeListener<RealmResults<VirtueObject>>() {
        @Override
        public void onChange(final RealmResults<VirtueObject> results, OrderedCollectionChangeSet changeSet) {
            // Skips results that arrive while the fragment is leaving, when views or resources may
            // no longer be usable.
            if (isRemoving() || isDetached()) {
                return;
            }
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Adapter and view changes are made on the UI thread.
            getActivity().runOnUiThread(() -> {
                if (mVirtuesRecyclerViewAdapter != null) {
                    mVirtuesRecyclerViewAdapter.setItems(results, mShowSetLastReadButton);

                    if (mLastReadObject != null) {
                        boolean clearLastRead = true;
                        // A category id of 0 is treated as no saved position and the object is
                        // just cleared. Otherwise the scroll is deferred 100 ms after setItems.
                        if (mLastReadObject.getCategoryId() != 0) {
                            clearLastRead = false;
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                // Re-checked because several callbacks may queue runnables. The
                                // first one to run scrolls and clears the field, so later ones do
                                // nothing.
                                if (mLastReadObject != null) {
                                    mVirtuesRecyclerView.smoothScrollToPosition(
                                            mLastReadObject.getHadeesPositionInCategory());
                                    mLastReadObject = null;
                                }
                            }, 100);
                        }
                        if (clearLastRead) {
                            mLastReadObject = null;
                        }
                    }

                    // With no rows the list is hidden and one message is shown. E.g. an empty
                    // bookmark query shows noVirtuesBookmarked even if mSearchPage is also set.
                    if (results.size() == 0) {
                        String text;
                        if (mBookmarksPage) {
                            text = getString(R.string.noVirtuesBookmarked);
                        } else if (mSpecificVirtuePage) {
                            text = getString(R.string.noVirtueSpecifiedFound);
                        } else if (mSearchPage) {
                            text = getString(R.string.noVirtueNoSearchResults);
                        } else {
                            text = getString(R.string.noVirtues);
                        }
                        mNoVirtuesTextView.setText(text);
                        mNoVirtuesTextView.setVisibility(View.VISIBLE);
                        mVirtuesRecyclerView.setVisibility(View.GONE);
                    } else {
                        mNoVirtuesTextView.setVisibility(View.GONE);
                        mVirtuesRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getDefaultInstance, which opens the Realm from the default
        // configuration.
        Singleton.INSTANCE.setupRealm(requireActivity());
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before the Realm is closed so no callback fires against a closed
        // instance.
        if (mResults != null) {
            mResults.removeAllChangeListeners();
        }
        mRealm.close();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_virtues_list, container, false);

        mNoVirtuesTextView = view.findViewById(R.id.no_virtues);

        mVirtueBookmarkedString = getString(R.string.virtueBookmarked);
        mShareVirtueString = getString(R.string.shareVirtue);
        mShareVirtueSubjectString = getString(R.string.shareVirtueSubject);
        // The footer text embeds the app download page string through a format placeholder.
        mShareVirtueFooterString = getString(R.string.shareVirtueFooter, getString(R.string.appDownloadPage));
        mLastReadVirtueSettedString = getString(R.string.lastReadVirtueSetted);

        mVirtuesRecyclerView = view.findViewById(R.id.virtues_recycler_view);
        CenterLayoutManager layoutManager = new CenterLayoutManager(getActivity());
        mVirtuesRecyclerView.setLayoutManager(layoutManager);
        mVirtuesRecyclerViewAdapter = new VirtuesAdapter(requireActivity(), mRealm, this);
        mVirtuesRecyclerView.setAdapter(mVirtuesRecyclerViewAdapter);

        layoutManager.scrollToPosition(0);

        return view;
    }

    /**
     * A randomVirtuesNumbers of 0 lists the category. Any other value lists that many random
     * virtue numbers. A categoryId of 0 leaves the action bar title unchanged.
     */
    public void updateFragment(int categoryId, String title, int randomVirtuesNumbers) {
        if (getView() != null) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            if (activity != null) {
                mShowSetLastReadButton = true;
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null && categoryId != 0) {
                    actionBar.setTitle(title);
                }

                if (mResults != null) {
                    mResults.removeAllChangeListeners();
                }
                if (randomVirtuesNumbers == 0) {
                    mResults = mRealm.where(VirtueObject.class)
                            .equalTo("mCategoryId", categoryId)
                            .findAllAsync();
                } else {
                    // On an empty table max returns null. mResults then keeps its earlier query,
                    // and the callback is re-attached to it below.
                    Number maxValue = mRealm.where(VirtueObject.class).max("mHadeesNumber");
                    if (maxValue != null) {
                        // Pick random virtue numbers between 1 and the highest stored number
                        final int maxVirtueNumber = maxValue.intValue();
                        final int minVirtueNumber = 1;
                        Integer[] intArray = new Integer[randomVirtuesNumbers];
                        for (int i = 0; i < randomVirtuesNumbers; i++) {
                            // E.g. max 300 gives nextInt(300) + 1, a value from 1 to 300. Repeats
                            // and numbers absent from the table can make fewer rows match than
                            // were requested.
                            intArray[i] = new Random().nextInt((maxVirtueNumber - minVirtueNumber) + 1) + minVirtueNumber;
                        }
                        Arrays.sort(intArray);
                        mResults = mRealm.where(VirtueObject.class)
                                .in("mHadeesNumber", intArray)
                                .findAllAsync();
                    }
                }

                // Each query replaces mResults with a new async result, and the shared callback is
                // moved to it from the earlier one. The list only updates when that callback fires.
                if (mResults != null) {
                    mResults.addChangeListener(mRealmResultsCallback);
                }
            }
        }
    }

    /**
     * Shows every bookmarked virtue and hides the set-last-read button in the adapter.
     */
    public void bookmarksPage() {
        if (getView() != null) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            if (activity != null) {
                mShowSetLastReadButton = false;
                mBookmarksPage = true;
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.myBookmarks));
                }
                if (mResults != null) {
                    mResults.removeAllChangeListeners();
                }
                mResults = mRealm.where(VirtueObject.class)
                        .equalTo("mBookmarked", true)
                        .findAllAsync();
                mResults.addChangeListener(mRealmResultsCallback);
            }
        }
    }

    /**
     * Unlike the other query methods, this one doesn't wait for the view. A whole-number keyword
     * matches a single virtue number; anything else searches quote and reference text in both
     * languages, case-insensitively.
     */
    public void setSearchKeyword(String keyword) {
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        if (activity != null) {
            mShowSetLastReadButton = false;
            mSearchPage = true;
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.searchTitle));
            }
            int integer = 0;
            try {
                // A non-numeric keyword leaves integer at 0. So "12" looks up virtue 12, while
                // "patience" and "0" fall through to the text search.
                integer = Integer.parseInt(keyword);
            } catch (Exception e) {
                Log.v("VirtuesFragment", "Exception", e);
            }
            if (mResults != null) {
                mResults.removeAllChangeListeners();
            }
            if (integer == 0) {
                mResults = mRealm.where(VirtueObject.class)
                        .contains("mQuote", keyword, Case.INSENSITIVE).or()
                        .contains("mReference", keyword, Case.INSENSITIVE).or()
                        .contains("mQuoteInUrdu", keyword, Case.INSENSITIVE).or()
                        .contains("mReferenceInUrdu", keyword, Case.INSENSITIVE)
                        .findAllAsync();
            } else {
                mResults = mRealm.where(VirtueObject.class)
                        .equalTo("mHadeesNumber", integer)
                        .findAllAsync();
            }
            mResults.addChangeListener(mRealmResultsCallback);
        }
    }

    /**
     * Shows the virtue with this number; mShowSetLastReadButton keeps whatever value an earlier
     * query set.
     */
    public void selectSpecificVirtue(int virtueNumber) {
        if (getView() != null) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            if (activity != null) {
                mSpecificVirtuePage = true;
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.notificationActivityTitle));
                }
                if (mResults != null) {
                    mResults.removeAllChangeListeners();
                }
                mResults = mRealm.where(VirtueObject.class)
                        .equalTo("mHadeesNumber", virtueNumber)
                        .findAllAsync();
                mResults.addChangeListener(mRealmResultsCallback);
            }
        }
    }

    /**
     * Only stores the target, so it must be called before the query whose callback should scroll
     * to it.
     */
    public void scrollToLastReadVirtue(Context context) {
        mLastReadObject = Singleton.INSTANCE.getLastReadObject(context);
    }

    @Override
    public void bookmarked(VirtueObject hadeesObject) {
        if (getView() != null) {
            // One snackbar is created lazily and reused. Each bookmark updates its text and
            // rebinds the share action to the newly bookmarked virtue.
            if (mSnackbar == null) {
                mSnackbar = Snackbar.make(getView(), "", Snackbar.LENGTH_LONG);
            }
            mSnackbar.setText(String.format(mVirtueBookmarkedString, hadeesObject.getHadeesNumber()));
            mSnackbar.setAction(mShareVirtueString, view -> share(hadeesObject));
            mSnackbar.show();
        }
    }

    @Override
    public void bookmarkRemoved(VirtueObject hadeesObject) {
    }

    @Override
    public void share(VirtueObject hadeesObject) {
        // The body is the subject, quote, reference and download footer, separated by blank lines.
        String shareBody = mShareVirtueSubjectString + "\n\n"
                + hadeesObject.getQuote() + "\n\n"
                + hadeesObject.getReference() + "\n\n"
                + mShareVirtueFooterString;
        Intent myIntent = new Intent(Intent.ACTION_SEND);
        myIntent.setType("text/plain");
        myIntent.putExtra(Intent.EXTRA_SUBJECT, mShareVirtueSubjectString);
        myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // A chooser lets the user pick any app that accepts plain-text ACTION_SEND.
        startActivity(Intent.createChooser(myIntent, getString(R.string.share_via)));
    }

    @Override
    public void lastReadVirtueSetted(VirtueObject hadeesObject) {
        if (getView() != null) {
            Snackbar snackbar = Snackbar.make(getView(), "", Snackbar.LENGTH_SHORT);
            // The virtue number is converted by Singleton for the user's selected language before
            // being formatted into the message.
            snackbar.setText(String.format(mLastReadVirtueSettedString, Singleton.INSTANCE.changeNumberToForeignLanguage(
                    hadeesObject.getHadeesNumber(), Singleton.INSTANCE.userSelectedLanguage)));
            snackbar.show();
        }
    }
}
