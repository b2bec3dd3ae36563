/*
 * Holds the response listing a teacher's classes. Gson maps the JSON "data" object onto a
 * TeacherClassEntries, alongside whatever fields BaseResult carries. When parcelled, the base
 * fields go first and the nested entries after, so writeToParcel and the Parcel constructor must
 * keep that order.
 */
package com.weldarix.qianfengteacher.entity.teacherwelcome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

/**
 * 老师用户管理班级数据实体类
 */
public class TeacherClassData extends BaseResult {

    public TeacherClassEntries getData() {
        return data;
    }

    public void setData(TeacherClassEntries data) {
        this.data = data;
    }

    @SerializedName("data")
    TeacherClassEntries data;

    @Override
    public String toString() {
        return "TeacherClassData{" +
                "data=" + data +
                '}';
    }

    /**
     * Rebuilds the object from a parcel in write order. The class loader lets Android resolve the
     * nested Parcelable class recorded by writeParcelable, and a data value that was null when
     * written comes back as null.
     */
    protected TeacherClassData(Parcel in) {
        super(in);
        data = in.readParcelable(TeacherClassEntries.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeacherClassData> CREATOR = new Creator<TeacherClassData>() {
        @Override
        public TeacherClassData createFromParcel(Parcel in) {
            return new TeacherClassData(in);
        }

        @Override
        public TeacherClassData[] newArray(int size) {
            return new TeacherClassData[size];
        }
    };
}
