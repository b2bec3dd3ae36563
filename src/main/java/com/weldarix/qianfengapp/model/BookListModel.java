/*
 * Singleton that loads the lesson scenario list of a book series through LexicalPlanetService and
 * returns it to a Callback on the main thread. The one request method tracks its subscription in
 * the shared CompositeDisposable through a SerialDisposable, which doFinally deletes once the
 * stream ends.
 */
package com.weldarix.qianfengapp.model;

import android.os.Handler;
import android.os.Looper;

import com.weldarix.qianfengapp.data.service.LexicalPlanetService;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

public class BookListModel {

    private static final String TAG = "BookListModel";
    private static volatile BookListModel instance;
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private Handler mHandler;

    /**
     * The handler is bound to the main looper explicitly, so it does not depend on the thread that
     * first calls getInstance.
     */
    private BookListModel() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static BookListModel getInstance() {
        if (instance == null) {
            synchronized (BookListModel.class) {
                if (instance == null) {
                    instance = new BookListModel();
                }
            }
            return instance;
        }
        return instance;
    }

    /**
     * book_series_id is forwarded unchanged. The success value goes to the callback as received;
     * errors go to onFailure with their message.
     */
    public void getBookListData(String book_series_id,final Callback callback){
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(LexicalPlanetService.getInstance().getScenarioLessonInfos(book_series_id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(LightWeightListScenarioInfo -> {
                            callback.onSuccess(LightWeightListScenarioInfo);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }
}
