/*
 * Presenter between the homework-detail view and the homework and word-study services. It deletes
 * a homework and loads teacher summaries for one lesson id or several, turning each fetched entry
 * into summary beans through the repository. It reports begin, end, success and failure callbacks
 * to the view on the Android main thread. Every request subscription goes into one
 * CompositeDisposable, so unSubscribe can cancel pending work. setContext must be called before
 * either load method, because a null context makes them fail at once.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Context;
import android.text.TextUtils;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicSummaryRepository;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.data.service.FourModelService;
import com.weldarix.qianfengteacher.data.service.HomeworkService;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题总结详情
 */

public class HomeworkDetailPresenter implements HomeworkTopicDetailContract.Presenter {
    private HomeworkTopicDetailContract.View mView;
    private Context mContext;
    /**
     * Collects every request subscription; unSubscribe clears it rather than disposing it, so the
     * presenter can still start new requests afterwards.
     */
    private CompositeDisposable mDisposable;
    private WrongTopicSummaryRepository mRepository;

    public HomeworkDetailPresenter(HomeworkTopicDetailContract.View view) {
        mDisposable = new CompositeDisposable();
        mRepository = new WrongTopicSummaryRepository();
        mView = view;
    }

    /**
     * Must be set before loading summaries: the repository parser needs this context, and both
     * load methods report failure while it is null.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void deleteHomework(String cid, String homeworkId) {
        // The view hears that the delete began before the request starts. On a thrown error only
        // deleteHomeworkFailed is called, without endDeleteHomework.
        mView.beginDeleteHomework();
        mDisposable.add(
                HomeworkService.getInstance().deleteHomework(cid, homeworkId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                                    mView.endDeleteHomework();
                                    // A response that arrives but reports isSuccess false reaches
                                    // the view as the same failure callback as a transport error.
                                    if (response.isSuccess()) {
                                        mView.deleteHomeworkSuccess();
                                    } else {
                                        mView.deleteHomeworkFailed();
                                    }
                                },
                                throwable -> mView.deleteHomeworkFailed())
        );
    }

    @Override
    public void loadTeacherSummary(String cid, String lid) {
        // Checked before beginLoadLessonSummary, so in this case the view gets only the failure
        // callback and no begin or end.
        if (mContext == null) {
            mView.loadLessonSummaryFailed();
            return;
        }

        mView.beginLoadLessonSummary();
        mDisposable.add(
                FourModelService.getInstance().doWordStudy(cid, lid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(wordStudyData -> {
                                    List<WrongTopicSummaryBean> beans = new ArrayList<>();
                                    LoggerHelper.i("HomeworkDetailPresenter", "loadTeacherSummary - wordStudyData: " + (wordStudyData != null));
                                    WordStudyEntry entry = null;
                                    // Missing or empty data is logged but not treated as an error:
                                    // the view still gets endLoadLessonSummary and
                                    // bindLessonSummary, with a null entry and an empty bean list.
                                    if (wordStudyData == null || wordStudyData.getData() == null || wordStudyData.getData().getEntries() == null || wordStudyData.getData().getEntries().size() <= 0) {
                                        LoggerHelper.e("HomeworkDetailPresenter", "loadTeacherSummary - data is null or empty");
                                    } else {
                                        // 只取第一个 entry
                                        entry = wordStudyData.getData().getEntries().get(0);
                                        LoggerHelper.i("HomeworkDetailPresenter", "loadTeacherSummary - entry: " + (entry != null));
                                        if (entry != null) {
                                            // Beans come only from the first entry; if that entry
                                            // is null, the empty list created above is bound.
                                            beans = mRepository.parseWrongTopicSummaryList(mContext, entry);
                                            LoggerHelper.i("HomeworkDetailPresenter", "loadTeacherSummary - beans size: " + beans.size());
                                        }
                                    }
                                    mView.endLoadLessonSummary();
                                    mView.bindLessonSummary(entry, beans);
                                },
                                throwable -> {
                                    LoggerHelper.e("HomeworkDetailPresenter", "loadTeacherSummary - error: " + throwable.getMessage());
                                    throwable.printStackTrace();
                                    // On error, only loadLessonSummaryFailed is sent;
                                    // endLoadLessonSummary is not called on this path.
                                    mView.loadLessonSummaryFailed();
                                }));
    }

    /**
     * 加载多个lid的教师总结
     *
     * @param cid     courseId
     * @param lidList 课程id列表
     */
    @Override
    public void loadMultiTeacherSummary(String cid, List<String> lidList) {
        // A null context or a null or empty id list fails before any begin callback, as in the
        // single-lesson load.
        if (mContext == null || lidList == null || lidList.isEmpty()) {
            mView.loadLessonSummaryFailed();
            return;
        }

        // 去重，保持原有顺序
        java.util.LinkedHashSet<String> uniqueLidSet = new java.util.LinkedHashSet<>(lidList);
        // Duplicates are dropped by first occurrence, e.g. ["a","b","a","c"] becomes
        // ["a","b","c"], so each lesson is requested once.
        List<String> uniqueLidList = new ArrayList<>(uniqueLidSet);

        LoggerHelper.i("HomeworkDetailPresenter", "loadMultiTeacherSummary - original lidList size: " + lidList.size() + ", unique lidList size: " + uniqueLidList.size());

        if (uniqueLidList.isEmpty()) {
            mView.loadLessonSummaryFailed();
            return;
        }

        mView.beginLoadLessonSummary();
        // These accumulators are shared across emissions and touched only in the subscriber
        // callbacks below, which run on the main thread in lid order because concatMap finishes
        // one request before the next starts.
        final List<WordStudyEntry> allEntries = new ArrayList<>();
        final List<WrongTopicSummaryBean> allBeans = new ArrayList<>();

        mDisposable.add(
                io.reactivex.Observable.fromIterable(uniqueLidList)
                        // 按顺序逐个请求
                        .concatMap(lid -> {
                            // TextUtils.isEmpty is true for both null and "", so blank ids are
                            // skipped without a request and add nothing.
                            if (TextUtils.isEmpty(lid)) {
                                return io.reactivex.Observable.<WordStudyEntry>empty();
                            }
                            LoggerHelper.i("HomeworkDetailPresenter", "loadMultiTeacherSummary - loading lid: " + lid);
                            return FourModelService.getInstance().doWordStudy(cid, lid)
                                    .flatMap(wordStudyData -> {
                                        // Same emptiness rules as the single-lesson load, but here
                                        // a lesson with no entry simply adds nothing instead of
                                        // binding an empty result.
                                        if (wordStudyData == null || wordStudyData.getData() == null
                                                || wordStudyData.getData().getEntries() == null
                                                || wordStudyData.getData().getEntries().size() <= 0) {
                                            LoggerHelper.w("HomeworkDetailPresenter", "loadMultiTeacherSummary - lid: " + lid + ", no entry found");
                                            return io.reactivex.Observable.<WordStudyEntry>empty();
                                        }
                                        // Only the first entry of each lesson's response is used;
                                        // a null first entry is also turned into an empty
                                        // emission.
                                        WordStudyEntry entry = wordStudyData.getData().getEntries().get(0);
                                        LoggerHelper.i("HomeworkDetailPresenter", "loadMultiTeacherSummary - lid: " + lid + ", entry loaded: " + (entry != null));
                                        return entry != null ? io.reactivex.Observable.just(entry) : io.reactivex.Observable.<WordStudyEntry>empty();
                                    })
                                    .onErrorResumeNext(throwable -> {
                                        LoggerHelper.e("HomeworkDetailPresenter", "loadMultiTeacherSummary - error for lid: " + lid + ", " + throwable.getMessage());
                                        return io.reactivex.Observable.<WordStudyEntry>empty();
                                    });
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                entry -> {
                                    if (entry != null) {
                                        allEntries.add(entry);
                                        // Beans from all lessons are appended in lesson order into
                                        // one flat list; a null parse result is skipped while its
                                        // entry is still kept.
                                        List<WrongTopicSummaryBean> beans = mRepository.parseWrongTopicSummaryList(mContext, entry);
                                        if (beans != null) {
                                            allBeans.addAll(beans);
                                        }
                                        LoggerHelper.i("HomeworkDetailPresenter", "loadMultiTeacherSummary - entry added, total entries: " + allEntries.size() + ", total beans: " + allBeans.size());
                                    }
                                },
                                throwable -> {
                                    // Errors not absorbed per lesson end up here; any entries
                                    // collected before still get bound, so the view sees a partial
                                    // result rather than a failure.
                                    LoggerHelper.e("HomeworkDetailPresenter", "loadMultiTeacherSummary - final error: " + throwable.getMessage());
                                    mView.endLoadLessonSummary();
                                    if (allEntries.isEmpty()) {
                                        mView.loadLessonSummaryFailed();
                                    } else {
                                        mView.bindMultiLessonSummary(allEntries, allBeans);
                                    }
                                },
                                () -> {
                                    LoggerHelper.i("HomeworkDetailPresenter", "loadMultiTeacherSummary - all completed, total entries: " + allEntries.size() + ", total beans: " + allBeans.size());
                                    mView.endLoadLessonSummary();
                                    // Binding needs at least one entry: with three lids where two
                                    // yield nothing, the one collected entry and its beans are
                                    // still bound; with none, the view gets a failure.
                                    if (allEntries.isEmpty()) {
                                        mView.loadLessonSummaryFailed();
                                    } else {
                                        mView.bindMultiLessonSummary(allEntries, allBeans);
                                    }
                                }
                        )
        );
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Disposes pending requests so their callbacks no longer reach the view once it
        // unsubscribes.
        mDisposable.clear();
    }
}
