/*
 * The full record of one order, split into nested value types that the getters hand out as they
 * are. StatusLogsData is the one type here that can travel in a Parcel, so the status history can
 * be passed to another screen. OrderBaseInfo borrows PaymentInfoData, RefundInfoData and
 * ProductItemsData from this class, so any change to them also changes the order list.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import DradaTix.Service.Client.ResultContract;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The details of one order: state, goods, payment, receiver, logistics, refund and status log.
 */
public class OrderDetailsEntity extends ResultContract {
    /**
     * Carries the same facts as an OrderBaseInfo row under other names: statusCode and statusStr
     * here, orderStatusCode and orderStatusStr there.
     */
    private BaseInfoData baseInfo;
    private List<ProductItemsData> productItems;
    private PaymentInfoData paymentInfo;
    private ReceiverInfoData receiverInfo;
    /**
     * A list because one order may ship in several parcels, each with its own company and code.
     */
    private List<NativeLogisticsData> nativeLogistics;
    private RefundInfoData refundInfo;
    /**
     * Declared as the concrete ArrayList because Bundle.putParcelableArrayList and
     * Intent.putParcelableArrayListExtra take an ArrayList, and its elements are Parcelable.
     */
    private ArrayList<StatusLogsData> statusLogs;

    public BaseInfoData getBaseInfo() {
        return baseInfo;
    }

    public List<ProductItemsData> getProductItems() {
        return productItems;
    }

    public PaymentInfoData getPaymentInfo() {
        return paymentInfo;
    }

    public ReceiverInfoData getReceiverInfo() {
        return receiverInfo;
    }

    public List<NativeLogisticsData> getNativeLogistics() {
        return nativeLogistics;
    }

    public RefundInfoData getRefundInfo() {
        return refundInfo;
    }

    public ArrayList<StatusLogsData> getStatusLogs() {
        return statusLogs;
    }

    public static class BaseInfoData {
        private String orderId;
        private int statusCode;
        private String statusStr;
        private String shopName;
        private String createTime;
        private String updateTime;
        private String expireTime;
        private String rechargeAccount;
        /**
         * A primitive, so it reads false, never null, when the value was not set.
         */
        private boolean presale;

        public String getOrderId() {
            return orderId;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getRechargeAccount() {
            return rechargeAccount;
        }

        public boolean isPresale() {
            return presale;
        }
    }

    /**
     * Also the base of OrderBaseInfo.ProductData, so fields added here show up in list rows too.
     * virtual is a boxed Boolean and may be null.
     */
    public static class ProductItemsData {
        private String skuName;
        private String skuDesc;
        private String skuImg;
        private float skuPrice;
        private Boolean virtual;

        public String getSkuName() {
            return skuName;
        }

        public String getSkuDesc() {
            return skuDesc;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public float getSkuPrice() {
            return skuPrice;
        }

        public Boolean getVirtual() {
            return virtual;
        }
    }

    /**
     * Points and cash are kept apart. An order paid partly in each has both fields above zero, and
     * a field that was not set reads 0f.
     */
    public static class PaymentInfoData {
        private float pointAmount;
        private float cashAmount;

        public float getPointAmount() {
            return pointAmount;
        }

        public float getCashAmount() {
            return cashAmount;
        }
    }

    public static class ReceiverInfoData {
        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class NativeLogisticsData {
        private String companyName;
        private String logisticsCode;

        public String getCompanyName() {
            return companyName;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }
    }

    /**
     * statusCode here is the refund's own state, kept apart from the order's statusCode in
     * BaseInfoData.
     */
    public static class RefundInfoData {
        private String refundId;
        private int statusCode;

        public String getRefundId() {
            return refundId;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Parcelable so the status log can be passed between screens through an Intent or Bundle.
     */
    public static class StatusLogsData implements Parcelable {
        private int statusCode;
        private String statusStr;
        private String createTime;

        public StatusLogsData() {
        }

        /**
         * Reads the int first and then the two strings, the same order writeToParcel writes them;
         * change one and the other must change with it.
         */
        protected StatusLogsData(Parcel in) {
            statusCode = in.readInt();
            statusStr = in.readString();
            createTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(statusCode);
            dest.writeString(statusStr);
            dest.writeString(createTime);
        }

        @Override
        public int describeContents() {
            // Zero means the object holds no file descriptors.
            return 0;
        }

        /**
         * Android finds this through reflection by its exact name, CREATOR, and it must stay
         * public static final.
         */
        public static final Creator<StatusLogsData> CREATOR = new Creator<StatusLogsData>() {
            @Override
            public StatusLogsData createFromParcel(Parcel in) {
                return new StatusLogsData(in);
            }

            @Override
            public StatusLogsData[] newArray(int size) {
                // The array comes back filled with nulls; the framework fills the slots itself.
                return new StatusLogsData[size];
            }
        };

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
