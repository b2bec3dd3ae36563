/*
 * Holds a profile record and passes it between Android components as a Parcelable. The record
 * covers native name, age, school grade and name, mentor, phone and QQ numbers, area, index,
 * avatar, avatar URL, audition count and a day21Info text, and Gson fills it from the JSON keys
 * named on each field. writeToParcel writes the thirteen fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Any field that is added, removed or moved must
 * change both together, or every later value is misread. Apart from the avatar and the audition
 * count, every field is a plain String with no checks.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ZhuhaiInfo implements Parcelable {
    @SerializedName("nativeName")
    private String NativeName;
    /**
     * Age is a String, so Gson takes it as text and nothing checks its range.
     */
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
     * This is a boxed Byte[] rather than a byte[], so it is written and read element by element as
     * Parcel values. getAvatar returns this same array.
     */
    @SerializedName("avatar")
    private Byte[] Avatar;
    @SerializedName("avatarUrl")
    private String AvatarUrl;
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

    public void setQQ(String qq) {
        QQ = qq;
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
        // writeArray writes the length, or -1 for a null array, and then each element via
        // writeValue. For {1, 2} that is 2 followed by two Byte values.
        dest.writeArray(Avatar);
        dest.writeString(AvatarUrl);
        // writeValue and the matching readValue keep a null AuditionSum as null instead of turning
        // it into 0.
        dest.writeValue(AuditionSum);
        dest.writeString(Day21Info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ZhuhaiInfo() { }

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
        // readArray yields an Object[], so copy it into a Byte[]
        Object[] avatarItems = in.readArray(Byte[].class.getClassLoader());
        // A null array, written as -1, comes back null from readArray and stays null here.
        // Otherwise each element must be a Byte, or the copy throws ArrayStoreException.
        Avatar = avatarItems == null ? null : Arrays.copyOf(avatarItems, avatarItems.length, Byte[].class);
        AvatarUrl = in.readString();
        AuditionSum = (Integer) in.readValue(Integer.class.getClassLoader());
        Day21Info = in.readString();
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
