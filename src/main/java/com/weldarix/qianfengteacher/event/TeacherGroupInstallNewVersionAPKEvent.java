/*
 * Holds one file Uri, set at construction and replaceable through the setter; the class has no
 * other state or behaviour.
 */
package com.weldarix.qianfengteacher.event;

import android.net.Uri;

public class TeacherGroupInstallNewVersionAPKEvent {

    private Uri fileUri;//文件路径

    public TeacherGroupInstallNewVersionAPKEvent(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}
