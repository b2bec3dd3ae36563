/*
 * Describes one student in a class listing with the fields sid, name, unionid, changeNameCount, t,
 * avatar, createdTime, endDate, vipDays, isNewUser and vipType mapped from JSON keys, and carries
 * them through a Parcel. These eleven fields are written and read in one fixed order that differs
 * from declaration order. isHasClassBookVip and superVipDays are left out of the Parcel and of
 * toString, so after a Parcel round trip they hold false and "0". The vipDays and superVipDays
 * getters turn a null or empty value into "0" and store it.
 */
package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TeacherClassStudentEntry implements Parcelable {

    @SerializedName("sid")
    String sid;
    @SerializedName("name")
    String name;
    @SerializedName("unionid")
    String unionid;
    @SerializedName("changeNameCount")
    int changeNameCount;
    @SerializedName("t")
    String t;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("createdTime")
    String createdTime;
    @SerializedName("endDate")
    String endDate;
    @SerializedName("vipDays")
    String vipDays;
    @SerializedName("isNewUser")
    String isNewUser;
    @SerializedName("vipType")
    String vipType;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
    /**
     * Not written to or read from the Parcel, so it is false on any instance built by the Parcel
     * constructor.
     */
    boolean isHasClassBookVip;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Starts as "0"; like isHasClassBookVip it is not parceled, so Parcel-built instances keep
     * this initial value.
     */
    String superVipDays = "0";
    /**
     * Returns vipDays with null or "" replaced by "0", and writes that "0" back into the field, so
     * a later toString or writeToParcel shows "0" instead of the original empty value; for example
     * a null vipDays reads as "0" from then on.
     */
    public String getVipDays() {
        if (TextUtils.isEmpty(vipDays)){
            vipDays = "0";
        }
        return vipDays;
    }

    public void setVipDays(String vipDays) {
        this.vipDays = vipDays;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }

    /**
     * Static accessor for the same CREATOR instance declared below.
     */
    public static Creator<TeacherClassStudentEntry> getCREATOR() {
        return CREATOR;
    }

    protected TeacherClassStudentEntry(Parcel in) {
        // Read order must match writeToParcel exactly: avatar comes third here and in the writer,
        // not in its declared position, and the one int, changeNameCount, sits fifth.
        sid = in.readString();
        name = in.readString();
        avatar = in.readString();
        unionid = in.readString();
        changeNameCount = in.readInt();
        t = in.readString();
        createdTime = in.readString();
        endDate = in.readString();
        vipDays = in.readString();
        isNewUser = in.readString();
        vipType = in.readString();

    }

    public static final Creator<TeacherClassStudentEntry> CREATOR = new Creator<TeacherClassStudentEntry>() {
        @Override
        public TeacherClassStudentEntry createFromParcel(Parcel in) {
            return new TeacherClassStudentEntry(in);
        }

        @Override
        public TeacherClassStudentEntry[] newArray(int size) {
            return new TeacherClassStudentEntry[size];
        }
    };

    public boolean isHasClassBookVip() {
        return isHasClassBookVip;
    }

    public void setHasClassBookVip(boolean hasClassBookVip) {
        isHasClassBookVip = hasClassBookVip;
    }

    /**
     * Same null-or-empty to "0" rule as getVipDays, also storing the replacement in the field.
     */
    public String getSuperVipDays() {
        if (TextUtils.isEmpty(superVipDays)){
            superVipDays = "0";
        }
        return superVipDays;
    }

    public void setSuperVipDays(String superVipDays) {
        this.superVipDays = superVipDays;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    @Override
    public String toString() {
        return "TeacherClassStudentEntry{" +
                "sid='" + sid + '\'' +
                ", name='" + name + '\'' +
                ", unionid='" + unionid + '\'' +
                ", changeNameCount=" + changeNameCount +
                ", t='" + t + '\'' +
                ", avatar='" + avatar + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", endDate='" + endDate + '\'' +
                ", vipDays='" + vipDays + '\'' +
                ", isNewUser='" + isNewUser + '\'' +
                ", vipType='" + vipType + '\'' +
                '}';
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getChangeNameCount() {
        return changeNameCount;
    }

    public void setChangeNameCount(int changeNameCount) {
        this.changeNameCount = changeNameCount;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string may be null; writeString records that and readString returns null for it, so
        // null fields survive the round trip.
        dest.writeString(sid);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(unionid);
        dest.writeInt(changeNameCount);
        dest.writeString(t);
        dest.writeString(createdTime);
        dest.writeString(endDate);
        dest.writeString(vipDays);
        dest.writeString(isNewUser);
        dest.writeString(vipType);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
