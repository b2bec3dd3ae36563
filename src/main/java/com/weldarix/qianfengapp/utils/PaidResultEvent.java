package com.weldarix.qianfengapp.utils;

/**
 * Posted when a mall order payment ends; content describes the outcome.
 */
public class PaidResultEvent {
    private boolean succeed;
    private String content;

    public PaidResultEvent(boolean succeed, String content) {
        this.succeed = succeed;
        this.content = content;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getContent() {
        return content;
    }
}
