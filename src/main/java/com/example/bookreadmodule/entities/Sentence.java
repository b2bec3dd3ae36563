/*
 * Holds one sentence as returned in a reply: its text, native-language text, highlight text,
 * tokens, IPA, language, word count, accent, audio type, name, audio, character and image URLs,
 * raw bytes and audio duration. It extends ResultContract, so each instance also carries the
 * reply's error code and message. Gson fills the fields from the JSON keys in @SerializedName.
 * writeToParcel writes the parent part first and then each field in a fixed order, the Parcel
 * constructor reads them back in exactly that order, and CREATOR builds instances from a parcel.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class Sentence extends ResultContract {
    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;
    @SerializedName("hilitText")
    private String HighlightText;
    @SerializedName("tokenList")
    private List<String> TokenList;
    @SerializedName("ipa")
    private String IPA;
    @SerializedName("lang")
    private String Language;
    @SerializedName("wordCount")
    private Integer WordCount;
    @SerializedName("accent")
    private String Accent;
    @SerializedName("type")
    private String AudioMimeType;
    @SerializedName("name")
    private String Name;
    @SerializedName("audioUrl")
    private String AudioUrl;
    @SerializedName("chaUrl")
    private String CharacterUrl;
    @SerializedName("imageUrl")
    private String ImageUrl;
    @SerializedName("")
    private Byte[] Data;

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

    public String getHighlightText() {
        return HighlightText;
    }

    public void setHighlightText(String highlightText) {
        HighlightText = highlightText;
    }

    public List<String> getTokenList() {
        return TokenList;
    }

    public void setTokenList(List<String> tokenList) {
        TokenList = tokenList;
    }

    public String getIPA() {
        return IPA;
    }

    public void setIPA(String ipa) {
        IPA = ipa;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public Integer getWordCount() {
        return WordCount;
    }

    public void setWordCount(Integer wordCount) {
        WordCount = wordCount;
    }

    public String getAccent() {
        return Accent;
    }

    public void setAccent(String accent) {
        Accent = accent;
    }

    public String getAudioMimeType() {
        return AudioMimeType;
    }

    public void setAudioMimeType(String audioMimeType) {
        AudioMimeType = audioMimeType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    public String getCharacterUrl() {
        return CharacterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        CharacterUrl = characterUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public Byte[] getData() {
        return Data;
    }

    public void setData(Byte[] data) {
        Data = data;
    }

    /**
     * Declared after the other accessors but parceled last, after Data; any new field must be
     * added at the same position in both writeToParcel and the Parcel constructor.
     */
    @SerializedName("audioDuration")
    private String audioDuration;

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public Sentence() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the error code and message first; super(in) in the Parcel constructor consumes
        // them before the Sentence fields are read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.HighlightText);
        // writeStringList and createStringArrayList form a pair, and a null list written here is
        // read back as null.
        dest.writeStringList(this.TokenList);
        dest.writeString(this.IPA);
        dest.writeString(this.Language);
        // WordCount is an Integer, so writeValue is used to keep null distinct from 0.
        dest.writeValue(this.WordCount);
        dest.writeString(this.Accent);
        dest.writeString(this.AudioMimeType);
        dest.writeString(this.Name);
        dest.writeString(this.AudioUrl);
        dest.writeString(this.CharacterUrl);
        dest.writeString(this.ImageUrl);
        // writeArray writes each Byte through writeValue, so both a null array and null elements
        // survive the round trip.
        dest.writeArray(this.Data);
        dest.writeString(this.audioDuration);
    }

    protected Sentence(Parcel in) {
        super(in);
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.HighlightText = in.readString();
        this.TokenList = in.createStringArrayList();
        this.IPA = in.readString();
        this.Language = in.readString();
        this.WordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Accent = in.readString();
        this.AudioMimeType = in.readString();
        this.Name = in.readString();
        this.AudioUrl = in.readString();
        this.CharacterUrl = in.readString();
        this.ImageUrl = in.readString();
        // readArray yields an Object[], so copy it into a Byte[]
        Object[] data = in.readArray(Byte[].class.getClassLoader());
        // Arrays.copyOf with Byte[].class builds a new array of the right runtime type, where a
        // plain cast of the Object[] would throw ClassCastException; a null array stays null.
        this.Data = data == null ? null : Arrays.copyOf(data, data.length, Byte[].class);
        this.audioDuration = in.readString();
    }

    /**
     * A CREATOR of its own, hiding the parent's, so a Sentence written with writeParcelable is
     * rebuilt as a Sentence and not as a ResultContract.
     */
    public static final Creator<Sentence> CREATOR = new Creator<Sentence>() {
        @Override
        public Sentence createFromParcel(Parcel source) {
            return new Sentence(source);
        }

        @Override
        public Sentence[] newArray(int size) {
            return new Sentence[size];
        }
    };
}
