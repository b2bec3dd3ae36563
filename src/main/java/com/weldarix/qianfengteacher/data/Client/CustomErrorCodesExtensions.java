package com.weldarix.qianfengteacher.data.Client;

/**
 * Extensions for {@link CustomErrorCode}
 */
public class CustomErrorCodesExtensions {
}
