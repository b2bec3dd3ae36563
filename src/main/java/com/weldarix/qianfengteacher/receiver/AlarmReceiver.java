/*
 * Posts a fixed notification whenever the broadcast arrives, without reading the Intent. On
 * Android 8.0 and later it first registers a notification channel and builds the notification
 * against it. On older versions it builds one with no channel, an explicit timestamp and a large
 * icon decoded from the launcher icon. Both paths post under the same id.
 */
package com.weldarix.qianfengteacher.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.weldarix.qianfengteacher.R;

public class AlarmReceiver extends BroadcastReceiver {
    private String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "CHANNEL_ID";
            String textTitle = "textTitle";
            String textContent = "textContent";
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.icon_bear)
                            .setContentTitle(textTitle)
                            .setContentText(textContent)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            CharSequence name = "channel_name";
            String description = "channel_description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // On these versions the channel must exist before notify, since a notification bound
            // to a channel that does not exist is not shown. Repeating the call with the same
            // values on each broadcast leaves the channel as it is.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
            notification = builder.build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle("This is content title")
                    .setContentText("This is content text")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .build();
        }
        // The fixed id 1 makes each broadcast replace the notification already posted rather than
        // add a second one.
        mNotificationManager.notify(1, notification);
    }
}
