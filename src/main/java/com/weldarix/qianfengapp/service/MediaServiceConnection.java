/*
 * Starts and binds MediaPlaybackService and hands the service object to a caller through
 * ConnectionCallback. connect stores the callback and binds, and the returned binder is cast to
 * the service's LocalBinder to get the instance that getService and isConnected then read. A
 * refused bind, an exception or the system dropping the connection each report onDisconnected,
 * while disconnect unbinds without calling the callback.
 */
package com.weldarix.qianfengapp.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * 媒体服务连接管理类
 *
 */
public class MediaServiceConnection {
    
    private static final String TAG = "MediaServiceConnection";
    
    private ServiceConnection mServiceConnection;
    private MediaPlaybackService mService;
    private Context mContext;
    private ConnectionCallback mCallback;
    
    public interface ConnectionCallback {
        void onConnected(MediaPlaybackService service);
        void onDisconnected();
    }
    
    public MediaServiceConnection(Context context) {
        mContext = context;
    }
    
    public void connect(ConnectionCallback callback) {
        mCallback = callback;
        bindService();
    }
    
    private void bindService() {
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d(TAG, "Service connected");
                try {
                    // The cast only works for the service's local binder, so the service must run
                    // in the same process; a failed cast lands in the catch and is reported as a
                    // disconnect.
                    MediaPlaybackService.LocalBinder binder = (MediaPlaybackService.LocalBinder) service;
                    mService = binder.getService();
                    
                    if (mCallback != null && mService != null) {
                        mCallback.onConnected(mService);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error getting service from binder: " + e.getMessage());
                    if (mCallback != null) {
                        mCallback.onDisconnected();
                    }
                }
            }
            
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "Service disconnected");
                // The system calls this when the service's process ends unexpectedly, not on
                // unbindService, so clearing mService here is what makes isConnected false after a
                // crash.
                mService = null;
                if (mCallback != null) {
                    mCallback.onDisconnected();
                }
            }
        };
        
        Intent intent = new Intent(mContext, MediaPlaybackService.class);
        try {
            // Starting before binding keeps the service running after disconnect unbinds it, which
            // BIND_AUTO_CREATE alone would not do once no client remains bound.
            mContext.startService(intent);
            boolean bound = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                Log.e(TAG, "Failed to bind service");
                if (mCallback != null) {
                    mCallback.onDisconnected();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error binding service: " + e.getMessage());
            if (mCallback != null) {
                mCallback.onDisconnected();
            }
        }
    }
    
    public void disconnect() {
        if (mServiceConnection != null) {
            try {
                mContext.unbindService(mServiceConnection);
            } catch (Exception e) {
                Log.e(TAG, "Error unbinding service: " + e.getMessage());
            }
            mServiceConnection = null;
        }
        // Cleared even when no binding exists, so isConnected reports false right after this call.
        mService = null;
    }
    
    public MediaPlaybackService getService() {
        return mService;
    }
    
    public boolean isConnected() {
        return mService != null;
    }
}
