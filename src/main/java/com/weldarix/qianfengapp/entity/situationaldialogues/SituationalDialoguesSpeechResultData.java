/*
 * Carries a scored result for a situational-dialogue speech attempt: an id and a
 * ScenarioChatRateResult, on top of whatever BaseResult holds. The fields are mapped from the JSON
 * keys "id" and "result", and the class is Parcelable so it can pass between Android components.
 * The parcel constructor and writeToParcel both handle the superclass part first and then id and
 * result, so the two must keep the same order.
 */
package com.weldarix.qianfengapp.entity.situationaldialogues;

import DradaTix.Service.Client.ScenarioChatRateResult;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengapp.entity.base.BaseResult;

public class SituationalDialoguesSpeechResultData extends BaseResult implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("result")
    private ScenarioChatRateResult result;


    public static final Creator<SituationalDialoguesSpeechResultData> CREATOR = new Creator<SituationalDialoguesSpeechResultData>() {
        @Override
        public SituationalDialoguesSpeechResultData createFromParcel(Parcel in) {
            return new SituationalDialoguesSpeechResultData(in);
        }

        @Override
        public SituationalDialoguesSpeechResultData[] newArray(int size) {
            return new SituationalDialoguesSpeechResultData[size];
        }
    };

    @Override
    public String toString() {
        return "SituationalDialoguesSpeechResultData{" +
                "id='" + id + '\'' +
                ", result=" + result +
                '}';
    }

    protected SituationalDialoguesSpeechResultData(Parcel in) {
        // super(in) must come first because writeToParcel writes the BaseResult part before id and
        // result, and reading in any other order would shift every value.
        super(in);
        id = in.readString();
        // readParcelable uses the ScenarioChatRateResult class loader to rebuild the nested
        // object, and a null written by writeParcelable comes back as null.
        result = in.readParcelable(ScenarioChatRateResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeParcelable(result, flags);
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
}
