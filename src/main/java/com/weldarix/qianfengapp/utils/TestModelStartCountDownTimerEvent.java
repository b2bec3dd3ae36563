/*
 * Carries a single position index, fixed at construction and read through the getter.
 */
package com.weldarix.qianfengapp.utils;

/**
 * 测试模块开始计时事件消息
 */
public class TestModelStartCountDownTimerEvent {

    private int position;

    public TestModelStartCountDownTimerEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
