/*
 * Wraps a single BaseStudent under the entry key and sits between BaseStudentData and the student
 * record. It parcels that student as a nested Parcelable.
 */
package com.weldarix.qianfengteacher.entity.loginmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseStudentEntry implements Parcelable {
    @SerializedName("entry")
    BaseStudent entry;

    public BaseStudent getEntry() {
        return entry;
    }

    public void setEntry(BaseStudent entry) {
        this.entry = entry;
    }

    /**
     * A null entry round-trips as null, because writeParcelable stores a null marker and
     * readParcelable returns null for it.
     */
    protected BaseStudentEntry(Parcel in) {
        entry = in.readParcelable(BaseStudent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entry, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseStudentEntry> CREATOR = new Creator<BaseStudentEntry>() {
        @Override
        public BaseStudentEntry createFromParcel(Parcel in) {
            return new BaseStudentEntry(in);
        }

        @Override
        public BaseStudentEntry[] newArray(int size) {
            return new BaseStudentEntry[size];
        }
    };
}
