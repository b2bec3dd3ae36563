/*
 * Shows the result of a read-along lesson: each quiz item in a list, the average score and up to
 * three stars, with buttons to share the score or leave. initData shows the loading dialog and
 * starts a BookReadPresenter with {"1", lid}. onSuccess fills the list and computes the score and
 * unit name that the share button later passes on, and onFailed handles errors. One
 * MediaPlayerUtil is handed to the list adapter for playback and released in onDestroy.
 */
package com.weldarix.qianfengapp.activity.bookstoreadmodule;

import DradaTix.Service.Client.SpeakQuizBase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.base.SharedCommonActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.BookReadSummaryListAdapter;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class BookReadSummaryListActivity  extends BaseActivity implements IBaseView {
    private static final String TAG = "BookReadSummaryListActivity";

    /**
     * Average score as text; null until onSuccess runs, and sent as the "score" extra when
     * sharing.
     */
    private String sumScore; //总得分
    /**
     * Running sum of item scores built in onSuccess; it starts at 0 and is only ever added to.
     */
    private int progress = 0; //累计得分
    private String lid;
    /**
     * Lesson name from the response, sent as the "unit" extra when sharing.
     */
    private String unitName;  //Cup分享名字
    private List<SpeakQuizBase> res;  //语音详细数据
    /**
     * Created in initData, passed to each adapter built in onSuccess, and released in onDestroy.
     */
    private MediaPlayerUtil mediaPlayerUtil; //播放网络数据工具

    //尾部
    @BindView(R.id.star_one)
    TextView star_one;
    @BindView(R.id.star_two)
    TextView star_two;
    @BindView(R.id.star_three)
    TextView star_three;
    @BindView(R.id.display_btn)
    Button display_btn;
    @BindView(R.id.go_back_home_page_btn)
    Button go_back_home_page_btn;
    @BindView(R.id.text_score_for_cup)  //总分
    TextView text_score_for_cup;
    @BindView(R.id.speech_for_list_recycler_view)
    RecyclerView speech_for_list_recycler_view;

    private BookReadPresenter bookReadPresenter;
    private BookReadSummaryListAdapter bookReadSummaryListAdapter;



    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_summary_list_layout;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "跟读结果",false, null);

    }

    @Override
    public void initData() {
        res = new ArrayList<>();
        lid = getIntent().getStringExtra("lid");

        showLoading(TAG);
        // Same presenter as the chapter screen, but with "1" as the first argument; lid comes from
        // the "lid" extra.
        bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"1",lid});
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();

        mediaPlayerUtil = new MediaPlayerUtil(this);
    }

    @Override
    public void initOnClickListener() {
        go_back_home_page_btn.setOnClickListener(this);
        display_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // Opens the share screen with the score, the unit name and the books_to_read string as
            // type, then finishes this screen. Before a successful response, score and unit are
            // both null.
            case R.id.display_btn://分享
                Intent intent = new Intent(this, SharedCommonActivity.class);
                intent.putExtra("score", sumScore);
                intent.putExtra("unit", unitName);
                intent.putExtra("type", getString(R.string.books_to_read));
                startActivity(intent);
                finish();
                break;
            case R.id.go_back_home_page_btn://返回
                finish();
                break;
        }

    }

    @Override
    public void initIconFont() {
        star_three.setTypeface(IconFontConfig.iconfont);
        star_one.setTypeface(IconFontConfig.iconfont);
        star_two.setTypeface(IconFontConfig.iconfont);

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
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof BookReadWordResult) {
          final   BookReadWordResult bookReadWordResult = (BookReadWordResult) response;
            // A new adapter is built for each response over the lesson's quiz list, sharing the
            // one media player.
            res = bookReadWordResult.getLesson().getQuizzesList();

            bookReadSummaryListAdapter = new BookReadSummaryListAdapter(this, res,mediaPlayerUtil);
            speech_for_list_recycler_view.setAdapter(bookReadSummaryListAdapter);
            speech_for_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            speech_for_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
            bookReadSummaryListAdapter.notifyDataSetChanged();

            List<SpeakQuizBase> quizzesList = bookReadWordResult.getLesson().getQuizzesList();

            //计算总分

            for (int i = 0; i < quizzesList.size(); i++) {
                // Each item adds its last score; intValue drops any fractional part before it is
                // summed.
                progress += quizzesList.get(i).getLastScore().intValue();
            }

            // An empty quiz list scores 0. Integer division truncates the result, for
            // example 90+85+80 = 255 / 3 = 85, and 80+81 = 161 / 2 = 80.
            int totalScore = quizzesList.isEmpty() ? 0 : progress / quizzesList.size();
            sumScore = String.valueOf(totalScore);

            // Shows the truncated average as the cup score.
            text_score_for_cup.setText(sumScore);

            //单位
            unitName = bookReadWordResult.getLesson().getName();

            // Stars follow the average: under 33 none, 33 to 65 one, 66 to 99 two, exactly 100
            // three. For example, 70 lights star_one and star_two. Stars that are not lit keep
            // their layout colour.
            if (totalScore >= 33) {
                if (totalScore < 66) {
                    star_one.setTextColor(getResources().getColor(R.color.star_color));
                } else if (totalScore < 100) {
                    star_one.setTextColor(getResources().getColor(R.color.star_color));
                    star_two.setTextColor(getResources().getColor(R.color.star_color));
                } else if (totalScore == 100) {
                    star_one.setTextColor(getResources().getColor(R.color.star_color));
                    star_two.setTextColor(getResources().getColor(R.color.star_color));
                    star_three.setTextColor(getResources().getColor(R.color.star_color));
                }
            }
            // The dialog is hidden only for a BookReadWordResult; other response types leave it
            // showing.
            hideLoading(TAG);
        }
    }

    @Override
    public void onFailed(String msg) {
        // On failure only the loading dialog is dismissed; the list stays empty.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }

        // Any message containing "401" means a token error. WeChat logins request a new OAuth
        // code. Other logins close every activity, set the three login flags to false with a
        // synchronous commit and open WelcomePageActivity on page 3.
        if (msg.contains("401")){
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();

            if(LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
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
    protected void onDestroy() {
        super.onDestroy();

        // Frees the player that the adapter used for playback.
        mediaPlayerUtil.release();
    }
}
