/*
 * Exposes static methods that each start one request through the ListeningService singleton and
 * report the outcome to an IBaseCallBack. Every method reads its string arguments from a
 * JSONObject and moves delivery to the Android main thread. It subscribes with a success consumer
 * that passes the parsed result to onSuccess and an error consumer that wraps the failure in an
 * ErrorCommon for onFailed. The caller cancels the subscription through the returned Disposable.
 * If a key is missing, getString throws JSONException before the service method is called.
 */
package com.example.listeningpracticemodule.model;

import com.example.listeningpracticemodule.entities.BaseResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioLessonsResult;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.WritingRaterResult;
import com.example.listeningpracticemodule.mvp.presenter.IBaseCallBack;
import com.example.listeningpracticemodule.mvp.service.ListeningService;
import com.example.listeningpracticemodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class ListeningModel {
    private static final String TAG = "ListeningModel";


    /**
     * 获取特定教材信息
     */
    public static Disposable doGetSpecificClassInfo(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer<Throwable> errorAction = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Index 0 of a fresh stack trace is this accept method, so index 1 is the frame
                // that invoked it; that frame's class, method and line are recorded with the
                // throwable's message.
                ErrorCommon error = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(), new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(error);
            }
        };

        Consumer<PearsonScenarioLessonsResult> successCallBack = new Consumer<PearsonScenarioLessonsResult>() {
            @Override
            public void accept(PearsonScenarioLessonsResult lessonsResult) throws Exception {
                // Logs a fixed marker string at error level on each successful load.
                LoggerHelper.e(TAG, "111111111");
                callBack.onSuccess(lessonsResult);
            }
        };

        // observeOn only moves the callbacks to the main thread; the thread that runs the request
        // itself depends on what the service returns.
        return ListeningService.getInstance()
                .getSpecificClassInfo(jsonObject.getString("book_id"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBack, errorAction);
    }


    /**
     * 获取特定单元信息
     */
    public static Disposable doGetSpecificUnitInfo(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer<Throwable> errorAction = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorCommon error = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(), new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(error);
            }
        };

        Consumer<ScenarioLessonUnitInfo> successCallBack = new Consumer<ScenarioLessonUnitInfo>() {
            @Override
            public void accept(ScenarioLessonUnitInfo unitInfo) throws Exception {
                // Logs the whole unit info through its toString before handing it on.
                LoggerHelper.i(TAG, unitInfo.toString());
                callBack.onSuccess(unitInfo);
            }
        };

        // Reads the same book_id key as doGetSpecificClassInfo, but asks the service for unit info
        // instead.
        return ListeningService.getInstance()
                .getSpecificUnitInfo(jsonObject.getString("book_id"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBack, errorAction);
    }


    /**
     * 更新单元单个条目选择
     */
    public static Disposable doUpdateSentenceChoice(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        Consumer<Throwable> errorAction = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorCommon error = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(), new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(error);
            }
        };

        Consumer<WritingRaterResult> successCallBack = new Consumer<WritingRaterResult>() {
            @Override
            public void accept(WritingRaterResult writingRaterResult) throws Exception {
                LoggerHelper.i(TAG, writingRaterResult.toString());
                callBack.onSuccess(writingRaterResult);
            }
        };

        // The five values go to updateSentenceChoice by position, param_1 first; getString also
        // converts non-string JSON values, so a number stored under param_3 arrives as its text
        // form.
        return ListeningService.getInstance().updateSentenceChoice(
                jsonObject.getString("param_1"),
                jsonObject.getString("param_2"),
                jsonObject.getString("param_3"),
                jsonObject.getString("param_4"),
                jsonObject.getString("param_5"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBack, errorAction);

    }

    /**
     * 更新听力训练单元进度
     */
    public static Disposable doUpdateHearingTrainUnitProgress(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        Consumer<Throwable> errorAction = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorCommon error = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(), new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(error);
            }
        };

        Consumer<BaseResult> successCallBack = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // Unlike the other success consumers, this one logs nothing before calling
                // onSuccess.
                callBack.onSuccess(baseResult);
            }
        };

        // Only param_1 and param_2 are read here, in that order, for the progress update.
        return ListeningService.getInstance().updateHearingTrainUnitProgress(
                jsonObject.getString("param_1"),
                jsonObject.getString("param_2"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBack, errorAction);

    }


}
