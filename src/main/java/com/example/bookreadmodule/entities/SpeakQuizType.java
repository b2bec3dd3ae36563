/*
 * Lists the kinds of speaking quiz with numeric ids, which Gson matches through @SerializedName,
 * while fromId maps an int back to a constant.
 */
package com.example.bookreadmodule.entities;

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
     * Scans values() in order; an id without a constant, such as 3, gives null.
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
