/*
 * Holds the Uri of a downloaded APK file for installing a new version, with a getter and setter.
 */
package com.weldarix.qianfengapp.utils;

import android.net.Uri;

public class HomePageInstallNewVersionAPKEvent {

    private Uri fileUri;

    public HomePageInstallNewVersionAPKEvent(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}
