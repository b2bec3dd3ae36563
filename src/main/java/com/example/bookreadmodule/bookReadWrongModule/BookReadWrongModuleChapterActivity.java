/*
 * Lists the lesson units of a book that hold at least one finished quiz scored below 60. A load is
 * a request chain: a GET_SPECIFIC_CLASS_BOOK_READ_INFO request returns a ListLessonsResult with
 * the units. A GET_SPECIFIC_UNIT_BOOK_READ_INFO request is then sent for each unit, one at a time,
 * with indexOfRequest tracking the unit being awaited. When the last unit's result arrives, the
 * units with errors are copied into the adapter's list. onResume and pull-to-refresh both start
 * the chain, and while it runs the shared disabler swallows list touches and isLoadingUnits keeps
 * refresh from starting another chain. Tapping a unit with errors opens the chapter detail route
 * with that unit and the full unit list.
 */
package com.example.bookreadmodule.bookReadWrongModule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.bookreadmodule.R;
import com.example.bookreadmodule.adapters.BookReadWrongChapterListRecyclerViewAdapter;
import com.example.bookreadmodule.entities.BookReadModuleChapterListLessonInfo;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.ListLessonsResult;
import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.example.bookreadmodule.entities.UserLesson;
import com.example.bookreadmodule.mvp.baseInterface.IBaseView;
import com.example.bookreadmodule.mvp.presenter.BookReadPresenter;
import com.example.bookreadmodule.utils.ErrorCommon;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class BookReadWrongModuleChapterActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "BookReadCourseChapterActivity";

    @IdReflect("swipe_refresh")
    SmartRefreshLayout swipe_refresh;
    @IdReflect("word_error_chapter_list_view")
    RecyclerView word_error_chapter_list_view;
    @IdReflect("empty_container")
    RelativeLayout empty_container;

    //接收上一个activity传递过来的参数
    String book_id;

    private BookReadPresenter bookReadPresenter;

    private BookReadWrongChapterListRecyclerViewAdapter bookReadChapterListRecyclerViewAdapter;
    //recycler view 的数据源
    private List<BookReadModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    /**
     * Units from the first response of the chain. childAllRes is filled in the same order, so
     * index i refers to the same unit in both lists.
     */
    private ArrayList<UserLesson> userLessonsRes;
    /**
     * Per-unit results appended in request order; the final pass reads childAllRes.get(i)
     * alongside userLessonsRes.get(i), so it must hold one entry per unit.
     */
    private ArrayList<BookReadWordResult> childAllRes = new ArrayList<>();
    //是否是第一次请求的标志
    private boolean isFirstRequest = true;
    //请求链是否正在进行
    private boolean isLoadingUnits = false;

    /**
     * Used to re-enable list touches with a delay once a load has finished.
     */
    Handler handler = new Handler();

    /**
     * Intercepting every touch means item views receive none while this listener is attached to
     * the list.
     */
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * A single shared instance, so removeOnItemTouchListener can find and detach the same object
     * that was added.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_wrong_module_chapter_actiivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "课文跟读错题本", false, null);
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
        // This layout animation is replayed by scheduleLayoutAnimation each time a load finishes.
        word_error_chapter_list_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        word_error_chapter_list_view.setNestedScrollingEnabled(false);
        isFirstRequest = true;
        userLessonsRes = new ArrayList<>();
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // The cast holds because the field is created as an ArrayList.
        bookReadChapterListRecyclerViewAdapter = new BookReadWrongChapterListRecyclerViewAdapter(this, (ArrayList<BookReadModuleChapterListLessonInfo>) unitResContainerChildItemDetails);
        bookReadChapterListRecyclerViewAdapter.setOnItemClickListener(new BookReadWrongChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int errorNumber) {
                if (errorNumber == 0) {
                    ToastUtils.show("没有错误试题");
                } else {
                    //封装数据
                    Bundle bundle = new Bundle();
                    //加入所有的小单元的列表
                    bundle.putParcelableArrayList("AllUserLesson", userLessonsRes);
                    // curUnitPosition is the position in the filtered list, while the bundle
                    // carries the full unfiltered unit list. The extra keys are the ones
                    // BookLongReadSummaryActivity's injector reads.
                    ARouter.getInstance().build(StaticARouterPath.BOOK_READ_WRONG_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getUserLesson())
                            .withInt("curUnitPosition", position)
                            .withBundle("bundle", bundle)
                            .navigation();
                }
            }
        });

        word_error_chapter_list_view.setLayoutManager(new LinearLayoutManager(this));
        word_error_chapter_list_view.setAdapter(bookReadChapterListRecyclerViewAdapter);

        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh during a running chain is dropped; its refresh header is finished by
                // that chain's final onSuccess, which checks isRefreshing.
                if (isLoadingUnits) {
                    return;
                }
                isLoadingUnits = true;
                //刷新期间禁止点击列表项
                word_error_chapter_list_view.addOnItemTouchListener(disabler);
                JSONObject jsonObject = new JSONObject();
                //获取班级下所有的课程lessons
                try {
                    jsonObject.put("request_type", "GET_SPECIFIC_CLASS_BOOK_READ_INFO");
                    jsonObject.put("book_id", book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bookReadPresenter = new BookReadPresenter(getDisposables(), jsonObject);
                bookReadPresenter.attachView(BookReadWrongModuleChapterActivity.this);
                bookReadPresenter.transferData();
            }
        });
        LoggerHelper.i(TAG, "重新请求数据");
        // The dialog opened here is dismissed through hideLoading when the chain finishes or comes
        // back empty.
        showLoading(TAG);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts a chain on every resume, including the return from the detail screen, without
        // checking isLoadingUnits.
        isLoadingUnits = true;
        //请求期间禁止点击列表项
        word_error_chapter_list_view.removeOnItemTouchListener(disabler);
        word_error_chapter_list_view.addOnItemTouchListener(disabler);
        JSONObject jsonObject = new JSONObject();
        //获取班级下所有的课程lessons
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_CLASS_BOOK_READ_INFO");
            jsonObject.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookReadPresenter = new BookReadPresenter(getDisposables(), jsonObject);
        bookReadPresenter.attachView(BookReadWrongModuleChapterActivity.this);
        bookReadPresenter.transferData();

    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        if (getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }


    @Override
    public void showToast(String msg) {

    }

    //请求指定单元的数据
    private void requestUnit(int position) {
        JSONObject jsonObject = new JSONObject();
        //获取当前的所有课的列表以及信息
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_BOOK_READ_INFO");
            jsonObject.put("book_id", userLessonsRes.get(position).getLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookReadPresenter = new BookReadPresenter(getDisposables(), jsonObject);
        bookReadPresenter.attachView(BookReadWrongModuleChapterActivity.this);
        bookReadPresenter.transferData();
    }

    /**
     * Index of the unit whose result is awaited; during a chain it equals childAllRes.size().
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ListLessonsResult) {
            LoggerHelper.i(TAG, "ListLessonsResult = ");
            userLessonsRes.clear();
            ListLessonsResult listLessonsResult = (ListLessonsResult) result;
            LoggerHelper.i(TAG, listLessonsResult.toString());
            //将所有的课放入到list中去
            //第一次返回的数据，是当前课的列表。 第二次返回的数据，是列表的每一课的详情
            userLessonsRes.addAll(listLessonsResult.getSubLessons().get(0).getSubLessons());
            // Resetting the index and childAllRes lets a new chain start from unit 0 even if an
            // earlier chain stopped partway.
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // With no units there are no per-unit requests, so the chain ends here: loading is
            // hidden, the empty view is shown and touches are re-enabled without delay.
            if (userLessonsRes.isEmpty()) {
                isLoadingUnits = false;
                hideLoading(TAG);
                unitResContainerChildItemDetails.clear();
                bookReadChapterListRecyclerViewAdapter.notifyDataSetChanged();
                word_error_chapter_list_view.setVisibility(View.GONE);
                empty_container.setVisibility(View.VISIBLE);
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                word_error_chapter_list_view.removeOnItemTouchListener(disabler);
                return;
            }
            //依次请求每一课的详情
            requestUnit(indexOfRequest.get());
        } else if (result instanceof BookReadWordResult) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            BookReadWordResult bookReadWordResult = (BookReadWordResult) result;
            //获取所有课程里面的小课的id以及该小课里面的所有信息
            childAllRes.add(bookReadWordResult);
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < userLessonsRes.size()) {
                requestUnit(indexOfRequest.get());
            } else {
                //全部请求完毕之后，隐藏掉progress
                //全部请求完毕之后，把数据刷新
                indexOfRequest.set(0);
                isLoadingUnits = false;
                hideLoading(TAG); //全部的数据加载完毕
                unitResContainerChildItemDetails.clear();
                for (int i = 0; i < userLessonsRes.size(); i++) {
                    //为每一个小课设置对应的数据
                    ArrayList<SpeakQuizBase> quizzes = (ArrayList<SpeakQuizBase>) childAllRes.get(i).getLesson().getQuizzesList();
                    boolean hasFinished = false;
                    int errorNumber = 0;
                    for (int j = 0; j < quizzes.size(); j++) {
                        // The same finished rule as the summary screen: a non-null last speaking
                        // time whose first nine characters do not start with "0001".
                        hasFinished = !(quizzes.get(j).getLastSpeakingTime() == null
                                || quizzes.get(j).getLastSpeakingTime() != null
                                && quizzes.get(j).getLastSpeakingTime().substring(0, 9).startsWith("0001"));
                        // Unfinished quizzes never add to errorNumber, whatever their score.
                        if (hasFinished && quizzes.get(j).getLastScore() < 60) {
                            errorNumber++;
                        }
                    }
                    // Only units with errors are listed. For example, units with 0, 2 and 0 errors
                    // produce a single row whose data comes from the second unit.
                    if (errorNumber != 0) {
                        BookReadModuleChapterListLessonInfo chapterListLessonInfo = new BookReadModuleChapterListLessonInfo();
                        chapterListLessonInfo.setUserLesson(userLessonsRes.get(i));
                        chapterListLessonInfo.setBookReadWordResult(childAllRes.get(i));
                        unitResContainerChildItemDetails.add(chapterListLessonInfo);
                    }
                }
                bookReadChapterListRecyclerViewAdapter.notifyDataSetChanged();
                word_error_chapter_list_view.scheduleLayoutAnimation();
                // An empty filtered list shows the empty view instead of the list.
                if (unitResContainerChildItemDetails.size() == 0) {
                    word_error_chapter_list_view.setVisibility(View.GONE);
                    empty_container.setVisibility(View.VISIBLE);
                } else {
                    word_error_chapter_list_view.setVisibility(View.VISIBLE);
                    empty_container.setVisibility(View.GONE);
                }
                //如果正在刷新，设置刷新结束
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                //恢复点击事件，设置监听事件的延迟
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        word_error_chapter_list_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onFailed(ErrorCommon errorResult) {
        // On failure the chain stops: the dialog is hidden, any refresh is ended, the flag is
        // cleared and touches are re-enabled at once. indexOfRequest is left as is, and the next
        // ListLessonsResult resets it.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        isLoadingUnits = false;
        word_error_chapter_list_view.removeOnItemTouchListener(disabler);
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
