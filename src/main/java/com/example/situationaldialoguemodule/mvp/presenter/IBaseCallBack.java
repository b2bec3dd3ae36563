/*
 * Receives the outcome of a model request: a result, an ErrorCommon failure or a network error.
 */
package com.example.situationaldialoguemodule.mvp.presenter;

import com.example.situationaldialoguemodule.utils.ErrorCommon;

public interface IBaseCallBack<T> {
	
	/*****
	 *  请求成功
	 *****/
	void onSuccess(T data);
	
	/*****
	 *  请求失败
	 *****/
	void onFailed(ErrorCommon errorCommon);
	
	/*****
	 *   网络错误
	 ****/
	void onNetWorkError();
}
