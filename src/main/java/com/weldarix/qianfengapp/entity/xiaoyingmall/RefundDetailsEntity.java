/*
 * Holds the details of one refund request as Gson reads them. These include the reason, several
 * boxed flags and integer codes, the order id and a buyer logistics name. Three nested types hold
 * the logistics record, the seller's contact details and return address, and the list of
 * operations on the refund. All three nested types implement Serializable, like the outer class.
 * Only the two text getters of RefundOperationData change values; every other getter returns its
 * stored field as is.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import DradaTix.Service.Client.ResultContract;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefundDetailsEntity extends ResultContract implements Parcelable, Serializable {

    /**
     * Boolean and Integer fields are boxed, so a key absent from the JSON gives null. A caller
     * that unboxes one, as in if (getGoodsReceived()), throws NullPointerException on null.
     */
    @SerializedName("applyReason")
    private String applyReason;
    @SerializedName("buyerSendGoods")
    private Boolean buyerSendGoods;
    @SerializedName("canRefundPayment")
    private Integer canRefundPayment;
    @SerializedName("goodsReceived")
    private Boolean goodsReceived;
    @SerializedName("goodsStatus")
    private Integer goodsStatus;
    @SerializedName("id")
    private Long id;
    /**
     * A String here, unlike the Long orderId in OrderProgressTrackEntity.
     */
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("refundGoods")
    private Boolean refundGoods;
    /**
     * This field and logistics, seller and operationList carry no annotation, so Gson matches them
     * by field name; renaming any of them changes the JSON key it reads.
     */
    private String buyerLogisticsName;
    private LogisticsData logistics;
    /**
     * Kept as a String rather than an enum, so an unexpected value in the reply is stored without
     * error.
     */
    @SerializedName("status")
    private String status;
    private SellerData seller;
    /**
     * Null when the reply has no operation list. The getter returns the stored list itself, so a
     * caller that sorts or edits it changes this object.
     */
    private List<RefundOperationData> operationList;

    public String getBuyerLogisticsName() {
        return buyerLogisticsName;
    }

    public void setBuyerLogisticsName(String buyerLogisticsName) {
        this.buyerLogisticsName = buyerLogisticsName;
    }

    public LogisticsData getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsData logistics) {
        this.logistics = logistics;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public Boolean getBuyerSendGoods() {
        return buyerSendGoods;
    }

    public void setBuyerSendGoods(Boolean buyerSendGoods) {
        this.buyerSendGoods = buyerSendGoods;
    }

    public Integer getCanRefundPayment() {
        return canRefundPayment;
    }

    public void setCanRefundPayment(Integer canRefundPayment) {
        this.canRefundPayment = canRefundPayment;
    }

    public Boolean getGoodsReceived() {
        return goodsReceived;
    }

    public void setGoodsReceived(Boolean goodsReceived) {
        this.goodsReceived = goodsReceived;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Boolean getRefundGoods() {
        return refundGoods;
    }

    public void setRefundGoods(Boolean refundGoods) {
        this.refundGoods = refundGoods;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SellerData getSeller() {
        return seller;
    }

    public void setSeller(SellerData seller) {
        this.seller = seller;
    }

    public List<RefundOperationData> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<RefundOperationData> operationList) {
        this.operationList = operationList;
    }

    /**
     * Five text fields, all mapped by annotation; none is checked, so any may be null.
     */
    public static class LogisticsData implements Serializable {
        @SerializedName("logisticsBillNo")
        private String logisticsBillNo;
        @SerializedName("freightBill")
        private String freightBill;
        @SerializedName("companyName")
        private String companyName;
        @SerializedName("companyPhone")
        private String companyPhone;
        @SerializedName("companyNo")
        private String companyNo;

        public String getLogisticsBillNo() {
            return logisticsBillNo;
        }

        public void setLogisticsBillNo(String logisticsBillNo) {
            this.logisticsBillNo = logisticsBillNo;
        }

        public String getFreightBill() {
            return freightBill;
        }

        public void setFreightBill(String freightBill) {
            this.freightBill = freightBill;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }
    }

    /**
     * Holds the seller's contact details and return address as plain strings, each null when its
     * key is missing.
     */
    public static class SellerData implements Serializable {
        @SerializedName("sellerMobile")
        private String sellerMobile;
        @SerializedName("sellerName")
        private String sellerName;
        @SerializedName("receiveAddress")
        private String receiveAddress;

        public String getSellerMobile() {
            return sellerMobile;
        }

        public void setSellerMobile(String sellerMobile) {
            this.sellerMobile = sellerMobile;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }
    }

    public static class RefundOperationData implements Serializable {
        /**
         * The annotation pins the JSON key to "discription", so the field can be renamed freely,
         * but changing this string stops Gson from filling it.
         */
        @SerializedName("discription")
        private String discription;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("operateRemark")
        private String operateRemark;
        @SerializedName("refundId")
        private String refundId;

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string. So null becomes "",
         * while "" and any other text pass through unchanged: null gives "", and "abc" gives
         * "abc". Callers can use the result without a null check.
         */
        public String getDiscription() {
            if (TextUtils.isEmpty(discription)) {
                return "";
            }
            return discription;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        /**
         * Unlike the description and remark getters, this returns null when the key was absent.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Follows the same null-to-empty rule as getDiscription.
         */
        public String getOperateRemark() {
            if (TextUtils.isEmpty(operateRemark)) {
                return "";
            }
            return operateRemark;
        }

        public void setOperateRemark(String operateRemark) {
            this.operateRemark = operateRemark;
        }

        /**
         * Returns the raw field, so it may be null.
         */
        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }
    }

}
