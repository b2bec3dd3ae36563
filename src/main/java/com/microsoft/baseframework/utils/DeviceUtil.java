package com.microsoft.baseframework.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * The screen brightness: the system's setting, and the brightness the user chose for the app.
 */
public class DeviceUtil {

    /** The system brightness, 0..255 (0..4095 on some devices); 255 when it cannot be read. */
    public static int getSystemScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * Reads the platform's maximum brightness setting. Returns 255 if the resource is absent or
     * the lookup throws.
     */
    public static float getSystemBrightnessMax() {
        try {
            Resources resources = Resources.getSystem();
            int id = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (id != 0) {
                return resources.getInteger(id);
            }
            return 255f;
        } catch (Exception e) {
            return 255f;
        }
    }

    public static boolean isAutoBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /** Sets the activity's window to the brightness the user chose, in percent. */
    public static void setUserSetScreenBrightness(Activity activity, int percent) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = percent / 100f;
        window.setAttributes(params);
    }
}
