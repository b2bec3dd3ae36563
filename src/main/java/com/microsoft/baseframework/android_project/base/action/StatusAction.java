package com.microsoft.baseframework.android_project.base.action;

import com.microsoft.baseframework.android_project.ncc.widget.layout.StatusLayout;

/**
 *    desc   : 状态布局意图: a page that holds a {@link StatusLayout} gets loading and complete.
 */
public interface StatusAction {

    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        getStatusLayout().show(null);
    }

    /**
     * 显示加载完成
     */
    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }
}
