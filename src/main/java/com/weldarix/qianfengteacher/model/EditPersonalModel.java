/*
 * Turns the two profile-editing requests that DataModel routes here into RxJava subscriptions.
 * Each method takes params[1] from the caller's array and asks the EditDataService singleton for
 * the request. It moves results onto the Android main thread and reports through the
 * IBaseCallBack, returning the Disposable as the caller's handle to cancel.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.service.EditDataService;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class EditPersonalModel {

    private static final String TAG = "EditPersonalModel";

    /**
     * Only params[1] is sent. An array shorter than two throws ArrayIndexOutOfBoundsException at
     * the subscribe line, before any subscription exists.
     */
    public static Disposable doUploadAvatar(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doUploadAvatar error--" + throwable.getLocalizedMessage());
                throwable.printStackTrace();
                // onFailed receives getMessage(), which a Throwable may leave null. The log line
                // uses the localized message.
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ResponseBody> successConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                // string() reads the whole body into memory and closes it, so it can be read once
                // only. Callers find the text under the key "uploadAvatar".
                map.put("uploadAvatar", responseBody.string());
                callBack.onSuccess(map);
            }
        };
        // observeOn(mainThread) runs both consumers on the Android main thread, so the callback
        // may touch views. If onSuccess throws, RxJava routes that exception to errorConsumer, so
        // onFailed can follow a started onSuccess.
        return EditDataService.getInstance().uploadAvatar(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }

    public static Disposable doSetTeacher(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSetTeacher error--" + throwable.getLocalizedMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<BaseResult> successConsumer = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // No field of the BaseResult is checked here; any status it carries is for the
                // callback to read.
                callBack.onSuccess(baseResult);
            }
        };
        // Same contract as doUploadAvatar: only params[1] is sent, and replies arrive on the main
        // thread.
        return EditDataService.getInstance().setTeacher(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }

}
