/*
 * Tests the options menu and the start-up share prompt: sharing with and without the Facebook app
 * installed, the share dialog offered once after enough days since install, and the about screen's
 * mail and policy links. Intents leaving the app are read from Device.outside, and toasts from
 * ShadowToast.
 */
package com.dravolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravolix.Extras.Singleton;
import com.dravolix.Fragments.ShareAppDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The same application object in every test, so package and preference changes made through it
     * reach the app.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Opens the share dialog from the menu on the top activity, presses its positive button and
     * gives the result 200 ms to appear.
     */
    private static void shareApp(Device device) {
        shadowOf(device.top()).clickMenuItem(R.id.share_app);
        device.runUntil(() -> device.dialog(ShareAppDialogFragment.TAG) != null);
        ((AlertDialog) device.dialog(ShareAppDialogFragment.TAG).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.runFor(200);
    }

    @Test
    public void shareAppWithoutFacebookSaysSo() {
        Device device = new Device();
        device.home(0);
        shareApp(device);
        // With no Facebook package installed the app shows this toast and starts nothing outside
        // the app.
        assertEquals("The Facebook app is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(device.outside.isEmpty());
    }

    @Test
    public void shareAppWithFacebookOpensItsShareDialog() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Registering the package makes the package manager report it as installed; this is done
        // before the Device starts the app.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        Device device = new Device();
        device.home(1);
        shareApp(device);
        // A null latest toast means no toast was shown at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The first intent leaving the app targets the Facebook share activity.
        assertEquals("com.facebook.FacebookActivity", device.outside.get(0).getComponent().getClassName());
    }

    @Test
    public void shareDialogOffersItselfOnceAfterTheConfiguredDays() {
        long day = 24 * 60 * 60 * 1000L;
        // Installed two days ago: too early, so no dialog and the shown flag stays false.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - 2 * day;
        Device device = new Device();
        // Set by hand instead of home so the share dialog's own flag is left unset.
        Singleton.INSTANCE.getSharedPreferencesEditor(app).putInt("notifications", 0).commit();
        Singleton.INSTANCE.saveUserSelectedLanguage(app, 0);
        device.launch();
        device.runUntil(() -> device.top() instanceof CategoriesActivity);
        assertNull(device.dialog(ShareAppDialogFragment.TAG));
        assertFalse(Singleton.INSTANCE.getSharedPreferences(app).getBoolean(ShareAppDialogFragment.KEY_NAME, false));
        device.quit();

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - 4 * day;
        Device later = new Device();
        later.launch();
        later.runUntil(() -> later.dialog(ShareAppDialogFragment.TAG) != null);
        assertTrue(Singleton.INSTANCE.getSharedPreferences(app).getBoolean(ShareAppDialogFragment.KEY_NAME, false));
        // Dismissed by cancelling; the flag is already stored, so no answer is needed.
        later.dialog(ShareAppDialogFragment.TAG).getDialog().cancel();
        later.quit();

        // A third start, with the flag stored, offers the dialog no more.
        Device again = new Device();
        again.launch();
        again.runUntil(() -> again.top() instanceof CategoriesActivity);
        assertNull(again.dialog(ShareAppDialogFragment.TAG));
    }

    @Test
    public void aboutUsShowsTheTextAndOpensMailAndThePolicy() {
        Device device = new Device();
        device.home(0);
        shadowOf(device.top()).clickMenuItem(R.id.about_us);
        device.runUntil(() -> device.top() instanceof AboutUsActivity);
        AboutUsActivity about = (AboutUsActivity) device.top();
        TextView text = about.findViewById(R.id.about_us);
        // The about text is compared after trim, so blank lines around it are ignored.
        assertEquals("Virtues\n\nNumbered virtues in categories, in English and Urdu.", text.getText().toString().trim());

        ViewGroup page = (ViewGroup) text.getParent();
        // Children are taken by position in the page layout: index 2 is the mail link, index 3 the
        // privacy policy link.
        page.getChildAt(2).performClick();
        device.runFor(100);
        Intent mail = device.outside.get(0);
        // Mail goes out as ACTION_SENDTO with a bare mailto: URI and the support address in
        // EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@app-support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        page.getChildAt(3).performClick();
        device.runFor(100);
        assertEquals(Intent.ACTION_VIEW, device.outside.get(1).getAction());
        assertEquals("https://app-support.example/privacyPolicy", device.outside.get(1).getDataString());

        // From here Robolectric throws ActivityNotFoundException when no activity resolves an
        // intent, which the app shows as a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.getChildAt(2).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to open Email app."));
    }
}
