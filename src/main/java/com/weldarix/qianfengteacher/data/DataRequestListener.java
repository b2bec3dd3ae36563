package com.weldarix.qianfengteacher.data;

/**
 * Data request listener.
 */
public interface DataRequestListener {

    /**
     * 订阅时发出.
     */
    void onSubscribe();

    /**
     * 数据请求成功执行.
     */
    void onSuccess();

    /**
     * 数据请求执行失败.
     */
    void onError();

    /**
     * 订阅被取消.
     */
    void onDispose();
}
