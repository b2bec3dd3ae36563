/*
 * Event object pairing an int count with a float amount, both fixed in the constructor and read
 * back through getters; no conversion between them happens here.
 */
package com.weldarix.qianfengapp.utils;

/** 小英商城跳转到我的订单选择*/
public class XiaoYingMallToMyOrderEvent {

    private int xiaoYingMallGoldenCount;

    private float xiaoYingMallGoldenCountToCNY;

    public XiaoYingMallToMyOrderEvent(int xiaoYingMallGoldenCount, float xiaoYingMallGoldenCountToCNY) {
        this.xiaoYingMallGoldenCount = xiaoYingMallGoldenCount;
        this.xiaoYingMallGoldenCountToCNY = xiaoYingMallGoldenCountToCNY;
    }

    public int getXiaoYingMallGoldenCount() {
        return xiaoYingMallGoldenCount;
    }

    public float getXiaoYingMallGoldenCountToCNY() {
        return xiaoYingMallGoldenCountToCNY;
    }
}
