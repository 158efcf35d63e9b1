/*
 * Holds app-wide state in one enum constant: cached shared preferences and a single shared editor,
 * the one-time Realm default configuration, the language choice, a cached last-read position and
 * an Urdu number format. setupRealm has to run before any Realm.getDefaultInstance call, since it
 * installs the default configuration. Language and last-read values follow one pattern: a getter
 * loads from preferences once and caches, and the matching save method commits and then clears the
 * cache so the next read reloads. commonMenuItemSelection routes the shared menu's items to
 * activities and dialogs.
 */
package com.dravolix.Extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.dravolix.AboutUsActivity;
import com.dravolix.CategoriesActivity;
import com.dravolix.Core.DatabaseMigration;
import com.dravolix.Fragments.NotificationDialogFragment;
import com.dravolix.Fragments.SearchDialogFragment;
import com.dravolix.Fragments.SelectLanguageDialogFragment;
import com.dravolix.Fragments.ShareAppDialogFragment;
import com.dravolix.MyBookmarksActivity;
import com.dravolix.Objects.LastReadObject;
import com.dravolix.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.NumberFormat;
import java.util.Locale;

public enum Singleton {

    INSTANCE;

    /**
     * These values double as list positions: the language dialog saves the tapped row index
     * directly and preselects by this value, so row 0 of the languages list must be English and
     * row 1 Urdu.
     */
    public final int LANGUAGE_ENGLISH = 0;
    public final int LANGUAGE_URDU = 1;
    public final String LANGUAGE_CATEGORY_URDU_FIELD_NAME = "mTitleInUrdu";
    public final String LANGUAGE_QUOTE_URDU_FIELD_NAME = "mQuoteInUrdu";
    public final String LANGUAGE_REFERENCE_URDU_FIELD_NAME = "mReferenceInUrdu";

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mSharedPreferencesEditor;
    /**
     * -2 means not yet read from preferences; -1 is the default when no language has been saved; 0
     * and 1 are the language constants.
     */
    public int userSelectedLanguage = -2;
    private NumberFormat mUrduNumberFormat;
    private LastReadObject mLastReadObject;
    /**
     * Limits Realm.init and the default configuration to the first call per process; later calls
     * do nothing.
     */
    private boolean mRealmSettedUp;

    public void setupRealm(Context context) {
        if (!mRealmSettedUp) {
            Realm.init(context);
            // The schema version comes from a resource integer, so raising it makes Realm run
            // DatabaseMigration on the existing file; writes are also allowed on the main thread.
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .schemaVersion(context.getResources().getInteger(R.integer.database_version))
                    .migration(new DatabaseMigration())
                    .allowWritesOnUiThread(true)
                    .build();
            Realm.setDefaultConfiguration(config);
            mRealmSettedUp = true;
        }
    }

    private CategoryColors mCategoryColorsClass;

    public CategoryColors getCategoryColorsClass(Context context) {
        // Built with whichever context arrives first; contexts passed on later calls are ignored.
        if (mCategoryColorsClass == null) {
            mCategoryColorsClass = new CategoryColors(context);
        }
        return mCategoryColorsClass;
    }

    public SharedPreferences getSharedPreferences(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mSharedPreferences;
    }

    /**
     * One editor is shared by every caller, so values put by one caller stay pending until any
     * caller commits; setLastReadObject relies on this by putting twice and committing once.
     */
    public SharedPreferences.Editor getSharedPreferencesEditor(Context context) {
        if (mSharedPreferencesEditor == null) {
            mSharedPreferencesEditor = getSharedPreferences(context).edit();
        }
        return mSharedPreferencesEditor;
    }

