/*
 * Describes an illustrated text item parsed by Gson: figure URL and source, text, display text,
 * IPA, audio text and URL, and tokens. It also holds two client-side values, an order number and
 * an ordering verdict. Both kinds of field go through the Parcel, so an item's position and
 * verdict survive being passed to another component.
 */
package com.example.situationaldialoguemodule.entities;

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

    private int order;
    /**
     * Holds INIT_ORDER (-1), CORRECT_ORDER (0) or INCORRECT_ORDER (1), and the initializer starts
     * it at INIT_ORDER. setCorrectOrder stores any int it is given, not just these three.
     */
    private int isCorrectOrder = -1;
    /**
     * Gson does not serialize static constants and they are not parceled; they only label the
     * states kept in isCorrectOrder.
     */
    public static final int INIT_ORDER = -1;
    public static final int CORRECT_ORDER = 0;
    public static final int INCORRECT_ORDER = 1;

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
     * Tokens has no setter, so it is filled only by Gson from "tokens" or by the Parcel
     * constructor.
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

    /**
     * Puts the verdict back to INIT_ORDER, the same value the field starts with.
     */
    public void initCorrectOrder() {
        this.isCorrectOrder = INIT_ORDER;
    }

    /**
     * Despite the boolean-style name, this returns the int state, which is -1, 0 or 1 when it is
     * set through the constants.
     */
    public int isCorrectOrder() {
        return isCorrectOrder;
    }

    public void setCorrectOrder(int correctOrder) {
        isCorrectOrder = correctOrder;
    }

    public IllustrationText() {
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
        // order and isCorrectOrder are written after the JSON-backed fields and read back last in
        // the same order; swapping them on one side would exchange the two values.
        dest.writeInt(this.order);
        dest.writeInt(this.isCorrectOrder);
    }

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
