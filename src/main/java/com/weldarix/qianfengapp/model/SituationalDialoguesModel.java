/*
 * Issues scenario-dialogue requests for lesson and unit lookups, submitting a voice answer,
 * fetching a voice result by id and saving unit progress, and reports each outcome to an
 * IBaseCallBack on the Android main thread. Each static method pairs a success consumer that
 * forwards the parsed object with an error consumer, subscribes them and returns the Disposable,
 * which the caller must keep to cancel delivery. Array-based methods read values from args[1]
 * onward, while the two voice methods read named JSONObject fields and throw JSONException before
 * any request if one is missing. For Retrofit HttpException failures, doReceiveVoiceResult reports
 * the server's error body, while the submit and progress methods only log it.
 */
package com.weldarix.qianfengapp.model;

import DradaTix.Service.Client.JobInfo;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.SituationalDialoguesService;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 情景对话模块参数层，与数据请求层交互
 * 所有的请求均为异步请求
 */

public class SituationalDialoguesModel {
    private static final String TAG="SituationalDialoguesModel";

    /**
     * 构造函数
     */
    public SituationalDialoguesModel() {
    }

    /**
     * 获取特定情景课程的相关信息接口
     * @param callBack  回调接口
     * @param args      请求数据组
     * @return
     */
    public static Disposable doGetSpecificClassInfo(final IBaseCallBack callBack, String[] args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error--" + throwable.getMessage());
                // Passes the bare message, which can be null, to onFailed.
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<PearsonScenarioLessonsResult> success = new Consumer<PearsonScenarioLessonsResult>() {
            @Override
            public void accept(PearsonScenarioLessonsResult resultData) throws Exception {
                // Logs the parsed object's toString() at info level before forwarding it.
                LoggerHelper.i(TAG, resultData.toString());
                callBack.onSuccess(resultData);
            }
        };

        // String[] rather than varargs: callers must build an array with at least two elements,
        // and only args[1] is sent; a null or shorter array throws before any request.
        return SituationalDialoguesService.getInstance().getSpecificClassInfo(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 获取课程信息接口
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doGetSpecificUnitInfo(final IBaseCallBack callBack, String[] args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ScenarioLessonUnitInfo> success = new Consumer<ScenarioLessonUnitInfo>() {
            @Override
            public void accept(ScenarioLessonUnitInfo resultData) throws Exception {
                LoggerHelper.i(TAG, resultData.toString());
                callBack.onSuccess(resultData);
            }
        };

        // Same array rule as doGetSpecificClassInfo; the reply is parsed as
        // ScenarioLessonUnitInfo.
        return SituationalDialoguesService.getInstance().getSpecificUnitInfo(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 用户发送语音接口
     * @param callBack
     * @param jsonObject
     * @return
     * @throws
     */
    public static Disposable doSubmitVoice(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                // Retrofit throws HttpException for a non-2xx reply; its error body holds the
                // server's explanation, which is logged here while the caller still gets only the
                // exception message, such as "HTTP 400 Bad Request".
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    // errorBody() may be null, hence the check before reading.
                    ResponseBody body = httpException.response().errorBody();
                    if (body != null) {
                        try {
                            LoggerHelper.i(TAG, body.string());
                        } catch (IOException e) {
                            // A read failure is only printed; the failure is still reported below.
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<JobInfo> success = new Consumer<JobInfo>() {
            @Override
            public void accept(JobInfo resultData) throws Exception {
                LoggerHelper.i(TAG, resultData.toString());
                callBack.onSuccess(resultData);
            }
        };

        // Fields are read in this order, and getString throws JSONException for a missing key, so
        // a JSON lacking "speech" aborts here before any request; keywords is passed as the raw
        // value from get(), not as a string.
        return SituationalDialoguesService.getInstance().submitVoice(
                jsonObject.getString("lid"),
                jsonObject.getString("text"),
                jsonObject.getString("question"),
                jsonObject.get("keywords"),
                jsonObject.getString("expectedAnswer"),
                jsonObject.getString("speech"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 用户语音结果接口
     * @param callBack
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    public static Disposable doReceiveVoiceResult(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    ResponseBody body = httpException.response().errorBody();
                    if (body != null) {
                        try {
                            // Here the error body text replaces the exception message, and the
                            // return stops a second onFailed call; if there is no body or reading
                            // it throws IOException, control falls through so the exception
                            // message is sent instead.
                            callBack.onFailed(body.string());
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());
            }
        };

        // The parsed result is forwarded without logging, unlike the lookup methods above.
        Consumer<SituationalDialoguesSpeechResultData> success = new Consumer<SituationalDialoguesSpeechResultData>() {
            @Override
            public void accept(SituationalDialoguesSpeechResultData resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        // Only the "id" field is read; a missing key throws JSONException to the caller.
        return SituationalDialoguesService.getInstance().receiveVoiceResult(jsonObject.getString("id"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 更新情景对话单元进度接口
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doUpdateSituationalDialogUnitProgress(final IBaseCallBack callBack, String[] args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    ResponseBody body = httpException.response().errorBody();
                    if (body != null) {
                        try {
                            LoggerHelper.i(TAG, body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Same log-only treatment of the error body as doSubmitVoice.
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<BaseResult> success = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        // Both args[1] and args[2] are sent, so the array needs at least three elements.
        return SituationalDialoguesService.getInstance().updateSituationalDialogUnitProgress(args[1], args[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }
}
