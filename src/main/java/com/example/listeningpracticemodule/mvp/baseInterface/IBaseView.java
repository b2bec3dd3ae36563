/*
 * Callbacks a screen implements so a presenter can hand it results, failures, network errors,
 * toasts and loading-state changes.
 */
package com.example.listeningpracticemodule.mvp.baseInterface;

import com.example.listeningpracticemodule.utils.ErrorCommon;

public interface IBaseView<T> {

    void onSuccess(T t);
    void onComplete();
    void onFailed(ErrorCommon errorCommon);
    void showToast(String message);
    void showLoading(String message);
    void hideLoading(String message);
    void onNetWorkError();
}
