/*
 * Runs the login-related requests named by params[0] through DataModel, tracking each Disposable
 * in the shared CompositeDisposable: visitor and account login, info lookup, SEND_EMS, student or
 * teacher role setting, and captcha check. A loading indicator is shown before dispatch and hidden
 * when a result comes back.
 */
package com.weldarix.qianfengapp.presenter.loginmodule;

import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class LoginPresenter extends IBasePresenter {

    private static final String TAG = "LoginPresenter";

    public LoginPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    /**
     * The view must already be attached, because showLoading runs before any case is checked. A
     * null params[0] makes the string switch throw NullPointerException. Each case sends one
     * request for the enum constant of the same name.
     */
    @Override
    public void transferData() {
        iBaseView.showLoading("加载中");
        switch (params[0]) {
            case "VISITOR_ACCOUNT_LOGIN":
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.VISITOR_ACCOUNT_LOGIN, this, params
                ));
                break;
            case "ACCOUNT_LOGIN":
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.ACCOUNT_LOGIN, this, params
                ));
                break;
            case "GET_INFO":
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_INFO, this, params
                ));
                break;
            case "SEND_EMS":
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.SEND_EMS, this, params
                ));
                break;
            case "SET_STUDENT":
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.SET_STUDENT, this, params
                ));
                break;
            case "SET_TEACHER":
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.SET_TEACHER, this, params
                ));
                break;
            case "VERIFY_CAPTCHA":
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.VERIFY_CAPTCHA, this, params
                ));
                break;
        }
    }

    /**
     * The result goes to the view first; only after that is the loading indicator cleared and
     * completion signalled.
     */
    @Override
    public void onSuccess(Object result) {
        iBaseView.onSuccess(result);

        iBaseView.hideLoading("");
        iBaseView.onComplete();

    }
}
