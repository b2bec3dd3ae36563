/*
 * Gson request input that adds a tarLessonCount integer to the fields of MultilingualInput; by
 * default Gson omits it from the JSON while it is null.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class SetScenarioDailyTaskInput extends MultilingualInput {
    @SerializedName("tarLessonCount")
    private Integer TargetLessonCount;

    public Integer getTargetLessonCount() {
        return TargetLessonCount;
    }

    public void setTargetLessonCount(Integer targetLessonCount) {
        TargetLessonCount = targetLessonCount;
    }
}
