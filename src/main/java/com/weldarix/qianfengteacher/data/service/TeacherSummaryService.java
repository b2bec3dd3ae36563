/*
 * Exposes quiz and homework summary lookups as RxJava Observables over one TeacherAPI interface,
 * built once inside a lazily created singleton. Each method hands its typed input object straight
 * to the interface and leaves body and result conversion to the registered
 * ServiceApiGsonConverterFactory. Every call runs on the IO scheduler, and a RetryWhenServiceError
 * handler decides whether a failed call is issued again.
 */
package com.weldarix.qianfengteacher.data.service;

import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.serviceapi.retry.RetryWhenServiceError;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkQuizSummaryInput;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryInput;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.weldarix.qianfengteacher.data.api.TeacherAPI;
import com.weldarix.qianfengteacher.entity.homework.StudentHomeworkCommitStatusResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Describe: 服务类，提供测试、作业概要相关接口.
 */

public class TeacherSummaryService {
    private Retrofit mRetrofit;
    private TeacherAPI mService;

    private static class SingletonHolder{
        private static final TeacherSummaryService INSTANCE = new TeacherSummaryService();
    }
    public static TeacherSummaryService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TeacherSummaryService() {
        // Same interceptor and 300-second timeouts as TeacherInfoService, but a separate client
        // instance, so the two services do not share a connection pool.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(5 * 60, TimeUnit.SECONDS)
                .readTimeout(5 * 60, TimeUnit.SECONDS);

        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://prodappv2.learning-app.example/services/"))
                .build();

        mService = mRetrofit.create(TeacherAPI.class);
    }

    /**
     * 获取某个测试的概括信息
     * @param getQuizSummaryInput
     * @return
     */
    public Observable<GetQuizSummaryResult> getScenarioQuizSummary(GetQuizSummaryInput getQuizSummaryInput) {
        // retryWhen sits after subscribeOn, so each retry resubscribes the whole chain and starts
        // a fresh HTTP call on an IO thread; the error reaches the subscriber only when the
        // handler stops retrying.
        return mService.GetSingleQuizSummaryScenario(getQuizSummaryInput)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }

    /**
     * 获取某个测试的概括信息
     * @param getQuizSummaryInput
     * @return
     */
    public Observable<GetQuizSummaryResult> getSpeakingQuizSummary(GetQuizSummaryInput getQuizSummaryInput) {
        // Same pipeline and input type as getScenarioQuizSummary; only the TeacherAPI method, and
        // so the endpoint, differs.
        return mService.GetSingleQuizSummarySpeaking(getQuizSummaryInput)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }

    /**
     * 获取作业概要
     * @param getHomeworkQuizSummaryInput
     * @return
     */
    public Observable<StudentHomeworkCommitStatusResponse> getHomeworkQuizSummary(GetHomeworkQuizSummaryInput getHomeworkQuizSummaryInput) {
        // The result is typed as a homework commit-status response, which the service-API
        // converter builds from the reply.
        return mService.GetHomeworkQuizSummaryInput(getHomeworkQuizSummaryInput)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }



}
