/*
 * Top level of the teacher profile response. BaseResult supplies the shared result fields, and the
 * JSON "data" object becomes a TeacherInfoEntity, which in turn wraps the TeacherEntry. Parcelling
 * writes the base fields first and then the nested entity, and the constructor reads them back in
 * that order.
 */
package com.weldarix.qianfengteacher.entity.teacherwelcome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

/**
 * 老师用户信息数据实体类,第一层
 */
public class TeacherInfoData extends BaseResult {
    @Override
    public String toString() {
        return "TeacherInfoData{" +
                "entity=" + entity +
                '}';
    }

    public TeacherInfoEntity getEntity() {
        return entity;
    }

    public void setEntity(TeacherInfoEntity entity) {
        this.entity = entity;
    }

    /**
     * Named entity in Java but bound to the JSON key "data", so renaming the field does not affect
     * parsing.
     */
    @SerializedName("data")
    TeacherInfoEntity entity;

    protected TeacherInfoData(Parcel in) {
        super(in);
        entity = in.readParcelable(TeacherInfoEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.entity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeacherInfoData> CREATOR = new Creator<TeacherInfoData>() {
        @Override
        public TeacherInfoData createFromParcel(Parcel in) {
            return new TeacherInfoData(in);
        }

        @Override
        public TeacherInfoData[] newArray(int size) {
            return new TeacherInfoData[size];
        }
    };
}
