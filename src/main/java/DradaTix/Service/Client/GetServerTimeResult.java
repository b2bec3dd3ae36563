/*
 * Holds a server timestamp and parcels it as epoch milliseconds after the ResultContract fields.
 * The field has no @SerializedName, so Gson matches the JSON key "serverTime" by the field's own
 * name.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class GetServerTimeResult extends ResultContract {

    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    private Date serverTime;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null time is written as -1, and the constructor turns -1 back into null; any other
        // value, for example 1700 ms, reads back as new Date(1700).
        dest.writeLong(this.serverTime != null ? this.serverTime.getTime() : -1);
    }

    public GetServerTimeResult() {
    }

    protected GetServerTimeResult(Parcel in) {
        super(in);
        long tmpServerTime = in.readLong();
        this.serverTime = tmpServerTime == -1 ? null : new Date(tmpServerTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetServerTimeResult> CREATOR = new Parcelable.Creator<GetServerTimeResult>() {
        @Override
        public GetServerTimeResult createFromParcel(Parcel source) {
            return new GetServerTimeResult(source);
        }

        @Override
        public GetServerTimeResult[] newArray(int size) {
            return new GetServerTimeResult[size];
        }
    };
}
