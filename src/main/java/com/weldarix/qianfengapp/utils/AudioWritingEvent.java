package com.weldarix.qianfengapp.utils;

/**
 * Posted by WebSocketClient with the text recognised while dictating a writing.
 */
public class AudioWritingEvent {
    private String resultText;

    public AudioWritingEvent(String resultText) {
        this.resultText = resultText;
    }

    public String getResultText() {
        return resultText;
    }
}
