/*
 * A Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. A parcelled instance therefore carries no data, and CREATOR rebuilds an empty object.
 */
package com.weldarix.qianfengapp.entity.hearingtrainedmodule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 听力训练句子字典
 *
 */
public class HearingTrainSentenceDict implements Parcelable {

    protected HearingTrainSentenceDict(Parcel in) {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added later must be written here and read back in the Parcel constructor in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<HearingTrainSentenceDict> CREATOR = new Creator<HearingTrainSentenceDict>() {
        @Override
        public HearingTrainSentenceDict createFromParcel(Parcel in) {
            return new HearingTrainSentenceDict(in);
        }

        @Override
        public HearingTrainSentenceDict[] newArray(int size) {
            return new HearingTrainSentenceDict[size];
        }
    };
}
