/*
 * Gson-mapped request holding one lesson name under the short JSON key l, with a plain getter and
 * setter.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class LessonQuery {

    // 课程名称
    @SerializedName("l")
    private String LessonName;

    public String getLessonName() {
        return LessonName;
    }

    public void setLessonName(String lessonName) {
        LessonName = lessonName;
    }
}
