/*
 * Daily summary tied to one plan and glossary. It adds plan id, glossary id and glossary name to
 * RecitingPlanDailySummary and is parceled as three strings.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// 每天概要
public class RecitingDailySummary extends RecitingPlanDailySummary implements Parcelable {
    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public String getGlossaryId() {
        return GlossaryId;
    }

    public void setGlossaryId(String glossaryId) {
        GlossaryId = glossaryId;
    }

    public String getGlossaryName() {
        return GlossaryName;
    }

    public void setGlossaryName(String glossaryName) {
        GlossaryName = glossaryName;
    }

    // 计划Id
    @SerializedName("pid")
    private String PlanId;
    // 词表ID
    @SerializedName("gid")
    private String GlossaryId;
    // 词表名称
    @SerializedName("glosName")
    private String GlossaryName;


    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is three strings in the order PlanId, GlossaryId, GlossaryName. Parcel
        // keeps no names, so any change here must be matched in the Parcel constructor.
        dest.writeString(this.PlanId);
        dest.writeString(this.GlossaryId);
        dest.writeString(this.GlossaryName);
    }

    public RecitingDailySummary() {
    }

    /**
     * Reads the three strings in the order they were written; a null written by writeString comes
     * back as null.
     */
    protected RecitingDailySummary(Parcel in) {
        this.PlanId = in.readString();
        this.GlossaryId = in.readString();
        this.GlossaryName = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray supplies typed arrays
     * for Parcel's array reads.
     */
    public static final Parcelable.Creator<RecitingDailySummary> CREATOR = new Parcelable.Creator<RecitingDailySummary>() {
        @Override
        public RecitingDailySummary createFromParcel(Parcel source) {
            return new RecitingDailySummary(source);
        }

        @Override
        public RecitingDailySummary[] newArray(int size) {
            return new RecitingDailySummary[size];
        }
    };
}
