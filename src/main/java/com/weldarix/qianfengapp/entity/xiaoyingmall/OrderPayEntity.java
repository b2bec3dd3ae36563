package com.weldarix.qianfengapp.entity.xiaoyingmall;

/**
 * Reply of paying an order; errcode 0 is success.
 */
public class OrderPayEntity {
    private int errcode;
    private String message;
    private AppPayEntity data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public AppPayEntity getData() {
        return data;
    }
}
