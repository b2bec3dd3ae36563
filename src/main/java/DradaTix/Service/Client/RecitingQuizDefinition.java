/*
 * Pairs a display text with a QuizSample under the JSON keys "text" and "quiz", and parcels the
 * two in that order. The Parcel constructor reads the string first and then the nested parcelable,
 * so both methods must change together.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingQuizDefinition implements Parcelable {
    @SerializedName("text")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String value) {
        Text = value;
    }

    @SerializedName("quiz")
    private QuizSample Quiz;

    public QuizSample getQuiz() {
        return Quiz;
    }

    public void setQuiz(QuizSample value) {
        Quiz = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        // A null quiz is written as a null marker and comes back as null; QuizSample must be
        // Parcelable for this call to compile.
        dest.writeParcelable(this.Quiz, flags);
    }

    public RecitingQuizDefinition() {
    }

    protected RecitingQuizDefinition(Parcel in) {
        this.Text = in.readString();
        this.Quiz = in.readParcelable(QuizSample.class.getClassLoader());
    }

    public static final Creator<RecitingQuizDefinition> CREATOR = new Creator<RecitingQuizDefinition>() {
        @Override
        public RecitingQuizDefinition createFromParcel(Parcel source) {
            return new RecitingQuizDefinition(source);
        }

        @Override
        public RecitingQuizDefinition[] newArray(int size) {
            return new RecitingQuizDefinition[size];
        }
    };
}
