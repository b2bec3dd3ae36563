/*
 * Pairs the view and presenter interfaces for the student homework detail screen, each typed
 * against the other through BaseView<Presenter>. The view's delayHomeworkSuccess and
 * delayHomeworkFailed take the same studentId, homeworkId and showingEndTime as the presenter's
 * delayHomework, so a result can be matched to the request it answers.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkTeacherResult;

public class HomeworkStudentDetailContract {

    interface View extends BaseView<Presenter> {

        void beginDelayHomework();

        void delayHomeworkSuccess(String studentId, String homeworkId, String showingEndTime);

        void delayHomeworkFailed(String studentId, String homeworkId, String showingEndTime);

        void bindStudentDetails(GetHomeworkTeacherResult result);

        void loadTeacherHomeworkFailed();
    }

    interface Presenter extends BasePresenter {

        void delayHomework(String studentId, String homeworkId, String showingEndTime);

        void loadTeacherHomework(String codeId, String homeworkId);
    }
}
