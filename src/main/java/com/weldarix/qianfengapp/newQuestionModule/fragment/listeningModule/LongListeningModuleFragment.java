/*
 * Shows one long listening item: it plays the item's audio, sometimes after a spoken title, lists
 * the item's multiple-choice quizzes, and records and submits the learner's picks. onCreateView
 * injects the views, then initData reads the fragment arguments, starts audio and calls
 * fillFragment, which picks a display mode from the string flags isStudyAdvice, isDue and
 * isTeacherPreview and the boolean mode flags. Each quiz is wrapped in a LongListeningState held
 * in a list parallel to curLearningItemQuizzes. Adapter click callbacks write picks into that
 * list, and submitAnswer grades from it, fills isOptionsRight for the bottom row and sends one
 * request per quiz. Presenter results come back through onSuccess, which plays a right or wrong
 * sound.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.listeningModule;

import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.UserQuiz;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.model.InteractiveDataModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.adapter.listeningModule.LongConversationBottomAdapter;
import com.weldarix.qianfengapp.newQuestionModule.adapter.listeningModule.LongConversationDetailQuestionAdapter;
import com.weldarix.qianfengapp.newQuestionModule.entity.LongListeningState;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;

/**
 * Implements IBaseView so the presenters created on the submit paths can report loading, results
 * and errors back here, and CustomAdapt so screen adaptation for this fragment uses isBaseOnWidth
 * and getSizeInDp.
 */
public class LongListeningModuleFragment extends Fragment implements IBaseView, CustomAdapt {
    private static final String TAG = "LongListeningModuleFragment";
    /**
     * Fields marked with IdReflect are filled by ReflectIdAndView.inject in initView; each
     * annotation string is the view id looked up in fragment_long_conversation_detail, so it must
     * match an id in that layout.
     */
    @IdReflect("long_listening_audio_card_view")
    YcCardView long_listening_audio_card_view;
    /**
     * Bound to the play or replay button of the lesson audio; besides starting playback it is also
     * used as a main-thread handle to post audio error callbacks.
     */
    @IdReflect("long_listening_train_sentence_btn")
    ImageButton hearing_train_sentence_btn;
    @IdReflect("long_listening_train_text_view")
    TextView long_listening_train_text_view;
    //题目列表容器
    @IdReflect("question_list_view")
    RecyclerView question_list_view;
    /**
     * Starts unclickable with a grey background and becomes clickable only after every quiz has a
     * pick; the one-shot submit path runs from its click listener.
     */
    @IdReflect("submit_button")
    Button submit_button;
    /**
     * Per-quiz correctness in list order, drawn by LongConversationBottomAdapter as the bottom row
     * of markers; filled by setPreviewAnswers when reviewing saved answers, or by submitAnswer and
     * submitResult when grading.
     */
    List<Boolean> isOptionsRight = new ArrayList<>();
    @IdReflect("question_bottom_container_recycler_view")
    RecyclerView question_bottom_container_recycler_view;
    @IdReflect("lottie_view")
    LottieAnimationView lottie_view;
    @IdReflect("audio_title_lottie_view")
    LottieAnimationView audio_title_lottie_view;//音频标题的音波
    @IdReflect("right_text_view")
    TextView right_text_view;
    @IdReflect("wrong_bottom")
    LinearLayout wrong_bottom;
    @IdReflect("long_listening_scrollView")
    NestedScrollView long_listening_scrollView;
    @IdReflect("submit_button_container")
    LinearLayout submit_button_container;
    /**
     * Renders longListeningStateArrayList; created by whichever mode method fillFragment chooses,
     * and refreshed with notifyDataSetChanged after picks and grading.
     */
    private LongConversationDetailQuestionAdapter longConversationDetailQuestionAdapter;
    private LongConversationBottomAdapter longConversationBottomAdapter;//问题底部的选择题答案适配器
    /**
     * Quizzes from the "userQuizList" argument; index 0 also supplies the knowledge point and the
     * audio title URL, so initData and fillFragment need at least one quiz.
     */
    private ArrayList<UserQuiz> curLearningItemQuizzes = new ArrayList<>();
    /**
     * Single player shared by the title audio and the lesson audio; each playback resets it first,
     * and it is released and set to null in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Held by the background thread in doPlayAudioChangeBackground around reset, setDataSource,
     * prepare and start, so two lesson-audio starts from repeated taps run one after the other on
     * the shared player.
     */
    private final Object playerLock = new Object();
    private ScenarioLessonLearningItem scenarioLessonLearningItem;
    /**
     * One entry per quiz, in the same order as curLearningItemQuizzes;
     * hasFinishedAnswerThisProblem reads both lists by the same index, so they must stay the same
     * length.
     */
    private ArrayList<LongListeningState> longListeningStateArrayList = new ArrayList<>();

    private HearingTrainPresenter hearingTrainPresenter;

