/*
 * Shows the wrong-answer review for one listening unit. initData asks the presenter for the unit's
 * lesson. onSuccess then groups the quizzes three per learning item and keeps only items whose
 * quizzes were all attempted with at least one scored zero. Those items feed a drawer grid and
 * doForNextSpeaking, which rebuilds the per-quiz state list for the item at position; answer
 * clicks record choices and unlock submit once every quiz has one. Submit marks each quiz right or
 * wrong, colours the result slots and sends one progress update per quiz, and the next and OK
 * buttons move position and reload, with a leave dialog past the end.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.adapter.LongConversationDetailQuestionAdapter;
import com.example.listeningpracticemodule.adapter.LongListeningModuleDetailListRecyclerViewAdapter;
import com.example.listeningpracticemodule.entities.LongListeningState;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.listeningpracticemodule.entities.ScenarioLessonLearningItem;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.example.listeningpracticemodule.mvp.baseInterface.IBaseView;
import com.example.listeningpracticemodule.mvp.presenter.HearingTrainPresenter;
import com.example.listeningpracticemodule.utils.ErrorCommon;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题界面
 */
public class ChapterWrongDetailActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "LongDialogueAndShortComprehensionChapterWrongDetailActiivity";
    @IdReflect("slide_recycler_view")
    RecyclerView slide_recycler_view;
    @IdReflect("drawerLayout")
    DrawerLayout drawerLayout;
    private LongListeningModuleDetailListRecyclerViewAdapter longListeningModuleDetailListRecyclerViewAdapter;
    private ScenarioLessonLearningItem scenarioLessonLearningItem;

    @IdReflect("question_list_view")
    RecyclerView question_list_view;
    private LongConversationDetailQuestionAdapter longConversationDetailQuestionAdapter;

    @IdReflect("question_title")
    TextView question_title;

    /**
     * The ARouter injector fills this from the UserLesson intent extra, and initData reads its id
     * and name at once.
     */
    PearsonScenarioCourseUnitResult hearingTrainCourseUnitResult;
    int curUnitPosition;
    String lid;

    /**
     * Holds only the learning items the user got wrong, in lesson order. position indexes this
     * list, and its size sets the progress bar maximum and the drawer grid contents.
     */
    private ArrayList<ScenarioLessonLearningItem> scenarioLessonLearningItemArrayList = new ArrayList<>();
    /**
     * Maps each learning item to its quizzes in lesson order. Lookups go by the item object, so
     * the HashMap relies on the item's equals and hashCode.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data = new HashMap<>();
    private ArrayList<UserQuiz> curLearningItemQuizzes = new ArrayList<>();
    /**
     * Holds one state per quiz of the item on screen, with its chosen option, correctness and
     * state code. doForNextSpeaking clears and refills it in place, and the submit handler reads
     * it.
     */
    private ArrayList<LongListeningState> longListeningStateArrayList = new ArrayList<>();
    private ArrayList<String> userAnswers = new ArrayList<>();
    private ArrayList<Boolean> userHasChoseThisQuiz = new ArrayList<>();
    private HearingTrainPresenter hearingTrainPresenter;
    /**
     * Index of the item on screen within scenarioLessonLearningItemArrayList. It stays -1 until
     * onSuccess raises it to 0 just before the first doForNextSpeaking.
     */
    private int position = -1;

    @IdReflect("hearing_train_sentence_btn")
    ImageButton hearing_train_sentence_btn;
    @IdReflect("submit_button")
    Button submit_button;
    @IdReflect("learning_start")
    TextView learning_start;
    @IdReflect("learning_end")
    TextView learning_end;
    @IdReflect("hearing_train_progress_bar")
    ProgressBar hearing_train_progress_bar;
    @IdReflect("submit_button_container")
    LinearLayout submit_button_container;
    @IdReflect("wrong_bottom")
    LinearLayout wrong_bottom;
    @IdReflect("right_bottom")
    LinearLayout right_bottom;

    @IdReflect("question_first_container")
    LinearLayout question_first_container;
    @IdReflect("question_second_container")
    LinearLayout question_second_container;
    @IdReflect("question_third_container")
    LinearLayout question_third_container;
    @IdReflect("question_first_container_text")
    TextView question_first_container_text;
    @IdReflect("question_second_container_text")
    TextView question_second_container_text;
    @IdReflect("question_third_container_text")
    TextView question_third_container_text;
    @IdReflect("right_text_view")
    TextView right_text_view;
    @IdReflect("next_audio_right")
    ImageButton next_audio_right;
    @IdReflect("next_audio_wrong")
    ImageButton next_audio_wrong;
    @IdReflect("ok_button")
    Button ok_button;
    @IdReflect("cancel_button")
    Button cancel_button;

    @IdReflect("lineWareVoiceView")
    ImageView lineWareVoiceView;
    private AnimationDrawable animationDrawable;

    Bundle bundle;
    String showWrong;

    private BaseCircleDialog dialog;

    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    public int getContentViewId() {
        return R.layout.activity_long_dialogue_and_short_comprehension_chapter_wrong_detail_actiivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Binds each @IdReflect field from the layout by its id name. This has to come before the
        // getBackground call below, which needs lineWareVoiceView already set.
        ReflectIdAndView.inject(this);
        // The wave image's background must be an AnimationDrawable or this cast throws;
        // doPlayAudioChangeBackground starts and stops it.
        animationDrawable = (AnimationDrawable) lineWareVoiceView.getBackground();
    }

    @Override
    public void initData() {
        // Injection must run before lid is read below, because hearingTrainCourseUnitResult only
        // gets its value here.
        ARouter.getInstance().inject(this);
        lid = hearingTrainCourseUnitResult.getId();
        mediaPlayerUtil = new MediaPlayerUtil(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, hearingTrainCourseUnitResult.getName(), false, null);


        // Requests the whole unit by its id. onSuccess acts on the reply only when it is a
        // ScenarioLessonUnitInfo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO");
            jsonObject.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // attachView runs before transferData so the view is already set when the data is
        // requested.
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    @Override
    public void initOnClickListener() {
        hearing_train_sentence_btn.setOnClickListener(this);
        next_audio_right.setOnClickListener(this);
        next_audio_wrong.setOnClickListener(this);
        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);


        submit_button.setOnClickListener(this);
        // Submit stays disabled until the question adapter's click handler finds that every quiz
        // of the current item has an answer.
        submit_button.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_arrow) {//如果点击左箭头，退出刷题，跳转到章节刷题
            doLeftArrow();
        } else if (id == R.id.hearing_train_sentence_btn) {
        } else if (id == R.id.next_audio_right) {//单选顾问如果正确，点击之后跳转
            // Advances to the next wrong item while one remains. On the last item, for example
            // position 4 of 5, the check fails because 4 + 1 < 5 is false, so the leave dialog is
            // shown instead.
            if (this.position + 1 < this.scenarioLessonLearningItemArrayList.size()) {
                position++;
                wrong_bottom.setVisibility(View.GONE);
                submit_button_container.setVisibility(View.VISIBLE);
                doForNextSpeaking();
            } else {
                doLeftArrow();
            }
        } else if (id == R.id.next_audio_wrong) {//单选顾问如果错误，点击之后跳转
            // Same advance as the right-answer path, so both result buttons behave alike.
            if (this.position + 1 < this.scenarioLessonLearningItemArrayList.size()) {
                position++;
                wrong_bottom.setVisibility(View.GONE);
                submit_button_container.setVisibility(View.VISIBLE);
                doForNextSpeaking();
            } else {
                doLeftArrow();
            }
        } else if (id == R.id.submit_button) {//刷新题目界面
            // Runs once per quiz of the current item. It fixes the quiz's state from the recorded
            // correctness, colours the matching result slot and sends one progress update.
            for (int i = 0; i < longListeningStateArrayList.size(); i++) {
                if (longListeningStateArrayList.get(i).isUserIsRight()) {
                    longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
                } else {
                    longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
                }
                // Only three result slots exist, so a fourth or later quiz still gets a state and
                // an update but no coloured slot.
                if (i == 0) {
                    if (longListeningStateArrayList.get(i).isUserIsRight()) {
                        question_first_container_text.setTextColor(Color.parseColor("#00B66B"));
                        question_first_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_green));
                    } else {
                        question_first_container_text.setTextColor(Color.parseColor("#EB5446"));
                        question_first_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_red));
                    }
                }
                if (i == 1) {
                    if (longListeningStateArrayList.get(i).isUserIsRight()) {
                        question_second_container_text.setTextColor(Color.parseColor("#00B66B"));
                        question_second_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_green));
                    } else {
                        question_second_container_text.setTextColor(Color.parseColor("#EB5446"));
                        question_second_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_red));
                    }
                }
                if (i == 2) {
                    if (longListeningStateArrayList.get(i).isUserIsRight()) {
                        question_third_container_text.setTextColor(Color.parseColor("#00B66B"));
                        question_third_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_green));
                    } else {
                        question_third_container_text.setTextColor(Color.parseColor("#EB5446"));
                        question_third_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_red));
                    }
                }
                LoggerHelper.e(TAG, longListeningStateArrayList.get(i).toString());
                longConversationDetailQuestionAdapter.notifyDataSetChanged();
                // Each quiz gets its own request, carrying its body text, the unit id, the chosen
                // option index and the correctness, all as strings.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
                    jsonObject.put("param_1", longListeningStateArrayList.get(i).getUserQuiz().getBody().getText());
                    jsonObject.put("param_2", lid);
                    jsonObject.put("param_3", String.valueOf(longListeningStateArrayList.get(i).getUserAnswer()));
                    jsonObject.put("param_4", String.valueOf(longListeningStateArrayList.get(i).isUserIsRight()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A new presenter replaces the field for every request, one per quiz.
                hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
                hearingTrainPresenter.attachView(this);
                hearingTrainPresenter.transferData();
            }
            // Swaps the submit bar for the result bar that holds the next buttons.
            wrong_bottom.setVisibility(View.VISIBLE);
            submit_button_container.setVisibility(View.GONE);
        } else if (id == R.id.ok_button) {//OK
            // Jumps to whatever item the drawer adapter has marked as current; doForNextSpeaking
            // bounds-checks the index.
            position = longListeningModuleDetailListRecyclerViewAdapter.getCurrentPosition();
            LoggerHelper.e(TAG, "OK CHOOSE:" + position);
            doForNextSpeaking();
            drawerLayout.closeDrawers();
        } else if (id == R.id.cancel_button) {
            drawerLayout.closeDrawers();
            // Cancel discards the drawer selection by setting the adapter's highlight back to the
            // item still on screen.
            longListeningModuleDetailListRecyclerViewAdapter.setCurrentPosition(position);
            longListeningModuleDetailListRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initIconFont() {
        right_text_view.setTypeface(IconFontConfig.iconfont3);
    }

    /**
     * The dialog is not dismissed by an outside touch. Its positive button resets position to 0
     * and finishes this screen, and its negative button only closes the dialog.
     */
    private void doLeftArrow() {
        (dialog = new CircleDialog.Builder().setTitle("提示")
                .setText("当前已经是最后一道题")
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive("返回单元页", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        position = 0;
                        if (dialog != null) {
                            dialog.dialogDismiss();
                        }
                        ActivitySetUtil.getInstance().finishCurrentActivity();
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .create())
                .show(getSupportFragmentManager());
    }

    /**
     * Loads the item at position. It sets the counter and progress bar to position plus one,
     * disables submit, shows the submit bar, highlights the item in the drawer, then builds a
     * fresh not-chosen state for each of its quizzes. For example, position 2 shows 3 and fills
     * the bar to 3 of its maximum. A position at or beyond the list size shows the leave dialog
     * instead, which is also what an empty wrong list leads to on load.
     */
    private void doForNextSpeaking() {
        if (position < this.scenarioLessonLearningItemArrayList.size()) {
            longListeningStateArrayList.clear();
            learning_start.setText(String.valueOf(position + 1));
            learning_start.setText(String.valueOf(position + 1));
            hearing_train_progress_bar.setProgress(position + 1);
            this.submit_button.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
            this.submit_button.setClickable(false);
            wrong_bottom.setVisibility(View.GONE);
            submit_button_container.setVisibility(View.VISIBLE);
            scenarioLessonLearningItem = scenarioLessonLearningItemArrayList.get(position);
            longListeningModuleDetailListRecyclerViewAdapter.setCurrentPosition(position);
            longListeningModuleDetailListRecyclerViewAdapter.notifyDataSetChanged();
            //加载数据
            this.curLearningItemQuizzes = this.map_data.get(scenarioLessonLearningItem);
            question_title.setText(this.scenarioLessonLearningItem.getNativeText());
            for (int i = 0; i < this.curLearningItemQuizzes.size(); i++) {
                LongListeningState longListeningState = new LongListeningState();
                longListeningState.setState(LongListeningState.QUIZ_HAS_NOT_CHOOSE);
                longListeningState.setUserQuiz(this.curLearningItemQuizzes.get(i));
                this.longListeningStateArrayList.add(longListeningState);
            }
            LoggerHelper.e(TAG, "开始布局");
            // The adapter and its click listener are built only once. Later items reuse them over
            // the refilled state list and just notify the adapter.
            if (longConversationDetailQuestionAdapter == null) {
                //从头加载
                longConversationDetailQuestionAdapter = new LongConversationDetailQuestionAdapter(this, this.longListeningStateArrayList);
                longConversationDetailQuestionAdapter.setOnItemClickListener(new LongConversationDetailQuestionAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int itemPosition, int viewPosition, boolean b) {
                        // viewPosition picks the quiz and itemPosition the chosen option, and b is
                        // stored as the quiz's correctness. Submit unlocks once every quiz has an
                        // answer.
                        longListeningStateArrayList.get(viewPosition).setState(LongListeningState.QUIZ_HAS_CHOSE);
                        longListeningStateArrayList.get(viewPosition).setUserAnswer(itemPosition);
                        longListeningStateArrayList.get(viewPosition).setUserIsRight(b);
                        longConversationDetailQuestionAdapter.notifyDataSetChanged();

                        if (hasFinishedAnswerThisProblem()) {
                            submit_button.setClickable(true);
                            submit_button.setBackground(getDrawable(R.drawable.green_button_click_not_click));
                        }
                    }
                });
                question_list_view.setAdapter(longConversationDetailQuestionAdapter);
                question_list_view.setLayoutManager(new LinearLayoutManager(this));
                question_list_view.setItemAnimator(new DefaultItemAnimator());
            } else {
                longConversationDetailQuestionAdapter.notifyDataSetChanged();
            }

            LoggerHelper.e(TAG, "------" + longListeningModuleDetailListRecyclerViewAdapter.getRememberRes().toString());
        } else {
            doLeftArrow();
        }
    }

    /**
     * Returns false as soon as any state has -1 as its answer, which is how an unanswered quiz is
     * detected here. An empty list counts as finished.
     */
    private boolean hasFinishedAnswerThisProblem() {
        for (int i = 0; i < longListeningStateArrayList.size(); i++) {
            if (longListeningStateArrayList.get(i).getUserAnswer() == -1) {
                return false;
            }
        }
        return true;
    }


    /**
     * Switches the play button to its pause image and starts the wave animation. A worker thread
     * then loads the clip on a further thread, waits for it, sleeps for the clip's duration in
     * milliseconds and restores the button and animation on the UI thread.
     */
    public void doPlayAudioChangeBackground(String audioUrl) {
        hearing_train_sentence_btn.setBackground(getDrawable(R.drawable.btn_play_pause));
        animationDrawable.start();
        new Thread(new Runnable() {

            @Override
            public void run() {
                final boolean[] flag = {true};
                final int[] mill = {0};
                Thread playThread = new Thread(new Runnable() { //播放音频线程
                    @Override
                    public void run() {
                        try {
                            mediaPlayerUtil.loadMedia(audioUrl);
                            // If loading throws, mill stays 0, so the sleep below returns at once
                            // and the button is restored immediately.
                            mill[0] = MediaPlayerUtil.mediaPlayer.getDuration();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoggerHelper.i(TAG, "Exception");
                        } finally {
                            flag[0] = false;
                        }
                    }
                });
                playThread.start();
                try {
                    // Waits for the clip to load so that mill[0] holds its duration.
                    playThread.join();
                    Thread.sleep(mill[0]);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The reset runs in finally, so the button and animation are restored even
                    // when the wait is interrupted.
                    ChapterWrongDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hearing_train_sentence_btn.setBackground(getDrawable(R.drawable.btn_play_listening));
                            animationDrawable.stop();
                        }
                    });
                }
            }
        }).start();

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Only the unit lesson reply is handled here; replies of any other type fall through
        // without effect.
        if (data instanceof ScenarioLessonUnitInfo) {
            scenarioLessonLearningItemArrayList.clear();
            ScenarioLessonUnitInfo hearingTrainInfo = (ScenarioLessonUnitInfo) data;
            ArrayList<ScenarioLessonLearningItem> scenarioLessonLearningItems = (ArrayList<ScenarioLessonLearningItem>) hearingTrainInfo.getLesson().getLearningItems();
            ArrayList<UserQuiz> userQuizzes = hearingTrainInfo.getLesson().getQuizzes();
            for (int i = 0; i < userQuizzes.size(); i++) {
                UserQuiz userQuiz = userQuizzes.get(i);
                // Quizzes are assigned three per learning item by their index. For example,
                // quizzes 0 to 2 go to item 0, and quiz 7 goes to item 7 / 3 = 2. The lesson must
                // have at most three quizzes per item in total, or get throws.
                int te = i / 3;
                LoggerHelper.e(TAG, "" + te);
                ScenarioLessonLearningItem scenarioLessonLearningItem = scenarioLessonLearningItems.get(te);
                ArrayList<UserQuiz> userQuizArrayList;
                // Creates the item's list on its first quiz and appends to it afterwards, keeping
                // lesson order.
                if (this.map_data.containsKey(scenarioLessonLearningItem)) {
                    userQuizArrayList = this.map_data.get(scenarioLessonLearningItem);
                } else {
                    userQuizArrayList = new ArrayList<>();
                }
                userQuizArrayList.add(userQuiz);
                this.map_data.put(scenarioLessonLearningItem, userQuizArrayList);
            }

            for (int j = 0; j < scenarioLessonLearningItems.size(); j++) {
                ScenarioLessonLearningItem scenarioLessonLearningItem = scenarioLessonLearningItems.get(j);
                //判断是否做错
                ArrayList<UserQuiz> userQuizArrayList = this.map_data.get(scenarioLessonLearningItem);
                // An item with no quizzes has no entry in map_data and is not listed as wrong.
                boolean has_not_finished = false, has_error = false;
                for (int k = 0; userQuizArrayList != null && k < userQuizArrayList.size(); k++) {
                    // A quiz with no last time, or whose formatted time begins with year 0001, is
                    // taken as never attempted. That marks the whole item unfinished and stops
                    // checking it.
                    String time = userQuizArrayList.get(k).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(userQuizArrayList.get(k).getLastTime().getTime())).startsWith("0001") ? "0001-01-01 00:00:00" : TimeUtils.timestampToDateString(String.valueOf(userQuizArrayList.get(k).getLastTime().getTime()));
                    if (time.startsWith("0001")) {
                        has_not_finished = true;
                        break;
                    }
                    // A last score of 0 on an attempted quiz counts as a wrong answer.
                    if (userQuizArrayList.get(k).getLastScore() == 0) {
                        has_error = true;
                    }
                }
                // For example, scores 1, 0, 1 with all three quizzes attempted list the item. Any
                // unattempted quiz excludes the item, even if another quiz scored 0.
                if (!has_not_finished && has_error) {//表示当前这个learningItem，对应的三个quiz都是做过的，并且做错了
                    this.scenarioLessonLearningItemArrayList.add(scenarioLessonLearningItem);
                }
            }
            // Progress is shown out of the number of wrong items, not the number of items in the
            // lesson.
            learning_end.setText(String.valueOf(this.scenarioLessonLearningItemArrayList.size()));
            hearing_train_progress_bar.setMax(this.scenarioLessonLearningItemArrayList.size());
            loadingDialog.hide();

            // Moves position from -1 to 0 so that the first wrong item is shown.
            position++;
            longListeningModuleDetailListRecyclerViewAdapter = new LongListeningModuleDetailListRecyclerViewAdapter(this, this.scenarioLessonLearningItemArrayList);
            // The drawer shows the wrong items five per row. Its own item clicks do nothing here;
            // the OK button reads the selection back from the adapter.
            slide_recycler_view.setLayoutManager(new GridLayoutManager(this, 5));
            slide_recycler_view.setAdapter(longListeningModuleDetailListRecyclerViewAdapter);
            longListeningModuleDetailListRecyclerViewAdapter.setOnItemClickListener(new LongListeningModuleDetailListRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            doForNextSpeaking();
        }
    }

    @Override
    public void onFailed(final ErrorCommon errorCommon) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hearing_train_progress_bar.setProgress(1);
        // Releases the media player created in initData, then dismisses and clears the loading
        // dialog.
        mediaPlayerUtil.release();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
