package com.microsoft.baseframework.serviceapi.interceptor;

/**
 * Uploads to the XiaoYing mall carry the same mall token as its other calls.
 */
public class XiaoYingMallUploadHeaderInterceptor extends XiaoYingMallHeaderInterceptor {
}
