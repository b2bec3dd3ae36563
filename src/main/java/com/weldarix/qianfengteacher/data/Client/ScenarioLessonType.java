/*
 * Lists the seven lesson types, each tied to an int id and to the JSON value that Gson reads, so
 * "2" in JSON becomes ChatLesson.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public enum  ScenarioLessonType {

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

    public int getValue(){ return this.id; }

    /**
     * Scans all values for a matching id: fromId(4) gives PracticeLesson, and any id outside 0 to
     * 6 gives null, so callers must check the result.
     */
    public static ScenarioLessonType fromId(int id) {
        for (ScenarioLessonType type : ScenarioLessonType.values()) {
            if (type.getValue() == id) { return type; }
        }
        return null;
    }
}
