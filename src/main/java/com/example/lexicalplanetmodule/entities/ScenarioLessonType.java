/*
 * Enumerates the scenario lesson kinds, each tied to a numeric id that Gson reads and writes as
 * the string form of that number.
 */
package com.example.lexicalplanetmodule.entities;

import com.google.gson.annotations.SerializedName;

public enum ScenarioLessonType {
    @SerializedName("0")
    ChapterLesson(0),
    @SerializedName("1")
    PartLesson(1),
    @SerializedName("2")
    ChatLesson(2),
    @SerializedName("3")
    TestLesson(3),
    @SerializedName("4")
    PracticeLesson(4),
    @SerializedName("5")
    LearningLesson(5),
    @SerializedName("6")
    MultiChatLesson(6);
    private final int id;

    ScenarioLessonType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
    /**
     * Scans values() in order and returns the first match. An id with no match, such as 7 or -1,
     * returns null, so callers must check the result before using it.
     */
    public static ScenarioLessonType fromId(int value) {
        for (ScenarioLessonType type : ScenarioLessonType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
