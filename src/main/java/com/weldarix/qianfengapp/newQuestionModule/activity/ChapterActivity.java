/*
 * Shows one book's unit list and opens a unit's summary or quiz when a row is tapped. Each resume
 * or pull-to-refresh asks LexicalPlanetPresenter for the book's units, then fetches each unit's
 * detail through HearingTrainPresenter one at a time, with indexOfRequest as the cursor. Both
 * presenters report back through onSuccess or onFailed. Only when the last detail arrives are
 * units and details paired into the adapter's rows. While loading, a listener that swallows
 * touches is attached to the list, and it is removed 200 ms after the chain ends or fails.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.UserLesson;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.base.BookReadModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.ListeningModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioRootLessonInfo;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.newQuestionModule.adapter.ChapterListRecyclerViewAdapter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ChapterActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "ShortConversationCourseChapterActivity";

    /**
     * Replaced by a new instance for every unit detail request in requestUnit.
     */
    private HearingTrainPresenter hearingTrainPresenter;
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    /**
     * These three are filled from the "lid", "parentModuleName" and "isBookRead" intent extras by
     * the ARouter inject in initData, and are null when an extra is absent.
     */
    String book_id;
    String parentModuleName;
    String isBookRead;

    /**
     * Units in the order the server returned them; index i here must match index i in childAllRes
     * when rows are built.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes;
    /**
     * Read by the click handler in book-read mode or when the book-read row is tapped.
     */
    private ArrayList<UserLesson> bookReadUnitRes;

    /**
     * Adapter rows; refilled in place rather than reassigned, since this instance was handed to
     * the adapter.
     */
    private List<ListeningModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    private ArrayList<BookReadModuleChapterListLessonInfo> bookReadUnitResContainerChildItemDetails = new ArrayList<>();
    BookReadModuleInfo bookReadModuleInfo;
    /**
     * Details appended one per completed request, so their order follows unitRes.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes;

    /**
     * Added while data loads so taps cannot open rows from lists that are being cleared and
     * refilled.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    Handler handler = new Handler();
    @IdReflect(value = "course_list_recycler_view")
    RecyclerView course_list_recycler_view;
    @IdReflect(value = "swipe_refresh")
    SmartRefreshLayout swipe_refresh;
    private ChapterListRecyclerViewAdapter chapterListRecyclerViewAdapter;

    /**
     * Index in unitRes of the unit whose detail is being fetched. It is reset to 0 when a new unit
     * list arrives and again after the last detail.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    private BookReadPresenter bookReadPresenter;

    private ArrayList<BookReadWordResult> bookReadChildAllRes;

    /**
     * Adapter position of the book-read row when hasBookRead is true; rows after it are shifted
     * down by one in the click mapping.
     */
    private Integer bookReadIconExpectedPos = 1;

    /**
     * isBookRead makes every row resolve to a book-read lesson; hasBookRead means one book-read
     * row sits at bookReadIconExpectedPos among the unit rows. Both flags start false.
     */
    public class BookReadModuleInfo {
        private Boolean isBookRead;
        private Boolean hasBookRead;

        public BookReadModuleInfo() {
            hasBookRead = false;
            isBookRead = false;
        }

        public Boolean getIsBookRead() {
            return isBookRead;
        }

        public Boolean getHasBookRead() {
            return hasBookRead;
        }

        public void setIsBookRead(Boolean isBookRead) {
            this.isBookRead = isBookRead;
        }

        public void setHasBookRead(Boolean hasBookRead) {
            this.hasBookRead = hasBookRead;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // parentModuleName is only set by the ARouter inject in initData, so it must have run
        // during super.onCreate for the title to show.
        ActivityUtil.setCustomActionBarLeftAndRight(this, parentModuleName, false, null);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_short_conversation_course_chapter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initViews() {
        // Must run before the list and refresh-layout fields are used below.
        ReflectIdAndView.inject(this);
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        course_list_recycler_view.setNestedScrollingEnabled(false);
        // The lists are created here; onSuccess, the refresh listener and the click handler all
        // assume they are non-null.
        unitRes = new ArrayList<>();
        bookReadUnitRes = new ArrayList<>();
        childAllRes = new ArrayList<>();
        bookReadChildAllRes = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Init and inject fill book_id, parentModuleName and isBookRead, which are read just
        // below.
        ARouter.init(getApplication());
        ARouter.getInstance().inject(this);
        bookReadModuleInfo = new BookReadModuleInfo();
        // "单词达人" always gets the non-book-read mode. Otherwise Boolean.valueOf returns true only
        // for "true" in any letter case, so null or any other text gives false.
        if("单词达人".equals(parentModuleName)){
            bookReadModuleInfo.setIsBookRead(false);
        }else{
            bookReadModuleInfo.setIsBookRead(Boolean.valueOf(isBookRead));
        }
        chapterListRecyclerViewAdapter = new ChapterListRecyclerViewAdapter(this,
                unitResContainerChildItemDetails,bookReadUnitResContainerChildItemDetails,bookReadModuleInfo);
        chapterListRecyclerViewAdapter.setOnItemClickListener(new ChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int currentPos, int whichLocation, boolean isDownloadCompleted) {
                // Maps an adapter position to a list index. With hasBookRead true, position 1 maps
                // to 0 and position 3 maps to 2. Without it, the position is used as-is.
                Integer completePos = -1;
                if(bookReadModuleInfo.getHasBookRead() == true && currentPos > bookReadIconExpectedPos){
                    completePos = currentPos - 1;
                }else if(bookReadModuleInfo.getHasBookRead() == true && currentPos == bookReadIconExpectedPos){
                    completePos = 0;
                }else{
                    completePos = currentPos;
                }
                String cp_id = "";
                String cp_name = parentModuleName;
                String bookReadModuleFlag = "";
                // Picks the source list: book-read lessons in book-read mode or for the book-read
                // row, otherwise the units; completePos must be a valid index in the chosen list.
                if(bookReadModuleInfo.getIsBookRead() == true || (bookReadModuleInfo.getHasBookRead() && currentPos == bookReadIconExpectedPos)){
                    cp_id = bookReadUnitRes.get(completePos).getLessonInfo().getId();
                    bookReadModuleFlag = "true";
                }else{
                    cp_id = unitRes.get(completePos).getPearsonScenarioRootLessonInfo().getId();
                    // For the four list-style modules the parent name is kept as the next screen's
                    // title; for others, the tapped unit's name is sent instead.
                    if(!parentModuleName.equals("单词列表") && !parentModuleName.equals("单词预习") && !parentModuleName.equals("课文预习") && !parentModuleName.equals("课文连播"))
                        cp_name = unitRes.get(completePos).getPearsonScenarioRootLessonInfo().getName();
                    bookReadModuleFlag = "false";
                }
                // whichLocation 1 opens the unit summary. Any other value opens the quiz with all
                // review flags set to "false".
                if (whichLocation == 1) { //点击纸张图标
                    ARouter.getInstance().build(StaticARouterPath.UNIT_SUMMARY_ACTIVITY)
                            .withString("lid", cp_id)
                            .withString("isBookRead",bookReadModuleFlag)
                            .withString("parentModuleName", cp_name).navigation();
                } else
                    //点击练习单元（item or 铅笔图标）
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                            .withString("lid", cp_id)//当前的单元id
                            .withString("isStudyAdvice", "false")
                            .withString("isDue", "false")
                            .withString("isSubmit", "false")
                            .withString("showWrong", "false")
                            .withString("isBookRead",bookReadModuleFlag)
                            .withString("parentModuleName", cp_name).navigation();
            }
        });

        course_list_recycler_view.setAdapter(chapterListRecyclerViewAdapter);
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        course_list_recycler_view.setItemAnimator(new DefaultItemAnimator());

        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the units and rows only; childAllRes and the cursor are reset in
                // onSuccess once the new unit list arrives.
                unitRes.clear();
                unitResContainerChildItemDetails.clear();
                chapterListRecyclerViewAdapter.notifyDataSetChanged();
                showChapterLoading();
                course_list_recycler_view.addOnItemTouchListener(disabler);
                // A fresh presenter per load, asking for the units of book_id; results come back
                // through onSuccess.
                lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"1", book_id});
                lexicalPlanetPresenter.attachView(ChapterActivity.this);
                lexicalPlanetPresenter.transferData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including when returning from a summary or quiz screen, and
        // blocks touches until loading ends.
        showChapterLoading();
        course_list_recycler_view.addOnItemTouchListener(disabler);
        LoggerHelper.i(TAG, "单元练习bookid" + book_id);
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"1", book_id});
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();

    }

    //加载进度条
    private void showChapterLoading() {
        // Skips the dialog if the activity is finishing or has no loading dialog.
        if (!isFinishing() && (getLoadingDialog() != null))
            showLoading("");
    }

    //隐藏
    private void dismissChapterLoading() {
        if (!isFinishing())
            hideLoading("");
    }

    private void finishSwipeRefreshIfNeeded() {

        // Only ends the header when a pull-to-refresh is in progress, so loads started by onResume
        // leave it untouched.
        if (swipe_refresh != null && swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }

    }

    @Override
    public void hideLoading(String msg) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    private void requestUnit(int pos) {

        // pos must be below unitRes.size(); callers keep this by checking the cursor first.
        String unit_id = unitRes.get(pos).getPearsonScenarioRootLessonInfo().getId();

        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO", unit_id});
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();

    }

    @Override
    public void onSuccess(Object data) {

        if (data instanceof PearsonScenarioLessonsResult) {

            PearsonScenarioLessonsResult temp = (PearsonScenarioLessonsResult) data;
            LoggerHelper.e(TAG, "PearsonScenarioLessonsResult" + temp.toString());

            // A new unit list replaces the old one; the cursor and details restart so stale
            // details cannot pair with new units.
            unitRes.clear();
            unitRes.addAll(temp.getRootLessonInfo().getSubLessons());
            indexOfRequest.getAndSet(0);
            childAllRes.clear();

            // With no units there is nothing to request. Loading ends, and the previous rows are
            // removed.
            if (unitRes.isEmpty()) {
                unitResContainerChildItemDetails.clear();
                chapterListRecyclerViewAdapter.notifyDataSetChanged();
                dismissChapterLoading();
                finishSwipeRefreshIfNeeded();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && course_list_recycler_view != null)
                            course_list_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200); // 延时0.2秒
            } else {
                requestUnit(indexOfRequest.get());
            }

        } else if (data instanceof ScenarioLessonUnitInfo) {

            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo temp = (ScenarioLessonUnitInfo) data;
            LoggerHelper.e(TAG, "ScenarioLessonUnitInfo" + temp.toString());

            // Appended in arrival order, which matches unitRes because only one request is in
            // flight at a time.
            childAllRes.add(temp);
            indexOfRequest.incrementAndGet();

            // With 3 units, details are requested at 0, 1 and 2. After the third, the cursor
            // reaches 3, which equals the size, so rows are built.
            if (indexOfRequest.get() < unitRes.size()) {

                requestUnit(indexOfRequest.get());

            } else {
                indexOfRequest.set(0);
                course_list_recycler_view.scheduleLayoutAnimation();
                unitResContainerChildItemDetails.clear();
                // Pairs unit i with detail i; this relies on childAllRes holding exactly one
                // detail per unit.
                for(int i = 0; i < unitRes.size(); i++){
                    ListeningModuleChapterListLessonInfo lm = new ListeningModuleChapterListLessonInfo();
                    lm.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                    lm.setScenarioLessonUnitInfo(childAllRes.get(i));
                    unitResContainerChildItemDetails.add(lm);
                }
                chapterListRecyclerViewAdapter.notifyDataSetChanged();
                course_list_recycler_view.scheduleLayoutAnimation();
                dismissChapterLoading();
                finishSwipeRefreshIfNeeded();
                // Touches are re-enabled 200 ms after loading ends, and only if the activity is
                // still alive.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && course_list_recycler_view != null)
                            course_list_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200); // 延时0.2秒
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Only a message containing "400" refreshes the rows. Every failure ends loading and
        // re-enables touches, and the cursor stays where the chain stopped until the next unit
        // list resets it.
        if(msg != null && msg.contains("400"))
            chapterListRecyclerViewAdapter.notifyDataSetChanged();
        dismissChapterLoading();
        finishSwipeRefreshIfNeeded();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && course_list_recycler_view != null)
                    course_list_recycler_view.removeOnItemTouchListener(disabler);
            }
        }, 200); // 延时0.2秒

    }
    /**
     * onInterceptTouchEvent returns true for every event, so the list claims each gesture, and the
     * empty onTouchEvent drops it; rows receive no taps while this is attached.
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
