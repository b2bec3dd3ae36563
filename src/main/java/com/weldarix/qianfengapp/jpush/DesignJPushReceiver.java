/*
 * Broadcast receiver whose onReceive is empty, so every intent delivered to it is ignored.
 */
package com.weldarix.qianfengapp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DesignJPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
