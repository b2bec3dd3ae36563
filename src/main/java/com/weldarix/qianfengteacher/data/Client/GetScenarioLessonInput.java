/*
 * Input naming one scenario lesson by id, sent under the JSON key "lid" along with the
 * MultilingualInput fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class GetScenarioLessonInput extends MultilingualInput {
    /**
     * The only constructor requires the lesson id up front.
     */
    public GetScenarioLessonInput(String scenarioLessonId) {
        this.ScenarioLessonId = scenarioLessonId;
    }

    @SerializedName("lid")
    private String ScenarioLessonId;

    public String getScenarioLessonId() {
        return ScenarioLessonId;
    }

    public void setScenarioLessonId(String value) {
        this.ScenarioLessonId = value;
    }
}
