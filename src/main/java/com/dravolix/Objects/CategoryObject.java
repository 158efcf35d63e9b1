/*
 * Realm-persisted category record keyed by id, holding a sort order, an English title and an Urdu
 * title. getTitle chooses between the two titles at call time from the language held in
 * Singleton.INSTANCE, so the same stored object reads differently after the user switches
 * language.
 */
package com.dravolix.Objects;

import com.dravolix.Extras.Singleton;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * This defines the category to which a Hadees can belong.
 */
public class CategoryObject extends RealmObject {
    @PrimaryKey
    private int mId;

    private String mTitle;

    private String mTitleInUrdu;

    private int mOrder;

    public CategoryObject() {
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        this.mOrder = order;
    }

    /**
     * @return Category title depending upon the language the user has selected.
     */
    public String getTitle() {
        // language 1 is Urdu
        if (Singleton.INSTANCE.userSelectedLanguage == Singleton.INSTANCE.LANGUAGE_URDU) {
            return mTitleInUrdu;
        }

        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Only the Urdu language code stores anything here; any other code is ignored and leaves both
     * titles unchanged.
     */
    public void setTitleInForeignLanguage(int language, String title) {
        if (language == Singleton.INSTANCE.LANGUAGE_URDU) {
            this.mTitleInUrdu = title;
        }
    }

    /**
     * The returned string must match the Urdu field's name exactly, so renaming that field means
     * updating it here; other languages give null.
     */
    public static String getFieldNameForForeignLanguage(int language) {
        if (language == Singleton.INSTANCE.LANGUAGE_URDU) {
            return "mTitleInUrdu";
        }

        return null;
    }
}
