/*
 * Callbacks a view exposes so async work can report failure, success data, network errors,
 * completion, loading and toast messages.
 */
package com.weldarix.qianfengapp.ui.effect.base;

public interface IBaseView<T> {

    void onFailed(String msg);

    void onSuccess(T data);

    void onNetWorkError();

    void onComplete();
    
    // 显示加载中提示
    void showLoading(String message);
    
    // 隐藏加载中提示
    void hideLoading(String message);
    
    // 显示Toast提示
    void showToast(String message);

}
