/*
 * Shows the virtues of one list as cards and lets the user bookmark, unbookmark, share or mark a
 * virtue as last read. The list, and whether the last-read button appears, come through setItems;
 * until then the adapter reports zero rows. Bookmark changes are written to the Realm objects
 * inside transactions on the Realm passed in, the row is redrawn, and the weakly held callback is
 * told. Marking last read stores a category id and row position in the shared last-read record,
 * redraws every row and sends a local broadcast.
 */
package com.dravolix.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Extras.CategoryColors;
import com.dravolix.Extras.Singleton;
import com.dravolix.Interfaces.VirtueBookmarkCallbackInterface;
import com.dravolix.Objects.CategoryColorObject;
import com.dravolix.Objects.LastReadObject;
import com.dravolix.Objects.VirtueObject;
import com.dravolix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;

public class VirtuesAdapter extends RecyclerView.Adapter<VirtuesAdapter.MyViewHolder>{
	
	/**
	 * Weak so the adapter does not keep the callback's owner alive; if it has been collected,
	 * bookmark changes still happen but nothing is notified, and share does nothing.
	 */
	private final WeakReference<VirtueBookmarkCallbackInterface> mVirtueBookmarkCallbackInterfaceWeakReference;
	private final CategoryColors mCategoryColors;
	/**
	 * Format string that gets the virtue number during binding.
	 */
	private final String mVirtueTitle;
	private final Realm mRealm;
	
	/**
	 * Null until setItems is first called; getItemCount guards this, so no row is bound before
	 * then.
	 */
	private RealmResults<VirtueObject> mAllVirtues;
	private boolean mShowLastReadButton;
	
	public VirtuesAdapter(Context context, Realm realm, @NonNull VirtueBookmarkCallbackInterface virtueBookmarkCallbackInterface) {
		mCategoryColors = Singleton.INSTANCE.getCategoryColorsClass(context);
		mVirtueTitle = context.getString(R.string.virtueTitle);
		mRealm = realm;
		mVirtueBookmarkCallbackInterfaceWeakReference = new WeakReference<>(virtueBookmarkCallbackInterface);
	}
	
	/**
	 * Replaces the whole list and redraws every row, because the flag can change the last-read
	 * button on any row.
	 */
	public void setItems(RealmResults<VirtueObject> virtues, boolean showLastReadButton){
		mAllVirtues = virtues;
		mShowLastReadButton = showLastReadButton;
		notifyDataSetChanged();
	}
	
	public static class MyViewHolder extends RecyclerView.ViewHolder{
		
		private final RelativeLayout mTitleContainer;
		private final ImageView mTitleBackground;
		private final TextView mTitleTextView;
		private final TextView mQuoteTextView;
		private final TextView mReferenceTextView;
		private final FloatingActionButton mBookmarkButton;
		private final ImageView mBookmarkRemoveButton;
		private final ImageView mShareButton;
		private final ImageView mLastReadVirtueButton;
		
		public MyViewHolder(View view) {
			super(view);
			mTitleContainer = view.findViewById(R.id.title_container);
			mTitleBackground = view.findViewById(R.id.title_bg);
			mTitleTextView = view.findViewById(R.id.title);
			mQuoteTextView = view.findViewById(R.id.quote);
			mReferenceTextView = view.findViewById(R.id.reference);
			mBookmarkButton = view.findViewById(R.id.bookmark_button);
			mBookmarkRemoveButton = view.findViewById(R.id.bookmark_remove_button);
			mShareButton = view.findViewById(R.id.share_button);
			mLastReadVirtueButton = view.findViewById(R.id.last_read_virtue_button);
		}
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recycler_view_item_virtue, parent, false);
		
