package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Types of lesson
 */
public enum LessonType {

    // Parent lesson（父课程）
    @SerializedName("0")
    ParentLesson(0),

    // Letter and phoneme learning（字母和音素学习）
    @SerializedName("1")
    PhonemeLesson(1),

    // Challenge learning（挑战学习）
    @SerializedName("2")
    ChallengeLesson(2),

    // Word & phrase learning（单词和短语学习）
    @SerializedName("3")
    WordPracticeLesson(3),

    // Scenario learning（情景学习）
    @SerializedName("4")
    PracticeLesson(4),

    // Minimal pair learning（最小配对学习）
    @SerializedName("5")
    MinimalPairLesson(5),

    // Read with me learning（跟我读内容学习）
    @SerializedName("6")
    ReadAfterMeLesson(6),

    // Test learning （测试学习）
    @SerializedName("7")
    TestLesson(7);

    /**
     * The id is the same number as the JSON name, and for every constant it also equals the
     * ordinal that parcels store.
     */
    private final int id;

    LessonType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    /**
     * Maps a server id to its constant and returns null for an id with no match, so callers must
     * check the result.
     */
    public static LessonType fromId(int id) {
        for (LessonType type : LessonType.values()) {
            if (type.getValue() == id)
                return type;
        }
        return null;
    }
}
