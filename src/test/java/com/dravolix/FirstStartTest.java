/*
 * Covers a first start: seeding the Realm store once, the error path when seeding cannot finish,
 * and the required language choice that sets the splash logo and layout direction. Each test runs
 * the app through Device from launch and checks what the store, preferences and screens hold
 * afterwards.
 */
package com.dravolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Extras.Singleton;
import com.dravolix.Fragments.SelectLanguageDialogFragment;
import com.dravolix.Objects.CategoryObject;
import com.dravolix.Objects.VirtueObject;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void launcherSeedsOnceAndOpensTheCategories() {
        Device device = new Device();
        // home opens the categories; on an empty store the app seeds it first and records
        // dataAdded.
        CategoriesActivity categories = device.home(0);
        RecyclerView list = categories.findViewById(R.id.categories_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Singleton.INSTANCE.getSharedPreferences(categories).getBoolean("dataAdded", false));
        // Files under the app's data directory stay; only the Singleton and open stores are reset
        // by the next Device.
        device.quit();

        // A new process over the same files: the store is read back and not seeded again.
        Device restarted = new Device();
        CategoriesActivity again = restarted.home(0);
        // Gives any error or seeding dialog time to show before checking that none did.
        restarted.runFor(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        list = again.findViewById(R.id.categories_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        Realm realm = Realm.getDefaultInstance();
        // The store still holds the 14 virtues written by the one seeding run.
        assertEquals(14, realm.where(VirtueObject.class).findAll().size());
        realm.close();
    }

    @Test
    public void aFailedSeedingShowsTheErrorAndStoresNothing() {
        Device device = new Device();
        // Sets up Realm first so this test's default instance is the one the app will open.
        Singleton.INSTANCE.setupRealm(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        CategoryObject taken = new CategoryObject();
        taken.setId(110);
        // A category with id 110 already exists, so the app's own seeding cannot complete.
        realm.executeTransaction(r -> r.copyToRealm(taken));

        // Launched without home, so no language is saved and the splash path runs as on a first
        // start.
        device.launch();
        device.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("The virtues could not be added"));
        // Seeding is all or nothing: only the pre-stored category remains, no virtue is written
        // and dataAdded stays false.
        assertEquals(1, realm.where(CategoryObject.class).findAll().size());
        assertEquals(0, realm.where(VirtueObject.class).findAll().size());
        assertFalse(Singleton.INSTANCE.getSharedPreferences(device.top()).getBoolean("dataAdded", false));
        realm.close();
    }

    @Test
    public void undecidedLanguageMustBeChosenAndUrduTurnsTheAppRightToLeft() {
        Device device = new Device();
        device.launch();
        device.runUntil(() -> device.dialog(SelectLanguageDialogFragment.TAG) != null);
        // Back does not dismiss the language dialog; a choice is required.
        device.dialog(SelectLanguageDialogFragment.TAG).getDialog().onBackPressed();
        device.runFor(200);
        assertNotNull(device.dialog(SelectLanguageDialogFragment.TAG));
        ListView languages = ((androidx.appcompat.app.AlertDialog) device.dialog(SelectLanguageDialogFragment.TAG).getDialog()).getListView();
        // Item 1 of the list picks Urdu, which the splash applies at once: Urdu logo and
        // right-to-left layout.
        languages.performItemClick(languages.getChildAt(1), 1, 1);
        device.runFor(200);
        FirstActivity splash = (FirstActivity) device.top();
        assertEquals(R.drawable.logo_ur, shadowOf(((ImageView) splash.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.getWindow().getDecorView().getLayoutDirection());

        // After the choice the splash moves on to the categories without further input.
        device.runUntil(() -> device.top() instanceof CategoriesActivity);
        CategoriesActivity categories = (CategoriesActivity) device.top();
        assertEquals(View.LAYOUT_DIRECTION_RTL, categories.getWindow().getDecorView().getLayoutDirection());
        RecyclerView list = categories.findViewById(R.id.categories_recycler_view);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        // The first category's title comes back in Urdu.
        assertEquals("'میں آپ کے درمیان دو جانشین چھوڑے جا رہا ہوں خدا کی کتاب اور علی'", first.getText().toString());
    }
}
