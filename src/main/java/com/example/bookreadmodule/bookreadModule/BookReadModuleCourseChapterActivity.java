/*
 * Shows a book's reading-along units as a list and reloads it whenever the screen resumes or is
 * pulled to refresh. A reload first asks a BookReadPresenter for the book's lesson list, keyed by
 * the book_id taken from the "lid" extra. onSuccess then requests each unit's word info one after
 * another, with indexOfRequest as the cursor, and after the last reply pairs lessons with results
 * into the adapter's rows. While a reload runs, a loading dialog shows and an item-touch
 * interceptor blocks taps on the list. Tapping a row opens a unit summary or detail screen, asking
 * for confirmation before a redo.
 */
package com.example.bookreadmodule.bookreadModule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

public class BookReadModuleCourseChapterActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "BookReadCourseChapterActivity";

    /**
     * Adapter rows, one per unit, each pairing a UserLesson with its BookReadWordResult; rebuilt
     * only after every unit request has answered.
     */
    private List<BookReadModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    /**
     * Per-unit word results in reply order; because requests run one at a time, index i here
     * matches index i of userLessonsRes.
     */
    private ArrayList<BookReadWordResult> childAllRes = new ArrayList<>();

    private BookReadPresenter bookReadPresenter;
    private BookReadChapterListRecyclerViewAdapter bookReadChapterListRecyclerViewAdapter;

    @IdReflect(value = "swipe_refresh")
    SmartRefreshLayout swipe_refresh;

    @IdReflect(value = "course_list_recycler_view")
    RecyclerView course_list_recycler_view;

    private boolean isFirstRequest = true;
    /**
     * Units of the book, taken from the first top-level sub-lesson of the lesson list reply; also
     * handed whole to the next screen as "AllUserLesson".
     */
    private ArrayList<UserLesson> userLessonsRes;

    /**
     * 获取activity页面文件id
     *
     * @return activity页面文件id
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_module_course_chapter;
    }

    /**
     * Activity创建的生命周期
     *
     * @param savedInstanceState 参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "课文跟读", false, null);
    }

    /**
     * 初始化views对象
     */
    @Override
    public void initViews() {
        // Fills the @IdReflect fields, so initData and onResume, which use the list and refresh
        // views, need this to have run first.
        ReflectIdAndView.inject(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout);
        course_list_recycler_view.setLayoutAnimation(controller);

        course_list_recycler_view.setNestedScrollingEnabled(false);
        isFirstRequest = true;
        userLessonsRes = new ArrayList<>();
    }

    /**
     * 初始化Icon字体
     */
    @Override
    public void initIconFont() {
    }

    /**
     * 初始化OnClickListener事件，如果多个就写多个函数
     */
    @Override
    public void initOnClickListener() {
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // 设置books
        bookReadChapterListRecyclerViewAdapter = new BookReadChapterListRecyclerViewAdapter(this, (ArrayList<BookReadModuleChapterListLessonInfo>) unitResContainerChildItemDetails);
        bookReadChapterListRecyclerViewAdapter.setOnItemClickListener(new BookReadChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type, boolean canClick) {
                // type 1 opens the unit summary screen directly, passing the tapped unit's
                // UserLesson, its position as "curUnitPosition" and every unit in the bundle.
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("AllUserLesson", userLessonsRes);
                    ARouter.getInstance().build(StaticARouterPath.BOOK_READ_MODULE_COURSE_CHAPTER_UNIT_SUMMARY_ACTIVITY)
                            .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getUserLesson())
                            .withInt("curUnitPosition", position)
                            .withBundle("bundle", bundle)
                            .navigation();
                } else if (type == 0) {
                    // For type 0, canClick decides whether the detail screen needs a redo
                    // confirmation first; without it, the detail screen opens straight away.
                    if (canClick) {
                        new CircleDialog.Builder()
                                .setTitle("您确定要重做吗")
                                .setText("之前的数据都将被清零")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(true)
                                .setPositive("重做", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // position is captured from the click, so the dialog opens
                                        // the row that was tapped even though it runs later.
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelableArrayList("AllUserLesson", userLessonsRes);
                                        ARouter.getInstance().build(StaticARouterPath.BOOK_READ_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY)
                                                .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getUserLesson())
                                                .withInt("curUnitPosition", position)
                                                .withBundle("bundle", bundle)
                                                .navigation();
                                    }
                                })
                                .setNegative("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .create().show(getSupportFragmentManager());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("AllUserLesson", userLessonsRes);
                        ARouter.getInstance().build(StaticARouterPath.BOOK_READ_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY)
                                .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getUserLesson())
                                .withInt("curUnitPosition", position)
                                .withBundle("bundle", bundle)
                                .navigation();
                    }
                } else {
                    // Any type other than 0 or 1 always asks for redo confirmation before opening
                    // the detail screen.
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
                                    ARouter.getInstance().build(StaticARouterPath.BOOK_READ_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY)
                                            .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getUserLesson())
                                            .withInt("curUnitPosition", position)
                                            .withBundle("bundle", bundle)
                                            .navigation();
                                }
                            })
                            .setNegative("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .create().show(getSupportFragmentManager());
                }
            }
        });
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        course_list_recycler_view.setAdapter(bookReadChapterListRecyclerViewAdapter);

        /**
         * 初始化数据和请求
         */

        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**
                 * 请求课文跟读所有单元列表以及详情数据
                 */
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                // Removing before adding keeps the touch blocker registered once, even if a reload
                // is already in progress.
                course_list_recycler_view.addOnItemTouchListener(disabler);
                JSONObject jsonObject = new JSONObject();
                try {
                    // 请求单元列表和详情(必填)
                    jsonObject.put("request_type", "GET_SPECIFIC_CLASS_BOOK_READ_INFO");
                    // 课本ID(必填)
                    jsonObject.put("book_id", book_id);
                } catch (JSONException e) {
                    // On failure the request is still sent with whichever fields were added.
                    e.printStackTrace();
                }
                // Each reload builds a fresh presenter on the activity's disposables and attaches
                // this activity before transferData starts the request.
                bookReadPresenter = new BookReadPresenter(getDisposables(), jsonObject);
                bookReadPresenter.attachView(BookReadModuleCourseChapterActivity.this);
                bookReadPresenter.transferData();
            }
        });
    }

    /**
     * Filled by ARouter.inject in initData from the "lid" extra; sent as book_id in the whole-book
     * request.
     */
    @Autowired(name = "lid")
    String book_id;

    /**
     * 重新加载回调
     */
    @Override
    protected void onResume() {
        // onResume runs on every return to the foreground, including coming back from the summary
        // or detail screens, so the whole list reloads each time.
        super.onResume();
        LoggerHelper.i(TAG, "重新请求数据");
        showLoading(TAG);
        // Taps stay blocked until onSuccess finishes the last unit or onFailed runs.
        course_list_recycler_view.addOnItemTouchListener(disabler);
        JSONObject jsonObject = new JSONObject();
        try {
            // 请求单元列表和详情(必填)
            jsonObject.put("request_type", "GET_SPECIFIC_CLASS_BOOK_READ_INFO");
            // 课本ID(必填)
            jsonObject.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookReadPresenter = new BookReadPresenter(getDisposables(), jsonObject);
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoading(String event) {
        // The event tag is ignored; one shared loading dialog serves every request.
        getLoadingDialog().show();
    }

    /**
     * 隐藏加载中
     */
    @Override
    public void hideLoading(String event) {
        // Guarded because the dialog may not exist when a hide is requested.
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    /**
     * request complete
     */
    @Override
    public void onComplete() {
    }

    /**
     * Toast信息提示
     *
     * @param msg msg
     */
    @Override
    public void showToast(String msg) {
    }

    /**
     * NetWorkError
     */
    @Override
    public void onNetWorkError() {
    }

    /**
     * Index into userLessonsRes of the unit whose request is pending; reset to 0 when a lesson
     * list arrives and after the last unit is done.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * Asks for one unit's word count and records; the unit's lesson id is sent under the "book_id"
     * key with the unit-level request type.
     */
    private void requestUnit(int index) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 请求单元单词数量以及记录(必填)
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_BOOK_READ_INFO");
            // 课本ID(必填)
            jsonObject.put("book_id", userLessonsRes.get(index).getLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces bookReadPresenter, so the field always holds the presenter of the latest
        // request.
        bookReadPresenter = new BookReadPresenter(getDisposables(), jsonObject);
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
    }

    /**
     * Request request complete with info
     *
     * @param o o
     */
    @Override
    public void onSuccess(Object o) {
        // A lesson list reply starts a new pass: the unit list and gathered results are reset and
        // the first unit is requested. The code expects at least one top-level sub-lesson and at
        // least one unit, since both get(0) and requestUnit(0) index into them.
        if (o instanceof ListLessonsResult) {
            LoggerHelper.i(TAG, "ListLessonsResult = ");
            userLessonsRes.clear();
            ListLessonsResult listLessonsResult = (ListLessonsResult) o;
            LoggerHelper.i(TAG, listLessonsResult.toString());
            userLessonsRes.addAll(listLessonsResult.getSubLessons().get(0).getSubLessons());

            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            requestUnit(indexOfRequest.get());
        } else if (o instanceof BookReadWordResult) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            BookReadWordResult bookReadWordResult = (BookReadWordResult) o;
            childAllRes.add(bookReadWordResult);
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < userLessonsRes.size()) {
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
                hideLoading("");
                course_list_recycler_view.scheduleLayoutAnimation();

                unitResContainerChildItemDetails.clear();
                // Pairs lesson i with result i; this relies on childAllRes holding exactly one
                // reply per unit in request order.
                for (int i = 0; i < userLessonsRes.size(); i++) {
                    BookReadModuleChapterListLessonInfo item = new BookReadModuleChapterListLessonInfo();
                    item.setUserLesson(userLessonsRes.get(i));
                    item.setBookReadWordResult(childAllRes.get(i));
                    unitResContainerChildItemDetails.add(item);
                }
                bookReadChapterListRecyclerViewAdapter.notifyDataSetChanged();
                course_list_recycler_view.scheduleLayoutAnimation();

                hideLoading(TAG);
                // Only a pull-to-refresh leaves the header refreshing; an onResume reload has
                // nothing to finish.
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }

                // Touch is restored 200 ms after the rows are rebuilt and the layout animation
                // scheduled, not at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        course_list_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }
    }

    /**
     * Request request not complete with error info
     *
     * @param errorCommon errorCommon
     */
    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // A failure closes the loading dialog and the refresh indicator, and lets rows be tapped again.
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        // The dialog may already be closed, so it is hidden only when showing.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }

        // Closes the pull-to-refresh header when the failed reload came from a pull.
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity; used only to lift the touch
     * block after a delay.
     */
    Handler handler = new Handler();

    // Disable touch for recycler view (on animation)
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    /**
     * Returning true from onInterceptTouchEvent makes RecyclerView route every touch to this
     * listener's empty onTouchEvent instead of its rows, so taps do nothing while it is
     * registered.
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

}
