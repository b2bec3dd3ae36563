/*
 * Lists the chapters of one book for long reading, reloading them on every resume and on
 * pull-to-refresh. A load first requests the book's lessons and keeps the sub-lessons of the
 * second top-level entry. It then requests each unit's read result one at a time, in order, and
 * pairs results with units by index to rebuild the shared adapter list. A touch interceptor blocks
 * the rows while a load runs; it is removed when the list comes back empty, when a request fails,
 * or 200 ms after the list is rebuilt. A row tap opens the summary screen, the course detail
 * screen, or a redo confirmation, depending on the values the adapter reports.
 */
package com.example.bookreadmodule.bookLongReadModule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.bookreadmodule.R;
import com.example.bookreadmodule.adapters.BookReadChapterListRecyclerViewAdapter;
import com.example.bookreadmodule.entities.BookReadModuleChapterListLessonInfo;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.ListLessonsResult;
import com.example.bookreadmodule.entities.UserLesson;
import com.example.bookreadmodule.mvp.baseInterface.IBaseView;
import com.example.bookreadmodule.mvp.presenter.BookReadPresenter;
import com.example.bookreadmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter delivers its results through the IBaseView callbacks, onSuccess and onFailed,
 * implemented below.
 */
public class BookLongReadModuleChapterActivity extends BaseActivity implements IBaseView {
    // 由 ARouter 注入, 键为 "lid"
    String book_id;

    /**
     * Each request builds a new presenter, so this field only ever holds the presenter of the most
     * recent request.
     */
    private BookReadPresenter bookReadPresenter;
    private static final String TAG = "BookLongReadCourseChapterActivity";
    @IdReflect("book_long_read_course_list_recycler_view")
    RecyclerView book_long_read_chapter_recycler_view;
    private BookReadChapterListRecyclerViewAdapter bookReadChapterListRecyclerViewAdapter;

    @IdReflect("book_long_read_swipe_refresh")
    SmartRefreshLayout book_long_read_swipe_refresh;


    /**
     * Given to the adapter when the adapter is created, then only cleared and refilled, never
     * reassigned, so the adapter keeps working on this same list object.
     */
    private List<BookReadModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    private ArrayList<UserLesson> userLessonsRes;
    /**
     * Holds unit results in request order, so entry i belongs to userLessonsRes entry i.
     */
    private ArrayList<BookReadWordResult> childAllRes = new ArrayList<>();

    /**
     * Posts the delayed removal of the touch blocker back onto the thread that created the
     * activity.
     */
    Handler handler = new Handler();

