/*
 * Result of a quiz request for one plan: Gson fills the plan id and the quiz list from the JSON
 * keys "pid" and "quizzes", and the object can be passed between Android components as a
 * Parcelable. The parcel holds the ResultContract part first, then the plan id, then the quiz
 * list, and the Parcel constructor must read them back in that same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingQuizzesResult extends ResultContract {
    /**
     * Reads in writeToParcel's order; the list is created here because readList only appends into
     * it, and a list written as null comes back empty rather than null.
     */
    protected RecitingQuizzesResult(Parcel in) {
        super(in);
        PlanId = in.readString();
        Quizzes = new ArrayList<>();
        in.readList(Quizzes,RecitingQuizDefinition.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingQuizzesResult> CREATOR = new Parcelable.Creator<RecitingQuizzesResult>() {
        @Override
        public RecitingQuizzesResult createFromParcel(Parcel in) {
            return new RecitingQuizzesResult(in);
        }

        @Override
        public RecitingQuizzesResult[] newArray(int size) {
            return new RecitingQuizzesResult[size];
        }
    };

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public List<RecitingQuizDefinition> getQuizzes() {
        return Quizzes;
    }

    public void setQuizzes(List<RecitingQuizDefinition> quizzes) {
        Quizzes = quizzes;
    }

    @SerializedName("pid")
    private String PlanId;
    @SerializedName("quizzes")
    private List<RecitingQuizDefinition> Quizzes;

    public RecitingQuizzesResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(PlanId);
        dest.writeList(Quizzes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
