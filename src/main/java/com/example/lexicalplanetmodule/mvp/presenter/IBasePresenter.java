/*
 * Base presenter that receives model results through IBaseCallBack and relays them to an attached
 * IBaseView. A subclass is built with the CompositeDisposable that collects its subscriptions,
 * plus one form of arguments. It gets its view through attachView and implements transferData to
 * start its work.
 */
package com.example.lexicalplanetmodule.mvp.presenter;

import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.utils.ErrorCommon;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * 所有的presenter都必须继承该类
 */

public abstract class IBasePresenter implements IBaseCallBack{

    public IBaseView iBaseView;

    public CompositeDisposable compositeDisposable;

    public String[] params;

    public Object[] objParams;

    public JSONObject jsonObject;

    public byte[] data;

    //构造方法一：需要订阅事件和需要的不定参数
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

    //构造方法二：需要订阅事件和1个byte参数以及其他的不定参数
    public IBasePresenter(CompositeDisposable compositeDisposable, byte[] data, String[] params) {
        this.compositeDisposable = compositeDisposable;
        this.params = params;
        this.data = data;
    }

    //绑定view
    public void attachView(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    //解绑view
    public void detachView() {
        if (iBaseView != null) {
            iBaseView = null;
        }
    }

    public abstract void transferData();

    /**
     * Ends the view's progress state before handing it the error. clear then disposes every
     * pending subscription while leaving the container reusable for later requests.
     */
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
        //token过期
        if (o instanceof String) {
            if (o.equals("401")) {
                iBaseView.showToast("鉴权信息过期请重新登录");
                return;
            }
        }
    }

}
