package com.weldarix.qianfengapp.utils;

/**
 * Posted by WXPayEntryActivity with WeChat Pay's result code.
 */
public class XiaoYingMallWXPayResultEvent {
    private int errCode;

    public XiaoYingMallWXPayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
