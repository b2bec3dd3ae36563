/*
 * Paged result whose items are plain strings, adding parcel support for the paging fields that
 * RandomPagedResultContract does not parcel itself. The layout is ResultContract's part, then the
 * total, the start and the word list.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

public class RecitingGetGlossaryWordsResult extends RandomPagedResultContract<String> {

    public RecitingGetGlossaryWordsResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue is used for the Integer counts so that a null total or start survives the
        // round trip instead of throwing.
        dest.writeValue(this.getTotalCount());
        dest.writeValue(this.getStartIndex());
        // writeStringList pairs with createStringArrayList in the Parcel constructor. The list
        // comes back as a new ArrayList of strings.
        dest.writeStringList(this.getItems());
    }

    protected RecitingGetGlossaryWordsResult(Parcel in) {
        super(in);
        // readValue returns the Integer or null exactly as written. The cast assumes the writer
        // stored an Integer in this slot.
        this.setTotalCount((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setStartIndex((Integer) in.readValue(Integer.class.getClassLoader()));
        // Must run last to match writeToParcel, where the item list follows the two counts.
        this.setItems(in.createStringArrayList());
    }

    public static final Parcelable.Creator<RecitingGetGlossaryWordsResult> CREATOR = new Parcelable.Creator<RecitingGetGlossaryWordsResult>() {
        @Override
        public RecitingGetGlossaryWordsResult createFromParcel(Parcel source) {
            return new RecitingGetGlossaryWordsResult(source);
        }

        @Override
        public RecitingGetGlossaryWordsResult[] newArray(int size) {
            return new RecitingGetGlossaryWordsResult[size];
        }
    };
}
