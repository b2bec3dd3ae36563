/*
 * Result type with no fields of its own: it parcels and unparcels only the ResultContract state.
 * Its CREATOR lets Android rebuild it as this concrete class.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateLessonProgressResult extends ResultContract {
    public UpdateLessonProgressResult() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegating with no extra writes keeps the layout identical to what super(in) reads back.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<UpdateLessonProgressResult> CREATOR = new  Parcelable.Creator<UpdateLessonProgressResult>() {

        public UpdateLessonProgressResult createFromParcel(Parcel in) {
            return new UpdateLessonProgressResult(in);
        }

        public UpdateLessonProgressResult[] newArray(int size) {
            return new UpdateLessonProgressResult[size];
        }
    };

    protected UpdateLessonProgressResult(Parcel in) {
        super(in);
    }
}
