/*
 * Declares the presenter and view roles for the homework topic-detail screen. The presenter loads
 * a teacher summary for one homework or for several, and deletes a homework. The view receives the
 * bound results plus begin, end, success and failure signals for each request.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

public class HomeworkTopicDetailContract {

    interface Presenter extends BasePresenter {
        void loadTeacherSummary(String classId, String homeworkId);
        void loadMultiTeacherSummary(String classId, List<String> homeworkIds);
        void deleteHomework(String classId, String homeworkId);
    }

    interface View extends BaseView<Presenter> {
        void bindLessonSummary(WordStudyEntry entry, List<WrongTopicSummaryBean> summaryBean);
        void bindMultiLessonSummary(List<WordStudyEntry> entryList, List<WrongTopicSummaryBean> summaryBean);
        void beginLoadLessonSummary();
        void endLoadLessonSummary();
        void loadLessonSummaryFailed();

        /**
         * Delete callbacks are kept apart from the load ones, so each request can drive its own
         * progress state.
         */
        void beginDeleteHomework();
        void endDeleteHomework();
        void deleteHomeworkSuccess();
        void deleteHomeworkFailed();
    }
}
