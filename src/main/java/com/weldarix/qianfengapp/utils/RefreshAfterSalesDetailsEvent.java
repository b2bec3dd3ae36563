/*
 * Carries a single refund id, set once in the constructor and read through the getter.
 */
package com.weldarix.qianfengapp.utils;

public class RefreshAfterSalesDetailsEvent {

    private String refundId;

    public RefreshAfterSalesDetailsEvent(String refundId) {
        this.refundId = refundId;
    }

    public String getRefundId() {
        return refundId;
    }
}
