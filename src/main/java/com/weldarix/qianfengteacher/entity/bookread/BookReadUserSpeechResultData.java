/*
 * Represents the server response for a reading submission: BaseResult plus an id and a
 * BookReadUserSpeechResult, deserialized by Gson and passed as a Parcelable. The superclass writes
 * its own fields first through super.writeToParcel and reads them through super(in). This class's
 * id and result must follow in that same order on both the write and read sides.
 */
package com.weldarix.qianfengteacher.entity.bookread;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

public class BookReadUserSpeechResultData extends BaseResult implements Parcelable {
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
    @SerializedName("result")
    private BookReadUserSpeechResult result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("id")
    private String id;

    protected BookReadUserSpeechResultData(Parcel in) {
        super(in);
        id = in.readString();
        // Read after id because writeToParcel writes id first. Swapping the order on either side
        // would misalign the values read after it.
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

    public BookReadUserSpeechResult getResult() {
        return result;
    }

    public void setResult(BookReadUserSpeechResult result) {
        this.result = result;
    }
}
