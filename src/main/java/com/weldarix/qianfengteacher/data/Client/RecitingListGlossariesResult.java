/*
 * Response listing glossary abstracts, read by Gson from the JSON key gloss. It is parceled as the
 * ResultContract fields followed by the list. The write and read sides share that order, so the
 * superclass part is always handled first on both sides. CREATOR hands parcels to the protected
 * constructor.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingListGlossariesResult  extends ResultContract {
    @SerializedName("gloss")
    private List<GlossaryAbstract> Glossaries;

    public List<GlossaryAbstract> getGlossaries() {
        return Glossaries;
    }

    public void setGlossaries(List<GlossaryAbstract> glossaries) {
        Glossaries = glossaries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes the element count and then each element. A null list is written as a
        // negative count.
        dest.writeList(this.Glossaries);
    }

    public RecitingListGlossariesResult() {
    }

    protected RecitingListGlossariesResult(Parcel in) {
        super(in);
        this.Glossaries = new ArrayList<GlossaryAbstract>();
        // The list is created before readList because readList fills an existing list and does not
        // return one. A negative count leaves the list empty.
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
