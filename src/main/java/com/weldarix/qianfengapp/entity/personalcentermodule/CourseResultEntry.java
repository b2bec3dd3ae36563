package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course of the student's class: id, names and avatar; parcelled inside CourseResult.
 */
public class CourseResultEntry implements Parcelable {
    private String id;
    private String name;
    private String nativename;
    private String avatar;

    public CourseResultEntry() {
    }

    protected CourseResultEntry(Parcel in) {
        id = in.readString();
        name = in.readString();
        nativename = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nativename);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseResultEntry> CREATOR = new Creator<CourseResultEntry>() {
        @Override
        public CourseResultEntry createFromParcel(Parcel in) {
            return new CourseResultEntry(in);
        }

        @Override
        public CourseResultEntry[] newArray(int size) {
            return new CourseResultEntry[size];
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
