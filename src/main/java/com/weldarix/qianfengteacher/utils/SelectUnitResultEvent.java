package com.weldarix.qianfengteacher.utils;

import com.weldarix.qianfengteacher.activity.homework.HomeworkUnitQuiz;

import java.util.List;

/**
 * EventBus event: the quizzes chosen for a homework and the title of their unit.
 */
public class SelectUnitResultEvent {

    private final List<HomeworkUnitQuiz> data;
    private final String unitName;

    public SelectUnitResultEvent(List<HomeworkUnitQuiz> data, String unitName) {
        this.data = data;
        this.unitName = unitName;
    }

    public List<HomeworkUnitQuiz> getData() {
        return data;
    }

    public String getUnitName() {
        return unitName;
    }
}
