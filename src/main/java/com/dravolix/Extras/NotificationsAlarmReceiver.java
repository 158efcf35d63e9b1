/*
 * Posts one notification for a randomly chosen VirtueObject stored in Realm, either when this
 * broadcast arrives or when sendNotification is called directly. onReceive first calls
 * setUserSelectedLanguage, then sendNotification opens Realm and picks a record. It builds a
 * notification whose title carries the record's number and whose body is its quote limited to
 * MAX_CHARACTERS_IN_BODY. Tapping the notification or its action opens SpecificVirtueActivity with
 * that number as the "hadeesNumber" extra.
 */
package com.dravolix.Extras;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dravolix.Objects.VirtueObject;
import com.dravolix.R;
import com.dravolix.SpecificVirtueActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Random;

public class NotificationsAlarmReceiver extends BroadcastReceiver {
    /**
     * The same id names both the builder's channel and the channel created on O and later, so the
     * two uses must stay identical.
     */
    private static final String CHANNEL_ID = "Virtue";
    private static final int MAX_CHARACTERS_IN_BODY = 200;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before sendNotification, which formats the title number with Singleton's
        // userSelectedLanguage; direct callers of sendNotification skip this step.
        Singleton.INSTANCE.setUserSelectedLanguage(context);
        sendNotification(context);
    }

    public static void sendNotification(Context context) {
        Log.v("Notification", "Deliver Notification. 1234");
        // Realm setup has to come before getDefaultInstance on the next line; the instance is
        // closed at the end whether or not a notification was posted.
        Singleton.INSTANCE.setupRealm(context);
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<VirtueObject> virtues = realm.where(VirtueObject.class).findAll();
        // With no stored records nothing is posted and control goes straight to realm.close().
        if (virtues.size() > 0) {
            // nextInt(size) yields 0 to size−1, so with 40 records any of indexes 0–39 can be
            // picked.
            VirtueObject virtueObject = virtues.get(new Random().nextInt(virtues.size()));
            if (virtueObject != null) {
                // Also used as the notification id in notify, so a later post for the same number
                // replaces one that is still shown.
                int hadeesNumber = virtueObject.getHadeesNumber();
                Intent notifyIntent = new Intent(context, SpecificVirtueActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("hadeesNumber", hadeesNumber);
                notifyIntent.putExtras(bundle);

                // Unique action so each notification gets its own PendingIntent
                notifyIntent.setAction(Long.toString(System.currentTimeMillis()));
                // Request code 0 is shared, so the unique action is what keeps these apart.
                // FLAG_ONE_SHOT lets each fire once, and the same PendingIntent serves both the
                // tap and the action button.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                String notificationText = context.getString(R.string.notificationTitle, Singleton.INSTANCE.changeNumberToForeignLanguage(hadeesNumber, Singleton.INSTANCE.userSelectedLanguage));
                String virtueQuote = virtueObject.getQuote();

                // Builds the notification and issues it.
                NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                        .setSmallIcon(R.drawable.icon_notification_small)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_notification_large))
                        .setContentTitle(notificationText)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(Singleton.INSTANCE.limitString(virtueQuote, MAX_CHARACTERS_IN_BODY)))
                        .setContentIntent(pendingIntent);
                // Picks a different drawable resource for the action icon below Lollipop.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notBuilder.addAction(R.drawable.icon_notification_open, context.getString(R.string.notificationOpen), pendingIntent);
                } else {
                    notBuilder.addAction(R.drawable.icon_notification_open_png, context.getString(R.string.notificationOpen), pendingIntent);
                }

                NotificationManager notManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = notBuilder.build();
                // Set on the built notification so tapping it dismisses it.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                if (notManager != null) {
                    // The channel is created before every post; creating it again with the same id
                    // does not add a duplicate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Receive 1 Virtue Daily", NotificationManager.IMPORTANCE_LOW);
                        // Configure the notification channel.
                        notificationChannel.setDescription("If you enable then you will receive 1 random Virtue of Imam Ali a.s. to your device daily (Only once a day).");
                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.WHITE);
                        notManager.createNotificationChannel(notificationChannel);
                    }
                    notManager.notify(hadeesNumber, notification);
                    Log.v("notification", "OK2");
                }
            }
        }

        realm.close();
    }
}
