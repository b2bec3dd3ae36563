/*
 * Retrofit endpoints for sign-in and account checks. Password and WeChat sign-in both post
 * form-encoded fields to oauth/login and are told apart by the grant_type value and by which
 * fields are sent; Retrofit leaves out a field whose value is null. SMS sending, captcha checking,
 * withdraw-set-student and user id lookup post caller-built RequestBody payloads and return typed
 * results.
 */
package com.weldarix.qianfengteacher.data.api;

import DradaTix.Service.Client.LoginResponse;
import DradaTix.Service.Client.WeChatLoginResponse;
import com.weldarix.qianfengteacher.data.response.UserIdResponse;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.microsoft.baseframework.serviceapi.EmsEntity;
import com.microsoft.baseframework.serviceapi.VerifyCaptcha;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * @param grantType  --请求的类型
     * @param party      --用户类型：教师
     * @param secret     --用户密码
     * @param weChatCode --用户id
     * @return LoginResponse
     */
    @FormUrlEncoded
    @POST("oauth/login")
    Observable<LoginResponse> accountLogin(@Field("grant_type") String grantType,
                                           @Field("party") String party,
                                           @Field("secret") String secret,
                                           @Field("id") String weChatCode);


    /**
     * @param grantType  --请求的类型
     * @param weChatCode --wechat返回的code
     * @return WeChatLoginResponse
     */
    @FormUrlEncoded
    @POST("oauth/login")
    Observable<WeChatLoginResponse> weChatLogin(@Field("grant_type") String grantType,
                                                @Field("code") String weChatCode,
                                                @Field("appid") String appid,
                                                @Field("device") String device);

    /**
     * The mobile body is posted exactly as the caller built it.
     */
    @POST("sendsms")
    Observable<EmsEntity> sendSms(@Body RequestBody mobile);

    @POST("verifycaptcha")
    Observable<VerifyCaptcha> verifyCaptcha(@Body RequestBody requestBody);


    @POST("withdraw-set-student")
    Observable<BaseResult>withdrawSetStudent(@Body RequestBody body);

    /**
     * Despite the parameter name, any RequestBody is sent unchanged and read back as
     * UserIdResponse.
     */
    @POST("GetUserId")
    Observable<UserIdResponse> getUserId(@Body RequestBody openId);

}
