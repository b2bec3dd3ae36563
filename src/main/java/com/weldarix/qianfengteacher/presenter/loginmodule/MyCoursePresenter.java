/*
 * Dispatches course-screen requests (sign-in, unique id, user info, app update, module progress)
 * to DataModel based on the command string in params[0]. It forwards each result straight to the
 * view. Unlike the login presenter, neither method touches a loading indicator, so the view
 * manages any progress display itself.
 */
package com.weldarix.qianfengteacher.presenter.loginmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class MyCoursePresenter extends IBasePresenter {

    private static final String TAG = "MyCoursePresenter";

    public MyCoursePresenter(CompositeDisposable compositeDisposable, String[] mParams) {
        super(compositeDisposable, mParams);
    }

    @Override
    public void transferData() {
        // An unmatched command makes no request, and a null params[0] throws NullPointerException.
        switch (params[0]) {

            case "USER_SIGN_IN":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.USER_SIGN_IN, this, params));
                break;
            case "GET_UNIQUEID":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.GET_UNIQUEID, this, params));
                break;
            // This one command starts two requests, user info and sign-up day. Both receive this
            // presenter and the same params, and compositeDisposable holds both disposables, so
            // the view must be ready for more than one result after a single transferData call.
            case "GET_USER_INFO":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.GET_USER_INFO, this, params));
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.GET_SIGN_UP_DAY, this, params));
                break;
            case "UPDATE_APK":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.UPDATE_APK, this, params));
                break;
            case "GET_MODEL_PROGRESS":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.GET_MODEL_PROGRESS, this, params));
                break;
        }
    }

    /**
     * The result is delivered before onComplete, and no hideLoading call is made here.
     */
    @Override
    public void onSuccess(Object o) {
        iBaseView.onSuccess(o);
        iBaseView.onComplete();
    }
}
