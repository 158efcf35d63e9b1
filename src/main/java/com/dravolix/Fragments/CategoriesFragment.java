/*
 * Shows categories from Realm, sorted ascending by mOrder, in a RecyclerView and forwards taps
 * either to a VirtuesFragment in the same activity or, when none is present, to VirtuesActivity
 * through intent extras. The fragment owns a Realm instance opened in onCreate and closed in
 * onDestroy, after queued handler callbacks are dropped. scrollToLastReadVirtueCategory drives a
 * two-step sequence: it smooth-scrolls to the saved category, a scroll listener waits for the list
 * to go idle, and a delayed callback then performs the same tap a user would, with the
 * scroll-to-virtue flag set.
 */
package com.dravolix.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Adapters.CategoriesAdapter;
import com.dravolix.Extras.CenterLayoutManager;
import com.dravolix.Extras.Singleton;
import com.dravolix.Interfaces.CategoriesClickInterface;
import com.dravolix.Objects.CategoryObject;
import com.dravolix.Objects.LastReadObject;
import com.dravolix.R;
import com.dravolix.VirtuesActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * A fragment representing the list of categories.
 */
public class CategoriesFragment extends Fragment implements CategoriesClickInterface {

    private RecyclerView mCategoriesRecyclerView;
    private Realm mRealm;
    /**
     * Tracks whether the listener is attached so it is removed only once per attach.
     */
    private boolean mRecyclerViewLastReadScrollListenerAdded;
    /**
     * Category waiting for the automatic tap; set when the scroll starts and cleared once the tap
     * has run, so null means nothing is pending.
     */
    private CategoryObject mLastReadVirtueCategoryObject;
    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupRealm installs the default configuration, so it must run before getDefaultInstance.
        Singleton.INSTANCE.setupRealm(requireActivity());
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requires onCreateView to have run, since the recycler view and its adapter are set there.
     */
    public void refreshList() {
        mCategoriesRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Delayed scrolls and clicks still queued would read from the closed Realm.
        mHandler.removeCallbacksAndMessages(null);
        mRealm.close();
        mRemoveLastReadScrollListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories_list, container, false);

        mCategoriesRecyclerView = view.findViewById(R.id.categories_recycler_view);

        CenterLayoutManager linearLayout = new CenterLayoutManager(getActivity());
        mCategoriesRecyclerView.setLayoutManager(linearLayout);
        mCategoriesRecyclerView.setHasFixedSize(true);

        //Set Adapter for recycler View
        RealmResults<CategoryObject> categoriesList = mRealm.where(CategoryObject.class)
                .sort("mOrder", Sort.ASCENDING).findAll();
        RecyclerView.Adapter categoriesAdapter = new CategoriesAdapter(requireActivity(), categoriesList, this);
        mCategoriesRecyclerView.setAdapter(categoriesAdapter);
        return view;
    }

    @Override
    public void onClick(int categoryId, String categoryTitle, boolean scrollToLastReadVirtue) {
        // Found only when the activity layout holds the virtues list next to this one.
        VirtuesFragment fragment = (VirtuesFragment) requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_virtues_list);
        if (fragment != null) {
            // If Virtues fragment exists
            if (scrollToLastReadVirtue) {
                fragment.scrollToLastReadVirtue(getActivity());
            }
            fragment.updateFragment(categoryId, categoryTitle, 0);
        } else {
            // Activity with no virtues fragment
            Intent i = new Intent(getActivity(), VirtuesActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("categoryId", categoryId);
            extras.putString("categoryTitle", categoryTitle);
            extras.putBoolean("scrollToLastReadVirtue", scrollToLastReadVirtue);
            i.putExtras(extras);
            startActivity(i);
        }
    }

    public void scrollToLastReadVirtueCategory(Context context) {
        LastReadObject lastReadObject = Singleton.INSTANCE.getLastReadObject(context);
        // Category id 0 means nothing saved; a null list means the view was not created yet.
        if (lastReadObject.getCategoryId() == 0 || mCategoriesRecyclerView == null) {
            return;
        }

        // findFirst gives null when the saved category no longer exists, and then no scroll
        // starts.
        mLastReadVirtueCategoryObject = mRealm.where(CategoryObject.class).equalTo("mId",
                lastReadObject.getCategoryId()).findFirst();
        if (mLastReadVirtueCategoryObject == null) {
            return;
        }

        mHandler.postDelayed(() -> {
            // Removing first stops a second call from attaching the same listener twice.
            mRemoveLastReadScrollListeners();

            mCategoriesRecyclerView.addOnScrollListener(mRecyclerViewLastReadScrollListener);
            mRecyclerViewLastReadScrollListenerAdded = true;

            mCategoriesRecyclerView.scrollBy(0, 5);
            // The position is the order minus one, which matches the adapter position when orders
            // run from 1 without gaps; e.g. mOrder 4 scrolls to position 3.
            mCategoriesRecyclerView.smoothScrollToPosition(mLastReadVirtueCategoryObject.getOrder() - 1);
        }, 100);
    }

    private void mRemoveLastReadScrollListeners() {
        if (mRecyclerViewLastReadScrollListenerAdded) {
            mCategoriesRecyclerView.removeOnScrollListener(mRecyclerViewLastReadScrollListener);
            mRecyclerViewLastReadScrollListenerAdded = false;
        }
    }

    private final RecyclerView.OnScrollListener mRecyclerViewLastReadScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastReadVirtueCategoryObject != null) {
                mHandler.postDelayed(() -> {
                    // Checked again because each idle event posts its own callback; the first one
                    // to run clears the field, so later ones do nothing.
                    if (mLastReadVirtueCategoryObject != null) {
                        // Passing true makes the virtues list also scroll to the last read virtue
                        // after opening the category.
                        CategoriesFragment.this.onClick(mLastReadVirtueCategoryObject.getId(),
                                mLastReadVirtueCategoryObject.getTitle(), true);
                        mLastReadVirtueCategoryObject = null;
                        CategoriesFragment.this.mRemoveLastReadScrollListeners();
                    }
                }, 500);
            }
        }
    };

}
