package com.weldarix.qianfengteacher.data.api;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.weldarix.qianfengteacher.data.Client.GetScenarioLessonResult;
import com.weldarix.qianfengteacher.data.Client.ScenarioRateChoiceResult;
import com.weldarix.qianfengteacher.data.Client.UpdateScenarioLessonProgressResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getBookList and getspecificBookInfo hit the same path and key but are parsed into two different
 * ListScenarioLessonsResult classes. The second is fully qualified because the other one is
 * imported. recognizeWord and deleteWordsItem share "rate-choice-quiz" and differ only in result
 * type; delete gets the raw body. doGetAudioList alone uses the F0380421 service. An int depth is
 * always sent.
 */
public interface LexicalPlanetApi {
    //单词模块

    /**
     * 获取资料库被选择的模块所对应的lid
     * @param action 指令
     * @param depth 深度
     * @param userInfo userinfo
     * @return Observable
     */
   @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ListScenarioLessonsResult>getBookList(@Query("list-scenario-lessons") String action, @Query("depth") int depth,
                                                    @Body RequestBody userInfo);

    /**
     *获取该模块所对应单课信息
     * @param action 指令
     * @param userInfo userinfo
     * @return Observable
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<GetScenarioLessonResult> getspecificUnitInfo(@Query("get-scenario-lesson") String action, @Body RequestBody userInfo);

    /**
     * 更新单课进度
     * @param action 指令
     * @param userInfo userinfo
     * @return Observable
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<UpdateScenarioLessonProgressResult> updateProgress(@Query("update-scenario-lesson-progress") String action,
                                                                       @Body RequestBody userInfo);
/**
     * 识词, 句接口
     * @param action 指令
     * @param userInfo userinfo
     * @return Observable
     */
     @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioRateChoiceResult> recognizeWord(@Query("rate-choice-quiz") String action,
                                                               @Body RequestBody userInfo);

    /**
     * 复习模块视频资料库接口
     * @param action 指令
     * @param userInfo userinfo
     * @return Observable
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ResponseBody> doGetVideoList(@Query("get-progress") String action, @Body RequestBody userInfo);

    /**
     * 复习模块音频资料库接口
     * @param audio 指令
     * @param userInfo userinfo
     * @return Observable
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<ResponseBody> doGetAudioList(@Query("get-lesson") String audio, @Body RequestBody userInfo);

    /**
     * 点击句子删除单词
     * @param action 指令
     * @param userInfo userinfo
     * @return Observable
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ResponseBody> deleteWordsItem(@Query("rate-choice-quiz") String action, @Body RequestBody userInfo);

    /**
     * 获取单元信息
     * @param model 指令
     * @param depth 深度
     * @param userInfo userinfo
     * @return Observable
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<com.weldarix.qianfengteacher.data.Client.ListScenarioLessonsResult> getspecificBookInfo(@Query("list-scenario-lessons") String model, @Query("depth") int depth,
                                                                                                  @Body RequestBody userInfo);

}
