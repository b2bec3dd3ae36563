/*
 * Contract between the wrong-detail screen and its presenter. Quiz summaries are requested by
 * class and lesson, together with either a text or a whole summary bean. The view gets back
 * per-question results or a homework commit status.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.entity.homework.StudentHomeworkCommitStatusResponse;

import java.util.List;

/**
 * 错题详情：每道题的学生作答汇总
 */
public class WrongTopicWrongDetailContract {

    public interface Presenter extends BasePresenter {
        void loadQuizSummary(String classId, String lessonId, String text);
        void loadGroupQuizSummary(String classId, String lessonId, WrongTopicSummaryBean summaryBean);
    }

    public interface View extends BaseView<Presenter> {
        void beginLoadQuizSummary();
        void endLoadQuizSummary();
        /**
         * Unlike in the summary contract, failure here carries no exception.
         */
        void loadQuizSummaryFailed();
        void bindQuizSummary(List<GetQuizSummaryResult> result);
        void bindHomeworkCompletedSummary(StudentHomeworkCommitStatusResponse response);
    }
}
