/*
 * Reports whether a submission check succeeded and whether the work was already submitted. The
 * values are read from the JSON keys "success" and "hasSubmitted" and parceled as nullable Boolean
 * values, with hasSubmitted first.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckSubmittedResult implements Parcelable {

    @SerializedName("success")
    Boolean success;
    @SerializedName("hasSubmitted")
    Boolean hasSubmitted;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Returns a primitive boolean by unboxing the Boolean field, so hasSubmitted must be non-null
     * when this is called; setHasSubmitted boxes its argument.
     */
    public boolean getHasSubmitted() {
        return hasSubmitted;
    }

    public void setHasSubmitted(boolean hasSubmitted) {
        this.hasSubmitted = hasSubmitted;
    }

    public static final Creator<CheckSubmittedResult> CREATOR = new Creator<CheckSubmittedResult>() {
        @Override
        public CheckSubmittedResult createFromParcel(Parcel in) {
            return new CheckSubmittedResult(in);
        }

        @Override
        public CheckSubmittedResult[] newArray(int size) {
            return new CheckSubmittedResult[size];
        }
    };

    protected CheckSubmittedResult(Parcel in) {
        // readValue restores null as well as true or false, and the order must match
        // writeToParcel, with hasSubmitted before success.
        hasSubmitted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(hasSubmitted);
        dest.writeValue(success);
    }
}
