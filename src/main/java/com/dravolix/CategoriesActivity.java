package com.dravolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravolix.Extras.Singleton;
import com.dravolix.Fragments.CategoriesFragment;
import com.dravolix.Fragments.NotificationDialogFragment;
import com.dravolix.Fragments.ShareAppDialogFragment;
import com.dravolix.Fragments.VirtuesFragment;

/**
 * The CategoriesActivity is used to show a list of categories to the user.
 */
public class CategoriesActivity extends AppCompatActivity {

	//region Constants
	public static final String OPEN_SELECTED_BOOKMARK = "selectedBookmark";

	public static final String BROADCAST_INTENT_NAME = "broadcastForCategoriesActivity";
	public static final String BROADCAST_TYPE_REFRESH_LIST = "refreshList";
	//endregion

	//region Member Variables
	private BroadcastReceiver broadcastEventsReceiver;

	//endregion

	private boolean mIgnoreUpdateFragment;

	//Life Cycle
	//region Life Cycle Methods

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_categories);

		Singleton.INSTANCE.setUserSelectedLanguage(this);
		mSetup();
		//Language setting 1 is Urdu, which is shown right to left
		if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}

		broadcastEventsReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.v("Test broadcast", "2"); //TODO - Testing
				String eventType = intent.getStringExtra("data");
				if (eventType != null && eventType.equals(BROADCAST_TYPE_REFRESH_LIST)) {
					CategoriesFragment categoriesFragment = (CategoriesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_categories_list);
					if (categoriesFragment != null) {
						categoriesFragment.refreshList();
					}
				}
			}
		};
		LocalBroadcastManager.getInstance(this).registerReceiver(broadcastEventsReceiver, new IntentFilter(CategoriesActivity.BROADCAST_INTENT_NAME));
	}

	// endregion

	//region Create and Setup Methods

	/**
	 * Instantiation and setting up the variables
	 */
	private void mSetup() {
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Singleton.INSTANCE.styleToolbar(toolbar);
		mCheckNotifications();
	}

	@Override
	protected void onResume() {
		super.onResume();

		//Show the 'select language' dialog, if it has not been previously shown
		if (Singleton.INSTANCE.userSelectedLanguage == -1) {
			Singleton.INSTANCE.showSelectLanguageDialog(this);
		}

		if (!mIgnoreUpdateFragment) {
			mUpdateFragment();
		}
		mIgnoreUpdateFragment = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (broadcastEventsReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastEventsReceiver);
		}
	}
	//endregion

	//region Show Dialogs

	/**
	 * If the user has not yet saved a preference about allowing notifications; show the 'allow notifications' popup dialog. Else this dialog is not shown
	 */
	private void mCheckNotifications() {
		if (Singleton.INSTANCE.getSharedPreferences(this).getInt("notifications", -1) == -1) {
			final NotificationDialogFragment notificationDialogFragment = new NotificationDialogFragment();
			notificationDialogFragment.show(getSupportFragmentManager(), "NotificationDialogFragment");
		} else {
			ShareAppDialogFragment.checkAndShowDialog(this);
		}
	}

	//endregion

	//Update Fragment with new list of virtues
	//region Update Fragment

	/**
	 * Calls the VirtuesFragment to display the given articles.
	 */
	private void mUpdateFragment() {
		final VirtuesFragment virtuesFragment = (VirtuesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_virtues_list);
		if (virtuesFragment != null) {
			virtuesFragment.updateFragment(0, "", 10);
		}
	}

	//endregion

	//region Menus

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Singleton.INSTANCE.setupCommonMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Singleton.INSTANCE.commonMenuItemSelection(this, item);
	}

	//endregion

	/**
	 * The onNewIntent gets called when user selects a bookmark from MyBookmark screen.
	 *
	 * @param intent the intent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String intentType = intent.getType();
		if (intentType != null) {
			switch (intentType) {
				case OPEN_SELECTED_BOOKMARK:
					mIgnoreUpdateFragment = true;
					final CategoriesFragment categoriesFragment = (CategoriesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_categories_list);
					if (categoriesFragment != null) {
						categoriesFragment.scrollToLastReadVirtueCategory(this);
					}
					break;
			}
		}
	}
}
