/*
 * On a broadcast, turns notifications back on only when the stored "notifications" preference
 * equals 1.
 */
package com.dravolix.Extras;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravolix.Fragments.NotificationDialogFragment;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing key reads as -1, so like a stored 0 it leaves notifications off.
        final int notifications = Singleton.INSTANCE.getSharedPreferences(context).getInt("notifications", -1);
        if (notifications == 1) NotificationDialogFragment.enableNotifications(context);
    }
}
