/*
 * Holds a job id and its JobState, parsed by Gson from "id" and "state", on top of whatever
 * ResultContract carries. It parcels the parent's data first and then its own fields.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JobInfo extends ResultContract {
    @SerializedName("id")
    private String Id;
    @SerializedName("state")
    private JobState State;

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
    public String toString() {
        return "JobInfo{" +
                "Id='" + Id + '\'' +
                ", State=" + State +
                '}';
    }

    public JobInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first to match super(in) running first in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Id);
        // The state is stored by ordinal, with -1 for null. Done has ordinal 3, so 3 is written
        // and JobState.values()[3] returns Done. Reordering the JobState constants changes what a
        // stored ordinal means.
        dest.writeInt(this.State == null ? -1 : this.State.ordinal());
    }

    protected JobInfo(Parcel in) {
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
