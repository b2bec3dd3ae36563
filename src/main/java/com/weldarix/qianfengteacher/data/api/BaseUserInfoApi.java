/*
 * Declares Retrofit endpoints for reading and changing user records; each returns an RxJava
 * Observable that sends its request only when subscribed. Four calls post to one shared services
 * path and are told apart only by the name of their query parameter, with the caller's action
 * string as its value and a caller-built RequestBody as payload. The userinfo calls instead use
 * PUT, POST and DELETE on a plain resource path.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.data.Client.ApiResponse;
import com.weldarix.qianfengteacher.data.Client.UserInfoInput;
import com.weldarix.qianfengapp.data.response.BaseUserInfoResponse;
import com.weldarix.qianfengteacher.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengteacher.data.response.UserSignInResponse;
import com.weldarix.qianfengteacher.data.response.UserSignInSuccessResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BaseUserInfoApi {

    /**
     * The query key get-student selects the operation; Retrofit drops a query parameter whose
     * value is null, so a null action sends no operation name at all.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseUserInfoResponse> getUserInfo(@Query("get-student") String action,@Body RequestBody body);


    /**
     * vip级别
     * @param userInfoInput
     * @return
     */
    @PUT("userinfo")
    Observable<ApiResponse> updatePrivacyLevel(@Body UserInfoInput userInfoInput);

    /**
     * vip 金币
     * @param queryMap
     * @return
     */
    @POST("userinfo/updatecoin")
    Observable<ApiResponse> updateCoin(@QueryMap Map<String, String> queryMap);


    /**
     * Only the party value travels, as a query parameter; this DELETE carries no body.
     */
    @DELETE("userinfo")
    Observable<ApiResponse> deleteUserInfo(@Query("party") String party);

    /**
     * Same path and body style as getUserInfo; only the get-sign-in-summary key and the result
     * type change.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<UserSignInResponse> getUserSignIn(@Query("get-sign-in-summary") String action,@Body RequestBody body);


    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<UserHeadImageWithClassResponse> getUserHeadImage(@Query("list-student-current-info") String action,@Body RequestBody body);


    /**
     * 签到
     * @param action
     * @param body
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<UserSignInSuccessResponse> signInDiaily(@Query("sign-in-daily") String action,@Body RequestBody body);
}
