/*
 * Checks that an older Realm store is brought up to schema version 8 by running only the steps
 * after its stored version. olderInstall writes a store at a given version whose texts are all
 * "old", and marks the data as added so the app skips seeding and only migrates. Each test then
 * opens the app through Device and reads the rows back, telling which steps rewrote which fields.
 * The Urdu texts are read by setting Singleton.userSelectedLanguage to 1 and resetting it to 0
 * after.
 */
package com.dravolix;

import static com.dravolix.CategoriesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Extras.Singleton;
import com.dravolix.Objects.CategoryObject;
import com.dravolix.Objects.VirtueObject;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** What an older install left: a store at that schema version, every text "old". */
    private void olderInstall(long version, int... hadeesNumbers) {
        // The store is created before the app starts, with only a schema version set, so the app
        // must open and migrate it.
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(version).build());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (int id : new int[]{104, 110, 120}) {
                CategoryObject category = new CategoryObject();
                category.setId(id);
                category.setTitle("old");
                // Orders 1, 2 and 3 follow the ids 104, 110 and 120.
                category.setOrder(id - 103);
                r.copyToRealm(category);
            }
            for (int number : hadeesNumbers) {
                VirtueObject virtue = new VirtueObject();
                virtue.setHadeesNumber(number);
                // Every virtue sits in category 104; each rewritten text is therefore checked by
                // number, not by category.
                virtue.setCategoryId(104);
                virtue.setQuote("old");
                virtue.setReference("old");
                // Slot 1 holds the foreign-language text, read back below with
                // userSelectedLanguage set to 1.
                virtue.setQuoteInForeignLanguage(1, "old");
                r.copyToRealm(virtue);
            }
        });
        realm.close();
        // dataAdded is true, so the launch migrates the store but does not seed it.
        Singleton.INSTANCE.getSharedPreferencesEditor(app).putBoolean("dataAdded", true).commit();
    }

    private static VirtueObject virtue(Realm realm, int number) {
        // findFirst gives null when no virtue has that number, so a missing row fails as a
        // NullPointerException.
        return realm.where(VirtueObject.class).equalTo("mHadeesNumber", number).findFirst();
    }

    @Test
    public void aVersionOneStoreIsUpgradedToVersionEightOnce() {
        Device device = new Device();
        olderInstall(1, 604, 593, 591, 50, 836, 268, 829, 949, 674, 728, 500, 180, 286, 310, 484, 52, 221, 980);
        CategoriesActivity categories = device.home(0);
        RecyclerView list = categories.findViewById(R.id.categories_recycler_view);
        // The title of category 110, at position 1, was rewritten by a step up to version 8.
        assertEquals("\"I And Ali Are Like Fathers of The Community.\"",
                ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());

        Realm realm = Realm.getDefaultInstance();
        assertTrue(virtue(realm, 604).getQuote().startsWith("Ibn Abbas reports that the Prophet (s) said: Ali is with the truth"));
        assertTrue(virtue(realm, 50).getQuote().startsWith("The Prophet (s) said: O Ali, you are part of me"));
        assertTrue(virtue(realm, 949).getQuote().startsWith("Salman the Persian narrates that he heard"));
        assertEquals("Bihar al-Anwar, vol. 41, p. 138", virtue(realm, 221).getReference());
        // For 221 a step replaced the reference and left the quote as stored.
        assertEquals("old", virtue(realm, 221).getQuote());
        // With 1 the getters return the Urdu texts.
        Singleton.INSTANCE.userSelectedLanguage = 1;
        assertTrue(virtue(realm, 836).getQuote().endsWith("مستجاب کرے گا۔"));
        assertTrue(virtue(realm, 829).getQuote().startsWith("جابر بن عبداللہ انصاری"));
        assertEquals("'میں اور علی اس امت کے دو باپ ہیں'",
                realm.where(CategoryObject.class).equalTo("mId", 110).findFirst().getTitle());
        Singleton.INSTANCE.userSelectedLanguage = 0;
        // Changed after migrating; if any step ran again on the next start, this text would be
        // overwritten.
        realm.executeTransaction(r -> virtue(r, 949).setQuote("changed after the upgrade"));
        realm.close();
        device.quit();

        // The store now records version 8: the next start runs no migration step.
        Device restarted = new Device();
        restarted.home(0);
        realm = Realm.getDefaultInstance();
        assertEquals("changed after the upgrade", virtue(realm, 949).getQuote());
        realm.close();
    }

    /**
     * From version 6 only the later steps run: 949, 674 and 980 are rewritten, while changes made
     * by earlier steps, the title of category 104 and the Urdu quote of 836, stay "old".
     */
    @Test
    public void onlyTheStepsAfterTheStoredVersionRun() {
        Device device = new Device();
        olderInstall(6, 836, 949, 674, 728, 500, 180, 286, 310, 484, 52, 829, 221, 980);
        device.home(0);
        Realm realm = Realm.getDefaultInstance();
        assertTrue(virtue(realm, 949).getQuote().startsWith("Salman the Persian narrates that he heard"));
        assertTrue(virtue(realm, 674).getQuote().startsWith("Muhammad ibn Sad al-Ansari"));
        assertEquals("Tafseer al-Ayyashi, vol. 1, p. 317; Tafseere Noor al-Saqalain vol.1, p. 627", virtue(realm, 980).getReference());
        assertEquals("old", realm.where(CategoryObject.class).equalTo("mId", 104).findFirst().getTitle());
        Singleton.INSTANCE.userSelectedLanguage = 1;
        assertEquals("old", virtue(realm, 836).getQuote());
        Singleton.INSTANCE.userSelectedLanguage = 0;
        realm.close();
    }
}
