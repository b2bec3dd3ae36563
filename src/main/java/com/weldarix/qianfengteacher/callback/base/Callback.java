/*
 * Typed result callback: data on success, or the exception plus a message on failure.
 */
package com.weldarix.qianfengteacher.callback.base;

/**
 * 异步请求的结果回调：成功时交回数据，失败时交回异常和错误信息
 */
public interface Callback<T> {

    void onSuccess(T data);

    void onFailure(Throwable e, String errorMsg);
}
