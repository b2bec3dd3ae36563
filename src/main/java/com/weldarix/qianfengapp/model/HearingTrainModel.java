/*
 * Wraps HearingTrainService calls for hearing training and turns each into callback events. Every
 * method builds an error consumer and a success consumer, subscribes them with results observed on
 * the Android main thread, and returns the subscription; disposing it stops both consumers from
 * firing. Success hands the service's result object to onSuccess; failure hands the throwable's
 * message to onFailed. String-array methods read fixed indices and never touch val[0], and the
 * JSON methods forward the object unchanged.
 */
package com.weldarix.qianfengapp.model;

import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.HearingTrainService;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * @ClassName: HearingTrainModel
 * @Description:听力训练业务处理类
 */

public class HearingTrainModel {
    private static final String TAG = "HearingTrainModel";

    /**
     * Public, yet every method is static and works only from its parameters, so an instance gives
     * access to nothing extra.
     */
    public HearingTrainModel() {

    }

    /**
     * 根据班级id获取指定班级的课程数据
     *
     * @param callBack ：返回接口
     * @param val      ：请求班级id获取指定班级的课程数据所需的参数
     */
    public static Disposable doGetSpecificClassInfo(final IBaseCallBack callBack, String[] val) {
        // Raw Consumer type, so the declared result type is not checked against the service's
        // stream at compile time.
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Throwable.getMessage may be null, in which case onFailed receives null rather
                // than text.
                LoggerHelper.i(TAG, "--errordoGetSpecificClassInfo--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer successConsumer = new Consumer<PearsonScenarioLessonsResult>() {
            @Override
            public void accept(PearsonScenarioLessonsResult pearsonBookReadLessonsResult) throws Exception {
                LoggerHelper.i(TAG, pearsonBookReadLessonsResult.toString());
                callBack.onSuccess(pearsonBookReadLessonsResult);

            }
        };
        // val[1] is read while the request is built, so an array shorter than two elements throws
        // here, before any subscription. observeOn moves only delivery to the main thread.
        return HearingTrainService.getInstance().getSpecificClassInfo(val[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * 根据具体的某一课 id获取指定课程数据
     *
     * @param callBack ：返回接口
     * @param val      ：请求指定课程数据所需的参数
     */
    public static Disposable doGetSpecificUnitInfo(final IBaseCallBack callBack, String[] val) {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--errordoGetSpecificUnitInfo--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer successConsumer = new Consumer<ScenarioLessonUnitInfo>() {
            @Override
            public void accept(ScenarioLessonUnitInfo scenarioLessonUnitInfo) throws Exception {
                LoggerHelper.i(TAG, scenarioLessonUnitInfo.toString());
                callBack.onSuccess(scenarioLessonUnitInfo);

            }
        };
        // Same pattern as the class lookup: the unit id comes from val[1], and the result arrives
        // as a ScenarioLessonUnitInfo.
        return HearingTrainService.getInstance().getSpecificUnitInfo(val[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * @param callBack   ：返回接口
     * @param jsonObject ：请求选中某个课程后子选项
     */
    public static Disposable doUpdateSentenceChoice(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        // Unlike the two lookups above, this handler logs the HTTP error body before reporting
        // failure.
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only HTTP status failures carry a server response; any other throwable skips
                // straight to onFailed.
                if (throwable instanceof HttpException) {
                    HttpException httpex = (HttpException) throwable;
                    // errorBody can be null when the response carried no body, hence the check
                    // below.
                    ResponseBody responseBody = httpex.response().errorBody();
                    if (responseBody != null) {
                        try {
                            // string() reads and closes the body, so it can be read only once. An
                            // IOException while reading is printed, and the failure is still
                            // reported below.
                            LoggerHelper.i(TAG, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                // Runs for HTTP and non-HTTP throwables alike, so both kinds reach the callback.
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer successConsumer = new Consumer<ScenarioRateChoiceResult>() {
            @Override
            public void accept(ScenarioRateChoiceResult scenarioRateChoiceResult) throws Exception {
                LoggerHelper.i(TAG, scenarioRateChoiceResult.toString());
                callBack.onSuccess(scenarioRateChoiceResult);
            }
        };
        // The JSONObject goes to the service as is; the throws clause passes any JSONException
        // from this call on to DataModel and its caller.
        return HearingTrainService.getInstance().newSentenceChoice(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);

    }

    /**
     * 互动课的做题接口
     *
     * @param callBack   ：返回接口
     * @param jsonObject ：请求选中某个课程后子选项
     */
    public static Disposable doUpdateSentenceChoiceForInteractive(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    HttpException httpex = (HttpException) throwable;
                    ResponseBody responseBody = httpex.response().errorBody();
                    if (responseBody != null) {
                        try {
                            LoggerHelper.i(TAG, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer successConsumer = new Consumer<ScenarioRateChoiceResult>() {
            @Override
            public void accept(ScenarioRateChoiceResult scenarioRateChoiceResult) throws Exception {
                LoggerHelper.i(TAG, scenarioRateChoiceResult.toString());
                callBack.onSuccess(scenarioRateChoiceResult);
            }
        };
        // Same as doUpdateSentenceChoice except for the service method it calls; both deliver
        // ScenarioRateChoiceResult.
        return HearingTrainService.getInstance().newSentenceChoiceForInteractive(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);

    }

    /**
     * @param callBack ：返回接口
     * @param val      ：更新单元课堂进度所需的参数
     */
    public static Disposable doUpdateHearingTrainUnitProgress(final IBaseCallBack callBack, String[] val) {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    HttpException httpex = (HttpException) throwable;
                    ResponseBody responseBody = httpex.response().errorBody();
                    if (responseBody != null) {
                        try {
                            LoggerHelper.i(TAG, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                callBack.onFailed(throwable.getMessage());
            }
        };
        // The only success handler in this class that does not log its result first.
        Consumer successConsumer = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                callBack.onSuccess(baseResult);
            }
        };
        // Needs at least three elements: val[1] and val[2] are forwarded in that order. Example:
        // an array of length 2 throws ArrayIndexOutOfBoundsException on val[2] before any request
        // is made.
        return HearingTrainService.getInstance().updateHearingTrainUnitProgress(val[1], val[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }
}
