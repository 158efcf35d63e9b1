/*
 * Holds a fixed, ordered list of 165 opaque ARGB colors, each paired with a boolean flag, and
 * returns one by index, along with two text colors read from resources. The constructor fills the
 * list once and nothing else adds to or changes it, so an index maps to the same entry for the
 * whole life of an instance. getColor falls back to a default entry for any index past the end.
 * The two text-color getters return values resolved when the object was built.
 */
package com.dravolix.Extras;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravolix.Objects.CategoryColorObject;
import com.dravolix.R;

import java.util.ArrayList;

public class CategoryColors {
    /**
     * Position in this list is the index getColor accepts, so inserting or moving a line shifts
     * every later index, and a caller holding an index then gets a different entry.
     */
    private final ArrayList<CategoryColorObject> mColors = new ArrayList<>();
    /**
     * Returned by getColor for every index past the end; it has the same value and flag as the
     * entry at index 158 but is a separate object owned by this instance.
     */
    private final CategoryColorObject mDefaultColor = new CategoryColorObject(0xFFB0BEC5, true);
    /**
     * Both text colors are looked up once through ContextCompat with the constructor's context, so
     * they reflect the resources of that context at construction time only.
     */
    private final int mCategoryLightTextColor;
    private final int mCategoryDarkTextColor;

