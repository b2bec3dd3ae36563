/*
 * Reports the device name, the OS release and a device id that stays the same across calls. The id
 * is saved in private SharedPreferences on the first request and read back from there afterwards.
 */
package com.weldarix.qianfengteacher.utils.other_related;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备信息工具类
 */

public class DeviceUtils {
    private static final String SP_NAME = "SP_FILE_KEY_APP_INSTALL";
    private static final String SP_KEY_DEVICE_ID = "SP_KEY_DEVICE_ID";
    public static String getDeviceName(){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Avoids repeating the maker's name: a model that starts with the manufacturer string
        // (case-sensitive) is returned as is, otherwise the two are joined with a space.
        if (model.startsWith(manufacturer)) {
            return model;
        }else{
            return manufacturer + " " + model;
        }
    }

    public static String getSdkVersion(){
        //TODO:直接返回os的版本号
        return Build.VERSION.RELEASE;
    }

    /**
     * 方法可能会调用多次，所以要确保这个方法每次返回的值是相同的
     * 首先在SharedPreference里面查询，发现里面没有再获取android_id和UUID
     * @param context
     * @return
     */
    public static String getDeviceId(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        String id = preferences.getString(SP_KEY_DEVICE_ID,"");

        // An empty stored value counts as missing, so a new id is made and saved.
        if (id.isEmpty()){
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            if (androidId == null || androidId.isEmpty()) {
                id =  UUID.randomUUID().toString();
            }else {
                //放置一个"shardPreferences"来存储它，所以每次请求返回相同的uuid代替
                try {
                    // The id comes from the Android id via HashUtils.sha1Hash; if the Android id
                    // is absent or hashing throws, a random UUID is used instead.
                    id =  HashUtils.sha1Hash(androidId);
                } catch (Exception e) {
                    id =  UUID.randomUUID().toString();
                }
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(SP_KEY_DEVICE_ID,id);
            editor.apply();
        }

        return id;
    }
}
