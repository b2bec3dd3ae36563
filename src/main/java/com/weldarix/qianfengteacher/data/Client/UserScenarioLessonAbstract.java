/*
 * Extends the scenario lesson summary with the user's score, progress, last update time, finish
 * and try counts, and an item learn-rate string, each bound to its JSON key by @SerializedName.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserScenarioLessonAbstract extends ScenarioLessonAbstract {

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    public Integer getProgress() {
        return Progress;
    }

    public void setProgress(Integer progress) {
        Progress = progress;
    }

    public Date getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        LastUpdate = lastUpdate;
    }

    @SerializedName("score")
    private Integer Score;

    @SerializedName("progress")
    private Integer Progress;

    @SerializedName("lastUpdate")
    private Date LastUpdate;

    /**
     * Primitive ints, so a response without "finishCount" or "triedCount" leaves them at 0 rather
     * than null, unlike the boxed Score and Progress.
     */
    @SerializedName("finishCount")
    private int finishCount;

    @SerializedName("triedCount")
    private int triedCount;

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getTriedCount() {
        return triedCount;
    }

    public void setTriedCount(int triedCount) {
        this.triedCount = triedCount;
    }

    /**
     * Only a getter exists, so in this class the value arrives only through the
     * "itemLearnRateDict" JSON key.
     */
    public String getItemLearnRateDict() {
        return itemLearnRateDict;
    }

    @SerializedName("itemLearnRateDict")
    private String itemLearnRateDict;

}
