/*
 * Declares what a screen implements to show request progress, results, failures, network errors
 * and short messages; the presenter calls these as requests finish.
 */
package com.example.situationaldialoguemodule.mvp.baseInterface;

import com.example.situationaldialoguemodule.utils.ErrorCommon;

public interface IBaseView<T> {
	
	/*****
	 *  请求在进行中
	 *****/
	void showLoading(String info);
	
	/*****
	 *  请求结束 隐藏加载界面
	 *****/
	void hideLoading(String info);
	
	/*****
	 *  请求成功
	 *****/
	void onSuccess(T data);
	
	/*****
	 *  请求失败
	 *****/
	void onFailed(ErrorCommon errorCommon);
	
	/*****
	 *  请求结束
	 *****/
	void onComplete();
	
	/*****
	 *   网络错误
	 ****/
	void onNetWorkError();
	
	/*****
	 *  弹窗提示
	 *****/
	void showToast(String info);
}
