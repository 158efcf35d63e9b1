/*
 * Shows the about screen: onCreate sets the layout, then mSetup styles the toolbar, renders the
 * HTML about text and switches the window to right-to-left when Urdu is the chosen language. Menu
 * callbacks hand off to the shared Singleton handlers, and click handlers open an email composer
 * or a web page.
 */
package com.dravolix;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravolix.Extras.Singleton;

public class AboutUsActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		mSetup();
	}

	private void mSetup() {
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Singleton.INSTANCE.styleToolbar(toolbar);

		final TextView aboutUs = findViewById(R.id.about_us);
		final String aboutUsContent = getString(R.string.aboutUsContent);
		Spanned spannedString;
		// The fromHtml overload that takes flags exists from API 24; flag 0 is the legacy mode,
		// matching the older one-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spannedString = Html.fromHtml(aboutUsContent, 0);
		} else {
			spannedString = Html.fromHtml(aboutUsContent);
		}

		//Language setting 1 is Urdu, which is shown right to left
		if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// setLayoutDirection needs API 17, which is why the condition also checks the version.
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}

		aboutUs.setText(spannedString);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Singleton.INSTANCE.setupCommonMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Singleton.INSTANCE.commonMenuItemSelection(this, item);
	}

	public void emailButtonClicked(View view) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		// A bare mailto URI with ACTION_SENDTO lets only email apps handle the intent, while the
		// recipient and subject travel as extras.
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.supportEmailAddress)});
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.aboutUsEmailSubject));
		// When no app can handle the intent, startActivity throws, so the toast shows the support
		// address instead.
		try {
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, "Unable to open Email app. Please send your email at: " + getString(R.string.supportEmailAddress), Toast.LENGTH_LONG).show();
		}
	}

	public void privacyPolicyButtonClicked(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://app-support.example/privacyPolicy"));
		startActivity(intent);
	}
}