		final MyViewHolder myViewHolder = new MyViewHolder(v);
		// Below Lollipop the title's background image is hidden instead of drawn.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			myViewHolder.mTitleBackground.setVisibility(View.GONE);
		}
		
		myViewHolder.mBookmarkButton.setOnClickListener(v1 -> {
			int pos = myViewHolder.getBindingAdapterPosition();
			// A row has no position while the list is being redrawn; the tap is then ignored.
			if(pos == RecyclerView.NO_POSITION){
				return;
			}
			// A managed Realm object may only be changed inside a write transaction; the row is
			// then rebound, so the bookmark button gives way to the remove and share buttons.
			mRealm.executeTransaction(realm -> {
				VirtueObject model = mAllVirtues.get(pos);
				if(model != null){
					model.setBookmarked(true);
					notifyItemChanged(pos);
					VirtueBookmarkCallbackInterface virtueBookmarkCallbackInterface =
							mVirtueBookmarkCallbackInterfaceWeakReference.get();
					if(virtueBookmarkCallbackInterface!=null) {
						virtueBookmarkCallbackInterface.bookmarked(model);
					}
				}
			});
		});
		
		// Clears the flag the same way, so the next bind shows the add button again and hides
		// share.
		myViewHolder.mBookmarkRemoveButton.setOnClickListener(v1 -> {
			int pos = myViewHolder.getBindingAdapterPosition();
			if(pos == RecyclerView.NO_POSITION){
				return;
			}
			mRealm.executeTransaction(realm -> {
				VirtueObject model = mAllVirtues.get(pos);
				
				if(model != null){
					model.setBookmarked(false);
					notifyItemChanged(pos);
					VirtueBookmarkCallbackInterface virtueBookmarkCallbackInterface =
							mVirtueBookmarkCallbackInterfaceWeakReference.get();
					if(virtueBookmarkCallbackInterface!=null) {
						virtueBookmarkCallbackInterface.bookmarkRemoved(model);
					}
					
				}
			});
		});
		
		// Only reachable on bookmarked rows, because binding hides this button otherwise; the
		// callback receives the object while the transaction is open.
		myViewHolder.mShareButton.setOnClickListener(v1 -> {
			int pos = myViewHolder.getBindingAdapterPosition();
			if(pos == RecyclerView.NO_POSITION){
				return;
			}
			mRealm.executeTransaction(realm -> {
				VirtueBookmarkCallbackInterface clickInterface =
						mVirtueBookmarkCallbackInterfaceWeakReference.get();
				if(clickInterface!=null) {
					clickInterface.share(mAllVirtues.get(pos));
				}
			});
		});
		
		myViewHolder.mLastReadVirtueButton.setOnClickListener(v1 -> {
			// The context comes from the parent list captured when this holder was created.
			Context context = parent.getContext();
			if(context!=null) {
				int pos = myViewHolder.getBindingAdapterPosition();
				if(pos == RecyclerView.NO_POSITION){
					return;
				}
				VirtueObject model = mAllVirtues.get(pos);
				if(model != null){
					
					int categoryId=0;
					int hadeesPosition = 0;
					boolean isSame=false;
					
					categoryId = model.getCategoryId();
					LastReadObject lastReadObject = Singleton.INSTANCE.getLastReadObject(myViewHolder.mTitleContainer.getContext());
					// Trace: tapping row 3 of category 5 while the record holds category 5,
					// position 3 stores position 0 and category 0; tapping any other row stores
					// that row's position and its category id.
					if (model.getCategoryId() == lastReadObject.getCategoryId()
							&& pos == lastReadObject.getHadeesPositionInCategory()) {
						// tapping the current last read virtue clears it
						isSame=true;
						categoryId = 0;
					} else {
						hadeesPosition = pos;
					}
					
					// Position comes first, then category id. The whole list is redrawn because
					// the previously marked row, wherever it is, must switch its icon off.
					Singleton.INSTANCE.setLastReadObject(context, hadeesPosition, categoryId);
					notifyDataSetChanged();
					
					// The callback hears only about a newly set mark, never about a cleared one.
					if(!isSame) {
						VirtueBookmarkCallbackInterface clickInterface =
								mVirtueBookmarkCallbackInterfaceWeakReference.get();
						if(clickInterface!=null) {
							clickInterface.lastReadVirtueSetted(mAllVirtues.get(pos));
						}
					}
					
					//update category adapter
					Log.v("Test broadcast", "1");
					// A receiver must register for this action name and read the data extra
					// holding refreshList to react to the change.
					Intent intent = new Intent("broadcastForCategoriesActivity");
					intent.putExtra("data", "refreshList");
					LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
					
				}
			}
		});
		
		
		return myViewHolder;
	}
	
	@Override
	public void onBindViewHolder(@NonNull final MyViewHolder holder,
	                             final int position) {
		
		VirtueObject model = mAllVirtues.get(position);
		if(model != null) {
			// The color is looked up by the virtue's category id, so every card in a category
			// shares the title color.
			CategoryColorObject categoryColorObject = mCategoryColors.getColor(model.getCategoryId());
			holder.mTitleContainer.setBackgroundColor(categoryColorObject.colorCode);
			if(categoryColorObject.isDark){
				holder.mTitleTextView.setTextColor(mCategoryColors.getCategoryDarkTextColor());
			} else {
				holder.mTitleTextView.setTextColor(mCategoryColors.getCategoryLightTextColor());
			}
			// The virtue number is converted for the selected language before it goes into the
			// title format.
			holder.mTitleTextView.setText(String.format(mVirtueTitle, Singleton.INSTANCE.changeNumberToForeignLanguage(model.getHadeesNumber(), Singleton.INSTANCE.userSelectedLanguage)));
			holder.mQuoteTextView.setText(model.getQuote());
			holder.mReferenceTextView.setText(model.getReference());

			// Unbookmarked rows show only the add button; bookmarked rows show remove and share
			// instead.
			if(!model.isBookmarked()){
				holder.mBookmarkButton.setVisibility(View.VISIBLE);
				holder.mBookmarkRemoveButton.setVisibility(View.GONE);
				holder.mShareButton.setVisibility(View.GONE);
			} else {
				holder.mBookmarkButton.setVisibility(View.GONE);
				holder.mBookmarkRemoveButton.setVisibility(View.VISIBLE);
				holder.mShareButton.setVisibility(View.VISIBLE);
			}
			
			if(mShowLastReadButton){
				holder.mLastReadVirtueButton.setVisibility(View.VISIBLE);
				
				LastReadObject lastReadObject =
						Singleton.INSTANCE.getLastReadObject(holder.mTitleContainer.getContext());
				// The mark is matched by category id and row position, not by virtue id, so it
				// points at the same virtue only while the list keeps the order it had when the
				// mark was set.
				if (model.getCategoryId() == lastReadObject.getCategoryId()
						&& position == lastReadObject.getHadeesPositionInCategory()) {
					holder.mLastReadVirtueButton.setImageResource(R.drawable.icon_last_read_virtue_on);
				} else {
					holder.mLastReadVirtueButton.setImageResource(R.drawable.icon_last_read_virtue_off);
				}
			} else {
				holder.mLastReadVirtueButton.setVisibility(View.GONE);
			}
		}
	}

	
	@Override
	public int getItemCount() {
		// Returns 0 before setItems, so RecyclerView never calls onBindViewHolder on a null list.
		if(mAllVirtues==null){
			return 0;
		}
		return mAllVirtues.size();
	}
}
