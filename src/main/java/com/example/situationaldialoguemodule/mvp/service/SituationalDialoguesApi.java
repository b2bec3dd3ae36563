/*
 * Retrofit interface for the situational-dialogue backend, where each method is a POST with a JSON
 * body and an RxJava Observable of the parsed reply. The operation is chosen by the name of a
 * query parameter, not by its value: the service passes "" for it, so only the name is sent. Three
 * methods share one service path and getSpecificClassInfo uses another. submitVoice returns a
 * JobInfo, and receiveVoiceResult later fetches the rating by an id.
 */
package com.example.situationaldialoguemodule.mvp.service;

import com.example.situationaldialoguemodule.entities.BaseResult;
import com.example.situationaldialoguemodule.entities.JobInfo;
import com.example.situationaldialoguemodule.entities.PearsonScenarioLessonsResult;
import com.example.situationaldialoguemodule.entities.ScenarioLessonUnitInfo;
import com.example.situationaldialoguemodule.entities.SituationalDialoguesSpeechResultData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SituationalDialoguesApi {

  /**
   * 情景对话结果评测
   */
  @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
  Observable<SituationalDialoguesSpeechResultData> receiveVoiceResult(
    @Query("rate-chat.receive")String params, @Body RequestBody body);

  /**
   * 提交音频
   */
  @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
  Observable<JobInfo> submitVoice(
    @Query("rate-chat.submit")String params, @Query("native-kid-16k") String tag, @Body RequestBody body);

  /**
   * 获取单个课程信息
   */
  @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
  Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(
    @Query("list-pearson-scenario-lessons")String params, @Body RequestBody body);

  /**
   * 获取单个单元信息
   */
  @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
  Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(
          @Query("get-scenario-lesson")String params, @Body RequestBody body);

  /**
   * 更新场景对话单元进度
   */
  @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
  Observable<BaseResult> updateUnitProgress(
          @Query("update-scenario-lesson-progress")String params, @Body RequestBody body);
}
