/*
 * Request body that sends a plan id under key pid and a word count under key count.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

// 分配额外单词输入
public class RecitingAssignExtraWordsInput extends MultilingualInput  {
    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    // 计划Id
    @SerializedName("pid")
    private String PlanId;

    /**
     * Nullable Integer; its JSON key is count, not the field name NewWordCount.
     */
    public Integer getNewWordCount() {
        return NewWordCount;
    }

    public void setNewWordCount(Integer newWordCount) {
        NewWordCount = newWordCount;
    }

    // 单词数量
    @SerializedName("count")
    private Integer NewWordCount;

}
