/*
 * Declares the Retrofit calls for scenario dialogue lessons: listing lessons, loading a lesson's
 * units, scoring spoken and multiple-choice answers, and saving unit progress. Every call posts to
 * a services path and puts the access token in a query parameter named after the operation, so the
 * path plus that key selects the server action. Speech scoring is split in two: rate-chat.submit
 * returns a JobInfo, and rate-chat.receive is then posted to get the score as
 * SituationalDialoguesSpeechResultData.
 */
package com.weldarix.qianfengapp.data.api;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.WritingRaterResult;

import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getSpecificClassInfo is the only call on the 000D2808 services path, and the other five go to
 * 8A369EFE. submitVoice alone adds a second query parameter, native-kid-16k, whose value the
 * caller supplies.
 */
public interface SituationalDialoguesApi {

    /**
     *  list-pearson-scenario-lessons
     * @param userId
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(@Query("list-pearson-scenario-lessons") String accessToken, @Body RequestBody userId);

    /**
     * get-scenario-lesson
     * @param lessonId
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(@Query("get-scenario-lesson") String accessToken, @Body RequestBody lessonId);

    /**
     * rate-chat.submit
     *
     * @param text
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<JobInfo> submitVoice(@Query("rate-chat.submit") String accessToken, @Query("native-kid-16k") String nativeKid16k, @Body RequestBody text);

    /**
     * rate-chat.receive
     *
     * @param jobId
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<SituationalDialoguesSpeechResultData> receiveVoiceResult(@Query("rate-chat.receive") String accessToken, @Body RequestBody jobId);

    /**
     * rate-choice-quiz
     *
     * @param text
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<WritingRaterResult> updateSentenceChoice(@Query("rate-choice-quiz") String accessToken, @Body RequestBody text);

    /**
     * update-scenario-lesson-progress
     *
     * @param updateScenarioLessonProgress
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<BaseResult> updateUnitProgress(@Query("update-scenario-lesson-progress") String accessToken, @Body RequestBody updateScenarioLessonProgress);

}