    /**
     * These string flags hold "true" or "false" from the arguments and are tested with equals, so
     * isStudyAdvice, and isDue when isStudyAdvice is "true", must be present for fillFragment and
     * submitAnswer.
     */
    String isSubmit;
    String isStudyAdvice;
    String homeworkId;
    /**
     * Replaced by a new instance for every homework request, each attached to this fragment so its
     * result reaches onSuccess.
     */
    StudyAdvicePresenter studyAdvicePresenter;
    String isDue;
    /**
     * Taken from the first quiz's body; when non-empty the title is played before the lesson
     * audio.
     */
    private String audioTitleUrl;
    String isTeacherPreview;
    /**
     * Ensures the wrong-answer sound plays at most once per unit-exercise submission; reset in
     * submitAnswer.
     */
    private boolean hasPlayedWrongVoice;
    /**
     * Number of score results received since the last unit-exercise submission; onSuccess compares
     * it with the quiz count before playing the right-answer sound.
     */
    private int scoreCallbackCount;

    /**
     * Set once any score in the current submission is under 100; stays set until the next
     * unit-exercise submission resets it.
     */
    private boolean hasAnyScoreBelow100;
    String lid;
    private boolean isChatgpt;
    /**
     * Derived in initData as true when either self-test or teacher-test mode is on; it locks the
     * replay button and routes submission through testModelSubmitAnswer.
     */
    private boolean isTestModel;//是考试模式
    private boolean isSelfTestModel;//自测
    private boolean isTeacherTestModel;//老师模式
    private boolean isSelfExerciseModel;//自学
    private boolean isInteractiveWrongBook;//互动错题本

    /**
     * Order matters: views must be injected before initData touches them, initData ends by
     * building the quiz list, and listeners are attached last so initOnClickListener can leave the
     * submit button unclickable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_long_conversation_detail, container, false);
        //初始化view
        initView(inflate);
        initData();
        initOnClickListener();
        return inflate;
    }


    /**
     * Releases this fragment's player and clears the field so the null check in onPause skips it,
     * then releases the artplayer player held for this context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MediaPlayerManager.instance().releasePlayerAndView(getContext());

    }

    /**
     * Fills every IdReflect field from the inflated view by reflection; all other methods assume
     * this has run.
     */
    public void initView(View inflate) {
        ReflectIdAndView.inject(LongListeningModuleFragment.this, inflate);
    }

    /**
     * The branch order decides the mode: isChatgpt first, then study advice that is due (read-only
     * review), study advice not due (homework), teacher preview, and finally unit exercise split
     * into test or common. For example isStudyAdvice "false" with isTeacherPreview "true" gives
     * the teacher preview, because that check comes before the unit-exercise one. With
     * isStudyAdvice "true" and isDue neither "true" nor "false", no branch runs and no quiz list
     * is built.
     */
    public void fillFragment() {
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        // Native text may contain HTML markup, so it is rendered through Html.fromHtml; a null
        // text leaves the view's layout text.
        String nativeText = scenarioLessonLearningItem.getNativeText();
        if (nativeText != null) {
            long_listening_train_text_view.setText(Html.fromHtml(nativeText));
        }
        // The knowledge point view lives in the hosting activity's layout, so this fragment must
        // be hosted by QuizFrameworkActivity.
        TextView knowledge_point_text_view = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledge_point_text_view.setText(curLearningItemQuizzes.get(0).getBody().getKnowledgePoint());
        if (isChatgpt) {
            setPreviewAnswers();
        } else if(isStudyAdvice.equals("true") && isDue.equals("true")){//是学情跟踪,并且过期了
            setPreviewAnswers();
        } else if((isStudyAdvice.equals("true") && isDue.equals("false"))){//是学情跟踪，并且没有过期
            setHomeworkView();
        } else if(isTeacherPreview != null && isTeacherPreview.equals("true")){//如果是单元练习，如果是老师预习模式
            setTeacherPreviewView();
        } else if(isStudyAdvice.equals("false")){//是单元练习
            if(isSelfTestModel||isTeacherTestModel){//自测或者老师测试
                setTestModeView();
            }else{
                setCommonUnitExerciseView();
            }
        }
    }

