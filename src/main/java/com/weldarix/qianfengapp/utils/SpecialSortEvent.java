/*
 * Pairs a position with an order string, both fixed at construction and read through getters only.
 */
package com.weldarix.qianfengapp.utils;

/**
 * 特殊排序事件消息
 */
public class SpecialSortEvent {

    private int position;

    private String order;

    public SpecialSortEvent(int position, String order) {
        this.position = position;
        this.order = order;
    }

    public int getPosition() {
        return position;
    }

    public String getOrder() {
        return order;
    }
}
