/*
 * Gson request input that adds a tarSeconds integer to the fields of MultilingualInput; by default
 * Gson leaves a null TargetSeconds out of the JSON.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class SetDailyTaskInput extends MultilingualInput {
    @SerializedName("tarSeconds")
    private Integer TargetSeconds;

    public Integer getTargetSeconds() {
        return TargetSeconds;
    }

    public void setTargetSeconds(Integer targetSeconds) {
        TargetSeconds = targetSeconds;
    }
}
