package com.weldarix.qianfengteacher.constants.config;

/**
 * App-wide values of the teacher part.
 */
public class AppConfig {

    /** 最近一次消息发送成功的时间（毫秒） */
    public static long lastUpdateTime;
}
