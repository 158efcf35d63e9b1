/*
 * Lists the languages from a string array, where each row index is the language id stored in
 * preferences. When no language has been saved yet the dialog has no Cancel button and cannot be
 * dismissed, so a choice is forced; otherwise Cancel is offered and the saved language is
 * preselected. Picking a row saves it, dismisses the dialog and recreates the hosting activity.
 */
package com.dravolix.Fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravolix.Extras.Singleton;
import com.dravolix.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

//Used to select user languages
public class SelectLanguageDialogFragment extends OurDialogFragment {

    public static final String TAG = "SelectLanguageFragment";
    public static final String KEY_NAME = "userSelectedLanguage"; // 0: English, 1: Urdu, -1: undecided

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
        builder.setIcon(R.drawable.icon_language_dialog);
        builder.setTitle(getString(R.string.selectLanguageDialogTitle));

        // Loads the saved language into userSelectedLanguage if needed and applies its locale
        // before the checks below.
        Singleton.INSTANCE.setUserSelectedLanguage(activity);
        int checkedItemPosition;
        boolean cancelable;
        // -1 means no language has been saved.
        if (Singleton.INSTANCE.userSelectedLanguage == -1) {
            cancelable = false;
            checkedItemPosition = Singleton.INSTANCE.getUserMobileLanguage(activity);
        } else {
            cancelable = true;
            checkedItemPosition = Singleton.INSTANCE.userSelectedLanguage;
        }

        builder.setSingleChoiceItems(R.array.languagesList, checkedItemPosition, (dialog, which) -> {
            // which is the tapped row index, saved as the language id, so the array order must
            // match LANGUAGE_ENGLISH and LANGUAGE_URDU.
            Singleton.INSTANCE.saveUserSelectedLanguage(activity, which);

            dismiss();

            //Recreate parent activity
            activity.recreate();
        });

        if (cancelable) {
            builder.setNegativeButton(getString(R.string.searchDialogCancel), (dialog, which) -> {
                dismiss();
            });
            return builder.create();
        } else {
            AlertDialog dialog = builder.create();
            // DialogFragment applies its own cancelable flag to the dialog when it shows it.
            setCancelable(false);
            // The dialog is also made non-cancelable directly, and touches outside it are ignored.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            //Cancel button
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY);

            //Positive button
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
        }
    }
}
