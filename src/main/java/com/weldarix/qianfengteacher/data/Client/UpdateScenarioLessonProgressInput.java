/*
 * Request body that reports progress on one scenario lesson: the lesson id under "lid" and a
 * quality score under "delta", on top of the MultilingualInput fields. Delta is boxed, so a null
 * value makes Gson omit the key by default instead of sending 0.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class UpdateScenarioLessonProgressInput extends MultilingualInput {

    /**
     * 需要更新进度的课程Id
     */
    @SerializedName("lid")
    private String LessonId;

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }

    /**
     * 本课程完成质量分数
     */
    @SerializedName("delta")
    private Integer Delta;

    public Integer getDelta() {
        return Delta;
    }

    public void setDelta(Integer delta) {
        Delta = delta;
    }
}
