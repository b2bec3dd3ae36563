/*
 * Result carrying a test id and its list of quiz definitions, filled by Gson from testId and
 * quizzes. The parcel layout is ResultContract's part, then the id, then the quiz list.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingGetTestPaperResult extends ResultContract {
    @SerializedName("testId")
    private String TestId;

    @SerializedName("quizzes")
    private List<RecitingQuizDefinition> Quizzes;

    public String getTestId() {
        return this.TestId;
    }

    public void setTestId(String value) {
        this.TestId = value;
    }

    public List<RecitingQuizDefinition> getQuizzes() {
        return this.Quizzes;
    }

    public void setQuizzes(List<RecitingQuizDefinition> value) {
        this.Quizzes = value;
    }

    public RecitingGetTestPaperResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.TestId);
        // writeList writes each element together with its type, so the elements must be values a
        // Parcel can store, such as Parcelable objects.
        dest.writeList(this.Quizzes);
    }

    protected RecitingGetTestPaperResult(Parcel in) {
        super(in);
        this.TestId = in.readString();
        // readList fills a list that already exists instead of returning a new one, so the list is
        // created first. A null list written by writeList comes back as an empty list, not null.
        this.Quizzes = new ArrayList<RecitingQuizDefinition>();
        // The class loader lets the Parcel find RecitingQuizDefinition when it rebuilds each
        // element from its stored class name.
        in.readList(this.Quizzes, RecitingQuizDefinition.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingGetTestPaperResult> CREATOR = new Parcelable.Creator<RecitingGetTestPaperResult>() {
        @Override
        public RecitingGetTestPaperResult createFromParcel(Parcel source) {
            return new RecitingGetTestPaperResult(source);
        }

        @Override
        public RecitingGetTestPaperResult[] newArray(int size) {
            return new RecitingGetTestPaperResult[size];
        }
    };
}