    public boolean setupCommonMenu(Activity activity, Menu menu) {
        MenuInflater inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Returns true for each handled item id and false otherwise, so the calling activity can fall
     * back to its own handling.
     */
    public boolean commonMenuItemSelection(AppCompatActivity activity, MenuItem item) {
        // Handle item selection by its ID
        int id = item.getItemId();

        if (id == R.id.my_bookmars) {
            Intent i = new Intent(activity, MyBookmarksActivity.class);
            activity.startActivity(i);
            return true;
        }

        if (id == R.id.daily_notifications) {
            DialogFragment newFragment = new NotificationDialogFragment();
            newFragment.show(activity.getSupportFragmentManager(), NotificationDialogFragment.TAG);
            return true;
        }

        if (id == R.id.change_language) {
            showSelectLanguageDialog(activity);
            return true;
        }

        if (id == R.id.search) {
            SearchDialogFragment newFragment = new SearchDialogFragment();
            newFragment.show(activity.getSupportFragmentManager(), SearchDialogFragment.TAG);
            return true;
        }

        if (id == R.id.about_us) {
            Intent i = new Intent(activity, AboutUsActivity.class);
            activity.startActivity(i);
            return true;
        }

        if (id == R.id.share_app) {
            ShareAppDialogFragment dialog = new ShareAppDialogFragment();
            dialog.show(activity.getSupportFragmentManager(), "ShareAppDialogFragment");
            return true;
        }

        if (id == R.id.last_read_virtue) {
            LastReadObject lastReadObject = getLastReadObject(activity);
            // A category id of 0 is what getLastReadObject yields when nothing was saved, so it
            // counts as no last-read entry.
            if (lastReadObject == null || lastReadObject.getCategoryId() == 0) {
                Toast.makeText(activity, activity.getString(R.string.lastReadVirtueNone), Toast.LENGTH_LONG).show();
            } else {
                // The intent carries only a type string, with no category or position; the saved
                // values stay in preferences.
                Intent intent = new Intent(activity, CategoriesActivity.class);
                intent.setType("selectedBookmark");
                activity.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    //Truncates a string to maxLimit characters, appending "..." when cut
    public String limitString(String str, int maxLimit) {
        // Example: "abcdef" with maxLimit 4 becomes "abcd...", seven characters, since the
        // ellipsis is added after the cut; strings no longer than maxLimit come back unchanged.
        StringBuilder stringBuilder = new StringBuilder(str);
        if (stringBuilder.length() > maxLimit) {
            stringBuilder.setLength(maxLimit);
            stringBuilder.append("...");
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the package's first install time in milliseconds since the epoch, or 0 when the
     * lookup throws.
     */
    public long getInstallationTime(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),  0);
            return info.firstInstallTime;
        } catch (Exception e) {
            //ignore
        }
        return 0;
    }

    public void setUserSelectedLanguage(Context context) {
        // Preferences are read only while the sentinel -2 is set; a missing key gives -1.
        if (Singleton.INSTANCE.userSelectedLanguage == -2) {
            Singleton.INSTANCE.userSelectedLanguage = Singleton.INSTANCE.getSharedPreferences(context).getInt(SelectLanguageDialogFragment.KEY_NAME, -1);
        }
        String languageToLoad;
        // Any value other than LANGUAGE_URDU, including -1 for undecided, loads English.
        if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU) {
            languageToLoad = "ur";
        } else {
            languageToLoad = "en";
        }
        Locale locale;
        try {
            locale = new Locale(languageToLoad);
        } catch (Exception e) {
            locale = new Locale("en");
        }
        // Both the process default locale and the given context's resource configuration are
        // changed, so strings resolved afterwards through these resources use the chosen language.
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public void saveUserSelectedLanguage(Context context, int language) {
        // commit writes synchronously; resetting to -2 makes the next setUserSelectedLanguage read
        // the new value, and the locale itself is not changed here.
        getSharedPreferencesEditor(context).putInt(SelectLanguageDialogFragment.KEY_NAME, language).commit();
        userSelectedLanguage = -2;
    }

    public int getUserMobileLanguage(Context context) {
        // Reads the current default locale, which setUserSelectedLanguage also sets; the context
        // argument is not used.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("ur")) {
            return LANGUAGE_URDU;
        }
        return LANGUAGE_ENGLISH;
    }

    public void showSelectLanguageDialog(AppCompatActivity activity) {
        DialogFragment newFragment = new SelectLanguageDialogFragment();
        newFragment.show(activity.getSupportFragmentManager(), SelectLanguageDialogFragment.TAG);
    }

    public String changeNumberToForeignLanguage(int number, int languageId) {
        if (languageId == LANGUAGE_URDU) {
            // Urdu numbers use an Arabic-locale NumberFormat, created on first use and reused;
            // every other language id gives the plain decimal string, e.g. 3 becomes "3".
            if (mUrduNumberFormat == null) {
                mUrduNumberFormat = NumberFormat.getInstance(new Locale("ar"));
            }
            return mUrduNumberFormat.format(number);
        }
        return number + "";
    }

    public LastReadObject getLastReadObject(Context context) {
        if (mLastReadObject == null) {
            // Both keys default to 0, so with nothing saved this caches an object with position 0
            // and category 0.
            int lastReadVirtueHadeesPosition = INSTANCE.getSharedPreferences(context).getInt("lastReadVirtueHadeesPosition", 0);
            int lastReadVirtueCategoryId = INSTANCE.getSharedPreferences(context).getInt("lastReadVirtueCategoryId", 0);
            mLastReadObject = new LastReadObject(lastReadVirtueHadeesPosition, lastReadVirtueCategoryId);
        }
        return mLastReadObject;
    }

    public void setLastReadObject(Context context, int lastReadVirtueHadeesPosition, int lastReadVirtueCategoryId) {
        INSTANCE.getSharedPreferencesEditor(context).putInt("lastReadVirtueHadeesPosition", lastReadVirtueHadeesPosition);
        INSTANCE.getSharedPreferencesEditor(context).putInt("lastReadVirtueCategoryId", lastReadVirtueCategoryId);
        INSTANCE.getSharedPreferencesEditor(context).commit();
        // Clearing the cache makes the next getLastReadObject build a fresh object from the values
        // just committed.
        mLastReadObject = null;
    }

    public void styleToolbar(Toolbar toolbar) {
        Drawable overflowDrawable = toolbar.getOverflowIcon();
        if (overflowDrawable != null) {
            overflowDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
    }

}
