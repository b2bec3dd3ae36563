package com.example.bookreadmodule.entities;

/**
 * Reply of the word speech service, the accent and the audio url of the word: the same reply as
 * the app's {@link com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResult}, under the
 * name this module uses.
 */
public class SimpleWordSpeechResult extends com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResult {
}
