/*
 * Field-less marker type; the class has no state or logic.
 */
package com.weldarix.qianfengapp.utils;

/**
 * 跳转课程列表事件消息
 */
public class ToMyCourseEvent {

    public ToMyCourseEvent(){

    }
}
