package com.dravolix.Objects;

/**
 * Class that holds the background color for the category.
 * Also keeps a flag for indicating whether a dark or a light color is used, so that the text title can be displayed accordingly.
 *
 */
public class CategoryColorObject {
    public boolean isDark;
    public boolean isLight;
    public int colorCode;

    /**
     * @param colorCode Color that is being used as the background for category.
     * @param isDark    True, if this is a dark color.
     */
    public CategoryColorObject(int colorCode, boolean isDark) {
        this.colorCode = colorCode;

        // Exactly one of isDark and isLight is true after construction, so the title color can be
        // chosen by testing either flag.
        if (isDark) {
            this.isDark = true;
            this.isLight = false;
        } else {
            this.isDark = false;
            this.isLight = true;
        }

    }
}
