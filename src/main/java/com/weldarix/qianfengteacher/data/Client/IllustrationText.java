/*
 * Describes one illustrated text item: a figure URL and source, the text with its display form,
 * IPA and audio, and a token list, all mapped from JSON keys. It also keeps two local ints, order
 * and isCorrectOrder, which carry no @SerializedName. The item travels as a Parcelable whose
 * writeToParcel and parcel constructor must list the ten fields in the same order, and subclasses
 * append their own fields after these. isCorrectOrder takes the constants CORRECT_ORDER,
 * INCORRECT_ORDER and INIT_ORDER.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IllustrationText implements Parcelable {

    public String getUrl() {
        return Url;
    }

    public void setUrl(String value) {
        this.Url = value;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String value) {
        this.SourceUri = value;
    }

    /**
     * The text
     */
    public String getText() {
        return Text;
    }

    public void setText(String value) {
        this.Text = value;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public void setDisplayText(String value) {
        this.DisplayText = value;
    }

    /**
     * IPA
     */
    public String getIPA() {
        return IPA;
    }

    public void setIPA(String value) {
        this.IPA = value;
    }

    /**
     * Audio Text
     */
    public String getAudioText() {
        return AudioText;
    }

    public void setAudioText(String value) {
        this.AudioText = value;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String value) {
        this.AudioUrl = value;
    }

    /**
     * Text tokens
     */
    public List<Token> getTokens() {
        // The list is returned as is, so a caller that changes it changes this item's tokens. No
        // setter exists; the list is filled from JSON or a parcel.
        return Tokens;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int value) {
        order = value;
    }

    public void initCorrectOrder() {
        // Puts the state back to INIT_ORDER (-1), the same value the public constructor sets.
        isCorrectOrder = INIT_ORDER;
    }

    /**
     * Returns an int rather than a boolean: 0 for CORRECT_ORDER, 1 for INCORRECT_ORDER, -1 for
     * INIT_ORDER. setCorrectOrder accepts any int without checking it.
     */
    public int isCorrectOrder() {
        return isCorrectOrder;
    }

    public void setCorrectOrder(int value) {
        isCorrectOrder = value;
    }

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

    private int isCorrectOrder;

    public static final int CORRECT_ORDER = 0;
    public static final int INCORRECT_ORDER = 1;
    public static final int INIT_ORDER = -1;


    /**
     * Without this line the field would default to 0, which reads as CORRECT_ORDER. Starting at -1
     * keeps a new item apart from both judged states.
     */
    public IllustrationText() {
        isCorrectOrder = INIT_ORDER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(Url);
        dest.writeString(SourceUri);
        dest.writeString(Text);
        dest.writeString(DisplayText);
        dest.writeString(IPA);
        dest.writeString(AudioText);
        dest.writeString(AudioUrl);
        // Tokens go out as a typed list and come back through Token.CREATOR. A null list is
        // written as a marker and read back as null.
        dest.writeTypedList(Tokens);
        dest.writeInt(order);
        dest.writeInt(isCorrectOrder);

    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, swapping the Text and
     * DisplayText reads in only this method would silently exchange the two values.
     */
    protected IllustrationText(Parcel in) {

        Url = in.readString();
        SourceUri = in.readString();
        Text = in.readString();
        DisplayText = in.readString();
        IPA = in.readString();
        AudioText = in.readString();
        AudioUrl = in.readString();
        Tokens = in.createTypedArrayList(Token.CREATOR);
        order = in.readInt();
        isCorrectOrder = in.readInt();
    }

    public static final Creator<IllustrationText> CREATOR = new Creator<IllustrationText>() {
        @Override
        public IllustrationText createFromParcel(Parcel in) {
            return new IllustrationText(in);
        }

        @Override
        public IllustrationText[] newArray(int size) {
            return new IllustrationText[size];
        }
    };
}
