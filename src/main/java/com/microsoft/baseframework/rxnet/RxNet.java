/*
 * Streams an HTTP response body to a file. The work runs on an IO thread inside Observable.create,
 * emitting a pair of bytes so far and total after each chunk written. The observer on the main
 * thread turns each pair into a percentage and passes start, progress, finish and error on to the
 * callback. The caller cancels through the Disposable given to onStart; the copy loop checks it
 * before each read.
 */
package com.microsoft.baseframework.rxnet;

import com.microsoft.baseframework.rxnet.callback.DownloadCallback;
import com.microsoft.baseframework.rxnet.utils.LogUtils;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a path on the IO scheduler, telling the callback its progress on the main
 * thread.
 */
public class RxNet {

    public static void download(final String url, final String filePath, final DownloadCallback callback) {
        Observable.create(new ObservableOnSubscribe<long[]>() {
            @Override
            public void subscribe(ObservableEmitter<long[]> emitter) throws Exception {
                // ServiceHost.of may redirect the URL to the configured server; the client from
                // OkHttpClientHelper runs the call synchronously on this IO thread.
                Request request = new Request.Builder().url(ServiceHost.of(url)).build();
                try (Response response = OkHttpClientHelper.getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // A failed status or missing body ends in onError with a message such as
                        // HTTP 404; try-with-resources still closes the response.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length.
                    long total = body.contentLength();
                    long progress = 0;
                    File file = new File(filePath);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while (!emitter.isDisposed() && (read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            progress += read;
                            // A new array per chunk, since observeOn queues values for the main
                            // thread and a reused one could change before it is read.
                            emitter.onNext(new long[]{progress, total});
                        }
                    }
                }
                // After a cancel the loop exits and the disposed emitter drops this call, so
                // onFinish does not run for a partly written file.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<long[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onStart(d);
                    }

                    @Override
                    public void onNext(long[] progress) {
                        // An unknown length (-1) shows as 0% until the download ends.
                        int percent = progress[1] > 0 ? (int) (progress[0] * 100 / progress[1]) : 0;
                        // Example: 4096 of 10000 bytes gives 409600 / 10000 = 40 by integer
                        // division; 100 is reached once all bytes are in.
                        callback.onProgress(progress[0], progress[1], percent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("download " + url + " failed: " + e);
                        // getMessage can be null for an exception that carries no message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        callback.onFinish(new File(filePath));
                    }
                });
    }
}
