/*
 * Declares POST calls for VIP info, book VIP lookup and activation-code verification. Each returns
 * an unparsed ResponseBody that the caller must read and close.
 */
package com.weldarix.qianfengapp.data.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VIPApi {


    @POST("vipinfo")
    Observable<ResponseBody> setVipInfo(@Body RequestBody RequestBodyData);

    @POST("userBookVip/GetUserBookVip")
    Observable<ResponseBody> getBookVip(@Body RequestBody RequestBodyData);

    /**
     * 激活码订阅
     * @param RequestBodyData
     */
    @POST("api/VerifyActivateCodeAndUpdateVIP")
    Observable<ResponseBody> verifyActivateCode(@Body RequestBody RequestBodyData);

}
