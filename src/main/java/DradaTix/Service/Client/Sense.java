/*
 * Holds a single definition string from the JSON key "def" and copies it into and out of a Parcel
 * as one string.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sense implements Parcelable {

    @SerializedName("def")
    private String Definition;

    public String getDefinition() { 
        return Definition;
    }

    public void setDefinition(String value) {
        Definition = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in the constructor returns it as null.
        dest.writeString(this.Definition);
    }

    public Sense() {
    }

    protected Sense(Parcel in) {
        this.Definition = in.readString();
    }

    public static final Parcelable.Creator<Sense> CREATOR = new Parcelable.Creator<Sense>() {
        @Override
        public Sense createFromParcel(Parcel source) {
            return new Sense(source);
        }

        @Override
        public Sense[] newArray(int size) {
            return new Sense[size];
        }
    };
}
