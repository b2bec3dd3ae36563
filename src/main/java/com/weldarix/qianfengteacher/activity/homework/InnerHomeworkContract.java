/*
 * Defines the view and presenter roles for the homework list. A load calls beginLoadHomeworks,
 * then either bindHomeworks followed by endLoadHomeworks, or loadHomeworkFailed.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;

import java.util.List;

public class InnerHomeworkContract {
    interface View extends BaseView<Presenter>{
        void loadHomeworkFailed();
        void beginLoadHomeworks();
        void bindHomeworks(List<InnerHomeworkBean> homeworkBeans);
        void endLoadHomeworks();
    }

    interface Presenter extends BasePresenter{
        void loadHomeworks(String classId, String className);
        void filterHomeworks(InnerHomeworkDurationType durationType);
    }
}
