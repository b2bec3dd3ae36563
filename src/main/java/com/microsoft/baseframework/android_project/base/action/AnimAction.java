package com.microsoft.baseframework.android_project.base.action;

/**
 *    desc   : 动画样式
 */
public interface AnimAction {

    /** 底部弹出动画: the window slides in from the bottom edge and out again. */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
