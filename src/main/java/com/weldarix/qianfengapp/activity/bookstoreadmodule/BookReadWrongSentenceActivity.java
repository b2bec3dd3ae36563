/*
 * Shows the wrong-answer list for one lesson. The lesson arrives as a parcelable extra, and a
 * presenter is created with the lesson id and this activity attached as its view, so the reply
 * comes back through onSuccess or onFailed. On success the quiz list feeds both the average score
 * label and the recycler view adapter, which shares one media player helper. On a 401 failure the
 * session is either re-authorised through WeChat or torn down, and the user is sent to the welcome
 * page. The two buttons either leave the screen or restart the lesson.
 */
package com.weldarix.qianfengapp.activity.bookstoreadmodule;

import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserLesson;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.BookReadSummaryListAdapter;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BookReadWrongSentenceActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "BookReadWrongSentenceActivity";

    @BindView(R.id.wrong_sentence_list_recycler_view)
    SwipeMenuRecyclerView wrong_sentence_list_recycler_view;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.chapterName)
    TextView chapterName;
    @BindView(R.id.renew_do)
    ImageView renew_do;
    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;
    @BindView(R.id.title)
    TextView title;

    /**
     * Created anew on every successful load, so it always wraps the quiz list from the latest
     * result.
     */
    private BookReadSummaryListAdapter bookReadSummaryListAdapter;
    private MediaPlayerUtil mediaPlayerUtil;//音乐播放者

    private BookReadPresenter bookReadPresenter;
    private UserLesson userLesson;
    private String lid;
    /**
     * Starts as an empty list in initData and is replaced wholesale by the result's quiz list,
     * never appended to.
     */
    private List<SpeakQuizBase> res;

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_wrong_sentence_layout_not_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("错题列表");
        ActivityUtil.setCustomActionBarLeftAndRight(BookReadWrongSentenceActivity.this,"错题列表",false,null);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        res = new ArrayList<>();
        // The caller must supply a "UserLesson" extra; without it the next line fails on a null
        // lesson.
        userLesson = getIntent().getParcelableExtra("UserLesson");
        chapterName.setText(userLesson.getLessonInfo().getName());
        // Placeholder shown until onSuccess computes the real average.
        score.setText("0");
        lid = userLesson.getLessonInfo().getId();
        // The dialog stays up until onSuccess hides it or onFailed closes it.
        showLoading(TAG);
        // The lesson id travels to the presenter inside the argument array after the fixed first
        // entry, and the activity's disposables are handed over with it.
        bookReadPresenter = new BookReadPresenter(getDisposables(),new String[]{"1",lid});
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
        mediaPlayerUtil = new MediaPlayerUtil(BookReadWrongSentenceActivity.this);

    }

    @Override
    public void initOnClickListener() {
        renew_do.setOnClickListener(this);
        lexical_detail_back_to_chapter.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
        lexical_detail_back_to_chapter.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.lexical_detail_back_to_chapter:
                ActivitySetUtil.getInstance().finishCurrentActivity();//返回上一层Activity,即逐个销毁栈中的Activity
                break;
            case R.id.renew_do:
                // Reopens the chapter detail screen for the same lesson and finishes this one, so
                // Back from the new screen does not land on the old wrong-sentence list.
                Intent intent = new Intent(BookReadWrongSentenceActivity.this, BookReadChapterDetailActivity.class);
                intent.putExtra("UserLesson",userLesson);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String TAG) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String TAG) {
        getLoadingDialog().hide();
    }

    @Override
    public void onSuccess(Object obj) {
        // Only a BookReadWordResult is handled; any other object is ignored.
        if (obj instanceof BookReadWordResult){
            // Each call replaces the list and rebuilds the layout manager and adapter from scratch
            // rather than updating the existing adapter.
            res = ((BookReadWordResult) obj).getLesson().getQuizzesList();
            int count = 0;
            for (SpeakQuizBase sQuiz:res) {
                count+=sQuiz.getLastScore();
            }
            // The average uses integer division, so the fraction is dropped: last scores 80, 75
            // and 90 sum to 245 and show as 81. An empty list shows 0 instead of dividing by zero.
            score.setText(String.valueOf(res.isEmpty() ? 0 : count/res.size()));
            bookReadSummaryListAdapter = new BookReadSummaryListAdapter(BookReadWrongSentenceActivity.this, res,mediaPlayerUtil);
            wrong_sentence_list_recycler_view.setLayoutManager(new LinearLayoutManager(BookReadWrongSentenceActivity.this));
            wrong_sentence_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
            wrong_sentence_list_recycler_view.setAdapter(bookReadSummaryListAdapter);
            bookReadSummaryListAdapter.notifyDataSetChanged();
            hideLoading(TAG);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // A 401 is detected by searching the message text, so any message containing those digits
        // takes this path.
        if(msg.contains("401")){
            Toast.makeText(BookReadWrongSentenceActivity.this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // 微信登录情况
            if(LoginManager.getCurrentGrantType()==LoginManager.GrantType.WE_CHAT){
                // For WeChat logins a new OAuth code request is sent instead of logging out, so
                // the open screens are kept.
                WxApiUtils.sendOauthCodeRequest(this);
            }else{
                //先销毁所有的activity
                ActivitySetUtil.getInstance().finishAllActivity();
                // Clears the login and role flags; commit writes them synchronously, before the
                // welcome page is started.
                SharedPreferences sp = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                SharedPreferences.Editor e = sp.edit();
                e.putBoolean("isLogin", false);
                e.putBoolean("student", false);
                e.putBoolean("teacher", false);
                e.commit();
                Intent toMainIntent = new Intent(BookReadWrongSentenceActivity.this, WelcomePageActivity.class);
                toMainIntent.putExtra("viewPagerNum", 3);
                startActivity(toMainIntent);
            }
        }else{
            // Every failure other than a 401 gets the same generic message, and nothing is
            // retried.
            Toast.makeText(BookReadWrongSentenceActivity.this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onComplete() {

    }
}
