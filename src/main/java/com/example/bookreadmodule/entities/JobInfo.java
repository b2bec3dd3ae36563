/*
 * State of a server-side job: its id and a JobState, mapped by Gson from "id" and "state" on top
 * of what ResultContract holds. In the parcel, the ResultContract fields come first, then the id
 * string, then the state as an int.
 */
package com.example.bookreadmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Id);
        // Stores the enum ordinal, not JobState.getValue(), and -1 for null. The reader indexes
        // JobState.values(), so reordering the enum constants changes which state is restored.
        dest.writeInt(this.State == null ? -1 : this.State.ordinal());
    }

    public JobInfo() {
    }

    protected JobInfo(Parcel in) {
        super(in);
        this.Id = in.readString();
        int tmpState = in.readInt();
        // Example: a written 3 reads back as values()[3], which is Done, and -1 becomes null.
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

    @Override
    public int describeContents() {
        return 0;
    }
}
