/*
 * Exercises a category's virtue list. Bookmarking a row marks the stored VirtueObject, swaps the
 * row's buttons and offers sharing through both a snackbar and a share button. My bookmarks lists
 * the bookmarked virtues and follows their removal on the open screen. Choosing the second
 * language switches the layout to right-to-left, with Urdu quotes and Arabic-Indic digits. Each
 * test reaches the list through openCategory, and intents that leave the app are read from
 * device.outside in the order they were sent.
 */
package com.dravolix;

import static com.dravolix.CategoriesTest.row;
import static com.dravolix.CategoriesTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Fragments.SelectLanguageDialogFragment;
import com.dravolix.Objects.VirtueObject;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VirtuesTest {

    /**
     * Clicks the container of the categories row at that position, waits for VirtuesActivity and
     * returns its list; position 0 is the first category as shown.
     */
    private static RecyclerView openCategory(Device device, int position) {
        row(device.top().findViewById(R.id.categories_recycler_view), position).findViewById(R.id.container).performClick();
        device.runUntil(() -> device.top() instanceof VirtuesActivity);
        return device.top().findViewById(R.id.virtues_recycler_view);
    }

    @Test
    public void bookmarkingStoresItSwitchesTheRowAndOffersSharing() {
        Device device = new Device();
        device.home(0);
        RecyclerView rows = openCategory(device, 0);
        row(rows, 0).findViewById(R.id.bookmark_button).performClick();
        // Gives the click's store write and the row's redraw time to finish before both are
        // checked.
        device.runFor(200);

        // A Realm instance of its own reads the stored object; virtue 50 is the first row of the
        // first category, matching the "Virtue 50 bookmarked" snackbar below.
        Realm realm = Realm.getDefaultInstance();
        assertTrue(realm.where(VirtueObject.class).equalTo("mHadeesNumber", 50).findFirst().isBookmarked());
        realm.close();
        View item = row(rows, 0);
        // Once bookmarked, the add button is hidden and the remove and share buttons appear in its
        // place.
        assertEquals(View.GONE, item.findViewById(R.id.bookmark_button).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.bookmark_remove_button).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.share_button).getVisibility());

        // The snackbar lives in the activity's window, so it is found from the decor view by
        // Material's ids.
        View screen = device.top().getWindow().getDecorView();
        assertEquals("Virtue 50 bookmarked",
                ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The snackbar action opens sharing; its chooser is the first intent recorded as leaving
        // the app.
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        device.runFor(100);
        Intent chooser = device.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("A virtue to share", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text opens with the subject, a blank line and the quote, and closes with the
        // app's download line.
        assertTrue(text, text.startsWith("A virtue to share\n\nThe Prophet (s) said: O Ali, you are part of me"));
        assertTrue(text, text.endsWith("Shared from the Virtues app: https://app-support.example/download"));

        // The row's own share button sends a second chooser, recorded after the first.
        row(rows, 0).findViewById(R.id.share_button).performClick();
        device.runFor(100);
        assertEquals(Intent.ACTION_CHOOSER, device.outside.get(1).getAction());
    }

    @Test
    public void myBookmarksListsThemAndFollowsRemovals() {
        Device device = new Device();
        device.home(0);
        RecyclerView rows = openCategory(device, 0);
        row(rows, 0).findViewById(R.id.bookmark_button).performClick();
        // Row 1 holds virtue 52, so neighbouring rows need not carry consecutive numbers.
        row(rows, 1).findViewById(R.id.bookmark_button).performClick();
        shadowOf(device.top()).clickMenuItem(R.id.my_bookmars);
        device.runUntil(() -> device.top() instanceof MyBookmarksActivity);

        MyBookmarksActivity bookmarks = (MyBookmarksActivity) device.top();
        assertEquals("My bookmarks", bookmarks.getSupportActionBar().getTitle().toString());
        RecyclerView list = bookmarks.findViewById(R.id.virtues_recycler_view);
        // Both bookmarks appear, in the order 50 then 52.
        assertEquals(List.of("Virtue 50", "Virtue 52"), titles(list));

        // Removing a bookmark from this screen drops its row from the open list without reopening
        // the screen.
        row(list, 0).findViewById(R.id.bookmark_remove_button).performClick();
        device.runFor(200);
        assertEquals(List.of("Virtue 52"), titles(list));
        row(list, 0).findViewById(R.id.bookmark_remove_button).performClick();
        device.runFor(200);
        // After the last removal the list is empty and no_virtues shows the noVirtuesBookmarked
        // string.
        TextView none = bookmarks.findViewById(R.id.no_virtues);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(bookmarks.getString(R.string.noVirtuesBookmarked), none.getText().toString());
    }

    @Test
    public void changingToUrduShowsUrduQuotesAndArabicIndicDigits() {
        Device device = new Device();
        device.home(0);
        shadowOf(device.top()).clickMenuItem(R.id.change_language);
        device.runUntil(() -> device.dialog(SelectLanguageDialogFragment.TAG) != null);
        ListView languages = ((AlertDialog) device.dialog(SelectLanguageDialogFragment.TAG).getDialog()).getListView();
        // Item 1 is the second entry of the language list; performItemClick takes its view, its
        // position and its id.
        languages.performItemClick(languages.getChildAt(1), 1, 1);
        device.runFor(200);
        RecyclerView rows = openCategory(device, 1);
        // The right-to-left layout on the newly opened screen shows the language change reaches
        // activities opened afterwards.
        assertEquals(View.LAYOUT_DIRECTION_RTL, device.top().getWindow().getDecorView().getLayoutDirection());
        assertEquals("Virtue ٥٠٠", ((TextView) row(rows, 0).findViewById(R.id.title)).getText().toString());
        // Row 4 may be off screen at first, so the list is scrolled and given time to bind it
        // before it is read.
        rows.scrollToPosition(4);
        device.runFor(100);
        assertEquals("Virtue ٨٢٩", ((TextView) row(rows, 4).findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) row(rows, 4).findViewById(R.id.quote)).getText().toString().startsWith("جابر بن عبداللہ انصاری"));
    }
}
