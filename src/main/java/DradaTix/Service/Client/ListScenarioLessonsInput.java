package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that names the lesson under the JSON key "lid". The language comes from
 * MultilingualInput.
 */
public class ListScenarioLessonsInput extends MultilingualInput
{
    /// <summary>
    ///Gets or sets the lesson identifier.
    /// </summary>
    /// <value>
    /// The lesson identifier.
    /// </value>
    @SerializedName("lid")
    private String LessonId;

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }
}
