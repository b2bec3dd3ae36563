/*
 * Holds a map from skill names to Double scores that Gson reads from the JSON key "skills". The
 * map is parcelled by hand after the ResultContract fields, as a count followed by that many
 * entries. The Parcel constructor that CREATOR calls reads the same layout back into a HashMap.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class GetSpeakingSkillsResult extends ResultContract {

    public Map<String, Double> getSpeakSkills() {
        return SpeakSkills;
    }

    public void setSpeakSkills(Map<String, Double> value) {
        this.SpeakSkills = value;
    }

    @SerializedName("skills")
    private Map<String, Double> SpeakSkills;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The entry count goes first so the reader knows how many key/value pairs follow. A null
        // map goes as an empty one.
        if (this.SpeakSkills == null) {
            dest.writeInt(0);
            // Returning early skips nothing only while the map is the last thing written; any
            // field added after it must also be written on this path.
            return;
        }
        dest.writeInt(this.SpeakSkills.size());
        for (Map.Entry<String, Double> entry : this.SpeakSkills.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue tags each Double, so a null score is written and read back as null.
            dest.writeValue(entry.getValue());
        }
    }

    public GetSpeakingSkillsResult() {
    }

    protected GetSpeakingSkillsResult(Parcel in) {
        super(in);
        int SpeakSkillsSize = in.readInt();
        // The count sizes the HashMap up front; a count of 3 makes the loop read three
        // string/Double pairs, and 0 yields an empty map.
        this.SpeakSkills = new HashMap<String, Double>(SpeakSkillsSize);
        for (int i = 0; i < SpeakSkillsSize; i++) {
            String key = in.readString();
            Double value = (Double) in.readValue(Double.class.getClassLoader());
            this.SpeakSkills.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
