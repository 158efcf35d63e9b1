/*
 * Realm-persisted hadees record keyed by its number, linked to a category by id and carrying a
 * bookmark flag. Quote and reference each have an English and an Urdu copy; the getters pick one
 * at call time from the language held in Singleton.INSTANCE, while the foreign-language setters
 * and field-name helpers act only for Urdu.
 */
package com.dravolix.Objects;

import com.dravolix.Extras.Singleton;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Class defining a Hadees and correspondingly the Realm object that it creates.
 */
public class VirtueObject extends RealmObject {
    @PrimaryKey
    private int mHadeesNumber;

    /**
     * Holds a category id as a plain number; nothing here checks that such a category exists.
     */
    private int mCategoryId;

    private String mQuote;
    private String mQuoteInUrdu;

    private String mReference;
    private String mReferenceInUrdu;

    private boolean mBookmarked;

    public VirtueObject() {
        mBookmarked = false;
    }

    public int getHadeesNumber() {
        return mHadeesNumber;
    }

    public void setHadeesNumber(int hadeesNumber) {
        this.mHadeesNumber = hadeesNumber;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }

    /**
     * @return Quote of the Hadees depending on the language preference of the user.
     */
    public String getQuote() {
        // language 1 is Urdu
        if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU) {
          // When Urdu is selected but the Urdu quote was never set, this returns null rather than
          // falling back to the English quote.
          return mQuoteInUrdu;
        }

        return mQuote;
    }

    public void setQuote(String quote) {
        this.mQuote = quote;
    }

    /**
     * @return Reference of the Hadees depending on the language preference of the user.
     */
    public String getReference() {
        if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU) {
           return mReferenceInUrdu;
        }

        return mReference;
    }

    public void setReference(String reference) {
        this.mReference = reference;
    }

    public boolean isBookmarked() {
        return mBookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.mBookmarked = bookmarked;
    }

    /**
     * Non-Urdu language codes are ignored, so a caller passing another language stores nothing.
     */
    public void setQuoteInForeignLanguage(int language, String quote) {
        if (language == Singleton.INSTANCE.LANGUAGE_URDU) {
            mQuoteInUrdu = quote;
        }
    }

    public void setReferenceInForeignLanguage(int language, String reference) {
        if (language == Singleton.INSTANCE.LANGUAGE_URDU) {
            mReferenceInUrdu = reference;
        }
    }

    /**
     * Both name helpers return the exact field names as strings, so renaming the Urdu fields
     * requires updating them too; any other language gives null.
     */
    public static String getFieldNameForQuoteForForeignLanguage(int language) {
        if (language == Singleton.INSTANCE.LANGUAGE_URDU) {
            return "mQuoteInUrdu";
        }

        return null;
    }

    public static String getFieldNameForReferenceForForeignLanguage(int language) {
        if (language == Singleton.INSTANCE.LANGUAGE_URDU) {
            return "mReferenceInUrdu";
        }

        return null;
    }
}
