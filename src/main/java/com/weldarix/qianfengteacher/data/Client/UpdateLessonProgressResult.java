/*
 * Result of a lesson-progress update that adds no fields of its own, so its Parcel holds exactly
 * what ResultContract writes. Its CREATOR rebuilds this exact subclass, so a receiver gets back an
 * UpdateLessonProgressResult rather than the base type.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateLessonProgressResult extends ResultContract {
    /**
     * 该操作无须返回值
     */

    public UpdateLessonProgressResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields are written. This matches the Parcel constructor, which reads
        // nothing beyond super(in).
        super.writeToParcel(dest, flags);
    }

    protected UpdateLessonProgressResult(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateLessonProgressResult> CREATOR = new Parcelable.Creator<UpdateLessonProgressResult>() {
        @Override
        public UpdateLessonProgressResult createFromParcel(Parcel source) {
            return new UpdateLessonProgressResult(source);
        }

        @Override
        public UpdateLessonProgressResult[] newArray(int size) {
            return new UpdateLessonProgressResult[size];
        }
    };
}
