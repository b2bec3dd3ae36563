/*
 * Holds a job's id and JobState on top of ResultContract, filled by Gson from the "id" and "state"
 * keys and passed between components as a Parcelable.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * JobInfo class
 */
public class JobInfo extends ResultContract {
    @SerializedName("id")
    private String Id;

    @SerializedName("state")
    private JobState State;

    @Override
    public String toString() {
        return "JobInfo{" +
                "Id='" + Id + '\'' +
                ", State=" + State +
                '}';
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public JobState getState() {
        return State;
    }

    public void setState(JobState state) {
        State = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first, then Id, then State; the Parcel constructor must read in
        // this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Id);
        // State travels as its ordinal, with -1 for null, so reader and writer must share one
        // JobState constant order.
        dest.writeInt(this.State == null ? -1 : this.State.ordinal());
    }

    public JobInfo() {
    }

    protected JobInfo(Parcel in) {
        // super(in) runs first, matching super.writeToParcel running first on the writing side,
        // before Id and State are read.
        super(in);
        this.Id = in.readString();
        int tmpState = in.readInt();
        this.State = tmpState == -1 ? null : JobState.values()[tmpState];
    }

    public static final Parcelable.Creator<JobInfo> CREATOR = new Parcelable.Creator<JobInfo>() {
        @Override
        public JobInfo createFromParcel(Parcel source) {
            return new JobInfo(source);
        }

        @Override
        public JobInfo[] newArray(int size) {
            return new JobInfo[size];
        }
    };
}
