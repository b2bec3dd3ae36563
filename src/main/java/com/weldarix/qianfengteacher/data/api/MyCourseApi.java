/*
 * Single Retrofit call that lists scenario lessons for the course module, posting the caller's
 * RequestBody with list-scenario-lessons as the operation key and depth as an integer query value.
 */
package com.weldarix.qianfengteacher.data.api;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyCourseApi {
    /**
     * 获取我的课程模块信息
     * @param action 指令
     * @param depth 深度
     * @param userInfo userinfo
     * @return Observable
     */
   @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ListScenarioLessonsResult> getModelInfo(@Query("list-scenario-lessons") String action,@Query("depth") int depth,
                                                            @Body RequestBody userInfo);
}
