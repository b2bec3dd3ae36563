/*
 * Holds the Uri of an APK file for installing a new version; the field can be replaced via its
 * setter.
 */
package com.weldarix.qianfengapp.utils;

import android.net.Uri;

public class InstallNewVersionAPKEvent {

    private Uri fileUri;

    public InstallNewVersionAPKEvent(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}
