/*
 * Singleton that requests study-advice data (GPT record text and avatar record data) through
 * StudyAdviceService and delivers it to a Callback on the main thread. Each request is tracked in
 * the shared CompositeDisposable through a SerialDisposable that doFinally deletes when the stream
 * ends. A JSONException thrown while the request is built, and any stream error, both reach
 * onFailure.
 */
package com.weldarix.qianfengapp.model;

import com.weldarix.qianfengapp.data.service.StudyAdviceService;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatgptDataModel {

    private static final String TAG = "ChatgptDataModel";
    private static volatile ChatgptDataModel instance;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private ChatgptDataModel() {
    }

    public static ChatgptDataModel getInstance() {
        if (instance == null) {
            synchronized (ChatgptDataModel.class) {
                if (instance == null) {
                    instance = new ChatgptDataModel();
                }
            }
            return instance;
        }
        return instance;
    }

    public void getGptRecordData(final JSONObject params,final Callback callback){
        // The service call can throw JSONException while building the request; the catch turns
        // that into an onFailure call instead of an exception for the caller.
        try {
            final SerialDisposable request = new SerialDisposable();
            mDisposable.add(request);
            request.set(StudyAdviceService.getInstance().getGptRecordText(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mDisposable.delete(request))
                    .subscribe(result -> {
                                callback.onSuccess(result);
                            },
                            e -> {
                                // Both failure paths pass an empty message, so callers must
                                // inspect the Throwable to tell errors apart.
                                callback.onFailure(e,"");
                            }));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(e,"");
        }
    }

    /**
     * Same flow and error handling as getGptRecordData, but calls getAvatarRecordData on the
     * service.
     */
    public void getAvatarRecordData(final JSONObject params,final Callback callback){
        try {
            final SerialDisposable request = new SerialDisposable();
            mDisposable.add(request);
            request.set(StudyAdviceService.getInstance().getAvatarRecordData(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mDisposable.delete(request))
                    .subscribe(result -> {
                                callback.onSuccess(result);
                            },
                            e -> {
                                callback.onFailure(e,"");
                            }));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(e,"");
        }
    }
}
