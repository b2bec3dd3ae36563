/*
 * Base for presenters that turn one kind of input into model requests. Each constructor stores the
 * shared CompositeDisposable and one input group (string params, bytes with params, objects, or a
 * JSON object), and leaves the other fields null. A subclass's transferData adds its request
 * subscriptions to that composite. A view must be attached before a request's callbacks arrive,
 * because the failure and network-error callbacks forward to it.
 */
package com.weldarix.qianfengapp.presenter.base;

import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public abstract class IBasePresenter implements IBaseCallBack {

    public CompositeDisposable compositeDisposable;
    public Object[] objParams;
    public IBaseView iBaseView;
    public String[] params;
    public byte[] data;
    public JSONObject jsonObject;

    public IBasePresenter(CompositeDisposable compositeDisposable, Object[] obj) {
        this.compositeDisposable = compositeDisposable;
        objParams = obj;
    }

    public IBasePresenter(CompositeDisposable compositeDisposable, String[] params) {
        this.compositeDisposable = compositeDisposable;
        this.params = params;
    }

    public IBasePresenter(CompositeDisposable compositeDisposable, byte[] data, String[] params) {
        this.compositeDisposable = compositeDisposable;
        this.params = params;
        this.data = data;
    }

    //处理Presenter获得的数据(params,data,objParams)，解析并分配给不同的MODEL发起请求
    public abstract void transferData();

    public void attachView(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    public void detachView() {
        if (iBaseView != null) {
            this.iBaseView = null;
        }
    }

    @Override
    public void onFailed(String error) {
        // The view is first told the request has ended and its loading indicator is hidden, and
        // only then is given the error text.
        iBaseView.onComplete();
        iBaseView.hideLoading("");
        iBaseView.onFailed(error);
    }

    @Override
    public void onNetWorkError() {
        iBaseView.onNetWorkError();
    }

    public IBasePresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {
        this.compositeDisposable = compositeDisposable;
        this.jsonObject = jsonObject;
    }
}
