/*
 * Drives the daily-notification flow under Robolectric. On first launch the app shows the
 * notification dialog. Accepting it stores 1 under "notifications", enables BootReceiver and
 * schedules a daily RTC_WAKEUP alarm, and firing that alarm posts a notification whose tap opens
 * SpecificVirtueActivity. The first test also clears alarms, sends the boot broadcast and then
 * turns notifications off. The second checks that declining stores 0 and schedules nothing. Each
 * test builds its own Device and reads alarm and package state through the fields below.
 */
package com.dravolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Extras.BootReceiver;
import com.dravolix.Extras.Singleton;
import com.dravolix.Fragments.NotificationDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Robolectric's application context; the shared preferences, package manager and system
     * services checked below all come from it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AlarmManager, so a test can see what was scheduled and fire an alarm by
     * hand instead of waiting for its time.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * Waits until the fragment tagged NotificationDialogFragment.TAG exists, then hands back its
     * AlertDialog so a test can press its buttons.
     */
    private static AlertDialog notificationDialog(Device device) {
        device.runUntil(() -> device.dialog(NotificationDialogFragment.TAG) != null);
        return (AlertDialog) device.dialog(NotificationDialogFragment.TAG).getDialog();
    }

    /**
     * BootReceiver's enabled state as the package manager reports it, one of the
     * PackageManager.COMPONENT_ENABLED_STATE_ constants.
     */
    private int bootReceiver() {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class));
    }

    @Test
    public void dailyNotificationOpensItsVirtueAndSurvivesAReboot() throws Exception {
        Device device = new Device();
        Singleton.INSTANCE.saveUserSelectedLanguage(app, 0);
        device.launch();
        // The positive button accepts the offer; runFor then gives the click's work time to finish
        // before the checks.
        notificationDialog(device).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.runFor(100);
        // -1 is only the default for a missing key, so this fails unless the dialog wrote a value.
        assertEquals(1, Singleton.INSTANCE.getSharedPreferences(app).getInt("notifications", -1));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiver());
        // peek leaves the alarm in place so it can be fired next; INTERVAL_DAY with RTC_WAKEUP
        // means it repeats daily on wall-clock time and wakes the device.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        alarms.fireAlarm(alarm);
        device.runFor(100);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        String title = shadowOf(notification).getContentTitle().toString();
        // Passing the title as the message shows it in the failure when it does not read "Virtue N
        // of the day".
        assertTrue(title, title.matches("Virtue \\d+ of the day"));

        // Sending the content intent acts as the user's tap on the notification.
        notification.contentIntent.send();
        device.runUntil(() -> device.top() instanceof SpecificVirtueActivity);
        SpecificVirtueActivity virtue = (SpecificVirtueActivity) device.top();
        assertEquals("Virtue of the day", virtue.getSupportActionBar().getTitle().toString());
        RecyclerView list = virtue.findViewById(R.id.virtues_recycler_view);
        // Stripping " of the day" turns, for example, "Virtue 12 of the day" into "Virtue 12",
        // which must be the first row's title, so the opened screen shows the virtue that was
        // notified.
        assertEquals(title.replace(" of the day", ""),
                ((TextView) CategoriesTest.row(list, 0).findViewById(R.id.title)).getText().toString());

        // A reboot clears alarms; BootReceiver sets the daily one again.
        ShadowAlarmManager.reset();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        device.runFor(100);
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());

        // Opening the dialog again once notifications are on; its positive button now reads
        // Disable.
        shadowOf(virtue).clickMenuItem(R.id.daily_notifications);
        AlertDialog dialog = notificationDialog(device);
        assertEquals("Disable", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.runFor(100);
        // Disabling must leave no alarm and switch BootReceiver off, so a later boot schedules
        // nothing.
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiver());
    }

    @Test
    public void cancellingWhileUndecidedStoresDisabled() {
        Device device = new Device();
        Singleton.INSTANCE.saveUserSelectedLanguage(app, 0);
        device.launch();
        notificationDialog(device).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        device.runFor(100);
        // The stored 0 differs from the -1 default, so declining is saved as a choice rather than
        // left unset.
        assertEquals(0, Singleton.INSTANCE.getSharedPreferences(app).getInt("notifications", -1));
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
