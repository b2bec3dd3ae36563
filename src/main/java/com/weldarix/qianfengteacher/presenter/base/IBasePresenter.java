/*
 * Base presenter that keeps the request arguments given at construction (strings, objects, or
 * bytes plus strings), lets subclasses start requests in transferData, and passes callback results
 * on to the view. Call attachView before any callback arrives, because the callbacks use iBaseView
 * without checking it for null.
 */
package com.weldarix.qianfengteacher.presenter.base;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * mvp模式--->presenter层
 */

public abstract class IBasePresenter implements IBaseCallBack {

    public IBaseView iBaseView;//视图层
    /**
     * onFailed clears this container, which disposes every subscription added to it.
     */
    public CompositeDisposable compositeDisposable;
    public String[] params;//接口请求参数，string类型
    public byte data[];//byte流数据
    public Object []objParams;//接口请求参数，多种类型的请求参数

    /**
     * 参数只有String
     */
    public IBasePresenter(CompositeDisposable compositeDisposable,String[] params){
        this.compositeDisposable = compositeDisposable;
        this.params = params;
    }

    /**
     * 参数只有object
     */
    public IBasePresenter(CompositeDisposable compositeDisposable ,Object[] objParams){
        this.compositeDisposable = compositeDisposable;
        this.objParams = objParams;
    }

    /**
     * 同时有字节流和String参数
     */
    public IBasePresenter(CompositeDisposable compositeDisposable , byte []data,String []params){
        this.compositeDisposable = compositeDisposable;
        this.params = params;
        this.data = data;
    }

    public void attachView(IBaseView iBaseView){
        this.iBaseView = iBaseView;
    }

    public void detachView(){

        if(iBaseView != null){
            iBaseView = null;
        }
    }
    public abstract void transferData();

    @Override
    public void onFailed(String str) {
        // Ends the view's loading state before passing the message on, then drops all pending
        // requests in this container.
        iBaseView.onComplete();
        iBaseView.hideLoading("");
        iBaseView.onFailed(str);
        compositeDisposable.clear();
    }

    @Override
    public void onNetWorkError() {
        iBaseView.onNetWorkError();
    }

    @Override
    public void onSuccess(Object object) {
        // Only the string "401" raises a toast here; any other result is ignored unless a subclass
        // overrides this method.
        if(object instanceof String){
            String string= (String)object;
            if (string.equals("401")) {
                iBaseView.showToast("鉴权信息过期请重新登录");
            }
        }
    }
}
