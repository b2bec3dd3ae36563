/*
 * Holds version information that Gson reads from the version_code, version_str and update_time
 * keys and that can be parceled. The Parcel constructor reads an int and two strings in exactly
 * the order writeToParcel writes them, so the two methods have to change together.
 */
package com.weldarix.qianfengapp.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateEntity implements Parcelable {

    /**
     * {  获取到的Json数据
     * "version_code": 2,
     * "version_str": "2.0",
     * "update_time": "20191109"
     * }
     */

    @SerializedName("version_code")
    int version_code;
    /**
     * These strings may be null when their keys are missing, and Parcel writeString and readString
     * carry null through unchanged.
     */
    @SerializedName("version_str")
    String version_str;
    @SerializedName("update_time")
    String update_time;

    @Override
    public String toString() {
        return "UpdateEntity{" +
                "version_code=" + version_code +
                ", version_str='" + version_str + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_str() {
        return version_str;
    }

    public void setVersion_str(String version_str) {
        this.version_str = version_str;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * This protected constructor is the only one declared, so code outside the package and its
     * subclasses can't call new UpdateEntity; the CREATOR uses it to rebuild instances.
     */
    protected UpdateEntity(Parcel in) {
        version_code = in.readInt();
        version_str = in.readString();
        update_time = in.readString();
    }

    public static final Creator<UpdateEntity> CREATOR = new Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel in) {
            return new UpdateEntity(in);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version_code);
        dest.writeString(version_str);
        dest.writeString(update_time);
    }

}
