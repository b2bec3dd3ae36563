/*
 * Names engine kinds with fixed numeric codes that skip values, so getValue differs from
 * ordinal(): Private has ordinal 2 but value 3.
 */
package com.weldarix.qianfengteacher.data.Client;

public enum EngineType {
    General(0),
    ChatDispatcher(1),
    Private(3),
    Internal(4),
    Dictionary(10),
    TextToSpeech(11),
    SpeechRecognizer(12),
    AudioFormatConverter(13),
    PronunciationRater(16),
    WritingRater(19);

    private final int id;

    private EngineType(int value) {
        this.id = value;
    }

    public int getValue() {
        return this.id;
    }
}
