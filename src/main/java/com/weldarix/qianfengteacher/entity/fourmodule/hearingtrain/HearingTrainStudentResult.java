/*
 * Links one BookReadStudent to that student's HearingTrainLessonResult, both mapped from the JSON
 * keys in the annotations. HearingTrainEntry keeps a list of these and parcels it with
 * writeTypedList, which calls writeToParcel here. That method writes the student and then the
 * lesson result, and the protected constructor reads them back in the same order.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule.BookReadStudent;

public class HearingTrainStudentResult implements Parcelable {

    @SerializedName("student")
    BookReadStudent student;

    @SerializedName("lessonResult")
    HearingTrainLessonResult lessonResult;

    @Override
    public String toString() {
        return "HearingTrainStudentResult{" +
                "student=" + student +
                ", lessonResult=" + lessonResult +
                '}';
    }

    protected HearingTrainStudentResult(Parcel in) {
        // BookReadStudent is read with its own class loader so readParcelable can find its
        // CREATOR. The order has to stay student first, then lesson result.
        student = in.readParcelable(BookReadStudent.class.getClassLoader());
        lessonResult = in.readParcelable(HearingTrainLessonResult.class.getClassLoader());
    }

    public BookReadStudent getStudent() {
        return student;
    }

    public void setStudent(BookReadStudent student) {
        this.student = student;
    }

    public HearingTrainLessonResult getLessonResult() {
        return lessonResult;
    }

    public void setLessonResult(HearingTrainLessonResult lessonResult) {
        this.lessonResult = lessonResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(student, flags);
        dest.writeParcelable(lessonResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createTypedArrayList in HearingTrainEntry calls this CREATOR for each element of the student
     * list.
     */
    public static final Creator<HearingTrainStudentResult> CREATOR = new Creator<HearingTrainStudentResult>() {
        @Override
        public HearingTrainStudentResult createFromParcel(Parcel in) {
            return new HearingTrainStudentResult(in);
        }

        @Override
        public HearingTrainStudentResult[] newArray(int size) {
            return new HearingTrainStudentResult[size];
        }
    };

}
