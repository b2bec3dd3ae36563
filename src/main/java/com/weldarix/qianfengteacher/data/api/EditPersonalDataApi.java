/*
 * Two teacher profile calls on the shared services path, chosen by query key: set-teacher returns
 * a parsed BaseResult, while upload-avatar returns the raw ResponseBody for the caller to read.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.entity.BaseResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditPersonalDataApi {

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult> setTeacher(@Query("set-teacher")String action, @Body RequestBody requestBody);


    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ResponseBody>uploadAvatar(@Query("upload-avatar")String action,@Body RequestBody requestBody);
}
