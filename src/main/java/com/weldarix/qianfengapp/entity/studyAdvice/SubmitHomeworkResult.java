/*
 * Holds the success flag of a homework submission reply. Gson reads it from the "success" key, and
 * Android can pass it between components as a Parcel.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubmitHomeworkResult implements android.os.Parcelable {

    /**
     * Boxed, so a reply without the key leaves it null instead of false.
     */
    @SerializedName("success")
    Boolean success;

    /**
     * Null and FALSE both give false, so an empty JSON object yields false. After setSuccess the
     * field is never null, because the primitive argument is autoboxed.
     */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(success);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    protected SubmitHomeworkResult(Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<SubmitHomeworkResult> CREATOR = new Creator<SubmitHomeworkResult>() {
        @Override
        public SubmitHomeworkResult createFromParcel(Parcel in) {
            return new SubmitHomeworkResult(in);
        }

        @Override
        public SubmitHomeworkResult[] newArray(int size) {
            return new SubmitHomeworkResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // must match readValue in the parcel constructor
        dest.writeValue(success);
    }
}
