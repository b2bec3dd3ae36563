package com.weldarix.qianfengteacher.data;

/**
 * 口语测评监听.
 */
public interface SpeechRatingListener {

    /**
     * 开始测评.
     */
    void onStartRating();

    /**
     * 测评成功.
     */
    void onSuccessRating();

    /**
     * 测评出错.
     */
    void onErrorRating();
}
