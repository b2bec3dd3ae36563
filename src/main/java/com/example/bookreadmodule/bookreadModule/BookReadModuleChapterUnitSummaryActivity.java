/*
 * Shows the read-aloud results for one lesson unit. After ARouter fills in the lesson, the unit
 * position and a bundle holding the full lesson list, initData sends a request keyed by the lesson
 * id to BookReadPresenter. The presenter answers through the IBaseView callbacks. onSuccess keeps
 * only the answered quizzes, lists them, works out two averages and a completion percentage, and
 * animates the ring progress on a background thread. The share, edit and practice buttons each
 * open another ARouter screen and then finish this activity.
 */
package com.example.bookreadmodule.bookreadModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.circleprogressBar.CompletedView;
import com.example.base.utils.FullScreenUtils;
import com.example.base.utils.ReflectIdAndView;
import com.example.base.utils.ShowDialogUtil;
import com.example.bookreadmodule.R;
import com.example.bookreadmodule.adapters.BookReadModuleSummaryListAdapter;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.example.bookreadmodule.entities.UserLesson;
import com.example.bookreadmodule.mvp.baseInterface.IBaseView;
import com.example.bookreadmodule.mvp.presenter.BookReadPresenter;
import com.example.bookreadmodule.utils.ErrorCommon;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//课程单元总结界面
public class BookReadModuleChapterUnitSummaryActivity extends BaseActivity implements IBaseView {

