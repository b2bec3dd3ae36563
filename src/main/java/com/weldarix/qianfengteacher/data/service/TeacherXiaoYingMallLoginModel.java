/*
 * Runs the mall login request for a user and hands the raw response, or the error, to a Callback
 * on the Android main thread. A lazily created singleton holds a CompositeDisposable of in-flight
 * requests. Each request is added when it starts and removed when it ends or is disposed.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

/**
 * Describe: 登录商城相关的Model调用类
 */

public class TeacherXiaoYingMallLoginModel {
    /**
     * Holds the subscriptions started by this singleton model until they end.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private static final String TAG = "XiaoYingMallLoginModel";

    // Double-Checked-Locking单例模式
    private static volatile TeacherXiaoYingMallLoginModel instance;
    private TeacherXiaoYingMallLoginModel(){};
    /**
     * The volatile field lets other threads see a fully built instance, and the second null check
     * inside the lock stops two threads that both passed the first check from creating two.
     */
    public static TeacherXiaoYingMallLoginModel getInstance() {
        if(instance == null) {
            synchronized (TeacherXiaoYingMallLoginModel.class) {
                if (instance == null) {
                    instance = new TeacherXiaoYingMallLoginModel();
                }
                return instance;
            }
        }
        return instance;
    }

    /**
     * 获取登录商城需要的信息.
     */
    public void getXiaoYingMallLoginInfo(String uid,Callback callback) {
        TeacherXiaoYingMallLoginService loginService = TeacherXiaoYingMallLoginService.getInstance();
        // The SerialDisposable exists before subscribe returns, so the doFinally lambda can
        // reference it and delete it from mDisposable; delete removes it without disposing it.
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(loginService.getXiaoYingMallLoginData(uid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(body ->{
                            callback.onSuccess(body);
                        }, e ->{
                            // e.getMessage() can be null for exceptions built without a message.
                            callback.onFailure(e ,e.getMessage());
                        }));
    }
}
