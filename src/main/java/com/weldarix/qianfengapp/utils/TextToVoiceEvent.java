package com.weldarix.qianfengapp.utils;

/**
 * Posted by WebSocketClient with the result of a text-to-voice request.
 */
public class TextToVoiceEvent {
    private String resultText;

    public TextToVoiceEvent(String resultText) {
        this.resultText = resultText;
    }

    public String getResultText() {
        return resultText;
    }
}
