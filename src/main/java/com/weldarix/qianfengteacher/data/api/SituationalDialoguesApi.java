/*
 * Retrofit endpoints for situational dialogue lessons: list lessons, fetch a unit, rate recorded
 * speech and update progress. Speech rating takes two requests on the scenario path, with
 * rate-chat.submit returning a JobInfo and rate-chat.receive returning the rating, so submit has
 * to finish first. Lesson listing alone uses the other services path.
 */
package com.weldarix.qianfengteacher.data.api;

import DradaTix.Service.Client.JobInfo;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengteacher.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengteacher.entity.situationaldialogues.SituationalDialoguesSpeechResultData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SituationalDialoguesApi {

    /**
     * Same operation key, path and result type as HearingTrainApi.getSpecificClassInfo; only the
     * caller's body differs.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(@Query("list-pearson-scenario-lessons") String action, @Body RequestBody body);

    /**
     * Matches HearingTrainApi.getSpecificUnitInfo in path, key and result type.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(@Query("get-scenario-lesson") String action, @Body RequestBody body);

    //首先要获取语音评测的job
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<JobInfo> submitVoice(@Query("rate-chat.submit") String action, @Query("native-kid-16k") String device,@Body RequestBody body);


    /**
     *然后根据job来获取语音评测
     * @param action
     * @param body
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<SituationalDialoguesSpeechResultData> receiveVoiceResult(@Query("rate-chat.receive") String action, @Body RequestBody body);


    /**
     * 点击更新单元的进度
     * @param action
     * @param body
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<BaseResult> updateUnitProgress(@Query("update-scenario-lesson-progress") String action, @Body RequestBody body);
}
