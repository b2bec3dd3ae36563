/*
 * Request body adding a lesson id, sent as JSON key lid, to the inherited language field.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class ListScenarioLessonsInput extends MultilingualInput {

    @SerializedName("lid")
    private String LessonId;

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }
}
