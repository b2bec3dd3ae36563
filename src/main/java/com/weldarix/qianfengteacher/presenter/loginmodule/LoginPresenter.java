/*
 * Handles the login and account requests (login, SMS code, captcha check, sign-in, student
 * withdrawal, user id, module progress, app update) by mapping a command string in params[0] to
 * the matching DataModelEnum request. transferData shows a loading message before it dispatches
 * anything. onSuccess delivers the result and then clears that message. The presenter passes
 * itself as the callback, so the same onSuccess serves every command.
 */
package com.weldarix.qianfengteacher.presenter.loginmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class LoginPresenter extends IBasePresenter {
    private static final String TAG = "LoginPresenter";

    public LoginPresenter(CompositeDisposable compositeDisposable, String[] mParams) {
        super(compositeDisposable, mParams);
    }

    @Override
    public void transferData() {
        // The indicator appears before the switch, so it is shown even when params[0] matches no
        // case and no request is made.
        iBaseView.showLoading("加载中");

        // A Java switch on a String throws NullPointerException if params[0] is null. Each case
        // label spells out the name of the enum constant it sends.
        switch (params[0]) {
            case "ACCOUNT_LOGIN":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.ACCOUNT_LOGIN, this, params));
                break;
            case "SEND_EMS":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.SEND_EMS, this, params));
                break;
            case "VERIFY_CAPTCHA":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.VERIFY_CAPTCHA, this, params));
                break;
            case "USER_SIGN_IN":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.USER_SIGN_IN, this, params));
                break;
            case "WITHDRAW_STUDENT":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.WITHDRAW_STUDENT, this, params));
                break;
            case "GET_USER_ID":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.GET_USER_ID, this, params));
                break;
            case "GET_MODEL_PROGRESS":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.GET_MODEL_PROGRESS, this, params));
                break;
            // As the last case, UPDATE_APK simply leaves the switch without a break.
            case "UPDATE_APK":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.UPDATE_APK, this, params));
        }
    }

    /**
     * The view receives the data first and only then has the loading message hidden and completion
     * signalled. Views that depend on the loading state being gone inside onSuccess should keep
     * this order in mind.
     */
    @Override
    public void onSuccess(Object o) {
        iBaseView.onSuccess(o);
        iBaseView.hideLoading("");
        iBaseView.onComplete();
    }
}
