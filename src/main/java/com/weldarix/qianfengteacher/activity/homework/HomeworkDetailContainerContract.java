/*
 * Pairs the presenter and the view of the homework detail container. The presenter loads a class's
 * homework summary and then the teacher's copy of that homework. The view receives begin, end and
 * failure callbacks for each load, and bind methods for both results.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkTeacherResult;
import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;

/**
 * 对应的是HomeworkDetailContainerActivity的功能
 */
public class HomeworkDetailContainerContract {
    interface Presenter extends BasePresenter{
        /**
         * 加载汇总
         * */
        void loadHomework(String clsId,String hId);

        /**
         * 加载学生作业信息
         * @param clsId 班级id
         * @param hId 作业id
         * 目的是获得输错题目的lessonid
         * */
        void loadTeacherHomework(String clsId,String hId);
    }

    interface View extends BaseView<HomeworkDetailContainerContract.Presenter>{
        /**
         * 获得作业情况
         * */
        void beginLoad();
        void endLoad();
        void loadFailed();
        /**
         * 获得老师对作业的回答
         * */
        void beginLoadTeacherHomework();
        void endLoadTeacherHomework();
        /**
         * The activity stores the summary here and starts loadTeacherHomework from this call, so
         * the two loads run one after the other.
         */
        void bindHomework(GetSingleHomeworkSummaryResult summaryResult);

        /**
         * Receives the teacher's homework, whose quiz content carries the lesson ids the container
         * collects.
         */
        void bindTeacherHomeworkLid(GetHomeworkTeacherResult getHomeworkTeacherResult);
        void loadTeacherHomeworkFailed();

    }

}
