/*
 * Retrofit calls for audio progress that share service paths and pick the server action with a
 * query key, posting a caller-built body and returning the raw response body.
 */
package com.weldarix.qianfengapp.data.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AudioApi {
    /**
     * The query key names the action and the argument becomes its value; Retrofit drops a query
     * whose value is null, so a null argument would send the request without its action key.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ResponseBody> doUpdateAudioProgress(@Query("update-progress") String updateProgress, @Body RequestBody requestBody);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ResponseBody> doGetAudioProgress(@Query("get-progress") String getProgress, @Body RequestBody requestBody);

    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<ResponseBody> doGetAudioUnitProgress(@Query("get-lesson") String getLesson, @Body RequestBody requestBody);

}
