package com.weldarix.qianfengteacher.data.Client;

/**
 * {@link ReplyErrorCode} Extension methods
 */
public class ReplyErrorCodeExtensions {
}
