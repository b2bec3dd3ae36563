package com.weldarix.qianfengteacher.ui.effect.base;

/**
 * T is the type of result a presenter hands to onSuccess.
 */
public interface IBaseView<T> {
    // 显示 Dialog
    void showLoading(String msg);
    // 隐藏 Dialog
    void hideLoading(String msg);
    // 请求成功的方法
    void onSuccess(T t);
    // 请求网络失败
    void onNetWorkError();
    // 请求完成
    void onComplete();
    // 请求失败
    void onFailed(String message);
    // 显示 Toast
    void showToast(String msg);
}
