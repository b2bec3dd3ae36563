/*
 * Holds the error code and message shared by the result classes in this package, maps them from
 * "errcode" and "errmsg", and derives success from the code. Each subclass shown extends the
 * Parcelable code by calling super.writeToParcel and super(in) before handling its own fields, so
 * these two values lead the parcel.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultContract implements Parcelable {
    @SerializedName("errcode")
    private ReplyErrorCode ErrorCode;

    @SerializedName("errmsg")
    private String ErrorMessage;

    public ReplyErrorCode getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(ReplyErrorCode errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public ResultContract() {
    }

    /**
     * @return true表示调用成功，false表示失败
     */
    public Boolean isSuccess() {
        // Only Ok counts as success; a null code, such as one never set, gives false.
        return ErrorCode == ReplyErrorCode.Ok;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written as its ordinal, not getValue: NotFound writes 4, not 404, and
        // values()[4] restores it, while -1 stands for null.
        dest.writeInt(this.ErrorCode == null ? -1 : this.ErrorCode.ordinal());
        dest.writeString(this.ErrorMessage);
    }

    protected ResultContract(Parcel in) {
        int tmpErrorCode = in.readInt();
        this.ErrorCode = tmpErrorCode == -1 ? null : ReplyErrorCode.values()[tmpErrorCode];
        this.ErrorMessage = in.readString();
    }

    public static final Parcelable.Creator<ResultContract> CREATOR = new Parcelable.Creator<ResultContract>() {
        @Override
        public ResultContract createFromParcel(Parcel source) {
            return new ResultContract(source);
        }

        @Override
        public ResultContract[] newArray(int size) {
            return new ResultContract[size];
        }
    };
}
