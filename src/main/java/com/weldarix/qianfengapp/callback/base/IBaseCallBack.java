package com.weldarix.qianfengapp.callback.base;

/**
 * Outcome of a model request: the parsed response, a failure message, or a network error.
 * IBasePresenter implements it and passes each outcome on to its view.
 */
public interface IBaseCallBack {

    void onSuccess(Object o);

    void onFailed(String s);

    void onNetWorkError();
}
