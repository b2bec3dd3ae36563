// Stand-in for the JPush device SDK's common service (push service; not served here): a service
// with nothing to bind, since no push connection exists on this machine.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
