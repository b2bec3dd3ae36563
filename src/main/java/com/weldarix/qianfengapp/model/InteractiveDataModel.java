/*
 * Issues interactive-lesson requests through StudyAdviceService and reports each outcome to a
 * Callback on the Android main thread. The one shared instance keeps one CompositeDisposable. Each
 * call wraps its subscription in a SerialDisposable, registers it there, and removes it again when
 * the stream terminates or is disposed. Nothing is returned, so callers learn of results only
 * through onSuccess and onFailure.
 */
package com.weldarix.qianfengapp.model;

import com.weldarix.qianfengapp.data.service.StudyAdviceService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: InteractiveDataModel
 * @Description:专门用于互动课数据请求的统一处理
 */

public class InteractiveDataModel {
    private static final String TAG = "InteractiveDataModel";
    /**
     * Holds the requests still in flight; each is removed when it ends. dispose() on it would
     * make later add() calls dispose new requests at once, while clear() cancels pending ones
     * and keeps it usable.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * volatile so that a thread reading instance outside the lock sees a fully constructed object.
     */
    private static volatile InteractiveDataModel instance;

    private InteractiveDataModel() {

    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists. The inner
     * test, under the lock, stops two threads that both saw null from each creating one.
     */
    public static InteractiveDataModel getInstance() {
        if (instance == null) {
            synchronized (InteractiveDataModel.class) {
                if (instance == null) {
                    instance = new InteractiveDataModel();
                }
            }
        }
        return instance;
    }

    /**
     * 提交选择题的结果
     *
     * @param jsonObject ：提交选择题结果所需的参数
     * @param callback   ：提供请求后处理结果的回调结口
     */
    public void rateChoiceQuizDateForInteractive(JSONObject jsonObject, com.weldarix.qianfengteacher.callback.base.Callback callback) {
        try {
            // The Disposable is kept in mDisposable until the request ends, not returned, so
            // callers cannot cancel just this request.
            SerialDisposable request = new SerialDisposable();
            // Registered before the request starts, so even a request that finishes during
            // subscribe has an entry for doFinally to remove.
            mDisposable.add(request);
            // set stores the subscription in the container mDisposable already holds. doFinally
            // calls delete, which drops the container without disposing it, rather than remove,
            // which would also dispose it.
            request.set(StudyAdviceService.getInstance()
                    .rateChoiceQuizDateForInteractive(jsonObject)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mDisposable.delete(request))
                    .subscribe(result -> {
                                callback.onSuccess(result);
                            }, e -> {
                                // This method reports failure with an empty message, while the
                                // other three pass e.getMessage().
                                callback.onFailure(e, "");
                            }
                    )
            );
        } catch (JSONException e) {
            // If the service call throws JSONException, the stack trace is printed and neither
            // callback method runs.
            e.printStackTrace();
        }
    }

    /**
     * @param jsonObject ：提交录音结果所需的参数
     * @param callback   ：提供请求后处理结果的回调结口
     */
    public void submitVoiceDateForInteractive(JSONObject jsonObject, com.weldarix.qianfengteacher.callback.base.Callback callback) {
        try {
            // The SerialDisposable exists before subscribe returns, which lets the doFinally
            // lambda refer to it even though the real subscription is known only afterwards.
            SerialDisposable request = new SerialDisposable();
            mDisposable.add(request);
            request.set(StudyAdviceService.getInstance()
                    .submitVoiceDateForInteractive(jsonObject)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mDisposable.delete(request))
                    .subscribe(info -> {
                                callback.onSuccess(info);
                            }, e -> {
                                callback.onFailure(e, e.getMessage());
                            }
                    )
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param studyAdviceModule ：学习建议模块课堂id
     * @param callback          ：提供请求后处理结果的回调结口
     */
    public void getUnitSummaryDateForInteractive(String studyAdviceModule, com.weldarix.qianfengteacher.callback.base.Callback callback) {
        // No try block: getScenarioLessonDateUnitInfo throws no checked JSONException, unlike the
        // other three service calls, which need the catch to compile.
        SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(StudyAdviceService.getInstance()
                .getScenarioLessonDateUnitInfo(studyAdviceModule)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(info -> {
                            callback.onSuccess(info);
                        }, e -> {
                            callback.onFailure(e, e.getMessage());
                        }
                )
        );
    }

    /**
     * @param assignID         ：提交录音结果和获得录音得分所需要的录音id
     * @param callbackDateInfo ：提供请求后处理结果的回调结口
     */
    public void getVoiceScoreDateForInteractive(String assignID, com.weldarix.qianfengteacher.callback.base.Callback callbackDateInfo) {
        try {
            SerialDisposable request = new SerialDisposable();
            mDisposable.add(request);
            request.set(StudyAdviceService
                    .getInstance()
                    .doReceiveVoiceDateScoreResult(assignID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mDisposable.delete(request))
                    .subscribe(info -> {
                                callbackDateInfo.onSuccess(info);
                            }, e -> {
                                callbackDateInfo.onFailure(e, e.getMessage());
                            }
                    )
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
