package com.weldarix.qianfengapp.entity.xiaoyingmall;

/**
 * Reply of asking for a refund: the refund's id.
 */
public class SubmitOrderRefundEntity {
    private String refundId;

    public String getRefundId() {
        return refundId;
    }
}
