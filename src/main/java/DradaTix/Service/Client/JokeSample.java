/*
 * Holds a text sample and the URI of its source, which Gson fills from the "text" and "sourceUri"
 * JSON keys, and lets Android components pass it around as a Parcelable. writeToParcel and the
 * Parcel constructor form a matched pair, and CREATOR calls that constructor when the platform
 * rebuilds an instance.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JokeSample implements Parcelable
{
    /// <summary>
    ///Gets or sets the sentence text.
    /// </summary>
    /// <value>
    /// The sentence text(source/destination).
    /// </value>
    @SerializedName("text")
    private String Text;

    /// <summary>
    ///Gets or sets uri of source
    /// </summary>
    @SerializedName("sourceUri")
    private String SourceUri;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String sourceUri) {
        SourceUri = sourceUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Text before SourceUri, and the Parcel constructor reads them back in that same order,
     * so adding a field means changing both ends in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.SourceUri);
    }

    public JokeSample() {
    }

    protected JokeSample(Parcel in) {
        this.Text = in.readString();
        this.SourceUri = in.readString();
    }

    public static final Parcelable.Creator<JokeSample> CREATOR = new Parcelable.Creator<JokeSample>() {
        @Override
        public JokeSample createFromParcel(Parcel source) {
            return new JokeSample(source);
        }

        @Override
        public JokeSample[] newArray(int size) {
            return new JokeSample[size];
        }
    };
}
