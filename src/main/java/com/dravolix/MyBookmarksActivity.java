package com.dravolix;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravolix.Extras.Singleton;
import com.dravolix.Fragments.VirtuesFragment;

public class MyBookmarksActivity extends AppCompatActivity {
	private VirtuesFragment mVirtuesFragment;

	//Life Cycle
	//region Life Cycle Methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_virtues);

		Singleton.INSTANCE.setUserSelectedLanguage(this);
		mSetup();
		//Language setting 1 is Urdu, which is shown right to left
		if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		//Show the 'select language' dialog, if it has not been previously shown
		if (Singleton.INSTANCE.userSelectedLanguage == -1) {
			Singleton.INSTANCE.showSelectLanguageDialog(this);
		}

		mUpdateFragment();
	}
	//endregion

	//region Create and Setup

	/**
	 * Assigning the references to variables and initializing them, if required
	 */
	private void mSetup() {
		mVirtuesFragment = (VirtuesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_virtues_list);

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Singleton.INSTANCE.styleToolbar(toolbar);
	}
	//endregion

	//Update Fragment with new list of articles
	//region Update Fragment

	/**
	 * Calls the VirtuesFragment to display the bookmarked virtues.
	 */
	private void mUpdateFragment() {
		mVirtuesFragment.bookmarksPage();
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
}
