/*
 * Wraps a response whose JSON "data" object becomes one HearingTrainEntry, on top of whatever
 * BaseResult carries. Instances can travel between Android components as a Parcelable. The
 * constructor and writeToParcel both handle the BaseResult part first and the entry second, and
 * CREATOR rebuilds instances through the protected constructor.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class HearingTrainData extends BaseResult  {

    @SerializedName("data")
    HearingTrainEntry hearingTrainEntry;

    public HearingTrainEntry getHearingTrainEntry() {
        return hearingTrainEntry;
    }

    public void setHearingTrainEntry(HearingTrainEntry hearingTrainEntry) {
        this.hearingTrainEntry = hearingTrainEntry;
    }

    @Override
    public String toString() {
        return "HearingTrainData{" +
                "hearingTrainEntry=" + hearingTrainEntry +
                '}';
    }



    protected HearingTrainData(Parcel in) {
        // super(in) has to run before the entry is read, because writeToParcel calls
        // super.writeToParcel before it writes the entry. Swapping either order would misread the
        // stream.
        super(in);
        hearingTrainEntry = in.readParcelable(HearingTrainEntry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(hearingTrainEntry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HearingTrainData> CREATOR = new Parcelable.Creator<HearingTrainData>() {
        @Override
        public HearingTrainData createFromParcel(Parcel in) {
            return new HearingTrainData(in);
        }

        @Override
        public HearingTrainData[] newArray(int size) {
            return new HearingTrainData[size];
        }
    };


}
