/*
 * A daily summary with one extra count for quizzed words, read from the JSON key qizzedCount
 * exactly as spelled. Parceling chains to RecitingPlanDailySummary first and then appends
 * QuizzedCount. The Parcel constructor mirrors that chain. It has its own CREATOR, so
 * readParcelable rebuilds this subclass and not the parent.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingPlanDailySummaryWithQuiz extends RecitingPlanDailySummary implements Parcelable {
    @SerializedName("qizzedCount")
    private Integer QuizzedCount;

    public Integer getQuizzedCount() {
        return QuizzedCount;
    }
    public void setQuizzedCount(Integer quizzedCount) {
        QuizzedCount = quizzedCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // QuizzedCount is appended after all the parent fields, matching the read in the
        // constructor below.
        dest.writeValue(this.QuizzedCount);
    }

    public RecitingPlanDailySummaryWithQuiz() {
    }

    protected RecitingPlanDailySummaryWithQuiz(Parcel in) {
        super(in);
        // This read must follow super(in), which has already consumed the parent's date and four
        // values.
        this.QuizzedCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * readParcelable finds CREATOR on the class named in the parcel. Without this field, the
     * parent's inherited CREATOR would build a plain RecitingPlanDailySummary.
     */
    public static final Parcelable.Creator<RecitingPlanDailySummaryWithQuiz> CREATOR = new Parcelable.Creator<RecitingPlanDailySummaryWithQuiz>() {
        @Override
        public RecitingPlanDailySummaryWithQuiz createFromParcel(Parcel source) {
            return new RecitingPlanDailySummaryWithQuiz(source);
        }

        @Override
        public RecitingPlanDailySummaryWithQuiz[] newArray(int size) {
            return new RecitingPlanDailySummaryWithQuiz[size];
        }
    };
}
