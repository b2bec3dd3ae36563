/*
 * Wraps a single text for an answer expression, read from the JSON key "text" by Gson and
 * parcelled as one string so it can sit in Answer's typed Expressions list.
 */
package com.example.listeningpracticemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnswerExpression implements Parcelable {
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
    /**
     * text : Mom cuts a cake into seven pieces
     */

    @SerializedName("text")
    private String Text;



    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
    }

    public AnswerExpression() {
    }

    protected AnswerExpression(Parcel in) {
        this.Text = in.readString();

    }



    @Override
    public int describeContents() {
        return 0;
    }
}
