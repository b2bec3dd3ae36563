/*
 * Pairs a generic list of items with a string read from "contToken", and adds no parcelling beyond
 * ResultContract. Gson can fill Items with real T objects only when it is given the full generic
 * type, e.g. through a TypeToken.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForwardPagedResultContract<T> extends ResultContract {
    public String getContinuationToken() {
        return ContinuationToken;
    }
    public void setContinuationToken(String continuationToken) {
        this.ContinuationToken = continuationToken;
    }
    @SerializedName("contToken")
    private String ContinuationToken;


    public List<T> getItems() {
        return Items;
    }
    public void setItems(List<T> items) {
        this.Items = items;
    }
    @SerializedName("items")
    private List<T> Items;


}
