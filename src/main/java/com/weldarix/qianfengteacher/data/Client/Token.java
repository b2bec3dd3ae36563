/*
 * Describes one word: its text, its native text, two IPA strings, a difficulty level and a list of
 * tags, each mapped by Gson from the key on its field. The difficulty getter replaces any value of
 * zero or below with 1 and stores that back into the field. Parcelling copies the raw field, so
 * this default is applied only when the getter is called. The Parcel constructor reads the six
 * fields in the same order that writeToParcel writes them.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Token implements Parcelable {
    /**
     * 单词文本
     */
    @SerializedName("text")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    /**
     * nativetext
     */
    @SerializedName("nativetext")
    private String NativeText;

    public String getNativeText() {
        return NativeText;
    }

    public void setNativeText(String nativeText) {
        this.NativeText = nativeText;
    }

    /**
     * ipa
     */
    @SerializedName("ipa")
    private String IPA;

    public String getIPA() {
        return IPA;
    }

    public void setIPA(String ipa) {
        this.IPA = ipa;
    }

    /**
     * 难度系数，默认为1
     */
    @SerializedName("difficultyLevel")
    private int DifficultyLevel;

    /**
     * The getter rewrites the field lazily. A missing "difficultyLevel" leaves 0, so the first
     * call stores and returns 1. A value of -3 also becomes 1, while 4 is returned unchanged.
     */
    public int getDifficultyLevel() {
        if (DifficultyLevel <= 0) {
            DifficultyLevel = 1;
        }
        return DifficultyLevel;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        DifficultyLevel = difficultyLevel;
    }

    /**
     * ipa1
     */
    @SerializedName("ipa1")
    private String IPA1;

    public String getIPA1() {
        return IPA1;
    }

    public void setIPA1(String ipa1) {
        IPA1 = ipa1;
    }

    /**
     * 单词标签
     */
    @SerializedName("tags")
    private List<String> Tags;

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.IPA);
        // This writes the field directly, not through the getter. An unread 0 therefore travels as
        // 0 and becomes 1 only when the receiver calls getDifficultyLevel.
        dest.writeInt(this.DifficultyLevel);
        dest.writeString(this.IPA1);
        dest.writeStringList(this.Tags);
    }

    public Token() {
    }

    protected Token(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.IPA = in.readString();
        this.DifficultyLevel = in.readInt();
        this.IPA1 = in.readString();
        // createStringArrayList returns null for a list that was written as null. Unlike the
        // readList calls that fill a fresh list, this lets a null Tags list survive the round
        // trip.
        this.Tags = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel source) {
            return new Token(source);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
