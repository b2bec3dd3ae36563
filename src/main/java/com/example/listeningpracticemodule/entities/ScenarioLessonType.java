/*
 * Enumerates the lesson kinds, each with a numeric id; Gson matches the JSON value against the
 * @SerializedName strings, so "3" becomes TestLesson.
 */
package com.example.listeningpracticemodule.entities;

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
     * Scans values() in order and compares getValue; an id with no constant, such as 7, returns
     * null.
     */
    public static ScenarioLessonType fromId(int id) {
        for (ScenarioLessonType type : ScenarioLessonType.values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }
}
