package com.weldarix.qianfengapp.entity.personalcentermodule;

/**
 * One recent VIP recharge shown on the VIP introduction page.
 */
public class VipMemberRechargeData {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
