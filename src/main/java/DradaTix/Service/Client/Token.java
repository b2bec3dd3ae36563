/*
 * One text token with its NativeText, IPA and IPA1 strings, a difficulty level and a tag list.
 * Gson fills it, and it is carried between Android components as a Parcelable. The Parcel
 * constructor reads the six fields in the same order writeToParcel writes them.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Token implements Parcelable {
    @SerializedName("text")
    private String Text;
    @SerializedName("nativetext")
    private String NativeText;
    @SerializedName("ipa")
    private String IPA;
    @SerializedName("difficultyLevel")
    private int DifficultyLevel;
    @SerializedName("ipa1")
    private String IPA1;
    @SerializedName("tags")
    private List<String> Tags;

    public String getText() {
        return Text;
    }
    public void setText(String text) {
        Text = text;
    }

    public String getNativeText() {
        return NativeText;
    }
    public void setNativeText(String nativeText) {
        NativeText = nativeText;
    }


    public String getIPA() {
        return IPA;
    }
    public void setIPA(String IPA) {
        this.IPA = IPA;
    }

    public int getDifficultyLevel() {
        // A level of zero or below, such as the 0 left when "difficultyLevel" is absent from the
        // JSON, is raised to 1 and stored back. The getter therefore always returns at least 1 and
        // can change the field.
        if(DifficultyLevel <= 0){
            DifficultyLevel = 1;
        }
        return DifficultyLevel;
    }
    public void setDifficultyLevel(int level) {
        DifficultyLevel = level;
    }

    public String getIPA1() {
        return IPA1;
    }
    public void setIPA1(String IPA1) {
        this.IPA1 = IPA1;
    }
    public List<String> getTags() {
        return Tags;
    }
    public void setTags(List<String> tags) {
        Tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Text);
        dest.writeString(NativeText);
        dest.writeString(IPA);
        // The raw field is written, so a stored 0 travels as 0 unless getDifficultyLevel has
        // already raised it to 1.
        dest.writeInt(DifficultyLevel);
        dest.writeString(IPA1);
        dest.writeStringList(Tags);
    }

    public static final Parcelable.Creator<Token> CREATOR = new  Parcelable.Creator<Token>() {

        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    public Token() {
        super();
    }

    protected Token(Parcel in){
        Text = in.readString();
        NativeText =in.readString();
        IPA = in.readString();
        DifficultyLevel = in.readInt();
        IPA1 = in.readString();
        // createStringArrayList pairs with writeStringList above, and a list written as null comes
        // back as null.
        Tags = in.createStringArrayList();
    }
}
