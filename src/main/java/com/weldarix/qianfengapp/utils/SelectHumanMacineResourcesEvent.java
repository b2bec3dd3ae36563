/*
 * Carries a single resource index, fixed at construction and read through the getter.
 */
package com.weldarix.qianfengapp.utils;

public class SelectHumanMacineResourcesEvent {

    //资源下标
    private int position;

    public SelectHumanMacineResourcesEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
