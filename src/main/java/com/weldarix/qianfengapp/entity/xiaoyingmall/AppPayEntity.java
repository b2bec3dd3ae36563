/*
 * Carries the payment parameters. Its getters simply return them, with no checks.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import com.google.gson.annotations.SerializedName;

/**
 * What the client needs to start a payment: WeChat Pay's request fields, or Alipay's form body.
 */
public class AppPayEntity {
    private String appId;
    private String merchantId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named packageX, and Gson's SerializedName maps
     * the JSON key package onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String paySign;
    /**
     * Alipay's form body; the fields above it belong to WeChat Pay.
     */
    private String formBody;

    public String getAppId() {
        return appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getFormBody() {
        return formBody;
    }
}
