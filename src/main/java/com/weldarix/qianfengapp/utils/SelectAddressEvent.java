/*
 * Carries one consignee address record, set in the constructor and exposed read-only through a
 * getter.
 */
package com.weldarix.qianfengapp.utils;

import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;

public class SelectAddressEvent {

    private UserAddressListData.ConsigneeAddressData consigneeAddressData;

    public SelectAddressEvent(UserAddressListData.ConsigneeAddressData consigneeAddressData) {
        this.consigneeAddressData = consigneeAddressData;
    }

    public UserAddressListData.ConsigneeAddressData getConsigneeAddressData() {
        return consigneeAddressData;
    }
}
