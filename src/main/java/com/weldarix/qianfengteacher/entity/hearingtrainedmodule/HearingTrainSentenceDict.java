/*
 * Defines a Parcelable with no state: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so a round trip yields a fresh empty instance.
 */
package com.weldarix.qianfengteacher.entity.hearingtrainedmodule;

import android.os.Parcel;
import android.os.Parcelable;

public class HearingTrainSentenceDict implements Parcelable {
    /**
     * Consumes no bytes, which keeps it in step with the empty writeToParcel; any field added
     * later needs a matching read and write in the same order.
     */
    protected HearingTrainSentenceDict(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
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
