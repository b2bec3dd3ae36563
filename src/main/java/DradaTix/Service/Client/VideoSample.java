/*
 * Holds a video sample's title, link, source link, script and script source link, mapped from JSON
 * under the annotated keys. It is Parcelable so it can travel in Intents or Bundles.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoSample implements Parcelable {
    @SerializedName("title")
    private String Title;
    @SerializedName("url")
    private String Url;
    @SerializedName("sourceUri")
    private String SourceUri;
    @SerializedName("script")
    private String Script;
    @SerializedName("scriptSourceUri")
    private String ScriptSourceUri;

    public VideoSample() {
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String SourceUri) {
        this.SourceUri = SourceUri;
    }

    public String getScript() {
        return Script;
    }

    public void setScript(String Script) {
        this.Script = Script;
    }

    public String getScriptSourceUri() {
        return ScriptSourceUri;
    }

    public void setScriptSourceUri(String ScriptSourceUri) {
        this.ScriptSourceUri = ScriptSourceUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written in a fixed order that the Parcel constructor reads back one
        // for one; writeString accepts null and readString returns it as null, so unset fields
        // survive.
        dest.writeString(this.Title);
        dest.writeString(this.Url);
        dest.writeString(this.SourceUri);
        dest.writeString(this.Script);
        dest.writeString(this.ScriptSourceUri);
    }

    /**
     * Must mirror writeToParcel's order: since all five values are strings, swapping two reads
     * here would silently put, for example, the link into Title.
     */
    protected VideoSample(Parcel in) {
        this.Title = in.readString();
        this.Url = in.readString();
        this.SourceUri = in.readString();
        this.Script = in.readString();
        this.ScriptSourceUri = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays; arrays from newArray start with every slot null.
     */
    public static final Parcelable.Creator<VideoSample> CREATOR = new Parcelable.Creator<VideoSample>() {
        @Override
        public VideoSample createFromParcel(Parcel source) {
            return new VideoSample(source);
        }

        @Override
        public VideoSample[] newArray(int size) {
            return new VideoSample[size];
        }
    };
}
