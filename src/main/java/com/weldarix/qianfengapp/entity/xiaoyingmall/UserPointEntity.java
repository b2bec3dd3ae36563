package com.weldarix.qianfengapp.entity.xiaoyingmall;

/**
 * The user's golden beans: total, usable and locked, and what the total is worth in yuan.
 */
public class UserPointEntity {
    private int totalCount;
    private int enabledCount;
    private int lockedCount;
    private float totalToCNY;

    public int getTotalCount() {
        return totalCount;
    }

    public int getEnabledCount() {
        return enabledCount;
    }

    public int getLockedCount() {
        return lockedCount;
    }

    public float getTotalToCNY() {
        return totalToCNY;
    }
}
