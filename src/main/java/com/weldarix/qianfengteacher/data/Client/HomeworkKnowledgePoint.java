/*
 * Pairs a knowledge point text with a count, read from the JSON keys "point" and "count" and
 * passable between Android components as a Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeworkKnowledgePoint implements Parcelable {
    @SerializedName("point")
    private String point;
    /**
     * A primitive, so a JSON object without "count" leaves it at 0.
     */
    @SerializedName("count")
    private int count;

    protected HomeworkKnowledgePoint(Parcel in) {
        // Reads point then count, the same order writeToParcel writes them; changing one side
        // without the other misreads the parcel.
        point = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(point);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeworkKnowledgePoint> CREATOR = new Creator<HomeworkKnowledgePoint>() {
        @Override
        public HomeworkKnowledgePoint createFromParcel(Parcel in) {
            return new HomeworkKnowledgePoint(in);
        }

        @Override
        public HomeworkKnowledgePoint[] newArray(int size) {
            return new HomeworkKnowledgePoint[size];
        }
    };

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
