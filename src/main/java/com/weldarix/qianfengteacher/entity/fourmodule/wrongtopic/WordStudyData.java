/*
 * Response wrapper for the word-study summary: BaseResult carries the common result part, and the
 * data key holds one WordStudyEntries, which in turn lists per-lesson WordStudyEntry records.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

/**
 * <p>
 * 总的课文entry
 */

public class WordStudyData extends BaseResult {

    public static final Parcelable.Creator<WordStudyData> CREATOR = new Parcelable.Creator<WordStudyData>() {
        @Override
        public WordStudyData createFromParcel(Parcel in) {
            return new WordStudyData(in);
        }

        @Override
        public WordStudyData[] newArray(int size) {
            return new WordStudyData[size];
        }
    };


    @SerializedName("data")
    WordStudyEntries data;

    protected WordStudyData(Parcel in) {
        // The base fields are read first to match writeToParcel, which calls super.writeToParcel
        // before writing data; a data value written as null comes back null from readParcelable.
        super(in);
        data = in.readParcelable(WordStudyEntries.class.getClassLoader());
    }

    public WordStudyEntries getData() {
        return data;
    }

    public void setData(WordStudyEntries data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }
}
