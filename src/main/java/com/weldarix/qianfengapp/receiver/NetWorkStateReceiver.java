/*
 * Listens for network-change broadcasts and reports the device's current networks to a listener.
 * On devices below API 21 it queries the Wi-Fi and mobile types directly, logs their combined
 * state and passes exactly two entries. From API 21 on it asks for every current network and
 * passes one entry per network. The listener is stored through setOnGetReceiveNerWork and is
 * called on every broadcast, so it must be set before the receiver starts getting broadcasts.
 */
package com.weldarix.qianfengapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.util.ArrayList;

/**
 * @classname NetWorkStateReceiver
 * 网络状态广播接收器
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetWorkStateReceiver";

    /**
     * The callback gets the list that onReceive builds; entries may be null, so the listener must
     * check each one.
     */
    public interface OnGetReceiveNerWork {
        void onReceive(ArrayList<NetworkInfo> networkInfoArrayList);
    }

    /**
     * onReceive calls this unconditionally in both branches.
     */
    public OnGetReceiveNerWork onGetReceiveNerWork;

    @Override
    public void onReceive(Context context, Intent intent) {
        LoggerHelper.i(TAG, "网络状态发生变化");
        //检测API是不是小于21
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取wifi连接状态
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //获取移动数据连接状态
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either info may be null. getNetworkInfo(type) returns null for a
            // type the device lacks, such as a device with no mobile radio.
            boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
            // Connection state is read once here and reused by all four log branches below.
            boolean mobileConnected = mobileNetInfo != null && mobileNetInfo.isConnected();
            if (wifiConnected && mobileConnected) {
                LoggerHelper.i(TAG, "WIFI已连接,移动数据已连接");
            } else if (wifiConnected && !mobileConnected) {
                LoggerHelper.i(TAG, "WIFI已连接,移动数据已断开");
            } else if (!wifiConnected && mobileConnected) {
                LoggerHelper.i(TAG, "WIFI已断开,移动数据已连接");
            } else {
                LoggerHelper.i(TAG, "WIFI已断开,移动数据已断开");
            }

            // The list always has Wi-Fi at index 0 and mobile at index 1, null entries included,
            // so the listener can read the entries by position.
            ArrayList<NetworkInfo> networkInfoArrayList = new ArrayList<>();
            networkInfoArrayList.add(wifiNetInfo);
            networkInfoArrayList.add(mobileNetInfo);

            onGetReceiveNerWork.onReceive(networkInfoArrayList);
        } else {
            ArrayList<NetworkInfo> networkInfoArrayList = new ArrayList<>();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // On API 21 and later there is no fixed order or count. With no networks the array is
            // empty and the listener gets an empty list.
            Network[] nets = connectivityManager.getAllNetworks();
            for (int i = 0; i < nets.length; i++) {
                // getNetworkInfo can return null for a network that disconnected after
                // getAllNetworks returned, so nulls can appear here too.
                networkInfoArrayList.add(connectivityManager.getNetworkInfo(nets[i]));
            }

            onGetReceiveNerWork.onReceive(networkInfoArrayList);
        }

    }

    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    public void setOnGetReceiveNerWork(OnGetReceiveNerWork onGetReceiveNerWork) {
        this.onGetReceiveNerWork = onGetReceiveNerWork;
    }
}
