/*
 * Wraps the single "data" object of a book-read accuracy response so Gson can fill it and Android
 * can pass it between components as a Parcelable. The nested entries object is the only state.
 * writeToParcel writes it, and the Parcel constructor reads it back from the same slot.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.accuracy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccuracyBookReadData implements Parcelable{


    @SerializedName("data")
    AccuracyBookReadEntries data;

    protected AccuracyBookReadData(Parcel in) {
        // The entries class's loader lets the Parcel resolve the class name that writeParcelable
        // stored ahead of the object. A null written there comes back as null.
        data = in.readParcelable(AccuracyBookReadEntries.class.getClassLoader());
    }

    public static final Creator<AccuracyBookReadData> CREATOR = new Creator<AccuracyBookReadData>() {
        @Override
        public AccuracyBookReadData createFromParcel(Parcel in) {
            return new AccuracyBookReadData(in);
        }

        @Override
        public AccuracyBookReadData[] newArray(int size) {
            return new AccuracyBookReadData[size];
        }
    };

    public AccuracyBookReadEntries getData() {
        return data;
    }

    public void setData(AccuracyBookReadEntries data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data, i);
    }
}
