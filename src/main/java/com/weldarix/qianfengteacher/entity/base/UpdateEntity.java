/*
 * Holds app-update details read by Gson from JSON: an integer version code, plus a version string
 * and an update time that are both kept as text. It parcels the three fields as one int followed
 * by two strings, and the Parcel constructor reads them back in that order. A null string survives
 * the round trip as null.
 */
package com.weldarix.qianfengteacher.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateEntity implements Parcelable {

    @SerializedName("version_code")
    int version_code;
    @SerializedName("version_str")
    String version_str;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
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
     * Must follow writeToParcel's order: the int, then the two strings. Swapping the two string
     * reads would silently swap their values, because both are plain strings.
     */
    protected UpdateEntity(Parcel in) {
        version_code = in.readInt();
        version_str = in.readString();
        update_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version_code);
        dest.writeString(version_str);
        dest.writeString(update_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an UpdateEntity and newArray to make typed arrays
     * of them.
     */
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
}
