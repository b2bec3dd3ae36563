/*
 * Presenter for student data and wrong-answer statistics that maps the name in params[0] to the
 * DataModel request of the same name, passing itself and the full params array. Returned
 * subscriptions join the shared container. On success the view gets the result and then
 * onComplete, which skips the base 401 check.
 */
package com.weldarix.qianfengteacher.presenter.fourmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 第四个模块
 */

public class FourModelPresenter extends IBasePresenter {

    private static final String TAG = "FourModelPresenter";

    /**
     * Only the string-array constructor is offered, so data and objParams stay unset for this
     * presenter.
     */
    public FourModelPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    @Override
    public void transferData() {
        // Names must match the case labels exactly; any other name starts no request, so no
        // success or failure callback follows.
        switch (params[0]){
            case "GET_STUDENT_DATA":
                //个人信息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_STUDENT_DATA,this,params));
                break;
            case "GET_MODEL_LID":
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_MODEL_LID,this,params));

                break;
            // The three statistics cases differ only by study area: word study, listening training
            // and picture-book reading.
            case "WORD_STUDY_WRONG_TOPIC_STATISTICS":
                //查询单词学习错题统计信息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.WORD_STUDY_WRONG_TOPIC_STATISTICS,this,params));
                break;
            case "HEARING_TRAIN_WRONG_TOPIC_STATISTICS":
                //查询听力训练错题数据
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.HEARING_TRAIN_WRONG_TOPIC_STATISTICS,this,params));
                break;
            case "BOOK_READ_WRONG_TOPIC_STATISTICS":
                //查询绘本阅读错题数据
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.BOOK_READ_WRONG_TOPIC_STATISTICS,this,params));
                break;
            case "GET_STUDENT_BOOK_READ":
                //获取学生绘本阅读情况
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_STUDENT_BOOK_READ,this,params));
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        iBaseView.onSuccess(object);
        iBaseView.onComplete();
    }
}
