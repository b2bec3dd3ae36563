/*
 * Carries one boolean show flag, fixed at construction and read through isShow.
 */
package com.weldarix.qianfengapp.utils;

/**
 * 展示作文编辑删除按钮事件消息
 */

public class ShowWritingDeleteButtonEvent {

    private boolean isShow;

    public ShowWritingDeleteButtonEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
