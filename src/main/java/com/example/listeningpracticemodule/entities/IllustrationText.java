/*
 * Holds one illustration item with its figure links, text and display text, IPA, audio text and
 * link, and tokens. It also keeps two client-side values, a position (order) and a correctness
 * state. The three constants give that state's values: it starts at INIT_ORDER, setCorrectOrder
 * records a result, and initCorrectOrder resets it. Both client values are parcelled with the
 * rest, so the state survives moving between components.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IllustrationText implements Parcelable {

    /**
     * Values for isCorrectOrder: -1 is the starting state, 0 and 1 the correct and incorrect
     * results, which is why the state is an int rather than a boolean.
     */
    public static final int INIT_ORDER = -1;
    public static final int CORRECT_ORDER = 0;
    public static final int INCORRECT_ORDER = 1;

    public static final Parcelable.Creator<IllustrationText> CREATOR = new Parcelable.Creator<IllustrationText>() {
        @Override
        public IllustrationText createFromParcel(Parcel source) {
            return new IllustrationText(source);
        }

        @Override
        public IllustrationText[] newArray(int size) {
            return new IllustrationText[size];
        }
    };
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
    private int order;
    private int isCorrectOrder = INIT_ORDER;
    @SerializedName("tokens")
    private List<Token> Tokens;

    public IllustrationText() {
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String sourceUri) {
        this.SourceUri = sourceUri;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public void setDisplayText(String displayText) {
        this.DisplayText = displayText;
    }

    public String getIPA() {
        return IPA;
    }

    public void setIPA(String ipa) {
        this.IPA = ipa;
    }

    public String getAudioText() {
        return AudioText;
    }

    public void setAudioText(String audioText) {
        this.AudioText = audioText;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.AudioUrl = audioUrl;
    }

    /**
     * Only a getter: Tokens is filled by Gson or the Parcel constructor, never by a setter.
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
     * Puts the state back to -1, the value a new object starts with.
     */
    public void initCorrectOrder() {
        this.isCorrectOrder = INIT_ORDER;
    }

    /**
     * Returns the int state, not a boolean: compare it with CORRECT_ORDER (0) or INCORRECT_ORDER
     * (1); -1 means no result yet.
     */
    public int isCorrectOrder() {
        return isCorrectOrder;
    }

    /**
     * Accepts any int; nothing limits it to the three constants.
     */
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

    /**
     * Restores isCorrectOrder from the parcel, so a rebuilt copy keeps its recorded state instead
     * of reverting to INIT_ORDER.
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
}
