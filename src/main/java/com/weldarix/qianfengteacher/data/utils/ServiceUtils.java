/*
 * Holds one public static Date that service code shares and any caller can reassign.
 */
package com.weldarix.qianfengteacher.data.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 存放 Services 包中接口共用的参数值
 * 初始化默认值是本地时间
 */
public final class ServiceUtils {
    public static Date  ServerTime = Calendar.getInstance().getTime();
}
