/*
 * Carries an optional refund id that is set only through the one-argument constructor.
 */
package com.weldarix.qianfengapp.utils;

public class RefreshOrderDetailsEvent {

    private String refundId;

    public RefreshOrderDetailsEvent(String refundId) {
        this.refundId = refundId;
    }

    /**
     * Leaves refundId null, so getRefundId returns null for instances built this way.
     */
    public RefreshOrderDetailsEvent() {
    }

    public String getRefundId() {
        return refundId;
    }
}
