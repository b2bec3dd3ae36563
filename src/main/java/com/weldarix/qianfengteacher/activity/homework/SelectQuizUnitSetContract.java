/*
 * Contract pairing the quiz unit set screen with its presenter: the presenter brackets a load with
 * beginLoad and endLoad and delivers the list through bindUnitSet.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.microsoft.baseframework.common.base.BasePresenter;
import com.microsoft.baseframework.common.base.BaseView;

import java.util.List;

public class SelectQuizUnitSetContract {
    interface View extends BaseView<Presenter> {
        void beginLoad();

        void endLoad();

        void loadFailed();

        void bindUnitSet(List<QuizUnitSetBean> unitSetBeans);
    }

    interface Presenter extends BasePresenter {
        void loadUnitSet();
    }
}
