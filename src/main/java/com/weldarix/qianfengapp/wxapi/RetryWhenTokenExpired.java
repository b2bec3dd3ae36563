/*
 * Retry handler for RxJava retryWhen. Each error from the source either ends the stream with that
 * error or, for a WeChat token error, triggers a token refresh. A successful refresh emits a
 * value, which makes retryWhen resubscribe to the source. Refreshed login data is stored through
 * LoginManager unless a test run is active.
 */
package com.weldarix.qianfengapp.wxapi;

import DradaTix.Service.Client.WeChatLoginResponse;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.serviceapi.TestConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class RetryWhenTokenExpired implements Function<Observable<? extends Throwable>, Observable<?>> {

    /**最大允许重试的次数*/
    private final int maxRetries;


    /**
     * Counts every error this instance sees, including errors that are not retried, and is never
     * reset.
     */
    private int retryCount = 0;

    private Consumer<WeChatLoginResponse> mWeChatRefreshTokenOnNextConsumer = new Consumer<WeChatLoginResponse>() {
        @Override
        public void accept(WeChatLoginResponse response) throws Exception {
            if(TestConfig.isTestRunning()) {
                return;
            }

            LoginManager.setLoginInfo(response, LoginManager.GrantType.WE_CHAT);
        }
    };


    public RetryWhenTokenExpired(){
        this.maxRetries = 3;
    }

    public RetryWhenTokenExpired(int maxRetries) {
        this.maxRetries = maxRetries;
    }

   /*
   微信 token 过期或凭证无效时先刷新 token 再重试，
   超过最大重试次数或其他错误则直接传递原错误。
    */
    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Function<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> apply(final Throwable throwable) {

                        // retryCount is incremented before the type check. With the default
                        // maxRetries of 3, the first three errors can retry and the fourth fails.
                        if (++retryCount > maxRetries || !(throwable instanceof WxErrorException)) {
                            return Observable.error(throwable);
                        }

                        final WxErrorException weChatTokenException = (WxErrorException) throwable;

                        if(weChatTokenException.getErrorCode() != WxErrorException.ACCESS_TOKEN_EXPIRED &&
                                weChatTokenException.getErrorCode() != WxErrorException.INVALID_CREDENTIAL) {
                            return Observable.error(throwable);
                        }

                        // If the refresh itself fails, the original error is passed on instead of
                        // the refresh error, so subscribers see the token failure.
                        return LoginManager.refreshWeChatToken()
                                .doOnNext(mWeChatRefreshTokenOnNextConsumer)
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends WeChatLoginResponse>>() {
                                    @Override
                                    public ObservableSource<? extends WeChatLoginResponse> apply(Throwable t) throws Exception {
                                        return Observable.error(throwable);
                                    }
                                });
                    }
                });
    }
}
