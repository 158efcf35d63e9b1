/*
 * Upgrades an existing Realm database of category and virtue records to the latest schema version,
 * one version step at a time. Realm passes migrate the stored version and the target version. A
 * chain of if-blocks each matches one stored version, rewrites particular rows or adds fields,
 * then raises the local oldVersion so the next block matches too. A database at version 1
 * therefore runs every step in order, while one at version 6 runs only the last two. Rows are
 * found by CategoryObject.mId or VirtueObject.mHadeesNumber through string-based DynamicRealm
 * queries, and the version-4 step also calls PutData.sUpdateForeignData with the same realm.
 */
package com.dravolix.Core;

import android.util.Log;

import com.dravolix.AsyncTasks.PutData;
import com.dravolix.Extras.Singleton;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * As a RealmMigration its only entry point is migrate; it holds no fields, so each run depends
 * only on the realm and the two version numbers passed in.
 */
public class DatabaseMigration implements RealmMigration {

    /**
     * Works through the steps by mutating oldVersion: each block compares it to one value and
     * increments it at the end, so the following block sees the next version. newVersion is only
     * logged and never limits the chain, so the chain always ends at the version-8 step. An
     * oldVersion below 1 or above 7 matches no block and leaves the data untouched. Each lookup
     * expects its row to exist, since set is called directly on the result of findFirst.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();
        // Logging both numbers at verbose level shows which blocks will run; for example "Old
        // Version: 3, New: 8" means the steps for versions 4 through 8 apply in that order.
        Log.v("Migration", "Old Version: " + oldVersion + ", New: " + newVersion);

        // Migrate to version 2: corrected category titles and quotes
        if (oldVersion == 1) {
            // Rename category 104
            DynamicRealmObject category = realm.where("CategoryObject").equalTo("mId", 104).findFirst();
            // Class and field names here are plain strings checked only at runtime, so
            // "CategoryObject", "mId" and "mTitle" must match the model exactly. The
            // backslash-escaped quotes put literal double quotes inside the stored title.
            category.set("mTitle", "\"I am Leaving Behind me, Two Things...\"");

            // Rename category 110
            category = realm.where("CategoryObject").equalTo("mId", 110).findFirst();
            // The same category variable is reused for each lookup; findFirst returns the first
            // CategoryObject whose mId is 110, and only its mTitle changes.
            category.set("mTitle", "\"I And Ali Are Like Fathers of The Community.\"");

            // Rename Fasting
            category = realm.where("CategoryObject").equalTo("mId", 120).findFirst();
            // The row with mId 120 is matched the same way; the other fields of the row keep their
            // stored values.
            category.set("mTitle", "Merits of Fasting on The Day of Eid al-Ghadir");

            // Corrected quotes
            DynamicRealmObject virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 604).findFirst();
            // VirtueObject rows are matched by mHadeesNumber, not by an id field. The whole mQuote
            // value is replaced rather than edited, and the concatenated literals join into one
            // string at compile time.
            virtue.set("mQuote", "Ibn Abbas reports that the Prophet (s) said: Ali is with the truth and the truth is with Ali. " +
                    "After me, he is the Imam and successor. Whoever follows him would be victorious and saved. " +
                    "Whoever opposes him would be humiliated and fall into error. He is the one who would bathe me, " +
                    "shroud me and discharge my debts. He is the father of my two grandsons: al-Hasan and al-Husayn.");

            virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 593).findFirst();
            // Only the mQuote of record 593 changes; its other fields stay as stored.
            virtue.set("mQuote", "Mufaddal reports that Imam al-Sadiq (a.s) said " +
                    "Fasting on the day of Eid al-Ghadir expiates the sins of sixty years.");

            virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 591).findFirst();
            // The fragments of this long literal end in spaces, so the joined sentences stay
            // separated once concatenated into the single mQuote value for record 591.
            virtue.set("mQuote", "It is reported from Imam al-Sadiq (a.s) who " +
                    "quoted his ancestors who said " +
                    "that the Prophet (s) said: " +
                    "For my people, Ghadir is the best of all days of celebration. " +
                    "It is on that day that God commanded me to nominate my cousin Ali ibn Abi-Talib as the leader " +
                    "over my community in order to seek his guidance. " +
                    "It is on that day that God completed his guidance to man kind and " +
                    "bestowed His bounties and chose Islam as His favorite Path towards man's salvation. " +
                    "The Prophet (s) then added: " +
                    "Indeed, Ali is from me and I am from Ali. He was created from the same dust from which I was created. " +
                    "After me, he is the leader of my community. He will clarify whenever " +
                    "people dispute about my traditions. He is the commander of the People of Effulgent Faces. " +
                    "He is the best among all the testamentary trustees. He is the husband of the Lady of Paradise " +
                    "and the father of the truly guided Imams. " +
                    "O my people. " +
                    "If anyone loves I to would love him. " +
                    "If anyone has enmity towards Ali, I shall be his enemy. " +
                    "If anyone associates himself with Ali, I too would associate with such a person. " +
                    "If anyone forsakes Ali I too would ignore him. " +
                    "If anyone avoids Ali I too would avoid such a person. " +
                    "I shall be a friend of those who befriend Ali and the enemy of one who is an enemy of Ali.");

            // Moves the local version to 2 so the next block runs in this same call; without it a
            // version-1 database would stop after this step and skip every later change.
            oldVersion++;
        }

        // Migrate to version 3: one more corrected quote
        if(oldVersion==2){
            // This step changes a single row, record 50, found with the same mHadeesNumber query
            // as the earlier quotes.
            DynamicRealmObject virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 50).findFirst();
            virtue.set("mQuote", "The Prophet (s) said: O Ali, you are part of me and I am part of you. Your loyalist " +
                    "is loyalist to me, and whoever is loyalist to me is loyalist of Allah. Your enemy is enemy of me, " +
                    "and whoever is enemy of me is enemy of Allah. O Ali, I am at war against whoever wages war " +
                    "against you, and I am at peace with whomever is at peace with you. O Ali, you possess a treasure " +
                    "in Paradise and you are the two horned of this nation. O Ali, you are the distributor of Paradise " +
                    "and Hellfire: None shall be allowed Paradise except the one who has recognized you and you will " +
                    "have recognized him, and none shall be sent to Hellfire except the one who has rejected you and " +
                    "you will have rejected him. O Ali, you as well as the Imams from your descendants shall be on the " +
                    "heights on the Resurrection Day; you will recognize the guilty by their marks and the true believers " +
                    "by their signs. O Ali, were it not for you, the true believers would not be recognized after my departure.");

            // Advances to 3 so the schema step below runs next.
            oldVersion++;
        }

        // Migrate to version 4: Add Urdu fields
        if (oldVersion == 3) {
            // Add an Urdu title to CategoryObject
            RealmObjectSchema categorySchema = schema.get("CategoryObject");
            // addField puts a new String column on every CategoryObject row; existing rows hold
            // null there until a value is written.
            categorySchema.addField("mTitleInUrdu", String.class);

            // schema.get looks the class up by its stored name; the VirtueObject schema receives
            // two new columns in this step.
            RealmObjectSchema virtueSchema = schema.get("VirtueObject");
            virtueSchema.addField("mQuoteInUrdu", String.class);
            // All three columns are added before anything below writes to them. This order matters
            // because the version-5 step sets mQuoteInUrdu, and a set on a field the schema lacks
            // fails.
            virtueSchema.addField("mReferenceInUrdu", String.class);

            // Add Urdu values
            PutData.sUpdateForeignData(Singleton.INSTANCE.LANGUAGE_URDU, realm);

            // PutData.sUpdateForeignData above gets the same DynamicRealm after the new columns
            // exist, so any writes it makes land in fields that are already present. The version
            // then moves to 4.
            oldVersion++;
        }

        // Migrate to version 5: Urdu Quotes
        if (oldVersion == 4) {
            // 836
            DynamicRealmObject virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 836).findFirst();
            // The Urdu text is written as Unicode escape sequences; Java turns each sequence into
            // its character, so the column stores the script itself, not the escape text. Only the
            // mQuoteInUrdu column of record 836 is set.
            virtue.set("mQuoteInUrdu", "\u0627\u0628\u0646 \u0639\u0645\u0631 \u06a9\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba \u06a9\u06c1 \u0631\u0633\u0648\u0644\u0650 \u062e\u062f\u0627 \ufdfa \u0646\u06d2 \u0641\u0631\u0645\u0627\u06cc\u0627: \u062c\u0627\u0646 \u0644\u06cc\u06ba ! \u062c\u0648 \u0628\u06be\u06cc \u0639\u0644\u06cc \u0611 \u06a9\u0648 \u062f\u0648\u0633\u062a \u0631\u06a9\u06be\u06d2 \u06af\u0627 \u062a\u0648 \u062e\u062f\u0627\u0648\u0646\u062f \u0627\u0633 \u06a9\u06d2 \u0631\u0648\u0632\u06d2 \u060c \u0646\u0645\u0627\u0632 \u0627\u0648\u0631 \u0642\u06cc\u0627\u0645 \u06a9\u0648 \u0642\u0628\u0648\u0644 \u06a9\u0631\u06d2 \u06af\u0627 \u0627\u0648\u0631 \u0627\u0633 \u06a9\u06cc \u062f\u0639\u0627\u0624\u06ba \u06a9\u0648 \u0645\u0633\u062a\u062c\u0627\u062a \u06a9\u0631\u06d2 \u06af\u0627\u06d4");

            // 268
            virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 268).findFirst();
            // Record 268 gets its Urdu quote the same way; its English mQuote is left unchanged.
            virtue.set("mQuoteInUrdu","\u0627\u0628\u0648\u06c1\u0631\u06cc\u0631\u06c1 \u0633\u06d2 \u0646\u0642\u0644 \u06c1\u0648\u0627 \u06c1\u06d2 \u06a9\u06c1 \u0631\u0633\u0648\u0644\u0650 \u062e\u062f\u0627 \ufdfa \u0646\u06d2 \u0641\u0631\u0645\u0627\u06cc\u0627: \u062c\u0628\u0631\u0626\u06cc\u0644 \u0611 \u0645\u06cc\u0631\u06d2 \u067e\u0627\u0633 \u0622\u0626\u06d2 \u0627\u0648\u0631 \u06a9\u06c1\u0627: \u06cc\u0627\u0645\u062d\u0645\u062f \ufdfa! \u0622\u06cc\u0627 \u0645\u06cc\u06ba \u062a\u0645 \u06a9\u0648 \u062e\u0648\u0634\u062e\u0628\u0631\u06cc \u0633\u0646\u0627\u0624\u06ba \u06a9\u06c1 \u062a\u0645 \u06a9\u0633 \u0686\u06cc\u0632 \u06a9\u06d2 \u062a\u0648\u0633\u0651\u0644 \u0633\u06d2 \u067e\u064f\u0644 \u0635\u0631\u0627\u0637 \u0639\u0628\u0648\u0631 \u06a9\u0631\u0648 \u06af\u06d2\u061f \u067e\u06cc\u063a\u0645\u0628\u0631 \ufdfa \u0646\u06d2 \u0641\u0631\u0645\u0627\u06cc\u0627: \u0645\u06cc\u06ba \u0646\u06d2 \u06a9\u06c1\u0627 \u062c\u06cc \u06c1\u0627\u06ba\u06d4 \u062c\u0628\u0631\u0626\u06cc\u0644 \u0646\u06d2 \u06a9\u06c1\u0627: \u062e\u062f\u0627 \u06a9\u06d2 \u0646\u0648\u0631 \u06a9\u06d2 \u062a\u0648\u0633\u0651\u0644 \u0633\u06d2 \u06af\u0632\u0631\u0648 \u06af\u06d2 \u0627\u0648\u0631 \u0639\u0644\u06cc \u0611 \u062a\u0645\u06c1\u0627\u0631\u06d2 \u0646\u0648\u0631 \u06a9\u06d2 \u062a\u0648\u0633\u0651\u0644 \u0633\u06d2 \u06af\u0630\u0631\u06cc\u06ba \u06af\u06d2 \u06a9\u06cc\u0648\u0646\u06a9\u06c1 \u062a\u0645\u06c1\u0627\u0631\u0627 \u0646\u0648\u0631 \u062e\u062f\u0627 \u06a9\u0627 \u0646\u0648\u0631 \u06c1\u06d2 \u0627\u0648\u0631 \u062a\u0645\u06c1\u0627\u0631\u06cc \u0627\u0645\u062a \u0639\u0644\u06cc \u0611 \u06a9\u06d2 \u0646\u0648\u0631 \u06a9\u06d2 \u062a\u0648\u0633\u0651\u0644 \u0633\u06d2 \u0639\u0628\u0648\u0631 \u06a9\u0631\u06d2 \u06af\u06cc \u06a9\u06cc\u0648\u0646\u06a9\u06c1 \u0639\u0644\u06cc \u0611 \u06a9\u0627 \u0646\u0648\u0631 \u062a\u0645\u06c1\u0627\u0631\u0627 \u0646\u0648\u0631 \u06c1\u06d2 \u0627\u0648\u0631 \u062c\u0633 \u06a9\u06d2 \u067e\u0627\u0633 \u0639\u0644\u06cc \u06a9\u0627 \u0646\u0648\u0631 \u0646\u06c1\u06cc\u06ba \u06c1\u0648\u06af\u0627 \u0648\u06c1 \u0628\u06cc\u0634\u06a9 \u0627\u0646\u062f\u06be\u06cc\u0631\u06d2 \u0645\u06cc\u06ba \u0628\u06be\u0679\u06a9\u06d2 \u06af\u06d2\u06d4");

            // 829
            virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 829).findFirst();
            // Record 829 gets its Urdu quote here and its English mQuote later in the version-7
            // step; the two writes touch different fields of the same row, so neither overwrites
            // the other.
            virtue.set("mQuoteInUrdu", "\u062c\u0627\u0628\u0631 \u0628\u0646 \u0639\u0628\u062f\u0627\u0644\u0644\u06c1 \u0627\u0646\u0635\u0627\u0631\u06cc \u06a9\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba \u06a9\u06c1 \u0627\u06cc\u06a9 \u062f\u0646 \u0645\u06cc\u06ba \u0631\u0633\u0648\u0644\u0650 \u062e\u062f\u0627 \ufdfa \u06a9\u06cc \u062e\u062f\u0645\u062a \u0645\u06cc\u06ba \u062a\u06be\u0627 \u067e\u06cc\u063a\u0645\u0628\u0631\ufdfa \u0646\u06d2 \u0639\u0644\u06cc \u0611 \u06a9\u06cc \u0637\u0631\u0641 \u0646\u06af\u0627\u06c1 \u06a9\u06cc \u0627\u0648\u0631 \u0641\u0631\u0645\u0627\u06cc\u0627: \u0627\u06d2 \u0627\u0628\u0648\u0627\u0644\u062d\u0633\u0646 \u0611 ! \u0622\u06cc\u0627 \u0645\u06cc\u06ba \u062a\u0645\u06c1\u06cc\u06ba \u0628\u0634\u0627\u0631\u062a \u0646\u06c1 \u062f\u0648\u06ba\u061f \u0639\u0631\u0636 \u06a9\u06cc: \u06a9\u06cc\u0648\u06ba \u0646\u06c1\u06cc\u06ba\u060c \u0627\u06d2 \ufdf2 \u06a9\u06d2 \u0631\u0633\u0648\u0644 \ufdfa \u060c \u067e\u06cc\u063a\u0645\u0628\u0631\ufdfa \u0646\u06d2 \u0641\u0631\u0645\u0627\u06cc\u0627: \u062c\u0628\u0631\u0626\u06cc\u0644 \u0611 \u0646\u06d2 \u0645\u062c\u06be\u06d2 \u062e\u062f\u0627 \u06a9\u06cc \u0637\u0631\u0641 \u0633\u06d2 \u062e\u0628\u0631\u062f\u06cc \u06c1\u06d2 \u06a9\u06c1 \u062e\u062f\u0627\u0648\u0646\u062f \u0646\u06d2 \u062a\u0645\u06c1\u0627\u0631\u06d2 \u0634\u06cc\u0639\u0648\u06ba \u0627\u0648\u0631 \u062f\u0648\u0633\u062a\u0648\u06ba \u06a9\u0648 \u0633\u0627\u062a\u06be \u062e\u0635\u0644\u062a\u06cc\u06ba \u0639\u0637\u0627 \u06a9\u06cc \u06c1\u06cc\u06ba:(\u0661) \u0645\u0648\u062a \u06a9\u06d2 \u0648\u0642\u062a \u0633\u0627\u0646\u0633 \u0645\u06cc\u06ba \u0622\u0633\u0627\u0646\u06cc \u06a9\u0631\u0646\u0627\u060c (\u0662) \u0648\u062d\u0634\u062a \u06a9\u06d2 \u0648\u0642\u062a \u062f\u0648\u0633\u062a \u0627\u0648\u0631 \u0627\u064f\u0646\u0633 \u060c (\u0663) \u062a\u0627\u0631\u06cc\u06a9\u06cc \u06a9\u06d2 \u0648\u0642\u062a \u0646\u0648\u0631\u060c (\u0664) \u062e\u0648\u0641 \u06a9\u06d2 \u0648\u0642\u062a \u0627\u0645\u0627\u0646 \u060c (\u0665) \u0645\u06cc\u0632\u0627\u0646 \u0645\u06cc\u06ba \u0639\u062f\u0627\u0644\u062a \u060c (\u0666) \u067e\u0644 \u0635\u0631\u0627\u0637 \u0633\u06d2 \u0622\u0633\u0627\u0646\u06cc \u0633\u06d2 \u0639\u0628\u0648\u0631 \u06a9\u0631\u0646\u0627 (\u0667) \u062a\u0645\u0627\u0645 \u0644\u0648\u06af\u0648\u06ba \u0633\u06d2 \u067e\u06c1\u0644\u06d2 \u0628\u06c1\u0634\u062a \u0645\u06cc\u06ba \u062c\u0627\u0646\u0627 \u0627\u0648\u0631 \u0627\u0633 \u0648\u0642\u062a \u0627\u0646 \u06a9\u0627 \u0646\u0648\u0631 \u0627\u0646 \u06a9\u06d2 \u0686\u06c1\u0631\u06d2 \u06a9\u06d2 \u0633\u0627\u0645\u0646\u06d2 \u0627\u0648\u0631 \u0627\u0646 \u06a9\u06cc \u062f\u0627\u0626\u06cc\u06ba \u0637\u0631\u0641 \u062d\u0631\u06a9\u062a \u0645\u06cc\u06ba \u06c1\u0648\u06af\u0627\u06d4");

            // Moves to 5 so the correction step below runs in the same call.
            oldVersion++;
        }

        // Migrate to version 6: corrected Urdu Quote
        if (oldVersion == 5) {
            // 836
            DynamicRealmObject virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 836).findFirst();
            // Overwrites the mQuoteInUrdu value that the version-5 step wrote for record 836. A
            // database upgraded from version 4 or earlier receives both writes in one run, and
            // this later one is what remains.
            virtue.set("mQuoteInUrdu", "\u0627\u0628\u0646 \u0639\u0645\u0631 \u06a9\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba \u06a9\u06c1 \u0631\u0633\u0648\u0644\u0650 \u062e\u062f\u0627 \ufdfa \u0646\u06d2 \u0641\u0631\u0645\u0627\u06cc\u0627: \u062c\u0627\u0646 \u0644\u06cc\u06ba ! \u062c\u0648 \u0628\u06be\u06cc \u0639\u0644\u06cc \u0611 \u06a9\u0648 \u062f\u0648\u0633\u062a \u0631\u06a9\u06be\u06d2 \u06af\u0627 \u062a\u0648 \u062e\u062f\u0627\u0648\u0646\u062f \u0627\u0633 \u06a9\u06d2 \u0631\u0648\u0632\u06d2 \u060c \u0646\u0645\u0627\u0632 \u0627\u0648\u0631 \u0642\u06cc\u0627\u0645 \u06a9\u0648 \u0642\u0628\u0648\u0644 \u06a9\u0631\u06d2 \u06af\u0627 \u0627\u0648\u0631 \u0627\u0633 \u06a9\u06cc \u062f\u0639\u0627\u0624\u06ba \u06a9\u0648 \u0645\u0633\u062a\u062c\u0627\u0628 \u06a9\u0631\u06d2 \u06af\u0627\u06d4");

            // Advances to 6 so the English corrections below apply.
            oldVersion++;
        }

        // Migrate to version 7: English Quotes and references
        if (oldVersion == 6) {
            // 949
            DynamicRealmObject virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 949).findFirst();
            // Record 949's mQuote set here is replaced again in the version-8 step, so after a run
            // through both steps only the later text remains.
            virtue.set("mQuote", "Abu-Hamza narrates that Imam al-Sadiq (a.s) said: On the Judgment Day, " +
                   "the nearest to Throne would be, after us, our Shiah.");

            // 674
            virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 674).findFirst();
            // Each replacement in this step follows the same lookup-then-set pattern, one row per
            // record number, and writes only mQuote unless noted otherwise.
            virtue.set("mQuote", "Muhammad ibn Sad al-Ansari reported from Umar ibn Abdullah ibn Yala ibn Murrah reported " +
                   "through his ancestor Yala who narrates that the Prophet (s) told Ali ibn Abi-Talib (a.s): " +
                   "After me, you are the guardian over people. Obedience to you is obedience to me and to forsake " +
                   "you is to forsake me.");

            // 728
            virtue =realm.where("VirtueObject").equalTo("mHadeesNumber", 728).findFirst();
            // Record 728's quote is replaced whole, like the others in this block.
            virtue.set("mQuote", "Salman the Persian narrates that the Prophet (s) said: " +
                   "My testamentary trustee, the keeper of my secrets and the best inheritance to be left by me, " +
                   "is Ali ibn Abi-Talib. He will discharge my obligations and fulfill my promises.");

            // 500
            virtue =realm.where("VirtueObject").equalTo("mHadeesNumber", 500).findFirst();
            // Record 500's quote is replaced in the same way.
            virtue.set("mQuote", "Saeed ibn Jubayr narrates on the authority of ibn Abbas " +
                   "that the Prophet (s) said: " +
                   "I am the city that is Paradise and Ali is its door. " +
                   "Whoever desires to enter Paradise should enter only through its door.");

            // 180
            virtue =realm.where("VirtueObject").equalTo("mHadeesNumber", 180).findFirst();
            virtue.set("mQuote", "Ali (a.s) said: God has chosen me to be the leader [Imam] over His creation and took " +
                   "a promise that in my food, dress and behavior I should be humble like a poor and destitute person " +
                   "so that the poor and the meek may get solace from my conduct and the rich and proud " +
                   "may not adopt the ways of arrogant tyrants.");

            // 286
            virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 286).findFirst();
            virtue.set("mQuote", "Imam al-Sadiq (a.s) on the authority of his ancestors narrates that the " +
                   "Prophet (s) said: On the Day of Resurrection when Allah gathers " +
                   "all mankind, I will be offered and given the place of my choice. As that Day progresses, " +
                   "a pulpit with a thousand steps, unlike that of any known pulpit will be set up on which " +
                   "I shall be seated. Gabriel shall give me the Standard of Glory [liwa' al-hamd] and " +
                   "say, 'O Muhammad, this is the cherished Seat of Glory [al-maqam al-mahmud] which Allah had promised you.' " +
                   "I will then ask Ali to climb up to me. Ali will then sit one step below me and I will give the Standard " +
                   "of Glory to him. Then the keeper-angel of Paradise will bring the keys of Paradise and deliver them " +
                   "to me saying, 'This is the cherished spot promised to you by Allah.' " +
                   "I will then pass on the keys to Ali. Then the keeper-angel of Hell will deliver the keys of Hellfire to me saying; " +
                   "\"O Muhammad, this is the cherished spot promised to you by Allah. Here are the keys of Hell. " +
                   "Throw your enemies and the enemies of your friends into Hellfire.' " +
                   "I will then hand over the keys of Hell to Ali. On that Day, Paradise and Hell shall abide by my " +
                   "wishes and the wishes of Ali, like a new bride obeys her husband. " +
                   "This is the meaning of the verse 'Do cast into hell every ungrateful, rebellious one.' " +
                   "That is to say, 'O You Muhammad and Ali, throw every one of your enemies into Hellfire.' " +
                   "I will then stand up and glorify the Lord to an extent never done before. " +
                   "Then, I shall glorify and pass the benediction upon the chosen Angels and then upon the prophets.");

            // 310
            virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 310).findFirst();
            // The bracketed notes and the verse reference are part of the stored text itself, not
            // separate fields.
            virtue.set("mQuote", "Abu-Saeed al-Khidri narrates, " +
                   "When the Prophet (s) left for the cave [while migrating to Medina], " +
                   "Allah told the angels Gabriel and Michael, 'I have established brotherhood between you two and increased " +
                   "the life of one over the other. Who among you is ready to sacrifice his life for the sake of the other?' " +
                   "Neither of the two angels were willing to taste death or sacrifice the life of one for the other. " +
                   "Allah then revealed, 'You should have been like Ali ibn Abi-Talib. I established brotherhood between Ali " +
                   "and the Prophet. Ali considered the Prophet's life to be more precious than his own and has protected " +
                   "the Prophet by sleeping on his bed and sacrificing his own blood. Go you two and shield him from " +
                   "the mischief of the infidels.' Both the angles descended on earth and while Gabriel sat at the head, " +
                   "Michael sat at the foot of the Prophet's bed [on which Ali (a.s) was asleep]. " +
                   "They said, 'Allah has joined His angels in praising you.' At that moment, this verse was revealed: " +
                   "'And among men is he who sells himself to seek the pleasure of Allah; and Allah is Affectionate to the servants. (2:207)'");

            // 484
            virtue =realm.where("VirtueObject").equalTo("mHadeesNumber", 484).findFirst();
            // A short quote set from a single literal for record 484.
            virtue.set("mQuote", "The Prophet (s) told Ali (a.s): You are with truth, and truth is with you; wherever you turn.");

            // 52
            virtue =realm.where("VirtueObject").equalTo("mHadeesNumber", 52).findFirst();
            // Record 52's quote is replaced; its row was not touched by any earlier step.
            virtue.set("mQuote", "Mufaddal ibn Umar reports that Imam al-Sadiq (a.s) said: " +
                   "Ali (a.s) knew all those things that were known to the Prophet (s). " +
                   "The Prophet (s) imparted to Ali (a.s) the knowledge of all those things which was given to him from God.");

            // 829
            virtue =realm.where("VirtueObject").equalTo("mHadeesNumber", 829).findFirst();
            // Sets record 829's English quote to go with the Urdu one from the version-5 step. The
            // escaped double quotes embed quotation marks in the text.
            virtue.set("mQuote", "Jabir ibn Abdullah al-Ansari narrates that the Prophet (s) looked at Ali (a.s) and said: O Abul-Hasan, " +
                   "May I foretell about you?\" Ali (a.s) said, \"Why not, O Messenger of Allah?\" The Prophet (s) then said: " +
                   "Gabriel informed me that those who love you possess seven distinctions: " +
                   "(1) at the time of death, their breath will cease with ease, " +
                   "(2) at times of trepidation, they would find a comforter and solace, " +
                   "(3) in darkness, they will find light, " +
                   "(4) at times of fear, they shall find asylum, " +
                   "(5) they shall be dealt with justly at the time of Reckoning, " +
                   "(6) they will traverse the Bridge with ease, and " +
                   "(7) they would be the ones who would reach Paradise before all others and " +
                   "the radiance of their faces would glow in front.");

            // 221
            virtue =realm.where("VirtueObject").equalTo("mHadeesNumber", 221).findFirst();
            // This step also edits mReference, a field separate from mQuote. Only the reference of
            // record 221 changes; its quote stays as stored.
            virtue.set("mReference", "Bihar al-Anwar, vol. 41, p. 138");

            // 980
            virtue =realm.where("VirtueObject").equalTo("mHadeesNumber", 980).findFirst();
            // Two references are stored in one string, separated by a semicolon, rather than in
            // separate fields.
            virtue.set("mReference", "Tafseer al-Ayyashi, vol. 1, p. 317; Tafseere Noor al-Saqalain vol.1, p. 627");

            // Advances to 7 so the final step runs in this same call.
            oldVersion++;
        }

        // Migrate to version 8: corrected English Quote
        if (oldVersion == 7) {
            // 949
            DynamicRealmObject virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", 949).findFirst();
            // Record 949's English quote is replaced once more, overwriting the version-7 text.
            // oldVersion is not incremented after this last step because no later block reads it.
            virtue.set("mQuote", "Salman the Persian narrates that he heard the Prophet (s) say: Ali is my brother " +
                    "and my vicegerent who is the best person and whom I shall nominate as my successor.");
        }


    }
}
