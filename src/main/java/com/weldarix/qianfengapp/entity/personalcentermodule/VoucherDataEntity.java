package com.weldarix.qianfengapp.entity.personalcentermodule;

/**
 * One voucher of the user. Times are date strings from the server.
 */
public class VoucherDataEntity {
    private String id;
    private String createTime;
    private String expiredTime;
    private String usedTime;
    private boolean isUsed;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public boolean isIsUsed() {
        return isUsed;
    }
}
