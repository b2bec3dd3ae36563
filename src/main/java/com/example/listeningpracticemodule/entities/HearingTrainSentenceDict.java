/*
 * A Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every round trip yields a fresh empty instance. Its only constructor is protected,
 * so code outside the package and its subclasses gets instances through CREATOR.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class HearingTrainSentenceDict implements Parcelable {
    public static final Parcelable.Creator<HearingTrainSentenceDict> CREATOR = new Parcelable.Creator<HearingTrainSentenceDict>() {
        @Override
        public HearingTrainSentenceDict createFromParcel(Parcel source) {
            return new HearingTrainSentenceDict(source);
        }

        @Override
        public HearingTrainSentenceDict[] newArray(int size) {
            return new HearingTrainSentenceDict[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected HearingTrainSentenceDict(Parcel in) {
    }
}
