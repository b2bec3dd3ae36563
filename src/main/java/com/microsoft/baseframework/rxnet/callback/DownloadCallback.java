package com.microsoft.baseframework.rxnet.callback;

import java.io.File;

import io.reactivex.disposables.Disposable;

/**
 * Progress of a RxNet download, told on the main thread.
 */
public interface DownloadCallback {
    void onStart(Disposable d);

    void onProgress(long progress, long total, int percent);

    void onFinish(File file);

    void onError(String error);
}
