/*
 * Base presenter between a view and the model. Subclasses issue requests in transferData, add the
 * resulting Disposables to the shared CompositeDisposable and get results through the
 * IBaseCallBack methods, which forward them to the view. attachView must be called before any
 * result arrives, because each callback uses iBaseView.
 */
package com.example.situationaldialoguemodule.mvp.presenter;

import com.example.situationaldialoguemodule.mvp.baseInterface.IBaseView;
import com.example.situationaldialoguemodule.utils.ErrorCommon;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public abstract class IBasePresenter implements IBaseCallBack {
	public IBaseView iBaseView;
	public CompositeDisposable compositeDisposable;
	
	public String[] params;
	public Object[] objParams;
	
	public JSONObject jsonObject;
	
	public byte[] data;
	
	/**
	 * Each constructor sets only the disposable container and its own payload fields. The others
	 * stay null, so a subclass must read the field its constructor filled.
	 */
	public IBasePresenter(CompositeDisposable compositeDisposable, String[] params) {
		
		this.compositeDisposable = compositeDisposable;
		this.params = params;
	}
	
	//传入任意格式数据
	public IBasePresenter(CompositeDisposable compositeDisposable, Object[] objParams){
		this.compositeDisposable = compositeDisposable;
		this.objParams = objParams;
	}
	
	//用于保存json对象
	public IBasePresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject){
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
	public void onNetWorkError() {
		iBaseView.onNetWorkError();
	}
	
	@Override
	public void onFailed(ErrorCommon errorCommon) {
		// The view hears onComplete before onFailed. Then clear disposes every request still held
		// in the container, and the container remains usable for later additions.
		iBaseView.onComplete();
		iBaseView.onFailed(errorCommon);
		
		compositeDisposable.clear();
	}
	
	//从model层处理请求数据 网络数据或者数据集
	public abstract void transferData();
	
	@Override
	public void onSuccess(Object data) {
		//判断是否token过期，若过期，则显示toast
		if(data instanceof String && ((String)data).equals("401")) {
			iBaseView.showToast("鉴权信息过期请重新登录");
		}
	}
}
