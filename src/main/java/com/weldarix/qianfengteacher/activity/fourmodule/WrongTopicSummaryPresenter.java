/*
 * Fetches one lesson's word-study reply for a class and takes its first entry.
 * WrongTopicSummaryRepository then turns that entry into summary beans for the view. Each load is
 * wrapped in beginLoadLesson and endLoadLesson. On both the success path and the error path,
 * endLoadLesson comes before the bound result or the failure. Pending requests are held in one
 * CompositeDisposable, which unSubscribe clears.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.content.Context;

import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.data.service.FourModelService;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the teacher summary of one lesson of a class and hands the view its first entry with the
 * wrong topics parsed from it.
 */
public class WrongTopicSummaryPresenter implements WrongTopicSummaryContract.Presenter {

    private final Context mContext;
    private final WrongTopicSummaryContract.View mView;
    private final WrongTopicSummaryRepository mRepository;
    private final CompositeDisposable mDisposable;

    public WrongTopicSummaryPresenter(Context context, WrongTopicSummaryContract.View view) {
        mContext = context;
        mView = view;
        mRepository = new WrongTopicSummaryRepository();
        mDisposable = new CompositeDisposable();
        // Registers itself with the view only after every field is set, so the view may call back
        // at once.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear drops pending requests without calling the view back. Unlike dispose, it leaves
        // the container usable for later loads.
        mDisposable.clear();
    }

    @Override
    public void loadTeacherSummary(String classId, String lessonId) {
        mView.beginLoadLesson();
        // Results are moved to the main thread because both callbacks touch the view.
        mDisposable.add(FourModelService.getInstance().doWordStudy(classId, lessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordStudyData -> {
                            WordStudyEntry entry = null;
                            List<WrongTopicSummaryBean> beans = new ArrayList<>();
                            // A missing level or an empty entry list leaves entry null and beans
                            // empty. The view still gets bindSummaryList rather than a failure.
                            if (wordStudyData != null && wordStudyData.getData() != null
                                    && wordStudyData.getData().getEntries() != null
                                    && !wordStudyData.getData().getEntries().isEmpty()) {
                                entry = wordStudyData.getData().getEntries().get(0);
                                if (entry != null) {
                                    beans = mRepository.parseWrongTopicSummaryList(mContext, entry);
                                }
                            }
                            mView.endLoadLesson();
                            mView.bindSummaryList(entry, beans);
                        },
                        throwable -> {
                            mView.endLoadLesson();
                            mView.loadLessonFailed(throwable);
                        }));
    }
}
