/*
 * Wraps a speech-scoring reply, adding an id and the nested result on top of whatever BaseResult
 * carries, for both Gson parsing and Parcel transfer. BaseResult's part of the parcel comes first.
 * The constructor therefore calls super(in) before reading id and result, mirroring writeToParcel,
 * which calls super.writeToParcel before writing them.
 */
package com.weldarix.qianfengapp.entity.bookread;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengapp.entity.base.BaseResult;

public class BookReadUserSpeechResultData extends BaseResult implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("result")
    private BookReadUserSpeechResult result;

    @Override
    public String toString() {
        return "BookReadUserSpeechResultData{" +
                "id='" + id + '\'' +
                ", result=" + result +
                '}';
    }

    protected BookReadUserSpeechResultData(Parcel in) {
        // Must run first: the parcel holds the base class's fields ahead of this class's, and
        // reading id before them would misalign every later read.
        super(in);
        id = in.readString();
        result = in.readParcelable(BookReadUserSpeechResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeParcelable(result, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookReadUserSpeechResultData> CREATOR = new Creator<BookReadUserSpeechResultData>() {
        @Override
        public BookReadUserSpeechResultData createFromParcel(Parcel in) {
            return new BookReadUserSpeechResultData(in);
        }

        @Override
        public BookReadUserSpeechResultData[] newArray(int size) {
            return new BookReadUserSpeechResultData[size];
        }
    };

    public BookReadUserSpeechResult getResult() {
        return result;
    }

    public void setResult(BookReadUserSpeechResult result) {
        this.result = result;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
