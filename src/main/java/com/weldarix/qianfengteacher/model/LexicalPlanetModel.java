/*
 * Wraps calls on the LexicalPlanetService singleton in RxJava subscriptions and reports each
 * outcome through an IBaseCallBack. Every public method follows the same path. It builds an error
 * consumer that logs and passes the throwable's message to onFailed, and a success consumer that
 * hands the emitted value to onSuccess. It then moves delivery to the Android main thread with
 * observeOn and returns the Disposable so the caller can cancel. Inputs are read from the String
 * array starting at index 1, and index 0 is never read in this class. The three methods that
 * receive a raw ResponseBody read it into a String and pass a single-entry map keyed by the
 * method's name instead of a typed result.
 */
package com.weldarix.qianfengteacher.model;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.Client.GetScenarioLessonResult;
import com.weldarix.qianfengteacher.data.Client.ScenarioRateChoiceResult;
import com.weldarix.qianfengteacher.data.Client.UpdateScenarioLessonProgressResult;
import com.weldarix.qianfengteacher.data.service.LexicalPlanetService;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Holds no state besides the log tag and has only static methods, so the requests are independent
 * and can be issued in any order or at the same time.
 */
public class LexicalPlanetModel {

    private static final String TAG = "LexicalPlanetModel";

    /** 课本列表接口*/
    public static Disposable doChooseBookList(final IBaseCallBack callBack, String[] args) {
        // Runs on the main thread because of the observeOn below. The callback receives
        // getMessage(), which is null for exceptions created without a message, so onFailed must
        // accept null.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doChooseBookList error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // Logs the whole result with toString() before handing it on. Most other typed handlers in
        // this class skip the log.
        Consumer<ListScenarioLessonsResult> onNext = new Consumer<ListScenarioLessonsResult>() {
            @Override
            public void accept(ListScenarioLessonsResult result) throws Exception {
                LoggerHelper.i(TAG, result.toString());
                callBack.onSuccess(result);
            }
        };
        // args is accepted only to keep the signature uniform and is never read, so a null or
        // empty array works here. Without observeOn, the consumers would run on whatever thread
        // the service's stream emits on.
        return LexicalPlanetService.getInstance().getBookList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**获取指定课本信息*/
    public static Disposable doGetspecificBookInfo(final IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetspecificBookInfo error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());

            }
        };
        // This is the data.Client ListScenarioLessonsResult, not the DradaTix.Service.Client type
        // imported above and used by doChooseBookList. Callers must cast onSuccess results per
        // method.
        Consumer<com.weldarix.qianfengteacher.data.Client.ListScenarioLessonsResult> onNext = new Consumer<com.weldarix.qianfengteacher.data.Client.ListScenarioLessonsResult>() {
            @Override
            public void accept(com.weldarix.qianfengteacher.data.Client.ListScenarioLessonsResult result) throws Exception {
                LoggerHelper.i(TAG, result.toString());
                callBack.onSuccess(result);
            }
        };
        // Only args[1] is forwarded, so the array needs at least two elements. With fewer,
        // ArrayIndexOutOfBoundsException is thrown from this method before anything is subscribed,
        // and onFailed is never called.
        return LexicalPlanetService.getInstance().getspecificBookInfo(args[1])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }
    
    /**获取指定课本单元信息*/
    public static Disposable doGetspecificUnitInfo(final IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetspecificUnitInfo error--" + throwable.getLocalizedMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // Unlike the two list methods above, the result is passed on without being logged first.
        Consumer<GetScenarioLessonResult> onNext = new Consumer<GetScenarioLessonResult>() {
            @Override
            public void accept(GetScenarioLessonResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };
        return LexicalPlanetService.getInstance().getspecificUnitInfo(args[1])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }
    
    /**提交识别结果*/
    public static Disposable doRecognizeWord(final IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doRecognizeWord error--" + throwable.getLocalizedMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ScenarioRateChoiceResult> onNext = new Consumer<ScenarioRateChoiceResult>() {
            @Override
            public void accept(ScenarioRateChoiceResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };
        // args[1] through args[4] are forwarded in order, so at least five elements are needed.
        // For example, an array of length 4 throws here synchronously instead of reporting through
        // onFailed.
        return LexicalPlanetService.getInstance().recognizeWord(args[1], args[2], args[3], args[4])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }
    
    /**更新单元数据进度*/
    public static Disposable doUpdateProgress(final IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doUpdateProgress error--" + throwable.getLocalizedMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<UpdateScenarioLessonProgressResult> onNext = new Consumer<UpdateScenarioLessonProgressResult>() {
            @Override
            public void accept(UpdateScenarioLessonProgressResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };
        // args[1] and args[2] are passed through unchanged, so the array needs a length of at
        // least three.
        return LexicalPlanetService.getInstance().updateProgress(args[1], args[2])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**获取音频列表*/
    public static Disposable doGetAudioList(IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Same error path as the typed methods, except that no stack trace is printed and
                // only the logged message remains.
                com.microsoft.baseframework.utils.other_related.LoggerHelper.i(TAG, "--doGetAudioList error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ResponseBody> onNext = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // A new map is built per emission. Its key, "doGetAudioList", lets a callback
                // shared by several requests tell which request produced the body text.
                Map<String, String> resultMap = new HashMap<>();
                // string() reads the entire body into memory and consumes it, so the body can be
                // read only once and its text is kept in result.
                String result = responseBody.string();
                resultMap.put("doGetAudioList", result);
                callBack.onSuccess(resultMap);
            }
        };
        // Only args[1] is forwarded; an array shorter than two elements throws before
        // subscription.
        return LexicalPlanetService.getInstance().doGetAudioList(args[1])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**获取视频列表*/
    public static Disposable doGetVideoList(IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.microsoft.baseframework.utils.other_related.LoggerHelper.i(TAG, "--doGetVideoList error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ResponseBody> onNext = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // Same raw-body handling as doGetAudioList, with the map keyed "doGetVideoList" so
                // the callback can distinguish it.
                Map<String, String> resultMap = new HashMap<>();
                String result = responseBody.string();
                resultMap.put("doGetVideoList", result);
                callBack.onSuccess(resultMap);
            }
        };
        // No arguments are forwarded and args is not read, so any array, including null, is
        // accepted.
        return LexicalPlanetService.getInstance().doGetVideoList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**删除单词条目*/
    public static Disposable deleteWordsItem(IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.microsoft.baseframework.utils.other_related.LoggerHelper.i(TAG, "--deleteWordsItem error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ResponseBody> onNext = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> resultMap = new HashMap<>();
                String result = responseBody.string();
                // The key "deleteWordsItem" marks the body text as the delete response; the
                // callback still has to interpret the text itself.
                resultMap.put("deleteWordsItem", result);
                callBack.onSuccess(resultMap);
            }
        };
        // args[1] and args[2] are forwarded in order, so at least three elements are needed.
        return LexicalPlanetService.getInstance().deleteWordsItem(args[1], args[2])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }
    
}