    /**
     * A single instance is reused, so removeOnItemTouchListener can find and remove the listener
     * that was added.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "课文朗读", false, null);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_long_read_module_course_chapter;
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
        book_long_read_chapter_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        book_long_read_chapter_recycler_view.setNestedScrollingEnabled(false);
        // Created here, before the first load fills it.
        userLessonsRes = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Fills book_id from the "lid" extra; the requests built in onResume and on refresh read
        // that id.
        ARouter.getInstance().inject(BookLongReadModuleChapterActivity.this);

        bookReadChapterListRecyclerViewAdapter
                = new BookReadChapterListRecyclerViewAdapter(this, (ArrayList<BookReadModuleChapterListLessonInfo>) unitResContainerChildItemDetails);
        bookReadChapterListRecyclerViewAdapter.setOnItemClickListener(new BookReadChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, int wrong, boolean isAllCorrect) {
                // wrong == 1 opens the summary screen. wrong == 0 with isAllCorrect false opens
                // the course detail screen. Every other combination, such as wrong == 0 with
                // isAllCorrect true, or any other wrong value, asks for confirmation before
                // opening course detail.
                if (wrong == 1) {
                    Bundle bundle = new Bundle();
                    // The full unit list goes along with the tapped position, so the next screen
                    // knows every unit and which one was chosen.
                    bundle.putParcelableArrayList("AllUserLesson", userLessonsRes);
                    ARouter.getInstance().build(StaticARouterPath.BOOK_LONG_READ_MODULE_SUMMARY_ACTIVITY)
                            .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getUserLesson())
                            .withInt("curUnitPosition", position)
                            .withBundle("bundle", bundle)
                            .navigation();
                } else if (wrong == 0 && !isAllCorrect) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("AllUserLesson", userLessonsRes);
                    ARouter.getInstance().build(StaticARouterPath.BOOK_LONG_READ_MODULE_COURSE_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getUserLesson())
                            .withInt("curUnitPosition", position)
                            .withBundle("bundle", bundle)
                            .navigation();
                } else {

                    // The redo path goes through the same course detail route, and only runs after
                    // the user confirms.
                    new CircleDialog.Builder()
                            .setTitle("您确定要重做吗")
                            .setText("之前的数据都将被清零")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setPositive("重做", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("AllUserLesson", userLessonsRes);
                                    ARouter.getInstance().build(StaticARouterPath.BOOK_LONG_READ_MODULE_COURSE_DETAIL_ACTIVITY)
                                            .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getUserLesson())
                                            .withInt("curUnitPosition", position)
                                            .withBundle("bundle", bundle)
                                            .navigation();
                                }
                            }).setNegative("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                            .create()
                            .show(getSupportFragmentManager());
                }
            }
        });



        book_long_read_chapter_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        book_long_read_chapter_recycler_view.setAdapter(bookReadChapterListRecyclerViewAdapter);

        book_long_read_swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        book_long_read_swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Removing the blocker first keeps it from being registered twice when a refresh
                // starts while it is already attached.
                book_long_read_chapter_recycler_view.removeOnItemTouchListener(disabler);
                book_long_read_chapter_recycler_view.addOnItemTouchListener(disabler);
                JSONObject json = new JSONObject();
                try {
                    json.put("request_type", "GET_SPECIFIC_CLASS_BOOK_READ_INFO");
                    json.put("book_id", book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sends the same book-level request as onResume, so a refresh goes through the
                // same load chain in onSuccess.
                bookReadPresenter = new BookReadPresenter(getDisposables(), json);
                bookReadPresenter.attachView(BookLongReadModuleChapterActivity.this);
                bookReadPresenter.transferData();
            }
        });

        LoggerHelper.i(TAG, "重新请求数据");
        showLoading(TAG);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Touches are blocked before the reload, so a stale row cannot be tapped until the new
        // list is ready.
        book_long_read_chapter_recycler_view.addOnItemTouchListener(disabler);

        JSONObject json = new JSONObject();
        try {
            json.put("request_type", "GET_SPECIFIC_CLASS_BOOK_READ_INFO");
            json.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookReadPresenter = new BookReadPresenter(getDisposables(), json);
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
    }

    /**
     * Holds the index of the unit whose request is in flight, and also the count of unit results
     * received so far.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * The unit request sends the unit lesson's id under the "book_id" key. The index must be less
     * than the size of userLessonsRes.
     */
    private void requestUnit(int index) {
        JSONObject json = new JSONObject();
        try {
            json.put("request_type", "GET_SPECIFIC_UNIT_BOOK_READ_INFO");
            json.put("book_id", userLessonsRes.get(index).getLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookReadPresenter = new BookReadPresenter(getDisposables(), json);
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading(String msg) {
    }

    @Override
    public void showToast(String msg) {
    }


    @Override
    public void onSuccess(Object data) {
        if (data instanceof ListLessonsResult) {
            LoggerHelper.i(TAG, "ListLessonsResult = ");
            userLessonsRes.clear();
            ListLessonsResult listLessonsResult = (ListLessonsResult) data;
            LoggerHelper.i(TAG, listLessonsResult.toString());
            // Only the sub-lessons of the entry at index 1 are listed, so a result with fewer than
            // two sub-lessons throws here.
            userLessonsRes.addAll(((UserLesson) listLessonsResult.getSubLessons().get(1)).getSubLessons());
            // With no units there is no request chain to run, so the list is cleared, refresh
            // stops and the rows can be tapped again.
            if (userLessonsRes.isEmpty()) {
                unitResContainerChildItemDetails.clear();
                bookReadChapterListRecyclerViewAdapter.notifyDataSetChanged();
                if (book_long_read_swipe_refresh.isRefreshing()) {
                    book_long_read_swipe_refresh.finishRefresh();
                }
                book_long_read_chapter_recycler_view.removeOnItemTouchListener(disabler);
                return;
            }
            // The counter and the result list are reset so that a new load starts again at unit 0.
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            requestUnit(indexOfRequest.get());
        } else if (data instanceof BookReadWordResult) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            BookReadWordResult bookReadWordResult = (BookReadWordResult) data;
            childAllRes.add(bookReadWordResult);
            // Trace with three units: results 0 and 1 raise the index to 1 and 2, and each time
            // the next unit is requested. Result 2 raises it to 3, which is not below 3, so the
            // list is built.
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < userLessonsRes.size()) {
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
                hideLoading("");

                book_long_read_chapter_recycler_view.scheduleLayoutAnimation();
                unitResContainerChildItemDetails.clear();
                // Pairing by index is correct because each unit is requested only after the
                // previous result has arrived.
                for (int i = 0; i < userLessonsRes.size(); i++) {
                    BookReadModuleChapterListLessonInfo bookReadModuleChapterListLessonInfo = new BookReadModuleChapterListLessonInfo();
                    bookReadModuleChapterListLessonInfo.setUserLesson(userLessonsRes.get(i));
                    bookReadModuleChapterListLessonInfo.setBookReadWordResult(childAllRes.get(i));
                    unitResContainerChildItemDetails.add(bookReadModuleChapterListLessonInfo);
                }

                bookReadChapterListRecyclerViewAdapter.notifyDataSetChanged();
                book_long_read_chapter_recycler_view.scheduleLayoutAnimation();
                hideLoading(TAG);

                if (book_long_read_swipe_refresh.isRefreshing()) {
                    book_long_read_swipe_refresh.finishRefresh();
                }

                // Touches stay blocked for 200 ms after the rebuild, then the blocker is removed
                // on the handler's thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        book_long_read_chapter_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // The touch blocker is removed here so the rows can be tapped again.
        book_long_read_chapter_recycler_view.removeOnItemTouchListener(disabler);
        // A loading dialog left open by the failed load is hidden.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (book_long_read_swipe_refresh.isRefreshing()) {
            book_long_read_swipe_refresh.finishRefresh();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNetWorkError() {
    }

    /**
     * Returning true from onInterceptTouchEvent sends every touch to the empty onTouchEvent, so
     * rows get no taps or scrolls while this listener is attached.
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

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }
}
