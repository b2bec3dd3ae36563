/*
 * Fetches module information: doGetModelInfo sends params[1] to the MyCourseService singleton and
 * delivers the typed ListScenarioLessonsResult on the Android main thread straight to the
 * callback. Failures are reported as a prefixed message.
 */
package com.weldarix.qianfengapp.model;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.MyCourseService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyCourseModel {
    private static final String TAG = "MyCourseModel";

    /*获取模块信息
    *params[1]--str:ModelID
     */
    public static Disposable doGetModelInfo(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetspecificUnitInfo error--" + throwable.getLocalizedMessage());
                // The failure text is prefixed, e.g. a message "x" reaches onFailed as
                // "--doGetspecificUnitInfo error--x"; the log uses getLocalizedMessage instead.
                callBack.onFailed("--doGetspecificUnitInfo error--" + throwable.getMessage());
            }
        };

        Consumer<ListScenarioLessonsResult> success = new Consumer<ListScenarioLessonsResult>() {
            @Override
            public void accept(ListScenarioLessonsResult listScenarioLessonsResult) throws Exception {
                // The parsed result object goes to onSuccess as is, not wrapped in a keyed map.
                callBack.onSuccess(listScenarioLessonsResult);
            }
        };

        // Needs at least two elements; params[0] is ignored.
        return MyCourseService.getInstance().getModelInfo(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }
}
