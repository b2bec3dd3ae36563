/*
 * Gson-mapped request fields text, lid and passed, added to those of MultilingualInput. IsPassed
 * is a Boolean box, so if it is left null, Gson by default leaves the passed key out of the JSON.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingRateChoiceInput extends MultilingualInput {
    @SerializedName("text")
    private String Text;

    @SerializedName("lid")
    private String LessonId;

    @SerializedName("passed")
    private Boolean IsPassed;

    public String getText() {
        return Text;
    }

    public void setText(String _text) {
        Text = _text;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String _lid) {
        LessonId = _lid;
    }

    public Boolean getIsPassed() {
        return IsPassed;
    }

    public void setIsPassed(Boolean _is) {
        IsPassed = _is;
    }
}
