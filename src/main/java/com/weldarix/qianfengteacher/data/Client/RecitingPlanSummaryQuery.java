/*
 * Request body asking for a plan's summaries by id, sent as pid alongside MultilingualInput's
 * fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanSummaryQuery extends MultilingualInput {
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }
    public void setPlanId(String planId) {
        PlanId = planId;
    }
}
