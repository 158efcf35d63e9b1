package com.dravolix.Interfaces;

/**
 * A callback interface to handle category clicks.
 *
 */
public interface CategoriesClickInterface {
    /**
     * Handle the on-click event.
     *
     * @param categoryId             Id of the category
     * @param categoryTitle          Title of the category
     * @param scrollToLastReadVirtue True to scroll the category's virtues to the last read one
     */
    void onClick(int categoryId, String categoryTitle, boolean scrollToLastReadVirtue);
}
