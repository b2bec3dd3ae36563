/*
 * Holds a user's display name, avatar, class and course as Gson-mapped fields, and carries them
 * between Android components through a Parcel. The protected constructor reads the fields in
 * exactly the order writeToParcel writes them: name, avatar, classDto, course. A change to one
 * side must be mirrored on the other, or later fields are read from the wrong bytes. CREATOR is
 * what Android calls to rebuild an instance, or an array of them, from a Parcel.
 */
package com.weldarix.qianfengteacher.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.personalcentermodule.ClassCourseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.ClassDto;

public class UserHeadImageWithClassResponse implements Parcelable {

    @SerializedName("name")
    String name;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("class")
    ClassDto classDto;
    @SerializedName("course")
    ClassCourseResult course;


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

    public ClassCourseResult getCourse() {
        return course;
    }

    public void setCourse(ClassCourseResult course) {
        this.course = course;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    protected UserHeadImageWithClassResponse(Parcel in) {
        name = in.readString();
        avatar = in.readString();
        // readParcelable needs ClassDto's class loader to resolve the stored type; a null written
        // by writeToParcel comes back as null here.
        classDto = (ClassDto)in.readParcelable(ClassDto.class.getClassLoader());
        // The cast is needed because this readParcelable overload returns a generic Parcelable
        // result.
        course = (ClassCourseResult)in.readParcelable(ClassCourseResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeParcelable(classDto, flags);
        dest.writeParcelable(course, flags);
    }

    public static final Parcelable.Creator<UserHeadImageWithClassResponse> CREATOR = new Parcelable.Creator<UserHeadImageWithClassResponse>() {
        @Override
        public UserHeadImageWithClassResponse createFromParcel(Parcel in) {
            return new UserHeadImageWithClassResponse(in);
        }

        @Override
        public UserHeadImageWithClassResponse[] newArray(int size) {
            return new UserHeadImageWithClassResponse[size];
        }
    };

}
