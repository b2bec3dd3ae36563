/*
 * Wraps the homework list found under the JSON key "entries", one ListHomeworkItem per assignment.
 * It parcels the list as a typed list so the whole list can be handed to another component.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListHomeworkResult implements Parcelable {

    @SerializedName("entries")
    List<ListHomeworkItem> listHomeworkItemList;

    public List<ListHomeworkItem> getListHomeworkItemList() {
        return listHomeworkItemList;
    }

    public void setListHomeworkItemList(List<ListHomeworkItem> listHomeworkItemList) {
        this.listHomeworkItemList = listHomeworkItemList;
    }

    public static final Creator<ListHomeworkResult> CREATOR = new Creator<ListHomeworkResult>() {
        @Override
        public ListHomeworkResult createFromParcel(Parcel in) {
            return new ListHomeworkResult(in);
        }

        @Override
        public ListHomeworkResult[] newArray(int size) {
            return new ListHomeworkResult[size];
        }
    };

    protected ListHomeworkResult(Parcel in) {
        // Each item is rebuilt through ListHomeworkItem.CREATOR, which reads its nine fields in
        // order, and a list written as null comes back null, not empty.
        listHomeworkItemList=in.createTypedArrayList(ListHomeworkItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(listHomeworkItemList);

    }
}
