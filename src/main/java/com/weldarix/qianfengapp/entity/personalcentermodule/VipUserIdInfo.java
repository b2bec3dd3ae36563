package com.weldarix.qianfengapp.entity.personalcentermodule;

/**
 * The VIP state of the signed-in user, as the VIP info request returns it. The last reply is kept
 * as the shared instance; it is null until the first reply is stored.
 */
public class VipUserIdInfo {
    private static VipUserIdInfo instance;

    private String vipType;
    private String days;
    private String isNewUser;

    public static VipUserIdInfo getInstance() {
        return instance;
    }

    public static void setInstance(VipUserIdInfo vipUserIdInfo) {
        instance = vipUserIdInfo;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getIsNewUser() {
        return isNewUser;
    }
}
