/*
 * Parcelable wrapper for one expression text read from the JSON key "text"; Answer keeps a list of
 * these and rebuilds them through CREATOR.
 */
package com.example.lexicalplanetmodule.entities;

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
        Text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only Text, the single value the Parcel constructor reads back, so a null text stays
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
    }

    public AnswerExpression() {
    }

    protected AnswerExpression(Parcel in) {
        this.Text = in.readString();
    }

    /**
     * Answer passes this to createTypedArrayList to rebuild its Expressions list.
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
