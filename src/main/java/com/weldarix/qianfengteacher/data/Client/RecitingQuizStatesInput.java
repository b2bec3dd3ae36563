/*
 * Request body reporting quiz outcomes for one plan. Gson sends PlanId as pid and States as a JSON
 * array of word and passed pairs under states, together with MultilingualInput's fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecitingQuizStatesInput extends MultilingualInput {
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }
    public void setPlanId(String planId) {
        PlanId = planId;
    }

    @SerializedName("states")
    private List<RecitingQuizState> States;

    public List<RecitingQuizState> getStates() {
        return States;
    }
    public void setStates(List<RecitingQuizState> states) {
        States = states;
    }
}
