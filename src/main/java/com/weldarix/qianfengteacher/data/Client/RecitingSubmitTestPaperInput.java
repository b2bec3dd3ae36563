/*
 * Request body for submitting a test: the test id under "testId" and a list of RecitingQuizState
 * under "states", plus the inherited MultilingualInput fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecitingSubmitTestPaperInput extends MultilingualInput {
    @SerializedName("testId")
    private String TestId;
    @SerializedName("states")
    private List<RecitingQuizState> States;

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    public List<RecitingQuizState> getStates() {
        return States;
    }

    public void setStates(List<RecitingQuizState> states) {
        States = states;
    }
}
