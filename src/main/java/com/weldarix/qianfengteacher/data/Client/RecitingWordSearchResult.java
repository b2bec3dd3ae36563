/*
 * Returns the outcome of scanning or searching a word: the error code and message from
 * ResultContract, the word's category, whether it can be added to a plan, and its definition. Gson
 * fills it from JSON, and it can also be passed as a Parcelable. writeToParcel writes the base
 * fields, the two enum ordinals and the definition, and the Parcel constructor reads them back in
 * the same order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 扫描、搜索背单词结果
 */
public class RecitingWordSearchResult extends ResultContract {

    /**
     * 单词所属状态
     */
    @SerializedName("state")
    private RecitingWordCategory State;

    public RecitingWordCategory getState() {
        return this.State;
    }

    public void setState(RecitingWordCategory value) {
        this.State = value;
    }

    /**
     * 作为计划新词的可添加状态
     */
    @SerializedName("addableState")
    private RecitingWordAddableState AddableState;

    public RecitingWordAddableState getAddableState() {
        return this.AddableState;
    }

    public void setAddableState(RecitingWordAddableState value) {
        this.AddableState = value;
    }

    /**
     * 找到的单词的定义。作为计划新词添加时只会返回简单释义，搜索时会返回全文
     */
    @SerializedName("word")
    private RecitingWordDefinition Definition;

    public RecitingWordDefinition getDefinition() {
        return this.Definition;
    }

    public void setDefinition(RecitingWordDefinition value) {
        this.Definition = value;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Enums are stored by ordinal, with -1 marking null. The reader indexes values() with that
        // number, so reordering the constants of either enum changes what already-written parcels
        // decode to.
        dest.writeInt(this.State == null ? -1 : this.State.ordinal());
        dest.writeInt(this.AddableState == null ? -1 : this.AddableState.ordinal());
        // writeParcelable records the object's class along with its contents. A null definition
        // therefore comes back as null, and the reader rebuilds a present one through
        // RecitingWordDefinition's CREATOR.
        dest.writeParcelable(this.Definition, flags);
    }

    public RecitingWordSearchResult() {
    }

    protected RecitingWordSearchResult(Parcel in) {
        super(in);
        int tmpState = in.readInt();
        this.State = tmpState == -1 ? null : RecitingWordCategory.values()[tmpState];
        int tmpAddableState = in.readInt();
        this.AddableState = tmpAddableState == -1 ? null : RecitingWordAddableState.values()[tmpAddableState];
        this.Definition = in.readParcelable(RecitingWordDefinition.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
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
