/*
 * Describes one learned entry: its text, native text, IPA, difficulty level and related lessons as
 * strings. It is mapped from JSON and carried across components through a Parcel. The parcel
 * constructor and writeToParcel handle the five fields declared here in a fixed order (Text,
 * NativeText, Ipa, DifficultyLevel, RelatedLessons), and both must change together.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An item in learned list.
 */
public class LearnedItem extends ResultContract {

    public LearnedItem() {
    }

    public String getText() {
        return Text;
    }

    public void setText(String value) {
        this.Text = value;
    }

    public String getNativeText() {
        return NativeText;
    }

    public void setNativeText(String value) {
        this.NativeText = value;
    }

    public String getIpa() {
        return Ipa;
    }

    public void setIpa(String value) {
        this.Ipa = value;
    }

    public Integer getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(Integer value) {
        this.DifficultyLevel = value;
    }

    public List<String> getRelatedLessons() {
        return RelatedLessons;
    }

    public void setRelatedLessons(List<String> value) {
        this.RelatedLessons = value;
    }

    @SerializedName("text")
    private String Text;

    @SerializedName("nativeText")
    private String NativeText;

    @SerializedName("ipa")
    private String Ipa;

    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;

    @SerializedName("relatedLessons")
    private List<String> RelatedLessons;

    protected LearnedItem(Parcel in) {
        Text = in.readString();
        NativeText = in.readString();
        Ipa = in.readString();
        // readValue with Integer's class loader pairs with writeValue below. This keeps a null
        // difficulty level null instead of turning it into 0, as readInt would.
        DifficultyLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        // createStringArrayList rebuilds the list written by writeStringList, and a null list
        // comes back as null.
        RelatedLessons = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Text);
        dest.writeString(NativeText);
        dest.writeString(Ipa);
        dest.writeValue(DifficultyLevel);
        dest.writeStringList(RelatedLessons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator rebuilds items only through the protected parcel constructor above.
     */
    public static final Parcelable.Creator<LearnedItem> CREATOR = new Parcelable.Creator<LearnedItem>() {
        @Override
        public LearnedItem createFromParcel(Parcel in) {
            return new LearnedItem(in);
        }

        @Override
        public LearnedItem[] newArray(int size) {
            return new LearnedItem[size];
        }
    };
}
