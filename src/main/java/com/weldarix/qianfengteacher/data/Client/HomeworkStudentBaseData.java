/*
 * Parcelable student row of a homework summary, filled from JSON and passed in a Parcel. Only
 * committed can be changed after creation.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A student of a homework summary: id, name and whether the homework was committed (1) or not (0).
 * HomeworkStudentInfoData extends it with the results.
 */
public class HomeworkStudentBaseData implements Parcelable {

    @SerializedName("studentId")
    private String studentId;

    @SerializedName("studentName")
    private String studentName;

    /**
     * An int, not a boolean, so any number the service sends is kept as is and written to the
     * Parcel as an int.
     */
    @SerializedName("committed")
    private int committed;

    /**
     * Protected and the only constructor, so outside the package only subclasses and CREATOR can
     * create one in code.
     */
    protected HomeworkStudentBaseData(Parcel in) {
        studentId = in.readString();
        studentName = in.readString();
        committed = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(studentId);
        dest.writeString(studentName);
        dest.writeInt(committed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeworkStudentBaseData> CREATOR = new Creator<HomeworkStudentBaseData>() {
        @Override
        public HomeworkStudentBaseData createFromParcel(Parcel in) {
            return new HomeworkStudentBaseData(in);
        }

        @Override
        public HomeworkStudentBaseData[] newArray(int size) {
            return new HomeworkStudentBaseData[size];
        }
    };

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getCommitted() {
        return committed;
    }

    /**
     * The one setter, so the commit flag is the only field the app can change.
     */
    public void setCommitted(int committed) {
        this.committed = committed;
    }
}
