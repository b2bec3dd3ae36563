/*
 * Test-paper response holding a test id and its quiz definitions. Gson fills it from JSON through
 * the SerializedName keys, and it crosses Android component boundaries as a Parcelable.
 * writeToParcel writes the ResultContract part first, then TestId, then Quizzes, and the Parcel
 * constructor reads them back in the same order. Adding a field means changing both methods at the
 * same position. CREATOR is how Android rebuilds an instance, through the protected constructor.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingGetTestPaperResult extends ResultContract {
    @SerializedName("testId")
    private String TestId;

    public String getTestId() {
        return TestId;
    }
    public void setTestId(String testId) {
        TestId = testId;
    }

    @SerializedName("quizzes")
    private List<RecitingQuizDefinition> Quizzes;

    public List<RecitingQuizDefinition> getQuizzes() {
        return Quizzes;
    }
    public void setQuizzes(List<RecitingQuizDefinition> quizzes) {
        Quizzes = quizzes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must come first, because super(in) in the Parcel constructor
        // consumes them before TestId is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.TestId);
        dest.writeList(this.Quizzes);
    }

    public RecitingGetTestPaperResult() {
    }

    protected RecitingGetTestPaperResult(Parcel in) {
        super(in);
        this.TestId = in.readString();
        this.Quizzes = new ArrayList<RecitingQuizDefinition>();
        // readList appends into the new list and resolves element classes with
        // RecitingQuizDefinition's loader. A list written as null therefore reads back as an empty
        // list, not null.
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
