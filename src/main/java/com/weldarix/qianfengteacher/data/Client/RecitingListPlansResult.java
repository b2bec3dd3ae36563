/*
 * Response listing reciting plans under the JSON key plans. Parceling writes the ResultContract
 * fields and then the plan list, and the protected constructor reads them back in that order.
 * CREATOR connects the Parcelable machinery to that constructor.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingListPlansResult extends ResultContract {
    @SerializedName("plans")
    private List<RecitingPlan> Plans;

    public List<RecitingPlan> getPlans() {
        return Plans;
    }

    public void setPlans(List<RecitingPlan> plans) {
        Plans = plans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each RecitingPlan element is parceled through writeValue's type tagging inside
        // writeList.
        dest.writeList(this.Plans);
    }

    public RecitingListPlansResult() {
    }

    protected RecitingListPlansResult(Parcel in) {
        super(in);
        this.Plans = new ArrayList<RecitingPlan>();
        // RecitingPlan's class loader lets the tagged elements be rebuilt through
        // RecitingPlan.CREATOR. Without it, their class might not resolve.
        in.readList(this.Plans, RecitingPlan.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingListPlansResult> CREATOR = new Parcelable.Creator<RecitingListPlansResult>() {
        @Override
        public RecitingListPlansResult createFromParcel(Parcel source) {
            return new RecitingListPlansResult(source);
        }

        @Override
        public RecitingListPlansResult[] newArray(int size) {
            return new RecitingListPlansResult[size];
        }
    };
}
