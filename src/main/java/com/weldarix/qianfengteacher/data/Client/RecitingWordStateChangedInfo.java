/*
 * Describes one word's state change as old and new star counts and old and new familiarities, plus
 * the previous review time and its date mark, so both sides of the change can be read from one
 * object. Gson maps each field from a JSON key spelled exactly as the field name.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 状态改变
 */
public class RecitingWordStateChangedInfo {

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
     * 旧加星数
     */
    @SerializedName("OldFavorability")
    private Integer OldFavorability;

    public Integer getOldFavorability() {
        return this.OldFavorability;
    }

    public void setOldFavorability(Integer value) {
        this.OldFavorability = value;
    }

    /**
     * 新加星数
     */
    @SerializedName("NewFavorability")
    private Integer NewFavorability;

    public Integer getNewFavorability() {
        return this.NewFavorability;
    }

    public void setNewFavorability(Integer value) {
        this.NewFavorability = value;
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
     * 上次复习时间
     */
    @SerializedName("OldLearnedTime")
    private Date OldLearnedTime;

    public Date getOldLearnedTime() {
        return this.OldLearnedTime;
    }

    public void setOldLearnedTime(Date value) {
        this.OldLearnedTime = value;
    }

    /**
     * 上次复习时间指纹
     */
    @SerializedName("OldLearnedDateMark")
    private Integer OldLearnedDateMark;

    public Integer getOldLearnedDateMark() {
        return this.OldLearnedDateMark;
    }

    public void setOldLearnedDateMark(Integer value) {
        this.OldLearnedDateMark = value;
    }
}
