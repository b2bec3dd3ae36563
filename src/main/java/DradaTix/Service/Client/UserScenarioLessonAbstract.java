/*
 * Adds one user's results to a scenario lesson summary. These are score, progress, last update,
 * finish and try counts, and a per-item learn-rate value kept as a raw string. All of it is filled
 * from JSON, and the class adds no Parcel support of its own.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserScenarioLessonAbstract extends ScenarioLessonAbstract {
    @SerializedName("score")
    private Integer Score;
    @SerializedName("progress")
    private Integer Progress;
    @SerializedName("lastUpdate")
    private Date LastUpdate;
    /**
     * finishCount and triedCount are primitive ints, so they read as 0 when unset, while Score and
     * Progress stay null.
     */
    @SerializedName("finishCount")
    private  int finishCount;
    @SerializedName("itemLearnRateDict")
    private String itemLearnRateDict;
    @SerializedName("triedCount")
    private  int triedCount;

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

    public String getItemLearnRateDict(){
        return itemLearnRateDict;
    }
}
