/*
 * Builds the request body that submits recall answers for many words of one learning plan, under
 * the JSON keys "pid" and "states". Gson also writes any fields inherited from MultilingualInput
 * alongside these.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交背单词记忆状态
 */
public class RecitingWordRecallStatesInput extends MultilingualInput {

    /**
     * 学习计划Id
     */
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return this.PlanId;
    }

    public void setPlanId(String value) {
        this.PlanId = value;
    }

    /**
     * 单词记忆状态
     */
    @SerializedName("states")
    private List<RecitingWordRecallState> States;

    public List<RecitingWordRecallState> getStates() {
        return this.States;
    }

    public void setStates(List<RecitingWordRecallState> value) {
        this.States = value;
    }
}
