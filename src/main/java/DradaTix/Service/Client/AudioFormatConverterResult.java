/*
 * Carries the outcome of an audio conversion (the MIME type, a TimeSpan duration and the converted
 * bytes) on top of ResultContract's own fields. writeToParcel sends the superclass data first,
 * then the string, the Parcelable duration, a length int and the byte array, and the Parcel
 * constructor reads them back in that order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AudioFormatConverterResult extends ResultContract {
    // 数据的编码类型
    @SerializedName("mimeType")
    private String MimeType;

    @SerializedName("duration")
    private TimeSpan Duration;

    // 音频数据
    @SerializedName("")
    private byte[] Data;

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) { MimeType = mimeType; }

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

    public static final Parcelable.Creator<AudioFormatConverterResult> CREATOR = new Parcelable.Creator<AudioFormatConverterResult>() {
        @Override
        public AudioFormatConverterResult createFromParcel(Parcel source) {return new AudioFormatConverterResult(source);}

        @Override
        public AudioFormatConverterResult[] newArray(int size) { return new AudioFormatConverterResult[size]; }
    };

    /**
     * Data's length is written first so the reader can size the array before readByteArray; -1
     * marks a null Data.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(MimeType);
        // writeParcelable records the class name, so readParcelable needs a class loader that can
        // find TimeSpan.
        dest.writeParcelable(Duration, flags);
        dest.writeInt(Data == null ? -1 : Data.length);
        dest.writeByteArray(Data);
    }

    public AudioFormatConverterResult() {}

    protected AudioFormatConverterResult(Parcel in) {
        super(in);
        this.MimeType = in.readString();
        this.Duration = in.readParcelable(TimeSpan.class.getClassLoader());
        int dataLength = in.readInt();
        // A negative length means Data was null; writeByteArray(null) also wrote -1, which
        // createByteArray consumes and turns back into null.
        if (dataLength < 0) {
            Data = in.createByteArray();
        } else {
            // readByteArray needs an array whose size matches the stored length; for example, 4
            // bytes written need new byte[4].
            Data = new byte[dataLength];
            in.readByteArray(Data);
        }
    }

    public int describeContents() {
        return 0;
    }
}
