package com.dravolix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravolix.Extras.Singleton;
import com.dravolix.Fragments.VirtuesFragment;

public class SearchVirtuesActivity extends AppCompatActivity {

	//Life Cycle
	//region Life Cycle Methods
	//TODO - Test the back button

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

		if (getIntent() != null) {
			mUpdateFragment(getIntent());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		//Show the 'select language' dialog, if it has not been previously shown
		if (Singleton.INSTANCE.userSelectedLanguage == -1) {
			Singleton.INSTANCE.showSelectLanguageDialog(this);
		}
	}

	//endregion

	//region Create and Setup

	/**
	 * Instantiation and setting up the variables
	 */
	private void mSetup() {
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Singleton.INSTANCE.styleToolbar(toolbar);
	}

	//endregion

	//Update Fragment with new list of virtues
	//region Update Fragment

	/**
	 * Finds the searched keyword from the intent extra and passes it to the VirtuesFragment.
	 *
	 * @param intent The intent holding the searched keyword.
	 */
	private void mUpdateFragment(final Intent intent) {
		final Bundle extras = intent.getExtras();
		if (extras != null) {
			final String searchedKeyword = extras.getString("searchedKeyword", "");

			final VirtuesFragment virtuesFragment = (VirtuesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_virtues_list);
			if (virtuesFragment != null) {
				virtuesFragment.setSearchKeyword(searchedKeyword);
			}
		}
	}

	//Updates the fragment with the keyword from the new intent
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mUpdateFragment(intent);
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
