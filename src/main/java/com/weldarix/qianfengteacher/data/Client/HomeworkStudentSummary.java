/*
 * Holds a count and a list of per-student homework records. Gson fills them from the keys "count"
 * and "student", and the object travels between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must keep the same order: the count first, then the typed list.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkStudentSummary implements Parcelable
{
    /**
     * This constructor is reached only through CREATOR. It reads exactly what writeToParcel wrote.
     * The list items are rebuilt by HomeworkStudentInfoData.CREATOR, so that type's parcel format
     * must stay in step with its own writer.
     */
    protected HomeworkStudentSummary(Parcel in)
    {
        count = in.readInt();
        students = in.createTypedArrayList(HomeworkStudentInfoData.CREATOR);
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

    public static final Creator<HomeworkStudentSummary> CREATOR = new Creator<HomeworkStudentSummary>()
    {
        @Override
        public HomeworkStudentSummary createFromParcel(Parcel in)
        {
            return new HomeworkStudentSummary(in);
        }

        @Override
        public HomeworkStudentSummary[] newArray(int size)
        {
            return new HomeworkStudentSummary[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public List<HomeworkStudentInfoData> getStudents() {
        return students;
    }

    public void setStudents(List<HomeworkStudentInfoData> value) {
        this.students = value;
    }

    /**
     * The count is stored apart from students, and nothing here keeps it equal to the list size.
     */
    @SerializedName("count")
private int count;

    @SerializedName("student")
    private List<HomeworkStudentInfoData> students;
}
