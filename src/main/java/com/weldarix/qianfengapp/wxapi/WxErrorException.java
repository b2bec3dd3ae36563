/*
 * Exception carrying the errcode from a failed WeChat REST reply, with named codes for expired or
 * invalid tokens and credentials that callers can compare against.
 */
package com.weldarix.qianfengapp.wxapi;

/**
 * @describe WX 访问异常
 */
public class WxErrorException extends Exception {
    public static int REFRESH_TOKEN_EXPIRED = 42002;
    public static int ACCESS_TOKEN_EXPIRED = 42001;
    public static int INVALID_REFRESH_TOKEN = 40030;
    public static int INVALID_CREDENTIAL = 40001;

    private int errorCode;

    public WxErrorException() {
    }

    public WxErrorException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
