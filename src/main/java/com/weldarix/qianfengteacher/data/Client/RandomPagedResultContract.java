/*
 * Generic result that adds a page of items, a total count and a start offset to ResultContract's
 * fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RandomPagedResultContract<T> extends ResultContract {

    // 总数据量
    @SerializedName("total")
    private Integer TotalCount;
    // 起始数据位置
    @SerializedName("start")
    private Integer StartIndex;
    // 分页数据
    @SerializedName("items")
    private List<T> Items;

    public RandomPagedResultContract() {
    }

    /**
     * Passes the Parcel to ResultContract only. No method in this class reads or writes
     * TotalCount, StartIndex or Items, so a subclass that parcels them must do both, as
     * RecitingGetGlossaryWordsResult does.
     */
    protected RandomPagedResultContract(Parcel in) {
        super(in);
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    public Integer getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(Integer startIndex) {
        StartIndex = startIndex;
    }

    public List<T> getItems() {
        return Items;
    }

    public void setItems(List<T> items) {
        Items = items;
    }
}