    /**
     * Builds one unanswered state per quiz and a list whose picks mark the chosen option, any
     * wrong pick and the correct option straight away; test modes reuse this view through
     * setTestModeView and differ only at submit time.
     */
    private void setCommonUnitExerciseView() {
        wrong_bottom.setVisibility(View.VISIBLE);
        for (int i = 0; i < curLearningItemQuizzes.size(); i++) {
            LongListeningState longListeningState = new LongListeningState();
            longListeningState.setState(LongListeningState.QUIZ_HAS_NOT_CHOOSE);
            longListeningState.setUserQuiz(curLearningItemQuizzes.get(i));
            longListeningStateArrayList.add(longListeningState);
        }
        longConversationDetailQuestionAdapter = new LongConversationDetailQuestionAdapter(getContext(), longListeningStateArrayList, isStudyAdvice, isDue, isChatgpt, isTestModel, isTeacherPreview);
        longConversationDetailQuestionAdapter.setOnItemClickListener(new LongConversationDetailQuestionAdapter.OnItemClickListener() {
            // finalJ is the picked option index, problemIndex the quiz, correctIndex the right
            // option and checkResult whether the pick is right. For example a pick of option 2 on
            // a quiz whose answer is 1 marks option 2 selected and wrong, clears the selected and
            // wrong flags on the others, and marks option 1 as correct.
            @Override
            public void onItemClick(View radioButton, int finalJ, int problemIndex, int correctIndex, boolean checkResult) {
                longListeningStateArrayList.get(problemIndex).setState(LongListeningState.QUIZ_HAS_CHOSE);
                for (int i = 0; i < longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption().length; i++) {
                    if (i == finalJ) {
                        longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption()[i].setUserSelected(true);
                    } else {
                        longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption()[i].setUserSelected(false);
                    }
                }
                longListeningStateArrayList.get(problemIndex).setUserAnswer(finalJ);
                longListeningStateArrayList.get(problemIndex).setUserIsRight(checkResult);
                if (!checkResult) {
                    for (int i = 0; i < longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption().length; i++) {
                        if (i == finalJ) {
                            longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption()[i].setUserWrongAnswer(true);
                        } else {
                            longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption()[i].setUserWrongAnswer(false);
                        }
                    }
                }
                // The correct option is flagged on every pick, right or wrong.
                longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption()[correctIndex].setCorrectOption(true);
                // Once every quiz has an answer the button becomes clickable; nothing here makes
                // it unclickable again.
                if (hasFinishedAnswerThisProblem(curLearningItemQuizzes)) {
                    submit_button.setClickable(true);
                    submit_button.setBackground(getActivity().getDrawable(R.drawable.green_button_click_not_click));
                }
                // A full refresh is used because several option flags of the quiz can change in
                // one pick.
                longConversationDetailQuestionAdapter.notifyDataSetChanged();
            }
        });
        question_list_view.setAdapter(longConversationDetailQuestionAdapter);
        question_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        question_list_view.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Test modes show the same list as the common exercise; the difference lies in submitAnswer
     * and testModelSubmitAnswer.
     */
    private void setTestModeView() {
        setCommonUnitExerciseView();
    }

    /**
     * Teacher preview hides submission, lets the activity's previous and next buttons navigate,
     * and attaches no click listener, so picks are not recorded here.
     */
    private void setTeacherPreviewView() {
        submit_button_container.setVisibility(View.GONE);
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisibleAndWhite();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        wrong_bottom.setVisibility(View.GONE);
        for (int i = 0; i < curLearningItemQuizzes.size(); i++) {
            LongListeningState longListeningState = new LongListeningState();
            longListeningState.setState(LongListeningState.QUIZ_HAS_NOT_CHOOSE);
            longListeningState.setUserQuiz(curLearningItemQuizzes.get(i));
            longListeningStateArrayList.add(longListeningState);
        }
        longConversationDetailQuestionAdapter = new LongConversationDetailQuestionAdapter(getContext(), longListeningStateArrayList, isStudyAdvice, isDue, isChatgpt, isTestModel, isTeacherPreview);
        question_list_view.setAdapter(longConversationDetailQuestionAdapter);
        question_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        question_list_view.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Homework records the pick, its answer index and correctness but sets no wrong or correct
     * option flags, and keeps the results area hidden.
     */
    private void setHomeworkView() {
        wrong_bottom.setVisibility(View.GONE);
        for (int i = 0; i < curLearningItemQuizzes.size(); i++) {
            LongListeningState longListeningState = new LongListeningState();
            longListeningState.setState(LongListeningState.QUIZ_HAS_NOT_CHOOSE);
            longListeningState.setUserQuiz(curLearningItemQuizzes.get(i));
            longListeningStateArrayList.add(longListeningState);
        }
        longConversationDetailQuestionAdapter = new LongConversationDetailQuestionAdapter(getContext(), longListeningStateArrayList, isStudyAdvice, isDue, isChatgpt, isTestModel, isTeacherPreview);
        // Same bookkeeping as the common exercise minus the wrong and correct option flags; the
        // submit button unlocks once every quiz has an answer.
        longConversationDetailQuestionAdapter.setOnItemClickListener(new LongConversationDetailQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View radioButton, int finalJ, int problemIndex, int correctIndex, boolean checkResult) {
                longListeningStateArrayList.get(problemIndex).setState(LongListeningState.QUIZ_HAS_CHOSE);
                longListeningStateArrayList.get(problemIndex).setUserAnswer(finalJ);
                longListeningStateArrayList.get(problemIndex).setUserIsRight(checkResult);
                for (int i = 0; i < longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption().length; i++) {
                    if (i == finalJ) {
                        longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption()[i].setUserSelected(true);
                    } else {
                        longListeningStateArrayList.get(problemIndex).getUserQuiz().getOption()[i].setUserSelected(false);
                    }
                }
                boolean hasFinishedAnswerThisProblem = hasFinishedAnswerThisProblem(curLearningItemQuizzes);
                if (hasFinishedAnswerThisProblem) {
                    submit_button.setClickable(true);
                    submit_button.setBackground(getActivity().getDrawable(R.drawable.green_button_click_not_click));
                }
                longConversationDetailQuestionAdapter.notifyDataSetChanged();
            }
        });
        question_list_view.setAdapter(longConversationDetailQuestionAdapter);
        question_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        question_list_view.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Rebuilds each quiz's state from its saved userOption to show already-submitted answers
     * read-only. For example a saved option "2" on a quiz whose answer is 1 gives
     * QUIZ_HAS_SUBMIT_AND_FALSE, option 2 selected and wrong, option 1 correct, and false in
     * isOptionsRight. The activity navigation buttons are turned on only outside the ChatGPT case.
     */
    private void setPreviewAnswers() {
        submit_button_container.setVisibility(View.GONE);
        wrong_bottom.setVisibility(View.VISIBLE);
        if (!isChatgpt) {
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisibleAndWhite();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }
        for (int i = 0; i < curLearningItemQuizzes.size(); i++) {
            UserQuiz userQuiz = curLearningItemQuizzes.get(i);
            LongListeningState longListeningState = new LongListeningState();
            String userOption = userQuiz.getUserOption();
            // An empty saved option is read as option 0, so it is graded and shown as if option 0
            // were picked.
            if (TextUtils.isEmpty(userOption)) {
                userOption = "0";
            }
            // The saved option and the answer index both index the option array, so they must lie
            // within its bounds.
            int chosenIndex = Integer.parseInt(userOption);
            if (chosenIndex == userQuiz.getAnswer()) {
                longListeningState.setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
                isOptionsRight.add(i, true);
                longListeningState.setUserIsRight(true);
            } else {
                longListeningState.setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
                isOptionsRight.add(i, false);
                longListeningState.setUserIsRight(false);
                userQuiz.getOption()[chosenIndex].setUserWrongAnswer(true);
            }
            userQuiz.getOption()[chosenIndex].setUserSelected(true);
            userQuiz.getOption()[userQuiz.getAnswer()].setCorrectOption(true);
            longListeningState.setUserQuiz(userQuiz);
            // userAnswer is only set when an option was actually saved; with none, option 0
            // appears selected while userAnswer keeps its initial value.
            if (!TextUtils.isEmpty(userQuiz.getUserOption())) {
                longListeningState.setUserAnswer(Integer.parseInt(userQuiz.getUserOption()));
            }
            longListeningStateArrayList.add(longListeningState);
        }
        longConversationBottomAdapter = new LongConversationBottomAdapter(getContext(), isOptionsRight);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        question_bottom_container_recycler_view.setLayoutManager(layoutManager);
        question_bottom_container_recycler_view.setAdapter(longConversationBottomAdapter);
        // Reuses the detail adapter if one already exists and only refreshes it; otherwise creates
        // and attaches one.
        if (longConversationDetailQuestionAdapter == null) {
            longConversationDetailQuestionAdapter = new LongConversationDetailQuestionAdapter(getContext(), longListeningStateArrayList, isStudyAdvice, isDue, isChatgpt, isTestModel, isTeacherPreview);
            question_list_view.setAdapter(longConversationDetailQuestionAdapter);
            question_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
            question_list_view.setItemAnimator(new DefaultItemAnimator());
        } else {
            longConversationDetailQuestionAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sends one record per quiz for test modes: self-test goes to InteractiveDataModel with the
     * activity's answer time, teacher test goes through a new StudyAdvicePresenter as a homework
     * choice rating tied to homeworkId.
     */
    private void testModelSubmitAnswer() {
        for (int i = 0; i < longListeningStateArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            // Each request carries the question text, lid, the picked index, whether it was right
            // and the expected index, all as strings.
            if (isSelfTestModel) {
                try {
                    jsonObject.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
                    jsonObject.put("question", longListeningStateArrayList.get(i).getUserQuiz().getBody().getText());
                    jsonObject.put("lid", lid);
                    jsonObject.put("answer", String.valueOf(longListeningStateArrayList.get(i).getUserAnswer()));
                    jsonObject.put("passed", String.valueOf(longListeningStateArrayList.get(i).isUserIsRight()));
                    jsonObject.put("expectedAnswer", String.valueOf(longListeningStateArrayList.get(i).getUserQuiz().getAnswer()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The callbacks are empty, so self-test results never reach onSuccess and play no
                // sound.
                InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(jsonObject, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                    }
                });
            } else {//老师布置作业的情况
                // Teacher-test records use the same request type and fields as study-advice
                // homework.
                try {
                    jsonObject.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
                    jsonObject.put("question", longListeningStateArrayList.get(i).getUserQuiz().getBody().getText());
                    jsonObject.put("homeworkId", homeworkId);
                    jsonObject.put("lid", lid);
                    jsonObject.put("answer", String.valueOf(longListeningStateArrayList.get(i).getUserAnswer()));
                    jsonObject.put("passed", String.valueOf(longListeningStateArrayList.get(i).isUserIsRight()));
                    jsonObject.put("expectedAnswer", String.valueOf(longListeningStateArrayList.get(i).getUserQuiz().getAnswer()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A new presenter per quiz is attached to this fragment, so each result comes back
                // through onSuccess.
                studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            }
        }
        // Results stay hidden after a test submission.
        wrong_bottom.setVisibility(View.GONE);
    }

    /**
     * Requires the "userLearningItem" and "userQuizList" arguments; the remaining flags default to
     * null strings or false booleans when absent.
     */
    public void initData() {
        ARouter.getInstance().inject(this);
        mediaPlayer = new MediaPlayer();
        // The learning item supplies the native text and the lesson audio URL used later.
        scenarioLessonLearningItem = getArguments().getParcelable("userLearningItem");
        curLearningItemQuizzes.addAll(getArguments().getParcelableArrayList("userQuizList"));
        isSubmit = getArguments().getString("isSubmit");
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        homeworkId = getArguments().getString("homeworkId");
        isDue = getArguments().getString("isDue");
        lid = getArguments().getString("lid");
        isChatgpt = getArguments().getBoolean("isChatgpt");
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");
        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");
        // Either test flag switches on test behaviour for playback, the adapters and submission.
        if (isSelfTestModel || isTeacherTestModel) {
            isTestModel = true;
        } else {
            isTestModel = false;
        }
        // Without a lesson audio URL the audio card is hidden and no playback starts; otherwise
        // the title audio, if the first quiz has one, plays before the lesson audio.
        if (TextUtils.isEmpty(scenarioLessonLearningItem.getAudioUrl())) {
            long_listening_audio_card_view.setVisibility(View.GONE);
        } else {
            long_listening_audio_card_view.setVisibility(View.VISIBLE);
            audioTitleUrl = curLearningItemQuizzes.get(0).getBody().getAudioTitleUrl();
            if (!TextUtils.isEmpty(audioTitleUrl)) {//题目配置了音频标题
                audio_title_lottie_view.setVisibility(View.VISIBLE);
                doPlayAudioTitleUrl();
            } else {//题目没有配置音频标题
                doPlayAudioChangeBackground(scenarioLessonLearningItem.getAudioUrl());
            }
        }
        // Submission stays locked with a grey background until the mode's click listener sees
        // every quiz answered.
        submit_button.setBackground(getActivity().getDrawable(R.drawable.not_click_button_half_rad));
        submit_button.setClickable(false);
        wrong_bottom.setVisibility(View.GONE);
        submit_button_container.setVisibility(View.VISIBLE);
        // Runs last because mode selection depends on every flag read above.
        fillFragment();
    }

    /**
     * Plays the title audio and, from its completion listener, starts the lesson audio, so the two
     * always play in that order on the shared player.
     */
    private void doPlayAudioTitleUrl() {
        audio_title_lottie_view.playAnimation();
        // Replay is disabled while the title plays; doPlayAudioChangeBackground turns it back on
        // except in test modes.
        hearing_train_sentence_btn.setEnabled(false);
        // Kept in a final local so the error path can call the same completion directly.
        final MediaPlayer.OnCompletionListener onTitleEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                audio_title_lottie_view.pauseAnimation();
                doPlayAudioChangeBackground(scenarioLessonLearningItem.getAudioUrl());
            }
        };
        mediaPlayer.setOnCompletionListener(onTitleEnd);
        // prepare() blocks while the remote source loads, so it runs off the main thread. reset()
        // returns the shared player to the idle state that setDataSource requires. If any step
        // throws, the error is printed and the lesson audio is started instead, as on completion.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioTitleUrl);
                    //准备播放
                    mediaPlayer.prepare();
                    //start方法播放
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The completion touches views, so it is posted to the main thread through the
                    // button instead of being called on the worker thread.
                    hearing_train_sentence_btn.post(new Runnable() {
                        @Override
                        public void run() {
                            onTitleEnd.onCompletion(mediaPlayer);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The replay button restarts the lesson audio from the start, since each playback resets the
     * player; the submit button runs submitAnswer.
     */
    public void initOnClickListener() {
        hearing_train_sentence_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPlayAudioChangeBackground(scenarioLessonLearningItem.getAudioUrl());
            }
        });
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswer();
            }
        });
        // setOnClickListener makes a view clickable, so clickability is switched off again here
        // until every quiz is answered.
        submit_button.setClickable(false);
    }

    /**
     * Grades every quiz from its recorded pick and shows the results without sending any request,
     * then hands navigation to the activity's next button.
     */
    private void submitResult() {
        // Posted so the scroll to the bottom runs after this method's visibility changes rather
        // than before them.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                long_listening_scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Only a non-test unit exercise shows the bottom row of right and wrong markers.
        if (isStudyAdvice.equals("false")) {
            if (isTestModel) {
                wrong_bottom.setVisibility(View.GONE);
            } else {
                wrong_bottom.setVisibility(View.VISIBLE);
                // The bottom adapter is rebuilt on every pass with the list as filled so far;
                // after the last pass it covers every quiz.
                for (int i = 0; i < longListeningStateArrayList.size(); i++) {
                    if (longListeningStateArrayList.get(i).isUserIsRight()) {
                        isOptionsRight.add(i, true);
                        longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
                    } else {
                        isOptionsRight.add(i, false);
                        longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
                    }
                    longConversationBottomAdapter = new LongConversationBottomAdapter(getContext(), isOptionsRight);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    question_bottom_container_recycler_view.setLayoutManager(layoutManager);
                    question_bottom_container_recycler_view.setAdapter(longConversationBottomAdapter);
                    longConversationDetailQuestionAdapter.notifyDataSetChanged();
                }
            }
        }
        // The submit area is hidden for good, and the activity's next button becomes the way
        // forward.
        submit_button_container.setVisibility(View.GONE);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisibleAndWhite();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    /**
     * The right-answer label uses an icon font, so its typeface is switched to the shared
     * iconfont3 face.
     */
    public void initIconFont() {
        right_text_view.setTypeface(IconFontConfig.iconfont3);
    }

    /**
     * Grades every quiz, redraws the list and bottom markers, sends one request per quiz chosen by
     * mode, then hides submission and enables the activity's next button.
     */
    private void submitAnswer() {
        // Posted so the scroll to the bottom happens after the result views below have been made
        // visible.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                long_listening_scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Only unit exercises use the sound counters in onSuccess, so only they reset them before
        // new results arrive.
        if (isStudyAdvice.equals("false")) {//是单元练习
            scoreCallbackCount = 0;
            hasAnyScoreBelow100 = false;
            hasPlayedWrongVoice = false;
        }
        // One request is sent per quiz, in list order, after that quiz is graded from the result
        // recorded when it was picked. A test in a unit exercise sends after the loop instead.
        for (int i = 0; i < longListeningStateArrayList.size(); i++) {
            // Grading uses the userIsRight value recorded when the option was picked, not a fresh
            // comparison with the answer.
            if (longListeningStateArrayList.get(i).isUserIsRight()) {
                isOptionsRight.add(i, true);
                longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
            } else {
                isOptionsRight.add(i, false);
                longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
            }
            // Rebuilt each pass, so after the last pass the bottom row shows every quiz's marker.
            longConversationBottomAdapter = new LongConversationBottomAdapter(getContext(), isOptionsRight);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            question_bottom_container_recycler_view.setLayoutManager(layoutManager);
            question_bottom_container_recycler_view.setAdapter(longConversationBottomAdapter);
            longConversationDetailQuestionAdapter.notifyDataSetChanged();
            // A fresh payload per quiz; which fields it gets depends on the mode branches below.
            JSONObject jsonObject = new JSONObject();
            // Non-test unit exercises, including self-study and the interactive wrong-answer book,
            // send progress per quiz.
            if (isStudyAdvice.equals("false") && !isTestModel) {//是单元练习,包括短听长说自练、短听长说互动错题本
                try {
                    // Self-study stamps the activity's answer time; the other non-test exercises
                    // instead send request_type UPDATE_HEARING_TRAIN_WORD_PROGRESS.
                    if (isSelfExerciseModel) {
                        jsonObject.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
                    } else {
                        jsonObject.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
                    }
                    //如果是短听长说互动错题本
                    if (isInteractiveWrongBook) {
                        // Uses the last time of the first quiz that has one; the same value goes
                        // into every quiz's request, and it replaces any lastUpdatedTime put
                        // above, because put overwrites an existing key.
                        Date lastUpdatedTime = null;
                        for (UserQuiz userQuiz : curLearningItemQuizzes) {
                            if (userQuiz.getLastTime() != null) {
                                lastUpdatedTime = userQuiz.getLastTime();
                                break;
                            }
                        }
                        // When no quiz has a last time, null is passed as the value.
                        jsonObject.put("lastUpdatedTime", lastUpdatedTime);
                    }
                    jsonObject.put("question", longListeningStateArrayList.get(i).getUserQuiz().getBody().getText());
                    jsonObject.put("lid", lid);
                    jsonObject.put("answer", String.valueOf(longListeningStateArrayList.get(i).getUserAnswer()));
                    jsonObject.put("passed", String.valueOf(longListeningStateArrayList.get(i).isUserIsRight()));
                    jsonObject.put("expectedAnswer", String.valueOf(longListeningStateArrayList.get(i).getUserQuiz().getAnswer()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //自学或互动错题本提交答案
                if (isSelfExerciseModel || isInteractiveWrongBook) {
                    // Self-study and wrong-book results go to InteractiveDataModel with empty
                    // callbacks, so they never reach onSuccess and play no sound.
                    InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(jsonObject, new Callback() {
                        @Override
                        public void onSuccess(Object object) {
                        }

                        @Override
                        public void onFailure(Throwable t, String errorMsg) {
                        }
                    });
                } else {
                    // Other unit exercises go through a new HearingTrainPresenter per quiz, whose
                    // results drive the counters and sounds in onSuccess.
                    hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    hearingTrainPresenter.attachView(LongListeningModuleFragment.this);
                    hearingTrainPresenter.transferData();
                }

            } else if (isStudyAdvice.equals("true") && isDue.equals("false")) {//是学情跟踪，并且没有过期
                // Unexpired study advice sends a homework choice rating carrying homeworkId;
                // expired study advice sends nothing.
                try {
                    jsonObject.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
                    jsonObject.put("question", longListeningStateArrayList.get(i).getUserQuiz().getBody().getText());
                    jsonObject.put("homeworkId", homeworkId);
                    jsonObject.put("lid", lid);
                    jsonObject.put("answer", String.valueOf(longListeningStateArrayList.get(i).getUserAnswer()));
                    jsonObject.put("passed", String.valueOf(longListeningStateArrayList.get(i).isUserIsRight()));
                    jsonObject.put("expectedAnswer", String.valueOf(longListeningStateArrayList.get(i).getUserQuiz().getAnswer()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //提交学情跟踪答案
                studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                // Attached to this fragment so each homework score is passed to the activity from
                // onSuccess.
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();

            }
        }
        // Test submissions are sent after the loop, once every quiz has been graded.
        if (isStudyAdvice.equals("false") && isTestModel) {
            testModelSubmitAnswer();
        }
        // The results area is shown only for non-test unit exercises; study advice and tests keep
        // it hidden.
        if (isStudyAdvice.equals("true")) {
            wrong_bottom.setVisibility(View.GONE);

        } else {//不是短听长说学情跟踪
            if (isTestModel) {
                wrong_bottom.setVisibility(View.GONE);
            } else {
                wrong_bottom.setVisibility(View.VISIBLE);
            }
        }
        // The submit area is hidden for good, and the activity's next button becomes the way
        // forward.
        submit_button_container.setVisibility(View.GONE);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisibleAndWhite();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    /**
     * Plays a short right or wrong sound on its own player, separate from the shared one, and
     * releases it when playback ends.
     */
    private void playAnswerVoice(boolean isRight) {
        MediaPlayer mp = null;
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared, hence the null
            // check before starting.
            if (isRight) {
                mp = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mp = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mp != null) {
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 练习模式提交答案
     */
    private void submitExerciseAnswer(int position) {
        //练习模式会判别状态
        LongListeningState longListeningState = longListeningStateArrayList.get(position);
        // Grades a single quiz at position from its recorded pick, then sends it the same way
        // submitAnswer does for non-test unit exercises.
        if (longListeningState.isUserIsRight()) {
            longListeningState.setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
        } else {
            longListeningState.setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
        }
        // The payload fields and routing match the unit-exercise branch of submitAnswer, only for
        // one quiz.
        JSONObject jsonObject = new JSONObject();
        try {
            if (isSelfExerciseModel) {
                jsonObject.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
            } else {
                jsonObject.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            }
            //如果是短听长说互动错题本
            if (isInteractiveWrongBook) {
                // As in submitAnswer: the first non-null last time across all quizzes, or null
                // when none has one.
                Date lastUpdatedTime = null;
                for (UserQuiz userQuiz : curLearningItemQuizzes) {
                    if (userQuiz.getLastTime() != null) {
                        lastUpdatedTime = userQuiz.getLastTime();
                        break;
                    }
                }
                jsonObject.put("lastUpdatedTime", lastUpdatedTime);
            }
            jsonObject.put("question", longListeningState.getUserQuiz().getBody().getText());
            jsonObject.put("lid", lid);
            jsonObject.put("answer", String.valueOf(longListeningState.getUserAnswer()));
            jsonObject.put("passed", String.valueOf(longListeningState.isUserIsRight()));
            jsonObject.put("expectedAnswer", String.valueOf(longListeningState.getUserQuiz().getAnswer()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Self-study and wrong-book results go to InteractiveDataModel and do not reach onSuccess;
        // other exercises use a presenter attached to this fragment.
        if (isSelfExerciseModel || isInteractiveWrongBook) {
            InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(jsonObject, new Callback() {
                @Override
                public void onSuccess(Object object) {
                }

                @Override
                public void onFailure(Throwable t, String errorMsg) {
                }
            });
        } else {
            hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
            hearingTrainPresenter.attachView(LongListeningModuleFragment.this);
            hearingTrainPresenter.transferData();
        }
        // Test modes keep the results area hidden; other modes show it.
        if (isTestModel) {
            wrong_bottom.setVisibility(View.GONE);
        } else {
            wrong_bottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the homework choice rating for the quiz at position, with the same fields as the
     * study-advice branch of submitAnswer.
     */
    private void submitHomeworkAnswer(int position) {
        LongListeningState longListeningState = longListeningStateArrayList.get(position);
        JSONObject jsonObject = new JSONObject();
        try {
            // request_type, question, homeworkId, lid and the answer fields all go into one
            // payload.
            jsonObject.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            jsonObject.put("question", longListeningState.getUserQuiz().getBody().getText());
            jsonObject.put("homeworkId", homeworkId);
            jsonObject.put("lid", lid);
            jsonObject.put("answer", String.valueOf(longListeningState.getUserAnswer()));
            jsonObject.put("passed", String.valueOf(longListeningState.isUserIsRight()));
            jsonObject.put("expectedAnswer", String.valueOf(longListeningState.getUserQuiz().getAnswer()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Attached to this fragment so the score result is passed to the activity from onSuccess.
        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
        studyAdvicePresenter.attachView(LongListeningModuleFragment.this);
        studyAdvicePresenter.transferData();
    }

    /**
     * 判断问题是否回答
     */
    private boolean hasFinishedAnswerThisProblem(ArrayList<UserQuiz> curLearningItemQuizzes) {
        // Walks the given list's indices but reads longListeningStateArrayList, so the two must be
        // the same length. A userAnswer of -1 means unanswered; for example answers 1, -1, 0 on
        // three quizzes return false at index 1.
        for (int i = 0; i < curLearningItemQuizzes.size(); i++) {
            LongListeningState userLongListeningQuestionDetail = longListeningStateArrayList.get(i);
            int userAnswer = userLongListeningQuestionDetail.getUserAnswer();
            // Returns at the first unanswered quiz; with no quizzes the method returns true.
            if (userAnswer == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts the lesson audio at audioUrl on the shared player and shows the playing state until
     * completion or failure.
     */
    public void doPlayAudioChangeBackground(String audioUrl) {
        // Shows the pause look while playing; the completion listener switches it back to the play
        // look.
        hearing_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_pause));
        // In test modes replay is disabled for the whole playback, so the audio can be heard only
        // once per start.
        if (isTeacherTestModel || isSelfTestModel) {
            hearing_train_sentence_btn.setEnabled(false);
        } else {
            hearing_train_sentence_btn.setEnabled(true);
        }
        // The sound-wave animation runs while the audio plays and is paused by the completion
        // listener.
        lottie_view.playAnimation();
        // Held in a final local so the error path can run the same end-of-audio handling.
        final MediaPlayer.OnCompletionListener onAudioEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //音频播放完毕回调
                hearing_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_listening));
                // Pauses the sound-wave animation now that playback has ended.
                lottie_view.pauseAnimation();
                // In test modes the end of the audio starts the activity's countdown; replay stays
                // disabled afterwards, and other modes get replay back.
                if (isSelfTestModel || isTeacherTestModel) {
                    ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
                    hearing_train_sentence_btn.setEnabled(false);
                } else {
                    hearing_train_sentence_btn.setEnabled(true);
                }
            }
        };
        // Set before the worker thread starts so it is in place before start is called.
        mediaPlayer.setOnCompletionListener(onAudioEnd);
        // prepare blocks while the remote source loads, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Serialises concurrent starts; reset returns the player to the idle state that
                // setDataSource requires.
                synchronized (playerLock) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioUrl);
                        //准备播放
                        mediaPlayer.prepare();
                        //start方法播放
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any failure the end-of-audio handling still runs on the main thread,
                        // so the button is restored and in test modes the countdown still starts.
                        hearing_train_sentence_btn.post(new Runnable() {
                            @Override
                            public void run() {
                                onAudioEnd.onCompletion(mediaPlayer);
                            }
                        });
                    }
                }
            }
        }).start();
    }


    /**
     * Shows the activity's shared loading dialog while a presenter request runs.
     */
    @Override
    public void showLoading(String msg) {
        ((QuizFrameworkActivity) getActivity()).getLoadingDialog().show();
    }

    /**
     * The dialog is checked for null before dismissing.
     */
    @Override
    public void hideLoading(String msg) {
        // Only dismisses a dialog the activity has created.
        if (((QuizFrameworkActivity) getActivity()).getLoadingDialog() != null) {
            ((QuizFrameworkActivity) getActivity()).getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Handles presenter results; only ScenarioRateChoiceResult values are used, and each score is
     * passed to the activity's setCurScore whatever the mode.
     */
    @Override
    public void onSuccess(Object object) {
        // Other result types are ignored here.
        if (object instanceof ScenarioRateChoiceResult) {
            ScenarioRateChoiceResult scenarioRateChoiceResult = (ScenarioRateChoiceResult) object;
            LoggerHelper.e(TAG, "长对话打分接口的分数" + scenarioRateChoiceResult.getScore());
            // In unit exercises the wrong sound plays on the first score under 100 and only once;
            // the right sound plays only when every result has arrived and all were 100. For
            // example with three quizzes scoring 100, 100, 80 the third result plays the wrong
            // sound; with 100, 100, 100 the third result plays the right sound.
            if (isStudyAdvice.equals("false")) {//如果是单元练习

                // Counted before the checks so the third of three results sees a count of 3.
                scoreCallbackCount++;
                if (scenarioRateChoiceResult.getScore() < 100) {
                    hasAnyScoreBelow100 = true;
                }
                // Once set, later results in the same submission play nothing more.
                if (hasAnyScoreBelow100) {
                    if (!hasPlayedWrongVoice) {
                        playAnswerVoice(false);
                        hasPlayedWrongVoice = true;
                    }
                } else {
                    // At least as many results as quizzes are needed, so partial results never
                    // play the right sound.
                    if (scoreCallbackCount >= longListeningStateArrayList.size()) {
                        playAnswerVoice(true);
                    }
                }
            }
            ((QuizFrameworkActivity) getActivity()).setCurScore(scenarioRateChoiceResult.getScore());
        }
    }


    /**
     * Errors are only logged; the submitted view and counters stay as they are.
     */
    @Override
    public void onFailed(String errorMessage) {
        LoggerHelper.e(TAG, "接口有误" + errorMessage);
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Pauses both players when the fragment leaves the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The null check covers the player released in onDestroy; pause is only called while
        // playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Also pauses the artplayer instance managed by MediaPlayerManager.
        MediaPlayerManager.instance().pause();
    }

    //适配画布
    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes screen adaptation for this fragment work from height instead of
        // width.
        return false;
    }

    /**
     * A size of 0 keeps the adaptation library's configured default design size.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }
}
