/*
 * Wraps a single expression text taken from the "text" JSON key and carries it across a Parcel as
 * one string, written by writeToParcel and read back by the Parcel constructor through CREATOR.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnswerExpression implements Parcelable {
    /// 文本
    @SerializedName("text")
    private String Text;


    public String getText() {
        return Text;
    }

    public void setText(String text) { Text = text; }

    public AnswerExpression() {}

    /**
     * Answer uses this creator when it reads its Expressions list with createTypedArrayList.
     */
    public static final Parcelable.Creator<AnswerExpression> CREATOR = new Parcelable.Creator<AnswerExpression>() {
        @Override
        public AnswerExpression createFromParcel(Parcel source) { return new AnswerExpression(source); }

        @Override
        public AnswerExpression[] newArray(int size) { return new AnswerExpression[size]; }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Text);
    }

    protected AnswerExpression(Parcel in) { this.Text = in.readString(); }
}
