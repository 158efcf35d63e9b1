package com.dravolix.Interfaces;

import com.dravolix.Objects.VirtueObject;

/**
 * A callback interface to handle bookmarking, last read and sharing of a virtue.
 *
 */
public interface VirtueBookmarkCallbackInterface {

    /**
     * Gives the last read virtue, so that the listener can handle it accordingly.
     *
     * @param lastReadVirtue Virtue that will be set as the last read and shown accordingly
     */
    void lastReadVirtueSetted(VirtueObject lastReadVirtue);

    /**
     * Pass the virtue that has been bookmarked.
     *
     * @param virtueToBookmark Virtue that has been successfully bookmarked
     */
    void bookmarked(VirtueObject virtueToBookmark);

    /**
     * Pass the virtue that has been removed from the bookmark.
     *
     * @param virtueToRemoveFromBookmark Virtue that has been successfully removed from bookmark
     */
    void bookmarkRemoved(VirtueObject virtueToRemoveFromBookmark);

    /**
     * Pass the virtue that needs to be shared.
     * @param virtueToShare Virtue to share
     */
    void share(VirtueObject virtueToShare);
}
