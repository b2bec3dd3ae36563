/*
 * Lists three kinds of speaking quiz, each with a numeric id; Gson maps them from the JSON strings
 * "0", "1" and "2".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public enum SpeakQuizType {
    @SerializedName("0")
    SpeakSentence(0),

    @SerializedName("1")
    LearningWord(1),

    @SerializedName("2")
    SingleChoice(2);

    private final int id;

    SpeakQuizType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    /**
     * Linear search by id that returns null when no constant matches, for example for id 3.
     */
    public static SpeakQuizType fromId(int id) {
        for (SpeakQuizType type : SpeakQuizType.values()) {
            if (type.getValue() == id) {
                return type;
            }
        }

        return null;
    }
}
