/*
 * Result type that adds nothing to ResultContract. Its Parcel methods only delegate, so the
 * parcelled form is exactly the superclass layout, and CREATOR rebuilds it as this concrete class.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateScenarioLessonPlanResult extends ResultContract {
    public UpdateScenarioLessonPlanResult() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra writes here, matching a constructor that reads nothing past super(in).
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<UpdateScenarioLessonPlanResult> CREATOR = new  Parcelable.Creator<UpdateScenarioLessonPlanResult>() {

        public UpdateScenarioLessonPlanResult createFromParcel(Parcel in) {
            return new UpdateScenarioLessonPlanResult(in);
        }

        public UpdateScenarioLessonPlanResult[] newArray(int size) {
            return new UpdateScenarioLessonPlanResult[size];
        }
    };

    protected UpdateScenarioLessonPlanResult(Parcel in) {
        super(in);
    }
}
