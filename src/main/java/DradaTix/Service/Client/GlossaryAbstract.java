/*
 * Describes a glossary record: an id, a name, a language, a list of tag strings and a word count,
 * filled by Gson from the keys "id", "name", "lang", "tags" and "count". Unlike the result
 * classes, it implements Parcelable directly, so no base-class fields come before its own in the
 * Parcel. writeToParcel and the protected constructor that CREATOR calls must still keep the same
 * field order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlossaryAbstract implements Parcelable {

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    @SerializedName("id")
    private String Id;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    @SerializedName("name")
    private String Name;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String value) {
        this.Language = value;
    }

    @SerializedName("lang")
    private String Language;

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> value) {
        this.Tags = value;
    }

    @SerializedName("tags")
    private List<String> Tags;

    public Integer getWordCount() {
        return WordCount;
    }

    public void setWordCount(Integer value) {
        this.WordCount = value;
    }

    /**
     * Filled from the JSON key "count", not from a key named after the field.
     */
    @SerializedName("count")
    private Integer WordCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Language);
        // writeStringList pairs with createStringArrayList in the constructor; the two must stay
        // matched because they share one length-prefixed layout.
        dest.writeStringList(this.Tags);
        // writeValue keeps a type tag, so a null WordCount reads back as null rather than as a
        // number.
        dest.writeValue(this.WordCount);
    }

    public GlossaryAbstract() {
    }

    protected GlossaryAbstract(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.Language = in.readString();
        this.Tags = in.createStringArrayList();
        this.WordCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<GlossaryAbstract> CREATOR = new Parcelable.Creator<GlossaryAbstract>() {
        @Override
        public GlossaryAbstract createFromParcel(Parcel source) {
            return new GlossaryAbstract(source);
        }

        @Override
        public GlossaryAbstract[] newArray(int size) {
            return new GlossaryAbstract[size];
        }
    };
}
