/*
 * Decides how a WebView URL should be handed to another app and launches it with an ACTION_VIEW
 * intent. handleThirdApp sorts URLs by their text: http and https links are left to the caller
 * unless they contain ".apk", the two listed special schemes are opened only when hasPackage finds
 * the matching app installed, and any other scheme is opened directly. startActivity swallows
 * every exception, so a URL that no app can handle fails without any message.
 */
package com.example.base.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class WebTools {

    /**
     * Returns true only when the package manager knows the package. A null context or an empty
     * name returns false before any lookup. GET_GIDS is just the flag passed to the lookup; only
     * whether NameNotFoundException is thrown matters.
     */
    public static boolean hasPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 处理第三方调用
     *
     * @param activity
     * @param url
     * @return 是否处理了第三方调用
     */
    public static boolean handleThirdApp(Activity activity, String url) {
        // A URL starting with "http" (https included) is handled here only when it contains
        // ".apk". Otherwise false tells the caller to load it in the WebView itself. A null url
        // throws here.
        if (url.startsWith("http")) {
            if (url.contains(".apk")) {
                startActivity(activity, url);
                return true;
            }
            return false;
        }
        // For any URL that does not start with "http", the method returns true even when the
        // required package is missing and nothing is launched, so the WebView does not try to load
        // these schemes.
        if (url.contains("alipays")) {
            if (hasPackage(activity, "com.eg.android.AlipayGphone")) {
                startActivity(activity, url);
            }
        } else if (url.contains("weixin://wap/pay")) {
            if (hasPackage(activity, "com.tencent.mm")) {
                startActivity(activity, url);
            }
        } else {
            startActivity(activity, url);
        }
        return true;
    }

    /**
     * Catching every exception keeps a URL with no handling app from crashing the page. The user
     * gets no feedback in that case.
     */
    private static void startActivity(final Activity activity, String url) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static void showToast(String tips) {
    }
}
