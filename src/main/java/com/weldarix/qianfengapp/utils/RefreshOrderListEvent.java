/*
 * Field-less marker type; the class has no state or logic.
 */
package com.weldarix.qianfengapp.utils;

/**
 * 刷新订单列表
 */
public class RefreshOrderListEvent {

    public RefreshOrderListEvent() {
    }
}
