/*
 * Reply type that adds no fields to ResultContract, so its parcel form is just the parent's error
 * code and message, written and read by the parent.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;

public class SpeakingResult
        extends ResultContract {
    public SpeakingResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SpeakingResult(Parcel in) {
        super(in);
    }
}
