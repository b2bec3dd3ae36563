/*
 * Exception carrying a WeChat errcode; wxRequestWrapper creates one for any nonzero code, and the
 * constants name codes that callers compare against getErrorCode().
 */
package com.weldarix.qianfengteacher.wxapi;

public class WxErrorException extends Exception {


    /**
     * access_token 过期
     */
    public static int ACCESS_TOKEN_EXPIRED = 42001;

    /**
     * 凭证无效
     */
    public static int INVALID_CREDENTIAL = 40001;

    /**
     * refresh_token 无效
     */
    public static int INVALID_REFRESH_TOKEN = 40030;

    /**
     * refresh_token 过期
     */
    public static int REFRESH_TOKEN_EXPIRED = 42002;

    private int errorCode;

    /**
     * Leaves errorCode at 0, the value wxRequestWrapper treats as success.
     */
    public WxErrorException() {
    }

    public WxErrorException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
