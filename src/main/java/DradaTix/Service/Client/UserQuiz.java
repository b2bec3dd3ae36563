/*
 * Extends a Quiz with one user's state for that quiz. This covers the last attempt time, high and
 * last score, maxTime and remainTime kept as strings, a practice flag, the user's audio and API
 * result links, an answer explanation, the chosen option and a key string. It also carries two
 * more strings and three boolean flags that have no JSON names. Parcelling delegates to Quiz first
 * and then appends this class's own values, so the parent's data leads the Parcel. Only part of
 * this state is parcelled.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserQuiz extends Quiz implements Parcelable {
    @SerializedName("lastTime")
    private Date LastTime;
    @SerializedName("highScore")
    private Integer HighScore;
    @SerializedName("lastScore")
    private Integer LastScore;

    @SerializedName("maxTime")
    private String maxTime;
    @SerializedName("remainTime")
    private String remainTime;

    @SerializedName("isPracticed")
    private Boolean IsPracticed;
    @SerializedName("userAudioUrl")
    private String UserAudioUrl;
    @SerializedName("userApiResultUrl")
    private String UserApiResultUrl;
    @SerializedName("answerExpl")
    private String AnswerExpl;

    @SerializedName("userOption")
    private String userOption;

    /**
     * Read from JSON but never written to the Parcel, so a copy rebuilt from a Parcel has it null.
     */
    @SerializedName("keyString")
    private String keyString;

    private String chatgptText;

    private String chatgptVideoUrl;


    private boolean isLoadChatgpt;


    private boolean isUnClickable;

    private boolean isDoHomework;


    /**
     * Shows only some of this class's fields, leaving out maxTime and userOption, and none of the
     * parent Quiz's state.
     */
    @Override
    public String toString() {
        return "UserQuiz{" +
                "LastTime=" + LastTime +
                ", HighScore=" + HighScore +
                ", remainTime=" + remainTime +
                ", LastScore=" + LastScore +
                ", IsPracticed=" + IsPracticed +
                ", UserAudioUrl=" + UserAudioUrl +
                ", UserApiResultUrl=" + UserApiResultUrl +
                ", AnswerExpl='" + AnswerExpl + '\'' +
                '}';
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public Date getLastTime() {
        return LastTime;
    }

    public void setLastTime(Date lastTime) {
        LastTime = lastTime;
    }

    public String getUserOption() {
        return userOption;
    }

    public void setUserOption(String userOption) {
        this.userOption = userOption;
    }

    public Integer getHighScore() {
        return HighScore;
    }

    public void setHighScore(Integer highScore) {
        HighScore = highScore;
    }

    public Integer getLastScore() {
        return LastScore;
    }

    public void setLastScore(Integer lastScore) {
        LastScore = lastScore;
    }

    public Boolean getPracticed() {
        return IsPracticed;
    }

    public void setPracticed(Boolean practiced) {
        IsPracticed = practiced;
    }

    public String getUserAudioUrl() {
        return UserAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        UserAudioUrl = userAudioUrl;
    }

    public String getUserApiResultUrl() {
        return UserApiResultUrl;
    }

    public void setUserApiResultUrl(String userApiResultUrl) {
        UserApiResultUrl = userApiResultUrl;
    }

    public String getAnswerExpl() {
        return AnswerExpl;
    }

    public void setAnswerExpl(String answerExpl) {
        AnswerExpl = answerExpl;
    }

    public String getKeyString() {
        return keyString;
    }

    public void setKeyString(String keyString) {
        this.keyString = keyString;
    }

    public String getChatgptText() {
        return chatgptText;
    }

    public void setChatgptText(String chatgptText) {
        this.chatgptText = chatgptText;
    }

    public String getChatgptVideoUrl() {
        return chatgptVideoUrl;
    }

    public void setChatgptVideoUrl(String chatgptVideoUrl) {
        this.chatgptVideoUrl = chatgptVideoUrl;
    }

    public boolean isLoadChatgpt() {
        return isLoadChatgpt;
    }

    public void setLoadChatgpt(boolean loadChatgpt) {
        isLoadChatgpt = loadChatgpt;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public boolean isUnClickable() {
        return isUnClickable;
    }

    public void setUnClickable(boolean unClickable) {
        isUnClickable = unClickable;
    }

    public boolean isDoHomework() {
        return isDoHomework;
    }

    public void setDoHomework(boolean doHomework) {
        isDoHomework = doHomework;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run first, because the constructor calls super(in) before anything else, so the
        // parent's values have to lead the Parcel.
        super.writeToParcel(dest, flags);
        // The date is stored as epoch milliseconds with -1 meaning null; the constructor maps -1
        // back to null, so a date whose millisecond value is exactly -1 would also return as null.
        dest.writeLong(this.LastTime != null ? this.LastTime.getTime() : -1);
        dest.writeValue(this.HighScore);
        dest.writeValue(this.LastScore);
        dest.writeString(this.maxTime);
        dest.writeString(this.remainTime);
        // writeValue keeps a null Boolean distinct, and writeString likewise carries null for the
        // string fields.
        dest.writeValue(this.IsPracticed);
        dest.writeString(this.UserAudioUrl);
        dest.writeString(this.UserApiResultUrl);
        dest.writeString(this.AnswerExpl);
        // keyString, the two extra strings and the three boolean flags are not written, so the
        // constructor leaves them null or false.
        dest.writeString(this.userOption);
    }

    public UserQuiz() {
    }

    /**
     * Reads the parent's part through super(in), then this class's ten values in the exact order
     * writeToParcel wrote them.
     */
    protected UserQuiz(Parcel in) {
        super(in);
        long tmpLastTime = in.readLong();
        this.LastTime = tmpLastTime == -1 ? null : new Date(tmpLastTime);
        this.HighScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LastScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxTime = in.readString();
        this.remainTime = in.readString();
        this.IsPracticed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.UserAudioUrl = in.readString();
        this.UserApiResultUrl = in.readString();
        this.AnswerExpl = in.readString();
        this.userOption = in.readString();
    }

    /**
     * Builds a UserQuiz rather than a plain Quiz, so the subclass values after the parent's are
     * consumed too.
     */
    public static final Parcelable.Creator<UserQuiz> CREATOR = new Parcelable.Creator<UserQuiz>() {
        @Override
        public UserQuiz createFromParcel(Parcel source) {
            return new UserQuiz(source);
        }

        @Override
        public UserQuiz[] newArray(int size) {
            return new UserQuiz[size];
        }
    };
}
