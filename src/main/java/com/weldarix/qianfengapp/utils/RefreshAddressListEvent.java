/*
 * Field-less marker type; the class has no state or logic.
 */
package com.weldarix.qianfengapp.utils;

/**
 * 刷新收货地址列表
 */
public class RefreshAddressListEvent {

    public RefreshAddressListEvent() {
    }
}
