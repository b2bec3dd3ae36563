/*
 * Runs a listening quiz for one course unit: it loads the unit's quizzes through
 * HearingTrainPresenter, plays each quiz's audio, shows picture cards for two to four options and
 * grades the card the user taps. initData starts the load, and onSuccess stores the quiz list and
 * resumes from the user's finished count. doForNextSpeaking then advances one quiz at a time,
 * while doForMyChoose grades the tap and locks the cards until a next button calls
 * initNewLayoutViews and doForNextSpeaking again. position, correctNum, userQuiz and scoreList
 * carry the state between these steps. After the last quiz the average score is sent and the
 * summary screen replaces this one.
 */
package com.weldarix.qianfengapp.activity.hearingtrainedmodule;

import DradaTix.Service.Client.IllustrationText;
import DradaTix.Service.Client.UserQuiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;

public class HearingTrainChapterDetailActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "HearingTrainChapterDetailActivit";

    @BindView(R.id.left_arrow)
    TextView left_arrow;
    @BindView(R.id.right_text_view)
    TextView right_text_view;
    @BindView(R.id.hearing_train_text_view)
    TextView hearing_train_text_view;
    @BindView(R.id.lineWareVoiceView)
    ImageView lineWareVoiceView;
    @BindView(R.id.prompt)
    TextView prompt;

    @BindView(R.id.card_a)
    YcCardView card_a;
    @BindView(R.id.card_b)
    YcCardView card_b;
    @BindView(R.id.card_c)
    YcCardView card_c;
    @BindView(R.id.card_d)
    YcCardView card_d;

    @BindView(R.id.card_a_iv)
    ImageView card_a_iv;
    @BindView(R.id.card_b_iv)
    ImageView card_b_iv;
    @BindView(R.id.card_c_iv)
    ImageView card_c_iv;
    @BindView(R.id.card_d_iv)
    ImageView card_d_iv;

    @BindView(R.id.rignt_image_a)
    ImageView rignt_image_a;
    @BindView(R.id.rignt_image_b)
    ImageView rignt_image_b;
    @BindView(R.id.rignt_image_c)
    ImageView rignt_image_c;
    @BindView(R.id.rignt_image_d)
    ImageView rignt_image_d;

    @BindView(R.id.relative_layout_card_a)
    RelativeLayout relative_layout_card_a;
    @BindView(R.id.relative_layout_card_b)
    RelativeLayout relative_layout_card_b;
    @BindView(R.id.relative_layout_card_c)
    RelativeLayout relative_layout_card_c;
    @BindView(R.id.relative_layout_card_d)
    RelativeLayout relative_layout_card_d;

    @BindView(R.id.right_bottom)
    LinearLayout right_bottom;
    @BindView(R.id.wrong_bottom)
    LinearLayout wrong_bottom;
    @BindView(R.id.show_wrong_word)
    YcCardView show_wrong_word;
    @BindView(R.id.learning_start)
    TextView learning_start;
    @BindView(R.id.learning_end)
    TextView learning_end;

    @BindView(R.id.right_answer)
    TextView right_answer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.c_d_container)
    LinearLayout c_d_container;

    @BindView(R.id.next_audio_right)
    ImageButton next_audio_right;
    @BindView(R.id.next_audio_wrong)
    ImageButton next_audio_wrong;

    /**
     * Taken from the waveform view's background in initViews; it runs while audio plays, and
     * doPlayAudioChangeBackground stops it once the playback time has passed.
     */
    private AnimationDrawable animationDrawable;
    @BindView(R.id.hearing_train_progress_bar)
    ProgressBar hearing_train_progress_bar;
    @BindView(R.id.hearing_train_sentence_btn)
    ImageButton hearing_train_sentence_btn;
    private MediaPlayerUtil mediaPlayerUtil;
    private PearsonScenarioCourseUnitResult hearingTrainCourseUnitResult;
    private HearingTrainPresenter hearingTrainPresenter;
    private String lid;
    /**
     * Audio of the quiz on screen, replayed when the sentence button is tapped.
     */
    private String audioUrl;
    private UserQuiz userQuiz;
    private BaseCircleDialog dialog;
    private ArrayList<UserQuiz> quizArrayList;
    /**
     * Index of the quiz on screen; doForNextSpeaking increments it before reading the list, so -1
     * makes the first call show quiz 0.
     */
    private int position = -1;//记载跳出rightOrWrong之后的状态 -1在没有没选择课程单元的时候的默认状态
    /**
     * Set from userQuiz.getAnswer() and compared with the card index 0 to 3 that onClick passes to
     * doForMyChoose.
     */
    private int correctNum = 0;//正确的答案序号 0为A...
    /**
     * One entry per answered quiz, 100 or 0; it is created in onSuccess and averaged when the
     * quizzes run out.
     */
    private ArrayList<Integer> scoreList;
    private LoadingDialog loadingDialog = null;
    /**
     * Counts back presses in onKeyDown; the third press finishes the activity.
     */
    private int backCount = 0;
    /**
     * Latest URL passed to doPlayAudioChangeBackground; a finished playback thread stops the
     * animation only if its own URL still matches this one.
     */
    private String curAudioUrl = "";

    @Override
    public void initOnClickListener() {
        // All four cards and both next buttons route to onClick, where the two next buttons share
        // one branch.
        left_arrow.setOnClickListener(this);
        hearing_train_sentence_btn.setOnClickListener(this);
        card_a.setOnClickListener(this);
        card_b.setOnClickListener(this);
        card_c.setOnClickListener(this);
        card_d.setOnClickListener(this);
        next_audio_right.setOnClickListener(this);
        next_audio_wrong.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hearing_train_detail_layout;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent returns the new extras; only the unit and lid are
        // refreshed, and the loaded quiz list and position stay as they are.
        setIntent(intent);
        hearingTrainCourseUnitResult = getIntent().getParcelableExtra("PearsonScenarioCourseUnitResult");
        lid = hearingTrainCourseUnitResult.getId();
    }

    @Override
    public void initIconFont() {
        left_arrow.setTypeface(IconFontConfig.iconfont);
        right_text_view.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void initViews() {
        // The waveform view's background must be an AnimationDrawable, otherwise this cast throws.
        animationDrawable = (AnimationDrawable) lineWareVoiceView.getBackground();
    }


    @Override
    public void initData() {
        // The unit parcel must be in the intent under this key; its name titles the action bar and
        // its id becomes lid, which every presenter request below carries.
        hearingTrainCourseUnitResult = getIntent().getParcelableExtra("PearsonScenarioCourseUnitResult");
        ActivityUtil.setCustomActionBarLeftAndRight(this, hearingTrainCourseUnitResult.getName(), false, null);
        lid = hearingTrainCourseUnitResult.getId();
        quizArrayList = new ArrayList<>();
        mediaPlayerUtil = new MediaPlayerUtil(this);

        // The dialog is shown before the request so it covers the load; onSuccess hides it once
        // the quizzes arrive.
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
        // The request array starts with "1" and carries the lid; the only result onSuccess acts on
        // is ScenarioLessonUnitInfo, which fills the quiz list.
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"1", lid});
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // Cards A to D map to indexes 0 to 3, the same numbering that correctNum uses.
        switch (v.getId()) {
            case R.id.card_a:
                doForMyChoose(0);
                break;
            case R.id.card_b:
                doForMyChoose(1);
                break;
            case R.id.card_c:
                doForMyChoose(2);
                break;
            case R.id.card_d:
                doForMyChoose(3);
                break;
            case R.id.hearing_train_sentence_btn:
                doPlayAudioChangeBackground(audioUrl);
                break;
            case R.id.left_arrow:
                doLeftArrow();
                break;
            case R.id.next_audio_right:
            // Both next buttons reset the cards first, then doForNextSpeaking shows the next quiz
            // or ends the round.
            case R.id.next_audio_wrong:
                initNewLayoutViews();
                doForNextSpeaking();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化各种控件为刚进入时的最初状态
     */
    private void initNewLayoutViews() {
        //重置提问语
        hearing_train_text_view.setText("Look, listen and choose.");

        //重置卡片显隐
        card_a.setVisibility(View.GONE);
        // Each card goes back to the neutral border and each tick is hidden, because doForMyChoose
        // marks both the right card and a wrong pick.
        relative_layout_card_a.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_nothing));
        rignt_image_a.setVisibility(View.GONE);
        rignt_image_b.setVisibility(View.GONE);
        rignt_image_c.setVisibility(View.GONE);
        rignt_image_d.setVisibility(View.GONE);
        card_b.setVisibility(View.GONE);
        relative_layout_card_b.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_nothing));
        card_c.setVisibility(View.GONE);
        relative_layout_card_c.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_nothing));
        card_d.setVisibility(View.GONE);
        relative_layout_card_d.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_nothing));
        //重置评估情景
        right_bottom.setVisibility(View.GONE);
        wrong_bottom.setVisibility(View.GONE);
        show_wrong_word.setVisibility(View.GONE);

        //重置卡片可点击状态
        card_a.setClickable(true);
        card_b.setClickable(true);
        card_c.setClickable(true);
        card_d.setClickable(true);
    }

    /**
     * Grades a tap: the card matching correctNum gets the right border, tick and letter whichever
     * card was tapped, then the right or wrong panel is shown and 100 or 0 is added to scoreList,
     * which onSuccess creates before any quiz is shown.
     */
    private void doForMyChoose(int index) {
        LoggerHelper.i(TAG, "chooseNum" + index);
        //正确状态视图改变，全部都必须改变
        //A
        if (correctNum == 0) {
            relative_layout_card_a.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_right));
            rignt_image_a.setVisibility(View.VISIBLE);
            right_answer.setText("A");
        }
        //B
        else if (correctNum == 1) {
            relative_layout_card_b.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_right));
            rignt_image_b.setVisibility(View.VISIBLE);
            right_answer.setText("B");
        }
        //C
        else if (correctNum == 2) {
            relative_layout_card_c.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_right));
            rignt_image_c.setVisibility(View.VISIBLE);
            right_answer.setText("C");

        }
        //D
        else if (correctNum == 3) {
            relative_layout_card_d.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_right));
            rignt_image_d.setVisibility(View.VISIBLE);
            right_answer.setText("D");
        }

        // The presenter request starting with "2" carries the quiz text, lid, chosen index and a
        // true or false flag for this answer.
        if (index == correctNum) {
            right_bottom.setVisibility(View.VISIBLE);
            wrong_bottom.setVisibility(View.GONE);
            show_wrong_word.setVisibility(View.GONE);
            scoreList.add(100);
            hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"2", userQuiz.getBody().getText(), lid, String.valueOf(index), String.valueOf(true)});
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();



        } else if (index != correctNum) {
            hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"2", userQuiz.getBody().getText(), lid, String.valueOf(index), String.valueOf(false)});
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();
            scoreList.add(0);
            right_bottom.setVisibility(View.GONE);
            wrong_bottom.setVisibility(View.VISIBLE);
            prompt.setText(userQuiz.getAnswerExpl());
            show_wrong_word.setVisibility(View.VISIBLE);
            //滚动到底部
            new Handler().post(new Runnable() {
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            if (index == 0) {
                relative_layout_card_a.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
            } else if (index == 1) {
                relative_layout_card_b.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
            } else if (index == 2) {
                relative_layout_card_c.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
            } else if (index == 3) {
                relative_layout_card_d.setBackground(getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
            }
        }
        //无论选择正确与否 在点击下一个单元之前 不能再次点击卡片
        card_a.setClickable(false);
        card_b.setClickable(false);
        card_c.setClickable(false);
        card_d.setClickable(false);
    }

    /**
     * Shows quiz position + 1 if one remains; otherwise it submits the result and opens the
     * summary.
     */
    private void doForNextSpeaking() {
        //position==quizArrayList.size()-1走到尽头的时候
        if (position + 1 < quizArrayList.size()) {
            // Displays the 1-based number of the quiz about to be shown: with position 2 it writes
            // 4, and position then becomes 3, the fourth quiz.
            learning_start.setText(String.valueOf(Integer.valueOf(position + 1) + 1));
            //position++之后 此时的position就是下一个课程单元的索引值
            position++;
            userQuiz = quizArrayList.get(position);
            // The bar counts quizzes reached; onSuccess already added the finished ones, so with 3
            // finished out of 10 the bar goes from 3 to 4 here.
            hearing_train_progress_bar.incrementProgressBy(1);
            IllustrationText[] option = userQuiz.getOption();
            // Only counts of 2, 3 or 4 options change the cards' visibility; any other count
            // leaves the cards as they were.
            if (option.length == 2) {
                card_a.setVisibility(View.VISIBLE);
                card_b.setVisibility(View.VISIBLE);
                card_c.setVisibility(View.GONE);
                card_d.setVisibility(View.GONE);
                c_d_container.setVisibility(View.GONE);
                Glide.with(this).load(option[0].getUrl()).into(card_a_iv);
                Glide.with(this).load(option[1].getUrl()).into(card_b_iv);
            } else if (option.length == 3) {

                card_a.setVisibility(View.VISIBLE);
                card_b.setVisibility(View.VISIBLE);
                c_d_container.setVisibility(View.VISIBLE);
                card_c.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps card D's space in the second row when there are
                // three options.
                card_d.setVisibility(View.INVISIBLE);

                Glide.with(this).load(option[0].getUrl()).into(card_a_iv);
                Glide.with(this).load(option[1].getUrl()).into(card_b_iv);
                Glide.with(this).load(option[2].getUrl()).into(card_c_iv);
            } else if (option.length == 4) {
                card_a.setVisibility(View.VISIBLE);
                card_b.setVisibility(View.VISIBLE);
                c_d_container.setVisibility(View.VISIBLE);
                card_c.setVisibility(View.VISIBLE);
                card_d.setVisibility(View.VISIBLE);
                Glide.with(this).load(option[0].getUrl()).into(card_a_iv);
                Glide.with(this).load(option[1].getUrl()).into(card_b_iv);
                Glide.with(this).load(option[2].getUrl()).into(card_c_iv);
                Glide.with(this).load(option[3].getUrl()).into(card_d_iv);
            }

            audioUrl = userQuiz.getBody().getAudioUrl();
            // A null or empty display text falls back to the default instruction.
            if (userQuiz.getBody().getDisplayText() == null || userQuiz.getBody().getDisplayText().equals("")) {
                hearing_train_text_view.setText("Look, listen and choose.");
            } else {
                hearing_train_text_view.setText(userQuiz.getBody().getDisplayText());
            }

            // correctNum is set before the audio plays and the cards can be tapped, since
            // doForMyChoose compares the tapped index against it.
            correctNum = userQuiz.getAnswer();
            doPlayAudioChangeBackground(audioUrl);
        } else {
            //评估结束数据提交
            hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"3", lid, "-100"});
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();


            int score = 0;
            for (int i = 0; i < scoreList.size(); i++) {
                score += scoreList.get(i);
            }
            // Integer average of the 100s and 0s: two right out of three gives 200 / 3 = 66, and
            // an empty list gives 0 instead of dividing by zero.
            score = scoreList.isEmpty() ? 0 : score / scoreList.size();
            hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"3", lid, "" + score});
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();

            Intent intent = new Intent(this, HearingTrainSummaryListActivity.class);
            intent.putExtra("lid", lid);
            startActivity(intent);
            // finish removes this screen, so going back from the summary does not return to a
            // finished round.
            finish();
        }
    }

    /**
     * Shows the pause button and restarts the waveform, then on a background thread loads the
     * audio, waits for its duration and, on the UI thread, restores the listen button and stops
     * the waveform.
     */
    public void doPlayAudioChangeBackground(final String audioUrl) {

        hearing_train_sentence_btn.setBackground(getDrawable(R.drawable.btn_play_pause));
        if (animationDrawable.isRunning()) animationDrawable.stop();
        animationDrawable.start();


        // Written on the UI thread so a later call can overwrite it; the thread below compares
        // against it and leaves the animation running if another URL has started since.
        curAudioUrl = audioUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean[] flag = {true};
                final int[] mill = {0};
                // The loader thread loads the audio and reads its duration in milliseconds; if
                // loading throws, mill stays 0, so the outer thread does not sleep and the
                // animation stops at once.
                Thread loader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mediaPlayerUtil.loadMedia(audioUrl);
                            mill[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            flag[0] = false;
                        }
                    }
                });
                loader.start();

                // localVar is set and read on this same outer thread, so the value read in the
                // finally block is this call's URL.
                localVar.set(audioUrl);

                try {
                    // join waits for the loader, so mill[0] holds the duration before sleep uses
                    // it.
                    loader.join();
                    Thread.sleep(mill[0]);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    //读取条件
                    final String audio = localVar.get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The comparison runs on the UI thread, the same thread that writes
                            // curAudioUrl.
                            if (audio.equals(curAudioUrl)) {
                                if (animationDrawable.isRunning()) {
                                    hearing_train_sentence_btn.setBackground(getDrawable(R.drawable.btn_play_listening));
                                    animationDrawable.stop();
                                }
                            }
                        }
                    });
                }
            }
        }).start();

    }


    /**
     * Has no body, so the back arrow and the first two back presses do nothing.
     */
    private void doLeftArrow() {
    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object o) {
        // Only a ScenarioLessonUnitInfo result is acted on; any other result type is ignored.
        if (o instanceof ScenarioLessonUnitInfo) {
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) o;
            // scoreList is recreated here, so it exists before any card can be graded.
            scoreList = new ArrayList<>();
            //如果当前完成进度是4 那么当前position是3 即用户点击就进入的是4
            quizArrayList = scenarioLessonUnitInfo.getLesson().getQuizzes();
            LoggerHelper.w(TAG, quizArrayList.toString());

            learning_end.setText(String.valueOf(quizArrayList.size()));
            // The bar's maximum is the quiz count, which matches one increment per quiz shown.
            hearing_train_progress_bar.setMax(quizArrayList.size());

            //进度条设定值 假如position原本是3结果再点是3个练习
            try {
                // Resumes after the finished quizzes: with 3 finished, position is 2 and the next
                // call shows the fourth quiz. When the finished count equals the quiz count,
                // position goes back to -1 to start over, and any exception also falls back to -1.
                position = hearingTrainCourseUnitResult.getUserFinishCount() - 1;
                learning_start.setText(Integer.valueOf(position + 1) + "1");
                if (position == quizArrayList.size() - 1) {
                    position = -1;
                    learning_start.setText("1");
                }
            } catch (Exception exc) {
                position = -1;
                learning_start.setText("1");
            }
            // Adds the finished count to the bar before doForNextSpeaking adds one for the quiz it
            // shows.
            hearing_train_progress_bar.incrementProgressBy(position + 1);
            loadingDialog.hide();
            doForNextSpeaking();
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // Hides the dialog returned by getLoadingDialog, not the loadingDialog field.
        if (getLoadingDialog().isShowing()) getLoadingDialog().hide();
        // The error text is checked for "401": WeChat logins request a new authorization code, and
        // other logins clear the login flags and return to the welcome page.
        if (errorMsg.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                //微信授权
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                //返回欢迎页面
                ActivitySetUtil.getInstance().finishAllActivity();
                //清理登录状态信息
                SharedPreferences sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                // All activities are finished first, then the stored login, student and teacher
                // flags are set false, and commit writes them before the welcome page opens.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                //跳转到欢迎页面
                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记住要恢复hearing_train_progress_bar的进度
        hearing_train_progress_bar.setProgress(1);
        mediaPlayerUtil.release();
        // The dialog is dismissed and the field cleared so the dialog does not outlive the
        // activity.
        if (loadingDialog != null) {

            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * One instance is shared by the class but holds a separate value per thread; only the playback
     * threads set and read it.
     */
    static ThreadLocal<String> localVar = new ThreadLocal<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each of the first two back presses calls doLeftArrow and is counted; the third resets
        // the count and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backCount < 2) {
                doLeftArrow();
                backCount++;
            } else {
                backCount = 0;
                finish();
            }
        }
        // false is returned for every key, and super.onKeyDown is not called.
        return false;
    }
}
