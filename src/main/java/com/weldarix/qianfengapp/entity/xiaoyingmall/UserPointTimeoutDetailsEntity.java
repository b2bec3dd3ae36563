/*
 * The golden beans that will expire, grouped by expiry time.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.util.List;

/**
 * The golden beans that expire, by expiry time.
 */
public class UserPointTimeoutDetailsEntity {
    private List<PointTimeoutData> data;

    public List<PointTimeoutData> getData() {
        return data;
    }

    /**
     * One group: totalCount beans that lapse at expireTime, which is kept as the reply's string
     * and not parsed.
     */
    public static class PointTimeoutData {
        private String expireTime;
        private int totalCount;

        public String getExpireTime() {
            return expireTime;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
