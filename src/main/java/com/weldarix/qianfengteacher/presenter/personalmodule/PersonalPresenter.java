/*
 * Starts one of three profile-update requests, chosen by the key in params[0]. It shows a loading
 * dialog first and adds the request's Disposable to the shared CompositeDisposable, so it can be
 * disposed with the others. The result comes back through onSuccess, which hands it to the view
 * and then closes the dialog.
 */
package com.weldarix.qianfengteacher.presenter.personalmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class PersonalPresenter extends IBasePresenter {
    private static final String TAG = "PersonalPresenter";

    public PersonalPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    @Override
    public void transferData() {
        iBaseView.showLoading("加载中");
        // The key must equal one of the three case labels exactly; any other key starts no
        // request.
        switch (params[0]) {
            case "SET_TEACHER_NAME":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SET_TEACHER_NAME, this, params));
                break;
            case "UPLOAD_AVATAR":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPLOAD_AVATAR, this, params));
                break;
            case "SET_VIPINFO":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SET_VIPINFO, this, params));
                break;
        }
    }


    @Override
    public void onSuccess(Object o) {
        iBaseView.onSuccess(o);
        iBaseView.hideLoading("");
        iBaseView.onComplete();
    }
}
