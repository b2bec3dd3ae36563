/*
 * Starts the mall login request and delivers its result to a Callback on the main thread. One
 * instance, created lazily by getInstance(), tracks running requests in mDisposable; each request
 * wraps its subscription in a SerialDisposable that removes itself from the container once the
 * request ends.
 */
package com.weldarix.qianfengapp.model;

import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

public class XiaoYingMallLoginModel {
    private static final String TAG = XiaoYingMallLoginModel.class.getSimpleName();

    private CompositeDisposable mDisposable;
    private static volatile XiaoYingMallLoginModel instance = null;

    private XiaoYingMallLoginModel(){
        mDisposable = new CompositeDisposable();
    }

    public static XiaoYingMallLoginModel getInstance(){
        if (instance==null){
            synchronized (XiaoYingMallLoginModel.class){
                if (instance==null){
                    instance = new XiaoYingMallLoginModel();
                }
            }
            return instance;
        }
        return instance;
    }

    /**
     * 获取系统所需的登陆信息
     * @param uniqueId
     * @param callback
     */
    public void getXiaoYingMallLoginInfo(String uniqueId, final Callback callback){

        // Added to the container before subscribing, so the request is tracked from the start;
        // delete() in doFinally later removes it without disposing it, whether the call succeeds,
        // fails or is disposed.
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(XiaoYingMallLoginService.getInstance()
                .getXiaoYingMallLoginData(uniqueId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        throwable -> {
                            callback.onFailure(throwable, throwable.getMessage());
                        }
                ));
    }
}
