/*
 * Prompts for a search keyword, prefilled with the last one stored in preferences. On Search the
 * trimmed text is checked: empty input, or input shorter than MIN_CHARACTERS_TO_SEARCH that does
 * not parse to a nonzero integer, shows a toast; anything else opens SearchVirtuesActivity with
 * the keyword as an extra. The keyword is saved in both cases and the dialog closes.
 */
package com.dravolix.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravolix.Extras.Singleton;
import com.dravolix.R;
import com.dravolix.SearchVirtuesActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

public class SearchDialogFragment extends OurDialogFragment {

    public static final String TAG = "SearchDialogFragment";
    /**
     * Shorter inputs are still accepted when they parse to a nonzero number, so a number like "7"
     * can be searched.
     */
    private static final int MIN_CHARACTERS_TO_SEARCH = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();

        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
        builder.setIcon(R.drawable.icon_notification_dialog);
        builder.setTitle(getString(R.string.searchDialogTitle));

        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent because the dialog supplies the container when setView
        // attaches it.
        @SuppressLint("InflateParams") View searchDialogView = inflater.inflate(R.layout.search_dialog, null);
        EditText keyword = searchDialogView.findViewById(R.id.keyword);
        String lastSearchedKeyword = Singleton.INSTANCE.getSharedPreferences(activity).getString("lastSearchedKeyword", "");
        if (!lastSearchedKeyword.isEmpty()) {
            keyword.setText(lastSearchedKeyword);
            // Puts the cursor after the restored text.
            keyword.setSelection(keyword.getText().length());
        }
        builder.setView(searchDialogView);

        builder.setPositiveButton(getString(R.string.searchDialogSearch), (dialog, which) -> {
            String searchedKeyword = keyword.getText().toString().trim();

            int searchedNumberPosition = 0;
            try {
                // Non-numeric text throws and leaves 0; the exception is only logged.
                searchedNumberPosition = Integer.parseInt(searchedKeyword);
            } catch (Exception exception) {
                Log.v(TAG, "Exception", exception);
            }
            // Examples: "ab" is rejected (2 characters, not a number), "12" passes as a nonzero
            // number, "0" is rejected, "abc" passes on length.
            if (searchedKeyword.isEmpty() || (searchedKeyword.length() < MIN_CHARACTERS_TO_SEARCH && searchedNumberPosition == 0)) {
                String message = activity.getString(R.string.searchDialogMinCharacters,
                        Singleton.INSTANCE.changeNumberToForeignLanguage(MIN_CHARACTERS_TO_SEARCH, Singleton.INSTANCE.userSelectedLanguage));
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            } else {
                Intent i = new Intent(activity, SearchVirtuesActivity.class);
                Bundle extras = new Bundle();
                extras.putString("searchedKeyword", searchedKeyword);
                i.putExtras(extras);
                activity.startActivity(i);
            }
            // Saved even when rejected, so reopening the dialog shows what was typed.
            Singleton.INSTANCE.getSharedPreferencesEditor(activity).putString("lastSearchedKeyword", searchedKeyword).commit();
            dismiss();
        });

        builder.setNegativeButton(getString(R.string.searchDialogCancel), (dialog, which) -> {
            dismiss();
        });

        return builder.create();
    }


    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            //Keyword entry
            TextInputEditText textView = getDialog().findViewById(R.id.keyword);
            // Focus is requested here because the dialog has been shown by super.onStart.
            textView.requestFocus();

            //Cancel button
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY);

            //Search button
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
        }
    }
}
