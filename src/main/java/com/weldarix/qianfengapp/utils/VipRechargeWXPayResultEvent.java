package com.weldarix.qianfengapp.utils;

/**
 * Posted by WXPayEntryActivity with WeChat Pay's result code.
 */
public class VipRechargeWXPayResultEvent {
    private int errCode;

    public VipRechargeWXPayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
