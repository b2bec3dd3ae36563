/*
 * Result of a scenario lesson plan update that declares no fields of its own, so it parcels only
 * the ResultContract data. Its CREATOR rebuilds this exact subclass, so a receiver gets back an
 * UpdateScenarioLessonPlanResult rather than the base type.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateScenarioLessonPlanResult extends ResultContract {

    public UpdateScenarioLessonPlanResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields are written, which matches the constructor's single super(in) read.
        super.writeToParcel(dest, flags);
    }

    protected UpdateScenarioLessonPlanResult(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateScenarioLessonPlanResult> CREATOR = new Parcelable.Creator<UpdateScenarioLessonPlanResult>() {
        @Override
        public UpdateScenarioLessonPlanResult createFromParcel(Parcel source) {
            return new UpdateScenarioLessonPlanResult(source);
        }

        @Override
        public UpdateScenarioLessonPlanResult[] newArray(int size) {
            return new UpdateScenarioLessonPlanResult[size];
        }
    };
}
