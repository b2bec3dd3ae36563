/*
 * Holds an illustration's url and sourceUri, which Gson fills from those JSON keys, and passes
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the two strings in the same order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WordIllustration implements Parcelable {
    @SerializedName("url")
    private String Url;
    @SerializedName("sourceUri")
    private String SourceUri;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String sourceUri) {
        SourceUri = sourceUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Url is written first and SourceUri second. Swapping these lines without also swapping
        // the constructor's reads would exchange the two values on read.
        dest.writeString(Url);
        dest.writeString(SourceUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WordIllustration() { }

    protected WordIllustration(Parcel in) {
        Url = in.readString();
        SourceUri = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<WordIllustration> CREATOR = new Creator<WordIllustration>() {
        @Override
        public WordIllustration createFromParcel(Parcel in) {
            return new WordIllustration(in);
        }

        @Override
        public WordIllustration[] newArray(int size) {
            return new WordIllustration[size];
        }
    };
}
