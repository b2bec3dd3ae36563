/*
 * Request body that carries only the id of the plan to delete, sent under key pid.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

// 删除计划输入
public class RecitingDeletePlanInput extends MultilingualInput  {
    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    // 计划Id
    @SerializedName("pid")
    private String PlanId;
}
