/*
 * Top-level response for the teacher's accuracy summary: the shared result fields of BaseResult
 * plus a "data" object holding the per-student entries. Parceling writes the parent's fields first
 * and the data object after them. The Parcel constructor reads them back in that order through
 * super(in).
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class AccuracyTeacherSummaryData extends BaseResult{


    @SerializedName("data")
    AccuracyTeacherSummaryEntries data;

    protected AccuracyTeacherSummaryData(Parcel in) {
        // super(in) must run before data is read, because writeToParcel puts the parent's fields
        // at the front.
        super(in);
        data = in.readParcelable(AccuracyTeacherSummaryEntries.class.getClassLoader());
    }

    public static final Creator<AccuracyTeacherSummaryData> CREATOR = new Creator<AccuracyTeacherSummaryData>() {
        @Override
        public AccuracyTeacherSummaryData createFromParcel(Parcel in) {
            return new AccuracyTeacherSummaryData(in);
        }

        @Override
        public AccuracyTeacherSummaryData[] newArray(int size) {
            return new AccuracyTeacherSummaryData[size];
        }
    };

    public AccuracyTeacherSummaryEntries getData() {
        return data;
    }

    public void setData(AccuracyTeacherSummaryEntries data) {
        this.data = data;
    }
    
    @Override
    public String toString() {
        // Only data is printed. The parent's result fields are left out of this string.
        return "AccuracyTeacherSummaryData{" +
                "data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(data, i);
    }
}
