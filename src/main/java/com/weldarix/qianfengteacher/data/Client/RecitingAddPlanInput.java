/*
 * Request body for adding a plan; it sends a glossary id under key gid and a daily count under
 * dailyCount.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

// 添加计划输入
public class RecitingAddPlanInput extends MultilingualInput {
    /**
     * Integer rather than int, so it stays null until set.
     */
    public Integer getDailyCount() {
        return DailyCount;
    }

    public void setDailyCount(Integer dailyCount) {
        DailyCount = dailyCount;
    }

    public String getGlossaryId() {
        return GlossaryId;
    }

    public void setGlossaryId(String glossaryId) {
        GlossaryId = glossaryId;
    }

    // 词表ID
    @SerializedName("gid")
    private String GlossaryId;
    // 每日个数
    @SerializedName("dailyCount")
    private Integer DailyCount;

}
