/*
 * Holds one hint, with text and native text, image and audio links, an importance value and an ipa
 * string, filled by Gson from the keys in its annotations and passed between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order, since a Parcel is read back by position.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HintDetail implements Parcelable {
    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;
    @SerializedName("imageUrl")
    private String ImageURL;
    @SerializedName("audioUrl")
    private String AudioURL;
    /**
     * Integer rather than int, so a hint without importance keeps null instead of 0.
     */
    @SerializedName("importance")
    private Integer Importance;
    @SerializedName("ipa")
    private String ipa;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getNativeText() {
        return NativeText;
    }

    public void setNativeText(String nativeText) {
        NativeText = nativeText;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getAudioURL() {
        return AudioURL;
    }

    public void setAudioURL(String audioURL) {
        AudioURL = audioURL;
    }

    public Integer getImportance() {
        return Importance;
    }

    public void setImportance(Integer importance) {
        Importance = importance;
    }

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    public HintDetail(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Text);
        dest.writeString(NativeText);
        dest.writeString(ImageURL);
        dest.writeString(AudioURL);
        // writeValue is used because Importance may be null, which writeInt could not take;
        // readValue in the constructor gives the null back.
        dest.writeValue(Importance);
        dest.writeString(ipa);
    }

    /**
     * Used by CREATOR; reads fields in exactly the order writeToParcel wrote them.
     */
    protected HintDetail(Parcel in) {
        Text = in.readString();
        NativeText = in.readString();
        ImageURL = in.readString();
        AudioURL = in.readString();
        Importance = (Integer) in.readValue(Integer.class.getClassLoader());
        ipa = in.readString();
    }

    public static final Parcelable.Creator<HintDetail> CREATOR = new Parcelable.Creator<HintDetail>() {
        @Override
        public HintDetail createFromParcel(Parcel source) {
            return new HintDetail(source);
        }

        @Override
        public HintDetail[] newArray(int size) {
            return new HintDetail[size];
        }
    };
}
