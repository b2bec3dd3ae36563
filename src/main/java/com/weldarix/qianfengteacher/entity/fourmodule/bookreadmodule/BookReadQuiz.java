/*
 * Holds one quiz item as Gson fills it from JSON: four text forms of the item, a string token
 * list, pronunciation, language and accent strings, a word count, type and name strings, three URL
 * strings and an audio duration. The Parcel constructor and writeToParcel carry fifteen values as
 * one flat sequence of strings, one string list and one int, in the same order both ways. The quiz
 * holds no nested Parcelable, so rebuilding it needs no CREATOR lookups of its own.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookReadQuiz implements Parcelable {

    @SerializedName("text")
    String text;
    @SerializedName("displaytext")
    String displaytext;
    @SerializedName("nativeText")
    String nativeText;
    @SerializedName("hilitText")
    String hilitText;
    /**
     * A JSON array of strings. It is parcelled with writeStringList, so it comes back as an
     * ArrayList of String, or null if it was null when written.
     */
    @SerializedName("tokenList")
    List<String> tokenList;
    @SerializedName("ipa")
    String ipa;
    /**
     * Declared as Object, so Gson decodes each element generically: a JSON object becomes a map, a
     * number becomes a Double, and text becomes a String.
     */
    @SerializedName("tokens")
    List<Object> tokens;
    @SerializedName("tags")
    List<Object> tags;
    @SerializedName("lang")
    String lang;
    /**
     * An int that stays 0 when the key is missing from the JSON.
     */
    @SerializedName("wordCount")
    int wordCount;
    @SerializedName("accent")
    String accent;
    /**
     * A String here, unlike the int type in BookReadQuizEntry and BookReadLesson. Gson's String
     * adapter also accepts a JSON number and keeps its literal text, so 2 becomes "2".
     */
    @SerializedName("type")
    String type;
    @SerializedName("name")
    String name;
    @SerializedName("audioUrl")
    String audioUrl;
    @SerializedName("imageUrl")
    String imageUrl;
    @SerializedName("chaUrl")
    String chaUrl;
    /**
     * Kept as text, so callers needing a number must parse it. A JSON number such as 3.5 is stored
     * as "3.5".
     */
    @SerializedName("audioDuration")
    String audioDuration;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDisplaytext() {
        return displaytext;
    }

    public void setDisplaytext(String displaytext) {
        this.displaytext = displaytext;
    }

    public String getNativeText() {
        return nativeText;
    }

    public void setNativeText(String nativeText) {
        this.nativeText = nativeText;
    }

    public String getHilitText() {
        return hilitText;
    }

    public void setHilitText(String hilitText) {
        this.hilitText = hilitText;
    }

    public List<String> getTokenList() {
        return tokenList;
    }

    public void setTokenList(List<String> tokenList) {
        this.tokenList = tokenList;
    }

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    public List<Object> getTokens() {
        return tokens;
    }

    public void setTokens(List<Object> tokens) {
        this.tokens = tokens;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getAccent() {
        return accent;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getChaUrl() {
        return chaUrl;
    }

    public void setChaUrl(String chaUrl) {
        this.chaUrl = chaUrl;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    @Override
    public String toString() {
        return "BookReadQuiz{" +
                "text='" + text + '\'' +
                ", displaytext='" + displaytext + '\'' +
                ", nativeText='" + nativeText + '\'' +
                ", hilitText='" + hilitText + '\'' +
                ", tokenList=" + tokenList +
                ", ipa='" + ipa + '\'' +
                ", tokens=" + tokens +
                ", tags=" + tags +
                ", lang='" + lang + '\'' +
                ", wordCount=" + wordCount +
                ", accent='" + accent + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", chaUrl='" + chaUrl + '\'' +
                ", audioDuration='" + audioDuration + '\'' +
                '}';
    }

    /**
     * The fifteen reads mirror writeToParcel one for one: four strings, the token list, ipa and
     * lang, the int wordCount, then seven strings from accent to audioDuration. Reading wordCount
     * one step early or late would shift every string after it.
     */
    protected BookReadQuiz(Parcel in) {
        this.text = in.readString();
        this.displaytext = in.readString();
        this.nativeText = in.readString();
        this.hilitText = in.readString();
        // Returns null when writeStringList was given null, because the -1 length marker is read
        // back as no list.
        this.tokenList = in.createStringArrayList();
        this.ipa = in.readString();
        this.lang = in.readString();
        this.wordCount = in.readInt();
        this.accent = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.audioUrl = in.readString();
        this.imageUrl = in.readString();
        this.chaUrl = in.readString();
        this.audioDuration = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records null as a marker that readString turns back into null, so absent
        // JSON fields survive the round trip as null rather than as empty strings.
        dest.writeString(this.text);
        dest.writeString(this.displaytext);
        dest.writeString(this.nativeText);
        dest.writeString(this.hilitText);
        dest.writeStringList(this.tokenList);
        dest.writeString(this.ipa);
        dest.writeString(this.lang);
        dest.writeInt(this.wordCount);
        dest.writeString(this.accent);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.audioUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.chaUrl);
        dest.writeString(this.audioDuration);
    }

    /**
     * readParcelable in BookReadQuizEntry finds this field by reflection using the class name
     * stored in the parcel.
     */
    public static final Creator<BookReadQuiz> CREATOR = new Creator<BookReadQuiz>() {
        @Override
        public BookReadQuiz createFromParcel(Parcel source) {
            return new BookReadQuiz(source);
        }

        @Override
        public BookReadQuiz[] newArray(int size) {
            return new BookReadQuiz[size];
        }
    };
}
