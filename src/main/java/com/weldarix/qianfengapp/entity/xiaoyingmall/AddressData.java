package com.weldarix.qianfengapp.entity.xiaoyingmall;

/**
 * Reply of adding a delivery address: the id of the new address.
 */
public class AddressData {
    private String id;

    public String getId() {
        return id;
    }
}
