package com.weldarix.qianfengapp.utils;

/**
 * Posted by WebSocketClient with the text recognised in the simple chat model.
 */
public class AudioSimpleModelEvent {
    private String resultText;

    public AudioSimpleModelEvent(String resultText) {
        this.resultText = resultText;
    }

    public String getResultText() {
        return resultText;
    }
}
