/*
 * The ways a data request reports back: success with a value, a failure, or a network error.
 */
package com.example.listeningpracticemodule.mvp.presenter;

import com.example.listeningpracticemodule.utils.ErrorCommon;

public interface IBaseCallBack<T> {
    void onSuccess(T t);

    void onFailed(ErrorCommon errorCommon);

    void onNetWorkError();
}
