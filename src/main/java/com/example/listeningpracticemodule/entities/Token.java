/*
 * Describes one token of a learning item, with its text, native text, two pronunciation strings, a
 * difficulty level and tags, filled by Gson and parceled as an element of
 * ScenarioLessonLearningItem's typed token list. The difficulty getter changes stored state, so
 * the value written to a parcel depends on whether it was read first.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Token implements Parcelable {

    @SerializedName("text")
    private String Text;
    /**
     * Gson reads this from the key nativetext, all in lower case, unlike the nativeText key used
     * in ScenarioLessonLearningItem.
     */
    @SerializedName("nativetext")
    private String NativeText;
    @SerializedName("ipa")
    private String IPA;
    /**
     * A primitive int, so a missing difficultyLevel key leaves 0.
     */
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
        // 当难度等级DifficultyLevel<=0，就显示为1，基础难度。
        if (DifficultyLevel <= 0){
            DifficultyLevel = 1;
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
        // Writes the raw field, so a 0 not yet read through getDifficultyLevel is parceled as 0;
        // on the receiving side the getter still turns it into 1.
        dest.writeInt(this.DifficultyLevel);
        dest.writeString(this.IPA1);
        dest.writeStringList(this.Tags);
    }

    public Token() {
    }

    /**
     * Reads in writeToParcel's order; ScenarioLessonLearningItem rebuilds its token list by
     * calling this through CREATOR.
     */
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
