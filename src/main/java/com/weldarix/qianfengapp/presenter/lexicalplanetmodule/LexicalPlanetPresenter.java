/*
 * Turns an opcode string in params[0] into one DataModel request for the vocabulary-planet
 * screens: textbook and unit lists, unit details, word recognition, chapter and audio progress,
 * audio, video, dialogue resources, textbook upload and word deletion. transferData picks the
 * DataModelEnum, hands the presenter and the whole params array to DataModel, and stores the
 * returned Disposable in the shared CompositeDisposable. onSuccess then relays each result to the
 * attached view, so a view must be attached before a result arrives.
 */
package com.weldarix.qianfengapp.presenter.lexicalplanetmodule;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class LexicalPlanetPresenter extends IBasePresenter {

    private static final String TAG = "LexicalPlanetPresenter";

    /**
     * The base class keeps both arguments. transferData later reads params and adds each request's
     * Disposable to compositeDisposable.
     */
    public LexicalPlanetPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    /**
     * The params array must be non-empty and params[0] non-null, or the first equals call throws.
     * Matching is exact and case-sensitive, and an opcode that matches no branch sends no request.
     * The first nine opcodes are the digit strings "0" to "8"; the rest carry the name of their
     * enum constant, e.g. "GET_AUDIO_PROGRESS" selects DataModelEnum.GET_AUDIO_PROGRESS. Only one
     * branch runs per call, and the full array, opcode included, is passed on as the request's
     * arguments.
     */
    @Override
    public void transferData() {
        /** request 方法返回值是 Disposable，加入 CompositeDisposable 统一管理 */
        if (params[0].equals("0")) {
            /** 获取选择的教材列表 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.GET_CHOOSE_BOOK_LIST, this, params
            ));
        } else if (params[0].equals("1")) {
            /** 得到单元列表 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.GET_UNIT_LIST, this, params
            ));
        } else if (params[0].equals("2")) {
            /** 得到特定单元的词汇星球信息 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO, this, params
            ));
        } else if (params[0].equals("3")) {
            /** 单字识别 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.RECOGNITION_WORD, this, params
            ));
        } else if (params[0].equals("4")) {
            /** 章节进度更新 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.UPDATE_CHAPTER_PROGRESS, this, params
            ));
        } else if (params[0].equals("5")) {
            /** 获取音频 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.GET_AUDIO, this, params
            ));
        } else if (params[0].equals("6")) {
            /** 获取视频 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.GET_VIDEO, this, params
            ));
        } else if (params[0].equals("7")) {
            /** 上传用户选择的教材信息 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.UPLOAD_CHOOSED_BOOK, this, params
            ));
        } else if (params[0].equals("8")) {
            /** 删除单词 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.DELETE_WORD, this, params
            ));
        } else if (params[0].equals("UPDATE_AUDIO_PROGRESS")) {
            /** 更新音频进度 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.UPDATE_AUDIO_PROGRESS, this, params
            ));
        } else if (params[0].equals("GET_AUDIO_PROGRESS")) {
            /** 获取音频进度 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.GET_AUDIO_PROGRESS, this, params
            ));
        } else if (params[0].equals("GET_AUDIO_UNIT_PROGRESS")) {
            /** 获取音频单元进度 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.GET_AUDIO_UNIT_PROGRESS, this, params
            ));
        } else if (params[0].equals("GET_HUMAN_MACHINE_DIALOGUE_RESOURCES")){
            /** 获取人机对话情景 */
            compositeDisposable.add(DataModel.getInstance().request(
                    DataModelEnum.GET_HUMAN_MACHINE_DIALOGUE_RESOURCES, this, params
            ));
        }
    }

    /**
     * The view is told the request is complete before it receives the result. Every result,
     * whatever its type, is forwarded unchanged.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof ListScenarioLessonsResult) {
            ListScenarioLessonsResult result1 = (ListScenarioLessonsResult) result;
        }
        iBaseView.onComplete();
        iBaseView.onSuccess(result);
    }
}
