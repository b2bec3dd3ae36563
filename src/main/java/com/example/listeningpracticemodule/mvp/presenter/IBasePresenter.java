/*
 * Base presenter that holds the request inputs, the shared subscription container and the view it
 * reports to. Subclasses implement transferData to start requests, and they get the outcomes back
 * through the IBaseCallBack methods. Each constructor sets one or two input fields and leaves the
 * rest null, so a subclass must read the field its own constructor filled. A view must be attached
 * before any callback fires.
 */
package com.example.listeningpracticemodule.mvp.presenter;

import com.example.listeningpracticemodule.mvp.baseInterface.IBaseView;
import com.example.listeningpracticemodule.utils.ErrorCommon;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public abstract class IBasePresenter implements IBaseCallBack{

    public IBaseView iBaseView;
    public CompositeDisposable compositeDisposable;
    public String[] params;
    public byte[] data;
    public Object[] objParams;
    public JSONObject jsonObject;

    public IBasePresenter(CompositeDisposable compositeDisposable, String[] params) {
        this.compositeDisposable = compositeDisposable;
        this.params = params;
    }

    public IBasePresenter(CompositeDisposable compositeDisposable, Object[] objParams) {
        this.compositeDisposable = compositeDisposable;
        this.objParams = objParams;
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

    /**
     * view 绑定 presenter
     */
    public void attachView(IBaseView iView) {
        iBaseView = iView;
    }

    public abstract void transferData();



    /**
     * view 与presenter  解除数据绑定
     */
    public void detachView() {
        if (iBaseView != null)
            iBaseView = null;
    }

    /**
     * Ends loading before it reports the failure. It then clears the container, which disposes
     * every other request still pending on it but leaves the container usable for new ones.
     */
    @Override
    public void onFailed(ErrorCommon errorModel) {
        iBaseView.onComplete();
        iBaseView.hideLoading("");
        iBaseView.onFailed(errorModel);
        compositeDisposable.clear();
    }

    @Override
    public void onNetWorkError() {
        iBaseView.onNetWorkError();
    }

    /**
     * Only the exact string "401" does something here: it shows a re-login toast. Any other result
     * is dropped, so subclasses override this method to deliver data.
     */
    @Override
    public void onSuccess(Object o){
        if (o instanceof String){
            if (((String) o).equals("401"))
                iBaseView.showToast("鉴权信息过期请重新登录");
        }
    }
}
