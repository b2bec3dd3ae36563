/*
 * Subclass of ResultContract that adds no fields. Its parcel form and Parcel constructor only pass
 * through to the parent.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;

public class SpeakingResult extends ResultContract {

    public SpeakingResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SpeakingResult(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
