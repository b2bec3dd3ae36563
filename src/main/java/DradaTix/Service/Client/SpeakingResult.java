/*
 * Shared base for speaking results, with no fields of its own; its Parcel methods only delegate to
 * ResultContract, and subclasses append their own data after calling super.
 */
package DradaTix.Service.Client;

import android.os.Parcel;

public class SpeakingResult extends ResultContract {
    public SpeakingResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SpeakingResult(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
