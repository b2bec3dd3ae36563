/*
 * Retrofit calls for a word-learning area: book lists, uploading a chosen book, unit loading, word
 * rating, progress updates, and audio, video and dialogue resources. The methods share two service
 * paths and pick the server action by query key. One key can appear on several methods:
 * rate-choice-quiz serves both deleteWordsItem and recognizeWord, which differ only in return
 * type. The methods that return a raw body leave parsing to the caller.
 */
package com.weldarix.qianfengapp.data.api;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.HumanMachineDialogueResourcesData;
import DradaTix.Service.Client.LightWeightListScenarioInfo;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.UpdateScenarioLessonProgressResult;

import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LexicalPlanetApi {

    /**
     * Uses the rate-choice-quiz key like recognizeWord; only the body passed differs, and the
     * response comes back unparsed.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ResponseBody> deleteWordsItem(@Query("rate-choice-quiz") String rateChoiceQuiz, @Body RequestBody requestBody);

    /**
     * Sends the get-lesson key on the same path that AudioApi.doGetAudioUnitProgress uses, and
     * returns the raw body.
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<ResponseBody> doGetAudioList(@Query("get-lesson") String getLesson,@Body RequestBody requestBody);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<HumanMachineDialogueResourcesData> doGetHumanMachineDialogueResources(@Query("get-human-machine-dialogue-resources") String getHumanMachineDialogueResources, @Body RequestBody requestBody);

    /**
     * Sends the get-progress key on the same path that AudioApi.doGetAudioProgress uses, and
     * returns the raw body.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ResponseBody> doGetVideoList(@Query("get-progress") String getProgress,@Body RequestBody requestBody);

    /*---------------------------------------------------书籍----------------------------------------------------------------------*/

    //单词书籍列表
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ListScenarioLessonsResult> getBookList(@Query("list-scenario-lessons") String listScenarioLessons, @Query("depth") int depth, @Body RequestBody requestBody);

    /**
     * Posts to the other service path; listScenarioLessons is only the Java parameter name, and
     * the key actually sent is student-change-lesson.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ResponseBody> uploadChooseBook(@Query("student-change-lesson") String listScenarioLessons, @Body RequestBody requestBody);

    /**
     * Uses the same key and depth as getBookList but decodes into PearsonScenarioLessonsResult;
     * Retrofit sends the int depth as its decimal string, for example depth 2 becomes depth=2.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<PearsonScenarioLessonsResult> getspecificBookInfo(@Query("list-scenario-lessons") String listScenarioLessons, @Query("depth") int depth, @Body RequestBody body);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<GetScenarioLessonResult> getspecificUnitInfo(@Query("get-scenario-lesson") String getScenarioLesson, @Body RequestBody requestBody);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioRateChoiceResult> recognizeWord(@Query("rate-choice-quiz") String rateChoiceQuiz, @Body RequestBody requestBody);

    //更新单词进展
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<UpdateScenarioLessonProgressResult> updateProgress(@Query("update-scenario-lesson-progress") String updateScenarioLessonProgress, @Body RequestBody requestBody);

    /**
     * Sent with no depth parameter, unlike the list-scenario-lessons calls above.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<LightWeightListScenarioInfo> getListScenarioInfos(@Query("list-scenario-info") String listScenarioInfo, @Body RequestBody requestBody);
}
