/*
 * Shows a one-time prompt inviting the user to share the app on Facebook, once a configured number
 * of days has passed since installation. checkAndShowDialog reads a preferences flag and the
 * install time from Singleton. It sets the flag before showing the dialog, so the prompt appears
 * at most once. The dialog's positive button calls mShare, which checks that the Facebook app
 * package is present. If it is, mShare opens the Facebook ShareDialog with a language-specific
 * image; otherwise it shows a toast. onStart recolors the two buttons once the dialog exists.
 */
package com.dravolix.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravolix.Extras.Singleton;
import com.dravolix.R;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ShareAppDialogFragment extends OurDialogFragment {

    /**
     * Preferences key whose true value stops checkAndShowDialog from ever showing the prompt
     * again.
     */
    public static final String KEY_NAME = "shareDialogShown";
    public static final String TAG = "ShareAppDialogFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final FragmentActivity activity = requireActivity();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

        builder.setIcon(R.drawable.icon_share_app);

        builder.setTitle(getString(R.string.shareAppDialogTitle));

        builder.setMessage(getString(R.string.shareAppDialogMessage));

        builder.setPositiveButton(getString(R.string.shareAppDialogShare),
                (dialog, which) -> {
                    // Sharing starts before dismiss(), while the fragment still has its activity
                    // and can host the Facebook dialog.
                    mShare(getActivity());
                    dismiss();
                });

        builder.setNegativeButton(getString(R.string.shareAppDialogCancel),
                (dialog, which) -> dismiss());

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Buttons only exist once the dialog has been shown, which super.onStart does, so colors
        // are set here rather than in onCreateDialog.
        final AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog != null) {
            Button buttonCancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonCancel.setTextColor(Color.DKGRAY);
            Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Change buttonPositive text color
            buttonPositive.setTextColor(ContextCompat.getColor(
                    requireActivity(), R.color.colorPrimary));
        }
    }

    public static void checkAndShowDialog(@NonNull AppCompatActivity activity) {

        SharedPreferences sharedPreferences = Singleton.INSTANCE.getSharedPreferences(activity);
        boolean permission = sharedPreferences.getBoolean(KEY_NAME, false);
        if (!permission) {
            int showAfterDay = activity.getResources().getInteger(R.integer.show_share_dialog_after_days);
            // The 60L operands make the product long, so large day counts don't overflow int; e.g.
            // 7 days gives 604,800,000 ms.
            long maxTimestampMillis = 24 * 60L * 60L * 1000L * showAfterDay;
            final long firstInstallTimestampMillis = Singleton.INSTANCE.getInstallationTime(activity);
            long afterMillis = firstInstallTimestampMillis + maxTimestampMillis;
            // Strictly later than install time plus the delay; until then nothing is written and
            // the check repeats on the next call.
            if (System.currentTimeMillis() > afterMillis) {
                // commit writes the flag synchronously before the dialog appears, so even
                // cancelling the prompt counts as it having been shown.
                Singleton.INSTANCE.getSharedPreferencesEditor(activity).putBoolean(KEY_NAME, true).commit();
                ShareAppDialogFragment shareAppDialogFragment = new ShareAppDialogFragment();
                shareAppDialogFragment.show(activity.getSupportFragmentManager(), TAG);
            }
        }
    }

    private void mShare(Context context) {
        // Without the Facebook app the user only gets a long toast and no share is attempted.
        if (mCheckFacebookInstalled(context)) {

            ShareDialog shareDialog = new ShareDialog(this);

            // Called just before userSelectedLanguage is read, so the image choice follows the
            // language setting at tap time.
            Singleton.INSTANCE.setUserSelectedLanguage(context);
            // Language 1 uses the Urdu share image
            int imageResId = (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU) ?
                    R.drawable.share_photo_ur : R.drawable.share_photo;

            // Decodes the whole drawable into a Bitmap, which SharePhoto carries to the share
            // dialog.
            Bitmap image = BitmapFactory.decodeResource(this.getResources(), imageResId);
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(image)
                    .build();

            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            shareDialog.show(content);
        } else {
            Toast.makeText(getActivity(), context.getString(R.string.shareFacebookNotExist), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports installed when the package lookup succeeds; a NameNotFoundException from the package
     * manager means the package is absent.
     */
    public boolean mCheckFacebookInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
