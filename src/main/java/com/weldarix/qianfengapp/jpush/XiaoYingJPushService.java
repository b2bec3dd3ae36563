/*
 * Subclasses the JPush common service without overriding or adding any members.
 */
package com.weldarix.qianfengapp.jpush;

import cn.jpush.android.service.JCommonService;

public class XiaoYingJPushService extends JCommonService {
}
