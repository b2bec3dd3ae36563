/*
 * Describes one student: Gson maps the keys "sid", "avatar", "name" and "t", and those four
 * strings are carried through Parcel in a fixed order. unitScore is held only in memory.
 */
package com.weldarix.qianfengteacher.entity.personalcentermodule;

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

    @Override
    public String toString() {
        // Java string concatenation turns null into the text "null", so a null sid prints as
        // sid='null', the same as the literal string "null".
        return "StudentDTO{" +
                "sid='" + sid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", t='" + t + '\'' +
                '}';
    }

    protected StudentDTO(Parcel in) {
        // The four reads follow the write order sid, avatar, name, t. Because all four are
        // strings, a mismatched order would not throw; it would swap the values without any error.
        this.sid = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.t = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sid);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.t);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StudentDTO> CREATOR = new Creator<StudentDTO>() {
        @Override
        public StudentDTO createFromParcel(Parcel source) {
            return new StudentDTO(source);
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
     * Neither writeToParcel nor the parcel constructor handles this field, so after a parcel round
     * trip it is 0 until setUnitScore is called.
     */
    private int unitScore;

    public int getUnitScore() {
        return unitScore;
    }

    public void setUnitScore(int unitScore) {
        this.unitScore = unitScore;
    }
}
