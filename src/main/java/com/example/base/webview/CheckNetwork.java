/*
 * Reports whether the device has an active network that is connected. A null context, a missing
 * ConnectivityManager or no active network all give false.
 */
package com.example.base.webview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetwork {
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // Any exception from the system service lookup also yields false, never a thrown error.
        try{
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo =
                    mConnectivityManager == null ? null : mConnectivityManager.getActiveNetworkInfo();
            return mNetworkInfo != null && mNetworkInfo.isConnected();
        }catch(Exception e){
            return false;
        }
    }
}
