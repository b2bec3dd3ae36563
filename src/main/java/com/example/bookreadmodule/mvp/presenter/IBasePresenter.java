/*
 * Base presenter that holds request inputs and relays data-layer callbacks to an attached view.
 * Each constructor stores the CompositeDisposable plus one input shape: strings, objects, JSON, or
 * bytes with strings. Subclasses read that input in transferData. attachView must run before a
 * callback reaches the view, because every path that reaches the view calls iBaseView without a
 * null check.
 */
package com.example.bookreadmodule.mvp.presenter;

import com.example.bookreadmodule.mvp.baseInterface.IBaseView;
import com.example.bookreadmodule.utils.ErrorCommon;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public abstract class IBasePresenter implements IBaseCallBack {

    public CompositeDisposable compositeDisposable;
    public IBaseView iBaseView;
    public String[] params;
    public byte[] data;
    public Object[] objParams;
    public JSONObject jsonObject;

    public abstract void transferData();


    public IBasePresenter(CompositeDisposable compositeDisposable, String[] params) {
        this.compositeDisposable = compositeDisposable;
        this.params = params;

    }

    public IBasePresenter(CompositeDisposable compositeDisposable, Object[] params) {
        this.compositeDisposable = compositeDisposable;
        this.objParams = params;
    }

    public IBasePresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {
        this.compositeDisposable = compositeDisposable;
        this.jsonObject = jsonObject;
    }

    public IBasePresenter(CompositeDisposable compositeDisposable, byte[] data, String[] params) {
        this.compositeDisposable = compositeDisposable;
        this.params = params;
        this.data = data;
    }

    public void attachView(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    public void detachView() {
        if (iBaseView != null) {
            iBaseView = null;
        }
    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        iBaseView.onComplete();
        iBaseView.hideLoading("");
        iBaseView.onFailed(errorCommon);
        compositeDisposable.clear();
    }

    @Override
    public void onNetWorkError() {
        iBaseView.onNetWorkError();
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof String) {
            if (((String) o).equals("401")) {
                iBaseView.showToast("鉴权信息过期请重新登录");
            }
        }

    }

}
