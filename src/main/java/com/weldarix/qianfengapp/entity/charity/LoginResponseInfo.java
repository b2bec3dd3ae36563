/*
 * Carries the sign-in reply from one component to another as a Parcelable. writeToParcel writes
 * the five fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The no-argument constructor leaves the strings null and
 * initialVipDuration at 0.
 */
package com.weldarix.qianfengapp.entity.charity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the charity sign-in: errorCode "0" is success. Parcelable, as it is passed on in a Bundle.
 */
public class LoginResponseInfo implements Parcelable {
    private String errorCode;
    private String userId;
    private String phoneNumber;
    private String firstLoginTime;
    private int initialVipDuration;

    public LoginResponseInfo() {
    }

    /**
     * The reads must match writeToParcel in order and type. A new field has to go at the same
     * position in both methods, or every field after it is read as the wrong value.
     */
    protected LoginResponseInfo(Parcel in) {
        errorCode = in.readString();
        userId = in.readString();
        phoneNumber = in.readString();
        firstLoginTime = in.readString();
        initialVipDuration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorCode);
        dest.writeString(userId);
        dest.writeString(phoneNumber);
        dest.writeString(firstLoginTime);
        dest.writeInt(initialVipDuration);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this public static field by its name to rebuild instances, so it must stay
     * named CREATOR.
     */
    public static final Creator<LoginResponseInfo> CREATOR = new Creator<LoginResponseInfo>() {
        @Override
        public LoginResponseInfo createFromParcel(Parcel in) {
            return new LoginResponseInfo(in);
        }

        @Override
        public LoginResponseInfo[] newArray(int size) {
            return new LoginResponseInfo[size];
        }
    };

    @Override
    public String toString() {
        return "LoginResponseInfo{" + "errorCode='" + errorCode + '\'' + ", userId='" + userId + '\'' + ", phoneNumber='" + phoneNumber + '\'' + ", firstLoginTime='" + firstLoginTime + '\'' + ", initialVipDuration=" + initialVipDuration + '}';
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getFirstLoginTime() {
        return firstLoginTime;
    }

    public int getInitialVipDuration() {
        return initialVipDuration;
    }
}
