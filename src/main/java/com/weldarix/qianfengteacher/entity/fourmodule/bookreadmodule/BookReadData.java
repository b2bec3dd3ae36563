/*
 * Maps a response whose "data" JSON key holds a BookReadStudentResultList, and adds Parcel support
 * on top of BaseResult so the whole student-results tree can be flattened and rebuilt. In both
 * directions the superclass writes or reads its share of the parcel first, and the nested list
 * follows.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class BookReadData extends BaseResult {

    @SerializedName("data")
    BookReadStudentResultList data;

    public BookReadStudentResultList getData() {
        return data;
    }

    public void setData(BookReadStudentResultList data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BookReadData{" +
                "data=" + data +
                '}';
    }

    /**
     * BaseResult reads its part before the nested list is read, matching writeToParcel. Swapping
     * the two calls would make each read consume the other's bytes. A null data field was written
     * as a null entry and comes back null.
     */
    protected BookReadData(Parcel in){
        super(in);
        this.data=in.readParcelable(BookReadStudentResultList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BookReadData> CREATOR = new Parcelable.Creator<BookReadData>() {
        @Override
        public BookReadData createFromParcel(Parcel source) {
            return new BookReadData(source);
        }

        @Override
        public BookReadData[] newArray(int size) {
            return new BookReadData[size];
        }
    };
}
