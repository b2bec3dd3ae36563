package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Plain Gson model holding one related word. It is not Parcelable.
 */
public class ThesaurusItem {

    /**
     * 从属词
     */
    @SerializedName("word")
    private String Word;

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        this.Word = word;
    }
}
