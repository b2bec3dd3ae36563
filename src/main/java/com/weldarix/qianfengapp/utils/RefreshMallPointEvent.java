/*
 * Wraps a UserPointEntity in a mutable holder; getter and setter give direct access to the same
 * object reference that was passed in.
 */
package com.weldarix.qianfengapp.utils;

import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity;

public class RefreshMallPointEvent {

    private UserPointEntity userPointEntity;

    public RefreshMallPointEvent(UserPointEntity userPointEntity) {
        this.userPointEntity = userPointEntity;
    }

    public UserPointEntity getUserPointEntity() {
        return userPointEntity;
    }

    public void setUserPointEntity(UserPointEntity userPointEntity) {
        this.userPointEntity = userPointEntity;
    }
}
