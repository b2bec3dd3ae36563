/*
 * Extends the result contract with a job id from the JSON key "id", a cost as a TimeSpan, and a
 * generic result of type TOut.
 */
package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.TimeSpan;

import com.google.gson.annotations.SerializedName;

public class JobOutput<TOut> extends ResultContract {
    public String getJobId() {
        return JobId;
    }

    public void setJobId(String value) {
        this.JobId = value;
    }

    public TimeSpan getCost() {
        return Cost;
    }

    public void setCost(TimeSpan value) {
        this.Cost = value;
    }

    public TOut getResult() {
        return Result;
    }

    public void setResult(TOut value) {
        this.Result = value;
    }

    @SerializedName("id")
    private String JobId;

    @SerializedName("Cost")
    private TimeSpan Cost;

    /**
     * Gson can fill Result with a concrete TOut only when the full parameterised type is supplied
     * at parse time.
     */
    @SerializedName("result")
    private TOut Result;
}
