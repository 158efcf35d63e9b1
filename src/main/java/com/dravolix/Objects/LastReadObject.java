package com.dravolix.Objects;

/**
 * Keeps track of the last read hadees: its position inside the category and the id of that category.
 *
 */
public class LastReadObject {
    /**
     * Both values are final, so recording a different last-read hadees needs a new object. The
     * position counts within its category and is not the hadees number.
     */
    private final int mHadeesPositionInCategory;
    private final int mCategoryId;

    /**
     * @param hadeesPositionInCategory Position of the hadees in its respective category.
     * @param categoryId               Id of the category to which the hadees belongs.
     */
    public LastReadObject(int hadeesPositionInCategory, int categoryId) {
        this.mHadeesPositionInCategory = hadeesPositionInCategory;
        this.mCategoryId = categoryId;
    }

    /**
     * @return Position of the hadees in the category.
     */
    public int getHadeesPositionInCategory() {
        return mHadeesPositionInCategory;
    }

    /**
     * @return ID of the category that this hadees belongs to.
     */
    public int getCategoryId() {
        return mCategoryId;
    }
}
