/*
 * Lists the lesson kinds with fixed integer ids. Gson reads each kind from its digit string, and
 * fromId turns a stored int back into a constant.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public enum ScenarioLessonType {
    @SerializedName("0") ChapterLesson(0),
    @SerializedName("1") PartLesson(1),
    @SerializedName("2") ChatLesson(2),
    @SerializedName("3") TestLesson(3),
    @SerializedName("4") PracticeLesson(4),
    @SerializedName("5") LearningLesson(5),
    @SerializedName("6") MultiChatLesson(6);

    private final int id;
    ScenarioLessonType(int id) { this.id = id; }
    public int getValue() { return id; }

    /**
     * Returns the first constant whose id matches: fromId(4) gives PracticeLesson, and an unknown
     * id such as 7 gives null.
     */
    public static ScenarioLessonType fromId(int id) {
        for(ScenarioLessonType e : ScenarioLessonType.values()) {
            if(e.getValue() == id) return e;
        }
        return null;
    }
}
