/*
 * Lists the lesson kinds, each with a numeric id. Gson reads and writes each kind as the string
 * form of its id, and fromId looks one up by number.
 */
package com.example.situationaldialoguemodule.entities;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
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
    ScenarioLessonType(int id) { this.id = id; }

    public int getValue() { return id; }
    /**
     * Scans values() in order and returns null for an id outside 0 to 6; for example, fromId(7)
     * gives null.
     */
    public static ScenarioLessonType fromId(int id) {
        for(ScenarioLessonType lessonType : ScenarioLessonType.values()) {
            if(lessonType.getValue() == id) {
                return lessonType;
            }
        }
        return null;
    }
}
