/*
 * Field-less marker type; the class has no state or logic.
 */
package com.weldarix.qianfengapp.utils;

/**
 * 刷新新地址列表
 */
public class RefreshNewAddressListEvent {

    public RefreshNewAddressListEvent() {
    }
}
