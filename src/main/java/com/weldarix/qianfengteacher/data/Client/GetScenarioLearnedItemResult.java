/*
 * Result listing learned items, read by Gson from the JSON key "items" on top of ResultContract's
 * fields. Parcelling writes the superclass part and then the list with writeList, which tags each
 * element with its type so readList can recreate it.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetScenarioLearnedItemResult extends ResultContract {
    public GetScenarioLearnedItemResult() {}

    @SerializedName("items")
    private List<LearnedItem> Items;

    public List<LearnedItem> getItems() {
        return this.Items;
    }

    public void setItems(List<LearnedItem> value) {
        this.Items = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.Items);
    }

    public GetScenarioLearnedItemResult(Parcel in) {
        super(in);
        // readList appends into an existing list rather than returning one, so a fresh list is
        // created first. After unparcelling, this field is therefore never null.
        this.Items = new ArrayList<LearnedItem>();
        in.readList(this.Items, LearnedItem.class.getClassLoader());
    }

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
