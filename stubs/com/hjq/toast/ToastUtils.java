// Stand-in for the Toast utility library's ToastUtils (not served here): shows an Android Toast.
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(final CharSequence text) {
        if (text == null) {
            return;
        }
        final Context context = application();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(Object object) {
        show(object == null ? null : String.valueOf(object));
    }

    /** The running Application, which the callers never hand in. */
    private static Context application() {
        // The library gets the Application from its init call; this stub looks it up through
        // ActivityThread.currentApplication by reflection instead.
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
