/*
 * Exposes four lesson operations through one Retrofit interface, using the shared OkHttp client
 * and the ServiceApi Gson converter on the app host. Each public method calls the matching
 * ScenarioApi method with an empty operation value, and the two list methods also pass the
 * caller's options. Results arrive on an IO thread unless the caller moves them.
 */
package com.microsoft.baseframework.serviceapi;

import DradaTix.Service.Client.GetLessonResult;
import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ListLessonsInput;
import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ListScenarioLessonsInput;
import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The lesson service: lists and fetches textbook lessons and scenario lessons. The inputs go in
 * the ServiceApi envelope, the operation is named by an empty query parameter, and options such as
 * depth are added as query parameters.
 */
public class ScenarioService {
    /**
     * Built once with the singleton; its client is the shared one from OkHttpClientHelper, not the
     * one LoginService builds.
     */
    private final ScenarioApi mService;

    private ScenarioService() {
        mService = new Retrofit.Builder()
                .client(OkHttpClientHelper.getClient())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://app.example/"))
                .build()
                .create(ScenarioApi.class);
    }

    /**
     * Class initialisation creates the instance on the first getInstance call, once.
     */
    private static class SingletonHolder {
        private static final ScenarioService INSTANCE = new ScenarioService();
    }

    public static ScenarioService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<ListLessonsResult> ListLessons(ListLessonsInput input, Map<String, String> options) {
        // Example: options {depth=2} gives a POST to the service path with the query
        // list-lessons=&depth=2 and the input as the body.
        return mService.listLessons("", options, input).subscribeOn(Schedulers.io());
    }

    public Observable<ListScenarioLessonsResult> ListScenarioLessons(ListScenarioLessonsInput input, Map<String, String> options) {
        return mService.listScenarioLessons("", options, input).subscribeOn(Schedulers.io());
    }

    public Observable<GetLessonResult> GetLesson(ListLessonsInput input) {
        // The get calls take no options and reuse ListLessonsInput as their input type.
        return mService.getLesson("", input).subscribeOn(Schedulers.io());
    }

    public Observable<GetScenarioLessonResult> GetScenarioLesson(ListLessonsInput input) {
        return mService.getScenarioLesson("", input).subscribeOn(Schedulers.io());
    }

    interface ScenarioApi {
        /**
         * All four methods post to one path; only the name of the query parameter differs between
         * them.
         */
        @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
        Observable<ListLessonsResult> listLessons(@Query("list-lessons") String operation,
                                                  @QueryMap Map<String, String> options,
                                                  @Body ListLessonsInput input);

        @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
        Observable<ListScenarioLessonsResult> listScenarioLessons(@Query("list-scenario-lessons") String operation,
                                                                  @QueryMap Map<String, String> options,
                                                                  @Body ListScenarioLessonsInput input);

        @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
        Observable<GetLessonResult> getLesson(@Query("get-lesson") String operation,
                                              @Body ListLessonsInput input);

        @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
        Observable<GetScenarioLessonResult> getScenarioLesson(@Query("get-scenario-lesson") String operation,
                                                              @Body ListLessonsInput input);
    }
}
