package com.weldarix.qianfengapp.utils;

/**
 * 刷新用户 vip 信息
 */
public class RefreshUserVipInfoEvent {

    /**
     * Carries no data; the event type alone is the whole signal.
     */
    public RefreshUserVipInfoEvent() {
    }
}
