/*
 * Gson model of one token of text: its text, a native-language text, two phonetic strings, a
 * difficulty level and string tags. The difficulty getter clamps the stored level to at least 1
 * and keeps that value. writeToParcel writes the field as stored, so what gets parcelled depends
 * on whether the getter ran first.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Token implements Parcelable {
    @SerializedName("text")
    private String Text;
    @SerializedName("nativetext")
    private String NativeText;

    @SerializedName("ipa")
    private String IPA;
    @SerializedName("difficultyLevel")
    private int DifficultyLevel;

    @SerializedName("ipa1")
    private String IPA1;

    @SerializedName("tags")
    private List<String> Tags;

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

    public String getIPA() {
        return IPA;
    }

    public void setIPA(String IPA) {
        this.IPA = IPA;
    }

    public int getDifficultyLevel() {
        // Any level of zero or below, including the 0 left when the JSON omits "difficultyLevel",
        // is replaced by 1 and written back to the field. For example, 0 and -3 both yield 1,
        // while 2 stays 2.
        if (this.DifficultyLevel <= 0) {
            this.DifficultyLevel = 1;
        }
        return DifficultyLevel;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        DifficultyLevel = difficultyLevel;
    }

    public String getIPA1() {
        return IPA1;
    }

    public void setIPA1(String IPA1) {
        this.IPA1 = IPA1;
    }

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
        // The raw field is written, so a level never read through the getter travels unclamped,
        // and the clamp then applies on the receiving side.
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
