package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only the five fields declared here go through the parcel. Neither writeToParcel nor
 * LearnedItem(Parcel) passes ResultContract's state.
 */
public class LearnedItem extends ResultContract {
    /// <summary>
    ///Gets or Sets the learned word/sentence.
    /// </summary>
    /// <value>
    /// The word/sentence.
    /// </value>
    @SerializedName("text")
    private String Text;

    /// <summary>
    ///Gets or sets the native word/sentence.
    /// </summary>
    /// <value>
    /// The native word/sentence.
    /// </value>
    @SerializedName("nativeText")
    private String NativeText;

    /// <summary>
    ///Gets or sets the IPA.
    /// </summary>
    /// <value>
    /// The IPA.
    /// </value>
    @SerializedName("ipa")
    private String Ipa;

    /// <summary>
    ///Gets or sets the difficulty level.
    /// </summary>
    /// <value>
    /// The difficulty level.
    /// </value>
    @SerializedName("difficultyLevel")
    private Integer DifficultyLevel;

    /// <summary>
    ///Gets or sets the related lessons.
    /// </summary>
    /// <value>
    /// The related lessons.
    /// </value>
    @SerializedName("relatedLessons")
    private List<String> RelatedLessons;

    public LearnedItem() {
    }

    protected LearnedItem(Parcel in) {
        Text = in.readString();
        NativeText = in.readString();
        Ipa = in.readString();
        // writeValue and readValue keep a null DifficultyLevel as null, which writeInt could not
        // carry.
        DifficultyLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        // A null list written by writeStringList comes back as null, not as an empty list.
        RelatedLessons = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with LearnedItem(Parcel): Text, NativeText, Ipa, DifficultyLevel,
     * RelatedLessons.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Text);
        dest.writeString(NativeText);
        dest.writeString(Ipa);
        dest.writeValue(DifficultyLevel);
        dest.writeStringList(RelatedLessons);
    }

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

    public String getIpa() {
        return Ipa;
    }

    public void setIpa(String ipa) {
        Ipa = ipa;
    }

    public Integer getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(Integer difficultyLevel) {
        DifficultyLevel = difficultyLevel;
    }

    public List<String> getRelatedLessons() {
        return RelatedLessons;
    }

    public void setRelatedLessons(List<String> relatedLessons) {
        RelatedLessons = relatedLessons;
    }

    public static final Parcelable.Creator<LearnedItem> CREATOR = new Parcelable.Creator<LearnedItem>() {
        @Override
        public LearnedItem createFromParcel(Parcel source) {
            return new LearnedItem(source);
        }

        @Override
        public LearnedItem[] newArray(int size) {
            return new LearnedItem[size];
        }
    };
}
