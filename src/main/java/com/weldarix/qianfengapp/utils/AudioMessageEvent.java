package com.weldarix.qianfengapp.utils;

/**
 * Posted by WebSocketClient with the text recognised from a chat-message recording.
 */
public class AudioMessageEvent {
    private String resultText;

    public AudioMessageEvent(String resultText) {
        this.resultText = resultText;
    }

    public String getResultText() {
        return resultText;
    }
}
