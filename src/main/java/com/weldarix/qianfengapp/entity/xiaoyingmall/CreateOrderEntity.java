package com.weldarix.qianfengapp.entity.xiaoyingmall;

/**
 * Reply of creating an order: the new order id and the message to show.
 */
public class CreateOrderEntity {
    private String id;
    private String success;

    public String getId() {
        return id;
    }

    public String getSuccess() {
        return success;
    }
}
