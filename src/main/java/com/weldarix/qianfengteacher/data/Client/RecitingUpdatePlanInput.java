/*
 * Request body for changing a plan: the plan id under "pid", a glossary id under "gid" and a daily
 * count under "dailyCount", on top of the inherited MultilingualInput fields. DailyCount is a
 * boxed Integer, so it can stay null when not set.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingUpdatePlanInput extends MultilingualInput {
    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    @SerializedName("pid")
    private String PlanId;

    public String getGlossaryId() {
        return GlossaryId;
    }

    public void setGlossaryId(String glossaryId) {
        GlossaryId = glossaryId;
    }

    public Integer getDailyCount() {
        return DailyCount;
    }

    public void setDailyCount(Integer dailyCount) {
        DailyCount = dailyCount;
    }

    @SerializedName("gid")
    private String GlossaryId;

    @SerializedName("dailyCount")
    private Integer DailyCount;
}
