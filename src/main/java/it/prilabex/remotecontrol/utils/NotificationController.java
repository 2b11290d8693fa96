package it.prilabex.remotecontrol.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import it.prilabex.remotecontrol.MainActivity;
import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

/**
 * Shows and cancels one alarm notification per heater, identified by the heater MAC as tag plus a
 * fixed ID.
 */
public class NotificationController {

    /**
     * Shared by every alarm; only the MAC tag tells notifications apart, so notify and cancel must
     * pass the same tag.
     */
    private static final int ALARM_NOTIF_ID = 12345;

    /**
     * A later alarm for the same MAC replaces the earlier notification instead of adding a second
     * one.
     */
    public static void showAlarmNotification(Context context, Alarm alarm, Heater heater) {

        /* Intent that should be fired if user taps on notification.
         * Should start MainActivity and ask to show the given alarm; the MAC as request code keeps
         * one intent per heater.
         */
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                alarm.getMac().hashCode(),
                MainActivity.showAlarm(context, alarm.getMac()),
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder
                .setSmallIcon(R.drawable.ic_notif)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentText(AttrServer.alarm(context, alarm))
                .setContentTitle(context.getString(R.string.notif_alarm_content_text, heater.getShortName()))
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX);

        /* If time is available use that for the notification timings */
        if (alarm.getReceivedAt() != null) {
            // setWhen takes epoch milliseconds; without it the notification shows the time it was
            // built.
            builder.setWhen(alarm.getReceivedAt().getTime());
        }

        /* Grab the NotificationManager service to proceed to send
         * the created notification to the user.
         */
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Tag and ID here must match the cancel call in hideAlarmNotification.
        nm.notify(alarm.getMac(), ALARM_NOTIF_ID, builder.build());
    }

    public static void hideAlarmNotification(Context context, String mac) {

        /* Grab the NotificationManager service to find and cancel the previously
         * sent notification.
         */
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes only the notification posted with this MAC as tag; alarms from other heaters
        // stay.
        nm.cancel(mac, ALARM_NOTIF_ID);
    }

    public static void hideAlarmNotification(Context context, Alarm alarm) {

        hideAlarmNotification(context, alarm.getMac());
    }
}
