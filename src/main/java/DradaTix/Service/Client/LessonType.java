package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Type of lesson.
 */
public enum LessonType
{
    /// <summary>
    /// Parent lesson.
    /// </summary>
    @SerializedName("0")
    ParentLesson(0),

    /// <summary>
    /// Phoneme lesson.
    /// </summary>
    @SerializedName("1")
    PhonemeLesson(1),
    /// <summary>
    /// Challenge lesson.
    /// </summary>
    @SerializedName("2")
    ChallengeLesson(2),

    /// <summary>
    /// Word practice lesson.
    /// </summary>
    @SerializedName("3")
    WordPracticeLesson(3),

    /// <summary>
    ///Practice lesson.
    /// </summary>
    @SerializedName("4")
    PracticeLesson(4),

    /// <summary>
    /// Word minimal pair lesson.
    /// </summary>
    @SerializedName("5")
    MinimalPairLesson(5),

    /// <summary>
    /// Read after me lesson.
    /// </summary>
    @SerializedName("6")
    ReadAfterMeLesson(6),

    /// <summary>
    /// Test lesson.
    /// </summary>
    @SerializedName("7")
    TestLesson(7),

    /// <summary>
    /// New lesson.
    /// </summary>
    @SerializedName("9")
    NewLesson(9);

    /**
     * Wire value of each type. No constant uses 8, so ids and ordinals part ways at NewLesson.
     */
    private final int id;

    LessonType(int id) {
        this.id = id;
    }

    public int getValue(){
        return this.id;
    }

    /**
     * Linear lookup by id. An id with no constant, such as 8 or -1, returns null, so callers must
     * handle null.
     */
    public static LessonType fromId(int id) {
        for (LessonType type : values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }
}
