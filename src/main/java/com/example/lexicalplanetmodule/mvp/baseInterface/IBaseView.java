/*
 * Callbacks a screen implements so a presenter can deliver results, errors, and loading or toast
 * state to it.
 */
package com.example.lexicalplanetmodule.mvp.baseInterface;

import com.example.lexicalplanetmodule.utils.ErrorCommon;

/**
 *
 * 所有的view接口都必须持承该接口
 */

public interface IBaseView<T> {

    void onSuccess(T t);

    void onComplete();

    void showLoading(String s);

    void hideLoading(String s);

    void onFailed(ErrorCommon errorCommon);

    void onNetWorkError();

    void showToast(String s);

}
