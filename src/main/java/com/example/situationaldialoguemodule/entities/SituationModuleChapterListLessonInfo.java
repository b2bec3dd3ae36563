/*
 * Plain holder that pairs a PearsonScenarioRootLessonInfo with a ScenarioLessonUnitInfo so both
 * can be handed around as one object. Unlike its neighbours it has no Gson annotations and is not
 * Parcelable, so as it stands it cannot be put into an Intent or Bundle.
 */
package com.example.situationaldialoguemodule.entities;

public class SituationModuleChapterListLessonInfo{
    private PearsonScenarioRootLessonInfo pearsonScenarioRootLessonInfo;
    private ScenarioLessonUnitInfo scenarioLessonUnitInfo;

    public PearsonScenarioRootLessonInfo getPearsonScenarioRootLessonInfo() {
        return pearsonScenarioRootLessonInfo;
    }

    public void setPearsonScenarioRootLessonInfo(PearsonScenarioRootLessonInfo pearsonScenarioRootLessonInfo) {
        this.pearsonScenarioRootLessonInfo = pearsonScenarioRootLessonInfo;
    }

    public ScenarioLessonUnitInfo getScenarioLessonUnitInfo() {
        return scenarioLessonUnitInfo;
    }

    public void setScenarioLessonUnitInfo(ScenarioLessonUnitInfo scenarioLessonUnitInfo) {
        this.scenarioLessonUnitInfo = scenarioLessonUnitInfo;
    }
}
