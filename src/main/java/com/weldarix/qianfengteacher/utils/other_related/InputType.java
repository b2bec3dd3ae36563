/*
 * Kinds of input field that the input checks tell apart.
 */
package com.weldarix.qianfengteacher.utils.other_related;

/***
 * 输入监测的类型  Filter
 */

public enum InputType {
    PHONE,
    PASSWORD,
    NICKNAME,
    SCHOOL,
    EMS_CODE,
    TEACHER_CERTIFICATION,
    USERNAME
}
