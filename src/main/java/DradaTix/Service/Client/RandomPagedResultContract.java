/*
 * Generic paged result that adds a total count, a start index and a list of items to
 * ResultContract's fields. Gson fills these from total, start and items.
 */
package DradaTix.Service.Client;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RandomPagedResultContract<T> extends ResultContract {
    @SerializedName("total")
    private Integer TotalCount;

    @SerializedName("start")
    private Integer StartIndex;

    @SerializedName("items")
    private List<T> Items;

    public RandomPagedResultContract() {
    }

    /**
     * Only the ResultContract part is read here, and the three paging fields stay null. A subclass
     * such as RecitingGetGlossaryWordsResult must read them itself after calling super(in).
     */
    protected RandomPagedResultContract(Parcel in) {
        super(in);
    }

    public Integer getTotalCount() {
        return this.TotalCount;
    }

    public void setTotalCount(Integer value) {
        this.TotalCount = value;
    }

    public Integer getStartIndex() {
        return this.StartIndex;
    }

    public void setStartIndex(Integer value) {
        this.StartIndex = value;
    }

    public List<T> getItems() {
        return this.Items;
    }

    public void setItems(List<T> value) {
        this.Items = value;
    }

}
