/*
 * A single order as it appears in the order lists, read only through getters. It reuses the
 * payment and refund shapes nested in OrderDetailsEntity, and its product type extends that
 * class's product item. This lets list rows and the detail screen read amounts, refund state and
 * goods through the same accessors.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.util.List;

/**
 * One order of the order lists.
 */
public class OrderBaseInfo {
    private String orderId;
    private int orderStatusCode;
    private String orderStatusStr;
    private String shopName;
    private String expireTime;
    private float totalAmount;
    private boolean presale;
    /**
     * Same type as OrderDetailsEntity.paymentInfo, so one piece of display code can serve both a
     * list row and the detail page.
     */
    private OrderDetailsEntity.PaymentInfoData paymentInfo;
    private OrderDetailsEntity.RefundInfoData refundInfo;
    /**
     * Holds ProductData rather than the base item type, so each row also carries the three service
     * flags; it may be null when no items were filled in.
     */
    private List<ProductData> productItems;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatusCode() {
        return orderStatusCode;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getShopName() {
        return shopName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public boolean isPresale() {
        return presale;
    }

    public OrderDetailsEntity.PaymentInfoData getPaymentInfo() {
        return paymentInfo;
    }

    public OrderDetailsEntity.RefundInfoData getRefundInfo() {
        return refundInfo;
    }

    public List<ProductData> getProductItems() {
        return productItems;
    }

    /**
     * Adds three boxed Boolean flags to the inherited SKU fields. They are null when absent, not
     * false, so unboxing one without a null check throws NullPointerException.
     */
    public static class ProductData extends OrderDetailsEntity.ProductItemsData {
        private Boolean freeShipping;
        private Boolean returnInsurance;
        private Boolean sevenDaysRefunds;

        public Boolean getFreeShipping() {
            return freeShipping;
        }

        public Boolean getReturnInsurance() {
            return returnInsurance;
        }

        public Boolean getSevenDaysRefunds() {
            return sevenDaysRefunds;
        }
    }
}
