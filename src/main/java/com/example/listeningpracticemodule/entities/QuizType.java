/*
 * Lists the quiz kinds with their numeric codes. Gson matches a JSON value as text against each
 * SerializedName. fromId performs the same lookup for an int already held in code, such as Quiz's
 * type field.
 */
package com.example.listeningpracticemodule.entities;

import com.google.gson.annotations.SerializedName;

public enum QuizType {
    @SerializedName("9")
    ImageMatch(9),
    @SerializedName("11")
    Listening(11),
    @SerializedName("15")
    ReadAfterMe(15),
    @SerializedName("21")
    SelectSentence(21),
    @SerializedName("22")
    Translate(22),
    /**
     * 补全单词
     */
    @SerializedName("23")
    FillSentence(23),
    @SerializedName("24")
    ReadComprehension(24),
    /**
     * 补全句子
     */
    @SerializedName("25")
    SelectWordToCompleteSentence(25),
    @SerializedName("26")
    SortWordToCompleteSentence(26),
    @SerializedName("27")
    LongAndShort(27),
    @SerializedName("28")
    MatchPair(28),
    @SerializedName("29")
    TrueOrFalse(29);

    private final int id;
    QuizType(int id) { this.id = id; }
    public int getValue() { return id; }

    /**
     * Scans every constant in turn. An unlisted code such as 10 returns null, so callers must
     * handle null.
     */
    public static QuizType fromId(int id) {
        for (QuizType v : QuizType.values()) {
            if (v.getValue() == id) {
                return v;
            }
        }
        return null;
    }
}
