/*
 * Pairs an InflectionType with its string value. The pair is read from the JSON keys "type" and
 * "value" and passed as a Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The inflections for selected languages
 */
public class Inflection implements Parcelable {

    public InflectionType getInflectionType() {
        return Type;
    }

    public void setInflectionType(InflectionType value) {
        Type = value;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written by its ordinal position, with -1 standing for null. For example,
        // Plural is written as 2, and the reader picks values()[2]. Because positions cross the
        // parcel, not getValue() ids, writer and reader must share the same constant order.
        dest.writeInt(Type == null ? -1 : Type.ordinal());
        dest.writeString(Value);
    }

    public Inflection() {
    }

    protected Inflection(Parcel in) {
        int tmpType = in.readInt();
        // A null type written as -1 comes back as null. Any other number indexes straight into
        // values().
        this.Type = tmpType == -1 ? null : InflectionType.values()[tmpType];
        this.Value = in.readString();
    }

    public static final Creator<Inflection> CREATOR = new Creator<Inflection>() {
        @Override
        public Inflection createFromParcel(Parcel source) {
            return new Inflection(source);
        }

        @Override
        public Inflection[] newArray(int size) {
            return new Inflection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("type")
    private InflectionType Type;

    @SerializedName("value")
    private String Value;
}
