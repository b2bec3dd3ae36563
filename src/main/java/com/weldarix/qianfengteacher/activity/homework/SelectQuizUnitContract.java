/*
 * Declares the contract for choosing a unit and its quizzes: the presenter loads a lesson's unit
 * names, maps a unit to its lessons and loads quiz content, while the view binds the results and
 * shows loading and failure states.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;

import java.util.List;

public class SelectQuizUnitContract {
    interface View extends BaseView<Presenter> {
        void bindUnits(List<String> units);
        //绑定
        void bindUnitQuizContent(List<QuizUnitBean> list);
        void beginLoad();
        void endLoad();
        void loadFailed();
    }

    interface Presenter extends BasePresenter {
        void loadUnits(String lessonId);

        void loadUnitQuizContent(List<HomeworkUnitMapLesson> lessons);

        void loadOneUnitQuizContent(String unitId);

        List<HomeworkUnitMapLesson> getUnitLessons(String unit);
    }
}
