/*
 * Models one answer as it comes from JSON: its text and native text, ipa, token and tag lists,
 * keywords, image links, hint and help texts with their native forms, lists of expressions and
 * hint details, and an optional next turn number. The same object can cross Android component
 * boundaries as a Parcelable. writeToParcel and the Parcel constructor walk the fields in one
 * shared order, and the nested Token, AnswerExpression and HintDetail lists are written and
 * rebuilt through those classes' own Parcelable code.
 */
package com.weldarix.qianfengteacher.data.Client;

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

    /**
     * Kept apart from ImageURL below: imageUrls and imageUrl are distinct JSON keys, and each is
     * parceled on its own.
     */
    @SerializedName("imageUrls")
    private List<String> ImageURLs;

    @SerializedName("imageUrl")
    private String ImageURL;

    @SerializedName("hintText")
    private String HintText;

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
     * Boxed, so an answer without nextTurn keeps null, which writeValue and readValue carry across
     * a parcel unchanged.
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

    public void setImageURLs(List<String> imageUrls) {
        ImageURLs = imageUrls;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageUrl) {
        ImageURL = imageUrl;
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
     * Gson and callers start from this empty instance, with every field null.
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

    /**
     * The order here is the parcel's layout. A field moved or added on one side only would make
     * the constructor read strings as lists or the reverse. A null string or list is written as a
     * marker that reads back as null.
     */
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
        dest.writeValue(this.NextTurn);
    }

    /**
     * Mirrors writeToParcel step for step; createTypedArrayList builds a new ArrayList and calls
     * the given CREATOR once for each element.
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
        // Read last because it was written last, through the tagged value that writeValue stored.
        this.NextTurn = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by its name when rebuilding Answers from a parcel.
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
