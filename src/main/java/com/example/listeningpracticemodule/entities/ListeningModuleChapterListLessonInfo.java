/*
 * Plain holder that pairs one sub-lesson (a PearsonScenarioRootLessonInfo) with the unit info
 * fetched for it, so that one list row can carry both. ChapterActivity builds one instance per
 * list row, with matching indexes from its two result lists.
 */
package com.example.listeningpracticemodule.entities;

public class ListeningModuleChapterListLessonInfo {
    /**
     * The sub-lesson of the row; row clicks send it on to the next screen.
     */
    private PearsonScenarioRootLessonInfo pearsonScenarioRootLessonInfo;
    /**
     * The unit response that was requested for this row's sub-lesson.
     */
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
