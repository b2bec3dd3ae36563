/*
 * Carries a class's id and name as a Parcelable, so it can be written to a Parcel and rebuilt
 * through CREATOR.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class a student is in; parcelled inside ClassResultEntry.
 */
public class ClassDto implements Parcelable {
    private String cid;
    private String name;

    public ClassDto() {
    }

    /**
     * Reads cid, then name, in the exact order writeToParcel writes them; changing the order on
     * one side alone would put the id into name.
     */
    protected ClassDto(Parcel in) {
        cid = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ClassDto> CREATOR = new Creator<ClassDto>() {
        @Override
        public ClassDto createFromParcel(Parcel in) {
            return new ClassDto(in);
        }

        @Override
        public ClassDto[] newArray(int size) {
            return new ClassDto[size];
        }
    };

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
