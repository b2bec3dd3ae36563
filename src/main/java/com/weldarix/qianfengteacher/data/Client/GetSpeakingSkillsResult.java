/*
 * Holds a map of speaking skill names to numeric scores from the "skills" JSON key. It parcels the
 * map as an entry count followed by key/value pairs. The Parcel constructor reads the superclass
 * part, then the count, then that many pairs, mirroring writeToParcel step for step.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class GetSpeakingSkillsResult extends ResultContract {
    public static final Parcelable.Creator<GetSpeakingSkillsResult> CREATOR = new Parcelable.Creator<GetSpeakingSkillsResult>() {
        @Override
        public GetSpeakingSkillsResult createFromParcel(Parcel source) {
            return new GetSpeakingSkillsResult(source);
        }

        @Override
        public GetSpeakingSkillsResult[] newArray(int size) {
            return new GetSpeakingSkillsResult[size];
        }
    };
    @SerializedName("skills")
    private Map<String, Double> SpeakSkills;

    public Map<String, Double> getSpeakSkills() {
        return SpeakSkills;
    }

    public void setSpeakSkills(Map<String, Double> speakSkills) {
        SpeakSkills = speakSkills;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null map is written as a count of zero, so after a round trip it comes back as an
        // empty HashMap, not null.
        if (this.SpeakSkills == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(this.SpeakSkills.size());
        for (Map.Entry<String, Double> entry : this.SpeakSkills.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue tags the value with its type, so a null score survives and readValue
            // below returns it boxed.
            dest.writeValue(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetSpeakingSkillsResult() {
    }

    protected GetSpeakingSkillsResult(Parcel in) {
        super(in);
        int SpeakSkillssize = in.readInt();
        // The stored count sizes the map up front; for example, a count of 3 leads to three
        // key/value reads.
        this.SpeakSkills = new HashMap<String, Double>(SpeakSkillssize);
        for (int i = 0; i < SpeakSkillssize; i++) {
            String key = in.readString();
            Double value = (Double) in.readValue(Double.class.getClassLoader());
            SpeakSkills.put(key, value);
        }
    }
}
