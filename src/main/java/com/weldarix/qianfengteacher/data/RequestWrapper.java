/*
 * Wraps RxJava streams so that a result arrives no sooner than 500 ms after subscription, is
 * delivered on the Android main thread, and is reported to a listener. The zipWithTimer overloads
 * add the delay by pairing the source with a timer on the io scheduler. The wrapper methods then
 * add observeOn and callbacks to a DataRequestListener or SpeechRatingListener. Nothing runs until
 * the returned stream is subscribed, except onStartRating, which fires when the speech wrapper is
 * built.
 */
package com.weldarix.qianfengteacher.data;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RequestWrapper {

    /**
     * requestListener must not be null, since every callback calls it unguarded. onSubscribe runs
     * on the subscribing thread, while onSuccess and onError run on the main thread after
     * observeOn. onDispose fires only when the subscriber disposes, not on completion or error. An
     * empty source completes without calling onSuccess or onError.
     */
    public static <T> Observable<T> dataRequestWrapper(final DataRequestListener requestListener,
                                                       Observable<T> observable) {
        return zipWithTimer(500, observable)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        requestListener.onSubscribe();
                    }
                })
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        requestListener.onSuccess();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestListener.onError();
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        requestListener.onDispose();
                    }
                });
    }


    /**
     * The same flow for a Completable: onSuccess fires once, on completion, on the main thread, no
     * sooner than 500 ms after subscription.
     */
    public static Completable dataRequestWrapper(final DataRequestListener requestListener,
                                                 Completable completable) {
        return zipWithTimer(500, completable)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        requestListener.onSubscribe();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        requestListener.onSuccess();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestListener.onError();
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        requestListener.onDispose();
                    }
                });
    }

    public static <T> Observable<T> speechRatingWrapper(final SpeechRatingListener ratingListener,
                                                        Observable<T> observable) {
        // Called right away when the stream is built, not when it is subscribed, so it fires once
        // per call even if nothing subscribes; this variant has no dispose callback.
        if (null != ratingListener) {
            ratingListener.onStartRating();
        }
        return zipWithTimer(500, observable)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (null != ratingListener) {
                            ratingListener.onSuccessRating();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != ratingListener) {
                            ratingListener.onErrorRating();
                        }
                    }
                });
    }

    /**
     * zip waits for both sources, so a value arriving after 120 ms is held until the timer fires
     * at 500 ms, while one arriving after 800 ms passes at once. The timer emits once and then
     * completes, so only the source's first item gets through.
     */
    public static <T> Observable<T> zipWithTimer(long delay, Observable<T> observable) {
        return Observable.zip(Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.io()), observable,
                new BiFunction<Long, T, T>() {
                    @Override
                    public T apply(Long aLong, T t) throws Exception {
                        return t;
                    }
                });
    }

    public static Completable zipWithTimer(long delay, Completable completable) {
        // toSingleDefault turns completion into one value so that Single.zip can wait for it
        // alongside the timer; the combined value is thrown away, and toCompletable keeps only
        // completion or error.
        return Single.zip(Single.timer(delay, TimeUnit.MILLISECONDS, Schedulers.io()), completable.toSingleDefault(""),
                new BiFunction<Long, String, String>() {
                    @Override
                    public String apply(Long aLong, String s) throws Exception {
                        return "";
                    }
                })
                .toCompletable();
    }
}
