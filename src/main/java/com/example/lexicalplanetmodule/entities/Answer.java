/*
 * One answer option inside a conversation turn, filled from JSON by Gson through the
 * SerializedName keys and moved between Android components as a Parcelable. Text fields, string
 * lists and three nested lists of Token, AnswerExpression and HintDetail are written to a Parcel
 * in a fixed order and read back in that same order by the protected constructor, which CREATOR
 * calls. Lists of nested Parcelables are rebuilt with each type's own CREATOR, so those types must
 * keep their Parcel formats matched too.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Answer implements Parcelable {

    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;
    @SerializedName("ipa")
    private String ipa;
    @SerializedName("tokens")
    private List<Token> tokens;
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("keywords")
    private String Keywords;
    @SerializedName("imageUrls")
    private List<String> ImageURLs;
    @SerializedName("imageUrl")
    private String ImageURL;
    @SerializedName("hintText")
    private String HintText;
    /**
     * The JSON key differs from the field name here and for help, nativeHelp and hintDetail;
     * renaming the field leaves parsing unchanged, changing the key does not.
     */
    @SerializedName("chaUrl")
    private String CharacterUrl;
    @SerializedName("expressions")
    private List<AnswerExpression> Expressions;
    @SerializedName("help")
    private String HelpInfo;
    @SerializedName("nativeHelp")
    private String NativeHelpInfo;
    @SerializedName("hintDetail")
    private List<HintDetail> HintDetails;
    /**
     * Boxed so an absent key stays null; the Parcel code keeps that null through writeValue and
     * readValue.
     */
    @SerializedName("nextTurn")
    private Integer NextTurn;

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

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public List<String> getImageURLs() {
        return ImageURLs;
    }

    public void setImageURLs(List<String> imageURLs) {
        ImageURLs = imageURLs;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getHintText() {
        return HintText;
    }

    public void setHintText(String hintText) {
        HintText = hintText;
    }

    public String getCharacterUrl() {
        return CharacterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        CharacterUrl = characterUrl;
    }

    public List<AnswerExpression> getExpressions() {
        return Expressions;
    }

    public void setExpressions(List<AnswerExpression> expressions) {
        Expressions = expressions;
    }

    public String getHelpInfo() {
        return HelpInfo;
    }

    public void setHelpInfo(String helpInfo) {
        HelpInfo = helpInfo;
    }

    public String getNativeHelpInfo() {
        return NativeHelpInfo;
    }

    public void setNativeHelpInfo(String nativeHelpInfo) {
        NativeHelpInfo = nativeHelpInfo;
    }

    public List<HintDetail> getHintDetails() {
        return HintDetails;
    }

    public void setHintDetails(List<HintDetail> hintDetails) {
        HintDetails = hintDetails;
    }

    public Integer getNextTurn() {
        return NextTurn;
    }

    public void setNextTurn(Integer nextTurn) {
        NextTurn = nextTurn;
    }

    /**
     * No-argument constructor; Gson builds instances through it when present, so every field
     * starts null until its key is read.
     */
    public Answer() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added, removed or reordered here must change the same way in the Parcel
     * constructor, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.ipa);
        // A null list is written as length -1 and comes back as null from createTypedArrayList,
        // not as an empty list.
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
        // writeValue stores a type tag before the int, which lets a null NextTurn round-trip.
        dest.writeValue(this.NextTurn);
    }

    protected Answer(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.ipa = in.readString();
        // Token.CREATOR rebuilds each element, so its reads must match what Token.writeToParcel
        // wrote.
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
        // readValue returns Object, so the cast restores the Integer; a written null reads back as
        // null.
        this.NextTurn = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by Parcel when reading an Answer and by ChatTurn, which rebuilds its answer list with
     * it; newArray only allocates, leaving every slot null.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
