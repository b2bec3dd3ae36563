/*
 * Holds one answer option as read from JSON by Gson and moved between Android components as a
 * Parcelable. Each @SerializedName maps a JSON key onto a differently named field, and the getters
 * and setters expose those fields unchanged. writeToParcel and the Parcel constructor copy the
 * same fields in one shared order. Lists of Token, AnswerExpression and HintDetail are parcelled
 * through those classes' own CREATOR objects.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Answer implements Parcelable {
    /**
     * Lets Android rebuild Answer objects and arrays from a Parcel; it must stay a public static
     * field named CREATOR for unparcelling to find it.
     */
    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
    /**
     * text : Mom cuts a cake into seven pieces.
     * nativeText : 这是唯一的选择
     * keywords : null
     * imageUrls : []
     * imageUrl : null
     * hintText : null
     * chaUrl : null
     * expressions : []
     * help : null
     * nativeHelp : null
     * hintDetail : []
     * nextTurn : null
     */

    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;
    @SerializedName("keywords")
    private String Keywords;
    @SerializedName("imageUrl")
    private String ImageURL;
    @SerializedName("hintText")
    private String HintText;
    @SerializedName("chaUrl")
    private String CharacterUrl;
    @SerializedName("help")
    private String HelpInfo;
    @SerializedName("nativeHelp")
    private String NativeHelpInfo;
    /**
     * NextTurn is an Integer so that a JSON null, as in the sample above, stays null instead of
     * becoming 0.
     */
    @SerializedName("nextTurn")
    private Integer NextTurn;
    /**
     * ipa, tokens and tags are not in the sample above; when their keys are absent Gson leaves
     * these fields null.
     */
    @SerializedName("ipa")
    private String ipa;

    @SerializedName("imageUrls")
    private List<String> ImageURLs;
    @SerializedName("expressions")
    private List<AnswerExpression> Expressions;
    @SerializedName("hintDetail")
    private List<HintDetail> HintDetails;
    @SerializedName("tokens")
    private List<Token> tokens;
    @SerializedName("tags")
    private List<String> tags;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getNativeText() {
        return NativeText;
    }

    public void setNativeText(String nativeText) {
        this.NativeText = nativeText;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        this.Keywords = keywords;
    }

    public List<String> getImageURLs() {
        return ImageURLs;
    }

    public void setImageURLs(List<String> imageURLs) {
        this.ImageURLs = imageURLs;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        this.ImageURL = imageURL;
    }

    public String getHintText() {
        return HintText;
    }

    public void setHintText(String hintText) {
        this.HintText = hintText;
    }

    public String getCharacterUrl() {
        return CharacterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        this.CharacterUrl = characterUrl;
    }

    public List<AnswerExpression> getExpressions() {
        return Expressions;
    }

    public void setExpressions(List<AnswerExpression> expressions) {
        this.Expressions = expressions;
    }

    public String getHelpInfo() {
        return HelpInfo;
    }

    public void setHelpInfo(String helpInfo) {
        this.HelpInfo = helpInfo;
    }

    public String getNativeHelpInfo() {
        return NativeHelpInfo;
    }

    public void setNativeHelpInfo(String nativeHelpInfo) {
        this.NativeHelpInfo = nativeHelpInfo;
    }

    public List<HintDetail> getHintDetails() {
        return HintDetails;
    }

    public void setHintDetails(List<HintDetail> hintDetails) {
        this.HintDetails = hintDetails;
    }

    public Integer getNextTurn() {
        return NextTurn;
    }

    public void setNextTurn(Integer nextTurn) {
        this.NextTurn = nextTurn;
    }

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    public List<Token> getTokens() {
        return tokens;
    }

    public void setTokens(List<Token> tokens) {
        this.tokens = tokens;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Leaves every field null.
     */
    public Answer() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.ipa);
        dest.writeTypedList(this.tokens);
        dest.writeStringList(this.tags);
        dest.writeString(this.Keywords);
        dest.writeStringList(this.ImageURLs);
        dest.writeString(this.ImageURL);
        dest.writeString(this.HintText);
        dest.writeString(this.CharacterUrl);
        dest.writeTypedList(this.Expressions);
        dest.writeString(this.HelpInfo);
        dest.writeString(this.NativeHelpInfo);
        dest.writeTypedList(this.HintDetails);
        // writeValue tags the value with its type, so a null NextTurn survives the round trip,
        // which writeInt could not carry.
        dest.writeValue(this.NextTurn);
    }

    /**
     * Mirrors writeToParcel step for step. createTypedArrayList uses each element class's CREATOR,
     * so Token, AnswerExpression and HintDetail must each write and read their own fields in
     * matching order too.
     */
    protected Answer(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.ipa = in.readString();
        this.tokens = in.createTypedArrayList(Token.CREATOR);
        this.tags = in.createStringArrayList();
        this.Keywords = in.readString();
        this.ImageURLs = in.createStringArrayList();
        this.ImageURL = in.readString();
        this.HintText = in.readString();
        this.CharacterUrl = in.readString();
        this.Expressions = in.createTypedArrayList(AnswerExpression.CREATOR);
        this.HelpInfo = in.readString();
        this.NativeHelpInfo = in.readString();
        this.HintDetails = in.createTypedArrayList(HintDetail.CREATOR);
        // Cast back from the tagged value written by writeValue; a null written there reads back
        // as null.
        this.NextTurn = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
