package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.util.List;

/**
 * A page of orders and the total number of orders.
 */
public class OrderDataEntity {
    private int totalRecords;
    private List<OrderBaseInfo> data;

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<OrderBaseInfo> getData() {
        return data;
    }
}
