/*
 * Carries a scored speech result for a situational dialogue: the fields shared through BaseResult,
 * an id, and a ScenarioChatRateResult holding the scores, parsed by Gson and moved through Parcel.
 * The parcel layout is the BaseResult fields first, then id, then result, and the constructor and
 * writeToParcel must keep that order.
 */
package com.weldarix.qianfengteacher.entity.situationaldialogues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.data.Client.ScenarioChatRateResult;
import com.weldarix.qianfengteacher.entity.base.BaseResult;

public class SituationalDialoguesSpeechResultData extends BaseResult implements Parcelable {
    /**
     * id : 55
     * result : {"grammar":78,"matchScale":86,"userScore":87,"youScore":45}
     */

    @SerializedName("id")
    private String id;
    @SerializedName("result")
    private ScenarioChatRateResult result;

    protected SituationalDialoguesSpeechResultData(Parcel in) {
        // super(in) must read the BaseResult fields first, because writeToParcel calls
        // super.writeToParcel before writing id and result.
        super(in);
        this.id = in.readString();
        this.result = in.readParcelable(ScenarioChatRateResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.result, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ScenarioChatRateResult getResult() {
        return result;
    }

    public void setResult(ScenarioChatRateResult result) {
        this.result = result;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<SituationalDialoguesSpeechResultData> CREATOR = new Creator<SituationalDialoguesSpeechResultData>() {
        @Override
        public SituationalDialoguesSpeechResultData createFromParcel(Parcel source) {
            return new SituationalDialoguesSpeechResultData(source);
        }

        @Override
        public SituationalDialoguesSpeechResultData[] newArray(int size) {
            return new SituationalDialoguesSpeechResultData[size];
        }
    };

}
