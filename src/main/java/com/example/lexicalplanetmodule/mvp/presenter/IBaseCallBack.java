/*
 * Receives a request's outcome: a result, an ErrorCommon failure, or network error.
 */
package com.example.lexicalplanetmodule.mvp.presenter;

import com.example.lexicalplanetmodule.utils.ErrorCommon;

public interface IBaseCallBack<T> {

    void onSuccess(T t);

    void onFailed(ErrorCommon errorCommon);

    void onNetWorkError();

}
