/*
 * Carries the quiz list for one plan: the plan id and a list of RecitingQuizDefinition read from
 * the keys "pid" and "quizzes", after ResultContract's fields. writeToParcel writes the parent
 * fields, then the id, then the list, and the Parcel constructor reads them back in that same
 * order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingQuizzesResult extends ResultContract {

    @SerializedName("pid")
    private String PlanId;
    public String getPlanId() {
        return this.PlanId;
    }
    public void setPlanId(String value) {
        this.PlanId = value;
    }

    @SerializedName("quizzes")
    private List<RecitingQuizDefinition> Quizzes;
    public List<RecitingQuizDefinition> getQuizzes() {
        return this.Quizzes;
    }
    public void setQuizzes(List<RecitingQuizDefinition> value) {
        this.Quizzes = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.PlanId);
        // writeList writes the size and then each element through writeValue, which tags every
        // element with its class; a null list is written as size -1.
        dest.writeList(this.Quizzes);
    }

    public RecitingQuizzesResult() {
    }

    protected RecitingQuizzesResult(Parcel in) {
        super(in);
        this.PlanId = in.readString();
        // readList fills this fresh list, so a list that was null when written comes back empty,
        // not null.
        this.Quizzes = new ArrayList<>();
        in.readList(this.Quizzes, RecitingQuizDefinition.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingQuizzesResult> CREATOR = new Parcelable.Creator<RecitingQuizzesResult>() {
        @Override
        public RecitingQuizzesResult createFromParcel(Parcel source) {
            return new RecitingQuizzesResult(source);
        }

        @Override
        public RecitingQuizzesResult[] newArray(int size) {
            return new RecitingQuizzesResult[size];
        }
    };
}
