/*
 * Serves as the function for an RxJava retryWhen: it receives the stream of errors from a failed
 * source and maps each one to Observable.error of that same throwable, so the chain ends with the
 * original error and the source is not subscribed again. Each instance counts every error it sees
 * in retryCount, and all subscriptions that share the instance share that count.
 */
package com.weldarix.qianfengteacher.wxapi;

import DradaTix.Service.Client.WeChatLoginResponse;
import com.microsoft.baseframework.serviceapi.TestConfig;
import com.microsoft.baseframework.account.LoginManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class RetryWhenTokenExpired implements
        Function<Observable<? extends Throwable>, Observable<?>> {

    /**
     * Incremented once per error, before the limit check, and never reset.
     */
    private int retryCount = 0;
    private Consumer<WeChatLoginResponse> mWeChatRefreshTokenOnNextConsumer = new Consumer<WeChatLoginResponse>() {
        @Override
        public void accept(WeChatLoginResponse weChatRefreshTokenResponse) throws Exception {
            // 微信刷新令牌

            // 测试环境不更新
            if (!TestConfig.isTestRunning()){
                LoginManager.setLoginInfo(weChatRefreshTokenResponse, LoginManager.GrantType.WE_CHAT);
            }
        }
    };
    private final int maxRetries; // 最大重试次数

    public RetryWhenTokenExpired() {
        // Default limit of three when no count is given.
        maxRetries = 3;
    }

    public RetryWhenTokenExpired(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> inputObservable) {

        return inputObservable.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) {
                // The pre-increment runs on every error, even when the throwable is not a
                // WxErrorException.
                if (++retryCount <= maxRetries && throwable instanceof WxErrorException) {
                    WxErrorException ex = (WxErrorException) throwable;
                    // 任何错误都原样传递，不重试
                    if (ex.getErrorCode() == WxErrorException.ACCESS_TOKEN_EXPIRED) {
                    } else if (ex.getErrorCode() == WxErrorException.INVALID_CREDENTIAL) {
                    }
                }
                return Observable.error(throwable);
            }
        });
    }
}
