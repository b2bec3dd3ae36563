/*
 * Shows the list of scenario-dialogue lessons for one course and opens a lesson's detail screen
 * when a row is tapped. onCreate works out the lesson id lid, either from the parcelable
 * ScenarioSubLessonInfo bundle or by rewriting the "lid" string extra, then wires up the adapter
 * and pull-to-refresh. Each onResume and each pull-to-refresh empties unitRes, blocks taps on the
 * list and asks a new SituationalDialoguesPresenter to load lessons for lid. onSuccess refills
 * unitRes and lifts the block after 200 ms, while onFailed lifts it at once and handles an expired
 * token by re-authorising or logging out. unitRes is the same list the adapter renders, so each
 * change to it is followed by notifyDataSetChanged.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.SituationalDialoguesListRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioRootLessonInfo;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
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

/**
 * 课程对话
 */
public class SituationalDialoguesCourseChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "SituationalDialoguesCourseChapterActivity";
    /**
     * Lesson id sent to the presenter on every load; it is assigned only in onCreate, so resumes
     * and refreshes always reload the same lesson.
     */
    private String lid;
    @BindView(R.id.course_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;
    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    private SituationalDialoguesListRecyclerViewAdapter situationalDialoguesListRecyclerViewAdapter;
    /**
     * Handed to the adapter by reference, so clearing or filling it here changes what the list
     * shows once notifyDataSetChanged runs.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes;
    /**
     * Read from the "course_info" bundle in initData; only consulted when the course was
     * hand-chosen.
     */
    private ScenarioSubLessonInfo lessonAbstract;
    /**
     * Created while the activity is constructed on the main thread, so the delayed runnable in
     * onSuccess also runs on the main thread and may touch the RecyclerView.
     */
    Handler handler = new Handler();
    /**
     * One shared instance, so the removeOnItemTouchListener calls find the same object that was
     * added.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    @Override
    public int getContentViewId() {
        LoggerHelper.i(TAG, "getContentViewId");
        return R.layout.activity_course_chapter;
    }

    @Override
    public void initViews() {
        LoggerHelper.i(TAG, "initViews");
        ActivityUtil.setCustomActionBarLeftAndRight(this, "情景对话", false, null);
    }

    @Override
    public void initData() {
        // Requires the launching intent to carry a "course_info" bundle holding a
        // "ScenarioSubLessonInfo" parcelable; without the bundle this line throws a
        // NullPointerException.
        Bundle f_bundle = getIntent().getBundleExtra("course_info");
        lessonAbstract = f_bundle.getParcelable("ScenarioSubLessonInfo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views and lessonAbstract are used right below, so they must already be set
        // when super.onCreate returns.
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        recyclerView.setNestedScrollingEnabled(false);
        //reset actionbar
        title.setText("情景对话");

        unitRes = new ArrayList<>();
        // A hand-chosen course takes the id of the sub-lesson at index 2, so at least three
        // sub-lessons are required; otherwise the "lid" extra is rewritten.
        if (BaseFrameworkApplication.isHandChooseCourse) {
            lid = lessonAbstract.getSubLessons().get(2).getScenarioLessonInfo().getId();
            LoggerHelper.i(TAG, "isHandChooseCourse = " + lid);
        } else {
            lid = getIntent().getStringExtra("lid");
            // Inserts "-3" right before the first "-s-q": an extra of "abc-s-q7" becomes
            // "abc-3-s-q7". The extra must contain "-s-q"; if it does not, indexOf returns -1 and
            // substring(0, -1) throws StringIndexOutOfBoundsException.
            lid = lid.substring(0, lid.indexOf("-s-q")) + "-3" + lid.substring(lid.indexOf("-s-q"));
            LoggerHelper.i(TAG, "isCourseChoose = " + lid);
        }


        situationalDialoguesListRecyclerViewAdapter = new SituationalDialoguesListRecyclerViewAdapter(this, unitRes);
        situationalDialoguesListRecyclerViewAdapter.setOnItemClickListener(new SituationalDialoguesListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A finished lesson asks for confirmation before reopening, warning that earlier
                // data will be cleared; an unfinished one opens straight away.
                if (unitRes.get(position).getPearsonScenarioRootLessonInfo().isFinished()) {
                    CircleDialog.Builder builder = new CircleDialog.Builder();
                    builder.setTitle("您确定要重做吗")
                            .setText("之前的数据都将被清零").
                            setCanceledOnTouchOutside(false)
                            .setCancelable(true).
                            setPositive("重做", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new
                                            Intent(SituationalDialoguesCourseChapterActivity.this, SituationalDialoguesPointVoiceDetailActivity.class);
                                    // The extra key must match the one
                                    // SituationalDialoguesPointVoiceDetailActivity reads in
                                    // initData and onNewIntent; the row is looked up when Redo is
                                    // tapped, not when the dialog opened.
                                    intent.putExtra("PearsonScenarioCourseUnitResult", unitRes.get(position).getPearsonScenarioRootLessonInfo());
                                    startActivity(intent);
                                }
                            })
                            .setNegative(getString(R.string.temporarily_not), new View.OnClickListener() {
                                // Choosing the negative button starts nothing.
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .create()
                            .show(getSupportFragmentManager());
                } else {
                    Intent intent = new
                            Intent(SituationalDialoguesCourseChapterActivity.this, SituationalDialoguesPointVoiceDetailActivity.class);
                    intent.putExtra("PearsonScenarioCourseUnitResult", unitRes.get(position).getPearsonScenarioRootLessonInfo());
                    startActivity(intent);
                }


            }
        });
        recyclerView.setAdapter(situationalDialoguesListRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //初始化swipe_refresh
        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Mirrors the reload in onResume: empty the list, then block touches until
                // onSuccess or onFailed lifts the block.
                unitRes.clear();
                situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
                recyclerView.addOnItemTouchListener(disabler);
                //这个是表示返回单元的
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(), new String[]{"0", lid});
                situationalDialoguesPresenter.attachView(SituationalDialoguesCourseChapterActivity.this);
                situationalDialoguesPresenter.transferData();
            }
        });

        // This dialog is hidden by hideLoading in onSuccess or by onFailed, whichever answer the
        // first load gets.
        showLoading(TAG);
    }


    @Override
    protected void onResume() {
        // Runs after onCreate and again on every return to this screen, so coming back from the
        // detail screen always shows freshly loaded rows.
        super.onResume();
        unitRes.clear();
        situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
        recyclerView.addOnItemTouchListener(disabler);
        situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(), new String[]{"0", lid});
        situationalDialoguesPresenter.attachView(SituationalDialoguesCourseChapterActivity.this);
        situationalDialoguesPresenter.transferData();
    }

    @Override
    public void initOnClickListener() {
        lexical_detail_back_to_chapter.setOnClickListener(SituationalDialoguesCourseChapterActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; it closes this screen through ActivitySetUtil.
        switch (view.getId()) {
            case R.id.lexical_detail_back_to_chapter:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
        }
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
    public void hideLoading(String tag) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object o) {
        // Only a PearsonScenarioLessonsResult is handled; any other object leaves the list, the
        // loading dialog and the touch block as they are.
        if (o instanceof com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult) {
            PearsonScenarioLessonsResult pearsonScenarioLessonsResult = (com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult) o;
            unitRes.clear();
            // Rows are the sub-lessons of the returned root lesson; clearing first keeps a second
            // success from appending duplicates.
            unitRes.addAll(pearsonScenarioLessonsResult.getRootLessonInfo().getSubLessons());
            situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
            // Replays the fall_down_layout animation set in onCreate for the new rows.
            recyclerView.scheduleLayoutAnimation();
            hideLoading(TAG);
            // Ends the refresh spinner only when a pull started this load; loads from onResume
            // leave it alone.
            if (swipe_refresh.isRefreshing()) {
                swipe_refresh.finishRefresh();
            }

            // Taps stay blocked for another 200 ms after the rows are bound and their animation is
            // scheduled.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.removeOnItemTouchListener(disabler);
                }
            }, 200);
        }
    }

    @Override
    public void onFailed(String msg) {
        // Hides the loading dialog only if it is still showing.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }

        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        // The list is redrawn from unitRes, which the reload emptied, so no stale row can be
        // tapped once taps are let through again.
        situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
        recyclerView.removeOnItemTouchListener(disabler);

        // Any message containing "401" anywhere counts as an expired token, for example "HTTP 401
        // Unauthorized"; any other failure only shows a toast.
        if (msg.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();

            // WeChat logins request a new auth code from WeChat; other logins close every activity
            // and are sent back to the welcome page.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                //token异常
                ActivitySetUtil.getInstance().finishAllActivity();
                //重置登录配置
                SharedPreferences.Editor editor_student = SharedPreferencesUtils.getInstance()
                        .initPreferences("user_info_login_module").edit();
                editor_student.putBoolean("isLogin", false);
                editor_student.putBoolean("student", false);
                editor_student.putBoolean("teacher", false);
                // commit writes synchronously, so the cleared login flags are stored before the
                // welcome page starts.
                editor_student.commit();

                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    // Blocks all touches on the list while data is being reloaded
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true makes RecyclerView send the whole gesture to onTouchEvent below,
            // which does nothing, so neither rows nor scrolling receive it.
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
