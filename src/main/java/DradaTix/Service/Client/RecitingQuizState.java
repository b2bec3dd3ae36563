/*
 * Holds one word and whether its quiz was passed, read from the JSON keys "word" and "passed".
 * Both fields are boxed, so a missing key leaves null rather than false, and the class is not
 * Parcelable.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingQuizState {

    @SerializedName("word")
    private String Word;
    public String getWord() {
        return this.Word;
    }
    public void setWord(String value) {
        this.Word = value;
    }

    @SerializedName("passed")
    private Boolean IsPassed;
    public Boolean getIsPassed() {
        return this.IsPassed;
    }
    public void setIsPassed(Boolean value) {
        this.IsPassed = value;
    }

    public RecitingQuizState() {
    }

}
