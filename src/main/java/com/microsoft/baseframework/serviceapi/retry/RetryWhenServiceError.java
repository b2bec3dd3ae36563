package com.microsoft.baseframework.serviceapi.retry;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * For retryWhen: a call that fails on the network or with a server error (HTTP 5xx) is made again,
 * up to MAX_RETRIES times with a growing pause; any other error, and the last one, goes on to the
 * subscriber.
 */
public class RetryWhenServiceError implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 3;
    private static final long DELAY_MILLIS = 1000;
    private int retries;

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                boolean serviceError = throwable instanceof IOException
                        || (throwable instanceof HttpException && ((HttpException) throwable).code() >= 500);
                if (!serviceError || ++retries > MAX_RETRIES) {
                    return Observable.error(throwable);
                }
                return Observable.timer(DELAY_MILLIS * retries, TimeUnit.MILLISECONDS);
            }
        });
    }
}
