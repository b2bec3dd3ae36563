/*
 * Dispatches account and login requests by exact enum name in params[0]. Each request goes to the
 * DataModel singleton with the full params array and this presenter as callback, and its
 * subscription is tracked in the shared composite. The Object[] constructor fills objParams, but
 * transferData reads only params.
 */
package com.weldarix.qianfengapp.presenter.charitymodule;

import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class CharityLoginPresenter extends IBasePresenter {

    private static final String TAG = "CharityLoginPresenter";

    public CharityLoginPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    public CharityLoginPresenter(CompositeDisposable compositeDisposable, byte[] data, String[] params) {
        super(compositeDisposable, data, params);
    }

    public CharityLoginPresenter(CompositeDisposable compositeDisposable, Object[] obj) {
        super(compositeDisposable, obj);
    }

    @Override
    public void onSuccess(Object object) {
        iBaseView.onSuccess(object);
        iBaseView.onComplete();
    }

    //处理Presenter获得的数据(params,data,objParams)，解析并分配给不同的MODEL发起请求
    @Override
    public void transferData() {
        // params must be non-null with at least one element, or this line throws. A presenter
        // built with the Object[] constructor leaves params null and cannot dispatch. An
        // unrecognised name sends nothing.
        switch (params[0]) {
            case "BIND_PHONE_NUMBER":
                // The whole array goes to the model, with the type name still at index zero. For
                // example, {"CHANGE_PASSWORD", a, b} becomes a CHANGE_PASSWORD request carrying
                // all three strings.
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.BIND_PHONE_NUMBER, this, params));
                break;
            case "CHECK_USER_NAME_HAS_TAKEN_UP":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.CHECK_USER_NAME_HAS_TAKEN_UP, this, params));
                break;
            case "CHECK_PHONE_NUMBER_HAS_TAKEN_UP":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.CHECK_PHONE_NUMBER_HAS_TAKEN_UP, this, params));
                break;
            case "GET_USER_ID_AND_OTHER_INFO_FROM_USERNAME_AND_PASSWORD":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_USER_ID_AND_OTHER_INFO_FROM_USERNAME_AND_PASSWORD, this, params));
                break;
            case "CHANGE_PASSWORD":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.CHANGE_PASSWORD, this, params));
                break;
            case "CHANGE_PHONE":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.CHANGE_PHONE, this, params));
                break;
            case "CHANGE_FIRST_LOGIN_TIME":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.CHANGE_FIRST_LOGIN_TIME, this, params));
                break;
            case "HAS_PHONE_NUMBER_BIND_TO_CHARITY":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.HAS_PHONE_NUMBER_BIND_TO_CHARITY, this, params));
                break;
        }
    }
}
