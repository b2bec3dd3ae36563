/*
 * Answers a lookup of one word with its learning category, whether it can be added, and its full
 * definition, on top of ResultContract's error code and message. Gson maps the "state",
 * "addableState" and "word" keys. In the parcel, both enums travel as ordinals with -1 for null
 * and the definition as a nested Parcelable, in the order the protected constructor reads them.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecitingWordSearchResult extends ResultContract {
    @SerializedName("state")
    private RecitingWordCategory State;

    @SerializedName("addableState")
    private RecitingWordAddableState AddableState;

    @SerializedName("word")
    private RecitingWordDefinition Definition;

    public RecitingWordCategory getState() {
        return State;
    }

    public void setState(RecitingWordCategory state) {
        State = state;
    }

    public RecitingWordAddableState getAddableState() {
        return AddableState;
    }

    public void setAddableState(RecitingWordAddableState addableState) {
        AddableState = addableState;
    }

    public RecitingWordDefinition getDefinition() {
        return Definition;
    }

    public void setDefinition(RecitingWordDefinition definition) {
        Definition = definition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // For example, Familiar has ordinal 3, so 3 is written and values()[3] restores Familiar;
        // a null State writes -1.
        dest.writeInt(this.State == null ? -1 : this.State.ordinal());
        dest.writeInt(this.AddableState == null ? -1 : this.AddableState.ordinal());
        dest.writeParcelable(this.Definition, flags);
    }

    public RecitingWordSearchResult() {
    }

    protected RecitingWordSearchResult(Parcel in) {
        super(in);
        int tmpState = in.readInt();
        // The -1 check has to come first, since values()[-1] would throw
        // ArrayIndexOutOfBoundsException.
        this.State = tmpState == -1 ? null : RecitingWordCategory.values()[tmpState];
        int tmpAddableState = in.readInt();
        this.AddableState = tmpAddableState == -1 ? null : RecitingWordAddableState.values()[tmpAddableState];
        // readParcelable returns null when a null Definition was written.
        this.Definition = in.readParcelable(RecitingWordDefinition.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecitingWordSearchResult> CREATOR = new Parcelable.Creator<RecitingWordSearchResult>() {
        @Override
        public RecitingWordSearchResult createFromParcel(Parcel source) {
            return new RecitingWordSearchResult(source);
        }

        @Override
        public RecitingWordSearchResult[] newArray(int size) {
            return new RecitingWordSearchResult[size];
        }
    };
}
