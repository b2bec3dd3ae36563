/*
 * Result carrying a list of glossary summaries from the JSON key gloss, parcelled after
 * ResultContract's part as a single list.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingListGlossariesResult extends ResultContract {
    /**
     * The JSON key is gloss. Gson leaves this field null if that key is missing.
     */
    @SerializedName("gloss")
    private List<GlossaryAbstract> Glossaries;

    public List<GlossaryAbstract> getGlossaries() {
        return this.Glossaries;
    }

    public void setGlossaries(List<GlossaryAbstract> value) {
        this.Glossaries = value;
    }

    public RecitingListGlossariesResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each GlossaryAbstract together with its type, and readList in the
        // Parcel constructor decodes them in the same order.
        dest.writeList(this.Glossaries);
    }

    protected RecitingListGlossariesResult(Parcel in) {
        super(in);
        // The target list is created before readList fills it. A list that was null when written
        // comes back empty rather than null.
        this.Glossaries = new ArrayList<GlossaryAbstract>();
        // GlossaryAbstract's class loader is passed so that the Parcel can load that class for
        // each stored element.
        in.readList(this.Glossaries, GlossaryAbstract.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingListGlossariesResult> CREATOR = new Parcelable.Creator<RecitingListGlossariesResult>() {
        @Override
        public RecitingListGlossariesResult createFromParcel(Parcel source) {
            return new RecitingListGlossariesResult(source);
        }

        @Override
        public RecitingListGlossariesResult[] newArray(int size) {
            return new RecitingListGlossariesResult[size];
        }
    };
}
