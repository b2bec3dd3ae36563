/*
 * Lesson kinds, each with an integer code. Gson maps them through the SerializedName strings "0"
 * to "7", and fromId looks them up by code.
 */
package com.example.bookreadmodule.entities;

import com.google.gson.annotations.SerializedName;

public enum LessonType {
    /**
     * 父类
     */
    @SerializedName("0")
    ParentLesson(0),

    /**
     * Lesson
     */
    @SerializedName("1")
    PhonemeLesson(1),

    /**
     * Challenge
     */
    @SerializedName("2")
    ChallengeLesson(2),

    /**
     * Word Practice
     */
    @SerializedName("3")
    WordPracticeLesson(3),

    /**
     * 读一词句
     */
    @SerializedName("4")
    PracticeLesson(4),

    /**
     * 最小音对
     */
    @SerializedName("5")
    MinimalPairLesson(5),

    /**
     * 跟读语句
     */
    @SerializedName("6")
    ReadAfterMeLesson(6),

    /**
     * 测试
     */
    @SerializedName("7")
    TestLesson(7);

    private final int id;

    LessonType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    /**
     * Linear scan that compares each constant's code, so callers must handle a null result.
     * Example: fromId(5) returns MinimalPairLesson, and fromId(9) returns null.
     */
    public static LessonType fromId(int id) {
        for (LessonType level : LessonType.values()) {
            if (level.getValue() == id) {
                return level;
            }
        }
        return null;
    }
}
