/*
 * Posts a notification whenever its alarm broadcast arrives. On Android 8.0 and later it first
 * registers a notification channel and builds the notification against that channel ID, since
 * notifications there must belong to a channel. Older versions build a channel-less notification
 * with a timestamp and a large icon. Either way it posts under the fixed ID 1, so each alarm
 * replaces the previous one instead of stacking.
 */
package com.weldarix.qianfengapp.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.weldarix.qianfengapp.R;

/**
 * 闹钟广播接收器
 */
public class AlarmReceiver extends BroadcastReceiver {
    private String TAG = "AlarmReceiver";

    //创建一个名为AlarmReceiver的广播接收器，接收到系统广播后创建一个Notification
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {   //适配8.0
            // The builder and the channel below must use the same ID, or the notification is tied
            // to a channel that was never created.
            String CHANNEL_ID = "CHANNEL_ID";   //通道ID
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.icon_bear)     //设置图标，这里图标是小熊
                    .setContentTitle("textTitle")    //设置标题
                    .setContentText("textContent")   //设置内容
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);      //设置重要性
            CharSequence name = "channel_name";     //通道名字
            String description = "channel_description";     //通道描述
            int importance = NotificationManager.IMPORTANCE_DEFAULT;    //重要性等级：默认
            // The user can see the name and description in system settings; importance sets how
            // intrusive the notification is.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system. You can't change the importance or your notifications behaviors afterwards; only the system can.
            // Register the channel with the system.  Cannot change the importance or behavior after this.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // This runs on every alarm. Creating a channel whose ID already exists does not add a
            // second one, and its importance stays as first registered.
            notificationManager.createNotificationChannel(channel);
            notification = builder.build();
        } else {
            // Before 8.0 channels do not exist, so this builder takes no channel ID.
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle("This is content title")
                    .setContentText("This is content text")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher))
                    .build();
        }
        // With the fixed ID 1, a later alarm overwrites an unread notification instead of adding a
        // second one.
        manager.notify(1,notification);

    }


}
