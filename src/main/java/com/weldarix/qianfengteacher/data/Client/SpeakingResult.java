/*
 * Adds no fields to ResultContract and only passes parceling through to the parent, so subclasses
 * can chain their super calls.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;

public class SpeakingResult extends ResultContract {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SpeakingResult(Parcel in) {
        super(in);
    }

    public SpeakingResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
