/*
 * Fetches model or update information through the UpdateService singleton and delivers the
 * UpdateEntity to the callback on the Android main thread. Errors are logged, printed and reported
 * through onFailed, and the returned Disposable cancels delivery.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.service.UpdateService;
import com.weldarix.qianfengteacher.entity.base.UpdateEntity;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdateModel {
    private static final  String TAG = "UpdateModel";

    /**
     * params is not read, so it may be empty.
     */
    public static Disposable doGetModelInfo(final IBaseCallBack callBack, final String[] params){

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The log uses getLocalizedMessage, while onFailed gets getMessage. Each may be
                // null.
                LoggerHelper.i(TAG,"--getModelInfo error--" + throwable.getLocalizedMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<UpdateEntity> resultConsumer = new Consumer<UpdateEntity>() {
            @Override
            public void accept(UpdateEntity accountEntity) throws Exception {
                callBack.onSuccess(accountEntity);
            }
        };

        return UpdateService.getInstance().getModelInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer,errorConsumer);
    }
}