    private static String TAG = BookReadModuleChapterUnitSummaryActivity.class.getSimpleName();
    /**
     * These ARouter-injected fields keep their default values until
     * ARouter.getInstance().inject(this) runs in initData.
     */
    @Autowired(name = "UserLesson")
    UserLesson userLesson;
    @Autowired(name = "curUnitPosition")
    int curUnitPosition;
    @Autowired(name = "bundle")
    Bundle bundle;
    @IdReflect("action_bar_title")
    TextView action_bar_title;
    @IdReflect("back_up")
    TextView back_up;
    @IdReflect("share_this_unit_btn")
    Button share_this_unit_btn;
    @IdReflect("text_view_allAvgScore")
    TextView text_view_allAvgScore;
    @IdReflect("text_view_hasFinishedScore")
    TextView text_view_hasFinishedScore;
    @IdReflect("open_detail_of_finishScore")
    ImageView open_detail_of_finishScore;
    @IdReflect("open_detail_of_avgScore")
    ImageView open_detail_of_avgScore;
    /**
     * Holds the all-quiz average as text, which is passed as "score" to the share screen. It stays
     * null until onSuccess has run.
     */
    private String sumScore;
    private String unitName;
    @IdReflect("edit_tv")
    TextView edit_tv;
    @IdReflect("speech_for_list_recycler_view")
    RecyclerView speech_for_list_recycler_view;
    private BookReadModuleSummaryListAdapter bookReadModuleSummaryListAdapter;
    @IdReflect("empty_container")
    LinearLayout empty_container;
    @IdReflect("overcome_the_problem_btn")
    Button overcome_the_problem_btn;
    // 圆环进度条
    @IdReflect("tasks_view")
    CompletedView tasks_view;
    // 已完成题目的总分
    private int progress = 0;
    // 设置进度总共是65
    private int mTotalProgress = 65;
    // 当前进度
    private int mCurrentProgress = 0;
    /**
     * The full lesson list from the injected bundle; the practice button reads the entry at
     * curUnitPosition and forwards the whole list.
     */
    private ArrayList<UserLesson> allUserLesson;
    private BookReadPresenter bookReadPresenter;
    /**
     * Only quizzes with a recorded speaking time go in here, and this same list instance is given
     * to the adapter.
     */
    private List<SpeakQuizBase> res;
    /**
     * Shared with the list adapter for playback and released in onDestroy.
     */
    private MediaPlayerUtil mediaPlayerUtil;
    String lid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_module_chapter_unit_summary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FullScreenUtils.fullScreen(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "跟读结果", false, null);
        // The custom action bar is configured first and then hidden, so only the layout's own
        // title and back views show.
        getSupportActionBar().hide();
    }

    @Override
    public void initViews() {
        // Fills every @IdReflect field from the layout, so it has to run before any of those views
        // is read or given a listener.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        //ARouter注入
        ARouter.getInstance().inject(this);
        //AllUserLesson
        allUserLesson = bundle.getParcelableArrayList("AllUserLesson");
        res = new ArrayList<>();
        lid = userLesson.getLessonInfo().getId();
        unitName = userLesson.getLessonInfo().getName();
        action_bar_title.setText(unitName);


        // The request names the unit-info query and sends the lesson id as book_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_BOOK_READ_INFO");
            jsonObject.put("book_id",lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bookReadPresenter = new BookReadPresenter(getDisposables(), jsonObject);
        // The view is attached before transferData, so the reply reaches onSuccess or onFailed on
        // this activity.
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();

        mediaPlayerUtil = new MediaPlayerUtil(BookReadModuleChapterUnitSummaryActivity.this);



    }

    @Override
    public void initOnClickListener() {
        //为每个文本框设置监听时间且实现对应的点击效果
        share_this_unit_btn.setOnClickListener(this);
        edit_tv.setOnClickListener(this);
        back_up.setOnClickListener(this);
        overcome_the_problem_btn.setOnClickListener(this);
        open_detail_of_finishScore.setOnClickListener(this);
        open_detail_of_avgScore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The share button and the edit text lead to the same share screen with identical extras.
        if (id == R.id.share_this_unit_btn) {
            // begin to share
            ARouter.getInstance().build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY).
                    withString("score", sumScore).withString("unit", unitName).
                    withString("type",getString(R.string.books_to_read)).navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();


        } else if (id == R.id.edit_tv) {
            ARouter.getInstance().build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY).
                    withString("score", sumScore).withString("unit", unitName).
                    withString("type",getString(R.string.books_to_read)).navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();

        } else if (id == R.id.back_up) {
            ActivitySetUtil.getInstance().finishCurrentActivity();

        //open detail
        } else if (id == R.id.open_detail_of_finishScore) {
            //Dialog
            ShowDialogUtil.showProductDialog(this,open_detail_of_finishScore,"已完成题目得分：","已完成的本单元当前题型的平均分。 ");

        } else if (id == R.id.open_detail_of_avgScore) {
            ShowDialogUtil.showProductDialog(this,open_detail_of_avgScore,"单元总得分：","本单元当前题型全部题的平均分(未做题记0分)。");

        //跳转到具体的习题来进行对应的题目纠正与完善
        } else if (id == R.id.overcome_the_problem_btn) {
            // This local bundle hides the injected field and repeats the same extras layout this
            // activity received, so the practice screen gets the lesson list, the chosen lesson
            // and the position.
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("AllUserLesson",allUserLesson);
            ARouter.getInstance().build(StaticARouterPath.BOOK_READ_WRONG_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY).withParcelable("UserLesson",
                    allUserLesson.get(curUnitPosition)).
                    withInt("curUnitPosition",curUnitPosition).withBundle("bundle",bundle).navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public void initIconFont() {
        back_up.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void showLoading(String what) {
        // The what argument is ignored, and every call shows the same dialog.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String what) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onSuccess(Object object) {

        //图表数据获取渲染
        if (object instanceof BookReadWordResult){
            //获得所有题目的结果（题)
            List<SpeakQuizBase> quizzes = ((BookReadWordResult)object).getLesson().getQuizzesList();
            int rightNumber = 0;
            int errorNumber = 0;
            //已完成题目数
            for (int a = 0; a < quizzes.size(); a++) {
                // 未作答的题目跳过
                if (null == quizzes.get(a).getLastSpeakingTime() || quizzes.get(a).getLastSpeakingTime().substring(0, 9).startsWith("0001")) {
                    continue;
                }
                res.add(quizzes.get(a));
                // Despite its name, rightNumber counts every answered quiz whatever its score, and
                // it is the divisor for the finished-score average.
                rightNumber++;
                //累加已完成题目的得分
                progress+= quizzes.get(a).getLastScore();
                //记录低于60分的题目
                if (quizzes.get(a).getLastScore() < 60){
                    errorNumber++;
                }
            }

            bookReadModuleSummaryListAdapter = new BookReadModuleSummaryListAdapter(BookReadModuleChapterUnitSummaryActivity.this,res,mediaPlayerUtil);
            speech_for_list_recycler_view.setAdapter(bookReadModuleSummaryListAdapter);
            speech_for_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            speech_for_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
            bookReadModuleSummaryListAdapter.notifyDataSetChanged();

            //总分
            int allAvgScore = quizzes.isEmpty() ? 0 : progress / quizzes.size();
            int hasFinishedScore = rightNumber == 0 ? 0 : progress / rightNumber;
            sumScore = allAvgScore + "";
            text_view_allAvgScore.setText(sumScore);
            text_view_hasFinishedScore.setText(hasFinishedScore+"");

            // The ring target becomes the answered percentage, which is 2*100/4 = 50 in the same
            // example. This replaces the initial 65.
            mTotalProgress = quizzes.isEmpty() ? 0 : rightNumber * 100 / quizzes.size();
            new Thread(new ProgressRunable()).start();

            //是否显示空白页
            if (errorNumber == 0){
                empty_container.setVisibility(View.VISIBLE);
                speech_for_list_recycler_view.setVisibility(View.GONE);
                overcome_the_problem_btn.setVisibility(View.GONE);
            }else {
                empty_container.setVisibility(View.GONE);
                speech_for_list_recycler_view.setVisibility(View.VISIBLE);
                overcome_the_problem_btn.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // Only a dialog that is currently showing is hidden, and nothing else is done on failure.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player that the list adapter was using.
        mediaPlayerUtil.release();
    }

    /**
     * Raises the ring by 5 every 90 ms until it passes mTotalProgress, then clamps to the target.
     * With a target of 50 the values are 5, 10, and so on up to 50. The next step reaches 55,
     * which sets 50 and ends the loop. With a target of 0 the ring is set to 0 once.
     */
    class ProgressRunable implements Runnable {
        @Override
        public void run() {
            while (mCurrentProgress <= mTotalProgress) {
                mCurrentProgress += 5;
                if (mCurrentProgress <= mTotalProgress) {
                    tasks_view.setProgress(mCurrentProgress);
                } else {
                    tasks_view.setProgress(mTotalProgress);
                }
                try {
                    Thread.sleep(90);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
