/*
 * Writes the seed rows into Realm once, guarded by the "dataAdded" shared-preferences flag. The
 * constructor reads that flag and either tells the listener at once or opens the default Realm and
 * starts one asynchronous transaction. That transaction first copies the English categories and
 * quotes, then looks the new rows up by id to attach the foreign-language text, so the two steps
 * must keep that order. The transaction callbacks close the Realm held in mRealm, set the flag
 * only on success, and report to a listener reached through a weak reference. The static ms*
 * tables are rebuilt on each call and are also read by sUpdateForeignData, which applies the
 * foreign text to a DynamicRealm.
 */
package com.dravolix.AsyncTasks;

import android.content.Context;
import android.util.Log;

import com.dravolix.Extras.Singleton;
import com.dravolix.Interfaces.PutDataCompleteInterface;
import com.dravolix.Objects.CategoryObject;
import com.dravolix.Objects.VirtueObject;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/*
 * Seeds the Realm database in an asynchronous transaction, reports success or failure
 * to the caller and releases the Realm instance afterwards.
 */
public class PutData {

    /**
     * Opened in mStart and closed by mCleanUp from either transaction callback; it is a field so
     * the callbacks, which run after mStart returns, can still reach it.
     */
    private Realm mRealm;
    /**
     * Held weakly so a pending transaction does not keep the caller alive; both callbacks drop the
     * notification when it has been collected. Set only on the branch that starts a transaction.
     */
    private WeakReference<PutDataCompleteInterface> mPutDataCompleteInterfaceWeakReference;
    /**
     * Holds the application context rather than the caller's, so it stays reachable for writing
     * the flag after an activity passed as context has gone. Null on the branch that skips
     * seeding.
     */
    private WeakReference<Context> mContextWeakReference;

    /**
     * The listener is called synchronously from inside the constructor when seeding is not needed,
     * and later from a callback when it is, so the caller must be ready for either timing.
     */
    public PutData(Context context, PutDataCompleteInterface pdci) {
        // Seeding runs only while the flag is false; a failed transaction leaves it false, so the
        // next construction tries again from the start.
        if (mIsDataAddNeed(context)) {
            mPutDataCompleteInterfaceWeakReference = new WeakReference<>(pdci);
            mContextWeakReference = new WeakReference<>(context.getApplicationContext());
            // The Realm configuration is set up here, before mStart calls
            // Realm.getDefaultInstance, which depends on it.
            Singleton.INSTANCE.setupRealm(context);
            mStart();
        } else {
            Log.v("PutData", "Already exist");
            // Here no weak references are made and no transaction runs; the listener is held
            // strongly only for this call.
            pdci.dataSuccessfullyAdded();
        }
    }

