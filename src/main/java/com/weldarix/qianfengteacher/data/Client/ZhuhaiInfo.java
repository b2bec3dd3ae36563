/*
 * Holds a user's profile details, such as name, age, school, contact fields, area, avatar and
 * counters, under the JSON names given by the annotations. The same fields also travel through a
 * Parcel, where the constructor reads them in exactly the order writeToParcel writes them. Most
 * fields are strings; the avatar is a boxed Byte array and the audition count a nullable Integer,
 * so each needs its own Parcel handling.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ZhuhaiInfo implements Parcelable {

    @SerializedName("nativeName")
    private String NativeName;

    @SerializedName("age")
    private String Age;

    @SerializedName("schoolGrade")
    private String SchoolGrade;

    @SerializedName("schoolName")
    private String SchoolName;

    @SerializedName("mentor")
    private String Mentor;

    @SerializedName("phoneNumber")
    private String PhoneNumber;

    @SerializedName("qq")
    private String QQ;

    @SerializedName("area")
    private String Area;

    @SerializedName("index")
    private String Index;

    /**
     * A boxed Byte[], not the primitive byte[], so the factory's Base64 adapter registered for
     * byte[] does not apply to it.
     */
    @SerializedName("avatar")
    private Byte[] Avatar;

    @SerializedName("avatarUrl")
    private String AvatarUrl;

    /**
     * Boxed so that a missing count can stay null rather than becoming 0.
     */
    @SerializedName("auditionSum")
    private Integer AuditionSum;

    @SerializedName("day21Info")
    private String Day21Info;

    public String getNativeName() {
        return NativeName;
    }

    public void setNativeName(String nativeName) {
        NativeName = nativeName;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getSchoolGrade() {
        return SchoolGrade;
    }

    public void setSchoolGrade(String schoolGrade) {
        SchoolGrade = schoolGrade;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getMentor() {
        return Mentor;
    }

    public void setMentor(String mentor) {
        Mentor = mentor;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public Byte[] getAvatar() {
        return Avatar;
    }

    public void setAvatar(Byte[] avatar) {
        Avatar = avatar;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public Integer getAuditionSum() {
        return AuditionSum;
    }

    public void setAuditionSum(Integer auditionSum) {
        AuditionSum = auditionSum;
    }

    public String getDay21Info() {
        return Day21Info;
    }

    public void setDay21Info(String day21Info) {
        Day21Info = day21Info;
    }

    public ZhuhaiInfo(){}

    /**
     * Each read must match the order of writeToParcel; a change on one side alone misaligns every
     * field after it.
     */
    protected ZhuhaiInfo(Parcel in) {
        NativeName = in.readString();
        Age = in.readString();
        SchoolGrade = in.readString();
        SchoolName = in.readString();
        Mentor = in.readString();
        PhoneNumber = in.readString();
        QQ = in.readString();
        Area = in.readString();
        Index = in.readString();
        // readArray always yields an Object[], so copy it into a Byte[]
        Object[] avatarValues = in.readArray(Byte[].class.getClassLoader());
        // A null array written by writeArray reads back as null and stays null; otherwise the
        // elements are copied into a new Byte[], and Arrays.copyOf throws ArrayStoreException if
        // any element is not a Byte.
        Avatar = avatarValues == null ? null : Arrays.copyOf(avatarValues, avatarValues.length, Byte[].class);
        AvatarUrl = in.readString();
        // readValue pairs with writeValue, so a null AuditionSum comes back as null.
        AuditionSum = (Integer) in.readValue(Integer.class.getClassLoader());
        Day21Info = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NativeName);
        dest.writeString(Age);
        dest.writeString(SchoolGrade);
        dest.writeString(SchoolName);
        dest.writeString(Mentor);
        dest.writeString(PhoneNumber);
        dest.writeString(QQ);
        dest.writeString(Area);
        dest.writeString(Index);
        // writeArray writes the length and then each element through writeValue; a null array is
        // recorded as length -1, which readArray turns back into null.
        dest.writeArray(Avatar);
        dest.writeString(AvatarUrl);
        dest.writeValue(AuditionSum);
        dest.writeString(Day21Info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZhuhaiInfo> CREATOR = new Creator<ZhuhaiInfo>() {
        @Override
        public ZhuhaiInfo createFromParcel(Parcel in) {
            return new ZhuhaiInfo(in);
        }

        @Override
        public ZhuhaiInfo[] newArray(int size) {
            return new ZhuhaiInfo[size];
        }
    };
}
