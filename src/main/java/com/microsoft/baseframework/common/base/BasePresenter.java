package com.microsoft.baseframework.common.base;

/**
 * A presenter of the MVP screens: subscribe starts its work when the view shows, unSubscribe drops
 * the work still running when the view goes.
 */
public interface BasePresenter {
    void subscribe();

    void unSubscribe();
}
