/*
 * Requests model information from UpdateService once per call and reports the UpdateEntity to
 * onSuccess or the error message to onFailed, with both delivered on the Android main thread.
 */
package com.weldarix.qianfengapp.model;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.UpdateService;
import com.weldarix.qianfengapp.entity.base.UpdateEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdateModel {
    private static final String TAG = "UpdateModel";

    public static Disposable doGetModelInfo(final IBaseCallBack callBack, String[] params){
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The log uses getLocalizedMessage while onFailed receives getMessage; the two
                // match unless the throwable overrides getLocalizedMessage.
                LoggerHelper.i(TAG,"--getModelInfo error--"+throwable.getLocalizedMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<UpdateEntity> successConsumer = new Consumer<UpdateEntity>() {
            @Override
            public void accept(UpdateEntity updateEntity) throws Exception {
                callBack.onSuccess(updateEntity);
            }
        };
        // Returns the subscription so the caller can dispose it and stop the callback.
        return UpdateService.getInstance().getModelInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

}
