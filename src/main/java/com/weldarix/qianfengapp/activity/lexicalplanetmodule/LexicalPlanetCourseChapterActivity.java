/*
 * Shows the chapters (units) of one lexical-planet course book, picked by the lid extra, as a list
 * with a completion percentage for each unit. Each resume or pull-to-refresh clears the two shared
 * lists and asks the presenter for the unit list. That reply fills unitRes and starts a chain of
 * per-unit requests, made one at a time from onSuccess, and each reply adds one percentage to
 * progressRes. When both lists are the same length the adapter is redrawn, the loading dialog and
 * refresh header close, and list touches, blocked during the load, are let through again. A
 * failure empties the lists, and a 401 sends the user to log in again.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserQuiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.LexicalPlanetChapterListRecyclerViewAdapter;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

// 单词星球课程-书章节列表activity，包括刷新和activity切换
public class LexicalPlanetCourseChapterActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "LexicalPlanetCourseChapterActivity";

    @BindView(R.id.course_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;
    protected SharedPreferences.Editor editorForChooseIdentity;
    /**
     * Units of the book in the order the list reply gives them. The adapter holds this same list,
     * so it is only cleared and refilled in place, never replaced.
     */
    private List<ScenarioSubLessonInfo> unitRes;
    /**
     * One completion percentage per unit. Entry i belongs to unitRes entry i because unit requests
     * run one after another and each reply appends in turn.
     */
    private List<Integer> progressRes;
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    private ScenarioSubLessonInfo lessonAbstract;
    private LexicalPlanetChapterListRecyclerViewAdapter lexicalPlanetChapterListRecyclerViewAdapter;

    private boolean isFirstRequest = true;

    private int requestCount = 0;
    /**
     * Position in unitRes of the unit whose progress is awaited. During a load it equals
     * progressRes.size(), and it goes back to 0 once the last unit replies.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * initData points this at "choose_class_file" and onCreate points it at
     * "user_info_login_module"; whichever of the two runs last decides.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferencesForChooseClass;
    private SharedPreferences sharedPreferencesForChooseIdentity;

    /**
     * Created on the thread that constructs the activity, so the delayed runnable that re-enables
     * touches runs there too.
     */
    Handler handler = new Handler();
    /**
     * Attached while a load runs so no row can be tapped before its progress exists.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    /**
     * Filled from the launching Intent by ARouter.inject in initData, and sent with "1" as the
     * presenter arguments of every unit-list request.
     */
    @Autowired(name = "lid")
    String lid;

    @Override
    public void initViews() {
        LoggerHelper.i(TAG, "initViews");
        ActivityUtil.setCustomActionBarLeftAndRight(this, "单词学习", false
                , null);
    }

    @Override
    public void initData() {
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        // Every list request reads lid, so injection has to happen before one is made.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        // This animation plays each time scheduleLayoutAnimation is called after a full load.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        recyclerView.setNestedScrollingEnabled(false);
        isFirstRequest = true;
        unitRes = new ArrayList<>();
        progressRes = new CopyOnWriteArrayList<>();
        requestCount = 0;
        // The adapter gets the two lists themselves, so rows change only through clear/add on them
        // followed by notifyDataSetChanged.
        lexicalPlanetChapterListRecyclerViewAdapter = new LexicalPlanetChapterListRecyclerViewAdapter(this, unitRes, progressRes);
        /* 单词学习-点击后跳转到LexicalPlanetChapterDetailActivity*/
        lexicalPlanetChapterListRecyclerViewAdapter.setOnItemClickListener(new LexicalPlanetChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(LexicalPlanetCourseChapterActivity.this, com.weldarix.qianfengapp.activity.lexicalplanetmodule.LexicalPlanetChapterDetailActivity.class);
                // The cast holds because unitRes is created as an ArrayList. The detail screen
                // gets every unit plus the tapped position to start from.
                intent.putParcelableArrayListExtra("unit_list_info", (ArrayList<? extends Parcelable>) unitRes);
                intent.putExtra("unit_num", position);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(lexicalPlanetChapterListRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        swipe_refresh.setRefreshHeader(classicsHeader);
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reload sequence as onResume: reset both lists and the index, block touches,
                // then request the unit list again. A chain still running is dropped first, so its
                // replies can't mix with this one's.
                getDisposables().clear();
                unitRes.clear();
                progressRes.clear();
                indexOfRequest.set(0);
                recyclerView.addOnItemTouchListener(disabler);
                lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"1", lid});
                lexicalPlanetPresenter.attachView(LexicalPlanetCourseChapterActivity.this);
                lexicalPlanetPresenter.transferData();
            }
        });

        //  请求该书所有章节
        LoggerHelper.i(TAG, "请求该书所有章节");
        // The dialog stays up until onSuccess finishes a full load or onFailed hides it. The
        // request itself is made in onResume.
        showLoading(TAG);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a chapter reloads the list and its progress.
        // A chain still running is dropped first, so its replies can't mix with this one's.
        getDisposables().clear();
        unitRes.clear();
        progressRes.clear();
        indexOfRequest.set(0);
        recyclerView.addOnItemTouchListener(disabler);
        // The list request. Its ListScenarioLessonsResult reply in onSuccess starts the per-unit
        // chain.
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"1", lid});
        lexicalPlanetPresenter.attachView(LexicalPlanetCourseChapterActivity.this);
        lexicalPlanetPresenter.transferData();
    }

    /* 向前转到单词课程界面*/
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lexical_detail_back_to_chapter) {
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public void initOnClickListener() {
        lexical_detail_back_to_chapter.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
        lexical_detail_back_to_chapter.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void showLoading(String tag) {
        getLoadingDialog().show();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void hideLoading(String tag) {
        getLoadingDialog().hide();
    }

    @Override
    public void onComplete() {
    }


    @Override
    public void onNetWorkError() {
        Toast.makeText(LexicalPlanetCourseChapterActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object object) {
        // Unit-list reply: the sub-lessons of the book's root lesson become the units, and the
        // chain starts at the current index, which was reset to 0 before the request.
        if (object instanceof ListScenarioLessonsResult) {
            ListScenarioLessonsResult listScenarioLessonsResult = (ListScenarioLessonsResult) object;
            LoggerHelper.i(TAG, listScenarioLessonsResult.getScenarioLessonInfo().toString());
            LoggerHelper.i(TAG, listScenarioLessonsResult.getRootLessonInfo().toString());
            unitRes.addAll(listScenarioLessonsResult.getRootLessonInfo().getSubLessons());
            // Cleared here too, so its length counts only replies that belong to this unit list.
            progressRes.clear();
            requestUnit(indexOfRequest.get());
        } else if (object instanceof GetScenarioLessonResult) {
            // Moved on before the next request, so after unit i replies it points at unit i+1.
            indexOfRequest.incrementAndGet();
            GetScenarioLessonResult getScenarioLessonResult = (GetScenarioLessonResult) object;
            int sum = 0;
            for (int i = 0; i < getScenarioLessonResult.getScenarioLesson().getQuizzes().size(); i++) {
                if (((UserQuiz) getScenarioLessonResult.getScenarioLesson().getQuizzes().get(i)).getLastScore() > 0) {
                    sum++;
                }
            }
            // Share of quizzes with a last score above 0, truncated. For example, 3 of 7 gives
            // 300/7 = 42.86, stored as 42. With no quizzes, 0.0/0 is NaN, which the int cast turns
            // into 0.
            int progress = (int) (sum * 100.0 / (getScenarioLessonResult.getScenarioLesson().getQuizzes().size()));
            progressRes.add(progress);
            LoggerHelper.i(TAG, "index" + indexOfRequest.get() + ":" + progress);
            // If units remain, the next one is requested. Otherwise the index is reset for the
            // next load.
            if (indexOfRequest.get() < unitRes.size()) {
                LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
            }
        }
        LoggerHelper.i(TAG, "progressRes size  is" + progressRes.size() + "  unitRes size is " + unitRes.size());

        // Checked after both reply types, but during a chain the lengths match only once the last
        // unit's progress is in. Earlier replies just log.
        if (progressRes.size()==unitRes.size()){
            LoggerHelper.i(TAG, "notifyDataSetChanged");

            hideLoading(TAG);
            LoggerHelper.i(TAG, progressRes.toString());
            lexicalPlanetChapterListRecyclerViewAdapter.notifyDataSetChanged();

            recyclerView.scheduleLayoutAnimation();
            if (swipe_refresh.isRefreshing()) {
                swipe_refresh.finishRefresh();
            }
            // Touches stay blocked for 200 ms after the redraw before the disabler comes off.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.removeOnItemTouchListener(disabler);
                }
            }, 200);
        }
    }

    private void requestUnit(int index) {
        // Asks for one unit by the id of its first sub-lesson, passing "2" and the unit's position
        // as text.
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"2", unitRes.get(index).getSubLessons().get(0).getScenarioLessonInfo().getId(), index + ""});
        lexicalPlanetPresenter.attachView(LexicalPlanetCourseChapterActivity.this);
        lexicalPlanetPresenter.transferData();
    }

    @Override
    public void onFailed(String msg) {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        // The half-loaded lists are emptied and the list redrawn from them, so no stale row can
        // be tapped once taps are let through again.
        unitRes.clear();
        progressRes.clear();
        lexicalPlanetChapterListRecyclerViewAdapter.notifyDataSetChanged();
        recyclerView.removeOnItemTouchListener(disabler);
        // A 401 anywhere in the message counts as a token problem.
        if (msg.contains("401")) {
            Toast.makeText(LexicalPlanetCourseChapterActivity.this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins request a new OAuth code from WeChat. Other logins close every
            // activity, clear the three login flags and open the welcome page with viewPagerNum 3.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(LexicalPlanetCourseChapterActivity.this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                // commit writes synchronously, so the flags are stored before the welcome page
                // starts.
                editor.commit();
                Intent intent = new Intent(LexicalPlanetCourseChapterActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(LexicalPlanetCourseChapterActivity.this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LoggerHelper.d(TAG, "onSaveInstanceState");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_chapter;
    }

    /**
     * Intercepts every touch and then ignores it, so while attached the list neither scrolls nor
     * passes taps to its rows.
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
