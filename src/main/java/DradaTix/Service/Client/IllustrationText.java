/*
 * Describes one illustrated text item, with image links, text and display text, IPA and audio,
 * tokens, question and audio titles, and also keeps answer state: correct-option, wrong-answer and
 * selected flags plus a three-valued order result. Gson fills the annotated fields from their JSON
 * keys, while fields without an annotation, such as order and q_num, are matched by their own
 * names. The object crosses Android components as a Parcelable, so writeToParcel and the Parcel
 * constructor must agree field by field.
 */
package DradaTix.Service.Client;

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
  /**
   * The key is all lower case, "displaytext", unlike the camel-case keys around it.
   */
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

  @SerializedName("questionText")
  private String questionText;
  @SerializedName("questionTitle")
  private String questionTitle;

  @SerializedName("knowledgePoint")
  private String knowledgePoint;

  @SerializedName("audioTitle")
  private String audioTitle;

  @SerializedName("audioTitleUrl")
  private String audioTitleUrl;

  @SerializedName("desc")
  private String desc;

  /**
   * These three flags and q_num are not parceled, so a copy rebuilt from a Parcel has them false
   * or 0.
   */
  private boolean isCorrectOption;

  private boolean isUserWrongAnswer;

  private boolean isUserSelected;

  /**
   * Holds INIT_ORDER until set to CORRECT_ORDER or INCORRECT_ORDER; Gson keeps the -1 for JSON
   * lacking this key because the public no-argument constructor runs the initializer.
   */
  private int isCorrectOrder = -1;
  public static final int INIT_ORDER = -1;
  public static final int CORRECT_ORDER = 0;
  public static final int INCORRECT_ORDER = 1;

  public boolean isCorrectOption() {
    return isCorrectOption;
  }

  public void setCorrectOption(boolean correctOption) {
    isCorrectOption = correctOption;
  }

  public boolean isUserWrongAnswer() {
    return isUserWrongAnswer;
  }

  public void setUserWrongAnswer(boolean userWrongAnswer) {
    isUserWrongAnswer = userWrongAnswer;
  }

  public boolean isUserSelected() {
    return isUserSelected;
  }

  public void setUserSelected(boolean userSelected) {
    isUserSelected = userSelected;
  }

  @SerializedName("prompt")
  private String prompt;

  private int q_num;

  public IllustrationText() {
  }

  /**
   * Reads fields in the exact order writeToParcel writes them, questionTitle before questionText
   * included; desc and prompt are not read, so they stay null in a rebuilt copy.
   */
  protected IllustrationText(Parcel in) {
    Url = in.readString();
    SourceUri = in.readString();
    Text = in.readString();
    DisplayText = in.readString();
    IPA = in.readString();
    AudioText = in.readString();
    AudioUrl = in.readString();
    // createTypedArrayList rebuilds each Token through its CREATOR and gives null back if a null
    // list was written.
    Tokens = in.createTypedArrayList(Token.CREATOR);
    order = in.readInt();
    // Restores the three-valued order result, so -1, 0 or 1 survives the round trip.
    isCorrectOrder = in.readInt();
    questionTitle = in.readString();
    questionText = in.readString();
    knowledgePoint = in.readString();
    audioTitle = in.readString();
    audioTitleUrl = in.readString();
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

  public String getUrl() {
    return Url;
  }

  public String getQuestionTitle() {
    return questionTitle;
  }

  public void setQuestionTitle(String questionTitle) {
    this.questionTitle = questionTitle;
  }

  public String getQuestionText() {
    return questionText;
  }

  public void setQuestionText(String questionText) {
    this.questionText = questionText;
  }

  public String getKnowledgePoint() {
    return knowledgePoint;
  }

  public void setKnowledgePoint(String knowledgePoint) {
    this.knowledgePoint = knowledgePoint;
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

  public String getAudioTitle() {
    return audioTitle;
  }

  public void setAudioTitle(String audioTitle) {
    this.audioTitle = audioTitle;
  }

  public String getAudioTitleUrl() {
    return audioTitleUrl;
  }

  public void setAudioTitleUrl(String audioTitleUrl) {
    this.audioTitleUrl = audioTitleUrl;
  }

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
   * Resets the order result to INIT_ORDER (-1), the same value a new object starts with.
   */
  public void initCorrectOrder() {
    this.isCorrectOrder = -1;
  }

  /**
   * Despite the is prefix this returns the int state, not a boolean: compare it with INIT_ORDER,
   * CORRECT_ORDER or INCORRECT_ORDER.
   */
  public int isCorrectOrder() {
    return isCorrectOrder;
  }

  public void setCorrectOrder(int correctOrder) {
    this.isCorrectOrder = correctOrder;
  }

  public int getQ_num() {
    return q_num;
  }

  public void setQ_num(int q_num) {
    this.q_num = q_num;
  }

  public String getPrompt() {
    return prompt;
  }

  public void setPrompt(String prompt) {
    this.prompt = prompt;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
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
    // writeTypedList writes each Token through its own writeToParcel, and a null list as a marker
    // that the reader turns back into null.
    dest.writeTypedList(Tokens);
    dest.writeInt(order);
    dest.writeInt(isCorrectOrder);
    dest.writeString(questionTitle);
    dest.writeString(questionText);
    dest.writeString(knowledgePoint);
    dest.writeString(audioTitle);
    dest.writeString(audioTitleUrl);
  }
}
