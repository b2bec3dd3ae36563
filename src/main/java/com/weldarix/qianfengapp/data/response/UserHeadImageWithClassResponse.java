/*
 * Holds a user's profile summary as Gson maps it from JSON keys (name, avatar, teacher, class, two
 * course entries with their default flags and a student count) and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in lockstep.
 * CREATOR calls that constructor, which reads the fields back in the exact order they were
 * written, so a new field has to be added at the same position in both or every later field is
 * read from the wrong bytes.
 */
package com.weldarix.qianfengapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengapp.entity.personalcentermodule.ClassDto;
import com.weldarix.qianfengapp.entity.personalcentermodule.CourseResultEntry;

public class UserHeadImageWithClassResponse implements Parcelable{
    @SerializedName("name")
    String name;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("teacherName")
    String teacherName;
    /**
     * The JSON key is "class", a Java keyword, so the field has another name and SerializedName
     * maps it.
     */
    @SerializedName("class")
    ClassDto classDto;
    @SerializedName("course")
    CourseResultEntry course;
    /**
     * Second course entry of the same type as course, with its own default flag below; its
     * accessors keep the lowercase h as gethCourse and sethCourse.
     */
    @SerializedName("hCourse")
    CourseResultEntry hCourse;
    /**
     * When a key is missing from the JSON, these keep the primitive defaults, false and 0.
     */
    @SerializedName("isDefaultCourse")
    boolean isDefaultCourse;
    @SerializedName("isDefaultHCourse")
    boolean isDefaultHCourse;
    @SerializedName("studentNum")
    int studentNum;

    public boolean isDefaultCourse() {
        return isDefaultCourse;
    }

    public void setDefaultCourse(boolean defaultCourse) {
        isDefaultCourse = defaultCourse;
    }

    public boolean isDefaultHCourse() {
        return isDefaultHCourse;
    }

    public void setDefaultHCourse(boolean defaultHCourse) {
        isDefaultHCourse = defaultHCourse;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public ClassDto getClassDto() {
        return classDto;
    }

    public void setClassDto(ClassDto classDto) {
        this.classDto = classDto;
    }

    public CourseResultEntry getCourse() {
        return course;
    }

    public void setCourse(CourseResultEntry course) {
        this.course = course;
    }

    public CourseResultEntry gethCourse() {
        return hCourse;
    }

    public void sethCourse(CourseResultEntry hCourse) {
        this.hCourse = hCourse;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    /**
     * Reads must follow writeToParcel exactly: two strings, an int, three parcelables, then a
     * string and two booleans written as bytes. Each nested read passes its own type's class
     * loader so its CREATOR can be found.
     */
    protected UserHeadImageWithClassResponse(Parcel in) {
        name = in.readString();
        avatar = in.readString();
        studentNum = in.readInt();
        // readParcelable gives back null where null was written, so classDto and both course
        // entries may be null after unparceling.
        classDto = in.readParcelable(ClassDto.class.getClassLoader());
        course = in.readParcelable(CourseResultEntry.class.getClassLoader());
        hCourse = in.readParcelable(CourseResultEntry.class.getClassLoader());
        teacherName = in.readString();
        // Any nonzero byte reads as true, which pairs with the 1 or 0 written in writeToParcel.
        isDefaultCourse = in.readByte() != 0;
        isDefaultHCourse = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray lets typed arrays
     * of this class be unparceled.
     */
    public static final Creator<UserHeadImageWithClassResponse> CREATOR = new Creator<UserHeadImageWithClassResponse>() {
        @Override
        public UserHeadImageWithClassResponse createFromParcel(Parcel in) {
            return new UserHeadImageWithClassResponse(in);
        }

        @Override
        public UserHeadImageWithClassResponse[] newArray(int size) {
            return new UserHeadImageWithClassResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors in what writeToParcel writes.
        return 0;
    }

    /**
     * This write order defines the layout the Parcel constructor reads; flags are passed on
     * unchanged to the three nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(studentNum);
        dest.writeParcelable(classDto, flags);
        dest.writeParcelable(course, flags);
        dest.writeParcelable(hCourse, flags);
        dest.writeString(teacherName);
        dest.writeByte((byte) (isDefaultCourse ? 1 : 0));
        dest.writeByte((byte) (isDefaultHCourse ? 1 : 0));
    }

    @Override
    public String toString() {
        // Prints name, avatar, class, both courses and the student count; teacherName and the two
        // default flags are not included.
        return "UserHeadImageWithClassResponse{" +
                "name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", classDto=" + classDto +
                ", course=" + course +
                ", hCourse=" + hCourse +
                ", studentNum=" + studentNum +
                '}';
    }
}
