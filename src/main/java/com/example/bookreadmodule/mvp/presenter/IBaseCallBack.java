/*
 * Callbacks a data-layer request uses to report success, failure or a network error.
 */
package com.example.bookreadmodule.mvp.presenter;

import com.example.bookreadmodule.utils.ErrorCommon;

public interface IBaseCallBack<T> {

    void onSuccess(T response);

    void onFailed(ErrorCommon errorCommon);

    void onNetWorkError();
}
