/*
 * Extends SpeakingResult with one Lesson read from the "lesson" key and parcels it after the
 * superclass fields. writeParcelable also stores the Lesson's class name, readParcelable rebuilds
 * it with Lesson's class loader, and a null lesson comes back as null.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetLessonResult extends SpeakingResult {

    public Lesson getLesson() {
        return Lesson;
    }

    public void setLesson(Lesson lesson) {
        this.Lesson = lesson;
    }

    @SerializedName("lesson")
    private Lesson Lesson;

    public GetLessonResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flags are passed on so the nested Lesson is written with the same write context.
        dest.writeParcelable(this.Lesson, flags);
    }

    protected GetLessonResult(Parcel in) {
        super(in);
        this.Lesson = in.readParcelable(Lesson.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetLessonResult> CREATOR = new Parcelable.Creator<GetLessonResult>() {
        @Override
        public GetLessonResult createFromParcel(Parcel source) {
            return new GetLessonResult(source);
        }

        @Override
        public GetLessonResult[] newArray(int size) {
            return new GetLessonResult[size];
        }
    };
}
