/*
 * Extends MultilingualInput with a single lesson id string, sent under the JSON key "lid".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class GetLessonInput extends MultilingualInput {
    @SerializedName("lid")
    private String LessonId;

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }
}
