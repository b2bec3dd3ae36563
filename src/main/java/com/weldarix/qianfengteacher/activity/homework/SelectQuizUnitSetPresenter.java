/*
 * Loads unit sets synchronously: loadUnitSet takes the fixed list from SelectQuizUnitSetRepository
 * and passes it to the view between beginLoad and endLoad, with nothing to subscribe to.
 */
package com.weldarix.qianfengteacher.activity.homework;

public class SelectQuizUnitSetPresenter implements SelectQuizUnitSetContract.Presenter {

    private SelectQuizUnitSetContract.View mView;

    public SelectQuizUnitSetPresenter(SelectQuizUnitSetContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void loadUnitSet() {
        mView.beginLoad();
        mView.bindUnitSet(SelectQuizUnitSetRepository.mockQuizUnitSet());
        mView.endLoad();
    }
}
