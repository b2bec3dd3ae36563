/*
 * Inherits JPush's message receiver unchanged, overriding no callbacks.
 */
package com.weldarix.qianfengapp.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class XiaoYingJPushReceiver extends JPushMessageReceiver {
}
