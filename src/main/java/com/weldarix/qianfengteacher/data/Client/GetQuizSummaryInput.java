/*
 * Plain Gson-mapped input for a quiz summary. The class goes out under "klass", the lesson id
 * under "lid" and the text under "text", so the JSON keys differ from some of the Java field
 * names.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class GetQuizSummaryInput {
    public GetQuizSummaryInput() {
    }

    @SerializedName("klass")
    private KlassInput klass;
    @SerializedName("lid")
    private String lessonId;
    @SerializedName("text")
    private String text;

    public KlassInput getKlass() {
        return this.klass;
    }

    public void setKlass(KlassInput value) {
        this.klass = value;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(String value) {
        this.lessonId = value;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }
}
