/*
 * Retrofit endpoints for listing lessons, rating recorded speech, updating lesson progress and
 * fetching word pronunciation, spread over two services paths. Speech rating takes two requests:
 * submitVoice returns a JobInfo, and receiveVoiceResult is posted afterwards to fetch the rating.
 * The interface does not link the two, so the caller must put the job details into the second
 * body. Every other method is a single request whose operation is named by its query key.
 */
package com.weldarix.qianfengteacher.data.api;

import DradaTix.Service.Client.ListLessonsResult;

import DradaTix.Service.Client.JobInfo;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengteacher.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookReadApi {

    /**
     * depth goes out as whatever text the caller passes, unlike the int depth parameters used by
     * the scenario-lesson calls.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ListLessonsResult> getBookReadModelInfo(@Query("list-pearson-lessons") String action, @Query("depth") String depth,@Body RequestBody body);



    /**
     * 首先要获取语音评测的job
     * @return
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<JobInfo> submitVoice(@Query("rate-speech.submit") String action, @Query("native-kid-16k") String device, @Body RequestBody body);


    /**
     * 然后根据job来获取语音评测
     * @param action
     * @param body
     * @return
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BookReadUserSpeechResultData> receiveVoiceResult(@Query("rate-speech.receive") String action, @Body RequestBody body);


    /**
     * 点击更新单元的进度
     * @param action
     * @param body
     * @return
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BaseResult> updateBookReadUnitProgress(@Query("update-lesson-progress") String action, @Body RequestBody body);


    /**
     * 获取单课单元信息
     * @param action
     * @param body
     * @return
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BookReadWordResult> getSpecificUnitInfo(@Query("get-lesson") String action, @Body RequestBody body);


    /**
     * 简单单词模块获取发音
     * @param action
     * @param requestBody
     * @return
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<SimpleWordSpeechResult> getWordSpeechVoice(@Query("tts") String action, @Query("from-bing-dict")String fromBingDict, @Body RequestBody requestBody);

}
