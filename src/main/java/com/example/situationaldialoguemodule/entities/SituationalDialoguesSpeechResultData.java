/*
 * Gson model for a speech result that carries an id and a ScenarioChatRateResult on top of the
 * fields inherited from BaseResult. Parcelling is layered: the BaseResult part goes first through
 * super, then the id, then the nested result. The Parcel constructor reads them back in exactly
 * that order.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SituationalDialoguesSpeechResultData extends BaseResult implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("result")
    private ScenarioChatRateResult result;

    public SituationalDialoguesSpeechResultData() {
    }

    @Override
    public String toString() {
        return "SituationalDialoguesSpeechResultData{" +
                "id='" + id + '\'' +
                ", result=" + result +
                '}';
    }

    public SituationalDialoguesSpeechResultData(Parcel parcel) {
        // super(parcel) must run first because writeToParcel calls super.writeToParcel before
        // writing its own fields. Reading id before the base part would misalign every later read.
        super(parcel);
        this.id = parcel.readString();
        // ScenarioChatRateResult's class loader lets readParcelable find that type's CREATOR.
        this.result = parcel.readParcelable(ScenarioChatRateResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.id);
        parcel.writeParcelable(this.result, i);
    }

    @Override
    public int describeContents() {
        return 0;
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
