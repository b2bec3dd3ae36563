/*
 * Request body that adds a text string, a lesson id under the key lid and a boxed passed flag to
 * the MultilingualInput fields.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingRateChoiceInput extends MultilingualInput {
    @SerializedName("text")
    private String Text;

    @SerializedName("lid")
    private String LessonId;

    @SerializedName("passed")
    private Boolean IsPassed;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }

    /**
     * Returns the boxed flag, so null means the value was never set, which a primitive false could
     * not show.
     */
    public Boolean getIsPassed() {
        return IsPassed;
    }

    public void setIsPassed(Boolean isPassed) {
        IsPassed = isPassed;
    }
}
