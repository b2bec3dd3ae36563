/*
 * Picture-book reading presenter that maps the code in params[0] to one DataModel request and
 * forwards each success to the view. transferData picks the request from that code, passes itself
 * as the callback along with the whole params array, and adds the returned subscription to the
 * shared container so that onFailed can clear it. onSuccess replaces the base handling: the view
 * gets onComplete first and then the result, with no 401 check.
 */
package com.weldarix.qianfengteacher.presenter.bookstoreadmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 绘本阅读画报prestenter
 */

public class BookReadPresenter extends IBasePresenter {

    private static final String TAG = "BookReadPresenter";

    public BookReadPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    /**
     * This constructor stores data in the base field, but transferData itself only reads params.
     */
    public BookReadPresenter(CompositeDisposable compositeDisposable, byte[] data, String[] params) {
        super(compositeDisposable, data, params);
    }

    @Override
    public void transferData() {
        // Each of the codes "0" to "5" picks one request; any other value, such as "6", starts
        // nothing, so no callback follows. params must hold at least one element.
        if(params[0].equals("0")){
            //查询绘本班级阅读数据
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_CLASS_BOOK_READ_INFO,this,params));
        }else if(params[0].equals("1")){
            //查询绘本单元阅读数据
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_BOOK_READ_INFO,this,params));
        }else if(params[0].equals("2")){
            LoggerHelper.i(TAG,params.toString());
            //提交录音文件
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SUBMIT_USER_RECORD_VOICE,this,params));
        }else if(params[0].equals("3")){
            //接收录音打分结果
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RECEIVE_USER_RECORD_RESULT,this,params));
        }else if(params[0].equals("4")){
            //获取单词语音
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_WORD_SPEECH_VOICE,this,params));
        }else if(params[0].equals("5")){
            //绘本阅读章节进度更新
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_BOOK_READ_CHAPTRE_PROGRESS,this,params));
        }
    }

    public static final String SUBMIT_VOICE = "submit_voice";
    public static final String RECEIVE_VOICE = "receive_voice";

    @Override
    public void onSuccess(Object object) {
        iBaseView.onComplete();
        iBaseView.onSuccess(object);
    }
}
