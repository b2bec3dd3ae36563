/*
 * Paged request for one glossary's words; it sends the glossary id as gid, the starting offset as
 * start and the page size as takeCount.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

// 获取词表单词输入
public class RecitingGetGlossaryWordsInput extends MultilingualInput  {
    public String getGlossaryId() {
        return GlossaryId;
    }

    public void setGlossaryId(String glossaryId) {
        GlossaryId = glossaryId;
    }

    /**
     * StartIndex and PageCount are Integer, so they stay null until set, and nothing here rejects
     * negative or zero values.
     */
    public Integer getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(Integer startIndex) {
        StartIndex = startIndex;
    }

    public Integer getPageCount() {
        return PageCount;
    }

    public void setPageCount(Integer pageCount) {
        PageCount = pageCount;
    }

    // 词表ID
    @SerializedName("gid")
    private String GlossaryId;
    // 起始位置
    @SerializedName("start")
    private Integer StartIndex;
    // 分页数量
    @SerializedName("takeCount")
    private Integer PageCount;

}
