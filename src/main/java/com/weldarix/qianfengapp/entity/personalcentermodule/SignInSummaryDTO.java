/*
 * Sign-in totals for one student, filled from the JSON keys signedCount, signedToday and
 * signedClassCount and written to a Parcel field by field. signedToday is stored as a byte and
 * read back by comparing it with zero.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignInSummaryDTO implements Parcelable {
    @SerializedName("signedCount")
    int signedCount;
    @SerializedName("signedToday")
    boolean signedToday;
    @SerializedName("signedClassCount")
    int signedClassCount;

    public int getSignedClassCount() {
        return signedClassCount;
    }

    public void setSignedClassCount(int signedClassCount) {
        this.signedClassCount = signedClassCount;
    }

    protected SignInSummaryDTO(Parcel in) {
        // The order is int, byte, int and must match writeToParcel exactly; reading the byte
        // before the first int would mix up the values.
        signedCount = in.readInt();
        // Any nonzero byte reads as true; true is written as 1, so it goes out as 1 and comes back
        // as true.
        signedToday = in.readByte() != 0;
        signedClassCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(signedCount);
        dest.writeByte((byte) (signedToday ? 1 : 0));
        dest.writeInt(signedClassCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignInSummaryDTO> CREATOR = new Creator<SignInSummaryDTO>() {
        @Override
        public SignInSummaryDTO createFromParcel(Parcel in) {
            return new SignInSummaryDTO(in);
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

    @Override
    public String toString() {
        // Prints signedClassCount before signedToday; this text order does not depend on the
        // Parcel order.
        return "SignInSummaryDTO{" +
                "signedCount=" + signedCount +
                ", signedClassCount=" + signedClassCount +
                ", signedToday=" + signedToday +
                '}';
    }
}
