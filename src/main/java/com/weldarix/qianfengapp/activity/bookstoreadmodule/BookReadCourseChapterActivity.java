/*
 * Shows the chapter list of one read-along lesson and opens a chapter's detail screen when a row
 * is tapped. onCreate works out the request id lid from either the lesson in the intent bundle or
 * a "lid" string extra. It then wires the adapter and pull-to-refresh and shows the loading
 * dialog. onResume and every pull-to-refresh build a BookReadPresenter with {"0", lid} and start
 * it, so the list is fetched again whenever the screen returns to the foreground. Results come
 * back through onSuccess, which refills the shared list, and errors through onFailed. While a
 * request is running, RecyclerViewDisabler swallows all touches on the list.
 */
package com.weldarix.qianfengapp.activity.bookstoreadmodule;

import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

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
import com.weldarix.qianfengapp.adapter.BookReadChapterListRecyclerViewAdapter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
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

public class BookReadCourseChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "BookReadCourseChapterActivity";

    /**
     * Lesson summary read from the "course_info" bundle in initData; onCreate uses it only to
     * derive lid when the course was hand-chosen.
     */
    private ScenarioSubLessonInfo lessonAbstract;
    /**
     * Backing list for the adapter; it is cleared and refilled in place, so the adapter keeps
     * working on the same list object.
     */
    private List<UserLesson> userLessonsRes;
    private BookReadChapterListRecyclerViewAdapter bookReadChapterListRecyclerViewAdapter;
    private BookReadPresenter bookReadPresenter;
    private boolean isFirstRequest = true;

    /**
     * Lesson id sent as the second request argument; set once in onCreate and reused by every
     * reload.
     */
    String lid = null;

    @BindView(R.id.course_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;

    // 禁用RecyclerView
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    /**
     * Runs the delayed re-enabling of the list after a successful load, on the main looper where
     * the activity is created.
     */
    Handler handler = new Handler();

    @Override
    public int getContentViewId() {
        LoggerHelper.i(TAG, "getContentViewId");
        return R.layout.activity_course_chapter;
    }

    @Override
    public void initViews() {
        LoggerHelper.i(TAG, "initViews");
        ActivityUtil.setCustomActionBarLeftAndRight(this, "课文跟读", false, null);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("course_info");
        // The starting intent must carry a "course_info" bundle holding the lesson under
        // "ScenarioSubLessonInfo"; otherwise these reads fail.
        lessonAbstract = bundle.getParcelable("ScenarioSubLessonInfo");
    }

    @Override
    public void initOnClickListener() {
        lexical_detail_back_to_chapter.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fall-down animation is replayed by scheduleLayoutAnimation in onSuccess each time
        // new rows arrive.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        recyclerView.setNestedScrollingEnabled(false);

        title.setText("课文跟读");
        isFirstRequest = true;
        userLessonsRes = new ArrayList<UserLesson>();

        // Hand-chosen courses take the id from the bundled lesson; otherwise it comes from the
        // "lid" extra. lessonAbstract must already be set by initData at this point.
        if (BaseFrameworkApplication.isHandChooseCourse) {
            String lessonId = lessonAbstract.getScenarioLessonInfo().getId();
            // endIndex is the position of the second hyphen, so the id is cut just before it and
            // "-q" is appended. For "a-b-c" the hyphens are at 1 and 3, the cut gives "a-b", and
            // lid becomes "a-b-q". The id needs at least two hyphens, or indexOf returns -1 and
            // substring throws.
            int endIndex = lessonId.indexOf("-", lessonId.indexOf("-") + 1);
            lid = lessonAbstract.getScenarioLessonInfo().getId().substring(0, endIndex) + "-q";
            LoggerHelper.i(TAG, "isHandChooseCourse = " + lid);
        } else {
            lid = getIntent().getStringExtra("lid");
            // Removes the "-s" of the first "-s-" and keeps its trailing hyphen. For "x-s-y" the
            // match is at 1, and joining "x" with "-y" gives "x-y". The extra must be present and
            // contain "-s-", or this line throws.
            lid = lid.substring(0, lid.indexOf("-s-")) + lid.substring(lid.indexOf("-s-") + 2);
            LoggerHelper.i(TAG, "isCourseChoose = " + lid);
        }

        bookReadChapterListRecyclerViewAdapter = new BookReadChapterListRecyclerViewAdapter(this, userLessonsRes);
        bookReadChapterListRecyclerViewAdapter.setOnItemClickListener(new BookReadChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Finished chapters first ask for confirmation, warning that earlier data will be
                // cleared, and unfinished ones open the detail screen directly. Both paths pass
                // the tapped UserLesson as a Parcelable extra, so UserLesson must implement
                // Parcelable for the cast to succeed.
                if (userLessonsRes.get(position).isFinished()) {
                    // 这里需要一个弹窗
                    new CircleDialog.Builder()
                            .setTitle("您确定要重做吗")
                            .setText("之前的数据都将被清零")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setPositive("重做", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BookReadCourseChapterActivity.this, BookReadChapterDetailActivity.class);

                                    UserLesson userLesson = userLessonsRes.get(position);
                                    intent.putExtra("UserLesson", (Parcelable) userLesson);

                                    startActivity(intent);
                                }
                            })
                            .setNegative("取消", new View.OnClickListener() {
                                // Cancel only dismisses the dialog.
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .create()
                            .show(getSupportFragmentManager());

                } else {
                    Intent intent = new Intent(BookReadCourseChapterActivity.this, BookReadChapterDetailActivity.class);

                    UserLesson userLesson = userLessonsRes.get(position);
                    intent.putExtra("UserLesson", (Parcelable) userLesson);

                    startActivity(intent);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bookReadChapterListRecyclerViewAdapter);

        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list stays locked until onSuccess or onFailed removes the disabler.
                recyclerView.addOnItemTouchListener(disabler);

                // Each refresh builds a new presenter with the same {"0", lid} arguments as
                // onResume. It is attached before transferData so the results can come back
                // through this view's callbacks.
                bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"0", lid});
                bookReadPresenter.attachView(BookReadCourseChapterActivity.this);
                bookReadPresenter.transferData();
            }
        });

        LoggerHelper.i(TAG, "重新请求数据");
        // The dialog stays up until onSuccess hides it, or onFailed.
        showLoading(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs after returning from the detail screen, so the list is fetched again
        // each time the activity comes back to the foreground.
        recyclerView.addOnItemTouchListener(disabler);

        bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"0", lid});
        bookReadPresenter.attachView(BookReadCourseChapterActivity.this);
        bookReadPresenter.transferData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lexical_detail_back_to_chapter) {
            // The back glyph closes only this activity.
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }

    }

    @Override
    public void initIconFont() {
        // The back control is drawn as an icon-font glyph.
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
    public void onNetWorkError() {
        Toast.makeText(BookReadCourseChapterActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(Object response) {
        // Other response types are ignored. Only the sub-lessons of the first group are shown, and
        // an empty group list makes get(0) throw.
        if (response instanceof ListLessonsResult) {
            userLessonsRes.clear();

            ListLessonsResult readResultForTextResult = (ListLessonsResult) response;
            userLessonsRes.addAll(readResultForTextResult.getSubLessons().get(0).getSubLessons());

            bookReadChapterListRecyclerViewAdapter.notifyDataSetChanged();

            // Replays the fall-down animation over the new rows.
            recyclerView.scheduleLayoutAnimation();

            hideLoading(TAG);

            // The refresh header only needs finishing when the load came from a pull; loads from
            // onResume do not open it.
            if (swipe_refresh.isRefreshing()) {
                swipe_refresh.finishRefresh();
            }

            // The list is unlocked 200 ms after the new data is posted, so touches during that
            // time are still swallowed.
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
        // On failure the list is unlocked at once, and the loading dialog and the refresh header
        // are dismissed.
        recyclerView.removeOnItemTouchListener(disabler);

        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }

        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }

        // Any message containing "401" is treated as a token error. WeChat logins request a new
        // OAuth code. Other logins close every activity, set the three login flags in
        // "user_info_login_module" to false and open WelcomePageActivity with "viewPagerNum" 3.
        // commit writes synchronously, so the flags are stored before the welcome screen starts.
        if (msg.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();

            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences preferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");

                SharedPreferences.Editor editor = preferences.edit();

                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);

                editor.commit();

                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Returning true from onInterceptTouchEvent makes the RecyclerView send the whole gesture to
     * this listener's empty onTouchEvent. Rows can then be neither tapped nor scrolled while it is
     * attached.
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