    /**
     * Starts the seeding transaction and returns at once; the result arrives through exactly one
     * of the two callbacks below.
     */
    private void mStart() {
        Log.v("PutData", "Start Adding");

        // This instance belongs to the calling thread and stays open until a callback closes it.
        // The asynchronous transaction gets its own Realm argument, which is the one the populate
        // methods must use.
        mRealm = Realm.getDefaultInstance();
        Log.v("PutData", "Realm File: " + mRealm.getPath());

        // The execute block runs off the calling thread inside one transaction. If it throws,
        // Realm discards the whole transaction and calls onError, so a partial seed is never kept
        // and the flag is never set.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Must run first: mPopulateForeignData finds its rows by id, and those rows exist
                // only after this call has copied them within the same transaction.
                mPopulateData(realm);
                // With the current tables this sets text on the three stored categories and on
                // quote 829; the other foreign category keys find no row and are passed over.
                mPopulateForeignData(Singleton.INSTANCE.LANGUAGE_URDU, realm);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The Realm is closed before the listener is told, so a listener that opens its
                // own Realm works with a committed store and no open instance is left behind.
                mCleanUp();
                mDataSuccessfullyAdded();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable e) {
                // Closed on failure too, so an error does not leave the instance open.
                mCleanUp();
                // The transaction has been discarded by this point, so the store holds none of the
                // seed rows and the flag stays false.
                mDataAddError(e);
            }
        });

    }

    /**
     * Guards against a null field; it is null only when mStart has not yet assigned it.
     */
    private void mCleanUp() {
        if (mRealm != null) mRealm.close();
    }

    /**
     * A missing key reads as false, so a fresh install counts as needing data; the flag becomes
     * true only in mDataSuccessfullyAdded.
     */
    private boolean mIsDataAddNeed(Context context) {
        Boolean dataAdded = Singleton.INSTANCE.getSharedPreferences(context).getBoolean("dataAdded", false);
        return !dataAdded;
    }

    private void mDataSuccessfullyAdded() {

        // The context is the application's, so the flag is written even when the listener has
        // been collected; then only the listener is not told.
        Context context = mContextWeakReference.get();
        PutDataCompleteInterface pdci = mPutDataCompleteInterfaceWeakReference.get();
        if (context == null) {
            return;
        }

        // commit writes synchronously, so the flag is stored before the listener runs; the
        // listener can then rely on a later PutData skipping the transaction.
        Singleton.INSTANCE.getSharedPreferencesEditor(context)
                .putBoolean("dataAdded", true)
                .commit();

        // The flag is already written at this point, so a collected listener loses only the
        // notification, not the record that seeding finished.
        if (pdci == null) {
            return;
        }
        pdci.dataSuccessfullyAdded();

    }

    /**
     * Passes on only the message text of the throwable, which may be null for exceptions built
     * without one.
     */
    private void mDataAddError(Throwable e) {
        Context context = mContextWeakReference.get();
        PutDataCompleteInterface pdci = mPutDataCompleteInterfaceWeakReference.get();
        // Returns without notifying when the application context has been collected, even though
        // only the listener is used below.
        if (context == null) {
            return;
        }
        if (pdci == null) {
            return;
        }
        // The listener receives the message text only; the stack trace and exception type are not
        // passed on.
        pdci.dataAddError(e.getMessage());
    }

    /**
     * Stores the categories, numbered by mOrder from 1 without gaps in the order of msGetCategories,
     * and the virtues in hadees number order.
     */
    private void mPopulateData(Realm realm) {
        // Counter for the display order; the pre-increment below makes the first category 1, the
        // second 2, and so on.
        int order = 0;
        // The map keeps insertion order, so with the current table 104 gets order 1, 110 gets
        // order 2 and 120 gets order 3.
        for (Map.Entry<Integer, String> title : msGetCategories().entrySet()) {
            CategoryObject category = new CategoryObject();
            category.setId(title.getKey());
            category.setTitle(title.getValue());
            category.setOrder(++order);
            // copyToRealm stores a managed copy; the plain object built above is not the stored
            // row, and later lookups must go through the Realm.
            realm.copyToRealm(category);
        }

        // Built once outside the loop so each quote's category is a single map lookup.
        HashMap<Integer, Integer> virtueCategories = msGetVirtueCategories();
        // Iterates in ascending hadees number because the quotes come from a TreeMap: 50, 52, 180,
        // and so on up to 949.
        for (Map.Entry<Integer, String> quote : msGetQuotes().entrySet()) {
            VirtueObject virtue = new VirtueObject();
            virtue.setHadeesNumber(quote.getKey());
            // Each of the 14 quote keys has an entry in msGetVirtueCategories, so this lookup
            // never returns null with the current tables; a quote added without a category would
            // pass null here.
            virtue.setCategoryId(virtueCategories.get(quote.getKey()));
            virtue.setQuote(quote.getValue());
            realm.copyToRealm(virtue);
        }
    }

    /**
     * Sets the category titles and quotes of the given language on the stored objects.
     */
    private void mPopulateForeignData(int language, Realm realm) {
        // The keys are category ids; each is looked up among the rows written earlier in the same
        // transaction.
        for (Map.Entry<Integer, String> title : msGetForeignCategories(language).entrySet()) {
            CategoryObject category = realm.where(CategoryObject.class).equalTo("mId", title.getKey()).findFirst();
            // A key with no stored row is passed over rather than creating one, so foreign text is
            // only attached, never seeded on its own.
            if (category != null) {
                // The setter takes the language id, so the same object can carry text for more
                // than one foreign language.
                category.setTitleInForeignLanguage(language, title.getValue());
            }
        }
        // The keys are hadees numbers, matched against the mHadeesNumber field used for the
        // English quotes.
        for (Map.Entry<Integer, String> quote : msGetForeignQuotes(language).entrySet()) {
            // With the current tables only key 829 is looked up, and it finds the row copied in
            // mPopulateData.
            VirtueObject virtue = realm.where(VirtueObject.class).equalTo("mHadeesNumber", quote.getKey()).findFirst();
            if (virtue != null) {
                virtue.setQuoteInForeignLanguage(language, quote.getValue());
            }
        }
    }

    /**
     * The same values as mPopulateForeignData, for a store being migrated. Rows the store lacks are
     * passed over.
     */
    public static void sUpdateForeignData(int language, DynamicRealm realm) {
        // Runs inside the caller's migration, so it starts no transaction and closes nothing; the
        // caller owns the DynamicRealm.
        for (Map.Entry<Integer, String> title : msGetForeignCategories(language).entrySet()) {
            // Classes and fields are named by string because a DynamicRealm has no typed schema;
            // these names must match the stored schema or the lookup fails.
            DynamicRealmObject category = realm.where("CategoryObject").equalTo("mId", title.getKey()).findFirst();
            if (category != null) {
                // The field name for the language comes from CategoryObject, so the typed setter
                // and this dynamic write resolve to the same field.
                category.set(CategoryObject.getFieldNameForForeignLanguage(language), title.getValue());
            }
        }
        for (Map.Entry<Integer, String> quote : msGetForeignQuotes(language).entrySet()) {
            // Same lookup by hadees number as in mPopulateForeignData, through the dynamic API.
            DynamicRealmObject virtue = realm.where("VirtueObject").equalTo("mHadeesNumber", quote.getKey()).findFirst();
            if (virtue != null) {
                // The quote field name is resolved through VirtueObject for the given language id,
                // keeping this write aligned with setQuoteInForeignLanguage.
                virtue.set(VirtueObject.getFieldNameForQuoteForForeignLanguage(language), quote.getValue());
            }
        }
    }

    /**
     * Category ids and their English titles, in the order they are listed.
     */
    private static LinkedHashMap<Integer, String> msGetCategories() {
        // A LinkedHashMap, so iteration follows the put order below and mPopulateData numbers the
        // categories in that order.
        LinkedHashMap<Integer, String> categories = new LinkedHashMap<>();
        // Each key is the category id stored on the row and referred to by msGetVirtueCategories
        // and by the foreign titles.
        categories.put(104, "\"I am Leaving Behind me, Two Things...\"");
        categories.put(110, "\"I And Ali Are Like Fathers of The Community.\"");
        categories.put(120, "Merits of Fasting on The Day of Eid al-Ghadir");
        return categories;
    }

    /**
     * The category id of each virtue, by hadees number.
     */
    private static HashMap<Integer, Integer> msGetVirtueCategories() {
        // Each hadees number maps to one category id; a number put twice would keep only its last
        // category.
        HashMap<Integer, Integer> categories = new HashMap<>();
        // Six hadees numbers in category 104.
        for (int hadeesNumber : new int[]{50, 52, 180, 286, 310, 484}) {
            categories.put(hadeesNumber, 104);
        }
        // Six hadees numbers in category 110.
        for (int hadeesNumber : new int[]{500, 604, 674, 728, 829, 949}) {
            categories.put(hadeesNumber, 110);
        }
        // The last two quote keys go to category 120, giving 14 entries, one for each key in
        // msGetQuotes.
        categories.put(591, 120);
        categories.put(593, 120);
        return categories;
    }

    /**
     * English quotes by hadees number, in number order.
     */
    private static TreeMap<Integer, String> msGetQuotes() {
        // A TreeMap, so iteration is in ascending hadees number whatever the put order; this
        // ordering is what the comment on mPopulateData relies on.
        TreeMap<Integer, String> quotes = new TreeMap<>();
        // Each key is a hadees number that also appears in msGetVirtueCategories; a new quote
        // needs an entry there as well.
        quotes.put(50, "The Prophet (s) said: O Ali, you are part of me and I am part of you. Your loyalist " +
                        "is loyalist to me, and whoever is loyalist to me is loyalist of Allah. Your enemy is enemy of me, " +
                        "and whoever is enemy of me is enemy of Allah. O Ali, I am at war against whoever wages war " +
                        "against you, and I am at peace with whomever is at peace with you. O Ali, you possess a treasure " +
                        "in Paradise and you are the two horned of this nation. O Ali, you are the distributor of Paradise " +
                        "and Hellfire: None shall be allowed Paradise except the one who has recognized you and you will " +
                        "have recognized him, and none shall be sent to Hellfire except the one who has rejected you and " +
                        "you will have rejected him. O Ali, you as well as the Imams from your descendants shall be on the " +
                        "heights on the Resurrection Day; you will recognize the guilty by their marks and the true believers " +
                        "by their signs. O Ali, were it not for you, the true believers would not be recognized after my departure.");
        quotes.put(52, "Mufaddal ibn Umar reports that Imam al-Sadiq (a.s) said: " +
                        "Ali (a.s) knew all those things that were known to the Prophet (s). " +
                        "The Prophet (s) imparted to Ali (a.s) the knowledge of all those things which was given to him from God.");
        quotes.put(180, "Ali (a.s) said: God has chosen me to be the leader [Imam] over His creation and took " +
                        "a promise that in my food, dress and behavior I should be humble like a poor and destitute person " +
                        "so that the poor and the meek may get solace from my conduct and the rich and proud " +
                        "may not adopt the ways of arrogant tyrants.");
        quotes.put(286, "Imam al-Sadiq (a.s) on the authority of his ancestors narrates that the " +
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
        quotes.put(310, "Abu-Saeed al-Khidri narrates, " +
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
        quotes.put(484, "The Prophet (s) told Ali (a.s): You are with truth, and truth is with you; wherever you turn.");
        quotes.put(500, "Saeed ibn Jubayr narrates on the authority of ibn Abbas " +
                        "that the Prophet (s) said: " +
                        "I am the city that is Paradise and Ali is its door. " +
                        "Whoever desires to enter Paradise should enter only through its door.");
        quotes.put(591, "It is reported from Imam al-Sadiq (a.s) who " +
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
        quotes.put(593, "Mufaddal reports that Imam al-Sadiq (a.s) said " +
                        "Fasting on the day of Eid al-Ghadir expiates the sins of sixty years.");
        quotes.put(604, "Ibn Abbas reports that the Prophet (s) said: Ali is with the truth and the truth is with Ali. " +
                        "After me, he is the Imam and successor. Whoever follows him would be victorious and saved. " +
                        "Whoever opposes him would be humiliated and fall into error. He is the one who would bathe me, " +
                        "shroud me and discharge my debts. He is the father of my two grandsons: al-Hasan and al-Husayn.");
        quotes.put(674, "Muhammad ibn Sad al-Ansari reported from Umar ibn Abdullah ibn Yala ibn Murrah reported " +
                        "through his ancestor Yala who narrates that the Prophet (s) told Ali ibn Abi-Talib (a.s): " +
                        "After me, you are the guardian over people. Obedience to you is obedience to me and to forsake " +
                        "you is to forsake me.");
        quotes.put(728, "Salman the Persian narrates that the Prophet (s) said: " +
                        "My testamentary trustee, the keeper of my secrets and the best inheritance to be left by me, " +
                        "is Ali ibn Abi-Talib. He will discharge my obligations and fulfill my promises.");
        quotes.put(829, "Jabir ibn Abdullah al-Ansari narrates that the Prophet (s) looked at Ali (a.s) and said: O Abul-Hasan, " +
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
        quotes.put(949, "Salman the Persian narrates that he heard the Prophet (s) say: Ali is my brother " +
                        "and my vicegerent who is the best person and whom I shall nominate as my successor.");
        return quotes;
    }

    /**
     * Quotes by hadees number for the given language id. Only language id 1 has entries.
     */
    private static HashMap<Integer, String> msGetForeignQuotes(int lang) {
        // A fresh map on every call; for any language id other than LANGUAGE_URDU it is returned
        // empty and the caller's loop does nothing.
        HashMap<Integer, String> quotes = new HashMap<>();
        // Compared with the Singleton constant, while msGetForeignCategories switches on the
        // literal 1; a language gets both tables only when these match.
        if (lang == Singleton.INSTANCE.LANGUAGE_URDU) {
            // The single key, 829, is also a key in msGetQuotes, so its lookup finds a stored row.
            quotes.put(829, "\u062c\u0627\u0628\u0631 \u0628\u0646 \u0639\u0628\u062f\u0627\u0644\u0644\u06c1 \u0627\u0646\u0635\u0627\u0631\u06cc \u06a9\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba \u06a9\u06c1 \u0627\u06cc\u06a9 \u062f\u0646 \u0645\u06cc\u06ba \u0631\u0633\u0648\u0644\u0650 \u062e\u062f\u0627 \ufdfa \u06a9\u06cc \u062e\u062f\u0645\u062a \u0645\u06cc\u06ba \u062a\u06be\u0627 \u067e\u06cc\u063a\u0645\u0628\u0631\ufdfa \u0646\u06d2 \u0639\u0644\u06cc \u0611 \u06a9\u06cc \u0637\u0631\u0641 \u0646\u06af\u0627\u06c1 \u06a9\u06cc \u0627\u0648\u0631 \u0641\u0631\u0645\u0627\u06cc\u0627: \u0627\u06d2 \u0627\u0628\u0648\u0627\u0644\u062d\u0633\u0646 \u0611 ! \u0622\u06cc\u0627 \u0645\u06cc\u06ba \u062a\u0645\u06c1\u06cc\u06ba \u0628\u0634\u0627\u0631\u062a \u0646\u06c1 \u062f\u0648\u06ba\u061f \u0639\u0631\u0636 \u06a9\u06cc: \u06a9\u06cc\u0648\u06ba \u0646\u06c1\u06cc\u06ba\u060c \u0627\u06d2 \ufdf2 \u06a9\u06d2 \u0631\u0633\u0648\u0644 \ufdfa \u060c \u067e\u06cc\u063a\u0645\u0628\u0631\ufdfa \u0646\u06d2 \u0641\u0631\u0645\u0627\u06cc\u0627: \u062c\u0628\u0631\u0626\u06cc\u0644 \u0611 \u0646\u06d2 \u0645\u062c\u06be\u06d2 \u062e\u062f\u0627 \u06a9\u06cc \u0637\u0631\u0641 \u0633\u06d2 \u062e\u0628\u0631\u062f\u06cc \u06c1\u06d2 \u06a9\u06c1 \u062e\u062f\u0627\u0648\u0646\u062f \u0646\u06d2 \u062a\u0645\u06c1\u0627\u0631\u06d2 \u0634\u06cc\u0639\u0648\u06ba \u0627\u0648\u0631 \u062f\u0648\u0633\u062a\u0648\u06ba \u06a9\u0648 \u0633\u0627\u062a\u06be \u062e\u0635\u0644\u062a\u06cc\u06ba \u0639\u0637\u0627 \u06a9\u06cc \u06c1\u06cc\u06ba:(\u0661) \u0645\u0648\u062a \u06a9\u06d2 \u0648\u0642\u062a \u0633\u0627\u0646\u0633 \u0645\u06cc\u06ba \u0622\u0633\u0627\u0646\u06cc \u06a9\u0631\u0646\u0627\u060c (\u0662) \u0648\u062d\u0634\u062a \u06a9\u06d2 \u0648\u0642\u062a \u062f\u0648\u0633\u062a \u0627\u0648\u0631 \u0627\u064f\u0646\u0633 \u060c (\u0663) \u062a\u0627\u0631\u06cc\u06a9\u06cc \u06a9\u06d2 \u0648\u0642\u062a \u0646\u0648\u0631\u060c (\u0664) \u062e\u0648\u0641 \u06a9\u06d2 \u0648\u0642\u062a \u0627\u0645\u0627\u0646 \u060c (\u0665) \u0645\u06cc\u0632\u0627\u0646 \u0645\u06cc\u06ba \u0639\u062f\u0627\u0644\u062a \u060c (\u0666) \u067e\u0644 \u0635\u0631\u0627\u0637 \u0633\u06d2 \u0622\u0633\u0627\u0646\u06cc \u0633\u06d2 \u0639\u0628\u0648\u0631 \u06a9\u0631\u0646\u0627 (\u0667) \u062a\u0645\u0627\u0645 \u0644\u0648\u06af\u0648\u06ba \u0633\u06d2 \u067e\u06c1\u0644\u06d2 \u0628\u06c1\u0634\u062a \u0645\u06cc\u06ba \u062c\u0627\u0646\u0627 \u0627\u0648\u0631 \u0627\u0633 \u0648\u0642\u062a \u0627\u0646 \u06a9\u0627 \u0646\u0648\u0631 \u0627\u0646 \u06a9\u06d2 \u0686\u06c1\u0631\u06d2 \u06a9\u06d2 \u0633\u0627\u0645\u0646\u06d2 \u0627\u0648\u0631 \u0627\u0646 \u06a9\u06cc \u062f\u0627\u0626\u06cc\u06ba \u0637\u0631\u0641 \u062d\u0631\u06a9\u062a \u0645\u06cc\u06ba \u06c1\u0648\u06af\u0627\u06d4");
        }
        // Callers only iterate the map, so an empty one leaves every quote without foreign text.
        return quotes;
    }

    /**
     * Builds the numbered category titles for the given language id.
     * Only language id 1 has entries; any other id yields an empty map.
     */
    private static HashMap<Integer, String> msGetForeignCategories(int lang) {

        // A fresh map on every call; callers only iterate it, so an empty result means no title is
        // written.
        HashMap<Integer, String> categories = new HashMap<>();
        // A language id with no matching case skips every put and returns the empty map.
        switch (lang) {
            // Keys run from 1 to 150 without gaps; of these, only 104, 110 and 120 match
            // categories written by mPopulateData, so only those three titles are applied at first
            // seeding.
            case 1:
                categories.put(1, "حضرت علی ؑ کی جائے ولادت");
                categories.put(2, "حضرت علی ؑ کی ولادت خانہ کعبہ میں کیسے ہوئی");
                categories.put(3, "حضرت علی ؑ کا نسب");
                categories.put(4, "حضرت علی ؑ کی کنیت اور القاب");
                categories.put(5, "حضرت علی ؑ کے نام");
                categories.put(6, "حضرت علی ؑ خدا کے مُخلص پرستش کرنے والوں کی نسل سے");
                categories.put(7, "پیغمبرﷺ کا حضرت علی ؑ کی والدہ کا احترام کرنا");
                categories.put(8, "حضرت علی ؑ مسلمِ اول");
                categories.put(9, "حضرت علی ؑ مومنِ اول");
                categories.put(10, "حضرت علی ؑ اور رسول ﷲﷺ کا تربیتی مکتب");
                categories.put(11, "حضرت علی ؑ کی پہچان کی ضرورت");
                categories.put(12, "حضرت علی ؑ کے چہرے پر نگاہ کرنا عبادت");
                categories.put(13, "حضرت علی ؑ کا ذکر عبادت");
                categories.put(14, "حضرت علی ؑ کے ذکر سے مجالس کو رونق بخشنا");
                categories.put(15, "حضرت علی ؑ کے فضائل کو پھیلانا");
                categories.put(16, "اگر لوگوں کا ایک گروہ آپ کے بارے میں ایسا نہ کہتا۔۔۔");
                categories.put(17, "اگر تم نہ ہوتے تو منافقین کی پہچان نہ ہوتی");
                categories.put(18, "حضرت علی ؑ کی حکمت");
                categories.put(19, "حضرت علی ؑ خدا کی ناطق کتاب");
                categories.put(20, "کتاب کا علم حضرت علی ؑ کے ساتھ");
                categories.put(21, "حضرت علی ؑ علمِ پیغمبرﷺ کا دروازہ");
                categories.put(22, "پیغمبرﷺ نے ہزار باب علم علی ؑ کو تعلیم دی");
                categories.put(23, "حضرت علی ؑ پیغمبرﷺ کے شہرِ علم کا دروازہ");
                categories.put(24, "حضرت علی ؑ رسول خداﷺ کے علم کے خزانے کا دروازہ");
                categories.put(25, "حضرت علی ؑ رسول خداﷺ کے فقہ کے شہر کا دروازہ");
                categories.put(26, "حضرت علی ؑ مدینتہ الحکمت کا دروازہ");
                categories.put(27, "'اس سے پہلے کہ میں آپ کے درمیان سے چلا جاؤں مجھ سے پوچھیں'");
                categories.put(28, "'اگر سارے پردے ہٹ جائیں تو میرے یقین میں اضافہ نہیں ہوگا'");
                categories.put(29, "بغیر الف کے حضرت علی ؑ کا خطبہ");
                categories.put(30, "بغیر نقطہ کے حضرت علی ؑ کا خطبہ");
                categories.put(31, "حضرت علی ؑ تمہارے درمیان بہترین حاکم ہیں");
                categories.put(32, "علی ؑ کی استقامت");
                categories.put(33, "ایک ہی جُرم پے پانچ بندوں پر مختلف سزائوں کا مقدمہ");
                categories.put(34, "دو عورتیں اور بیٹا، بیٹی کا مقدمہ");
                categories.put(35, "دو عورتوں کا ایک بچے پر تنازعہ");
                categories.put(36, "دو دھوکہ بازوں کا مقدمہ");
                categories.put(37, "حضرت علی ؑ کی عبادت");
                categories.put(38, "حضرت علی ؑ پہلے نمازی");
                categories.put(39, "حضرت علی ؑ کا وضو اور نماز");
                categories.put(40, "حضرت علی ؑ کی نگاہ میں نماز کی اہمیت");
                categories.put(41, "حضرت علی ؑ اور نمازِ جماعت");
                categories.put(42, "حضرت علی ؑ روزانہ ہزار رکعت نماز پڑھتے تھے");
                categories.put(43, "حضرت علی ؑ کی دعا اور مناجات");
                categories.put(44, "حضرت علی ؑ کا اخلاص");
                categories.put(45, "حضرت علی ؑ کا خضوع و خشوع");
                categories.put(46, "حضرت علی ؑ کا توکلِ ﷲ میں اخلاص");
                categories.put(47, "حضرت علی ؑ عمدہ خصلت والے");
                categories.put(48, "حضرت علی ؑ کی عاجزی اور انکساری");
                categories.put(49, "حضرت علی ؑ کا تحمل");
                categories.put(50, "حضرت علی ؑ کا صبر");
                categories.put(51, "حضرت علی ؑ کا زُھد");
                categories.put(52, "دنیا حضرت علی ؑ کی نگاہ میں");
                categories.put(53, "حضرت علی ؑ اپنی تلوار فروخت کرتے ہیں");
                categories.put(54, "حضرت علی ؑ کی قناعت");
                categories.put(55, "حضرت علی ؑ کی غذا");
                categories.put(56, "حضرت علی ؑ کی عدالت");
                categories.put(57, "حضرت علی ؑ اور مسلمانوں کا بیت المال");
                categories.put(58, "حضرت علی ؑ کے ایثار اور سخاوت کی چند مثالیں");
                categories.put(59, "حضرت علی ؑ اور بیوہ عورتوں کی دیکھ بھال");
                categories.put(60, "حضرت علی ؑ اور یتیموں کی سرپرستی");
                categories.put(61, "حضرت علی ؑ اور غلاموں کو آزار کرنا");
                categories.put(62, "حضرت علی ؑ اپنے گورنروں کی بازپرسی کرتے ");
                categories.put(63, "حضرت علی ؑ اور غریب - علی ؑ کی مالک الأشتر کو نصیحت");
                categories.put(64, "حضرت علی ؑ کی درخت لگانے کی نصیحت");
                categories.put(65, "حضرت علی ؑ کی سخاورت اور رحم دلی");
                categories.put(66, "حضرت علی ؑ نے انگوٹھی زکوٰۃ میں دی");
                categories.put(67, "حضرت علی ؑ کے فضائل قرآن کی نگاہ میں");
                categories.put(68, "احادیث میں حضرت علی ؑ کا مقام اور منزلت");
                categories.put(69, "حضرت علی ؑ پر خدا ،پیغمبرﷺ اور فرشتوں کا فخر کرنا");
                categories.put(70, "حضرت علی ؑ کا رسول خداﷺ کے دوش پر سوار ہو کر بتوں کو توڑنا");
                categories.put(71, "حضرت علی ؑ کا پیغمبرﷺ کے بِستر پر سونا");
                categories.put(72, "حضرت علی ؑ اور شبِ معراج");
                categories.put(73, "حضرت علی ؑ اور شبِ جنگِ بدر");
                categories.put(74, "خدا کا حضرت علی ؑ سے راز بیان کرنا");
                categories.put(75, "حضرت علی ؑ کا پیغمبرﷺ سے سرگوشی کرنا");
                categories.put(76, "مباہلہ میں حضرت علی ؑ کا مقام (نجران کے عیسائی سے مقابلہ)۔");
                categories.put(77, "حضرت علی ؑ اور سورج کے واپس لوٹ آنے کی حدیث");
                categories.put(78, "سورج کا حضرت علی ؑ کو سلام کرنا");
                categories.put(79, "حدیثِ بچھونا");
                categories.put(80, "حضرت علی ؑ کے در کے سوا باقی دروازے بند کرنا");
                categories.put(81, "حضرت علی سورۂ اخلاص کی مثل");
                categories.put(82, "حضرت علی ؑ نبا العظیم");
                categories.put(83, "حضر ت علی ؑ کشتی نوح ؑ کی مانند");
                categories.put(84, "حضرت علی ؑ نجات کی کشتی");
                categories.put(85, "حضرت علی ؑ خدا کا دروازہ");
                categories.put(86, "حضرت علی ؑ دین کا دروازہ");
                categories.put(87, "حضرت علی ؑ ہدایت کا دروازہ");
                categories.put(88, "حضرت علی ؑ امن اور ایمان کا دروازہ");
                categories.put(89, "حضرت علی ؑ خدا کی مضبوط رسّی");
                categories.put(90, "حضرت علی ؑ قابل اعتماد سہارا");
                categories.put(91, "حضرت علی ؑ سیدھا راستہ");
                categories.put(92, "حضرت علی ؑ بہترین انسان");
                categories.put(93, "علی ؑ سے کیا چاہتے ہو؟ علی ؑ مجھ سے ہیں");
                categories.put(94, "علی ؑ میرے بھائی ہیں");
                categories.put(95, "علی ؑ میرے دوست ہیں");
                categories.put(96, "حدیث الطَیر المَشْوِیّ");
                categories.put(97, "حضرت علی ؑ کا مقام پیغمبرﷺ کی نظر میں");
                categories.put(98, "حضرت علی ؑ میں قائدانہ اوصاف");
                categories.put(99, "أُو۟لِى ٱلْأَمْرِ کون ہیں؟");
                categories.put(100, "حضرت علی ؑ کے حق میں پیغمبرﷺ کی دعا");
                categories.put(101, "حضرت علی ؑ اس امت کے صدیق اکبر اور فاروق اعظم");
                categories.put(102, "علی ؑ حق کے ساتھ اور حق علی ؑ کے ساتھ");
                categories.put(103, "علی ؑ قرآن کے ساتھ اور قرآن علی ؑ کے ساتھ");
                categories.put(104, "'میں آپ کے درمیان دو جانشین چھوڑے جا رہا ہوں خدا کی کتاب اور علی'");
                categories.put(105, "حضرت علی ؑ کے لئے آسمان سے پانی نازل ہونا");
                categories.put(106, "حضرت علی ؑ بی بی فاطمہ ؑ کے کفو ہیں");
                categories.put(107, "حضرت علی ؑ اور جنت");
                categories.put(108, "حضرت علی ؑ بہشت اور دوزخ کو تقسیم کرنے والے");
                categories.put(109, "حضرت علی ؑ مثالِ کعبہ");
                categories.put(110, "'میں اور علی اس امت کے دو باپ ہیں'");
                categories.put(111, "حضرت علی ؑ کی خاصیتیں");
                categories.put(112, "پیغمبرﷺ کی تجہیز میں علی ؑ کی ذمہ داری");
                categories.put(113, "حضرت علی ؑ پیغمبرﷺ کے علمدار");
                categories.put(114, "حضرت علی ؑ اور حدیثِ علَم");
                categories.put(115, "جنگ میں حضرت علی ؑ کی شجاعت اور افتخار آمیز کلمات");
                categories.put(116, "حضرت علی ؑ اور فتح خیبر");
                categories.put(117, "حضرت علی ؑ کے زخم اور ان پر پیغمبرﷺ کا غمگین ہونا");
                categories.put(118, "حضرت علی ؑ اور حدیثِ غدِیر");
                categories.put(119, "عیدِ غدیر سب سے بڑی عید ہے");
                categories.put(120, "عید غدِیر کے دن روزہ رکھنا اور انفاق کرنا");
                categories.put(121, "غدِیر کا خطبہ");
                categories.put(122, "حضرت علی ؑ کی امامت");
                categories.put(123, "حضرت علی ؑ کی عصمت");
                categories.put(124, "حضرت علی ؑ کی اطاعت");
                categories.put(125, "حضرت علی ؑ امیر المونین ہیں");
                categories.put(126, "حضرت علی ؑ کی ولایت");
                categories.put(127, "'حضرت علی ؑ کی ولایت میرا مضبوط قلعہ ہے'");
                categories.put(128, "پیغمبرﷺ کا علی ؑ کی خلافت کو واضح کرنا");
                categories.put(129, "حضرت علی ؑ سب اوصیاء سے افضل ہیں");
                categories.put(130, "حضرت علی ؑ اور حدیثِ منزلت");
                categories.put(131, "حضرت علی ؑ سے مخالفت");
                categories.put(132, "حضرت علی ؑ پر سبقت");
                categories.put(133, "حضرت علی ؑ سے محبت");
                categories.put(134, "حضرت علی ؑ سے محبت کے نتائج");
                categories.put(135, "حضرت علی ؑ سے محبت کی برکتیں");
                categories.put(136, "'اگر لوگ علی ؑ سے دوستی کے لئے جمع ہو جاتے'");
                categories.put(137, "حضرت علی ؑ سے دوستی عبادت ہے");
                categories.put(138, "حضرت علی ؑ کے مُحبِین کے لئے سات(٧) خصلتیں");
                categories.put(139, "حضرت علی ؑ کی محبت مومن کا صحیفہ");
                categories.put(140, "حضرت علی ؑ کی محبت دوزخ سے بجات کا سبب");
                categories.put(141, "علیؑ سے محبت ایسی ہے جیسے۔۔۔");
                categories.put(142, "حضرت علی ؑ کی محبت کے ذریعے اپنی اولاد کا امتحان لیں");
                categories.put(143, "'تم سے جنگ مجھ سے جنگ ہے'");
                categories.put(144, "حضرت علی ؑ کے بارے میں غلو کرنے والوں کی مذمت");
                categories.put(145, "حضرت علی ؑ اور ان کے پیروکار");
                categories.put(146, "شیعوں کی چند صفات");
                categories.put(147, "حضرت علی ؑ سے نفرت اور اس کے نتائج");
                categories.put(148, "حضرت علی ؑ کی مظلومیت");
                categories.put(149, "حضرت علی ؑ کی وصیت");
                categories.put(150, "حضرت علی ؑ کی شہادت");
                // Without this break, control would fall into any case added below.
                break;
        }
        // Returned in hash order, which does not matter here because each entry is applied to its
        // own row by id.
        return categories;
    }

}
