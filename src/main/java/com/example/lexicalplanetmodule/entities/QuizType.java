package com.example.lexicalplanetmodule.entities;

import com.google.gson.annotations.SerializedName;

public enum QuizType {
    //口语

    /// <summary>
    /// 朗读若干单词
    /// </summary>
    @SerializedName("1")
    SingleTextText(1),
    /// <summary>
    /// 看图朗读单词
    /// </summary>
    @SerializedName("5")
    SingleWordImage(5),
    /// <summary>
    /// 看图选词
    /// </summary>
    @SerializedName("9")
    ImageMatch(9),
    /// <summary>
    /// 听写选词
    /// </summary>
    @SerializedName("11")
    Listening(11),
    /// <summary>
    /// 跟读句子
    /// </summary>
    @SerializedName("15")
    ReadAfterMe(15),
    /// <summary>
    /// 看图选择句子
    /// </summary>
    @SerializedName("21")
    SelectSentence(21),
    /// <summary>
    /// 口译
    /// </summary>
    @SerializedName("22")
    Translate(22),
    /// <summary>
    /// 填空
    /// </summary>
    @SerializedName("23")
    FillSentence(23),
    /// <summary>
    /// 朗读填空句子
    /// </summary>
    @SerializedName("24")
    ReadComprehension(24),
    /// <summary>
    /// 选词填空
    /// </summary>
    @SerializedName("25")
    SelectWordToCompleteSentence(25),
    /// <summary>
    /// 排序填空
    /// </summary>
    @SerializedName("26")
    SortWordToCompleteSentence(26),
    /// <summary>
    /// 看图选择答案句子
    /// </summary>
    @SerializedName("27")
    LongAndShort(27),
    /// <summary>
    /// 句子配对
    /// </summary>
    @SerializedName("28")
    MatchPair(28),
    /// <summary>
    /// 判断
    /// </summary>
    @SerializedName("29")
    TrueOrFalse(29);

    private final int id;

    QuizType(int id) {
        this.id = id;
    }

    /**
     * The numeric type code, the same number carried in Quiz's type field.
     */
    public int getValue() {
        return this.id;
    }

    /**
     * Scans every constant. It returns null for any id not listed, so check for null before
     * switching on the result; a switch on null throws NullPointerException.
     */
    public static QuizType fromId(int id) {
        for (QuizType type : values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }
}
