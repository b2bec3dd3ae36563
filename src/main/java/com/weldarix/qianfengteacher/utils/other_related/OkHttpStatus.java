/*
 * Message.what codes that mark the outcome of OkHttpManager's asynchronous requests.
 */
package com.weldarix.qianfengteacher.utils.other_related;

/**
 * OkHttp异步请求的状态常量
 */

public class OkHttpStatus {
    public static final int RESPONSE_FAIL = 100; //请求失败
    public static final int RESPONSE_SUCCESS=101; //请求成功
}
