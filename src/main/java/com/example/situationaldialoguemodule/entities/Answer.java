/*
 * Holds one answer option of a dialogue turn, parsed by Gson from the server's JSON and passed
 * between Android components as a Parcelable. Gson fills the fields through the @SerializedName
 * keys and the getters and setters expose them. writeToParcel and the Parcel constructor copy the
 * fields one by one. Lists of Token, AnswerExpression and HintDetail are parceled through those
 * classes' own CREATOR objects, so those types must stay Parcelable.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Answer implements Parcelable {

    /**
     * Field names are capitalised, but Gson binds them by the lowercase JSON keys in the
     * annotations. A field can be renamed without touching the JSON, while changing a key changes
     * what gets parsed.
     */
    @SerializedName("text")
    private String Text;
    @SerializedName("nativeText")
    private String NativeText;
    @SerializedName("keywords")
    private String Keywords;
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
     * Boxed so that a missing "nextTurn" stays null instead of becoming 0.
     */
    @SerializedName("nextTurn")
    private Integer NextTurn;
    @SerializedName("ipa")
    private String ipa;
    @SerializedName("tokens")
    private List<Token> tokens;
    @SerializedName("tags")
    private List<String> tags;


    /**
     * 答案的内容
     */
    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getNativeText() {
        return NativeText;
    }

    public void setNativeText(String nativeText) {
        this.NativeText = nativeText;
    }

    /**
     * 关键词
     */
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

    /**
     * 用户答错误的提示
     */
    public String getHintText() {
        return HintText;
    }

    public void setHintText(String hintText) {
        this.HintText = hintText;
    }

    /**
     * 说该答案的角色的URL
     */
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

    /**
     * 帮助中对该答案的提示
     */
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

    /**
     * Gson builds the object through this no-argument constructor and then assigns the fields from
     * JSON.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: ipa, tokens and tags come right
        // after NativeText. The Parcel constructor reads in exactly this sequence, and a field
        // added to one side but not the other shifts every later read.
        dest.writeString(this.Text);
        dest.writeString(this.NativeText);
        dest.writeString(this.ipa);
        // A null list is written as a marker that createTypedArrayList turns back into null, so an
        // empty list and a missing list stay distinct.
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
        // writeValue records a type tag with the value, so a null NextTurn survives the round
        // trip, which writeInt could not carry.
        dest.writeValue(this.NextTurn);
    }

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
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null.
        this.NextTurn = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild Answer objects from a Parcel, including those nested in
     * ChatTurn's answer list.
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
}
