/*
 * Shows the read-aloud results for one lesson unit. After the launching extras are injected,
 * initData sends a GET_SPECIFIC_UNIT_BOOK_READ_INFO request keyed by the unit's lesson id through
 * BookReadPresenter, which reports back through the IBaseView callbacks. onSuccess keeps the
 * quizzes that have been spoken, lists them and writes two average scores. It then starts a
 * background thread that steps the circular progress view up to the completion percentage, and
 * progress, mTotalProgress and mCurrentProgress are shared between onSuccess and that thread.
 * initData reads both the injected userLesson and the views bound by initViews, so both must be
 * filled before it runs.
 */
package com.example.bookreadmodule.bookLongReadModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.circleprogressBar.CompletedView;
import com.example.base.utils.FullScreenUtils;
import com.example.base.utils.ReflectIdAndView;
import com.example.bookreadmodule.R;
import com.example.bookreadmodule.adapters.BookLongReadSummaryListAdapter;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.example.bookreadmodule.entities.UserLesson;
import com.example.bookreadmodule.mvp.baseInterface.IBaseView;
import com.example.bookreadmodule.mvp.presenter.BookReadPresenter;
import com.example.bookreadmodule.utils.ErrorCommon;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookLongReadSummaryActivity extends BaseActivity implements IBaseView {

    private String TAG = "BookLongReadSummaryActivity";
    private BookReadPresenter bookReadPresenter;
    //传递过来的参数
    Bundle bundle;
    UserLesson userLesson;
    int curUnitPosition;
    @IdReflect("book_long_read_action_bar_title")
    TextView book_long_read_action_bar_title;
    @IdReflect("book_long_read_back_up")
    TextView book_long_read_back_up;
    @IdReflect("book_long_read_overcome_the_problem_btn")
    Button book_long_read_overcome_the_problem_btn;
    @IdReflect("book_long_read_share_this_unit_btn")
    Button book_long_read_share_this_unit_btn;
    @IdReflect("book_long_read_edit_tv")
    TextView book_long_read_edit_tv;
    @IdReflect("book_long_read_open_detail_of_finishScore")
    ImageView book_long_read_open_detail_of_finishScore;
    @IdReflect("book_long_read_open_detail_of_avgScore")
    ImageView book_long_read_open_detail_of_avgScore;
    @IdReflect("book_long_read_text_view_allAvgScore")
    TextView book_long_read_text_view_allAvgScore;
    @IdReflect("book_long_read_text_view_hasFinishedScore")
    TextView book_long_read_text_view_hasFinishedScore;
    @IdReflect("book_long_read_summary_list_recycler_view")
    RecyclerView book_long_read_summary_list_recycler_view;
    @IdReflect("book_long_read_tasks_view")
    CompletedView book_long_read_tasks_view;
    @IdReflect("book_long_read_empty_container")
    LinearLayout book_long_read_empty_container;


    //课程单元的id
    private String lid;
    BookLongReadSummaryListAdapter bookLongReadSummaryListAdapter;
    //分数的百分比
    private int progress = 0; //分数总和
    /**
     * onSuccess overwrites this with the completion percentage before the animation thread starts,
     * so 65 is not what that path animates to.
     */
    private int mTotalProgress = (int) 65; //已完成的百分比
    /**
     * Advanced in steps of 5 by ProgressRunable on its own thread; it is not reset, so another run
     * would continue from where the last one stopped.
     */
    private int mCurrentProgress = 0;//当前进度

    //保存的返回结果
    private List<SpeakQuizBase> res;
    //音频播放的工具类
    private MediaPlayerUtil mediaPlayerUtil;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置为沉浸式
        FullScreenUtils.fullScreen(this);
        // The custom action bar is configured and then hidden on the next line, so the visible
        // title is the layout's own title view, filled in initData.
        ActivityUtil.setCustomActionBarLeftAndRight(this, "朗读结果", false, null);
        getSupportActionBar().hide();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_long_read_summary_activity;
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Must run before userLesson is read on the next lines; without the injected UserLesson
        // extra, getLessonInfo would be called on null.
        ARouter.getInstance().inject(this);
        res = new ArrayList<>();
        lid = userLesson.getLessonInfo().getId();
        book_long_read_action_bar_title.setText(userLesson.getLessonInfo().getName());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_BOOK_READ_INFO");
            jsonObject.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The presenter carries the request JSON; attaching this activity routes its results into
        // onSuccess/onFailed, and transferData starts the request.
        bookReadPresenter = new BookReadPresenter(getDisposables(), jsonObject);
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
        // The player is handed to the summary list adapter in onSuccess, so it must exist before
        // the result is shown.
        mediaPlayerUtil = new MediaPlayerUtil(this);
    }

    @Override
    public void initIconFont() {
        // Applies the icon font so the back button's text renders as a glyph rather than as
        // characters.
        book_long_read_back_up.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        // Guards against a missing dialog so hiding is harmless when nothing was shown.
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onSuccess(Object result) {
        // Other result types are ignored, so the screen only updates for a unit-level
        // BookReadWordResult.
        if (result instanceof BookReadWordResult) {
            BookReadWordResult bookReadWordResult = (BookReadWordResult) result;
            List<SpeakQuizBase> quizzesList = bookReadWordResult.getLesson().getQuizzesList();
            boolean hasFinished = false;
            int finishedNumber = 0;
            int errorCount = 0;
            for (int i = 0; i < quizzesList.size(); i++) {
                // A quiz counts as finished when its last speaking time is non-null and its first
                // nine characters do not start with "0001"; a non-null time shorter than nine
                // characters would make substring throw.
                hasFinished = !(quizzesList.get(i).getLastSpeakingTime() == null
                        || quizzesList.get(i).getLastSpeakingTime() != null
                        && quizzesList.get(i).getLastSpeakingTime().substring(0, 9).startsWith("0001"));
                if (hasFinished) {
                    res.add(quizzesList.get(i));
                    finishedNumber++;
                    progress += quizzesList.get(i).getLastScore();
                    // Finished quizzes scoring below 60 count as errors; errorCount decides
                    // between the list and the empty view below.
                    if (quizzesList.get(i).getLastScore() < 60) {
                        errorCount++;
                    }
                }
            }
            bookLongReadSummaryListAdapter = new BookLongReadSummaryListAdapter(this, res, mediaPlayerUtil);
            book_long_read_summary_list_recycler_view.setAdapter(bookLongReadSummaryListAdapter);
            book_long_read_summary_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            book_long_read_summary_list_recycler_view.setItemAnimator(new DefaultItemAnimator()); //设置item的动画模式
            // Unfinished quizzes count as zero here. For example, scores 80 and 60 on 2 finished
            // quizzes out of 4 give 140 / 4 = 35, while the finished average is 140 / 2 = 70;
            // integer division truncates, and the zero checks avoid dividing by zero.
            int allAverage = quizzesList.size() == 0 ? 0 : progress / quizzesList.size();
            int hasFinishedAverage = finishedNumber == 0 ? 0 : progress / finishedNumber;
            book_long_read_text_view_allAvgScore.setText(allAverage + "");
            book_long_read_text_view_hasFinishedScore.setText(hasFinishedAverage + "");
            // Multiplying before dividing keeps small ratios from truncating to 0. For example, 2
            // of 4 finished gives 200 / 4 = 50, and an empty quiz list gives 0.
            mTotalProgress = quizzesList.size() == 0 ? 0 : (int) finishedNumber * 100 / quizzesList.size();
            new Thread(new ProgressRunable()).start();
            // With no score under 60 the empty view replaces both the list and the
            // overcome-the-problem button, even when finished quizzes exist.
            if (errorCount == 0) {
                book_long_read_empty_container.setVisibility(View.VISIBLE);
                book_long_read_summary_list_recycler_view.setVisibility(View.GONE);
                book_long_read_overcome_the_problem_btn.setVisibility(View.GONE);
            } else {
                book_long_read_empty_container.setVisibility(View.GONE);
                book_long_read_summary_list_recycler_view.setVisibility(View.VISIBLE);
                book_long_read_overcome_the_problem_btn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed(ErrorCommon errorResult) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    //进度条的线程
    class ProgressRunable implements Runnable {
        @Override
        public void run() {
            // Steps by 5 every 90 ms and clamps the last step. A total of 52 shows 5, 10 … 50,
            // then 55 exceeds it, so 52 is set and the loop ends; a total of 0 sets 0 once and
            // stops.
            while (mCurrentProgress <= mTotalProgress) {
                mCurrentProgress += 5;
                if (mCurrentProgress <= mTotalProgress) {
                    book_long_read_tasks_view.setProgress(mCurrentProgress);
                } else {
                    book_long_read_tasks_view.setProgress(mTotalProgress);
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
