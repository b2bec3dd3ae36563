/*
 * Holds three request strings, text, homeworkId and cid, which Gson writes under the same JSON
 * names; unlike GetLessonInput it extends no MultilingualInput and has no Parcel support.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class GetHomeworkQuizSummaryInput {
    @SerializedName("text")
    private String text;
    @SerializedName("homeworkId")
    private String homeworkId;
    @SerializedName("cid")
    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
