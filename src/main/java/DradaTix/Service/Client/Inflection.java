/*
 * Pairs an InflectionType with its string value, read by Gson from the "type" and "value" keys and
 * passed between Android components as a Parcelable.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Inflection class
 */
public class Inflection implements Parcelable{
    @SerializedName("type")
    private InflectionType inflectionType;
    @SerializedName("value")
    private String Value;

    public InflectionType getInflectionType() {
        return inflectionType;
    }

    public void setInflectionType(InflectionType inflectionType) {
        this.inflectionType = inflectionType;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes into the Parcel as its ordinal, with -1 standing for null; for example
        // Plural is written as 2 and read back as values()[2].
        dest.writeInt(this.inflectionType == null ? -1 : this.inflectionType.ordinal());
        dest.writeString(this.Value);
    }

    public Inflection() {
    }

    protected Inflection(Parcel in) {
        int tmpInflectionType = in.readInt();
        // Decoding by ordinal ties the reader to the constant order of InflectionType in the same
        // build; reordering the constants changes which one an ordinal gives.
        this.inflectionType = tmpInflectionType == -1 ? null : InflectionType.values()[tmpInflectionType];
        this.Value = in.readString();
    }

    public static final Parcelable.Creator<Inflection> CREATOR = new Parcelable.Creator<Inflection>() {
        @Override
        public Inflection createFromParcel(Parcel source) {
            return new Inflection(source);
        }

        @Override
        public Inflection[] newArray(int size) {
            return new Inflection[size];
        }
    };
}
