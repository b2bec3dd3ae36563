/*
 * Holds one student's row state for the homework detail list: the homework id, the student's data,
 * whether the score details are expanded, and the homework's due state. The class is Parcelable,
 * so the Parcel constructor must read the fields in exactly the order writeToParcel writes them:
 * id, student, the expansion byte, then the due-state int.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldarix.qianfengteacher.data.Client.HomeworkStudentInfoData;

public class HomeworkStudentDetailBean implements Parcelable {
    // 来自父activity
    private String homeworkId;
    private HomeworkStudentInfoData student;

    // 是否展开
    private boolean isChecked;
    // 判断是否到期
    private InnerHomeworkDurationType timeEnd;

    public static final Creator<HomeworkStudentDetailBean> CREATOR = new Creator<HomeworkStudentDetailBean>() {
        @Override
        public HomeworkStudentDetailBean createFromParcel(Parcel in) {
            return new HomeworkStudentDetailBean(in);
        }

        @Override
        public HomeworkStudentDetailBean[] newArray(int size) {
            return new HomeworkStudentDetailBean[size];
        }
    };

    protected HomeworkStudentDetailBean(Parcel in) {
        homeworkId = in.readString();
        student = in.readParcelable(HomeworkStudentInfoData.class.getClassLoader());
        isChecked = in.readByte() != 0;
        int tmpTimeEnd = in.readInt();
        // timeEnd travels as its enum ordinal, with -1 for null, so reordering the
        // InnerHomeworkDurationType constants changes what a stored value maps back to.
        timeEnd = tmpTimeEnd == -1 ? null : InnerHomeworkDurationType.values()[tmpTimeEnd];
    }

    public HomeworkStudentDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeworkId);
        dest.writeParcelable(student, flags);
        // The boolean is written as one byte, and it is read back as true for any non-zero value.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(timeEnd == null ? -1 : timeEnd.ordinal());
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public HomeworkStudentInfoData getStudent() {
        return student;
    }

    public void setStudent(HomeworkStudentInfoData student) {
        this.student = student;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public InnerHomeworkDurationType getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(InnerHomeworkDurationType timeEnd) {
        this.timeEnd = timeEnd;
    }
}
