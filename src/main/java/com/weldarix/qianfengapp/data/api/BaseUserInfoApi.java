/*
 * Retrofit declarations for account and student data. The calls on one shared service path pick
 * their action with a query key and post a body; the others use fixed relative paths, a full URL
 * or a query map. Some return the raw body, others a typed response or ApiResponse decoded by the
 * Retrofit converter.
 */
package com.weldarix.qianfengapp.data.api;

import DradaTix.Service.Client.ApiResponse;
import DradaTix.Service.Client.UserInfoInput;

import com.weldarix.qianfengapp.data.response.BaseUserInfoResponse;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.data.response.UserSignInResponse;
import com.weldarix.qianfengapp.data.response.UserSignInSuccessResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseUserInfoApi {

    @GET("api/account/userinfo")
    Observable<ResponseBody> getNameInfo();

    /**
     * Relative paths resolve against the base URL; this one differs in letter case from
     * getNameInfo's path and is sent exactly as written.
     */
    @GET("api/Account/UserInfo/UniqueID")
    Observable<ResponseBody> getUniqueID();


    /**
     * The four methods on this path differ only in query key and return type, so each key must
     * match the type its response is decoded into.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<UserSignInSuccessResponse> signInDiaily(@Query("sign-in-daily") String action, @Body RequestBody body);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<UserSignInResponse> getUserSignIn(@Query("get-sign-in-summary") String action, @Body RequestBody body);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<UserHeadImageWithClassResponse> getUserHeadImage(@Query("list-student-current-info") String action,@Body RequestBody body);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseUserInfoResponse> getUserInfo(@Query("get-student") String action, @Body RequestBody body);

    @GET
    Observable<ResponseBody> getVipUserInfo(@Url String url);

    /**
     * 更新个人隐私设置
     */
    @PUT("userinfo")
    Observable<ApiResponse> updatePrivacyLevel(@Body UserInfoInput userInfo);

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects a null key or value in a
     * query map.
     */
    @POST("userinfo/updatecoin")
    Observable<ApiResponse> updateCoin(@QueryMap Map<String,String> param);

    /**
     * Sends a DELETE that carries only the party query parameter and no body.
     */
    @DELETE("userinfo")
    Observable<ApiResponse> deleteUserInfo(@Query("party") String param);


}
