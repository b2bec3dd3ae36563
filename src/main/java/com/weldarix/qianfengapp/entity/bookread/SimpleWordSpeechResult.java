package com.weldarix.qianfengapp.entity.bookread;

/**
 * Reply of the word speech service: the accent and the audio url of the word.
 */
public class SimpleWordSpeechResult {
    private String accent;
    private String url;

    public String getAccent() {
        return accent;
    }

    public String getUrl() {
        return url;
    }
}
