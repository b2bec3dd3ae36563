/*
 * Singleton that loads course lesson data through two services and passes each result or error to
 * the caller's Callback. Both loaders share one pattern: each request gets its own
 * SerialDisposable, which is added to the shared mDisposable before subscribing and deleted when
 * the stream finishes, so that container tracks only running requests.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicSummaryRepository;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.service.BookReadService;
import com.weldarix.qianfengteacher.data.service.MyCourseService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

public class CourseContentModel {

    private static final String TAG = "CourseContentModel";
    private CompositeDisposable mDisposable;
    private WrongTopicSummaryRepository mRepository;

    /**
     * volatile makes a fully built instance visible to other threads once the field is assigned,
     * which the lock-free first check relies on.
     */
    private volatile static CourseContentModel instance=null;
    private CourseContentModel(){
        mDisposable = new CompositeDisposable();
        mRepository = new WrongTopicSummaryRepository();
    }
    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static CourseContentModel getInstance(){
        if (instance==null){
            synchronized (CourseContentModel.class){
                if (instance==null){
                    instance=new CourseContentModel();
                }
            }
        }
        return instance;
    }

    public void loadScenarioLessonsData(String openId, Callback callback){
        // Each running subscription is held in mDisposable until it ends, and both results and
        // errors arrive on the main thread.
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(MyCourseService.getInstance().getCourseContentModelInfo(openId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(result -> {
                    callback.onSuccess(result);
                },e ->{
                    // getMessage() may be null for exceptions built without a message.
                    callback.onFailure(e,e.getMessage());
                }));
    }
    /**
     * Same flow as the scenario loader, but reads from BookReadService.
     */
    public void loadListPearsonLessonsInfo(String openId, Callback callback){
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(BookReadService.getInstance().getListPearsonLessonsInfo(openId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(reuslt -> {
                    callback.onSuccess(reuslt);
                },e->{
                    callback.onFailure(e,e.getMessage());
                }));
    }
}
