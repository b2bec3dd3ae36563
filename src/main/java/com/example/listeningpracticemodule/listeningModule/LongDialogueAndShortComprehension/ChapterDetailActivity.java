/*
 * Shows one unit of long-dialogue listening practice, where each learning item is shown by its
 * native text with its quizzes, and a drawer grid lets the learner jump between items. Router
 * injection supplies the unit, whose id is sent to HearingTrainPresenter. The
 * ScenarioLessonUnitInfo handled in onSuccess fills the item list and the item-to-quizzes map,
 * picks the first unfinished item and calls doForNextSpeaking. That method rebuilds the per-quiz
 * answer states, which the question adapter's callback fills in; submitting colours the result
 * rows and posts one progress update per quiz. The position field is shared by the next buttons,
 * the drawer's OK and Cancel buttons and the final-item dialog.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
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

public class ChapterDetailActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "LongDialogueAndShortComprehensionChapterDetailActiivity" ;

    @IdReflect("drawerLayout")
    DrawerLayout drawerLayout;

    @IdReflect("right_bottom")
    LinearLayout right_bottom;

    @IdReflect("wrong_bottom")
    LinearLayout wrong_bottom;

    @IdReflect("cancel_button")
    Button cancel_button;

    @IdReflect("ok_button")
    Button ok_button;

    @IdReflect("right_text_view")
    TextView right_text_view;

    @IdReflect("submit_button")
    Button submit_button;

    @IdReflect("question_list_view")
    RecyclerView question_list_view;

    @IdReflect("hearing_train_sentence_btn")
    ImageButton hearing_train_sentence_btn;

    @IdReflect("next_audio_right")
    ImageButton next_audio_right;

    @IdReflect("next_audio_wrong")
    ImageButton next_audio_wrong;

    @IdReflect("hearing_train_progress_bar")
    ProgressBar hearing_train_progress_bar;

    @IdReflect("learning_start")
    TextView learning_start;

    @IdReflect("learning_end")
    TextView learning_end;

    @IdReflect("slide_recycler_view")
    RecyclerView slide_recycler_view;

    @IdReflect("question_title")
    TextView question_title;

    @IdReflect("submit_button_container")
    LinearLayout submit_button_container;

    @IdReflect("question_first_container")
    LinearLayout question_first_container;

    @IdReflect("question_first_container_text")
    TextView question_first_container_text;

    @IdReflect("question_second_container")
    LinearLayout question_second_container;

    @IdReflect("question_second_container_text")
    TextView question_second_container_text;

    @IdReflect("question_third_container")
    LinearLayout question_third_container;

    @IdReflect("question_third_container_text")
    TextView question_third_container_text;

    @IdReflect("lineWareVoiceView")
    ImageView lineWareVoiceView;

    /**
     * Created in initData and released in onDestroy; doPlayAudioChangeBackground loads clips
     * through it and reads the duration from MediaPlayerUtil's static mediaPlayer.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    //传递而来的当前单元位置
    int curUnitPosition ;

    //获得当前单元的信息学习情况
    PearsonScenarioCourseUnitResult hearingTrainCourseUnitResult;

    /**
     * Filled from the "showWrong" extra by the router injector in this package, which assigns this
     * field, curUnitPosition, hearingTrainCourseUnitResult and bundle directly, so they must stay
     * non-private.
     */
    String showWrong;

    /**
     * Holds the final-item dialog so its positive button can dismiss it; it is assigned inside the
     * builder expression before show runs.
     */
    private BaseCircleDialog dialog ;

    /**
     * Replaced by a new presenter for each request, once in initData and once per quiz on submit,
     * each attached to this view.
     */
    private HearingTrainPresenter hearingTrainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_long_dialogue_and_short_comprehension_chapter_detail_actiivity;
    }

    @Override
    public void initViews() {
        // Must come first: the background read below comes from lineWareVoiceView, which is null
        // until this injection binds it.
        ReflectIdAndView.inject(this);
        // The cast needs lineWareVoiceView's background to be an AnimationDrawable; any other
        // drawable throws ClassCastException.
        animationDrawable = (AnimationDrawable) lineWareVoiceView.getBackground();
    }

    /**
     * Started when a clip begins and stopped on the UI thread once the clip's duration has passed.
     */
    private AnimationDrawable animationDrawable;
    Bundle bundle;

    /**
     * Unit id taken from the injected unit; sent as book_id in the load request and as param_2 of
     * each progress update.
     */
    String lid ;

    @Override
    public void initData() {
        // Must run before anything reads hearingTrainCourseUnitResult, since it fills that field
        // from the Intent; without a "UserLesson" extra the field stays null and the next line
        // throws.
        ARouter.getInstance().inject(this);
        lid = hearingTrainCourseUnitResult.getId();
        mediaPlayerUtil = new MediaPlayerUtil(ChapterDetailActivity.this);
        // The action bar's right-side listener opens the drawer holding the item grid from the end
        // edge.
        ActivityUtil.setCustomActionBarLeftAndRight(this, hearingTrainCourseUnitResult.getName(), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });

        // The request names its type and the unit; the unit data is expected back in onSuccess as
        // a ScenarioLessonUnitInfo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO");
            jsonObject.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    /**
     * Learning items of the unit in order; replaced in onSuccess and indexed by position.
     */
    private ArrayList<ScenarioLessonLearningItem> scenarioLessonLearningItemArrayList = new ArrayList<>();
    /**
     * Maps each learning item to its quizzes, three per item in list order; lookups depend on
     * ScenarioLessonLearningItem's equals and hashCode.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data = new HashMap<>();

    @Override
    public void initOnClickListener() {
        hearing_train_sentence_btn.setOnClickListener(this);
        next_audio_right.setOnClickListener(this);
        next_audio_wrong.setOnClickListener(this);
        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        submit_button.setOnClickListener(this);
        // Submit starts disabled and is enabled only by the question adapter's click callback,
        // once every quiz of the current item has an answer.
        submit_button.setClickable(false);
    }

    /**
     * Index of the current learning item, -1 until onSuccess sets it; doForNextSpeaking indexes
     * the item list with it, so it must be set first.
     */
    private int position = -1;


    private LongConversationDetailQuestionAdapter longConversationDetailQuestionAdapter;
    private LongListeningModuleDetailListRecyclerViewAdapter longListeningModuleDetailListRecyclerViewAdapter;
    /**
     * Quizzes of the current item as stored in map_data, or null when the item has no entry.
     */
    private ArrayList<UserQuiz> curLearningItemQuizzes = new ArrayList<>();
    /**
     * Answer state per quiz of the current item; the same list object is cleared and refilled for
     * each item, as it is the one handed to the question adapter.
     */
    private ArrayList<LongListeningState> longListeningStateArrayList = new ArrayList<>();
    private ArrayList<String> userAnswers = new ArrayList<>();
    private ArrayList<Boolean> userHasChoseThisQuiz = new ArrayList<>();

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.left_arrow) {

            doLeftArrow();

        } else if (id == R.id.hearing_train_sentence_btn) {
            //播放按钮点击时不做处理

        } else if (id == R.id.next_audio_right) {

            // Both next buttons advance the same way: with 4 items and position 3, 3 + 1 < 4 fails
            // and the final dialog opens instead of moving on.
            if (position + 1 < scenarioLessonLearningItemArrayList.size()) {
                position++;
                wrong_bottom.setVisibility(View.GONE);
                submit_button_container.setVisibility(View.VISIBLE);
                doForNextSpeaking();
            } else {
                //已经是最后一句了
                doLeftArrow();
            }

        } else if (id == R.id.next_audio_wrong) {

            if (position + 1 < scenarioLessonLearningItemArrayList.size()) {
                position++;
                wrong_bottom.setVisibility(View.GONE);
                submit_button_container.setVisibility(View.VISIBLE);
                doForNextSpeaking();
            } else {
                //已经是最后一句了
                doLeftArrow();
            }

        } else if (id == R.id.ok_button) {
            //点击OK按钮来进行跳转到已经选择的题目
            position = longListeningModuleDetailListRecyclerViewAdapter.getCurrentPosition();
            // The drawer grid's selection becomes the current item; doForNextSpeaking then loads
            // it or, if it lies past the list, opens the final dialog.
            LoggerHelper.e(TAG, "OK CHOOSE:" + position);
            doForNextSpeaking();
            drawerLayout.closeDrawers();

        } else if (id == R.id.cancel_button) {
            drawerLayout.closeDrawers();
            //为了让取消键也有取消的功能
            longListeningModuleDetailListRecyclerViewAdapter.setCurrentPosition(position);
            // Resetting the adapter's selection to position drops whatever was tapped in the grid,
            // so the highlight again matches the item on screen.
            longListeningModuleDetailListRecyclerViewAdapter.notifyDataSetChanged();

        } else if (id == R.id.submit_button) {
            // Index j drives both the state change for quiz j and, for 0 to 2, the matching result
            // row at the bottom.
            for (int j = 0; j < longListeningStateArrayList.size(); j++) {

                //根据答题对错设置题目的提交状态
                if (longListeningStateArrayList.get(j).isUserIsRight()) {
                    // The submitted state follows the isUserIsRight flag recorded by the question
                    // adapter callback; the disabled submit button ensures an answer exists first.
                    longListeningStateArrayList.get(j).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
                } else {
                    longListeningStateArrayList.get(j).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
                }

                if (j == 0) {
                    if (longListeningStateArrayList.get(j).isUserIsRight()) {
                        // Green text and background for a right answer, red for a wrong one; rows
                        // one to three stand for quizzes 0, 1 and 2 of the item.
                        question_first_container_text.setTextColor(Color.parseColor("#00B66B"));
                        question_first_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_green));
                    } else {
                        question_first_container_text.setTextColor(Color.parseColor("#EB5446"));
                        question_first_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_red));
                    }
                }

                if (j == 1) {
                    if (longListeningStateArrayList.get(j).isUserIsRight()) {
                        question_second_container_text.setTextColor(Color.parseColor("#00B66B"));
                        question_second_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_green));
                    } else {
                        question_second_container_text.setTextColor(Color.parseColor("#EB5446"));
                        question_second_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_red));
                    }
                }

                if (j == 2) {
                    if (longListeningStateArrayList.get(j).isUserIsRight()) {
                        question_third_container_text.setTextColor(Color.parseColor("#00B66B"));
                        question_third_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_green));
                    } else {
                        question_third_container_text.setTextColor(Color.parseColor("#EB5446"));
                        question_third_container.setBackground(getDrawable(R.drawable.listening_module_bottom_result_list_item_red));
                    }
                }

                LoggerHelper.e(TAG, longListeningStateArrayList.get(j).toString());
                // Notified inside the loop, once per quiz, so the question list redraws with the
                // new submitted states.
                longConversationDetailQuestionAdapter.notifyDataSetChanged();

                //提交答案到服务端
                JSONObject object = new JSONObject();
                try {
                    // One update per quiz: param_1 is the quiz body text, param_2 the unit id,
                    // param_3 the chosen answer and param_4 "true" or "false"; choosing answer 2
                    // correctly sends "2" and "true".
                    object.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
                    object.put("param_1", longListeningStateArrayList.get(j).getUserQuiz().getBody().getText());//quizName
                    object.put("param_2", lid);//courseId
                    object.put("param_3", String.valueOf(longListeningStateArrayList.get(j).getUserAnswer()));
                    //对于选择题这个不需要任何判断，只需要保证参数正确
                    object.put("param_4", String.valueOf(longListeningStateArrayList.get(j).isUserIsRight()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each request gets a fresh presenter that replaces the field, so after the loop
                // it refers to the last quiz's request.
                hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), object);
                hearingTrainPresenter.attachView(this);
                hearingTrainPresenter.transferData();
            }

            // Swaps the submit bar for wrong_bottom; doForNextSpeaking restores the submit bar
            // when the next item loads.
            wrong_bottom.setVisibility(View.VISIBLE);
            submit_button_container.setVisibility(View.GONE);
        }
    }

    @Override
    public void initIconFont() {
        // right_text_view shows icon-font glyphs, so it needs the iconfont3 typeface.
        right_text_view.setTypeface(IconFontConfig.iconfont3);
    }

    /**
     * Opens a prompt saying the last question is reached; touching outside does not close it, but
     * it is cancelable. Confirming resets position to 0, dismisses the dialog and finishes the
     * current activity through ActivitySetUtil, while the negative listener adds no action of its
     * own.
     */
    private void doLeftArrow() {

        (dialog = new CircleDialog.Builder()
                .setTitle("提示")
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
                  .show(getSupportFragmentManager()
           );

    }

    /**
     * Item currently shown, used as the key into map_data.
     */
    private ScenarioLessonLearningItem scenarioLessonLearningItem;

    /**
     * Shows the item at position: resets the counter, progress and submit controls, syncs the
     * drawer grid and builds one not-chosen state per quiz. With 10 items and position 2 the
     * counter reads 3 and the progress bar 3 of 10. The question adapter and its callback are
     * created on the first call only; later calls just notify it, which relies on the state list
     * being refilled in place.
     */
    private void doForNextSpeaking() {
        //点击下一题，改变听力题目
        if (position < scenarioLessonLearningItemArrayList.size()){
            longListeningStateArrayList.clear();
            learning_start.setText(String.valueOf(Integer.valueOf(position) + 1));
            hearing_train_progress_bar.setProgress(position + 1);
            submit_button.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
            submit_button.setClickable(false);
            wrong_bottom.setVisibility(View.GONE);
            submit_button_container.setVisibility(View.VISIBLE);

            scenarioLessonLearningItem = scenarioLessonLearningItemArrayList.get(position);

            //更新侧栏列表中当前选中的题目
			longListeningModuleDetailListRecyclerViewAdapter.setCurrentPosition(position);
            longListeningModuleDetailListRecyclerViewAdapter.notifyDataSetChanged();

            // Quizzes come from map_data as grouped in onSuccess; an item with no quizzes has no
            // entry there and shows none.
            curLearningItemQuizzes = map_data.get(scenarioLessonLearningItem);
            question_title.setText(scenarioLessonLearningItem.getNativeText());
            // With no quizzes the state list stays empty, the question list shows nothing and
            // submit stays disabled, as no click callback can fire.
            for(int j = 0;curLearningItemQuizzes != null && j<curLearningItemQuizzes.size();j++) {
                LongListeningState longListeningState = new LongListeningState();
                longListeningState.setState(LongListeningState.QUIZ_HAS_NOT_CHOOSE);
                longListeningState.setUserQuiz(curLearningItemQuizzes.get(j));
                longListeningStateArrayList.add(longListeningState);
            }
            LoggerHelper.e(TAG,"开始布局");
            // Created once; the callback below refers to the shared state list and the submit
            // button rather than to one item, so it stays valid when later items refill the list.
            if (longConversationDetailQuestionAdapter == null) {
                longConversationDetailQuestionAdapter = new LongConversationDetailQuestionAdapter(ChapterDetailActivity.this, longListeningStateArrayList);
                longConversationDetailQuestionAdapter.setOnItemClickListener(new LongConversationDetailQuestionAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int choice, int postion, boolean isChosrRight) {
                        //记录该题目选择的选项以及是否正确
                        longListeningStateArrayList.get(postion).setState(LongListeningState.QUIZ_HAS_CHOSE);
                        // postion is the quiz's row within the item and indexes the state list
                        // directly; choice becomes the answer that hasFinishedAnswerThisProblem
                        // compares against -1.
                        longListeningStateArrayList.get(postion).setUserAnswer(choice);
                        longListeningStateArrayList.get(postion).setUserIsRight(isChosrRight);
                        longConversationDetailQuestionAdapter.notifyDataSetChanged();
                        // The only place submit is enabled; doForNextSpeaking disables it again
                        // when the next item loads.
                        if (hasFinishedAnswerThisProblem()) {
                            submit_button.setClickable(true);
                            submit_button.setBackground(getDrawable(R.drawable.green_button_click_not_click));
                        }
                    }
                });
                question_list_view.setAdapter(longConversationDetailQuestionAdapter);
                question_list_view.setLayoutManager(new LinearLayoutManager(ChapterDetailActivity.this));
                question_list_view.setItemAnimator(new DefaultItemAnimator());
            } else {
                longConversationDetailQuestionAdapter.notifyDataSetChanged();
            }
            LoggerHelper.e(TAG,"------" + longListeningModuleDetailListRecyclerViewAdapter.getRememberRes().toString());
        } else {

            //已经是最后一句了
            doLeftArrow();
        }
    }

    /**
     * 判断这一道题的三个小题是否都已经选择了答案
     * @return true 表示已经做完一道题，false 表示还没做完
     */
    private boolean hasFinishedAnswerThisProblem(){
        // Looks at every state of the current item, which holds at most three quizzes (fewer on
        // the last item). An answer of -1 counts as not yet chosen.
        for(int i = 0;i<longListeningStateArrayList.size();i++){
            // Returns false at the first unanswered quiz; with an empty state list the loop never
            // runs and the result is true.
            if(longListeningStateArrayList.get(i).getUserAnswer() == -1){
                return false;
            } else {
                continue;
            }
        }
        return true;
    }

    /**
     * 功能描述：该方法用于播放指定的audio文件片段，并且随着audio文件的加载，同事改变背景图片，从而
     * 实现逐帧动画效果。audio 播放结束之后，修改背景图片
     * @param playVoiceUrl 播放的Audio文件的url
     */
    public  void doPlayAudioChangeBackground(final String playVoiceUrl){

        // Shows the pause look and starts the wave animation on the calling thread before any
        // loading happens.
        hearing_train_sentence_btn.setBackground(getDrawable(R.drawable.btn_play_pause));
        animationDrawable.start();

        // The outer worker keeps loading and waiting off the UI thread: it starts a loader, joins
        // it, then sleeps for the clip's duration in milliseconds. A 3500 ms clip keeps the
        // animation running about 3.5 s after loading; if loading throws, the duration stays 0 and
        // the button is restored at once.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final boolean[] isPlaying = {true};

                // One-element arrays because the inner Runnable can only capture effectively final
                // locals; the loader writes the duration here and the outer thread reads it after
                // join.
                final int[] loadMediaInMill = {0};

                Thread loadAudioMedia = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mediaPlayerUtil.loadMedia(playVoiceUrl);
                            loadMediaInMill[0] = MediaPlayerUtil.mediaPlayer.getDuration();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoggerHelper.i(TAG, "Exception");
                        }finally {
                            isPlaying[0] = false;
                        }

                    }
                });
                loadAudioMedia.start();

                try {

                    loadAudioMedia.join();

                    Thread.sleep(loadMediaInMill[0] );

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    //恢复播放按钮背景并停止动画
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs from finally, so an interrupted wait also restores the play
                            // look; it is posted through runOnUiThread because views may only be
                            // changed on the UI thread.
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
        if(getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }

    @Override
    public void onSuccess(Object data) {

        // Any other data type passed here is ignored.
        if(data instanceof ScenarioLessonUnitInfo){

            scenarioLessonLearningItemArrayList.clear();
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo)data;
            LoggerHelper.e(TAG, scenarioLessonUnitInfo.toString());
            scenarioLessonLearningItemArrayList = (ArrayList<ScenarioLessonLearningItem>)scenarioLessonUnitInfo.getLesson().getLearningItems();
            ArrayList<UserQuiz> userQuizArrayList = scenarioLessonUnitInfo.getLesson().getQuizzes();

            LoggerHelper.e(TAG, scenarioLessonLearningItemArrayList.size() + "");
            LoggerHelper.e(TAG, userQuizArrayList.size() + "");
            //构建整个题库，每三道题归属于一个学习项目
            for(int j = 0;j<userQuizArrayList.size();j++){
                UserQuiz userQuiz = userQuizArrayList.get(j);
                // Quiz j belongs to item j / 3: with 7 quizzes, quizzes 0 to 2 go to item 0, 3 to
                // 5 to item 1 and 6 to item 2, which then holds one quiz.
                int index = j/3;
                LoggerHelper.e(TAG, index + "");
                ScenarioLessonLearningItem scenarioLessonLearningItem =  scenarioLessonLearningItemArrayList.get(index);
                ArrayList<UserQuiz> quizArrayList = null;
                if(map_data.containsKey(scenarioLessonLearningItem)){
                    quizArrayList = map_data.get(scenarioLessonLearningItem);
                }else{
                    quizArrayList = new ArrayList<>();
                }
                quizArrayList.add(userQuiz);
                map_data.put(scenarioLessonLearningItem,quizArrayList);
            }
            // Finds the first unfinished item to resume at; temp stays 0 when every item is
            // finished, so the unit then starts again at the first item.
            int temp = 0;
            for (int x = 0; x < scenarioLessonLearningItemArrayList.size(); x++) {
                ScenarioLessonLearningItem scenarioLessonLearningItem = scenarioLessonLearningItemArrayList.get(x);
                ArrayList<UserQuiz> userQuizzes = map_data.get(scenarioLessonLearningItem);
                // A quiz counts as done only when lastTime is set and its formatted date does not
                // start with "0001"; an item with no quizzes skips the loop and counts as done.
                boolean hasFinished = true;
                for (int y = 0; userQuizzes != null && y < userQuizzes.size(); y++) {
                    if (userQuizzes.get(y).getLastTime() != null) {
                        if (TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(y).getLastTime().getTime())).startsWith("0001") == false) {
                            hasFinished = true;
                        } else {
                            hasFinished = false;
                        }
                    } else {
                        hasFinished = false;
                    }
                    //倘若有一道题还没做过就停止检查
                    if (hasFinished == false) {
                        break;
                    }
                }
                if(hasFinished == false){
                    temp = x; break;
                }
            }

            LoggerHelper.e(TAG,map_data.size() + "");

            // The total and the progress maximum both equal the item count, matching the 1-based
            // counter that doForNextSpeaking writes.
            learning_end.setText(String.valueOf(scenarioLessonLearningItemArrayList.size()));
            hearing_train_progress_bar.setMax(scenarioLessonLearningItemArrayList.size());
            // The inherited loading dialog is hidden here, not dismissed; onDestroy dismisses it.
            loadingDialog.hide();
            //从0开始编号
            position = temp;
            // The drawer grid is rebuilt on each unit load with five columns; its click listener
            // is empty, and the selection is read back only when OK is pressed.
            longListeningModuleDetailListRecyclerViewAdapter = new LongListeningModuleDetailListRecyclerViewAdapter(this, scenarioLessonLearningItemArrayList);
            slide_recycler_view.setLayoutManager(new GridLayoutManager(ChapterDetailActivity.this, 5));
            slide_recycler_view.setAdapter(longListeningModuleDetailListRecyclerViewAdapter);
            longListeningModuleDetailListRecyclerViewAdapter.setOnItemClickListener(new LongListeningModuleDetailListRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
            // Shows the resume item; with an empty item list the position check fails and the
            // final dialog opens at once.
            doForNextSpeaking();

        }
    }

    @Override
    public void onFailed(ErrorCommon errorCode) {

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
        // Frees the media player created in initData.
        mediaPlayerUtil.release();
        // Dismissed and dropped so the loading dialog does not outlive this activity's window.
        if(loadingDialog!= null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
