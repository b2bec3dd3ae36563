/*
 * Groups the definitions that share one part of speech, mapped from the keys "pos" and "senses".
 * It parcels the part of speech first and then the list of Sense objects, and the constructor
 * reads them back in that order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SenseGroup implements Parcelable {

    @SerializedName("pos")
    private String PartOfSpeech;

    @SerializedName("senses")
    private List<Sense> Senses;

    
    public String getPartOfSpeech() {
        return PartOfSpeech;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        PartOfSpeech = partOfSpeech;
    }


    public List<Sense> getSenses() {
        return Senses;
    }

    public void setSenses(List<Sense> senses) {
        Senses = senses;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PartOfSpeech);
        // writeList records each Sense with its class, so the reader can rebuild it.
        dest.writeList(this.Senses);
    }

    public SenseGroup() {
    }

    protected SenseGroup(Parcel in) {
        this.PartOfSpeech = in.readString();
        // readList adds to an existing list, so a fresh list is created first; the Sense class
        // loader lets the reader find that class.
        this.Senses = new ArrayList<Sense>();
        in.readList(this.Senses, Sense.class.getClassLoader());
    }

    public static final Parcelable.Creator<SenseGroup> CREATOR = new Parcelable.Creator<SenseGroup>() {
        @Override
        public SenseGroup createFromParcel(Parcel source) {
            return new SenseGroup(source);
        }

        @Override
        public SenseGroup[] newArray(int size) {
            return new SenseGroup[size];
        }
    };
}
