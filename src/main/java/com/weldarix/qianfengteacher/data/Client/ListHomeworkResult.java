/*
 * Wraps a list of HomeworkBrief entries read from the entries JSON key and makes it Parcelable on
 * top of ResultContract. writeToParcel writes the ResultContract part and then the typed list. The
 * Parcel constructor reads them back in that order through HomeworkBrief.CREATOR.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListHomeworkResult extends ResultContract implements Parcelable {

    // 列表出来的实体
    @SerializedName("entries")
    private List<HomeworkBrief> entries;

    public List<HomeworkBrief> getEntries() {
        return entries;
    }

    public void setEntries(List<HomeworkBrief> entries) {
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes no class names, so reading needs HomeworkBrief.CREATOR; a null
        // list is written as -1 and read back as null.
        dest.writeTypedList(entries);
    }

    public static final Creator<ListHomeworkResult> CREATOR = new Creator<ListHomeworkResult>() {
        @Override
        public ListHomeworkResult createFromParcel(Parcel in) {
            return new ListHomeworkResult(in);
        }

        @Override
        public ListHomeworkResult[] newArray(int size) {
            return new ListHomeworkResult[size];
        }
    };

    protected ListHomeworkResult(Parcel in) {
        super(in);
        entries = in.createTypedArrayList(HomeworkBrief.CREATOR);
    }
}
