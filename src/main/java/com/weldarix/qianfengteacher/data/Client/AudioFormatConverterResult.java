/*
 * Carries the result of an audio conversion: a MIME type, a TimeSpan duration and the converted
 * bytes. As a Parcelable it writes the ResultContract fields first, then the MIME type, then the
 * duration as a nested Parcelable, then the bytes behind a length prefix. The Parcel constructor
 * reads them back in that same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.TimeSpan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AudioFormatConverterResult extends ResultContract {

    @SerializedName("mimeType")
    private String MimeType;

    @SerializedName("duration")
    private TimeSpan Duration;

    @SerializedName("")
    private byte[] Data;

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) {
        MimeType = mimeType;
    }

    public TimeSpan getDuration() {
        return Duration;
    }

    public void setDuration(TimeSpan duration) {
        Duration = duration;
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] data) {
        Data = data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.MimeType);
        // writeParcelable records the object's class before its contents, so the reader needs
        // TimeSpan's class loader to rebuild it.
        dest.writeParcelable(this.Duration, flags);
        // The length goes first so the reader can allocate an array of exactly that size.
        // readByteArray requires the target length to match what writeByteArray wrote.
        // A null Data is written as length -1 with no array following.
        dest.writeInt(this.Data == null ? -1 : this.Data.length);
        if (this.Data != null) {
            dest.writeByteArray(this.Data);
        }
    }

    /**
     * The empty constructor leaves every field null.
     */
    public AudioFormatConverterResult() {
    }

    protected AudioFormatConverterResult(Parcel in) {
        super(in);
        this.MimeType = in.readString();
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        // A negative length means no array follows, so Data stays null. For a 3-byte array, the
        // length 3 arrives first, a 3-slot array is allocated, and readByteArray fills it.
        int dataLength = in.readInt();
        if (dataLength >= 0) {
            this.Data = new byte[dataLength];
            in.readByteArray(this.Data);
        }
    }

    public static final Parcelable.Creator<AudioFormatConverterResult> CREATOR = new Parcelable.Creator<AudioFormatConverterResult>() {
        @Override
        public AudioFormatConverterResult createFromParcel(Parcel source) {
            return new AudioFormatConverterResult(source);
        }

        @Override
        public AudioFormatConverterResult[] newArray(int size) {
            return new AudioFormatConverterResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
