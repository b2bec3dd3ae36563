/*
 * Retrofit declarations for two explanation requests, each posting a caller-built body and
 * returning the raw response body, which the subscriber must read and close.
 */
package com.weldarix.qianfengapp.data.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AIExplainApi {

    @POST("get-explanation")
    Observable<ResponseBody> getExplanation(@Body RequestBody requestBody);

    @POST("get-content-explanations")
    Observable<ResponseBody> getContentExplanations(@Body RequestBody requestBody);
}
