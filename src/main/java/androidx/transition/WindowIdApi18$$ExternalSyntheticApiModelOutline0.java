/*
 * Static one-line helpers, each forwarding a single call to an android.view.View method on a
 * Material component and returning its result unchanged. No state is kept. The overloads of m
 * differ only by parameter types, and m$1 holds a second setter for a type that m already takes.
 */
package androidx.transition;

import android.view.ViewOutlineProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WindowIdApi18$$ExternalSyntheticApiModelOutline0 {
    public static int m(MaterialButton materialButton) {
        return materialButton.getTextAlignment();
    }

    public static ViewOutlineProvider m(AppBarLayout appBarLayout) {
        return appBarLayout.getOutlineProvider();
    }

    /**
     * The flag is passed straight through, marking or unmarking the app bar as a keyboard
     * navigation cluster.
     */
    public static void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    /**
     * Sets only the ambient part of the outline shadow colour; the m$1 overload below sets the
     * spot part separately.
     */
    public static void m(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static void m(MaterialCardView materialCardView, boolean z) {
        materialCardView.setClipToOutline(z);
    }

    public static void m$1(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setTouchscreenBlocksFocus(z);
    }

    public static void m$1(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }
}
