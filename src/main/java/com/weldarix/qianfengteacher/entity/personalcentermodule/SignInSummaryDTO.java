/*
 * Holds a student's sign-in count and whether they signed in today, as parsed by Gson, and moves
 * both through Parcel as an int followed by a byte.
 */
package com.weldarix.qianfengteacher.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignInSummaryDTO implements Parcelable {

    /**
     * signedCount : 20
     * signedToday : false
     */

    @SerializedName("signedCount")
    int signedCount;
    @SerializedName("signedToday")
    boolean signedToday;

    protected SignInSummaryDTO(Parcel in) {
        this.signedCount = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a true value
        // written as 1 comes back true.
        this.signedToday = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must come before the flag byte to match the read order in the parcel
        // constructor.
        dest.writeInt(this.signedCount);
        dest.writeByte(this.signedToday ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignInSummaryDTO> CREATOR = new Creator<SignInSummaryDTO>() {
        @Override
        public SignInSummaryDTO createFromParcel(Parcel source) {
            return new SignInSummaryDTO(source);
        }

        @Override
        public SignInSummaryDTO[] newArray(int size) {
            return new SignInSummaryDTO[size];
        }
    };

    public int getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(int signedCount) {
        this.signedCount = signedCount;
    }

    public boolean isSignedToday() {
        return signedToday;
    }

    public void setSignedToday(boolean signedToday) {
        this.signedToday = signedToday;
    }
}
