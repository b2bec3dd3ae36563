/*
 * Carries one word's familiarity change as a before-and-after pair, mapped by Gson from JSON keys
 * that match the field names exactly. The values are Integer boxes, so a key missing from the JSON
 * leaves the getter returning null rather than 0.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * 熟悉度改变
 */
public class RecitingWordFamiliarityChangedInfo {

    /**
     * 单词
     */
    @SerializedName("Word")
    private String Word;

    public String getWord() {
        return this.Word;
    }

    public void setWord(String value) {
        this.Word = value;
    }

    /**
     * 新熟悉度
     */
    @SerializedName("NewFamiliarity")
    private Integer NewFamiliarity;

    public Integer getNewFamiliarity() {
        return this.NewFamiliarity;
    }

    public void setNewFamiliarity(Integer value) {
        this.NewFamiliarity = value;
    }

    /**
     * 旧熟悉度
     */
    @SerializedName("OldFamiliarity")
    private Integer OldFamiliarity;

    public Integer getOldFamiliarity() {
        return this.OldFamiliarity;
    }

    public void setOldFamiliarity(Integer value) {
        this.OldFamiliarity = value;
    }
}
