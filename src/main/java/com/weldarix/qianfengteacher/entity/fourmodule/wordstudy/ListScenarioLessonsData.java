/*
 * Response wrapper for the scenario lesson list: BaseResult carries the common result part, and
 * the data key holds a single ListScenarioLessonEntry.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.wordstudy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.weldarix.qianfengteacher.entity.BaseResult;

/**
 * <p>
 * 情境课程列表
 * - data
 */

public class ListScenarioLessonsData extends BaseResult {

    /**
     * Declared on this class so that unparcelling finds a creator that builds
     * ListScenarioLessonsData and not the base type.
     */
    public static final Parcelable.Creator<ListScenarioLessonsData> CREATOR = new Parcelable.Creator<ListScenarioLessonsData>() {
        @Override
        public ListScenarioLessonsData createFromParcel(Parcel in) {
            return new ListScenarioLessonsData(in);
        }

        @Override
        public ListScenarioLessonsData[] newArray(int size) {
            return new ListScenarioLessonsData[size];
        }
    };

    @SerializedName("data")
    ListScenarioLessonEntry listScenarioLessonEntry;


    protected ListScenarioLessonsData(Parcel in) {
        // The base fields are read first because writeToParcel calls super.writeToParcel before
        // writing the entry; swapping either order would misalign every later read.
        super(in);

        listScenarioLessonEntry = in.readParcelable(ListScenarioLessonEntry.class.getClassLoader());
    }

    public ListScenarioLessonEntry getListScenarioLessonEntry() {
        return listScenarioLessonEntry;
    }

    public void setListScenarioLessonEntry(ListScenarioLessonEntry listScenarioLessonEntry) {
        this.listScenarioLessonEntry = listScenarioLessonEntry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(listScenarioLessonEntry, flags);
    }
}
