/*
 * Asks the user to switch daily notifications on or off and applies the choice. The stored
 * KEY_NAME value picks the positive button: undecided or off offers enabling, any other value
 * offers disabling. Enabling stores 1, schedules an inexact daily wake-up alarm that broadcasts to
 * NotificationsAlarmReceiver and enables BootReceiver; disabling stores 0, cancels that alarm
 * through an equal PendingIntent and disables BootReceiver. The static helpers need only a
 * Context, so they can run without the dialog.
 */
package com.dravolix.Fragments;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravolix.Extras.BootReceiver;
import com.dravolix.Extras.NotificationsAlarmReceiver;
import com.dravolix.Extras.Singleton;
import com.dravolix.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Calendar;

public class NotificationDialogFragment extends OurDialogFragment {

    public static final String TAG = "NotificationDialogFragment";
    public static final String KEY_NAME = "notifications"; // 0: disabled, 1: enabled, -1: undecided

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();

        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
        builder.setIcon(R.drawable.icon_notification_dialog);
        builder.setTitle(getString(R.string.notificationDialogTitle));
        builder.setMessage(getString(R.string.notificationDialogMessage));

        // A missing key reads as -1, undecided.
        int notificationsPreviousState = Singleton.INSTANCE.getSharedPreferences(activity).getInt(KEY_NAME, -1);
        if (notificationsPreviousState == -1 || notificationsPreviousState == 0) {
            // Notifications currently off or undecided
            builder.setPositiveButton(getString(R.string.notificationDialogEnable), (dialog, which) -> {
                Singleton.INSTANCE.getSharedPreferencesEditor(requireActivity()).putInt(KEY_NAME, 1).commit();
                enableNotifications(activity);
                dismiss();
            });
        } else {
            builder.setPositiveButton(getString(R.string.notificationDialogDisable), (dialog, which) -> {
                Singleton.INSTANCE.getSharedPreferencesEditor(activity).putInt(KEY_NAME, 0).commit();
                disableNotifications(activity);
                dismiss();
            });
        }

        builder.setNegativeButton(getString(R.string.notificationDialogCancel), (dialog, which) -> {
            // Cancel leaves an explicit on or off choice alone and only turns undecided into off,
            // so the state is no longer -1.
            if (notificationsPreviousState == -1) {
                // Undecided user declined, remember as disabled
                Singleton.INSTANCE.getSharedPreferencesEditor(activity).putInt(KEY_NAME, 0).commit();
            }
            dismiss();
        });

        return builder.create();
    }

    public static void enableNotifications(Context activity) {
        //First hour notification should ever be triggered
        Calendar firstTime = Calendar.getInstance();
        // The first alarm is today at the configured hour with minute and second zeroed; if that
        // time has passed it moves to tomorrow, e.g. hour 9 at 14:30 gives 09:00 the next day.
        firstTime.set(Calendar.HOUR_OF_DAY, activity.getResources().getInteger(R.integer.notification_time_24_hours));
        firstTime.set(Calendar.MINUTE, 0);
        firstTime.set(Calendar.SECOND, 0);
        if (firstTime.compareTo(Calendar.getInstance()) < 0) {
            firstTime.add(Calendar.DATE, 1);
        }
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = mGetPendingIntentForAlarm(activity);
        // Inexact repeating lets the system shift delivery; calling enable again with the equal
        // PendingIntent replaces the earlier alarm rather than adding a second one.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        ComponentName receiver = new ComponentName(activity, BootReceiver.class);
        PackageManager pm = activity.getPackageManager();
        // DONT_KILL_APP keeps the running process alive while the boot receiver component is
        // switched on.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void disableNotifications(Context activity) {
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = mGetPendingIntentForAlarm(activity);
        am.cancel(pendingIntent);

        ComponentName receiver = new ComponentName(activity, BootReceiver.class);
        PackageManager pm = activity.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    private static PendingIntent mGetPendingIntentForAlarm(Context activity) {
        Intent intent = new Intent(activity, NotificationsAlarmReceiver.class);
        // Request code 0 and the same explicit intent make every call return an equal
        // PendingIntent, which is what lets cancel find the alarm; FLAG_IMMUTABLE is required on
        // recent Android versions.
        return PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's buttons exist only after it is shown, which super.onStart does, so coloring
        // happens here rather than in onCreateDialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            //Cancel button
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY);

            //Enable/disable button
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
        }
    }
}
