package com.weldarix.qianfengapp.utils;

/**
 * Posted by WXPayEntryActivity with WeChat Pay's result code.
 */
public class VipMonthRechargeWXPayResultEvent {
    private int errCode;

    public VipMonthRechargeWXPayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
