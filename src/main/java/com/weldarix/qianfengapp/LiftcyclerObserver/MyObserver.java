/*
 * Writes a debug log line when the observed lifecycle owner starts and another when it stops,
 * using lifecycle-event annotations. It receives calls only after being added to a Lifecycle.
 */
package com.weldarix.qianfengapp.LiftcyclerObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;

public class MyObserver implements LifecycleObserver {

    private static final String TAG = "MyObserver";

    public MyObserver() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void activityStart() {
        LoggerHelper.d(TAG, "activityStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void activityStop() {
        LoggerHelper.d(TAG, "activityStop");
    }
}
