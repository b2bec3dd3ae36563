package com.example.situationaldialoguemodule.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Quiz kinds. Gson maps the JSON value, as a number or a string, to a constant through the
 * serialized name, and fromId matches on the int id.
 */
public enum QuizType {
    @SerializedName(value = "9")
    ImageMatch(9),

    // Listen to the sound and select correct word or phrase
    @SerializedName(value = "11")
    Listening(11),

    @SerializedName(value = "15")
    ReadAfterMe(15),

    // Select correct sentence to reply
    @SerializedName(value = "21")
    SelectSentence(21),

    @SerializedName(value = "22")
    Translate(22),

    // Select a word to fill the blank space to complete a sentence
    @SerializedName(value = "23")
    FillSentence(23),

    // 根据阅读内容完形填空
    @SerializedName(value = "24")
    ReadComprehension(24),

    // Select correct word to complete a sentence
    @SerializedName(value = "25")
    SelectWordToCompleteSentence(25),

    // Sort divided words or phrase to fill correct spaces
    @SerializedName(value = "26")
    SortWordToCompleteSentence(26),

    // Which one is long or short. A/B
    @SerializedName(value = "27")
    LongAndShort(27),

    @SerializedName(value = "28")
    MatchPair(28),

    @SerializedName(value = "29")
    TrueOrFalse(29);


    /**
     * The id equals the serialized name but not the ordinal, and Quiz parcels by the ordinal.
     */
    private final int id;

    QuizType(final int newValue) {
        id = newValue;
    }

    public int getValue() {
        return id;
    }

    /**
     * Linear search over all constants. It returns null for an id with no constant, so callers
     * must handle null.
     */
    public static QuizType fromId(final int value) {
        for (final QuizType quizType : values()) {
            if (quizType.getValue() == value) {
                return quizType;
            }
        }

        return null;
    }
}
