package com.weldarix.qianfengapp.wxapi;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**此接口用于处理和微信服务器之间的通信
 */
public interface WxCallApi {
    /**
     * 刷新token
     *
     * @param appId        appId
     * @param grantType    写死refresh_token
     * @param refreshToken refreshToken
     * @return {@link WxRefreshTokenResult}
     */
    @GET("oauth2/refresh_token")
    Observable<WxRefreshTokenResult> refreshToken(
            @Query("appid") String appId,
            @Query("grant_type") String grantType,
            @Query("refresh_token") String refreshToken);

    /**
     * 获取微信用户信息
     *
     * @param openid      微信openId
     */
    @GET("userinfo")
    Observable<WxUserInfo> getUserInfo(
            @Query("access_token") String accessToken,
            @Query("openid") String openid
    );
}
