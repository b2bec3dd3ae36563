/*
 * Result type with no fields beyond ResultContract. Writing and reading both go straight to the
 * superclass, so the two sides stay in step, and CREATOR rebuilds the object as this concrete
 * class.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateScenarioLessonProgressResult extends ResultContract {
    public UpdateScenarioLessonProgressResult() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing only the superclass state matches the Parcel constructor, which reads only
        // super(in).
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<UpdateScenarioLessonProgressResult> CREATOR = new  Parcelable.Creator<UpdateScenarioLessonProgressResult>() {

        public UpdateScenarioLessonProgressResult createFromParcel(Parcel in) {
            return new UpdateScenarioLessonProgressResult(in);
        }

        public UpdateScenarioLessonProgressResult[] newArray(int size) {
            return new UpdateScenarioLessonProgressResult[size];
        }
    };

    protected UpdateScenarioLessonProgressResult(Parcel in) {
        super(in);
    }
}
