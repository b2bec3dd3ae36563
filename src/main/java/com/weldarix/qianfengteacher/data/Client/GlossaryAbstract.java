/*
 * Summarizes a glossary as Gson maps it from JSON: its id, name, language, tags and word count.
 * The object is parcelled field by field. It has no superclass state, so writeToParcel and the
 * Parcel constructor handle just these five values, in the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlossaryAbstract implements Parcelable {
    public static final Creator<GlossaryAbstract> CREATOR = new Creator<GlossaryAbstract>() {
        @Override
        public GlossaryAbstract createFromParcel(Parcel in) {
            return new GlossaryAbstract(in);
        }

        @Override
        public GlossaryAbstract[] newArray(int size) {
            return new GlossaryAbstract[size];
        }
    };
    @SerializedName("id")
    private String Id;
    @SerializedName("name")
    private String Name;
    @SerializedName("lang")
    private String Language;
    @SerializedName("tags")
    private List<String> Tags;
    /**
     * Boxed so that a missing "count" in the JSON stays null instead of becoming 0.
     */
    @SerializedName("count")
    private Integer WordCount;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public Integer getWordCount() {
        return WordCount;
    }

    public void setWordCount(Integer wordCount) {
        WordCount = wordCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Language);
        // writeStringList pairs with createStringArrayList in the Parcel constructor, which
        // rebuilds the tags as an ArrayList.
        dest.writeStringList(this.Tags);
        // writeValue keeps a null word count as null after the round trip, which a plain writeInt
        // could not do.
        dest.writeValue(this.WordCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GlossaryAbstract() {
    }

    /**
     * Each read must match the write order above; a swap would put, for example, the name into Id.
     */
    protected GlossaryAbstract(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.Language = in.readString();
        this.Tags = in.createStringArrayList();
        this.WordCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
