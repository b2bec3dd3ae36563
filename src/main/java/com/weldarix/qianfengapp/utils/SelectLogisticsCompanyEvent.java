/*
 * Carries a single list position, fixed at construction and read-only afterwards.
 */
package com.weldarix.qianfengapp.utils;

public class SelectLogisticsCompanyEvent {

    private int position;

    public SelectLogisticsCompanyEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
