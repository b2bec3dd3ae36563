/*
 * Carries one sample video's title, URL, source URI, script and script source URI. Gson fills
 * these from JSON keys, and the class passes them between Android components as a Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoSample implements Parcelable {
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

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

    public String getScript() {
        return Script;
    }

    public void setScript(String script) {
        Script = script;
    }

    public String getScriptSourceUri() {
        return ScriptSourceUri;
    }

    public void setScriptSourceUri(String scriptSourceUri) {
        ScriptSourceUri = scriptSourceUri;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five fields are strings, written in the order Title, Url, SourceUri, Script,
        // ScriptSourceUri. A null string is written as null and read back as null. The Parcel
        // constructor must read them in this same order, or values land in the wrong fields.
        dest.writeString(this.Title);
        dest.writeString(this.Url);
        dest.writeString(this.SourceUri);
        dest.writeString(this.Script);
        dest.writeString(this.ScriptSourceUri);
    }

    public VideoSample() {
    }

    /**
     * Rebuilds the fields one readString at a time, mirroring writeToParcel; a new field must be
     * added at the same position in both methods.
     */
    protected VideoSample(Parcel in) {
        this.Title = in.readString();
        this.Url = in.readString();
        this.SourceUri = in.readString();
        this.Script = in.readString();
        this.ScriptSourceUri = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when it unparcels a VideoSample, for example from
     * an Intent extra or a typed list.
     */
    public static final Creator<VideoSample> CREATOR = new Creator<VideoSample>() {
        @Override
        public VideoSample createFromParcel(Parcel source) {
            return new VideoSample(source);
        }

        @Override
        public VideoSample[] newArray(int size) {
            return new VideoSample[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
