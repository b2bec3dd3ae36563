/*
 * Quiz data object filled by Gson from JSON keys such as answer, body, options and tags. It also
 * carries three locator indices that have no serialized name and start at -1. Writing to and
 * reading from a Parcel cover the same eleven fields in the same order, and CREATOR rebuilds a
 * Quiz from that stream.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * An exercise with a top-level text and one correct answer. It also carries groupIndex, itemIndex
 * and dimensionIndex for locating specific data.
 */
@Getter
@Setter
public class Quiz implements Parcelable {

    @SerializedName("answer") private Integer Answer;
    @SerializedName("body") private IllustrationText Body;
    @SerializedName("type") private int quizType;
    /**
     * Option and Tags have getters but no setters, so from outside the class they are filled only
     * by Gson's reflection or by the Parcel constructor.
     */
    @Setter(AccessLevel.NONE) @SerializedName("options") private IllustrationText[] Option;
    @Setter(AccessLevel.NONE) @SerializedName("tags") private List<String> Tags;
    @SerializedName("answers") private List<Integer> answers;
    @SerializedName("learningItemIndex") private int learningItemIndex;
    @SerializedName("vignettes") private IllustrationText[] vignettes;


    /**
     * -1 marks an index that has not been set; Gson matches these fields by their own names, so
     * JSON without them leaves them at -1.
     */
    private int groupIndex = -1;
    private int itemIndex = -1;
    private int dimensionIndex = -1;

    public Quiz()
    {

    }

    protected Quiz(Parcel in) {
        this.Answer = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Body = (IllustrationText) in.readParcelable(IllustrationText.class.getClassLoader());
        final int tmpQuizType = in.readInt();
        this.quizType = tmpQuizType;
        this.Option = in.createTypedArray(IllustrationText.CREATOR);
        this.Tags = in.createStringArrayList();
        // readArrayList returns a new list, or null when writeList was given null; each element
        // comes back as the type that writeValue tagged it with.
        this.answers = in.readArrayList(Integer.class.getClassLoader());
        this.vignettes = in.createTypedArray(IllustrationText.CREATOR);
        this.groupIndex = in.readInt();
        this.itemIndex = in.readInt();
        this.dimensionIndex = in.readInt();
        // learningItemIndex is read last, although it is declared earlier, because writeToParcel
        // writes it last.
        this.learningItemIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.Answer);
        dest.writeParcelable(this.Body, flags);
        dest.writeInt(this.quizType == -1 ? -1 :  this.quizType);
        dest.writeTypedArray(this.Option, flags);
        dest.writeStringList(this.Tags);
        dest.writeList(this.answers);
        dest.writeTypedArray(this.vignettes, flags);
        dest.writeInt(this.groupIndex);
        dest.writeInt(this.itemIndex);
        dest.writeInt(this.dimensionIndex);
        dest.writeInt(this.learningItemIndex);
    }

    public static final Creator<Quiz> CREATOR = new Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel in) {
            return new Quiz(in);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };

}
