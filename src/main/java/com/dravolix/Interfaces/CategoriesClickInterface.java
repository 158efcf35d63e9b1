package com.dravolix.Interfaces;

/**
 * A callback interface to handle category clicks.
 *
 */
public interface CategoriesClickInterface {
    /**
     * Handle the on-click event.
     *
     * @param position         Position of the category in the category list
     * @param categoryTitle    Title of the category
     * @param inDownloadedCopy Flag passed along with the clicked category
     */
    void onClick(int position, String categoryTitle, boolean inDownloadedCopy);
}
