/*
 * One word's quiz outcome: the word and whether it passed. It is a Gson-only model, not
 * Parcelable, and the boxed Boolean leaves a missing passed key as null.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingQuizState {
    @SerializedName("word")
    private String Word;

    public String getWord() {
        return Word;
    }
    public void setWord(String word) {
        Word = word;
    }

    @SerializedName("passed")
    private Boolean IsPassed;

    public Boolean getIsPassed() {
        return IsPassed;
    }
    public void setIsPassed(Boolean isPassed) {
        IsPassed = isPassed;
    }
}
