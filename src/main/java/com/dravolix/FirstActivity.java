package com.dravolix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravolix.AsyncTasks.PutData;
import com.dravolix.Extras.Singleton;
import com.dravolix.Interfaces.PutDataCompleteInterface;

public class FirstActivity extends AppCompatActivity implements PutDataCompleteInterface {

	//Life Cycle
	//region Life Cycle Methods

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		Singleton.INSTANCE.setUserSelectedLanguage(this);
		//Language setting 1 is Urdu
		if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU) {
			final ImageView logo = findViewById(R.id.logo);
			final ImageView logoFooter = findViewById(R.id.logo_footer);

			logo.setImageResource(R.drawable.logo_ur);
			logoFooter.setImageResource(R.drawable.logo_footer_ur);
		}

		if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}

		//Starts adding the data after the configured delay
		new Handler(getMainLooper()).postDelayed(() -> new PutData(this, this), getResources().getInteger(R.integer.first_activity_delay_seconds) * 1000L);
	}

	//endregion

	//Starts the CategoriesActivity

	/**
	 * Start the CategoriesActivity, unless the user has not yet selected language. In that case, shows a dialog asking user to select a language
	 */
	private void mStartNextActivty() {
		if (Singleton.INSTANCE.userSelectedLanguage != -1) {
			startActivity(new Intent(this, CategoriesActivity.class));
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		} else {
			//Show the select language dialog
			Singleton.INSTANCE.showSelectLanguageDialog(this);
		}
	}

	@Override
	public void dataSuccessfullyAdded() {
		runOnUiThread(this::mStartNextActivty);
	}

	@Override
	public void dataAddError(final String errorMessage) {
		runOnUiThread(() -> {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			final String message = getString(R.string.dataAddError, errorMessage);
			builder.setMessage(message);
			builder.setCancelable(true);

			builder.setPositiveButton(
					"Close",
					(dialog, id) -> {
						dialog.cancel();
						//Close this activity
						finish();
					});

			builder.create().show();
		});
	}
}
