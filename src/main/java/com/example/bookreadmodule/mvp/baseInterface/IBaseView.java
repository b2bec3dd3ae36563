/*
 * Callbacks a screen implements to receive a request's result, errors, toasts and loading-state
 * changes from its presenter.
 */
package com.example.bookreadmodule.mvp.baseInterface;

import com.example.bookreadmodule.utils.ErrorCommon;

public interface IBaseView<T> {

    void onSuccess(T data);

    void onComplete();

    void onFailed(ErrorCommon errorCommon);

    void onNetWorkError();

    void showToast(String message);

    void showLoading(String message);

    void hideLoading(String message);

}
