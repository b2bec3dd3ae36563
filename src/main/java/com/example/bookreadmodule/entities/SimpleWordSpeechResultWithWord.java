package com.example.bookreadmodule.entities;

/**
 * A word speech reply with the word it was asked for: the app's
 * {@link com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResultWithWord}, under the name
 * this module uses.
 */
public class SimpleWordSpeechResultWithWord extends com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResultWithWord {

    public SimpleWordSpeechResultWithWord(String accent, String url, String word) {
        super(accent, url, word);
    }
}
