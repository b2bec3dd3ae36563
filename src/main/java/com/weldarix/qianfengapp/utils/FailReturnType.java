package com.weldarix.qianfengapp.utils;

/**
 * 失败的返回类型
 */
public class FailReturnType {

    //返回类型：头像
    public static final String AVATAR = "头像";

    //返回类型：班级
    public static final String CLASS = "班级";

    //返回类型：VIP
    public static final String VIP = "VIP";

}
