/*
 * The list that BookReadData carries under "data": per-student entries plus one lesson result kept
 * beside them, both mapped from JSON. The parcel puts the lesson result before the student list,
 * which is the reverse of the order the fields are declared, and the constructor reads them in
 * that same written order.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookReadStudentResultList implements Parcelable {

    @SerializedName("studentResult")
    List<BookReadStudentResultEntry> studentResult;
    @SerializedName("lessonResult")
    BookReadLessonResult lessonResult;

    public List<BookReadStudentResultEntry> getStudentResult() {
        return studentResult;
    }

    public void setStudentResult(List<BookReadStudentResultEntry> studentResult) {
        this.studentResult = studentResult;
    }

    public BookReadLessonResult getLessonResult() {
        return lessonResult;
    }

    public void setLessonResult(BookReadLessonResult lessonResult) {
        this.lessonResult = lessonResult;
    }

    @Override
    public String toString() {
        return "BookReadStudentResultList{" +
                "studentResult=" + studentResult +
                ", lessonResult=" + lessonResult +
                '}';
    }

    /**
     * The lesson result comes first because writeToParcel puts it first, and reading the list
     * first would misread both. createTypedArrayList rebuilds each entry through
     * BookReadStudentResultEntry.CREATOR. For example, two entries arrive as the size 2 followed
     * by two lesson-result and student pairs, and a null list comes back null.
     */
    protected BookReadStudentResultList(Parcel in) {
        this.lessonResult = in.readParcelable(BookReadLessonResult.class.getClassLoader());
        this.studentResult = in.createTypedArrayList(BookReadStudentResultEntry.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.lessonResult, flags);
        // Writes the size and then each entry's own fields with no class names, which is why the
        // constructor must name the entry type's CREATOR explicitly.
        dest.writeTypedList(this.studentResult);
    }

    public static final Creator<BookReadStudentResultList> CREATOR = new Creator<BookReadStudentResultList>() {
        @Override
        public BookReadStudentResultList createFromParcel(Parcel source) {
            return new BookReadStudentResultList(source);
        }

        @Override
        public BookReadStudentResultList[] newArray(int size) {
            return new BookReadStudentResultList[size];
        }
    };
}
