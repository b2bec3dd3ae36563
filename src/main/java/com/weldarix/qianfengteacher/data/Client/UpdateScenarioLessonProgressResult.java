/*
 * Result of a scenario lesson progress update that adds no fields, so its Parcel carries only what
 * ResultContract writes. Its CREATOR returns this specific subclass, so code that receives the
 * Parcel gets back an UpdateScenarioLessonProgressResult and not just the base type.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateScenarioLessonProgressResult extends ResultContract {

    /**
     * 该操作无须返回值
     */

    public UpdateScenarioLessonProgressResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing nothing past the base fields keeps this in step with the Parcel constructor,
        // which reads only super(in).
        super.writeToParcel(dest, flags);
    }

    protected UpdateScenarioLessonProgressResult(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateScenarioLessonProgressResult> CREATOR = new Parcelable.Creator<UpdateScenarioLessonProgressResult>() {
        @Override
        public UpdateScenarioLessonProgressResult createFromParcel(Parcel source) {
            return new UpdateScenarioLessonProgressResult(source);
        }

        @Override
        public UpdateScenarioLessonProgressResult[] newArray(int size) {
            return new UpdateScenarioLessonProgressResult[size];
        }
    };
}
