/*
 * Wraps a single text string, read from the JSON key text and parceled as one string, so that it
 * can sit in Answer's expressions list.
 */
package com.weldarix.qianfengteacher.data.Client;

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
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, and a null Text comes back as null from readString.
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

    /**
     * Answer's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild its
     * expressions.
     */
    public static final Creator<AnswerExpression> CREATOR = new Creator<AnswerExpression>() {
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
