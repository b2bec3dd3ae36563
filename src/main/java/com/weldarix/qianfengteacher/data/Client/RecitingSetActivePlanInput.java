/*
 * Request body carrying one plan id under JSON key "pid", added to the inherited MultilingualInput
 * fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingSetActivePlanInput extends MultilingualInput {
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }
}
