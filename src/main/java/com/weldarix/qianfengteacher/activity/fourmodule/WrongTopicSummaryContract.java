/*
 * Contract between the wrong-topic summary screen and its presenter: the view asks for one
 * lesson's summary and is told when loading starts, ends or fails, or is given the result.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

/**
 * 错题总结：一个课程的错题列表
 */
public class WrongTopicSummaryContract {

    public interface Presenter extends BasePresenter {
        void loadTeacherSummary(String classId, String lessonId);
    }

    public interface View extends BaseView<Presenter> {
        void beginLoadLesson();
        void endLoadLesson();
        void loadLessonFailed(Throwable e);
        /**
         * WrongTopicSummaryPresenter passes a null entry and an empty list when the reply holds no
         * entries.
         */
        void bindSummaryList(WordStudyEntry studyEntry, List<WrongTopicSummaryBean> summaryResultList);
    }
}
