/*
 * Builds and posts one notification each time the daily broadcast arrives. The content text
 * depends on the current day of the week, while the title and sound are fixed. Tapping the
 * notification opens MainActivity. The notification id 100 is reused, so each new one replaces the
 * previous one instead of piling up.
 */
package com.brivitra.telugucalendarpanchangam;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

public class Notification_Reciver extends BroadcastReceiver {

    @Override

    public void onReceive(Context context, Intent intent) {

        // Holds the message text chosen for today, not a date value.
        String date;

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7) in the device's default zone, and all
        // seven values have a case below, so some text is always set.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) ;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //NotificationCompat.Builder provides a fluent API for building Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Intent mainActivityIntent = new Intent(context,  MainActivity.class);  //intent that opens the main activity
        // Sunday and Thursday use the same literal, as do Monday and Friday, and Wednesday and
        // Saturday; editing one day's text does not change its twin.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                date = "\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40 \u0c2a\u0c28\u0c3f \u0c2a\u0c4d\u0c30\u0c3e\u0c30\u0c02\u0c2d\u0c3f\u0c02\u0c1a\u0c21\u0c3e\u0c28\u0c3f\u0c15\u0c3f \u0c12\u0c15 \u0c2e\u0c02\u0c1a\u0c3f \u0c38\u0c2e\u0c2f\u0c02 \u0c09\u0c02\u0c26\u0c3f.";
                builder.setContentText(date);
                break;
            case Calendar.MONDAY:
                date = "విజయం కోసం ఈరోజే మీ ప్రణాలికను సిద్ధం చేసుకోండి.";
                builder.setContentText(date);
                break;
            case Calendar.TUESDAY:
                date = "\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40 \u0c1c\u0c3e\u0c24\u0c15\u0c02 \u0c0e\u0c32\u0c3e \u0c09\u0c02\u0c26\u0c4a \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f!";
                builder.setContentText(date);
                break;
            case Calendar.WEDNESDAY:
                date = "\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40\u0c15\u0c41 \u0c15\u0c32\u0c3f\u0c38\u0c4a\u0c38\u0c4d\u0c24\u0c41\u0c02\u0c26\u0c3e? \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f!";
                builder.setContentText(date);
                break;
            case Calendar.THURSDAY:
                date = "\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40 \u0c2a\u0c28\u0c3f \u0c2a\u0c4d\u0c30\u0c3e\u0c30\u0c02\u0c2d\u0c3f\u0c02\u0c1a\u0c21\u0c3e\u0c28\u0c3f\u0c15\u0c3f \u0c12\u0c15 \u0c2e\u0c02\u0c1a\u0c3f \u0c38\u0c2e\u0c2f\u0c02 \u0c09\u0c02\u0c26\u0c3f.";
                builder.setContentText(date);
                break;
            case Calendar.FRIDAY:
                date = "విజయం కోసం ఈరోజే మీ ప్రణాలికను సిద్ధం చేసుకోండి.";
                builder.setContentText(date);
                break;
            case Calendar.SATURDAY:
                date = "\u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2e\u0c40\u0c15\u0c41 \u0c15\u0c32\u0c3f\u0c38\u0c4a\u0c38\u0c4d\u0c24\u0c41\u0c02\u0c26\u0c3e? \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f!";
                builder.setContentText(date);
                break;
        }
        // With CLEAR_TOP, any activities above an existing MainActivity in the task are finished,
        // so MainActivity ends up on top.
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 100 with FLAG_UPDATE_CURRENT reuses one pending intent across notifications
        // and updates it rather than creating a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                100,
                mainActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Builds an android.resource URI to the raw resource alert_tone in this package, which
        // setSound uses as the notification sound.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/alert_tone");

        builder.setSmallIcon(R.drawable.notifi_icon);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle("\u2721 \u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c2a\u0c02\u0c1a\u0c3e\u0c02\u0c17\u0c02 \u2721");
        builder.setSound(uri);
        // Auto-cancel removes the notification as soon as the user taps it.
        builder.setAutoCancel(true);
        notificationManager.notify(100, builder.build());

    }

}
