/*
 * Request model naming a scenario lesson by id and carrying an Integer delta on top of the
 * MultilingualInput fields, sent under the JSON keys "lid" and "delta".
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class UpdateScenarioLessonProgressInput extends MultilingualInput {
    @SerializedName("lid")
    private String LessonId;

    public String getLessonId() {
        return LessonId;
    }
    public void setLessonId(String lessonNumber) {
        LessonId = lessonNumber;
    }

    @SerializedName("delta")
    private Integer Delta;

    public Integer getDelta() {
        return Delta;
    }
    public void setDelta(Integer delta) { Delta = delta; }
}
