/*
 * Adds a lesson id, sent as JSON key lid, to the language field of MultilingualInput.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

// ListLessons input contract
public class ListLessonsInput extends MultilingualInput {

    public ListLessonsInput() {
    }

    /**
     * Sets only the lesson id; language stays unset until setLanguage.
     */
    public ListLessonsInput(String LessonId) {
        this.LessonId = LessonId;
    }

    // 课程id
    @SerializedName("lid")
    private String LessonId;

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }
}
