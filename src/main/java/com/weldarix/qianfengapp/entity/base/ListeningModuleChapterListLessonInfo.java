/*
 * Holds a Pearson scenario root lesson tree next to a scenario lesson unit info so that one object
 * carries both; neither value is checked against or derived from the other, and both stay null
 * until their setter is called.
 */
package com.weldarix.qianfengapp.entity.base;

import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;

/**
 * 用于Presenter到Fragment的中介
 * 包含了小节列表以及根小节信息
 */

public class ListeningModuleChapterListLessonInfo {
    private PearsonScenarioRootLessonInfo pearsonScenarioRootLessonInfo;
    private ScenarioLessonUnitInfo scenarioLessonUnitInfo;

    /**
     * Returns the tree whose nodes nest sub-lessons of the same type, as built in
     * PearsonScenarioRootLessonInfo.
     */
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
