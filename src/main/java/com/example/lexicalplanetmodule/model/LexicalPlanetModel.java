/*
 * Static entry points that turn a JSONObject of request arguments into a service call and route
 * the outcome to an IBaseCallBack. Each method reads its keys from the JSONObject and asks the
 * LexicalPlanetService singleton for an Observable. It then moves delivery to the Android main
 * thread and subscribes with two consumers: a success consumer that forwards the response, and an
 * error consumer that wraps the failure in ErrorCommon. The returned Disposable lets the caller
 * cancel the request.
 */
package com.example.lexicalplanetmodule.model;

import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ListScenarioLessonsResult;
import com.example.lexicalplanetmodule.mvp.presenter.IBaseCallBack;
import com.example.lexicalplanetmodule.mvp.service.LexicalPlanetService;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class LexicalPlanetModel {

    private static final String TAG = "LexicalPlanetModel";

    //获取书本的章节信息
    public static Disposable doGetspecificBookInfo(final IBaseCallBack callBack, JSONObject jsonObject)throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // Frame 1 of a fresh stack trace is whichever frame invoked accept, so the
                // ErrorCommon carries that class, method and line together with the throwable's
                // message.
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName()
                        , new Exception().getStackTrace()[1].getMethodName()
                        , new Exception().getStackTrace()[1].getLineNumber()
                        , throwable.getMessage());
                callBack.onFailed(errorCommon);
            }
        };

        Consumer<ListScenarioLessonsResult> successConsumer = new Consumer<ListScenarioLessonsResult>() {
            @Override
            public void accept(ListScenarioLessonsResult response) throws Exception {
                LoggerHelper.i(TAG, response.toString());
                callBack.onSuccess(response);
            }
        };

        // observeOn keeps both callbacks on the main thread so the callback may touch views; the
        // service has already subscribed the request itself on the io scheduler.
        return LexicalPlanetService.getInstance().getspecificBookInfo(jsonObject.getString("bookID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    //获取章节单词信息
    public static Disposable doGetspecificUnitInfo(final IBaseCallBack callBack, JSONObject jsonObject)throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetspecificUnitInfo error--" + throwable.getMessage());
                throwable.printStackTrace();
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName()
                        , new Exception().getStackTrace()[1].getMethodName()
                        , new Exception().getStackTrace()[1].getLineNumber()
                        , throwable.getMessage());
                callBack.onFailed(errorCommon);
            }
        };

        Consumer<GetScenarioLessonResult> successConsumer = new Consumer<GetScenarioLessonResult>() {
            @Override
            public void accept(GetScenarioLessonResult response) throws Exception {
                callBack.onSuccess(response);
            }
        };

        return LexicalPlanetService.getInstance().getspecificUnitInfo(jsonObject.getString("chapterID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    //识别单词
    public static Disposable doRecognizeWord(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        final Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doRecognizeWord error--" + throwable.getLocalizedMessage());
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName()
                        , new Exception().getStackTrace()[1].getMethodName()
                        , new Exception().getStackTrace()[1].getLineNumber()
                        , throwable.getMessage());
                callBack.onFailed(errorCommon);
            }
        };

        Consumer<ScenarioRateChoiceResult> successConsumer = new Consumer<ScenarioRateChoiceResult>() {
            @Override
            public void accept(ScenarioRateChoiceResult res) throws Exception {
                LoggerHelper.e(TAG, res.toString());
                callBack.onSuccess(res);
            }
        };

        // The word value is sent as the question field of the request body.
        return LexicalPlanetService.getInstance().recognizeWord(
                jsonObject.getString("word"),
                jsonObject.getString("lid"),
                jsonObject.getString("answer"),
                jsonObject.getString("expectedAnswer"),
                jsonObject.getString("passed"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);

    }

}
