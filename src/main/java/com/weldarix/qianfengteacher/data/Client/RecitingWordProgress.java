/*
 * Records one word's learning progress: when it was last reviewed, its familiarity before and
 * after, its star count and whether its test passed. Gson maps each field from a one-letter JSON
 * key, so changing a key in @SerializedName breaks reading of data already stored or received. All
 * numeric and flag fields are boxed, so an absent key yields null, not 0 or false.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Word statistics info
 */
public class RecitingWordProgress {

    /**
     * 单词
     */
    @SerializedName("w")
    private String Word;

    public String getWord() {
        return this.Word;
    }

    public void setWord(String value) {
        this.Word = value;
    }

    /**
     * 上次复习完成时间
     */
    @SerializedName("t")
    private Date LastLearnedTime;

    public Date getLastLearnedTime() {
        return this.LastLearnedTime;
    }

    public void setLastLearnedTime(Date value) {
        this.LastLearnedTime = value;
    }

    /**
     * 上次复习时间指纹
     */
    @SerializedName("d")
    private Integer LastLearnedDateMark;

    public Integer getLastLearnedDateMark() {
        return this.LastLearnedDateMark;
    }

    public void setLastLearnedDateMark(Integer value) {
        this.LastLearnedDateMark = value;
    }

    /**
     * 旧熟悉度
     */
    @SerializedName("o")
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
    @SerializedName("n")
    private Integer NewFamiliarity;

    public Integer getNewFamiliarity() {
        return this.NewFamiliarity;
    }

    public void setNewFamiliarity(Integer value) {
        this.NewFamiliarity = value;
    }

    /**
     * 加星总数
     */
    @SerializedName("f")
    private Integer Favorability;

    public Integer getFavorability() {
        return this.Favorability;
    }

    public void setFavorability(Integer value) {
        this.Favorability = value;
    }

    /**
     * 测试是否通过
     */
    @SerializedName("p")
    private Boolean IsTestPassed;

    public Boolean getIsTestPassed() {
        return this.IsTestPassed;
    }

    public void setIsTestPassed(Boolean value) {
        this.IsTestPassed = value;
    }
}
