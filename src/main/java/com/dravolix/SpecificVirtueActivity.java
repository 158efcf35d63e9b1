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

public class SpecificVirtueActivity extends AppCompatActivity {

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
	}

	@Override
	protected void onResume() {
		super.onResume();

		//Show the 'select language' dialog, if it has not been previously shown
		if (Singleton.INSTANCE.userSelectedLanguage == -1) {
			Singleton.INSTANCE.showSelectLanguageDialog(this);
		}

		mUpdateFragment(getIntent());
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
	 * Finds the selected hadees number from the intent extra and shows that virtue in the VirtuesFragment.
	 *
	 * @param intent The intent holding the selected hadees number.
	 */
	private void mUpdateFragment(final Intent intent) {
		final Bundle extras = intent.getExtras();
		if (extras != null) {
			final int hadeesNumber = extras.getInt("hadeesNumber", 0);

			final VirtuesFragment virtuesFragment = (VirtuesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_virtues_list);
			if (virtuesFragment != null) {
				virtuesFragment.selectSpecificVirtue(hadeesNumber);
			}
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
}
