/*
 * Shows a long listening passage and its multiple-choice quizzes inside QuizFrameworkActivity,
 * then reports the learner's answers. onCreateView injects the views, and initData reads the
 * fragment arguments, starts the passage audio (after an optional title clip) and calls
 * fillFragment, which builds one of several layouts: answer preview, homework, teacher preview, or
 * unit exercise/test. The exercise and homework layouts record each choice in a LongListeningState
 * per quiz, and the submit button, enabled once every quiz has an answer, sends rating requests
 * through InteractiveDataModel, HearingTrainPresenter or StudyAdvicePresenter. Presenters report
 * back through the IBaseView callbacks, where a returned score is handed to the activity. A single
 * MediaPlayer, created in initData and released in onDestroy, plays both clips from worker
 * threads.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine;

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
 * 课后做题模块
 * 常见的分为课后习题模式、测试模式
 */
public class HMLongListeningModuleFragment extends Fragment implements IBaseView, CustomAdapt {
    @IdReflect(value = "long_listening_train_sentence_btn")
    ImageButton hearing_train_sentence_btn;
    @IdReflect(value = "long_listening_train_text_view")
    TextView long_listening_train_text_view;
    @IdReflect(value = "question_list_view")
    RecyclerView question_list_view;
    @IdReflect(value = "question_bottom_container_recycler_view")
    RecyclerView question_bottom_container_recycler_view;

    @IdReflect(value = "long_listening_scrollView")
    NestedScrollView long_listening_scrollView;

    @IdReflect(value = "long_listening_audio_card_view")
    YcCardView long_listening_audio_card_view;
    @IdReflect(value = "right_text_view")
    TextView right_text_view;
    @IdReflect(value = "lottie_view")
    LottieAnimationView lottie_view;
    @IdReflect("audio_title_lottie_view")
    LottieAnimationView audio_title_lottie_view;

    @IdReflect(value = "submit_button")
    Button submit_button;

    @IdReflect(value = "submit_button_container")
    LinearLayout submit_button_container;
    @IdReflect(value = "wrong_bottom")
    LinearLayout wrong_bottom;

    /**
     * Replaced by a new presenter for every exercise-mode request, so it only refers to the most
     * recent one.
     */
    private HearingTrainPresenter hearingTrainPresenter;
    /**
     * Per-quiz correctness in quiz order, handed to LongConversationBottomAdapter to draw the
     * horizontal right/wrong strip; initData clears it before each fill.
     */
    List<Boolean> isOptionsRight = new ArrayList<>();
    private static final String TAG = "LongListeningModuleFragment";
    /*********这些变量最好初始化*************/
    private MediaPlayer mediaPlayer;
    /**
     * Read from the "userLearningItem" argument; supplies the passage script shown as HTML and the
     * lesson audio URL.
     */
    private ScenarioLessonLearningItem scenarioLessonLearningItem;
    /**************接口所需字段**********/
    String isSubmit;
    /**
     * Kept as the string "true"/"false" from the arguments and compared with equals; a null value
     * simply skips the teacher-preview branch.
     */
    String isTeacherPreview;

    /**
     * A string flag, not a boolean: fillFragment, submitAnswer and submitResult call equals on it,
     * so it must be present in the arguments unless fillFragment takes the isChatgpt branch first.
     */
    String isStudyAdvice;
    /**
     * Sent as "homeworkId" in every RATE_CHOICE_QUIZ_HOMEWORK request.
     */
    String homeworkId;

    /**
     * Also a string flag; only consulted when isStudyAdvice is "true", where "true" means preview
     * of stored answers and "false" means the homework can still be answered.
     */
    String isDue;
    /**
     * Included as "lid" in every rating request this fragment sends.
     */
    String lid;
    /**
     * When set, fillFragment goes straight to the answer preview and the activity's previous/next
     * buttons are left untouched.
     */
    private boolean isChatgpt;

    /**
     * Derived in initData: true when either isSelfTestModel or isTeacherTestModel is set; the
     * other flags come straight from the arguments.
     */
    private boolean isTestModel;//代表是测试模式
    private boolean isSelfTestModel;//是自测模式
    private boolean isTeacherTestModel;//是老师测试模式
    private boolean isSelfExerciseModel;//是自测习题模式
    private boolean isInteractiveWrongBook;//是否为人机错题本

