/*
 * Result that holds summaries as a list of lists of RecitingDailySummary, read from the summaries
 * key.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 每日概要结果
public class RecitingDailySummariesResult extends ResultContract {
    /**
     * Nested lists: each inner list is a separate group, and nothing here flattens or checks them.
     */
    public List<List<RecitingDailySummary>> getSummaries() {
        return Summaries;
    }

    public void setSummaries(List<List<RecitingDailySummary>> summaries) {
        Summaries = summaries;
    }

    // 计划集合
    @SerializedName("summaries")
    private List<List<RecitingDailySummary>> Summaries;
}
