/*
 * Shows the list of listening-training chapters for one lesson and opens a chapter's detail screen
 * when one is tapped. onCreate works out the lesson id lid, either from the passed-in lesson info
 * or by rewriting an id from the intent. It then builds the adapter over the shared unitRes list
 * and wires up pull-to-refresh. Each load, from onResume or a refresh, empties the list, blocks
 * touches with the disabler and asks a new HearingTrainPresenter for data. onSuccess refills the
 * list and lifts the block after a short delay, while onFailed lifts it at once and handles an
 * expired login.
 */
package com.weldarix.qianfengapp.activity.hearingtrainedmodule;

import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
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
import com.weldarix.qianfengapp.adapter.HearingTrainChapterListRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioRootLessonInfo;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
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

import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;

/**
 * Acts as the presenter's view: the IBaseView callbacks below receive load progress, results and
 * errors.
 */
public class HearingTrainCourseChapterActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.course_list_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.personPage_to_message_home)
    RelativeLayout personPage_to_message_home;

    @BindView(R.id.fragment_my_order_layout)
    RelativeLayout fragment_my_order_layout;

    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, never replaced,
     * so the adapter always sees the same object.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes;
    private HearingTrainChapterListRecyclerViewAdapter hearingTrainChapterListRecyclerViewAdapter;

    private static final String TAG = "HearingTrainCourseChapterActivity";

    /**
     * Filled from the intent in initData and read in onCreate only when the course was chosen by
     * hand.
     */
    private ScenarioSubLessonInfo lessonAbstract;
    private HearingTrainPresenter hearingTrainPresenter;
    /**
     * Lesson id passed as the second argument to every presenter created here.
     */
    private String lid;

    @Override
    public int getContentViewId() {
        LoggerHelper.i(TAG,"getContentViewId");
        return R.layout.activity_course_chapter;
    }

    @Override
    public void initViews() {
        LoggerHelper.i(TAG,"initViews");
        ActivityUtil.setCustomActionBarLeftAndRight(this, "听力训练",false, null);
    }

    @Override
    public void initData() {
        // Throws a NullPointerException if the intent carries no "course_info" bundle. If the key
        // is absent the value stays null, which matters only on the hand-chosen path of onCreate.
        lessonAbstract = getIntent().
                getBundleExtra("course_info"). // 获取Bundle
                getParcelable("ScenarioSubLessonInfo"); // 获取传入键值对的Value值

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate, so unitRes and the adapter already exist. The list is emptied and
        // reloaded each time the activity comes to the front, including on return from a chapter's
        // detail screen.
        unitRes.clear();
        hearingTrainChapterListRecyclerViewAdapter.notifyDataSetChanged();

        // Taps are swallowed until onSuccess or onFailed removes this listener, so no item can be
        // opened from a list that is being reloaded.
        recyclerView.addOnItemTouchListener(disabler);
        // A new presenter is made for each load with the activity's disposables and the arguments
        // "0" and lid.
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(),new String[]{"0",lid});
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    /**
     * Draws a highlight with a tip layout over guideView, overlaid on fragment_my_order_layout; a
     * null view is ignored.
     */
    private void showGuide(View guideView){
        if(guideView == null){
            return;
        }
        LighterParameter hollowParameter = new LighterParameter.Builder()
                .setHighlightedView(guideView)
                .setTipLayoutId(R.layout.layout_tip_1)
                .setTipViewRelativeDirection(2)
                .build();

        Lighter.with((ViewGroup) findViewById(R.id.fragment_my_order_layout))
                .addHighlight(hollowParameter)
                .show();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fall-down animation replays each time onSuccess calls scheduleLayoutAnimation.
        // Nested scrolling is turned off for the list.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this,R.anim.fall_down_layout));
        recyclerView.setNestedScrollingEnabled(false);
        title.setText("听力训练");

        unitRes = new ArrayList<>();
        if(BaseFrameworkApplication.isHandChooseCourse ==true) {
            // Takes the second sub-lesson of the passed lesson. That list must therefore hold at
            // least two entries, and lessonAbstract must already be set by initData.
            lid = lessonAbstract.getSubLessons().get(1).getScenarioLessonInfo().getId();
            LoggerHelper.i(TAG,"isHandChooseCourse = " + lid);

        }else{
            // lid must be present and contain "-s-q"; otherwise indexOf returns -1 and substring
            // throws. The rewrite inserts "-2" before the first "-s-q", so "u5-s-q3" becomes
            // "u5-2-s-q3".
            lid = getIntent().getStringExtra("lid");
            // 1.将词汇替换为听力的lid
            lid = lid.substring(0,lid.indexOf("-s-q"))+"-2"+lid.substring(lid.indexOf("-s-q"));
            LoggerHelper.i(TAG,"isCourseChoose = " + lid);
        }


        // The adapter holds the same unitRes list, so clearing or refilling it and then calling
        // notifyDataSetChanged is all a redraw needs.
        hearingTrainChapterListRecyclerViewAdapter = new HearingTrainChapterListRecyclerViewAdapter(HearingTrainCourseChapterActivity.this,unitRes);
        hearingTrainChapterListRecyclerViewAdapter.setOnItemClickListener(new HearingTrainChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // Finished chapters ask for confirmation before reopening, since the dialog warns
                // that earlier results will be reset; unfinished ones open straight away. Both
                // paths pass the item's root lesson info under the same extra key, read from
                // unitRes at click time.
                if(unitRes.get(position).getPearsonScenarioRootLessonInfo().isFinished()){
                    new CircleDialog.Builder()
                            .setTitle("您确定要重做吗")
                            .setText("之前的数据都将被清零")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setPositive("重做", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reached only when the user confirms. Cancel does nothing,
                                    // outside taps do not close the dialog, and back does close it
                                    // because the dialog is cancelable.
                                    Intent intent =new Intent(HearingTrainCourseChapterActivity.this, HearingTrainChapterDetailActivity.class);
                                    intent.putExtra("PearsonScenarioCourseUnitResult",unitRes.get(position).getPearsonScenarioRootLessonInfo());
                                    startActivity(intent);
                                }
                            })
                            .setNegative("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .create()
                            .show(HearingTrainCourseChapterActivity.this.getSupportFragmentManager());
                }else{
                    Intent intent =new Intent(HearingTrainCourseChapterActivity.this, HearingTrainChapterDetailActivity.class);
                    intent.putExtra("PearsonScenarioCourseUnitResult",unitRes.get(position).getPearsonScenarioRootLessonInfo());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(hearingTrainChapterListRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        // A pull runs the same load sequence as onResume; the refresh spinner is stopped in
        // onSuccess or onFailed.
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                unitRes.clear();
                hearingTrainChapterListRecyclerViewAdapter.notifyDataSetChanged();
                recyclerView.addOnItemTouchListener(disabler);
                hearingTrainPresenter = new HearingTrainPresenter(getDisposables(),new String[]{"0",lid});
                hearingTrainPresenter.attachView(HearingTrainCourseChapterActivity.this);
                hearingTrainPresenter.transferData();
            }
        });

        // The dialog opens here, before the first load starts in onResume, and is hidden by
        // onSuccess or onFailed.
        showLoading("加载课程中...");
    }

    @Override
    public void initOnClickListener() {
        // The activity itself is the listener; onClick below dispatches on the view id.
        lexical_detail_back_to_chapter.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it closes this activity through the shared
        // activity-stack helper.
        if(v.getId() == R.id.lexical_detail_back_to_chapter){
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public void initIconFont() {
        // The arrow's text is drawn with the icon font typeface so its characters render as an
        // icon.
        lexical_detail_back_to_chapter.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored, so every caller gets the same loading dialog without its own text.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        // hide keeps the dialog object for reuse instead of dismissing it.
        getLoadingDialog().hide();
    }

    @Override
    public void onNetWorkError() {
        // Only shows a toast; it does not lift the touch block or hide the loading dialog, which
        // onFailed does.
        Toast.makeText(HearingTrainCourseChapterActivity.this,"网络出错",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(Object response) {
        // Only PearsonScenarioLessonsResult is handled; any other response type leaves the list,
        // the dialog and the touch block as they are. The list is refilled with the root lesson's
        // sub-lessons.
        if(response instanceof PearsonScenarioLessonsResult){
            PearsonScenarioLessonsResult rawUnitRes = (PearsonScenarioLessonsResult) response;
            unitRes.clear();
            unitRes.addAll(rawUnitRes.getRootLessonInfo().getSubLessons());
            hearingTrainChapterListRecyclerViewAdapter.notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
            hideLoading(TAG);
            if(swipe_refresh.isRefreshing()){
                swipe_refresh.finishRefresh();
            }
            // Taps stay blocked for 200 ms after the list is refilled; the handler then runs the
            // removal on the main thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //此段代码执行于主线程
                    recyclerView.removeOnItemTouchListener(disabler);
                }
            }, 200);
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String msg) {
        // The touch block, loading dialog and refresh spinner are all cleared first, so the screen
        // is usable whatever the error was.
        recyclerView.removeOnItemTouchListener(disabler);
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        // msg must not be null. Any message containing "401" is treated as an expired token:
        // WeChat logins restart the WeChat authorization request, and all others are logged out.
        if (msg.contains("401")) {
            Toast.makeText(HearingTrainCourseChapterActivity.this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            LoginManager.GrantType grantType = LoginManager.getCurrentGrantType();
            if (grantType == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);

            } else {
                // Every activity is finished and the login and role flags are set to false and
                // saved with commit, which writes synchronously, before the welcome page starts.
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences sp = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);

                editor.commit();
                Intent intent = new Intent(HearingTrainCourseChapterActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(HearingTrainCourseChapterActivity.this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Created along with the activity on the main thread, so posted runnables run on that thread's
     * looper.
     */
    Handler handler = new Handler();

    /**
     * A single shared instance is added at the start of each load and removed in onSuccess or
     * onFailed.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    // Swallows all touch events so the list cannot be tapped while loading
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true claims every gesture for this listener. RecyclerView then sends the
            // events to the empty onTouchEvent, so neither the items nor the list's scrolling
            // receive them.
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
