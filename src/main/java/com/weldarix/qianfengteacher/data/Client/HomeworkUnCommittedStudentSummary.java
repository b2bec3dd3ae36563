/*
 * Holds a count and a list of base student records. It has the same JSON keys, "count" and
 * "student", as the other summary, and the same parcel layout. Items are typed as
 * HomeworkStudentBaseData rather than the fuller per-student info.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkUnCommittedStudentSummary  implements Parcelable
{
    protected HomeworkUnCommittedStudentSummary(Parcel in)
    {
        count = in.readInt();
        // Items are rebuilt by HomeworkStudentBaseData.CREATOR. Writing and reading must both use
        // that type, or the list bytes will be misread.
        students = in.createTypedArrayList(HomeworkStudentBaseData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(count);
        dest.writeTypedList(students);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<HomeworkUnCommittedStudentSummary> CREATOR = new Creator<HomeworkUnCommittedStudentSummary>()
    {
        @Override
        public HomeworkUnCommittedStudentSummary createFromParcel(Parcel in)
        {
            return new HomeworkUnCommittedStudentSummary(in);
        }

        @Override
        public HomeworkUnCommittedStudentSummary[] newArray(int size)
        {
            return new HomeworkUnCommittedStudentSummary[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public List<HomeworkStudentBaseData> getStudents() {
        return students;
    }

    public void setStudents(List<HomeworkStudentBaseData> value) {
        this.students = value;
    }

    /**
     * Set independently of students; no code here derives it from the list length.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("student")
    private List<HomeworkStudentBaseData> students;
}
