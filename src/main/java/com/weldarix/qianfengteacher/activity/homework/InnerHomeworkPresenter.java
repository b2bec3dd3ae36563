/*
 * Drives the homework list. loadHomeworks fetches from HomeworkService, parses the result through
 * InnerHomeworkRepository and hands the beans to the view on the main thread. filterHomeworks
 * works synchronously on the list cached by the last load.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.weldarix.qianfengteacher.data.service.HomeworkService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class InnerHomeworkPresenter implements InnerHomeworkContract.Presenter {
    InnerHomeworkContract.View mView;
    CompositeDisposable mDisposable = new CompositeDisposable();

    public InnerHomeworkPresenter(InnerHomeworkContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void loadHomeworks(String classId, String className) {
        mView.beginLoadHomeworks();
        // observeOn moves both callbacks to the main thread so they can touch views. In RxJava, an
        // exception thrown in the success callback, such as a ParseException, is passed to the
        // error callback, so a bad date also ends in loadHomeworkFailed. The subscription is kept
        // in mDisposable.
        mDisposable.add(HomeworkService.getInstance().listHomework(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            List<InnerHomeworkBean> beanList =
                                    InnerHomeworkRepository.parseHomeworkBeans(response, classId, className);
                            mView.bindHomeworks(beanList);
                            mView.endLoadHomeworks();
                        },
                        throwable -> mView.loadHomeworkFailed()
                ));
    }

    /**
     * Before any successful load, the repository cache is empty, so this binds an empty list.
     */
    @Override
    public void filterHomeworks(InnerHomeworkDurationType durationType) {
        mView.beginLoadHomeworks();
        List<InnerHomeworkBean> beanList = InnerHomeworkRepository.filterHomeworkBeans(durationType);
        mView.bindHomeworks(beanList);
        mView.endLoadHomeworks();
    }
}
