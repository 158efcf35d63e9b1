/*
 * Tests the search dialog opened from the menu. A keyword of at least 3 characters, or a virtue
 * number, opens SearchVirtuesActivity with the matching rows. Short text and 0 leave the current
 * screen on top, and a search with no matches shows a message. A second search started from the
 * results reuses that screen, and the dialog comes back pre-filled.
 */
package com.dravolix;

import static com.dravolix.CategoriesTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Fragments.SearchDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Menu, Search; returns the keyword field as the dialog shows it, before typing. */
    private static String search(Device device, String keyword) {
        // Opens the dialog from whichever activity is on top, so the same helper works from
        // categories and from results.
        shadowOf(device.top()).clickMenuItem(R.id.search);
        device.runUntil(() -> device.dialog(SearchDialogFragment.TAG) != null);
        AlertDialog dialog = (AlertDialog) device.dialog(SearchDialogFragment.TAG).getDialog();
        EditText field = dialog.findViewById(R.id.keyword);
        // Read before setText, so the caller sees what the dialog pre-filled, for example the
        // previous search's keyword.
        String shown = field.getText().toString();
        field.setText(keyword);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.runFor(200);
        return shown;
    }

    @Test
    public void searchFindsTextOrNumberAndRemembersTheKeyword() {
        Device device = new Device();
        device.home(0);
        search(device, "MUFADDAL");
        Activity results = device.top();
        assertTrue(results instanceof SearchVirtuesActivity);
        assertEquals("Search results", ((SearchVirtuesActivity) results).getSupportActionBar().getTitle().toString());
        RecyclerView list = results.findViewById(R.id.virtues_recycler_view);
        // The text keyword matches two virtues, listed in this order.
        assertEquals(List.of("Virtue 52", "Virtue 593"), titles(list));

        // The dialog opened from the results comes back holding the previous keyword; a number
        // searches by virtue number and gives that single virtue.
        assertEquals("MUFADDAL", search(device, "52"));
        // Same activity instance: the new search refreshes the open results rather than opening
        // another screen.
        assertTrue(device.top() == results);
        assertEquals(List.of("Virtue 52"), titles(list));
    }

    @Test
    public void shortInputIsRefusedAndNoMatchSaysSo() {
        Device device = new Device();
        CategoriesActivity categories = device.home(0);
        // "ab" has 2 characters, below the minimum of 3, so no results screen opens and a toast
        // explains why.
        search(device, "ab");
        assertTrue(device.top() == categories);
        assertEquals("Please type at least 3 characters, or a virtue number", ShadowToast.getTextOfLatestToast());
        // A number alone does not always pass: 0 also leaves categories on top.
        search(device, "0");
        assertTrue(device.top() == categories);

        // A valid keyword without matches still opens a screen, whose no_virtues text shows the
        // noVirtueNoSearchResults string.
        search(device, "no such words");
        TextView none = device.top().findViewById(R.id.no_virtues);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(categories.getString(R.string.noVirtueNoSearchResults), none.getText().toString());
    }
}
