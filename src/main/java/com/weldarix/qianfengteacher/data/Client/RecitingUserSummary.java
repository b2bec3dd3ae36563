/*
 * Gson model pairing a user's overall reciting totals from the "summary" key with a list of
 * RecitingPlan from "plans"; both stay null when their key is absent.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecitingUserSummary {
    @SerializedName("summary")
    private RecitingSummary UserSummary;
    @SerializedName("plans")
    private List<RecitingPlan> Plans;

    public RecitingSummary getUserSummary() {
        return UserSummary;
    }

    public void setUserSummary(RecitingSummary userSummary) {
        UserSummary = userSummary;
    }

    public List<RecitingPlan> getPlans() {
        return Plans;
    }

    public void setPlans(List<RecitingPlan> plans) {
        Plans = plans;
    }
}
