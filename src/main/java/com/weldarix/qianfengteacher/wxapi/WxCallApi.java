/*
 * Declares Retrofit GET calls for WeChat's userinfo and token-refresh endpoints. Each @Query value
 * becomes a URL parameter, the paths are relative to the Retrofit base URL, and replies are parsed
 * into WxBaseResult subtypes.
 */
package com.weldarix.qianfengteacher.wxapi;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WxCallApi {


    /**
     * 获取用户信息接口
     */
    @GET(value = "userinfo")
    Observable<WxUserInfo> getUserInfo(@Query(value = "access_token") String accessToken,
                                       @Query(value = "openid") String openId);


    /**
     * 刷新或续期access_token使用
     */
    @GET(value = "oauth2/refresh_token")
    Observable<WxRefreshTokenResult> refreshToken(@Query(value = "appid") String appId,
                                                  @Query(value = "grant_type") String grantType,
                                                  @Query(value = "refresh_token") String refreshToken);
}
