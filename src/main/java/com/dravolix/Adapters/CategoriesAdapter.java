/*
 * Shows the categories from a Realm result as colored rows and reports taps through a callback.
 * The result is passed once to the constructor and never replaced, so the row count follows its
 * size. Each row takes its background and text color from the shared category color table, looked
 * up by category id. A small icon marks the category stored as last read. A tap reads the row's
 * current position and passes that category's id and title to the callback, with false as the
 * third argument.
 */
package com.dravolix.Adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Extras.CategoryColors;
import com.dravolix.Extras.Singleton;
import com.dravolix.Interfaces.CategoriesClickInterface;
import com.dravolix.Objects.CategoryColorObject;
import com.dravolix.Objects.CategoryObject;
import com.dravolix.Objects.LastReadObject;
import com.dravolix.R;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder>{
	
	/**
	 * Held weakly so the adapter does not keep the listener alive; once the listener has been
	 * collected, taps do nothing.
	 */
	private final WeakReference<CategoriesClickInterface> mCategoriesClickInterfaceWeakReference;
	private final RealmResults<CategoryObject> mAllCategories;
	private final CategoryColors mCategoryColors;
	
	public CategoriesAdapter(Context context,
	                         @NonNull RealmResults<CategoryObject> categoryObjects,
	                         @NonNull CategoriesClickInterface categoriesClickInterface){
		mAllCategories = categoryObjects;
		mCategoriesClickInterfaceWeakReference = new WeakReference<>(categoriesClickInterface);
		// Fetched once here and reused by every bind.
		mCategoryColors = Singleton.INSTANCE.getCategoryColorsClass(context);
	}
	
	public static class MyViewHolder extends RecyclerView.ViewHolder{
		
		private final TextView mTitleTextView;
		private final RelativeLayout mContainer;
		private final ImageView mButtonBackground;
		private final ImageView mLastReadVirtueIcon;
		
		public MyViewHolder(View view) {
			super(view);
			mTitleTextView = view.findViewById(R.id.title);
			mContainer = view.findViewById(R.id.container);
			mButtonBackground = view.findViewById(R.id.category_button_bg);
			mLastReadVirtueIcon = view.findViewById(R.id.last_read_virtue_icon);
		}
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recycler_view_item_category, parent, false);
		
		final MyViewHolder myViewHolder = new MyViewHolder(v);
		// Below Lollipop the decorative background image is hidden instead of drawn.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			myViewHolder.mButtonBackground.setVisibility(View.GONE);
		}
		
		// The listener is attached once per holder and reads the position only when tapped, so a
		// recycled holder reports the row it shows now, not the row it was created for.
		myViewHolder.mContainer.setOnClickListener(v1 -> {
			int pos = myViewHolder.getBindingAdapterPosition();
			if(pos == RecyclerView.NO_POSITION){
				return;
			}
			CategoriesClickInterface categoriesClickInterface = mCategoriesClickInterfaceWeakReference.get();
			if(categoriesClickInterface!=null) {
				CategoryObject model = mAllCategories.get(pos);
				if(model != null){
					categoriesClickInterface.onClick(model.getId(), model.getTitle(), false);
				}
			}
		});
		return myViewHolder;
	}
	
	@Override
	public void onBindViewHolder(@NonNull final CategoriesAdapter.MyViewHolder holder,
	                             final int position) {
		
		CategoryObject model = mAllCategories.get(position);
		if(model != null) {
			// The category id picks the row color, and its isDark flag picks which of the two text
			// colors is used on that color.
			CategoryColorObject categoryColorObject = mCategoryColors.getColor(model.getId());
			holder.mContainer.setBackgroundColor(categoryColorObject.colorCode);
			if(categoryColorObject.isDark){
				holder.mTitleTextView.setTextColor(mCategoryColors.getCategoryDarkTextColor());
			} else {
				holder.mTitleTextView.setTextColor(mCategoryColors.getCategoryLightTextColor());
			}
			
			// Read again on every bind, so after the list is redrawn the icon follows the stored
			// value; for example, with category 4 stored, only the row whose id is 4 shows it.
			LastReadObject lastReadObject = Singleton.INSTANCE.getLastReadObject(holder.mContainer.getContext());
			int lastReadCategoryId = lastReadObject.getCategoryId();
			if(model.getId() == lastReadCategoryId){
				holder.mLastReadVirtueIcon.setVisibility(View.VISIBLE);
			} else {
				holder.mLastReadVirtueIcon.setVisibility(View.GONE);
			}
			
			holder.mTitleTextView.setText(model.getTitle());
		}
	}
	
	@Override
	public int getItemCount() {
		return mAllCategories.size();
	}
}
