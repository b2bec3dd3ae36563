/*
 * An illustration with its text, display text, IPA, audio text, URLs and tokens, filled by Gson
 * from SerializedName keys, plus two int fields with no JSON key of their own, order and
 * isCorrectOrder, that callers set. isCorrectOrder takes one of three constants, INIT_ORDER (-1),
 * CORRECT_ORDER (0) or INCORRECT_ORDER (1), and initCorrectOrder resets it to -1. All ten values,
 * both int fields included, cross a Parcel, so a rebuilt object keeps them.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IllustrationText implements Parcelable {

    @SerializedName("figureUrl")
    private String Url;

    @SerializedName("figureSourceUri")
    private String SourceUri;

    @SerializedName("text")
    private String Text;

    @SerializedName("displaytext")
    private String DisplayText;

    @SerializedName("ipa")
    private String IPA;

    @SerializedName("audioText")
    private String AudioText;

    @SerializedName("audioUrl")
    private String AudioUrl;

    @SerializedName("tokens")
    private List<Token> Tokens;

    /**
     * Has no SerializedName key; a freshly built object holds 0 here until setOrder, and the
     * Parcel carries the value across.
     */
    private int order;

    /**
     * Starts at INIT_ORDER when built by the no-argument constructor; the Parcel constructor
     * replaces it with the written value.
     */
    private int isCorrectOrder = INIT_ORDER;

    public static final int CORRECT_ORDER = 0;

    public static final int INCORRECT_ORDER = 1;

    public static final int INIT_ORDER = -1;

    public IllustrationText() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; Tokens comes back null if a null list was
     * written.
     */
    protected IllustrationText(Parcel in) {
        this.Url = in.readString();
        this.SourceUri = in.readString();
        this.Text = in.readString();
        this.DisplayText = in.readString();
        this.IPA = in.readString();
        this.AudioText = in.readString();
        this.AudioUrl = in.readString();
        this.Tokens = in.createTypedArrayList(Token.CREATOR);
        this.order = in.readInt();
        this.isCorrectOrder = in.readInt();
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

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public void setDisplayText(String displayText) {
        DisplayText = displayText;
    }

    public String getIPA() {
        return IPA;
    }

    public void setIPA(String IPA) {
        this.IPA = IPA;
    }

    public String getAudioText() {
        return AudioText;
    }

    public void setAudioText(String audioText) {
        AudioText = audioText;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    /**
     * Tokens has no setter; it is filled only by Gson or by the Parcel constructor.
     */
    public List<Token> getTokens() {
        return Tokens;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void initCorrectOrder() {
        this.isCorrectOrder = INIT_ORDER;
    }

    /**
     * Returns the int state, not a boolean; compare it with the three constants.
     */
    public int isCorrectOrder() {
        return isCorrectOrder;
    }

    public void setCorrectOrder(int correctOrder) {
        isCorrectOrder = correctOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Url);
        dest.writeString(this.SourceUri);
        dest.writeString(this.Text);
        dest.writeString(this.DisplayText);
        dest.writeString(this.IPA);
        dest.writeString(this.AudioText);
        dest.writeString(this.AudioUrl);
        dest.writeTypedList(this.Tokens);
        dest.writeInt(this.order);
        dest.writeInt(this.isCorrectOrder);
    }

    public static final Creator<IllustrationText> CREATOR = new Creator<IllustrationText>() {
        @Override
        public IllustrationText createFromParcel(Parcel source) {
            return new IllustrationText(source);
        }

        @Override
        public IllustrationText[] newArray(int size) {
            return new IllustrationText[size];
        }
    };
}
