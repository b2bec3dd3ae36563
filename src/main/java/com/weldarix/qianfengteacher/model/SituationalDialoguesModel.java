/*
 * Issues the requests behind scenario dialogue lessons: lesson and unit lists, submitting a
 * recording for evaluation, fetching an evaluation result, and updating unit progress. Each static
 * method subscribes a success consumer and an error consumer to a SituationalDialoguesService
 * call, moves delivery to the Android main thread, and returns the Disposable so the request can
 * be cancelled. Arguments come from params[1] onward. The submit, receive and progress handlers
 * also read and log the error body of a retrofit2 HttpException before reporting failure.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import DradaTix.Service.Client.JobInfo;
import com.weldarix.qianfengteacher.data.service.SituationalDialoguesService;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengteacher.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengteacher.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 情景对话模型层
 */
public class SituationalDialoguesModel {


    /**
     * Log tag for the handlers below; the two list requests use it with the same "--error--"
     * prefix, so the log does not show which one failed.
     */
    private static final String TAG = "SituationalDialoguesModel";

    /**
     * 获取情景课程列表的网络请求
     *
     * @param callBack 回调
     * @param params   参数（classID）
     * @return 连接
     */
    public static Disposable doGetSpecificClassInfo(final IBaseCallBack callBack, String[] params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        // 成功
        Consumer success = new Consumer<PearsonScenarioLessonsResult>() {
            @Override
            public void accept(PearsonScenarioLessonsResult baseResult) throws Exception {
                // The result's toString is logged before it is forwarded, so what appears in the
                // log depends on that entity's toString.
                LoggerHelper.i(TAG, baseResult.toString());
                callBack.onSuccess(baseResult);
            }
        };

        // params[0] is unused; a params array shorter than two throws
        // ArrayIndexOutOfBoundsException before the request starts.
        return SituationalDialoguesService.getInstance().
                getSpecificClassInfo(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /**
     * 获取情景课程单元列表的网络请求
     *
     * @param callBack 回调
     * @param params   参数（课程 classID）
     * @return 连接
     */
    public static Disposable doGetSpecificUnitInfo(final IBaseCallBack callBack, String[] params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        // 成功
        Consumer success = new Consumer<ScenarioLessonUnitInfo>() {
            @Override
            public void accept(ScenarioLessonUnitInfo scenarioLessonUnitInfo) throws Exception {
                LoggerHelper.i(TAG, scenarioLessonUnitInfo.toString());
                callBack.onSuccess(scenarioLessonUnitInfo);
            }
        };

        // Same flow as doGetSpecificClassInfo, with the ScenarioLessonUnitInfo logged and then
        // forwarded unchanged.
        return SituationalDialoguesService.getInstance().
                getSpecificUnitInfo(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 上传评测数据
     *
     * @param callBack 回调
     * @param params   参数
     * @return 连接
     */
    public static Disposable doSubmitVoice(final IBaseCallBack callBack, Object[] params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only a retrofit2 HttpException carries a response whose error body is read and
                // logged, so the server's text shows up in the log; any other throwable skips this
                // block and goes straight to the report below.
                if (throwable instanceof retrofit2.HttpException) {
                    ResponseBody body = ((HttpException) throwable).response().errorBody();
                    if (body != null) {
                        // body.string() can fail with IOException; that is caught and printed, so
                        // the original failure is still reported afterwards.
                        try {
                            String msg = body.string();
                            LoggerHelper.i(TAG, msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        // 成功
        Consumer success = new Consumer<JobInfo>() {
            @Override
            public void accept(JobInfo jobInfo) throws Exception {
                LoggerHelper.i(TAG, jobInfo.toString());
                callBack.onSuccess(jobInfo);
            }
        };

        // params is Object[] because element 4 is a String[]; elements 1 to 3, 5 and 6 are cast to
        // String, so an element of the wrong type throws ClassCastException here, before anything
        // is subscribed.
        return SituationalDialoguesService.getInstance().
                submitVoice((String) params[1], (String) params[2], (String) params[3], (String[]) params[4], (String) params[5], (String) params[6])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 获取评测数据
     *
     * @param callBack 回调
     * @param params   参数（jobId）
     * @return 连接
     */
    public static Disposable doReceiveVoiceResult(final IBaseCallBack callBack, String[] params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof retrofit2.HttpException) {
                    ResponseBody body = ((HttpException) throwable).response().errorBody();
                    if (body != null) {
                        try {
                            String msg = body.string();
                            LoggerHelper.i(TAG, msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Unlike the other handlers, this one reports the fixed string "receive_voice"
                // instead of the throwable's message and prints no stack trace, so the callback
                // can recognise a failure of this request by that value.
                callBack.onFailed("receive_voice");
            }
        };

        // 成功
        Consumer success = new Consumer<SituationalDialoguesSpeechResultData>() {
            @Override
            public void accept(SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData) throws Exception {
                // The result is forwarded without logging, unlike the submit handler.
                callBack.onSuccess(situationalDialoguesSpeechResultData);
            }
        };

        return SituationalDialoguesService.getInstance().
                receiveVoiceResult(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 更新用户的评测进度
     *
     * @param callBack 回调
     * @param params   参数（unitId）
     * @return 连接
     */
    public static Disposable doUpdateSituationalDialogUnitProgress(final IBaseCallBack callBack, String[] params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof retrofit2.HttpException) {
                    ResponseBody body = ((HttpException) throwable).response().errorBody();
                    if (body != null) {
                        try {
                            String msg = body.string();
                            LoggerHelper.i(TAG, msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        // 成功
        Consumer success = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                callBack.onSuccess(baseResult);
            }
        };

        // Reads params[1] and params[2], so the array needs at least three elements; the
        // BaseResult is forwarded unchecked.
        return SituationalDialoguesService.getInstance().
                updateSituationalDialogUnitProgress(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

}
