/*
 * Carries a list of learned items from the "items" key on top of ResultContract's fields, and
 * parcels the list after the superclass data.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetScenarioLearnedItemResult extends ResultContract{

    public GetScenarioLearnedItemResult() {
    }

    public GetScenarioLearnedItemResult(Parcel in) {
        super(in);

        // readList appends into the list it is given, so the list is built first, and a null list
        // written out comes back as empty, not null.
        List<LearnedItem> items=new ArrayList<LearnedItem>();
        in.readList(items,LearnedItem.class.getClassLoader());
        Items= items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay the last write to match the constructor, which reads the list right after
        // super(in).
        dest.writeList(Items);
    }


    public List<LearnedItem> getItems() {
        return Items;
    }
    public void setItems(List<LearnedItem> items) {
        this.Items = items;
    }
    @SerializedName("items")
    private List<LearnedItem> Items;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetScenarioLearnedItemResult> CREATOR = new Parcelable.Creator<GetScenarioLearnedItemResult>() {
        @Override
        public GetScenarioLearnedItemResult createFromParcel(Parcel source) {
            return new GetScenarioLearnedItemResult(source);
        }

        @Override
        public GetScenarioLearnedItemResult[] newArray(int size) {
            return new GetScenarioLearnedItemResult[size];
        }
    };
}
