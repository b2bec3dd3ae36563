/*
 * Runs a word-review screen over the learning items of one scenario lesson. initData reads the
 * lesson from the launching intent, and initRes queues the items whose matching quiz has a last
 * score of zero. The first queued item is then shown in a WordDetailFragment. Each answer button
 * switches which of three panels is visible, updates the queue, the counter and the progress bar,
 * and posts a Message whose what code names the answer to the Handler given through setHandler.
 * The next button shows the new head of the queue in a fresh fragment, or closes the screen when
 * the queue is empty.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.fragment.WordDetailFragment;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single click listener for all six buttons wired in initOnClickListener; onClick
 * routes each click by view id.
 */
public class WordDetailActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "WordDetailActivity";
    @BindView(R.id.left_arrow)
    TextView left_arrow;
    @BindView(R.id.word_recognition)
    RelativeLayout word_recognition;
    @BindView(R.id.word_feedback)
    RelativeLayout word_feedback;
    @BindView(R.id.word_other)
    RelativeLayout word_other;
    @BindView(R.id.incognizant)
    Button incognizant;
    @BindView(R.id.know)
    Button konw;
    @BindView(R.id.thinkup)
    Button thinkup;
    @BindView(R.id.unthinkup)
    Button unthinkup;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.fragment_layout)
    FrameLayout fragment_layout;
    @BindView(R.id.learning_start)
    TextView learning_start;
    @BindView(R.id.learning_end)
    TextView learning_end;
    private List<ScenarioSubLessonInfo> unitRes = new ArrayList<>();
    /**
     * Index of the first word to show; initRes resets it to 0, and it seeds the learned counter
     * text. The answer handlers always work on index 0 of the queue instead.
     */
    private int position = 0;
    private int unitPosition = 0;
    private GetScenarioLessonResult scenarioLesson;
    /**
     * Review queue whose head is the word on screen: know and thinkup remove the head, and
     * unthinkup moves it to the tail.
     */
    private List<ScenarioLessonLearningItem> rememberRes;
    /**
     * Code of the last answer, equal to the what field posted for it: 0 know, 1 incognizant, 2
     * thinkup, 3 unthinkup.
     */
    private int mStatus = 0;
    Fragment wordFragment;
    private String lid;
    /**
     * Receives one Message per answer. It must be set through setHandler before any answer button
     * is pressed, because each answer method calls obtainMessage on it.
     */
    private Handler handler;
    FragmentManager manager;


    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, getString(R.string.word_info), false, null);
        // Created without arguments; initData fills them in before adding the fragment, and doNext
        // replaces it with a new instance for each word.
        wordFragment = new WordDetailFragment();

    }
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void initData() {
        unitRes = getIntent().getParcelableArrayListExtra("unit_list_info");
        unitPosition = getIntent().getIntExtra("unit_num", 0);
        scenarioLesson = getIntent().getParcelableExtra("scenarioLesson");
        lid = getIntent().getStringExtra("lid");
        // Must run before the lines below, which read the queue size and position.
        initRes();
        // position is 0 after initRes, so the counter starts at "0"; the answer handlers later
        // increment it from its own text.
        learning_start.setText(position + "");
        learning_end.setText(rememberRes.size() + "");
        progress_bar.setProgress(0);
        // The max equals the number of unscored words, so the bar fills once every queued word has
        // had know or thinkup. For example, 4 queued words need 4 such answers, and unthinkup
        // never advances it.
        progress_bar.setMax(rememberRes.size());
        // With nothing queued (every quiz already scored, or a lesson without quizzes) there is no
        // word to show, so the screen closes, as doNext does once the queue runs out.
        if (rememberRes.isEmpty()) {
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        ScenarioLessonLearningItem item = rememberRes.get(position);
        bundle.putParcelable("ScenarioLessonLearningItem", item);
        // The sentence detail is looked up in the lesson's text dictionary using the item's text
        // as the key.
        bundle.putParcelable("SentenceDetail", scenarioLesson.getVideoSentenceDictionary().getTextDictionary().get(item.getText()));
        bundle.putString("lid", lid);
        wordFragment.setArguments(bundle);
        LoggerHelper.i(TAG, "ScenarioLessonLearningItem = " + item);
        LoggerHelper.i(TAG, "SentenceDetail = " + scenarioLesson.getVideoSentenceDictionary().getTextDictionary().get(item.getText()));
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // add is used on first load while the container is empty; doNext uses replace for later
        // words.
        transaction.add(R.id.fragment_layout, wordFragment);
        transaction.commit();
    }

    /**
     * Quizzes and learning items are matched by index, so there must be a learning item at every
     * quiz index. For example, last scores [0, 80, 0] queue items 0 and 2, giving a queue of 2.
     */
    private void initRes() {
        rememberRes = new ArrayList<>();
        for (int i = 0; i < scenarioLesson.getScenarioLesson().getQuizzes().size(); i++) {
            if (scenarioLesson.getScenarioLesson().getQuizzes().get(i).getLastScore() == 0) {
                rememberRes.add(scenarioLesson.getScenarioLesson().getLearningItems().get(i));
            }
        }
        position = 0;
    }

    @Override
    public void initOnClickListener() {
        incognizant.setOnClickListener(this);
        konw.setOnClickListener(this);
        unthinkup.setOnClickListener(this);
        thinkup.setOnClickListener(this);
        next.setOnClickListener(this);
        left_arrow.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
        left_arrow.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_arrow:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
            case R.id.incognizant:
                doIncognizant();
                break;
            case R.id.unthinkup:
                doUnThinkUp();
                break;
            case R.id.know:
                doKnow();
                break;
            case R.id.thinkup:
                doThinkUp();
                break;
            case R.id.next:
                doNext();
                break;
        }

    }

    /**
     * Shows the head of the queue, index 0, rather than position, because the answer handler has
     * already removed or rotated the previous head. For example, after know on [A, B, C] the queue
     * is [B, C], so B is shown.
     */
    private void doNext() {
        if (rememberRes.size() > 0) {
            ScenarioLessonLearningItem item = rememberRes.get(0);
            // Restores the recognition panel that every answer handler hides.
            word_recognition.setVisibility(View.VISIBLE);
            word_feedback.setVisibility(View.GONE);
            word_other.setVisibility(View.GONE);
            wordFragment = new WordDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ScenarioLessonLearningItem", item);
            bundle.putParcelable("SentenceDetail", scenarioLesson.getVideoSentenceDictionary().getTextDictionary().get(item.getText()));
            bundle.putString("lid", lid);
            wordFragment.setArguments(bundle);
            manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_layout, wordFragment);
            transaction.commit();
        } else {
            LoggerHelper.i(TAG, "size = " + unitRes.size());
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }

    /**
     * Sends the word to the back of the queue so it comes up again; progress and counter stay
     * unchanged. For example, [A, B, C] becomes [B, C, A].
     */
    private void doUnThinkUp() {
        word_feedback.setVisibility(View.GONE);
        word_recognition.setVisibility(View.GONE);
        word_other.setVisibility(View.VISIBLE);
        mStatus = 3;
        // The head is added before it is removed, so it is read while it is still at index 0.
        rememberRes.add(rememberRes.get(0));
        rememberRes.remove(0);
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessage(message);
    }

    /**
     * Counts the word as learned: the bar and the counter each go up by one, and the head leaves
     * the queue.
     */
    private void doThinkUp() {
        word_feedback.setVisibility(View.GONE);
        word_recognition.setVisibility(View.GONE);
        word_other.setVisibility(View.VISIBLE);
        progress_bar.incrementProgressBy(1);
        // The counter is parsed from its own text, so that text must always hold a plain integer.
        learning_start.setText(String.valueOf(Integer.valueOf(learning_start.getText().toString())+1));
        mStatus = 2;
        rememberRes.remove(0);
        Message message = handler.obtainMessage();
        message.what = 2;
        // arg1 is the number of words still to review after the removal, and arg2 is the total
        // number of learning items in the lesson. For example, a queue of 5 in a lesson of 8 items
        // gives arg1 4 and arg2 8.
        message.arg1=rememberRes.size();
        message.arg2=scenarioLesson.getScenarioLesson().getLearningItems().size();
        handler.sendMessage(message);
    }

    /**
     * Takes the same steps as doThinkUp but reports code 0.
     */
    private void doKnow() {
        word_feedback.setVisibility(View.GONE);
        word_recognition.setVisibility(View.GONE);
        word_other.setVisibility(View.VISIBLE);
        progress_bar.incrementProgressBy(1);
        learning_start.setText(String.valueOf(Integer.valueOf(learning_start.getText().toString())+1));
        mStatus = 0;
        rememberRes.remove(0);
        Message message = handler.obtainMessage();
        message.what = 0;
        message.arg1=rememberRes.size();
        message.arg2=scenarioLesson.getScenarioLesson().getLearningItems().size();
        handler.sendMessage(message);
    }

    /**
     * Only reveals the feedback panel. The queue, counter and progress are untouched, so the same
     * word stays at the head until another answer is given.
     */
    private void doIncognizant() {
        word_feedback.setVisibility(View.VISIBLE);
        word_recognition.setVisibility(View.GONE);
        word_other.setVisibility(View.GONE);
        mStatus = 1;
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessage(message);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_word_detail_layout;
    }

    @Override
    public void showLoading(String message) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String message) {
        getLoadingDialog().hide();
    }

    /**
     * Any message containing "401" is treated as a rejected login. A WeChat login requests a new
     * OAuth code, while any other login clears the stored login flags, closes activities and opens
     * the welcome page at page 3. Any other message only shows a toast.
     */
    @Override
    public void onFailed(String message) {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (message.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                // commit writes synchronously, so the cleared flags are stored before the welcome
                // page starts.
                editor.commit();
                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

}
