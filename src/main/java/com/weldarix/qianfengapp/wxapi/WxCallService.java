/*
 * Talks to WeChat's sns REST endpoints through a singleton Retrofit client. getUserInfo reads the
 * stored access token and openid from LoginManager at each subscription, runs on the IO scheduler
 * and resubscribes under RetryWhenTokenExpired. refreshToken exchanges the stored refresh token
 * for new tokens and writes them back into the login info. Both wrap replies with
 * wxRequestWrapper, so WeChat error codes surface as WxErrorException.
 */
package com.weldarix.qianfengapp.wxapi;

import DradaTix.Service.Client.WeChatLoginResponse;

import com.microsoft.baseframework.account.LoginManager;

import com.microsoft.baseframework.serviceapi.ServiceHost;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**主要用于处理和微信服务器之间的通信
 * 获取到token，openid等信息来向微信发送请求，从而获得用户的信息。
 * 和微信的通信通过WxCallService来实现，微信的接口在WxCallApi，根据接口来实现微信登录
 * */
public class WxCallService {
    /**
     * Retrofit requires a base URL ending in a slash; the relative paths in WxCallApi, such as
     * oauth2/refresh_token, resolve beneath it.
     */
    private static final String WX_BASE_URL = "https://api.weixin.qq.com/sns/";
    private WxCallApi mService;
    private Retrofit mRetrofit;

    private WxCallService() {
        //这里是小营的okhttpClient，是自己建立的
        OkHttpClient.Builder ApiokHttpClient = new OkHttpClient.Builder().connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS);
        // Gson turns JSON into result objects, and the RxJava2 adapter makes each call an
        // Observable that performs the request when subscribed.
        mRetrofit = new Retrofit.Builder()
                .client(ApiokHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of(WX_BASE_URL))
                .build();
        mService = mRetrofit.create(WxCallApi.class);
    }

    public static WxCallService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<WxUserInfo> getUserInfo() {//获得用户的信息
        // defer delays reading LoginManager until subscription, so each retry uses the tokens
        // stored at that moment, for instance ones refreshToken has just saved.
        return Observable.defer(new Callable<ObservableSource<? extends WxUserInfo>>() {
            @Override
            public ObservableSource<? extends WxUserInfo> call() throws Exception {
                return WxApiUtils.<WxUserInfo>wxRequestWrapper(mService.getUserInfo(
                        LoginManager.getWeChatLoginInfo().getWechatAccessToken(),  LoginManager.getWeChatLoginInfo().getWechatOpenid())
                );
            }
            //subscribeOn(Schedulers.io())这两个是利用RxJava中Scheduler线程调度器，此api通常用于，设置具体在那个线程上运行
            //Scheduler
            //Scheduler需要通过subscribeOn或observeOn才能与Observable发生关系
        }).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTokenExpired())
                ;
    }

    //利用Observable来刷新
    public Observable<WxRefreshTokenResult> refreshToken() {//刷新token，通过微信发送的refresh_token，再加上APPID才能来刷新token。
        String app_id = "YOUR_WECHAT_APP_ID";
        String grant_type = "refresh_token";

        // Unlike in getUserInfo, the refresh token is read when this method is called, not when
        // the Observable is subscribed.
        String refresh_token = LoginManager.getWeChatLoginInfo().getWechatRefreshToken();

        //retrofit封装（ Observable<>）,获得的是WxRefreshTokenResult
        return WxApiUtils.<WxRefreshTokenResult>wxRequestWrapper(mService
                .refreshToken(app_id, grant_type, refresh_token))
                .subscribeOn(Schedulers.io()) //IO线程，最大线程数不限，一般用于耗时操作。
                .doOnNext(new Consumer<WxRefreshTokenResult>() {
                    @Override
                    public void accept(WxRefreshTokenResult wxRefreshTokenResult) throws Exception {
                        WeChatLoginResponse loginResult = LoginManager.getWeChatLoginInfo();
                        //保存：token信息到登录信息
                        String wxAccessToken = wxRefreshTokenResult.getAccessToken();
                        String wxRefreshToken = wxRefreshTokenResult.getRefreshToken();
                        loginResult.setWechatAccessToken(wxAccessToken);
                        loginResult.setWechatRefreshToken(wxRefreshToken);
                        LoginManager.setLoginInfo(loginResult, LoginManager.GrantType.WE_CHAT);
                    }
                });
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final WxCallService INSTANCE = new WxCallService();
    }

}
