/*
 * Maps the "term1" and "term2" JSON keys onto two strings and writes them to a Parcel in that
 * order, and the Parcel constructor reads them back in the same order.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A pair of terms for one collocation, filled by Gson and parcelled inside its Collocation.
 */
public class CollocationItem implements Parcelable {
    public String getTerm1() {
        return Term1;
    }
    public void setTerm1(String term1) {
        this.Term1 = term1;
    }
    @SerializedName("term1")
    private String Term1;

    public String getTerm2() {
        return Term2;
    }
    public void setTerm2(String term2) {
        this.Term2 = term2;
    }
    @SerializedName("term2")
    private String Term2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Term1);
        dest.writeString(this.Term2);
    }

    public CollocationItem() {
    }

    /**
     * Term1 must be read before Term2 to match writeToParcel, and reversing the order on one side
     * only swaps the two terms.
     */
    protected CollocationItem(Parcel in) {
        this.Term1 = in.readString();
        this.Term2 = in.readString();
    }

    /**
     * Collocation's readList rebuilds each item through this CREATOR, found with CollocationItem's
     * class loader.
     */
    public static final Parcelable.Creator<CollocationItem> CREATOR = new Parcelable.Creator<CollocationItem>() {
        @Override
        public CollocationItem createFromParcel(Parcel source) {
            return new CollocationItem(source);
        }

        @Override
        public CollocationItem[] newArray(int size) {
            return new CollocationItem[size];
        }
    };
}
