package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * By default Gson omits a null LessonId ("lid") but always sends withoutUserData, which defaults
 * to false.
 */
public class ListLessonsInput extends MultilingualInput
{
    /// <summary>
    ///Gets or sets the lesson identifier.
    /// </summary>
    /// <value>
    /// The lesson identifier.
    /// </value>
    @SerializedName("lid")
    private String LessonId;

    /// <summary>
    ///Gets or sets whether to omit user data.
    /// </summary>
    /// <value>
    ///The without user data flag.
    /// </value>
    @SerializedName("withoutUserData")
    private boolean withoutUserData;

    public ListLessonsInput() {
        super();
    }

    /**
     * Language stays unset here. Set it through MultilingualInput.
     */
    public ListLessonsInput(String lessonId) {
        super();
        this.LessonId = lessonId;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }

    public boolean isWithoutUserData() {
        return withoutUserData;
    }

    public void setWithoutUserData(boolean withoutUserData) {
        this.withoutUserData = withoutUserData;
    }
}
