/*
 * Request body that adds one nullable integer, read and written by Gson under the JSON key
 * tarLessonCount, to the fields inherited from MultilingualInput.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SetScenarioDailyTaskInput extends MultilingualInput {
    @SerializedName("tarLessonCount")
    private Integer TargetLessonCount;

    public Integer getTargetLessonCount() {
        return TargetLessonCount;
    }

    public void setTargetLessonCount(Integer targetLessonCount) {
        TargetLessonCount = targetLessonCount;
    }
}
