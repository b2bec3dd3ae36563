/*
 * Sends transfer-class and mail requests. The action name in params[0] selects the DataModelEnum
 * constant of the same name, and the request's Disposable joins the shared composite. Replies
 * arrive in onSuccess, which passes the result to the view before hiding loading and completing.
 * On failure the whole composite is cleared.
 */
package com.weldarix.qianfengteacher.presenter.transferclassmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/*
 * 转班数据请求逻辑 Presenter
 */
public class TransferClassPresenter extends IBasePresenter {
    private static final String TAG = "TransferClassPresenter";

    public TransferClassPresenter(CompositeDisposable compositeDisposable, String... params) {
        super(compositeDisposable, params);
    }

    public TransferClassPresenter(CompositeDisposable compositeDisposable, byte[] data, String[] params) {
        super(compositeDisposable, data, params);
    }

    public TransferClassPresenter(CompositeDisposable compositeDisposable, Object[] params) {
        super(compositeDisposable, params);
    }

    @Override
    public void transferData() {
        // Names are compared case-sensitively; a name outside these six starts no request, and
        // params must hold at least one element.
        if (params[0].equals("GET_CLASS")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CLASS, this, params));
        } else if (params[0].equals("SEND_MAIL")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_MAIL, this, params));
        } else if (params[0].equals("GET_MAIL_LIST")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_MAIL_LIST, this, params));
        } else if (params[0].equals("SET_EXTRA_INFO")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SET_EXTRA_INFO, this, params));
        } else if (params[0].equals("TRANSFER_CLASS")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.TRANSFER_CLASS, this, params));
        } else if (params[0].equals("SEND_MAIL_READ")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_MAIL_READ, this, params));
        }

    }

    @Override
    public void onFailed(String e) {
        super.onFailed(e);
        // clear disposes every Disposable still in the composite, not only the failed one, but
        // leaves the composite usable so later requests can still be added.
        compositeDisposable.clear();
    }

    @Override
    public void onSuccess(Object o) {
        iBaseView.onSuccess(o);
        iBaseView.hideLoading("");
        iBaseView.onComplete();
    }
}