    /**
     * Blank lines split the entries into 18 runs; in each run the flag starts true and, once it
     * turns false, stays false to the end of the run, and two runs never turn false.
     */
    public CategoryColors(Context context) {
        mCategoryLightTextColor = ContextCompat.getColor(context, R.color.categoryLightTextColor);
        mCategoryDarkTextColor = ContextCompat.getColor(context, R.color.categoryDarkTextColor);

        // Indexes 0–9: flag true for 0–3, false for 4–9.
        mColors.add(new CategoryColorObject(0xFFFFEBEE, true));
        mColors.add(new CategoryColorObject(0xFFFFCDD2, true));
        mColors.add(new CategoryColorObject(0xFFEF9A9A, true));
        mColors.add(new CategoryColorObject(0xFFE57373, true));
        mColors.add(new CategoryColorObject(0xFFEF5350, false));
        mColors.add(new CategoryColorObject(0xFFF44336, false));
        mColors.add(new CategoryColorObject(0xFFE53935, false));
        mColors.add(new CategoryColorObject(0xFFD32F2F, false));
        mColors.add(new CategoryColorObject(0xFFC62828, false));
        mColors.add(new CategoryColorObject(0xFFB71C1C, false));

        // Indexes 10–17: true for 10–12, false for 13–17.
        mColors.add(new CategoryColorObject(0xFFFCE4EC, true));
        mColors.add(new CategoryColorObject(0xFFF8BBD0, true));
        mColors.add(new CategoryColorObject(0xFFF48FB1, true));
        mColors.add(new CategoryColorObject(0xFFE91E63, false));
        mColors.add(new CategoryColorObject(0xFFD81B60, false));
        mColors.add(new CategoryColorObject(0xFFC2185B, false));
        mColors.add(new CategoryColorObject(0xFFAD1457, false));
        mColors.add(new CategoryColorObject(0xFF880E4F, false));

        // Indexes 18–25: true for 18–20, false for 21–25.
        mColors.add(new CategoryColorObject(0xFFF3E5F5, true));
        mColors.add(new CategoryColorObject(0xFFE1BEE7, true));
        mColors.add(new CategoryColorObject(0xFFCE93D8, true));
        mColors.add(new CategoryColorObject(0xFF9C27B0, false));
        mColors.add(new CategoryColorObject(0xFF8E24AA, false));
        mColors.add(new CategoryColorObject(0xFF7B1FA2, false));
        mColors.add(new CategoryColorObject(0xFF6A1B9A, false));
        mColors.add(new CategoryColorObject(0xFF4A148C, false));

        // Indexes 26–35: true for 26–28, false for 29–35.
        mColors.add(new CategoryColorObject(0xFFEDE7F6, true));
        mColors.add(new CategoryColorObject(0xFFD1C4E9, true));
        mColors.add(new CategoryColorObject(0xFFB39DDB, true));
        mColors.add(new CategoryColorObject(0xFF9575CD, false));
        mColors.add(new CategoryColorObject(0xFF7E57C2, false));
        mColors.add(new CategoryColorObject(0xFF673AB7, false));
        mColors.add(new CategoryColorObject(0xFF5E35B1, false));
        mColors.add(new CategoryColorObject(0xFF512DA8, false));
        mColors.add(new CategoryColorObject(0xFF4527A0, false));
        mColors.add(new CategoryColorObject(0xFF311B92, false));

        // Indexes 36–45: true for 36–38, false for 39–45.
        mColors.add(new CategoryColorObject(0xFFE8EAF6, true));
        mColors.add(new CategoryColorObject(0xFFC5CAE9, true));
        mColors.add(new CategoryColorObject(0xFF9FA8DA, true));
        mColors.add(new CategoryColorObject(0xFF7986CB, false));
        mColors.add(new CategoryColorObject(0xFF5C6BC0, false));
        mColors.add(new CategoryColorObject(0xFF3F51B5, false));
        mColors.add(new CategoryColorObject(0xFF3949AB, false));
        mColors.add(new CategoryColorObject(0xFF303F9F, false));
        mColors.add(new CategoryColorObject(0xFF283593, false));
        mColors.add(new CategoryColorObject(0xFF1A237E, false));

        // Indexes 46–54: true for 46–50, false for 51–54.
        mColors.add(new CategoryColorObject(0xFFE3F2FD, true));
        mColors.add(new CategoryColorObject(0xFFBBDEFB, true));
        mColors.add(new CategoryColorObject(0xFF90CAF9, true));
        mColors.add(new CategoryColorObject(0xFF64B5F6, true));
        mColors.add(new CategoryColorObject(0xFF42A5F5, true));
        mColors.add(new CategoryColorObject(0xFF1E88E5, false));
        mColors.add(new CategoryColorObject(0xFF1976D2, false));
        mColors.add(new CategoryColorObject(0xFF1565C0, false));
        mColors.add(new CategoryColorObject(0xFF0D47A1, false));

        // Indexes 55–63: true for 55–60, false for 61–63.
        mColors.add(new CategoryColorObject(0xFFE1F5FE, true));
        mColors.add(new CategoryColorObject(0xFFB3E5FC, true));
        mColors.add(new CategoryColorObject(0xFF81D4FA, true));
        mColors.add(new CategoryColorObject(0xFF4FC3F7, true));
        mColors.add(new CategoryColorObject(0xFF29B6F6, true));
        mColors.add(new CategoryColorObject(0xFF03A9F4, true));
        mColors.add(new CategoryColorObject(0xFF0288D1, false));
        mColors.add(new CategoryColorObject(0xFF0277BD, false));
        mColors.add(new CategoryColorObject(0xFF01579B, false));

        // Indexes 64–73: true for 64–70, false for 71–73.
        mColors.add(new CategoryColorObject(0xFFE0F7FA, true));
        mColors.add(new CategoryColorObject(0xFFB2EBF2, true));
        mColors.add(new CategoryColorObject(0xFF80DEEA, true));
        mColors.add(new CategoryColorObject(0xFF4DD0E1, true));
        mColors.add(new CategoryColorObject(0xFF26C6DA, true));
        mColors.add(new CategoryColorObject(0xFF00BCD4, true));
        mColors.add(new CategoryColorObject(0xFF00ACC1, true));
        mColors.add(new CategoryColorObject(0xFF0097A7, false));
        mColors.add(new CategoryColorObject(0xFF00838F, false));
        mColors.add(new CategoryColorObject(0xFF006064, false));

        // Indexes 74–80: true for 74–78, false for 79–80.
        mColors.add(new CategoryColorObject(0xFFE0F2F1, true));
        mColors.add(new CategoryColorObject(0xFFB2DFDB, true));
        mColors.add(new CategoryColorObject(0xFF80CBC4, true));
        mColors.add(new CategoryColorObject(0xFF4DB6AC, true));
        mColors.add(new CategoryColorObject(0xFF26A69A, true));
        mColors.add(new CategoryColorObject(0xFF00695C, false));
        mColors.add(new CategoryColorObject(0xFF004D40, false));

        // Indexes 81–89: true for 81–86, false for 87–89.
        mColors.add(new CategoryColorObject(0xFFE8F5E9, true));
        mColors.add(new CategoryColorObject(0xFFC8E6C9, true));
        mColors.add(new CategoryColorObject(0xFFA5D6A7, true));
        mColors.add(new CategoryColorObject(0xFF81C784, true));
        mColors.add(new CategoryColorObject(0xFF66BB6A, true));
        mColors.add(new CategoryColorObject(0xFF4CAF50, true));
        mColors.add(new CategoryColorObject(0xFF388E3C, false));
        mColors.add(new CategoryColorObject(0xFF2E7D32, false));
        mColors.add(new CategoryColorObject(0xFF1B5E20, false));

        // Indexes 90–98: true for 90–96, false for 97–98.
        mColors.add(new CategoryColorObject(0xFFF1F8E9, true));
        mColors.add(new CategoryColorObject(0xFFDCEDC8, true));
        mColors.add(new CategoryColorObject(0xFFC5E1A5, true));
        mColors.add(new CategoryColorObject(0xFFAED581, true));
        mColors.add(new CategoryColorObject(0xFF9CCC65, true));
        mColors.add(new CategoryColorObject(0xFF8BC34A, true));
        mColors.add(new CategoryColorObject(0xFF7CB342, true));
        mColors.add(new CategoryColorObject(0xFF558B2F, false));
        mColors.add(new CategoryColorObject(0xFF33691E, false));

        // Indexes 99–108: true for 99–107, false only for 108.
        mColors.add(new CategoryColorObject(0xFFF9FBE7, true));
        mColors.add(new CategoryColorObject(0xFFF0F4C3, true));
        mColors.add(new CategoryColorObject(0xFFE6EE9C, true));
        mColors.add(new CategoryColorObject(0xFFDCE775, true));
        mColors.add(new CategoryColorObject(0xFFD4E157, true));
        mColors.add(new CategoryColorObject(0xFFCDDC39, true));
        mColors.add(new CategoryColorObject(0xFFC0CA33, true));
        mColors.add(new CategoryColorObject(0xFFAFB42B, true));
        mColors.add(new CategoryColorObject(0xFF9E9D24, true));
        mColors.add(new CategoryColorObject(0xFF827717, false));

        // Indexes 109–118: every flag in this run is true.
        mColors.add(new CategoryColorObject(0xFFFFFDE7, true));
        mColors.add(new CategoryColorObject(0xFFFFF9C4, true));
        mColors.add(new CategoryColorObject(0xFFFFF59D, true));
        mColors.add(new CategoryColorObject(0xFFFFF176, true));
        mColors.add(new CategoryColorObject(0xFFFFEE58, true));
        mColors.add(new CategoryColorObject(0xFFFFEB3B, true));
        mColors.add(new CategoryColorObject(0xFFFDD835, true));
        mColors.add(new CategoryColorObject(0xFFFBC02D, true));
        mColors.add(new CategoryColorObject(0xFFF9A825, true));
        mColors.add(new CategoryColorObject(0xFFF57F17, true));

        // Indexes 119–128: every flag in this run is true as well.
        mColors.add(new CategoryColorObject(0xFFFFF8E1, true));
        mColors.add(new CategoryColorObject(0xFFFFECB3, true));
        mColors.add(new CategoryColorObject(0xFFFFE082, true));
        mColors.add(new CategoryColorObject(0xFFFFD54F, true));
        mColors.add(new CategoryColorObject(0xFFFFCA28, true));
        mColors.add(new CategoryColorObject(0xFFFFC107, true));
        mColors.add(new CategoryColorObject(0xFFFFB300, true));
        mColors.add(new CategoryColorObject(0xFFFFA000, true));
        mColors.add(new CategoryColorObject(0xFFFF8F00, true));
        mColors.add(new CategoryColorObject(0xFFFF6F00, true));

        // Indexes 129–137: true for 129–136, false only for 137.
        mColors.add(new CategoryColorObject(0xFFFFF3E0, true));
        mColors.add(new CategoryColorObject(0xFFFFE0B2, true));
        mColors.add(new CategoryColorObject(0xFFFFCC80, true));
        mColors.add(new CategoryColorObject(0xFFFFB74D, true));
        mColors.add(new CategoryColorObject(0xFFFFA726, true));
        mColors.add(new CategoryColorObject(0xFFFF9800, true));
        mColors.add(new CategoryColorObject(0xFFFB8C00, true));
        mColors.add(new CategoryColorObject(0xFFF57C00, true));
        mColors.add(new CategoryColorObject(0xFFE65100, false));

        // Indexes 138–146: true for 138–142, false for 143–146.
        mColors.add(new CategoryColorObject(0xFFFBE9E7, true));
        mColors.add(new CategoryColorObject(0xFFFFCCBC, true));
        mColors.add(new CategoryColorObject(0xFFFFAB91, true));
        mColors.add(new CategoryColorObject(0xFFFF8A65, true));
        mColors.add(new CategoryColorObject(0xFFFF7043, true));
        mColors.add(new CategoryColorObject(0xFFF4511E, false));
        mColors.add(new CategoryColorObject(0xFFE64A19, false));
        mColors.add(new CategoryColorObject(0xFFD84315, false));
        mColors.add(new CategoryColorObject(0xFFBF360C, false));

        // Indexes 147–155: true for 147–149, false for 150–155.
        mColors.add(new CategoryColorObject(0xFFEFEBE9, true));
        mColors.add(new CategoryColorObject(0xFFD7CCC8, true));
        mColors.add(new CategoryColorObject(0xFFBCAAA4, true));
        mColors.add(new CategoryColorObject(0xFF8D6E63, false));
        mColors.add(new CategoryColorObject(0xFF795548, false));
        mColors.add(new CategoryColorObject(0xFF6D4C41, false));
        mColors.add(new CategoryColorObject(0xFF5D4037, false));
        mColors.add(new CategoryColorObject(0xFF4E342E, false));
        mColors.add(new CategoryColorObject(0xFF3E2723, false));

        // Indexes 156–164: true for 156–159, false for 160–164; 164 is the last valid index.
        mColors.add(new CategoryColorObject(0xFFECEFF1, true));
        mColors.add(new CategoryColorObject(0xFFCFD8DC, true));
        mColors.add(new CategoryColorObject(0xFFB0BEC5, true));
        mColors.add(new CategoryColorObject(0xFF90A4AE, true));
        mColors.add(new CategoryColorObject(0xFF607D8B, false));
        mColors.add(new CategoryColorObject(0xFF546E7A, false));
        mColors.add(new CategoryColorObject(0xFF455A64, false));
        mColors.add(new CategoryColorObject(0xFF37474F, false));
        mColors.add(new CategoryColorObject(0xFF263238, false));
    }

    /**
     * Returns the entry at i when i is below the list size and the default otherwise. For example,
     * getColor(164) returns the last entry added, and getColor(165) or any larger value returns
     * mDefaultColor.
     */
    public CategoryColorObject getColor(int i) {
        // The check only bounds i from above, so callers must pass a non-negative index; -1 passes
        // it and reaches ArrayList.get, which throws IndexOutOfBoundsException.
        if (mColors.size() > i) {
            return mColors.get(i);
        } else {
            return mDefaultColor;
        }
    }

    /**
     * Returns the value cached at construction instead of reading the resource again.
     */
    public int getCategoryLightTextColor() {
        return mCategoryLightTextColor;
    }

    public int getCategoryDarkTextColor() {
        return mCategoryDarkTextColor;
    }
}
