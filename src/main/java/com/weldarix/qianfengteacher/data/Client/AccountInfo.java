/*
 * Holds an account's profile and progress figures, read from JSON through Gson's SerializedName
 * keys and passed between Android components as a Parcelable. The super calls parcel the
 * ResultContract fields first. This class's own fields then follow in one fixed order, which the
 * write method and the Parcel constructor share. The getters and setters expose each field with no
 * checks or copying, and CREATOR rebuilds instances on the reading side.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccountInfo extends ResultContract {

    @SerializedName("name")
    private String UserName;

    /**
     * The Integer fields stay null when their key is missing from the JSON, unlike the primitive
     * fields below, so code that unboxes a getter's result into an int must check for null first.
     */
    @SerializedName("remTime")
    private Integer RemindingTime;

    @SerializedName("exp")
    private Integer Exp;

    @SerializedName("expLevel")
    private Integer ExpLevel;

    @SerializedName("coin")
    private Integer coin;

    @SerializedName("lastExpLevelBar")
    private Integer LastExpLevelBar;

    @SerializedName("nextExpLevelBar")
    private Integer NextExpLevelBar;

    /**
     * The three scores are primitive doubles, so a missing key yields 0.0, and a missing score
     * can't be told apart from a real zero.
     */
    @SerializedName("vocabScore")
    private double VocabularyScore;

    @SerializedName("speakingScore")
    private double SpeakingScore;

    @SerializedName("wordingScore")
    private double WordingScore;

    /**
     * Primitive as well, so a missing privacyLevel reads as 0.
     */
    @SerializedName("privacyLevel")
    private int privacyLevel;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public Integer getRemindingTime() {
        return RemindingTime;
    }

    public void setRemindingTime(Integer remindingTime) {
        RemindingTime = remindingTime;
    }

    public Integer getExp() {
        return Exp;
    }

    public void setExp(Integer exp) {
        Exp = exp;
    }

    public Integer getExpLevel() {
        return ExpLevel;
    }

    public void setExpLevel(Integer expLevel) {
        ExpLevel = expLevel;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public double getVocabularyScore() {
        return VocabularyScore;
    }

    public void setVocabularyScore(double vocabularyScore) {
        VocabularyScore = vocabularyScore;
    }

    public double getSpeakingScore() {
        return SpeakingScore;
    }

    public void setSpeakingScore(double speakingScore) {
        SpeakingScore = speakingScore;
    }

    public double getWordingScore() {
        return WordingScore;
    }

    public void setWordingScore(double wordingScore) {
        WordingScore = wordingScore;
    }

    public Integer getLastExpLevelBar() {
        return LastExpLevelBar;
    }

    public void setLastExpLevelBar(Integer lastExpLevelBar) {
        LastExpLevelBar = lastExpLevelBar;
    }

    public Integer getNextExpLevelBar() {
        return NextExpLevelBar;
    }

    public void setNextExpLevelBar(Integer nextExpLevelBar) {
        NextExpLevelBar = nextExpLevelBar;
    }

    public int getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPrivacyLevel(int privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    /**
     * Field order here must match the Parcel constructor exactly, and the base class fields go
     * first. Nullable Integer fields, ExpLevel and coin among them, use writeValue so a null
     * survives the round trip. The scores and privacyLevel use fixed-width writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.UserName);
        dest.writeValue(this.RemindingTime);
        dest.writeValue(this.Exp);
        dest.writeValue(this.ExpLevel);
        dest.writeValue(this.coin);
        dest.writeValue(this.LastExpLevelBar);
        dest.writeValue(this.NextExpLevelBar);
        dest.writeDouble(this.VocabularyScore);
        dest.writeDouble(this.SpeakingScore);
        dest.writeDouble(this.WordingScore);
        dest.writeInt(this.privacyLevel);
    }

    /**
     * Gson and callers start from this empty instance, where each field holds null, 0 or 0.0
     * according to its type.
     */
    public AccountInfo() {
    }

    /**
     * super(in) must run first because the base fields sit at the front of the parcel. Each read
     * below then takes the next value in the order writeToParcel wrote it, so a new field has to
     * be added at the same position in both methods.
     */
    protected AccountInfo(Parcel in) {
        super(in);
        this.UserName = in.readString();
        this.RemindingTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Exp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ExpLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LastExpLevelBar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.NextExpLevelBar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.VocabularyScore = in.readDouble();
        this.SpeakingScore = in.readDouble();
        this.WordingScore = in.readDouble();
        this.privacyLevel = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by its name to rebuild an AccountInfo from a parcel;
     * newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel source) {
            return new AccountInfo(source);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}
