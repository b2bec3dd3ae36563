// Stand-in for the JPush device SDK's message receiver (push service; not served here). Nothing
// is pushed on this machine, so a broadcast that reaches it is only logged.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("JPushMessageReceiver", "received " + intent);
    }
}
