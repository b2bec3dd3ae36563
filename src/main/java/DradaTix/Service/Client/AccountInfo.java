/*
 * Holds a user's account profile (name, reminder time, experience, level bars, coin count, three
 * scores and a privacy level), filled from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. It extends ResultContract, and both writeToParcel
 * and the Parcel constructor handle the superclass's part first, then the class's own fields in
 * one fixed order. The boxed Integer fields go through writeValue/readValue, so a null survives
 * the trip, while the double and int fields are written raw and always come back as numbers.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The Parcel layout is ResultContract's fields, then UserName, six nullable Integers, three
 * doubles and privacyLevel; a field added here must be written and read at the same position in
 * both methods.
 */
public class AccountInfo extends ResultContract {
    // 用户名
    @SerializedName("name")
    private String UserName;

//    提醒时间

    @SerializedName("remTime")
    private Integer RemindingTime;

//    用户经验

    // 经验值
    @SerializedName("exp")
    private Integer Exp;

    // 经验等级
    @SerializedName("expLevel")
    private Integer ExpLevel;

    /**
     * Boxed like the other counters, so Gson leaves it null when the JSON has no "coin" key.
     */
    @SerializedName("coin")
    private Integer coin;

    // 最后一级经验条
    @SerializedName("lastExpLevelBar")
    private Integer LastExpLevelBar;

    // 下一级经验条
    @SerializedName("nextExpLevelBar")
    private Integer NextExpLevelBar;

//    词汇水平
    @SerializedName("vocabScore")
    private double VocabularyScore;

    /**
     * The scores are primitive doubles, so a key missing from the JSON leaves 0.0, and a missing
     * score cannot be told apart from a real zero.
     */
    @SerializedName("speakingScore")
    private double SpeakingScore;

    @SerializedName("wordingScore")
    private double WordingScore;


    /**
     * Also a primitive: an absent key leaves 0, and it is parceled last with writeInt.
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
     * Parcelable requires this creator; createFromParcel hands off to the protected constructor,
     * which must read in exactly the order writeToParcel writes.
     */
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel source) {return new AccountInfo(source);}

        @Override
        public AccountInfo[] newArray(int size) { return new AccountInfo[size]; }
    };

    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the constructor calls super(in) before its own reads;
        // swapping either side would misalign every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(UserName);
        dest.writeValue(RemindingTime);
        dest.writeValue(Exp);
        // ExpLevel and coin may also be null, so they are written the same way.
        dest.writeValue(ExpLevel);
        dest.writeValue(coin);
        dest.writeValue(LastExpLevelBar);
        dest.writeValue(NextExpLevelBar);
        // The doubles and the final int are written unboxed, so they carry no null marker and take
        // fixed-size slots.
        dest.writeDouble(VocabularyScore);
        dest.writeDouble(SpeakingScore);
        dest.writeDouble(WordingScore);
        dest.writeInt(privacyLevel);
    }

    public AccountInfo() {}

    protected AccountInfo(Parcel in) {
        super(in);
        this.UserName = in.readString();
        // readValue returns Object, so the cast restores Integer; a null written by writeValue
        // reads back as null.
        this.RemindingTime = (Integer)in.readValue(Integer.class.getClassLoader());
        this.Exp = (Integer)in.readValue(Integer.class.getClassLoader());
        this.ExpLevel = (Integer)in.readValue(Integer.class.getClassLoader());
        this.coin = (Integer)in.readValue(Integer.class.getClassLoader());
        this.LastExpLevelBar = (Integer)in.readValue(Integer.class.getClassLoader());
        this.NextExpLevelBar = (Integer)in.readValue(Integer.class.getClassLoader());
        this.VocabularyScore = in.readDouble();
        this.SpeakingScore = in.readDouble();
        this.WordingScore = in.readDouble();
        this.privacyLevel = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }
}
