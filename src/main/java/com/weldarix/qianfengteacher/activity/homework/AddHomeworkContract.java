/*
 * Declares the paired presenter and view interfaces for adding homework: the presenter accepts
 * requests to fetch teacher info, load a class's courses, insert a homework with its quiz list and
 * message the class, while the view receives the results or failures of those requests along with
 * loading start and end signals.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;
import com.weldarix.qianfengteacher.data.Client.InsertHomeworkResponse;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageEntry;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassCourseData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;

import java.util.List;

public class AddHomeworkContract {
    interface Presenter extends BasePresenter {
        void getTeacherInfo();

        void loadCourse(String classId);

        void addHomework(String homeworkTitle,String teacherId,String classId,String courseId,
                             String startTime,String endTime,List<HomeworkUnitQuiz> quizlist);

        void sendClassMessage_homework(String mToken,String teacherId,String classId,String type);
    }

    /**
     * The view is typed to this contract's Presenter through BaseView, so each screen pairs with
     * exactly this presenter interface.
     */
    interface View extends BaseView<Presenter> {
        void bindCourse(TeacherClassCourseData entry);

        void loadCourseFailed();

        void handleTeacherInfo(TeacherInfoData data);

        void addHomeworkSuccess(InsertHomeworkResponse entry);

        void addHomeworkFailed();

        void completeNotify(SendMessageEntry entry);
        /**
         * Loading signals come in a begin/end pair around the presenter's requests.
         */
        void endLoad();
        void beginLoad();
    }
}
