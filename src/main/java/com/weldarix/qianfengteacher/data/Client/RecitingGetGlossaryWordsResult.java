package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

// 获取词表单词结果
public class RecitingGetGlossaryWordsResult extends RandomPagedResultContract<String> {

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // RandomPagedResultContract adds no Parcel code of its own, so its paging fields and the
        // String items are written here, after the inherited fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(getTotalCount());
        dest.writeValue(getStartIndex());
        dest.writeStringList(getItems());
    }

    /**
     * Items are bound as Strings because this class fixes T to String.
     */
    public RecitingGetGlossaryWordsResult() {
    }

    protected RecitingGetGlossaryWordsResult(Parcel in) {
        super(in);
        setTotalCount((Integer) in.readValue(Integer.class.getClassLoader()));
        setStartIndex((Integer) in.readValue(Integer.class.getClassLoader()));
        setItems(in.createStringArrayList());
    }

    @Override
    public int describeContents() {
        return 0;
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
