/*
 * Retrofit calls for book reading: listing lessons, loading a unit, fetching word speech,
 * submitting speech for rating, receiving a rating result and saving unit progress. The calls
 * share service paths and choose the action by query key. submitVoice yields a JobInfo, and
 * receiveVoiceResult carries a string named jobId as its query value. Responses decode into typed
 * results.
 */
package com.weldarix.qianfengapp.data.api;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.ListLessonsResult;

import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookReadApi {
    /**
     * Two query keys are sent, the action and depth, and Retrofit omits either one if its value is
     * null.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ListLessonsResult> getSpecificClassInfo(@Query("list-pearson-lessons") String url, @Query("depth") String depth,  @Body RequestBody postData);

    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BookReadWordResult> getSpecificUnitInfo(@Query("get-lesson") String url, @Body RequestBody postData);

    /**
     * Carries two query keys at once; each takes the caller's string as its value and is dropped
     * if that value is null.
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<SimpleWordSpeechResult> getWordSpeechVoice(@Query("tts") String url, @Query("from-bing-dict") String fromBindDict, @Body RequestBody postData);

    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BookReadUserSpeechResultData> receiveVoiceResult(@Query("rate-speech.receive") String jobId, @Body RequestBody postData);

    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BaseResult> updateBookReadUnitProgress(@Query("update-lesson-progress") String url, @Body RequestBody postData);

    /**
     * Carries two query keys, the submit action and native-kid-16k, alongside the caller-built
     * body.
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<JobInfo> submitVoice(@Query("rate-speech.submit") String url, @Query("native-kid-16k") String nativeKid, @Body RequestBody postData);
}