    /**
     * The quizzes from the "userQuizList" argument; index i here matches index i in
     * longListeningStateArrayList, which hasFinishedAnswerThisProblem relies on.
     */
    private ArrayList<UserQuiz> curLearningItemQuizzes = new ArrayList<>();
    private LongConversationDetailQuestionAdapter longConversationDetailQuestionAdapter;
    /**
     * One LongListeningState per quiz, holding the chosen option, correctness and display state;
     * the question adapter is built from this list and refreshed with notifyDataSetChanged after
     * each change.
     */
    private ArrayList<LongListeningState> longListeningStateArrayList = new ArrayList<>();
    /**
     * The order matters: initView must inject the views before initData, because initData sets
     * visibilities, starts audio and calls fillFragment, and initOnClickListener runs last so the
     * submit button ends up not clickable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_long_conversation_detail,container,false);
        initView(view);
        initData();
        initOnClickListener();
        return view;
    }

    @Override
    public void onDestroy() {
        // Releasing and nulling the player stops any clip still playing; a completion callback
        // arriving later would find no player to restart.
        super.onDestroy();
        if(null!=mediaPlayer){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        // Also releases the artplayer singleton's player and view for this context, separate from
        // the fragment's own MediaPlayer.
        MediaPlayerManager.instance().releasePlayerAndView(this.getContext());
    }

    public void initView(View view) {
        // Fills every @IdReflect field from the inflated layout.
        ReflectIdAndView.inject(this,view);
    }

    /**
     * Builds the content for the current mode. It hides the activity's next-button layout first;
     * the branches that allow answering leave it hidden until a submit brings it back, while the
     * preview branches show the activity's previous/next buttons themselves.
     */
    public void fillFragment(){
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        // A null script leaves the text view as inflated.
        String scriptText = scenarioLessonLearningItem.getNativeText();
        if(scriptText!=null){
            long_listening_train_text_view.setText(Html.fromHtml(scriptText));
        }
        TextView tv_knowledge_point = ((QuizFrameworkActivity)getActivity()).findViewById(R.id.knowledge_point_text_view);
        // Takes the knowledge point from the first quiz only, so the quiz list must not be empty.
        tv_knowledge_point.setText(curLearningItemQuizzes.get(0).getBody().getKnowledgePoint());
        // Branch priority: isChatgpt, then study advice past due (preview), study advice not due
        // (homework), teacher preview, and finally non-advice exercise or test. For example
        // isStudyAdvice "false" with isSelfTestModel true lands on setTestModeView.
        if(isChatgpt){
            setPreviewAnswers();
        }else if(isStudyAdvice.equals("true")&&isDue.equals("true")){
            setPreviewAnswers();
        }else if(isStudyAdvice.equals("true")&&isDue.equals("false")){
            setHomeworkView();
        }else if(isTeacherPreview!=null&&isTeacherPreview.equals("true")){
            //老师预览情况
            setTeacherPreviewView();
        }else if (isStudyAdvice.equals("false")){
            if(isSelfTestModel||isTeacherTestModel){
                setTestModeView();
            }else{
                setCommonUnitExerciseView();
            }
        }
    }
    /**
     * Unit exercise layout: one not-yet-chosen state per quiz, and a click handler that records
     * the choice and marks the options so the adapter can show right and wrong immediately.
     */
    private void setCommonUnitExerciseView() {
        wrong_bottom.setVisibility(View.VISIBLE);
        // initData has cleared the state list, so this loop yields exactly one state per quiz in
        // the same order.
        for (int i = 0; i < curLearningItemQuizzes.size(); i++) {
            LongListeningState longListeningState = new LongListeningState();
            longListeningState.setState(LongListeningState.QUIZ_HAS_NOT_CHOOSE);
            longListeningState.setUserQuiz(curLearningItemQuizzes.get(i));
            longListeningStateArrayList.add(longListeningState);
        }
        longConversationDetailQuestionAdapter = new LongConversationDetailQuestionAdapter(getContext(), longListeningStateArrayList, isStudyAdvice, isDue, isChatgpt, isTestModel, isTeacherPreview);
        // position is the quiz row, selectedOptionPosition the tapped option, and
        // rightOptionPosition and isRight come from the adapter.
        longConversationDetailQuestionAdapter.setOnItemClickListener(new LongConversationDetailQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int selectedOptionPosition, int position, int rightOptionPosition, boolean isRight) {
                //设置该题答题完成
                longListeningStateArrayList.get(position).setState(LongListeningState.QUIZ_HAS_CHOSE);
                //UserQuiz中选项显示判断对错
                for (int i = 0; i < longListeningStateArrayList.get(position).getUserQuiz().getOption().length; i++) {
                    // Exactly one option ends up selected, so tapping a different option on the
                    // same quiz replaces the earlier choice.
                    if (i == selectedOptionPosition) {
                        longListeningStateArrayList.get(position).getUserQuiz().getOption()[i].setUserSelected(true);
                    } else {
                        longListeningStateArrayList.get(position).getUserQuiz().getOption()[i].setUserSelected(false);
                    }
                }
                longListeningStateArrayList.get(position).setUserAnswer(selectedOptionPosition);
                longListeningStateArrayList.get(position).setUserIsRight(isRight);
                //标记该题中选错的选项
                for (int i = 0; i < longListeningStateArrayList.get(position).getUserQuiz().getOption().length; i++) {
                    // Only the tapped option can be flagged wrong, and only when the choice was
                    // wrong; e.g. options 0..3 with a wrong tap on 2 flag option 2 alone, while a
                    // right tap clears all flags.
                    longListeningStateArrayList.get(position).getUserQuiz().getOption()[i].setUserWrongAnswer(!isRight && i == selectedOptionPosition);
                }
                // The correct option is flagged on the first tap and stays flagged.
                longListeningStateArrayList.get(position).getUserQuiz().getOption()[rightOptionPosition].setCorrectOption(true);
                //判断当前题目是否提交检验
                if (hasFinishedAnswerThisProblem(curLearningItemQuizzes)) {
                    submit_button.setClickable(true);
                    submit_button.setBackground(getActivity().getDrawable(R.drawable.green_button_click_not_click));
                }
                // Redraws all rows, since the selection flags of other options in the same quiz
                // changed too.
                longConversationDetailQuestionAdapter.notifyDataSetChanged();
            }
        });
        question_list_view.setAdapter(longConversationDetailQuestionAdapter);
        question_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        question_list_view.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Builds the same layout as the unit exercise; what differs in a test is carried by
     * isTestModel, given to the adapter and checked again on submit.
     */
    private  void setTestModeView(){
        setCommonUnitExerciseView();
    }

    /**
     * Read-only preview for a teacher: no submit area, no wrong-answer area and no click handler,
     * so no choice can be recorded.
     */
    private void setTeacherPreviewView() {
        submit_button_container.setVisibility(View.GONE);
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisibleAndWhite();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        wrong_bottom.setVisibility(View.GONE);
        for(int i=0;i<curLearningItemQuizzes.size();i++){
            LongListeningState longListeningState=new LongListeningState();
            longListeningState.setState(LongListeningState.QUIZ_HAS_NOT_CHOOSE);
            longListeningState.setUserQuiz(curLearningItemQuizzes.get(i));
            longListeningStateArrayList.add(longListeningState);
        }
        longConversationDetailQuestionAdapter=new LongConversationDetailQuestionAdapter(getContext(), longListeningStateArrayList,isStudyAdvice,isDue,isChatgpt,isTestModel,isTeacherPreview);
        question_list_view.setAdapter(longConversationDetailQuestionAdapter);
        question_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        question_list_view.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Homework layout; unlike the exercise handler, the click below records only the selection and
     * correctness and sets no wrong-answer or correct-option flags.
     */
    private void setHomeworkView() {
        wrong_bottom.setVisibility(View.GONE);
        for(int i=0;i<curLearningItemQuizzes.size();i++){
            LongListeningState longListeningState=new LongListeningState();
            longListeningState.setState(LongListeningState.QUIZ_HAS_NOT_CHOOSE);
            longListeningState.setUserQuiz(curLearningItemQuizzes.get(i));
            longListeningStateArrayList.add(longListeningState);
        }
        longConversationDetailQuestionAdapter=new LongConversationDetailQuestionAdapter(getContext(), longListeningStateArrayList,isStudyAdvice,isDue,isChatgpt,isTestModel,isTeacherPreview);
        longConversationDetailQuestionAdapter.setOnItemClickListener(new LongConversationDetailQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int selectedOptionPosition,int position,int rightOptionPosition,boolean isRight) {
                //设置该题答题完成
                longListeningStateArrayList.get(position).setState(LongListeningState.QUIZ_HAS_CHOSE);
                longListeningStateArrayList.get(position).setUserAnswer(selectedOptionPosition);
                longListeningStateArrayList.get(position).setUserIsRight(isRight);
                //UserQuiz中选项显示判断对错
                for(int i=0;i<longListeningStateArrayList.get(position).getUserQuiz().getOption().length;i++){
                    if(i==selectedOptionPosition){
                        longListeningStateArrayList.get(position).getUserQuiz().getOption()[i].setUserSelected(true);
                    }else{
                        longListeningStateArrayList.get(position).getUserQuiz().getOption()[i].setUserSelected(false);
                    }
                }
                //判断当前题目是否提交检验
                if(hasFinishedAnswerThisProblem(curLearningItemQuizzes)){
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
     * 根据ice userQuiz中包含的用户答案，当用户需要返回本页面进行预览全部题目及其答案
     */
    private void setPreviewAnswers() {
        // Preview of already stored answers: submitting is hidden and the wrong-answer area with
        // its right/wrong strip is shown.
        submit_button_container.setVisibility(View.GONE);
        wrong_bottom.setVisibility(View.VISIBLE);
        // In the isChatgpt preview the activity's previous/next buttons are left as they are.
        if(!isChatgpt){
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisibleAndWhite();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }
        for (int i = 0; i < curLearningItemQuizzes.size(); i++) {
            UserQuiz userQuiz = curLearningItemQuizzes.get(i);
            LongListeningState longListeningState = new LongListeningState();
            String userOption = userQuiz.getUserOption();
            // An empty stored option is read as option 0, so an unanswered quiz whose answer is 0
            // is shown as correct, and any other answer makes option 0 the wrong pick.
            if(TextUtils.isEmpty(userOption)){
                userOption="0";
            }
            // The stored option must be a numeric string and a valid index into getOption(),
            // otherwise parseInt or the array access below throws.
            int val = Integer.parseInt(userOption);
            // isOptionsRight was cleared in initData, so add(i, ...) appends in quiz order here.
            if (val == userQuiz.getAnswer()) {
                longListeningState.setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
                isOptionsRight.add(i, true);
                longListeningState.setUserIsRight(true);
            } else {
                longListeningState.setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
                isOptionsRight.add(i, false);
                longListeningState.setUserIsRight(false);
                //getUserQuiz().getOption() 全都是false只有用户的选项是true
                userQuiz.getOption()[val].setUserWrongAnswer(true);
            }
            // Marks the chosen and correct options on the UserQuiz itself, which the question
            // adapter reads through the state.
            userQuiz.getOption()[val].setUserSelected(true);
            userQuiz.getOption()[userQuiz.getAnswer()].setCorrectOption(true);
            longListeningState.setUserQuiz(userQuiz);
            // The user answer is set only for a non-empty stored option; the "0" substitute above
            // is used for marking, not stored.
            if(!TextUtils.isEmpty(userQuiz.getUserOption())){
                longListeningState.setUserAnswer(Integer.parseInt(userQuiz.getUserOption()));
            }
            longListeningStateArrayList.add(longListeningState);
        }
        // Strip of right/wrong marks, laid out horizontally, one entry per quiz.
        longConversationBottomAdapter = new LongConversationBottomAdapter(getContext(), isOptionsRight);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        question_bottom_container_recycler_view.setLayoutManager(layoutManager);
        question_bottom_container_recycler_view.setAdapter(longConversationBottomAdapter);
        // fillFragment runs only one branch, so after initData the adapter is normally null here
        // and is created; the else branch only refreshes an adapter that already exists.
        if(longConversationDetailQuestionAdapter==null){
            longConversationDetailQuestionAdapter=new LongConversationDetailQuestionAdapter(getContext(), longListeningStateArrayList,isStudyAdvice,isDue,isChatgpt,isTestModel,isTeacherPreview);
            question_list_view.setAdapter(longConversationDetailQuestionAdapter);
            question_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
            question_list_view.setItemAnimator(new DefaultItemAnimator());
        }else{
            longConversationDetailQuestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one request per quiz for test modes: self tests go to InteractiveDataModel with the
     * activity's answer time, teacher tests go out as homework ratings through
     * StudyAdvicePresenter.
     */
    private void testModelSubmitAnswer() {
        for (int i = 0; i < longListeningStateArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            if(isSelfTestModel){
                try {
                    jsonObject.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
                    jsonObject.put("question", longListeningStateArrayList.get(i).getUserQuiz().getBody().getText());
                    jsonObject.put("lid", lid);
                    // Values go out as strings; e.g. choosing option 2 on a quiz whose answer is 1
                    // sends answer "2", passed "false", expectedAnswer "1".
                    jsonObject.put("answer", String.valueOf(longListeningStateArrayList.get(i).getUserAnswer()));
                    jsonObject.put("passed", String.valueOf(longListeningStateArrayList.get(i).isUserIsRight()));
                    jsonObject.put("expectedAnswer", String.valueOf(longListeningStateArrayList.get(i).getUserQuiz().getAnswer()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The callback ignores both outcomes, so a failed self-test upload leaves no trace
                // in this fragment.
                InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(jsonObject, new Callback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(Throwable error, String errorMessage) {

                    }
                });
            }else{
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
                // A presenter is created per quiz and attached to this fragment, so each result
                // arrives in onSuccess or onFailed below.
                studyAdvicePresenter=new StudyAdvicePresenter(((QuizFrameworkActivity)(QuizFrameworkActivity)getActivity()).getDisposables(),jsonObject);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            }
        }
        // Tests never show the wrong-answer area after submitting.
        wrong_bottom.setVisibility(View.GONE);
    }

    /**
     * Resets all per-load state before filling: lists are cleared so a repeated call does not
     * append a second copy of the quizzes.
     */
    public void initData() {
        ARouter.getInstance().inject(this);
        // Created on the main thread and only if missing; the same player is reused for the title
        // clip and the lesson audio.
        if(mediaPlayer==null){
            mediaPlayer=new MediaPlayer();
        }
        scenarioLessonLearningItem = getArguments().getParcelable("userLearningItem");
        curLearningItemQuizzes.clear();
        longListeningStateArrayList.clear();
        isOptionsRight.clear();
        // The "userQuizList" and "userLearningItem" arguments are required: a missing list makes
        // addAll throw, and a missing item fails on getAudioUrl below.
        curLearningItemQuizzes.addAll(getArguments().getParcelableArrayList("userQuizList"));
        isSubmit = getArguments().getString("isSubmit");
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        homeworkId = getArguments().getString("homeworkId");
        isDue = getArguments().getString("isDue");
        lid=getArguments().getString("lid");
        isChatgpt=getArguments().getBoolean("isChatgpt");
        isSelfTestModel=getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel=getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel=getArguments().getBoolean("isSelfExerciseModel");
        isInteractiveWrongBook=getArguments().getBoolean("isInteractiveWrongBook");

        if(isSelfTestModel||isTeacherTestModel){
            isTestModel=true;
        }else{
            isTestModel=false;
        }

        // No lesson audio means the audio card is hidden and nothing is played, title clip
        // included.
        if(TextUtils.isEmpty(scenarioLessonLearningItem.getAudioUrl())){
            long_listening_audio_card_view.setVisibility(View.GONE);
        }else{
            long_listening_audio_card_view.setVisibility(View.VISIBLE);
            // Assigns audioTitleUrl inside the condition; when the first quiz has a title clip it
            // plays first and the lesson audio follows from its completion listener.
            if(!TextUtils.isEmpty(audioTitleUrl=curLearningItemQuizzes.get(0).getBody().getAudioTitleUrl())){
                audio_title_lottie_view.setVisibility(View.VISIBLE);
                doPlayAudioTitleUrl();
            }else{
                doPlayAudioChangeBackground(scenarioLessonLearningItem.getAudioUrl());
            }
        }
        // Submit starts disabled with the grey background; the click handlers enable it once every
        // quiz has an answer.
        submit_button.setBackground(getActivity().getDrawable(R.drawable.not_click_button_half_rad));
        submit_button.setClickable(false);
        wrong_bottom.setVisibility(View.GONE);
        submit_button_container.setVisibility(View.VISIBLE);
        // Must run last, after the mode flags and audio setup above.
        fillFragment();
    }
    /**
     * Set in initData and read by the title thread.
     */
    private String audioTitleUrl;
    /**
     * Plays the title clip, then hands over to doPlayAudioChangeBackground. The replay button
     * stays disabled during the clip, and doPlayAudioChangeBackground sets it again for the lesson
     * audio.
     */
    private void doPlayAudioTitleUrl(){
        audio_title_lottie_view.playAnimation();
        hearing_train_sentence_btn.setEnabled(false);
        final MediaPlayer.OnCompletionListener onTitleEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
               audio_title_lottie_view.pauseAnimation();
               doPlayAudioChangeBackground(scenarioLessonLearningItem.getAudioUrl());
            }
        };
        // Installed before the thread starts so the clip's end is never missed;
        // doPlayAudioChangeBackground later replaces it with the lesson listener.
        mediaPlayer.setOnCompletionListener(onTitleEnd);

        // prepare() loads the URL synchronously, so it runs off the main thread; unlike the
        // lesson-audio thread this one does not hold the fragment's monitor.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioTitleUrl);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Without the title the lesson audio is started, as on completion.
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
     * The replay button restarts the lesson audio from the beginning, because
     * doPlayAudioChangeBackground resets the player each time.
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
        // Keeps submit inert until all quizzes are answered, even though a listener is now
        // attached.
        submit_button.setClickable(false);
    }
    /**
     * Replaced by a new presenter for every homework-rating request.
     */
    StudyAdvicePresenter studyAdvicePresenter;
    private LongConversationBottomAdapter longConversationBottomAdapter;
    /**
     * Post-submit layout: the right/wrong strip and states are set for non-advice exercises, and
     * the submit area gives way to the activity's next button. It sends no requests itself.
     */
    private void submitResult() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //滚动到底部
                long_listening_scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        // The strip is built only for non-advice exercises; tests and study advice only change
        // visibility.
        if(isStudyAdvice.equals("false")){
            if(isTestModel){
                wrong_bottom.setVisibility(View.GONE);
            }else{
                wrong_bottom.setVisibility(View.VISIBLE);
                for(int i=0;i<longListeningStateArrayList.size();i++){
                    if(longListeningStateArrayList.get(i).isUserIsRight()){
                        // add(i, ...) inserts at position i, so this expects isOptionsRight to
                        // hold fewer than i entries at that point.
                        isOptionsRight.add(i,true);
                        longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
                    }else{
                        isOptionsRight.add(i,false);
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
        submit_button_container.setVisibility(View.GONE);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisibleAndWhite();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    /**
     * Applies the iconfont3 typeface so right_text_view renders its icon glyph.
     */
    public void initIconFont() {
        right_text_view.setTypeface(IconFontConfig.iconfont3);
    }

    /**
     * Submit handler: turns every recorded choice into a final right/wrong state, refreshes both
     * lists, sends the ratings for the current mode and swaps the submit area for the activity's
     * next button.
     */
    private void submitAnswer() {
        // Queued on the main looper, so the scroll to the bottom runs after this method has
        // changed the visibilities below.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //滚动到底部
                long_listening_scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        //这时候才给底部的prgress绑定选择正确或是错误选中
        for (int i = 0; i < longListeningStateArrayList.size(); i++) {
            // isOptionsRight starts empty after initData, so inserting at i appends in quiz order.
            if (longListeningStateArrayList.get(i).isUserIsRight()) {
                isOptionsRight.add(i,true);
                longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
            } else {
                isOptionsRight.add(i,false);
                longListeningStateArrayList.get(i).setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
            }
            // The strip adapter is rebuilt on every pass; after the last quiz it holds one entry
            // per quiz.
            longConversationBottomAdapter = new LongConversationBottomAdapter(getContext(), isOptionsRight);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            question_bottom_container_recycler_view.setLayoutManager(layoutManager);
            question_bottom_container_recycler_view.setAdapter(longConversationBottomAdapter);
            longConversationDetailQuestionAdapter.notifyDataSetChanged();
            JSONObject jsonObject = new JSONObject();
            // One request is sent per quiz. isStudyAdvice "false" goes to InteractiveDataModel for
            // self exercise or the wrong book, and to HearingTrainPresenter otherwise; a test sends
            // through testModelSubmitAnswer after the loop instead. "true" with isDue "false" goes
            // out as a homework rating. "true" with isDue "true" sends nothing.
            if(isStudyAdvice.equals("false")&&!isTestModel){
                try {
                    // Self exercise stamps the activity's answer time, every other mode gets the
                    // hearing-train request type instead.
                    if(isSelfExerciseModel){
                        jsonObject.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
                    }else{
                        jsonObject.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
                    }
                    // For the wrong book the time is the first non-null lastTime of any quiz in
                    // the list, not of quiz i; it overwrites the self-exercise time if both flags
                    // are set, and if every lastTime is null, put with null leaves no
                    // lastUpdatedTime key.
                    if(isInteractiveWrongBook){
                        Date lastTime=null;
                        for(UserQuiz userQuiz:curLearningItemQuizzes){
                            if(userQuiz.getLastTime()!=null){
                                lastTime=userQuiz.getLastTime();
                                break;
                            }
                        }
                        jsonObject.put("lastUpdatedTime",lastTime);
                    }
                    jsonObject.put("question", longListeningStateArrayList.get(i).getUserQuiz().getBody().getText());
                    jsonObject.put("lid", lid);
                    jsonObject.put("answer", String.valueOf(longListeningStateArrayList.get(i).getUserAnswer()));
                    jsonObject.put("passed", String.valueOf(longListeningStateArrayList.get(i).isUserIsRight()));
                    jsonObject.put("expectedAnswer", String.valueOf(longListeningStateArrayList.get(i).getUserQuiz().getAnswer()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Either flag sends through InteractiveDataModel with an empty callback, so no
                // score comes back in this case.
                if(isSelfExerciseModel||isInteractiveWrongBook){
                    //自测习题或人机错题本，提交数据
                    InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(jsonObject, new Callback() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onFailure(Throwable error, String errorMessage) {

                        }
                    });
                }else{
                    // Attaching this fragment routes the presenter's loading dialog and result to
                    // the IBaseView methods below.
                    hearingTrainPresenter=new HearingTrainPresenter(((QuizFrameworkActivity)(QuizFrameworkActivity)getActivity()).getDisposables(),jsonObject);
                    hearingTrainPresenter.attachView(this);
                    hearingTrainPresenter.transferData();
                }
            }else if(isStudyAdvice.equals("true")&&isDue.equals("false")){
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
                studyAdvicePresenter=new StudyAdvicePresenter(((QuizFrameworkActivity)(QuizFrameworkActivity)getActivity()).getDisposables(),jsonObject);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            }
        }

        // Test answers go out only after all states are final, one request per quiz.
        if(isStudyAdvice.equals("false")&&isTestModel){
            testModelSubmitAnswer();
        }
        // The wrong-answer area is shown only for non-advice, non-test submissions.
        if(isStudyAdvice.equals("true")){
            wrong_bottom.setVisibility(View.GONE);
        }else if(isTestModel){
            wrong_bottom.setVisibility(View.GONE);
        }else{
            wrong_bottom.setVisibility(View.VISIBLE);
        }
        // Submit can only happen once: its container is hidden and navigation moves to the
        // activity's next button.
        submit_button_container.setVisibility(View.GONE);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisibleAndWhite();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    //单题作答后即提交该题结果
    private void submitExerciseAnswer(int position) {
        // Requires a recorded answer at position; sets the final state of that one quiz, sends its
        // rating with the same fields and routing as submitAnswer, and updates the wrong-answer
        // area.
        LongListeningState listeningState=longListeningStateArrayList.get(position);
        if (listeningState.isUserIsRight()) {
            listeningState.setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE);
        } else {
            listeningState.setState(LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if(isSelfExerciseModel){
                jsonObject.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
            }else{
                jsonObject.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            }
            // As in submitAnswer, the wrong-book time comes from the first quiz in the list that
            // has a lastTime, and a null time leaves the key out.
            if(isInteractiveWrongBook){
                Date lastTime=null;
                for(UserQuiz userQuiz:curLearningItemQuizzes){
                    if(userQuiz.getLastTime()!=null){
                        lastTime=userQuiz.getLastTime();
                        break;
                    }
                }
                jsonObject.put("lastUpdatedTime",lastTime);
            }
            jsonObject.put("question", listeningState.getUserQuiz().getBody().getText());
            jsonObject.put("lid", lid);
            jsonObject.put("answer", String.valueOf(listeningState.getUserAnswer()));
            jsonObject.put("passed", String.valueOf(listeningState.isUserIsRight()));
            jsonObject.put("expectedAnswer", String.valueOf(listeningState.getUserQuiz().getAnswer()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(isSelfExerciseModel||isInteractiveWrongBook){
            InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(jsonObject, new Callback() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFailure(Throwable error, String errorMessage) {

                }
            });
        }else{
            hearingTrainPresenter=new HearingTrainPresenter(((QuizFrameworkActivity)(QuizFrameworkActivity)getActivity()).getDisposables(),jsonObject);
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();
        }
        // Only the visibility is changed; the strip and the question list are not refreshed here.
        if(isTestModel){
            wrong_bottom.setVisibility(View.GONE);
        }else{
            wrong_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the homework rating for one quiz; it leaves the quiz's state unchanged.
     */
    private void submitHomeworkAnswer(int position) {
        LongListeningState listeningState=longListeningStateArrayList.get(position);

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            jsonObject.put("question",listeningState.getUserQuiz().getBody().getText());
            jsonObject.put("homeworkId", homeworkId);
            jsonObject.put("lid", lid);
            jsonObject.put("answer",String.valueOf(listeningState.getUserAnswer()));
            jsonObject.put("passed", String.valueOf(listeningState.isUserIsRight()));
            jsonObject.put("expectedAnswer", String.valueOf(listeningState.getUserQuiz().getAnswer()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        studyAdvicePresenter=new StudyAdvicePresenter(((QuizFrameworkActivity)(QuizFrameworkActivity)getActivity()).getDisposables(),jsonObject);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    /**
     * True when every quiz has a user answer other than -1, and true for an empty list. It walks
     * the size of the quiz list but reads the state list, so both must be the same length.
     */
    private boolean hasFinishedAnswerThisProblem(ArrayList<UserQuiz> curLearningItemQuizzes) {
        boolean flag = true;
        for (int i = 0; i < curLearningItemQuizzes.size(); i++) {
            if (longListeningStateArrayList.get(i).getUserAnswer() == -1) {
                flag = false;
                break;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Plays the lesson audio from url and keeps the replay button and animation in step with
     * playback. In a test the button stays disabled for the whole run, so the learner cannot
     * replay.
     */
    public void doPlayAudioChangeBackground(String url){
        hearing_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_pause));
        // isTestModel is not used here; the two source flags are checked directly.
        if(isTeacherTestModel||isSelfTestModel){
            hearing_train_sentence_btn.setEnabled(false);
        }else{
            hearing_train_sentence_btn.setEnabled(true);
        }
        lottie_view.playAnimation();
        // Runs when playback ends or loading fails: restores the play icon and stops the
        // animation, and in a test starts the activity's countdown, so answering time begins only
        // after the audio has finished.
        final MediaPlayer.OnCompletionListener onAudioEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                hearing_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_listening));
                lottie_view.pauseAnimation();
                if(isSelfTestModel||isTeacherTestModel){
                    ((QuizFrameworkActivity)getActivity()).startTestModelCountDownTimer();
                    hearing_train_sentence_btn.setEnabled(false);
                }else{
                    hearing_train_sentence_btn.setEnabled(true);
                }
            }
        };
        // Replaces any title-clip listener, so the title's completion cannot start the lesson
        // audio twice.
        mediaPlayer.setOnCompletionListener(onAudioEnd);

        // Same pattern as for the title audio: reset, load and start on a worker thread. A failure
        // counts as the end of the audio, so the completion listener is run from the catch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holding the fragment's monitor keeps two replay taps from resetting and loading
                // the player at the same time.
                synchronized (HMLongListeningModuleFragment.this) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Called by the attached presenters; assumes the activity's loading dialog exists.
     */
    @Override
    public void showLoading(String message) {
        ((QuizFrameworkActivity) getActivity()).getLoadingDialog().show();
    }

    /**
     * The null check lets a presenter finish without a dialog having been created.
     */
    @Override
    public void hideLoading(String message) {
        if (((QuizFrameworkActivity) getActivity()).getLoadingDialog() != null) {
            ((QuizFrameworkActivity) getActivity()).getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Only a ScenarioRateChoiceResult carries a score; it is logged and passed to the activity, so
     * with several requests in flight the last result to arrive sets the score.
     */
    @Override
    public void onSuccess(Object data) {
        if(data instanceof ScenarioRateChoiceResult){
            ScenarioRateChoiceResult result=(ScenarioRateChoiceResult)data;
            LoggerHelper.e(TAG, "长对话打分接口的分数" +result.getScore());
            ((QuizFrameworkActivity) getActivity()).setCurScore(result.getScore());
        }
    }

    /**
     * Failures are only logged; the learner sees no message and the answers are not resent.
     */
    @Override
    public void onFailed(String message) {
        LoggerHelper.e(TAG, "接口有误" + message);
    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Pauses rather than releases, so the player can still be used if the fragment resumes;
     * onDestroy does the release.
     */
    @Override
    public void onPause() {
        super.onPause();
        // isPlaying is checked first, so a player that is not playing is left alone.
        if(null!=mediaPlayer&&mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
        MediaPlayerManager.instance().pause();
    }

    /**
     * AndroidAutoSize CustomAdapt values for this fragment: a size of 0 and false for
     * isBaseOnWidth.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
