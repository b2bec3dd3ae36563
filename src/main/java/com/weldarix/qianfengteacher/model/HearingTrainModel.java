/*
 * Wraps four HearingTrainService calls: two reads keyed by params[1] and two progress updates.
 * Each method subscribes with results on the Android main thread, forwards the typed reply to
 * onSuccess and returns the Disposable. The two reads and the sentence update also log the reply's
 * toString() first. The two updates handle errors differently from the reads: for a retrofit2
 * HttpException they read the server's error body and log it. The callback still receives only the
 * exception's message. params[0] is never read.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.Client.WritingRaterResult;
import com.weldarix.qianfengteacher.data.service.HearingTrainService;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengteacher.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class HearingTrainModel {

    private static final String TAG = "HearingTrainModel";

    //根据班级id获取课程报告
    public static Disposable doGetSpecificClassInfo(final IBaseCallBack callBack, String[] params) {
        // Failure only logs and forwards getMessage(); the HTTP error body is not read on this
        // path.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // Logs toString() first, then passes the same object on. If either step throws, RxJava
        // sends that exception to errorConsumer.
        Consumer<PearsonScenarioLessonsResult> successConsumer = new Consumer<PearsonScenarioLessonsResult>() {
            @Override
            public void accept(PearsonScenarioLessonsResult accuracyBookReadResult) throws Exception {
                LoggerHelper.i(TAG, accuracyBookReadResult.toString());
                callBack.onSuccess(accuracyBookReadResult);
            }
        };
        // Only params[1] is sent; fewer than two entries throws before subscribing.
        return HearingTrainService.getInstance().getSpecificClassInfo(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }

    //根据课程单元id获取课程报告
    public static Disposable doGetSpecificUnitInfo(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ScenarioLessonUnitInfo> successConsumer = new Consumer<ScenarioLessonUnitInfo>() {
            @Override
            public void accept(ScenarioLessonUnitInfo accuracyUnitBookReadResult) throws Exception {
                LoggerHelper.i(TAG, accuracyUnitBookReadResult.toString());
                callBack.onSuccess(accuracyUnitBookReadResult);
            }
        };
        // Same single-value contract as doGetSpecificClassInfo.
        return HearingTrainService.getInstance().getSpecificUnitInfo(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }


    //更新听力训练选择题的进度
    public static Disposable doUpdateSentenceChoice(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A retrofit2 HttpException signals a non-2xx HTTP response; its body is read here
                // only for the log.
                if (throwable instanceof HttpException) {
                    HttpException exception = (HttpException) throwable;
                    ResponseBody errorBody = exception.response().errorBody();
                    // The null check covers responses without an error body. string() consumes the
                    // body and can throw IOException, which is caught so onFailed below still
                    // runs.
                    if (errorBody != null) {
                        String errorMsg = null;
                        try {
                            errorMsg = errorBody.string();
                            LoggerHelper.i(TAG, errorMsg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                throwable.printStackTrace();
                // For HttpException this message is retrofit's status summary, not the body text
                // logged above.
                callBack.onFailed(throwable.getMessage());
            }
        };
        // WritingRaterResult is the reply type, logged and forwarded unchanged.
        Consumer<WritingRaterResult> successConsumer = new Consumer<WritingRaterResult>() {
            @Override
            public void accept(WritingRaterResult writingRaterResult) throws Exception {
                LoggerHelper.i(TAG, writingRaterResult.toString());
                callBack.onSuccess(writingRaterResult);
            }
        };
        // params[1] to params[4] are sent in order, so the array needs at least five entries. A
        // shorter array throws ArrayIndexOutOfBoundsException before any subscription.
        return HearingTrainService.getInstance().updateSentenceChoice(params[1], params[2], params[3], params[4]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }


    //更新听力训练单元课程的进度
    public static Disposable doUpdateHearingTrainUnitProgress(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Same error handling as doUpdateSentenceChoice: the body is logged for HTTP
                // errors and the message is forwarded.
                if (throwable instanceof HttpException) {
                    HttpException exception = (HttpException) throwable;
                    ResponseBody errorBody = exception.response().errorBody();
                    if (errorBody != null) {
                        String errorMsg = null;
                        try {
                            errorMsg = errorBody.string();
                            LoggerHelper.i(TAG, errorMsg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // Unlike the other three methods, the success path does not log toString().
        Consumer<BaseResult> successConsumer = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                callBack.onSuccess(baseResult);
            }
        };
        // Needs params[1] and params[2], so at least three entries.
        return HearingTrainService.getInstance().updateHearingTrainUnitProgress(params[1], params[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }
}
