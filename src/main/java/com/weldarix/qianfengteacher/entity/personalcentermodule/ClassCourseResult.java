package com.weldarix.qianfengteacher.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The course (book) of a class: its id, names and cover image. ClassChooseBookInfo is the same
 * record as the class list gives it, CourseResultEntry as the student's class gives it.
 */
public class ClassCourseResult implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("nativename")
    private String nativename;

    @SerializedName("avatar")
    private String avatar;

    protected ClassCourseResult(Parcel in) {
        id = in.readString();
        name = in.readString();
        nativename = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nativename);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassCourseResult> CREATOR = new Creator<ClassCourseResult>() {
        @Override
        public ClassCourseResult createFromParcel(Parcel in) {
            return new ClassCourseResult(in);
        }

        @Override
        public ClassCourseResult[] newArray(int size) {
            return new ClassCourseResult[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNativename() {
        return nativename;
    }

    public String getAvatar() {
        return avatar;
    }
}
