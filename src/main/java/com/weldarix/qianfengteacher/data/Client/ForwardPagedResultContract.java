/*
 * Adds to ResultContract one page of items of type T plus a continuation token string, mapped from
 * "items" and "contToken". Gson builds T objects only when it is given the full parameterized
 * type.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForwardPagedResultContract<T> extends ResultContract {
    @SerializedName("contToken")
    private String ContinuationToken;
    @SerializedName("items")
    private List<T> Items;


    public String getContinuationToken() {
        return ContinuationToken;
    }

    public void setContinuationToken(String continuationToken) {
        ContinuationToken = continuationToken;
    }

    public List<T> getItems() {
        return Items;
    }

    public void setItems(List<T> items) {
        Items = items;
    }
}
