/*
 * Holds a plain integer error code and a message, mapped from "errcode" and "message", and treats
 * code 0 as success. Its parcel layout is the int, then the string, and the protected constructor
 * reads them back in that order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultEntity implements Parcelable {
    @SerializedName("errcode")
    private int ErrorCode;

    @SerializedName("message")
    private String ErrorMessage;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public ResultEntity() {
    }

    /**
     * @return true表示调用成功，false表示失败
     */
    public Boolean isSuccess() {
        // ErrorCode is a primitive int, so an object that is never given a code holds 0 and
        // reports success.
        return ErrorCode == 0;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ErrorCode);
        dest.writeString(this.ErrorMessage);
    }

    protected ResultEntity(Parcel in){
        this.ErrorCode = in.readInt();
        this.ErrorMessage = in.readString();
    }

}
