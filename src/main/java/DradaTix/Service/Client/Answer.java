/*
 * Models one answer choice in a dialogue turn: its text and native-language text, IPA, tokens,
 * tags, keywords, images, hint and help text, expressions, hint details and the next turn type,
 * mapped from JSON keys by Gson. As a Parcelable it flattens every field in writeToParcel and
 * rebuilds them in the same order in the Parcel constructor, with CREATOR linking the two. Strings
 * and string lists use the String helpers, the three lists of nested objects use typed-list calls
 * with each element type's CREATOR, and NextTurn uses writeValue so a null survives.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The field order in writeToParcel and in the Parcel constructor is the wire format; adding,
 * removing or reordering a field on only one side shifts every later read.
 */
public class Answer implements Parcelable {
    // 答案
    @SerializedName("text")
    private String Text;

    // 答案本地化文本
    @SerializedName("nativeText")
    private String NativeText;

    // ipa
    @SerializedName("ipa")
    private String ipa;

    // tokens
    @SerializedName("tokens")
    private java.util.List<Token> tokens;

    // tags
    @SerializedName("tags")
    private java.util.List<String> tags;

    // keywords
    @SerializedName("keywords")
    private String Keywords;

    // 图片资源
    @SerializedName("imageUrls")
    private java.util.List<String> ImageURLs;

    // 图片资源
    @SerializedName("imageUrl")
    private String ImageURL;

    // 提示
    @SerializedName("hintText")
    private String HintText;

    // 我方角色资源 URL
    @SerializedName("chaUrl")
    private String CharacterUrl;

    /**
     * Parcelled as a typed list, so AnswerExpression must stay Parcelable with a public CREATOR.
     */
    @SerializedName("expressions")
    private java.util.List<AnswerExpression> Expressions;

    // 被动触发提示信息
    @SerializedName("help")
    private String HelpInfo;

    // 被动触发提示信息本地化文本
    @SerializedName("nativeHelp")
    private String NativeHelpInfo;

    // Hint 与提示的文本对组
    @SerializedName("hintDetail")
    private java.util.List<DradaTix.Service.Client.HintDetail> HintDetails;

    // 下一轮类型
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

    public java.util.List<String> getImageURLs() {
        return ImageURLs;
    }

    public void setImageURLs(java.util.List<String> imageURLs) {
        ImageURLs = imageURLs;
    }

    public String getImageURL() { return ImageURL; }

    public void setImageURL(String url) { ImageURL = url; }

    public String getHintText() { return HintText; }

    public void setHintText(String text) { HintText = text; }

    public String getCharacterUrl() { return CharacterUrl; }

    public void setCharacterUrl(String url) { CharacterUrl = url; }

    public java.util.List<AnswerExpression> getExpressions() {
        return Expressions;
    }

    public void setExpressions(List<AnswerExpression> expressions) {
        Expressions = expressions;
    }

    public String getHelpInfo() {
        return HelpInfo;
    }

    public void setHelpInfo(String text) { HelpInfo = text; }

    public String getNativeHelpInfo() {
        return NativeHelpInfo;
    }

    public void setNativeHelpInfo(String text) { NativeHelpInfo = text; }

    public java.util.List<HintDetail> getHintDetails() {
        return HintDetails;
    }

    public void setHintDetails(java.util.List<HintDetail> hintDetails) {
        HintDetails = hintDetails;
    }

    public Integer getNextTurn() { return NextTurn; }

    public void setNextTurn(Integer nextTurn) { NextTurn = nextTurn; }

    /**
     * This no-argument constructor lets Gson build the object and then set its fields from the
     * JSON.
     */
    public Answer() {}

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

    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {return new Answer(source);}

        @Override
        public Answer[] newArray(int size) { return new Answer[size]; }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Text);
        dest.writeString(NativeText);
        dest.writeString(ipa);
        // writeTypedList writes the size and then each element's own writeToParcel output; a null
        // list is written as -1 and comes back null from createTypedArrayList.
        dest.writeTypedList(tokens);
        // Pairs with createStringArrayList on the read side, and a null list stays null.
        dest.writeStringList(tags);
        dest.writeString(Keywords);
        dest.writeStringList(ImageURLs);
        dest.writeString(ImageURL);
        dest.writeString(HintText);
        dest.writeString(CharacterUrl);
        dest.writeTypedList(Expressions);
        dest.writeString(HelpInfo);
        dest.writeString(NativeHelpInfo);
        dest.writeTypedList(HintDetails);
        // NextTurn is boxed, so writeValue is used: it tags the type and accepts null, while
        // writeInt needs an unboxed int.
        dest.writeValue(NextTurn);
    }

    protected Answer(Parcel in) {
        this.Text = in.readString();
        this.NativeText = in.readString();
        this.ipa = in.readString();
        // Each typed list needs its element's CREATOR, matching the writeTypedList call at the
        // same position.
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
        // Cast back from Object; readValue returns null when null was written.
        this.NextTurn = (Integer)in.readValue(Integer.class.getClassLoader());
    }
}
