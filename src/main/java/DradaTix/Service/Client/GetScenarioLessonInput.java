/*
 * Request input naming one scenario lesson by id, serialized under the "lid" key alongside
 * MultilingualInput's fields; the only constructor requires the id.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class GetScenarioLessonInput extends MultilingualInput {
    public String getScenarioLessonId() {
        return ScenarioLessonId;
    }

    public void setScenarioLessonId(String scenarioLessonId) {
        this.ScenarioLessonId = scenarioLessonId;
    }

    @SerializedName("lid")
    private String ScenarioLessonId;

    public GetScenarioLessonInput(String scenarioLessonId) {

        this.ScenarioLessonId = scenarioLessonId;
    }
}
