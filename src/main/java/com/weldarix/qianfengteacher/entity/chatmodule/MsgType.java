package com.weldarix.qianfengteacher.entity.chatmodule;

/**
 * Kinds of chat message content. Inserting a constant shifts the ordinals of the ones after it.
 */
public enum MsgType {
    /**
     * 文本
     */
    TEXT,

    /**
     * 语音
     */
    AUDIO,

    /**
     * 视频
     */
    VIDEO,

    /**
     * 图片
     */
    IMAGE,

    /**
     * 文件
     */
    FILE,
    /**
     * 地理位置
     */
    LOCATION,

    /**
     * 作业
     */
    HOMEWORK
}
