/*
 * Gson model of one sentence, built on ResultContract. It carries text, native text, highlighted
 * text, tokens, IPA, language, word count, accent, an audio type, a name, audio, character and
 * image links, boxed bytes and an audio duration string. As a Parcelable it writes the superclass
 * state first and then its own fields in a fixed order. The Parcel constructor calls super(in)
 * first and reads the same fields in the same order, so any field added, removed or moved must
 * change both methods together, or every later read shifts.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class Sentence extends ResultContract {

    protected Sentence(Parcel in){
        // The superclass must consume its own part of the parcel before any field here is read;
        // this matches the super.writeToParcel call that opens writeToParcel.
        super(in);
        this.Text=in.readString();
        this.NativeText=in.readString();
        this.HighlightText=in.readString();
        // createStringArrayList returns null when writeStringList was given null, so TokenList
        // keeps its null state.
        this.TokenList=in.createStringArrayList();
        this.IPA=in.readString();
        this.Language=in.readString();
        // readValue keeps a null word count null instead of turning it into 0.
        this.WordCount=(Integer)in.readValue(Integer.class.getClassLoader());
        this.Accent=in.readString();
        this.AudioMimeType=in.readString();
        this.Name=in.readString();
        this.AudioUrl=in.readString();
        this.CharacterUrl=in.readString();
        this.ImageUrl=in.readString();
        // readArray gives back an Object[] of boxed bytes, or null when null was written, so its
        // result cannot be assigned to Byte[] directly.
        Object[] data=in.readArray(Byte[].class.getClassLoader());
        // Arrays.copyOf with Byte[].class copies the elements into a new array of the right
        // runtime type. For example, a written {1, 2} comes back as a Byte[] of length 2.
        this.Data=data==null?null:Arrays.copyOf(data,data.length,Byte[].class);
        this.audioDuration = in.readString();
    }

    public static final Creator<Sentence> CREATOR=new Creator<Sentence>(){
        @Override
        public Sentence createFromParcel(Parcel in) {
            return new Sentence(in);
        }

        @Override
        public Sentence[]newArray(int i){
            return new Sentence[i];
        }

    };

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
    @SerializedName("audioDuration")
    private String audioDuration;

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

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

    public void setIPA(String IPA) {
        this.IPA = IPA;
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

    public Sentence(){ };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        // Writes the superclass state first; the Parcel constructor relies on this order.
        super.writeToParcel(dest,flags);

        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.HighlightText);
        dest.writeStringList(this.TokenList);
        dest.writeString(this.IPA);
        dest.writeString(this.Language);
        dest.writeValue(this.WordCount);
        dest.writeString(this.Accent);
        dest.writeString(this.AudioMimeType);
        dest.writeString(this.Name);
        dest.writeString(this.AudioUrl);
        dest.writeString(this.CharacterUrl);
        dest.writeString(this.ImageUrl);
        // writeArray writes each Byte through writeValue, which the readArray call in the
        // constructor undoes.
        dest.writeArray(this.Data);
        // audioDuration is written last, so it must also be read last in the constructor.
        dest.writeString(this.audioDuration);
    }
}
