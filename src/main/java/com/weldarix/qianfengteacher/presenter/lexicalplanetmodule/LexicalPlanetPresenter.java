/*
 * Maps the code in params[0] to a DataModel request kind and passes the whole params array to
 * DataModel, with this presenter as the callback. The returned Disposable is added to the shared
 * CompositeDisposable, so its owner can cancel pending requests together. Results come back
 * through onSuccess and go on to the view.
 */
package com.weldarix.qianfengteacher.presenter.lexicalplanetmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 词汇星球模块的 presenter：按 params[0] 选择一个请求，整个 params 数组交给 DataModel
 */
public class LexicalPlanetPresenter extends IBasePresenter {

    private static final String TAG = "LexicalPlanetPresenter";

    public LexicalPlanetPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    @Override
    public void transferData() {
        /** request 方法返回值是 Disposable，加入 CompositeDisposable 统一管理 */
        DataModelEnum dataModelEnum = null;
        // params must hold at least one element and params[0] must be non-null, or the first
        // equals call throws. Codes 0 to 6 and 8 are handled here.
        if (params[0].equals("0")) {
            /** 获取选择的教材列表 */
            dataModelEnum = DataModelEnum.GET_CHOOSE_BOOK_LIST;
        } else if (params[0].equals("1")) {
            /** 得到单元列表 */
            dataModelEnum = DataModelEnum.GET_UNIT_LIST;
        } else if (params[0].equals("2")) {
            dataModelEnum = DataModelEnum.GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO;
        } else if (params[0].equals("3")) {
            dataModelEnum = DataModelEnum.RECOGNITION_WORD;
        } else if (params[0].equals("4")) {
            dataModelEnum = DataModelEnum.UPDATE_CHAPTER_PROGRESS;
        } else if (params[0].equals("5")) {
            dataModelEnum = DataModelEnum.GET_AUDIO;
        } else if (params[0].equals("6")) {
            dataModelEnum = DataModelEnum.GET_VIDEO;
        } else if (params[0].equals("8")) {
            dataModelEnum = DataModelEnum.DELETE_WORD;
        }
        // Code 7 and any other unmatched code leave the enum null, so no request is made and the
        // view gets no callback at all.
        if (dataModelEnum != null) {
            compositeDisposable.add(DataModel.getInstance().request(dataModelEnum, this, params));
        }
    }

    /**
     * Every result goes to the view, after onComplete.
     */
    @Override
    public void onSuccess(Object result) {
        iBaseView.onComplete();
        iBaseView.onSuccess(result);
    }
}
