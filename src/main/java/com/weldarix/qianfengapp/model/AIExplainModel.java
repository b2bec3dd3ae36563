/*
 * Singleton that fetches AI explanation data through AIExplainService and hands each result to a
 * Callback on the Android main thread. Each of the two request methods wraps its subscription in a
 * SerialDisposable registered in the shared CompositeDisposable. doFinally deletes that holder
 * when the stream ends, so the composite keeps only requests still running. Callers get onSuccess
 * with the response body, or onFailure with the error and its message.
 */
package com.weldarix.qianfengapp.model;

import com.weldarix.qianfengapp.data.service.AIExplainService;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

import org.json.JSONObject;

public class AIExplainModel {

    private static final String TAG = "WritingLoginModel";
    private static volatile AIExplainModel instance;
    /**
     * Holds the subscriptions this singleton starts; explanation requests are removed once they
     * finish.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private AIExplainModel() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check stops two threads that both saw null from creating two
     * models.
     */
    public static AIExplainModel getInstance() {
        if (instance == null) {
            synchronized (AIExplainModel.class) {
                if (instance == null) {
                    instance = new AIExplainModel();
                }
            }
            return instance;
        }
        return instance;
    }

    public void getExplanationInfoData(final JSONObject params, final Callback callback){
        // The holder is added before subscribing so doFinally always has an entry to delete;
        // delete drops it without disposing, since by then the stream has ended or been disposed.
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(AIExplainService.getInstance().getExplanationData(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }

    /**
     * Same flow as getExplanationInfoData, but fetches explanations for a whole text through
     * getContentExplanationsData.
     */
    public void getAllTextExplanationsData(final JSONObject params, final Callback callback){
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(AIExplainService.getInstance().getContentExplanationsData(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }

}
