/*
 * Fetches module information from the MyCourseService singleton and delivers it as a
 * DradaTix.Service.Client ListScenarioLessonsResult to an IBaseCallBack on the Android main
 * thread. It logs each result first and reports failures by message through onFailed.
 */
package com.weldarix.qianfengteacher.model;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.service.MyCourseService;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyCourseModel {
    private static final String TAG = "MyCourseModel";
    /**获取模块信息*/
    public static Disposable doGetModelInfo(final IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetspecificUnitInfo error--" + throwable.getLocalizedMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ListScenarioLessonsResult> onNext = new Consumer<ListScenarioLessonsResult>() {
            @Override
            public void accept(ListScenarioLessonsResult result) throws Exception {
                LoggerHelper.i(TAG, result.toString());
                callBack.onSuccess(result);
            }
        };
        // Only args[1] is read, so the array needs at least two elements or this throws before
        // subscribing. Disposing the returned Disposable stops delivery to the callback.
        return MyCourseService.getInstance().getModelInfo(args[1])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }
}
