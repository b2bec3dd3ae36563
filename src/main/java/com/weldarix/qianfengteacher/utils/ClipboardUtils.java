package com.weldarix.qianfengteacher.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Copies text to the clipboard and tells the user with a toast.
 */
public class ClipboardUtils {

    public static void copy(Context context, String text, String toastMessage) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
    }
}
