/*
 * Wraps one expression text, under the JSON key "text", for an Answer's expression list and
 * parcels it as a single string.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnswerExpression implements Parcelable {
    @SerializedName("text")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back exactly this one string, so both sides must change
        // together.
        dest.writeString(this.Text);
    }

    public AnswerExpression() {
    }

    protected AnswerExpression(Parcel in) {
        this.Text = in.readString();
    }

    /**
     * Answer's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild its
     * Expressions list.
     */
    public static final Parcelable.Creator<AnswerExpression> CREATOR = new Parcelable.Creator<AnswerExpression>() {
        @Override
        public AnswerExpression createFromParcel(Parcel source) {
            return new AnswerExpression(source);
        }

        @Override
        public AnswerExpression[] newArray(int size) {
            return new AnswerExpression[size];
        }
    };
}
