/*
 * A student's identity fields, four Strings matched to the JSON keys sid, avatar, name and t, with
 * getters, setters and Parcelable support. The Parcel constructor reads the strings in the order
 * writeToParcel writes them. Because all four are Strings, swapping two in either method still
 * compiles but quietly moves values between fields.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentDTO implements Parcelable {
    @SerializedName("sid")
    String sid;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("name")
    String name;
    @SerializedName("t")
    String t;

    protected StudentDTO(Parcel in) {
        // The order sid, avatar, name, t must equal the write order; a null string passes through
        // the Parcel and is read back as null.
        sid = in.readString();
        avatar = in.readString();
        name = in.readString();
        t = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(t);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StudentDTO> CREATOR = new Creator<StudentDTO>() {
        @Override
        public StudentDTO createFromParcel(Parcel in) {
            return new StudentDTO(in);
        }

        @Override
        public StudentDTO[] newArray(int size) {
            return new StudentDTO[size];
        }
    };

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    /**
     * Each value is wrapped in quotes, so a null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "StudentDTO{" +
                "sid='" + sid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", t='" + t + '\'' +
                '}';
    }

}
