/*
 * Untyped result callback with separate paths for a failure message and a network error.
 */
package com.weldarix.qianfengteacher.callback.base;

/**
 * 网络请求的回调接口：model 层把结果交给 presenter（IBasePresenter 实现它）
 */
public interface IBaseCallBack {

    void onSuccess(Object object);

    void onFailed(String str);

    void onNetWorkError();
}
