/*
 * Pairs a speech reply's accent and audio url with the word that was asked for, because
 * SimpleWordSpeechResult has no word field. All three values are fixed by the constructor.
 */
package com.weldarix.qianfengapp.entity.bookread;

/**
 * A word speech reply with the word it was asked for.
 */
public class SimpleWordSpeechResultWithWord {
    private String accent;
    private String url;
    private String word;

    public SimpleWordSpeechResultWithWord(String accent, String url, String word) {
        this.accent = accent;
        this.url = url;
        this.word = word;
    }

    @Override
    public String toString() {
        // Prints all three fields, and a null field prints as the text null.
        return "SimpleWordSpeechResultWithWord{" + "accent='" + accent + '\'' + ", url='" + url + '\'' + ", word='" + word + '\'' + '}';
    }

    public String getAccent() {
        return accent;
    }

    public String getUrl() {
        return url;
    }

    public String getWord() {
        return word;
    }
}
