package com.weldarix.qianfengapp.entity.personalcentermodule;

/**
 * Reply of the account cancel request; errcode 0 is success.
 */
public class AccountCancelEntity {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
