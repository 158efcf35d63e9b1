/*
 * Drives the categories and virtues screens through Device on a simulated phone and, in two tests,
 * a sw600dp tablet. Each test starts a fresh Device, seeds state through Singleton, Realm or
 * shared preferences, and opens the categories with home or launch. It then clicks rows or menu
 * items and pumps the main Looper with runUntil or runFor before checking what is shown. Rows are
 * read by adapter position through row and titles, so only rows that are laid out can be read.
 */
package com.dravolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Extras.CategoryColors;
import com.dravolix.Extras.Singleton;
import com.dravolix.Objects.CategoryColorObject;
import com.dravolix.Objects.VirtueObject;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not bound, so this
     * throws NullPointerException for an off-screen row; scroll to it and run the Looper first.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The hadees numbers a virtues list shows, read off its rows' titles ("Virtue 50"). */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Goes over every adapter item, so the whole list must be laid out at once; a list longer
        // than the screen would reach an unbound row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * The seeded store holds three categories, expected in the order 104, 110, 120; the last-read
     * mark is written before launch, so it must be read from storage when the list is built.
     */
    @Test
    public void categoriesAreOrderedColouredByIdAndMarkTheLastRead() {
        Device device = new Device();
        Singleton.INSTANCE.setLastReadObject(RuntimeEnvironment.getApplication(), 2, 110);
        CategoriesActivity categories = device.home(0);
        RecyclerView list = categories.findViewById(R.id.categories_recycler_view);
        CategoryColors colors = new CategoryColors(categories);
        // ids[i] is the category expected at adapter position i.
        int[] ids = {104, 110, 120};
        for (int i = 0; i < ids.length; i++) {
            View item = row(list, i);
            CategoryColorObject color = colors.getColor(ids[i]);
            // The background takes the CategoryColors entry for that category's id, and the title
            // colour follows the same entry's isDark flag.
            assertEquals(color.colorCode, ((ColorDrawable) item.findViewById(R.id.container).getBackground()).getColor());
            assertEquals(color.isDark ? colors.getCategoryDarkTextColor() : colors.getCategoryLightTextColor(),
                    ((TextView) item.findViewById(R.id.title)).getCurrentTextColor());
            // Only the row of category 110 shows the mark; the others use GONE, not INVISIBLE.
            assertEquals(ids[i] == 110 ? View.VISIBLE : View.GONE, item.findViewById(R.id.last_read_virtue_icon).getVisibility());
        }
        // Position 2 holds category 120.
        assertEquals("Merits of Fasting on The Day of Eid al-Ghadir", ((TextView) row(list, 2).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void tappingACategoryOpensItsVirtues() {
        Device device = new Device();
        CategoriesActivity categories = device.home(0);
        RecyclerView list = categories.findViewById(R.id.categories_recycler_view);
        // On a phone layout the click starts VirtuesActivity; runUntil hands the started intent to
        // Device.start.
        row(list, 2).findViewById(R.id.container).performClick();
        device.runUntil(() -> device.top() instanceof VirtuesActivity);

        VirtuesActivity virtues = (VirtuesActivity) device.top();
        // The action bar shows the tapped category's title.
        assertEquals("Merits of Fasting on The Day of Eid al-Ghadir", virtues.getSupportActionBar().getTitle().toString());
        RecyclerView rows = virtues.findViewById(R.id.virtues_recycler_view);
        // Category 120 holds exactly two virtues, 591 before 593.
        assertEquals(List.of("Virtue 591", "Virtue 593"), titles(rows));
        assertTrue(((TextView) row(rows, 1).findViewById(R.id.quote)).getText().toString().startsWith("Mufaddal reports"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void twoPaneShowsRandomVirtuesAndUpdatesInPlace() {
        Device device = new Device();
        // Every number up to the highest one is stored, so each random draw finds a virtue.
        Singleton.INSTANCE.setupRealm(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Adds numbers 1 to 948 under category 1, leaving out the numbers the app's own
            // seeding supplies, so each number is stored once.
            for (int number = 1; number < 949; number++) {
                if (number != 50 && number != 52 && number != 180 && number != 286 && number != 310 && number != 484
                        && number != 500 && number != 591 && number != 593 && number != 604 && number != 674
                        && number != 728 && number != 829) {
                    VirtueObject virtue = new VirtueObject();
                    virtue.setHadeesNumber(number);
                    // Category 1 is not one of the three shown categories, so these rows feed the
                    // random draw without changing any category's list; category 120 still yields
                    // only 591 and 593 below.
                    virtue.setCategoryId(1);
                    r.copyToRealm(virtue);
                }
            }
        });
        // Closed before launch so the test keeps no Realm instance open while the app runs.
        realm.close();

        CategoriesActivity categories = device.home(0);
        // Lets the random list load before it is counted.
        device.runFor(300);
        RecyclerView rows = categories.findViewById(R.id.virtues_recycler_view);
        int random = rows.getAdapter().getItemCount();
        // The tablet's start page shows between 1 and 10 random virtues.
        assertTrue(random + " random virtues", random >= 1 && random <= 10);

        RecyclerView list = categories.findViewById(R.id.categories_recycler_view);
        row(list, 2).findViewById(R.id.container).performClick();
        device.runFor(300);
        // In two-pane mode a tap starts no activity: the categories screen stays on top and
        // refills its own virtues list.
        assertTrue(device.top() == categories);
        assertEquals(List.of("Virtue 591", "Virtue 593"), titles(rows));
        assertEquals("Merits of Fasting on The Day of Eid al-Ghadir", categories.getSupportActionBar().getTitle().toString());
    }

    /**
     * With dataAdded already true the app skips seeding, so the store stays empty and the two-pane
     * list has no rows.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void twoPaneWithNoVirtuesStoredShowsAnEmptyList() {
        Device device = new Device();
        Singleton.INSTANCE.getSharedPreferencesEditor(RuntimeEnvironment.getApplication()).putBoolean("dataAdded", true).commit();
        CategoriesActivity categories = device.home(0);
        assertEquals(0, ((RecyclerView) categories.findViewById(R.id.virtues_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileGoingBackToTheLastReadOpensNothing() {
        Device device = new Device();
        Singleton.INSTANCE.setLastReadObject(RuntimeEnvironment.getApplication(), 2, 110);
        CategoriesActivity categories = device.home(0);
        shadowOf(categories).clickMenuItem(R.id.last_read_virtue);
        // A condition that is true at once still runs one round: 100 ms of Looper time, forwarding
        // started intents, then another 100 ms.
        device.runUntil(() -> true);
        // The scroll to the category has stopped; its category opens 500 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Quitting here, before the delayed open fires, must leave nothing on screen once its time
        // has passed.
        device.quit();
        device.runFor(1000);
        assertEquals(null, device.top());
    }

    @Test
    public void lastReadMarkIsStoredClearedAndLeadsBackToTheVirtue() {
        Device device = new Device();
        CategoriesActivity categories = device.home(0);
        shadowOf(categories).clickMenuItem(R.id.last_read_virtue);
        // With no last read stored, the menu item only shows this toast.
        assertEquals(categories.getString(R.string.lastReadVirtueNone), ShadowToast.getTextOfLatestToast());

        RecyclerView list = categories.findViewById(R.id.categories_recycler_view);
        // Position 1 is category 110.
        row(list, 1).findViewById(R.id.container).performClick();
        device.runUntil(() -> device.top() instanceof VirtuesActivity);
        VirtuesActivity virtues = (VirtuesActivity) device.top();
        RecyclerView rows = virtues.findViewById(R.id.virtues_recycler_view);
        // Position 3 is not bound when the list first shows, so it is scrolled into view before
        // row is used.
        assertEquals(null, rows.findViewHolderForAdapterPosition(3));
        rows.scrollToPosition(3);
        device.runFor(100);

        // The first tap stores category 110 at position 3 and switches the button to the "on"
        // drawable.
        row(rows, 3).findViewById(R.id.last_read_virtue_button).performClick();
        device.runFor(200);
        assertEquals(110, Singleton.INSTANCE.getLastReadObject(virtues).getCategoryId());
        assertEquals(3, Singleton.INSTANCE.getLastReadObject(virtues).getHadeesPositionInCategory());
        assertEquals(R.drawable.icon_last_read_virtue_on,
                shadowOf(((android.widget.ImageView) row(rows, 3).findViewById(R.id.last_read_virtue_button)).getDrawable()).getCreatedFromResId());

        // A second tap on the marked virtue clears it; the stored category id then reads 0.
        row(rows, 3).findViewById(R.id.last_read_virtue_button).performClick();
        device.runFor(200);
        assertEquals(0, Singleton.INSTANCE.getLastReadObject(virtues).getCategoryId());

        // A quick second tap, before the list is laid out again, finds no row and changes nothing.
        View lastRead = row(rows, 3).findViewById(R.id.last_read_virtue_button);
        // The first of these two taps marks the virtue again, so the category row shows the mark
        // below.
        lastRead.performClick();
        lastRead.performClick();
        // From the virtues screen the menu item goes back to the existing categories screen, which
        // then opens the virtues again on its own.
        shadowOf(virtues).clickMenuItem(R.id.last_read_virtue);
        device.runUntil(() -> device.top() == categories);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.last_read_virtue_icon).getVisibility());
        device.runUntil(() -> device.top() instanceof VirtuesActivity);
        VirtuesActivity reopened = (VirtuesActivity) device.top();
        device.runFor(1000);
        // The reopened list has scrolled so that position 3 is bound.
        assertTrue(((RecyclerView) reopened.findViewById(R.id.virtues_recycler_view)).findViewHolderForAdapterPosition(3) != null);
        assertTrue(reopened.getIntent().getBooleanExtra("scrollToLastReadVirtue", false));
        assertEquals(110, reopened.getIntent().getIntExtra("categoryId", 0));
        // The categories screen was reused, not finished and replaced.
        assertFalse(categories.isFinishing());
    }
}
