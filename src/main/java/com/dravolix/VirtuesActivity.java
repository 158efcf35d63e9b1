/*
 * Hosts the virtues list fragment under a styled toolbar and points it at the category given in
 * the launching intent. onCreate loads the language choice, sets up the toolbar and switches the
 * window to right-to-left for LANGUAGE_URDU. onResume asks for a language when the stored choice
 * is -1, then passes the intent's extras to the fragment. The shared helper builds and handles the
 * options menu.
 */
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

public class VirtuesActivity extends AppCompatActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_virtues);
		// Must run before the right-to-left check below, which reads the loaded language.
		Singleton.INSTANCE.setUserSelectedLanguage(this);
		mSetup();
		
		// language 1 is shown right-to-left
		if(Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU &&
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// setLayoutDirection exists only from API 17, which is why the condition also checks
			// the version.
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(Singleton.INSTANCE.userSelectedLanguage==-1) {
			Singleton.INSTANCE.showSelectLanguageDialog(this);
		}
		// Runs on every resume, so each time the screen comes back the fragment is reset to the
		// intent's category and any scroll request is repeated.
		mUpdateFragment(getIntent());
	}
	
	private void mSetup(){
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Singleton.INSTANCE.styleToolbar(toolbar);
	}
	
	private void mUpdateFragment(Intent intent){
		Bundle extra = intent.getExtras();
		if(extra!=null) {
			// Missing extras fall back to category 0 and an empty title, and the fragment is
			// always started at position 0.
			int categoryId = extra.getInt("categoryId",0);
			String title = extra.getString("categoryTitle","");
			
			VirtuesFragment virtuesFragment = (VirtuesFragment) getSupportFragmentManager()
					.findFragmentById(R.id.fragment_virtues_list);
			
			if(virtuesFragment!=null) {
				virtuesFragment.updateFragment(categoryId, title, 0);
				
				if(extra.getBoolean("scrollToLastReadVirtue", false)){
					virtuesFragment.scrollToLastReadVirtue(this);
				}
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Singleton.INSTANCE.setupCommonMenu(this, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		return Singleton.INSTANCE.commonMenuItemSelection(this, item);
	}
	
}
