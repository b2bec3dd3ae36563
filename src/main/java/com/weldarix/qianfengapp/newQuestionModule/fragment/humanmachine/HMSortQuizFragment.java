/*
 * Renders one ordering question inside QuizFrameworkActivity and lets the learner arrange its
 * options into a sequence. initData reads the Bundle arguments and builds one placeholder slot per
 * expected answer. initView then picks the text or image option list and the answer mode from the
 * argument flags. Option clicks arrive as EventBus events that fill letterDataList slot by slot,
 * counted by clickedNum; redo clears both. Submit turns the filled slots into option indices,
 * compares them with the expected answers and sends the result through a presenter. Review modes
 * instead show the stored user answer with each letter coloured right or wrong.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine;

import DradaTix.Service.Client.IllustrationText;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.UserQuiz;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.ClickedOptionOrderRecycleViewAdapter;
import com.weldarix.qianfengapp.adapter.ImageOptionsRecycleViewAdapter;
import com.weldarix.qianfengapp.adapter.TextOptionsRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.model.bean.ClickedLetterData;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.MyGridLayoutManager;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengapp.utils.ImageOrderClickedEvent;
import com.weldarix.qianfengapp.utils.SpecialSortEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

//排序题
public class HMSortQuizFragment extends Fragment implements IBaseView, CustomAdapt, AudioPlayerButton.AudioPlayListener {
    private ScrollView scrollView;
    private NestedScrollView topicNestedScrollview;
    private TextView quizStemTV;
    private AudioPlayerButton audioPlayerButton;
    private LottieAnimationView lottieAnimationView;
    private ImageView quizTopicIV;
    private TextView quizTopicTV;
    private RelativeLayout answersShowRL;
    private TextView rightAnswerTV;
    private TextView myAnswerTV;
    private TextView answerGistTV;
    private View audioPlayerContainer;
    private RecyclerView textOptionsRV;
    private RecyclerView imageOptionsRV;
    private TextOptionsRecycleViewAdapter textOptionsRecycleViewAdapter;
    private ImageOptionsRecycleViewAdapter imageOptionsRecycleViewAdapter;
    /**
     * Copy of the quiz's option array, indexed by the same option positions that the click events
     * and the stored answers refer to.
     */
    private List<IllustrationText> quizOptions;
    /**
     * True as soon as any option has a non-empty image URL. In that case every option is shown in
     * the two-column image grid instead of the text list.
     */
    private boolean isHasImageOption;
    private LinearLayout sortBottomLL;
    private Button redoButton;
    private Button submitButton;
    private RecyclerView clickedOptionOrderRV;
    private ClickedOptionOrderRecycleViewAdapter optionOrderRecycleViewAdapter;
    /**
     * One slot per expected answer, in answer order. Each slot holds a number placeholder until a
     * click replaces it with the clicked option's order string and option index. The order adapter
     * is reset from this list after every change.
     */
    private List<ClickedLetterData> letterDataList = new ArrayList<>();
    private List<ClickedLetterData> lettersList = new ArrayList<>();
    /**
     * Number of expected answers, not the number of options. It sets how many slots exist and how
     * many clicks enable submit.
     */
    private int optionsCount;
    /**
     * Number of slots already filled by clicks. It is also the index of the next slot to fill.
     */
    private int clickedNum;
    /**
     * Decided in setCommonViews and handed to both option adapters when they are built, so it must
     * be set before those adapters are created.
     */
    private boolean isClickable;
    private LinearLayout previewAnswerLL;
    private TextView previewAnswerTV;
    private Button chatgptBtn;
    private TextView chatGptTV;
    private VideoView chatgptVideoView;
    private UserQuiz userQuizItem;     //每一页的题目信息
    private String lid;
    private int quizType;       //题型
    private String isStudyAdvice;
    private String isSubmit;
    private String isTeacherPreview;
    private String isDue;
    private String homeworkId;
    private StudyAdvicePresenter studyAdvicePresenter;
    /**
     * Option indices read back from the filled slots at submit time, in slot order. It is compared
     * with the quiz's expected answer list.
     */
    private List<Integer> myAnswerList;
    private boolean isUnitPractice = false;       //是否是单元练习

    //单元练习
    private HearingTrainPresenter hearingTrainPresenter;
    private LinearLayout chatgptExplainLL;
    private String gptTextRecord;
    /**
     * URL from the avatar record result. Its file extension decides whether the audio controller
     * or the video view plays it.
     */
    private String gptVideoRecord;
    private LinearLayout audioPlayControllerLL;
    private ImageView playPauseBtn;
    private SeekBar progressSeekbar;
    private TextView currentTimeTv;
    private TextView totalTimeTv;
    /**
     * Player returned by ChatgptUtils when the record is audio. It stays null otherwise, which the
     * pause and destroy handlers check before touching it.
     */
    private SimpleExoPlayer audioPlayer;
    private boolean isChatgpt;
    private boolean isSelfTestModel;
    private boolean isTeacherTestModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before initView, because the views read optionsCount, quizOptions,
        // isHasImageOption and the mode flags that initData fills from the arguments.
        View view = inflater.inflate(R.layout.fragment_sort_quiz_layout, container, false);
        // 在 Fragment 中获取传递的 Bundle 数据
        initData();
        initView(view);
        initOnClickListener();
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView(View view) {
        scrollView = view.findViewById(R.id.quiz_scrollview);
        topicNestedScrollview = view.findViewById(R.id.topic_nestedScrollview);
        quizStemTV = view.findViewById(R.id.quiz_stem_tv);
        audioPlayerButton = (AudioPlayerButton) view.findViewById(R.id.btn_audio);
        lottieAnimationView = view.findViewById(R.id.lottie_audio);
        quizTopicIV = view.findViewById(R.id.quiz_topic_iv);
        quizTopicTV = view.findViewById(R.id.quiz_topic_tv);
        answersShowRL = view.findViewById(R.id.answers_show_rl);
        rightAnswerTV = view.findViewById(R.id.right_answer_tv);
        myAnswerTV = view.findViewById(R.id.my_answer_tv);
        answerGistTV = view.findViewById(R.id.answer_gist_tv);
        audioPlayerContainer = view.findViewById(R.id.question_audio_player_container);
        textOptionsRV = view.findViewById(R.id.text_options_rv);
        imageOptionsRV = view.findViewById(R.id.image_options_rv);
        sortBottomLL = view.findViewById(R.id.sort_bottom_ll);
        redoButton = view.findViewById(R.id.sort_redo_btn);
        submitButton = view.findViewById(R.id.sort_submit_btn);
        clickedOptionOrderRV = view.findViewById(R.id.clicked_option_order_rv);
        previewAnswerLL = view.findViewById(R.id.preview_answer_ll);
        previewAnswerTV = view.findViewById(R.id.preview_answer_tv);
        chatgptBtn = view.findViewById(R.id.chatgpt_btn);
        chatGptTV = view.findViewById(R.id.chatgpt_text_tv);
        chatgptVideoView = view.findViewById(R.id.chatgpt_video_view);
        chatgptExplainLL = view.findViewById(R.id.chatgpt_explain_ll);
        audioPlayControllerLL = view.findViewById(R.id.audio_play_controller_ll);
        playPauseBtn = view.findViewById(R.id.play_pause_btn);
        progressSeekbar = view.findViewById(R.id.progress_seekbar);
        currentTimeTv = view.findViewById(R.id.current_time_tv);
        totalTimeTv = view.findViewById(R.id.total_time_tv);
        // Runs before either option adapter is built, because it sets isClickable, which the
        // adapters receive in their constructors.
        setCommonViews();

        // Only one option list is shown at a time. The other is set to GONE, and the redo handler
        // uses that visibility to know which adapter to refresh.
        if (isHasImageOption) {
            imageOptionsRV.setVisibility(View.VISIBLE);
            textOptionsRV.setVisibility(View.GONE);
            setImageOptionsRV();
        } else {
            imageOptionsRV.setVisibility(View.GONE);
            textOptionsRV.setVisibility(View.VISIBLE);
            setTextOptionsRV();
        }

        setClickedOptionOrderRV();
    }

    private void setImageOptionsRV() {
        imageOptionsRecycleViewAdapter = new ImageOptionsRecycleViewAdapter(getContext(), quizOptions, isClickable);
        // Two columns, so for example four image options lay out as a 2 by 2 grid.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        imageOptionsRV.setLayoutManager(gridLayoutManager);
        imageOptionsRV.setNestedScrollingEnabled(false);    //禁用嵌套滚动，由外层滚动视图处理
        imageOptionsRV.setAdapter(imageOptionsRecycleViewAdapter);
    }

    private void setTextOptionsRV() {
        textOptionsRecycleViewAdapter = new TextOptionsRecycleViewAdapter(getContext(), quizOptions, isClickable);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        textOptionsRV.setLayoutManager(linearLayoutManager);
        textOptionsRV.setNestedScrollingEnabled(false);    //禁用嵌套滚动，由外层滚动视图处理
        textOptionsRV.setAdapter(textOptionsRecycleViewAdapter);
    }

    private void setClickedOptionOrderRV() {
        optionOrderRecycleViewAdapter = new ClickedOptionOrderRecycleViewAdapter(getContext(), letterDataList);
        // Span count equals the number of slots, so all answer slots sit in one row. For example,
        // three expected answers give three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), optionsCount);
        clickedOptionOrderRV.setLayoutManager(gridLayoutManager);
        clickedOptionOrderRV.setAdapter(optionOrderRecycleViewAdapter);
    }

    /**
     * Fills the shared question parts (knowledge point, stem, text, audio, image) and then chooses
     * the interaction mode. Unit practice and not-yet-submitted study advice are answerable.
     * Submitted study advice and the ChatGPT mode show answers, and teacher preview shows only the
     * question. If none of these flags match, the bottom bar, answer area and isClickable keep
     * their layout and field defaults.
     */
    private void setCommonViews() {
        //知识点
        TextView knowledgePointTV = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledgePointTV.setText(userQuizItem.getBody().getKnowledgePoint());
        //题干
        String stem = userQuizItem.getBody().getQuestionTitle();
        if (!TextUtils.isEmpty(stem)) {
            quizStemTV.setVisibility(View.VISIBLE);
            Spanned htmlStr = Html.fromHtml(stem);
            quizStemTV.setText(htmlStr);
        } else {
            quizStemTV.setVisibility(View.GONE);
        }

        //题目
        String topicText = userQuizItem.getBody().getQuestionText();
        if (!TextUtils.isEmpty(topicText)) {
            quizTopicTV.setVisibility(View.VISIBLE);
            Spanned htmlStr = Html.fromHtml(topicText);
            quizTopicTV.setText(htmlStr);
        } else {
            quizTopicTV.setVisibility(View.GONE);
        }

        //音频文件
        String audioUrl = userQuizItem.getBody().getAudioUrl();
        // When an audio URL exists, the player registers this fragment as its listener and starts
        // playing at once. Its end callback can then start the test-mode timer.
        if (!TextUtils.isEmpty(audioUrl)) {
            audioPlayerContainer.setVisibility(View.VISIBLE);
            audioPlayerButton.setAudioUrl(audioUrl);
            audioPlayerButton.setTag("tag_audio_player_question");
            audioPlayerButton.setListener(this);
            //自动播放
            audioPlayerButton.playOrPause();
        } else {
            audioPlayerContainer.setVisibility(View.GONE);
        }
        //题目图片
        String topicIVUrl = userQuizItem.getBody().getUrl();
        if (!TextUtils.isEmpty(topicIVUrl)) {
            quizTopicIV.setVisibility(View.VISIBLE);
            //加载图片
            Glide.with(this).load(topicIVUrl).into(quizTopicIV);
        } else {
            quizTopicIV.setVisibility(View.GONE);
        }

        //NestedScrollView如果没控件就隐藏
        if (TextUtils.isEmpty(audioUrl) && TextUtils.isEmpty(topicIVUrl) && TextUtils.isEmpty(topicText)) {
            //设置数据隐藏
            topicNestedScrollview.setVisibility(View.GONE);
        } else {
            topicNestedScrollview.setVisibility(View.VISIBLE);
        }

        // Unit practice ignores the study-advice, ChatGPT and preview flags entirely. Submit stays
        // blocked until every slot is filled, and the activity's next button is hidden until
        // submit.
        if(isUnitPractice){
            sortBottomLL.setVisibility(View.VISIBLE);
            //设置提交按钮不可点
            submitButton.setText("提交");
            submitButton.setClickable(false);

            isClickable = true;
            ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        }else {
            if ("true".equals(isStudyAdvice)) {      //判断是不是知识星球

                // A due homework that was already submitted opens read-only. Options are locked,
                // the stored answers are shown and the activity's navigation is enabled.
                if ("true".equals(isDue) && "true".equals(isSubmit)) {        //判断是从历史记录进过来
                    answersShowRL.setVisibility(View.VISIBLE);
                    sortBottomLL.setVisibility(View.GONE);
                    isClickable = false;

                    //设置底部 导航按钮可点击
                    ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                    ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                    setPreviousAnswers();
                } else {
                    answersShowRL.setVisibility(View.GONE);
                    sortBottomLL.setVisibility(View.VISIBLE);
                    isClickable = true;

                    //设置提交按钮不可点
                    submitButton.setText("提交");
                    submitButton.setClickable(false);

                    //隐藏底部导航按钮
                    ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
                }
            } else {        //不是知识星球
                // ChatGPT mode is read-only and shows the stored answer together with the
                // explanation.
                if (isChatgpt) {        //ChatGPT
                    answersShowRL.setVisibility(View.VISIBLE);
                    sortBottomLL.setVisibility(View.GONE);
                    isClickable = false;

                    //显示答案与解析
                    setChatgptAnswers();

                } else if ("true".equals(isTeacherPreview)) {        //从教师预览过来的
                    // Teacher preview hides both the answer area and the submit bar, so only the
                    // question and the navigation remain.
                    answersShowRL.setVisibility(View.GONE);
                    sortBottomLL.setVisibility(View.GONE);
                    isClickable = false;

                    //设置底部 导航按钮可点击
                    ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                    ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                }
            }
        }

        // Type 151 shows a text preview of the chosen option texts in click order. The redo
        // handler and setPreviousAnswers also write to it.
        if (quizType == 151) {       //显示答案预览区
            previewAnswerLL.setVisibility(View.VISIBLE);
            previewAnswerTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            previewAnswerLL.setVisibility(View.GONE);
        }

    }

    private void setChatgptAnswers() {
        //设置我的答案
        setPreviousAnswers();
        //设置chatgpt 回答
        getGptRecordData();
    }

    /**
     * Builds the review display from stored data. The right answer is a list of option indices,
     * and the user answer is a comma-separated string of indices. Each user index is compared with
     * the right index at the same position, so ordering rather than membership is judged.
     */
    private void setPreviousAnswers() {
        List<Integer> quizRightAnswers = userQuizItem.getAnswers();
        StringBuilder rightAnswerBuilder = new StringBuilder();
        StringBuilder answerStringBuilder = new StringBuilder();
        for (int i = 0; i < quizRightAnswers.size(); i++) {
            // Index to letter by adding 65 (A): 0 gives A and 2 gives C. For example, answers
            // [2,0,1] are shown as "C  A  B  ".
            char letter = (char) (quizRightAnswers.get(i) + 65);
            rightAnswerBuilder.append(letter).append("  ");
            answerStringBuilder.append(letter);
        }
        rightAnswerTV.setText(rightAnswerBuilder.toString());

        //我的答案
        SpannableStringBuilder myAnswerBuilder = new SpannableStringBuilder();
        String myAnswers = userQuizItem.getUserOption();
        if (!TextUtils.isEmpty(myAnswers)) {
            // For example, "2,0,1" against right answers [2,1,0] shows C in green and A and B in
            // red. Each index must parse as an int, and the string may hold at most as many
            // entries as there are right answers and slots, since both lists are read at index i.
            String[] myAnswerArray = myAnswers.split(",");
            for (int i = 0; i < myAnswerArray.length; i++) {

                ClickedLetterData letterItem = new ClickedLetterData();

                String anwerString = myAnswerArray[i];      //这是一个数字，对应着选项列表下标
                char mySingleAnswer = (char) (Integer.parseInt(anwerString) + 65);
                letterItem.setLetter(String.valueOf(mySingleAnswer));

                if (String.valueOf(quizRightAnswers.get(i)).equals(anwerString)) {
                    Spannable span = new SpannableString(String.valueOf(mySingleAnswer));
                    span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    myAnswerBuilder.append(span).append("  ");

                    //绿色
                    letterItem.setColor(1);
                } else {
                    Spannable span = new SpannableString(String.valueOf(mySingleAnswer));
                    span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    myAnswerBuilder.append(span).append("  ");

                    //红色
                    letterItem.setColor(2);
                }
                // Replaces the numbered placeholder slot with the user's coloured letter, so the
                // order row shows the stored answer.
                letterDataList.set(i, letterItem);
            }
            myAnswerTV.setText(myAnswerBuilder);

            StringBuilder previewBuilder = new StringBuilder();
            // Turns each stored index back into its option text, for example "2,0,1" becomes the
            // texts of options 2, 0 and 1 joined by spaces.
            for (int i = 0; i < myAnswerArray.length; i++) {
                String anwerString = myAnswerArray[i];
                int optionPosition = Integer.parseInt(anwerString);
                String singleOption = quizOptions.get(optionPosition).getText();
                previewBuilder.append(singleOption).append(" ");
            }
            previewAnswerTV.setText(previewBuilder.toString());
        }

        //解析
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())) {
            answerGistTV.setVisibility(View.VISIBLE);
            Spanned htmlStr = Html.fromHtml(userQuizItem.getAnswerExpl());
            answerGistTV.setText(htmlStr);
        } else {
            answerGistTV.setVisibility(View.GONE);
        }
    }

    /**
     * Plays a short right or wrong sound. MediaPlayer.create returns null if the resource cannot
     * be prepared, and then nothing plays. Any exception is printed and ignored, so a sound
     * failure never stops the result display.
     */
    private void playAnswerVoice(boolean isRight) {
        try {
            MediaPlayer mediaPlayer = null;
            if (isRight) {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }

            if (mediaPlayer != null) {
                MediaPlayer finalMediaPlayer = mediaPlayer;
                // Each call creates its own player, which releases itself when playback completes.
                finalMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // 播放完成时释放 MediaPlayer
                        finalMediaPlayer.release();
                    }
                });
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the result after a unit-practice submit by comparing each filled slot's letter with
     * the expected letter at the same position. Wrong slots are marked on the adapter, the
     * matching sound is played and, for a wrong answer, the explanation button is either hidden or
     * left to getGptRecordData.
     */
    private void setAnswersView() {
        answersShowRL.setVisibility(View.VISIBLE);//显示答案区域
        List<Integer> quizRightAnswers = userQuizItem.getAnswers();
        StringBuilder rightAnswerBuilder = new StringBuilder();
        StringBuilder answerStringBuilder = new StringBuilder();
        for (int i = 0; i < quizRightAnswers.size(); i++) {
            char letter = (char) (quizRightAnswers.get(i) + 65);
            rightAnswerBuilder.append(letter).append("  ");
            answerStringBuilder.append(letter);
        }
        rightAnswerTV.setText(rightAnswerBuilder.toString());

        //我的答案
        SpannableStringBuilder myAnswerBuilder = new SpannableStringBuilder();
        // The expected letters are joined into one string, then split so that entry i can be
        // compared with slot i.
        String[] rightAnswerArray = answerStringBuilder.toString().split("");

        boolean isRight = true;
        for (int i = 0; i < letterDataList.size(); i++) {
            ClickedLetterData letterItem = letterDataList.get(i);

            // The comparison is by string, so a slot counts as right only when the order string
            // stored from the click event equals the expected letter at that position.
            if (rightAnswerArray[i].equals(letterItem.getLetter())) {
                Spannable span = new SpannableString(letterItem.getLetter());
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                myAnswerBuilder.append(span).append("  ");
            } else {
                Spannable span = new SpannableString(letterItem.getLetter());
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                myAnswerBuilder.append(span).append("  ");
                //标记为错误状态
                letterDataList.get(i).setWrong(true);
                // The adapter is refreshed each time a slot is marked wrong, so it ends up showing
                // every wrong mark.
                optionOrderRecycleViewAdapter.resetLettersList(letterDataList);
                isRight = false;
            }
        }
        myAnswerTV.setText(myAnswerBuilder);

        //解析
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())) {
            answerGistTV.setVisibility(View.VISIBLE);
            Spanned htmlStr = Html.fromHtml(userQuizItem.getAnswerExpl());
            answerGistTV.setText(htmlStr);
        } else {
            answerGistTV.setVisibility(View.GONE);
        }

        //音效
        if (!isRight) {
            playAnswerVoice(false);
            //显示解析按钮
            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                //不显示解析按钮
                chatgptBtn.setVisibility(View.GONE);
            } else {
                getGptRecordData();
            }
        } else {
            playAnswerVoice(true);
        }

        //滚动到布局底部
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after submit so that the newly shown answer area has been laid out
                // before the outer scroll view jumps to the bottom.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);

    }

    /**
     * Reads all arguments with getArguments(), which must be non-null and hold a parcelable
     * "userQuizItem". The string flags are later compared with the literal "true", so a missing
     * flag counts as false.
     */
    public void initData() {
        // 在 Fragment 中获取传递的 Bundle 数据
        userQuizItem = getArguments().getParcelable("userQuizItem");
        lid = getArguments().getString("lid");
        quizType = getArguments().getInt("quizType");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isSubmit = getArguments().getString("isSubmit");
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        isDue = getArguments().getString("isDue");
        homeworkId = getArguments().getString("homeworkId");
        // Unit practice and ChatGPT mode default to false when the argument is absent. The two
        // test-model flags also fall back to false through getBoolean's default.
        isUnitPractice = getArguments().getBoolean("isUnitPractice",false);
        isChatgpt = getArguments().getBoolean("isChatgpt", false);
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");

        quizOptions = new ArrayList<>();
        // Collections.addAll copies the option array element by element into a mutable list.
        Collections.addAll(quizOptions, userQuizItem.getOption());

        for (IllustrationText option : quizOptions) {       //判断选项是否是图片
            if (!TextUtils.isEmpty(option.getUrl())) {
                isHasImageOption = true;
                break;
            }
        }

        //答案总数
        optionsCount = userQuizItem.getAnswers().size();
        // Builds the slots from optionsCount, which was set just above from the expected answer
        // count, so this call must come after that assignment.
        initClickedOrderData();
    }

    /**
     * Resets the answer row to numbered placeholders "1", "2" and so on. Only the first slot is
     * marked as the next one to fill, and each placeholder's position is set to its own index. For
     * example, three answers give slots 1, 2 and 3 with only slot 1 marked.
     */
    private void initClickedOrderData() {
        if (!letterDataList.isEmpty()) {
            letterDataList.clear();
        }
        for (int i = 0; i < optionsCount; i++) {
            ClickedLetterData letterItem = new ClickedLetterData();
            if (i == 0) {
                letterItem.setHasPreLetter(true);
            } else {
                letterItem.setHasPreLetter(false);
            }
            letterItem.setLetter(String.valueOf(i + 1));
            letterItem.setCurrentLetterPositon(i);
            letterDataList.add(letterItem);
        }
    }

    /**
     * Wires the audio listener and the redo, submit and explanation buttons. It runs after
     * initView, because every button it touches must already be found.
     */
    public void initOnClickListener() {
        if (audioPlayerButton != null) {
            audioPlayerButton.setListener(this);
        }

        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initClickedOrderData();
                // Redo resets the click counter together with the slots. Otherwise the next click
                // event would write past the cleared slots.
                clickedNum = 0;
                submitButton.setClickable(false);
                if (optionOrderRecycleViewAdapter != null) {
                    optionOrderRecycleViewAdapter.resetLettersList(letterDataList);
                }
                if (textOptionsRV.getVisibility() == View.VISIBLE) {
                    if (textOptionsRecycleViewAdapter != null) {
                        textOptionsRecycleViewAdapter.refreshView();
                    }
                }

                if (imageOptionsRV.getVisibility() == View.VISIBLE) {
                    if (imageOptionsRecycleViewAdapter != null) {
                        imageOptionsRecycleViewAdapter.refreshView();
                    }
                }

                // The preview text is reset to its placeholder string only when the preview area
                // is in use (quiz type 151).
                if (previewAnswerLL.getVisibility() == View.VISIBLE) {
                    previewAnswerTV.setText(getContext().getResources().getString(R.string.answer_preview_area));
                }

            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener makes the button clickable again after setCommonViews
                // disabled it. This count check is what stops a submit before every slot is
                // filled.
                if (clickedNum < optionsCount) {
                    return;
                }
                // Unit practice sends progress, shows the result in place, removes the submit bar
                // and enables only the next button. Study-advice homework sends through its
                // presenter and advances in onSuccess. Any other mode does nothing on submit.
                if(isUnitPractice){
                    unitPracticeSubmit();
                    //显示答案情况
                    setAnswersView();
                    //隐藏 下方点击框
                    sortBottomLL.setVisibility(View.GONE);
                    //设置底部 导航按钮可点击
                    ((QuizFrameworkActivity) getActivity()).setOnlyNextBtnClickable();
                }else {
                    if("true".equals(isStudyAdvice)){        //知识星球
                        homeworkSubmit();
                    }
                }
            }
        });

        // Shows the stored explanation text and then picks a player for the stored media record.
        // After one press the button hides itself.
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);
                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    // The extension is checked in lower case, so "CLIP.MP3" counts as audio. Any
                    // other extension, or none, goes to the video view.
                    String filePath = gptVideoRecord.toLowerCase();        //转为小写文件名以便检查
                    boolean isAudioFlag = filePath.endsWith(".mp3") || filePath.endsWith(".m4a") || filePath.endsWith(".wav") || filePath.endsWith(".aac") || filePath.endsWith(".ogg") || filePath.endsWith(".flac");

                    if (isAudioFlag) {
                        //显示音频播放器
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecord, audioPlayControllerLL, playPauseBtn, progressSeekbar, currentTimeTv, totalTimeTv);
                    } else {
                        //显示视频播放器
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoView, gptVideoRecord);
                    }
                } else {
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }
                // Hidden after use, so the explanation players are set up at most once per button
                // appearance.
                chatgptBtn.setVisibility(View.GONE);
            }
        });

    }

    private void getGptRecordData() {

    }


    /**
     * Requests the avatar record for this quiz's key string. On success the result URL is stored
     * in gptVideoRecord and the explanation button is shown. An empty result or a failure hides
     * the button.
     */
    private void getAvatarRecordData() {
        // 创建请求参数并转换为JSON对象
        JSONObject jsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(jsonParam, new Callback() {
            @Override
            public void onSuccess(Object data) {
                AvatarBean avatarBean = (AvatarBean) data;
                String avatarResult = avatarBean.getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(avatarResult)) {
                    gptVideoRecord = avatarResult;
                    chatgptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    //比较两个数组是否相等
    public static boolean compareBySteam(List<Integer> arr1, List<Integer> arr2) {
        // The lists are equal when their sizes match and their printed forms match. For example,
        // [2,0,1] and [2,0,1] are equal, while [2,0,1] and [2,1,0] are not, because order counts.
        return arr1.size() == arr2.size() && arr1.toString().equals(arr2.toString());
    }

    /**
     * Sends a homework answer. Slot indices become the answer list and are compared with the
     * expected list. The presenter uses the activity's disposables and reports back to this
     * fragment's onSuccess.
     */
    private void homeworkSubmit() {
        getMyAnswers();
        boolean isRight = compareBySteam(myAnswerList, userQuizItem.getAnswers());
        JSONObject params = new JSONObject();
        try {
            params.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            params.put("question", userQuizItem.getBody().getText());
            params.put("lid", lid);
            params.put("homeworkId", homeworkId);
            params.put("quizType", quizType);
            params.put("answers", myAnswerList);
            // passed is sent as the string "true" or "false" rather than as a JSON boolean.
            params.put("passed", String.valueOf(isRight));
            params.put("expectedAnswers", userQuizItem.getAnswers());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), params);
        // The view must be attached before transferData, so that the presenter's result reaches
        // this fragment's IBaseView callbacks.
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    /**
     * Reads each slot's stored option index in slot order. After a full sort these are the clicked
     * option positions. Unfilled slots still carry their own placeholder index.
     */
    private void getMyAnswers() {
        myAnswerList = new ArrayList<>();
        for (int i = 0; i < letterDataList.size(); i++) {
            myAnswerList.add(letterDataList.get(i).getCurrentLetterPositon());
        }
    }

    /**
     * Same answer check as homeworkSubmit, but it sends a hearing-train progress update without a
     * homework id through HearingTrainPresenter.
     */
    private void unitPracticeSubmit(){
        getMyAnswers();
        boolean isRight = compareBySteam(myAnswerList, userQuizItem.getAnswers());

        JSONObject params = new JSONObject();
        try {
            params.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            params.put("question", userQuizItem.getBody().getText());
            params.put("lid", lid);
            params.put("answers", myAnswerList);
            params.put("quizType", quizType);
            params.put("passed", String.valueOf(isRight));
            params.put("expectedAnswers", userQuizItem.getAnswers());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), params);
        hearingTrainPresenter.attachView(HMSortQuizFragment.this);
        hearingTrainPresenter.transferData();
    }

    /**
     * Handles a text-option click. It fills the slot at clickedNum with the click's order string
     * and option index, then advances the count. Since each event writes slot clickedNum, only
     * optionsCount clicks can be taken before redo resets the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialSortEvent event) {
        if (event != null) {
            int clickedPosition = event.getPosition();
            String orderStr = event.getOrder();

            ClickedLetterData clickedLetterItem = new ClickedLetterData();
            clickedLetterItem.setLetter(orderStr);
            clickedLetterItem.setHasAnswer(true);
            clickedLetterItem.setCurrentLetterPositon(clickedPosition);
            letterDataList.set(clickedNum, clickedLetterItem);

            clickedNum++;
            // The next empty slot is marked as the one to fill. Once the last slot is filled,
            // submit becomes clickable and switches to its green background.
            if (clickedNum < optionsCount) {
                letterDataList.get(clickedNum).setHasPreLetter(true);
            } else {
                //可以点击提交
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.green_button_click_not_click);
            }

            if (optionOrderRecycleViewAdapter != null) {
                optionOrderRecycleViewAdapter.resetLettersList(letterDataList);
            }

            StringBuilder previewBuilder = new StringBuilder();
            if (clickedNum > 1) {
                //判断选项是否含标点符号。有则不空格。无则空格
                String option = quizOptions.get(clickedPosition).getText();
                Pattern pattern = Pattern.compile("[.,?!]");
                Matcher matcher = pattern.matcher(option);
                if (matcher.find()) {
                    previewBuilder.append(previewAnswerTV.getText()).append(option);
                } else {
                    previewBuilder.append(previewAnswerTV.getText()).append(" ").append(option);
                }
            } else {
                previewBuilder.append(quizOptions.get(clickedPosition).getText());
            }
            previewAnswerTV.setText(previewBuilder.toString());
        }
    }

    /**
     * Handles an image-option click. It fills slots in the same way as the text handler but does
     * not update the text preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageOrderClickedEvent event) {
        if (event != null) {
            int clickedPosition = event.getPosition();
            String orderStr = event.getOrder();

            ClickedLetterData clickedLetterItem = new ClickedLetterData();
            clickedLetterItem.setLetter(orderStr);
            clickedLetterItem.setHasAnswer(true);
            clickedLetterItem.setCurrentLetterPositon(clickedPosition);
            letterDataList.set(clickedNum, clickedLetterItem);

            clickedNum++;
            if (clickedNum < optionsCount) {
                letterDataList.get(clickedNum).setHasPreLetter(true);
            } else {
                //可以点击提交
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.green_button_click_not_click);
            }

            if (optionOrderRecycleViewAdapter != null) {
                optionOrderRecycleViewAdapter.resetLettersList(letterDataList);
            }
        }
    }

    @Override
    public float getSizeInDp() {
        // With 0, AutoSize falls back to the design size declared for the whole app.
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        // false makes AutoSize scale this fragment by screen height rather than width.
        return false;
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

    /**
     * Only a ScenarioRateChoiceResult is handled. Its score is passed to the activity, which then
     * moves on to the next homework question.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof ScenarioRateChoiceResult) {
            ScenarioRateChoiceResult result = (ScenarioRateChoiceResult) data;
            LoggerHelper.i("SortQuizFragment", result.toString());
            ((QuizFrameworkActivity) getActivity()).setCurScore(result.getScore());
            ((QuizFrameworkActivity) getActivity()).homeworkNextQuizButton();

        }
    }

    @Override
    public void onFailed(String errMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onBeforeAudioPlay(String type) {
        // Pauses the button currently held before another audio starts, so two question clips
        // never play at once.
        if (audioPlayerButton != null) {
            audioPlayerButton.pause();
        }
    }

    @Override
    public void onReadyAudio(String type, View view) {
        // Keeps the view that is about to play, so later pause and release calls reach the active
        // button.
        audioPlayerButton = (AudioPlayerButton) view;
    }

    @Override
    public void onPlayAudioStart(String type, View view) {
        if (lottieAnimationView != null) {
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void onPlayAudioEnd(String type, View view) {
        // The reference is cleared once playback ends, so onDestroy releases the button only while
        // a clip is still active.
        audioPlayerButton = null;

        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }

        // For quiz type 150 in self-test or teacher-test mode, the answer countdown starts only
        // after the question audio has finished.
        if (quizType == 150) {
            if (isSelfTestModel || isTeacherTestModel) {
                //开启答题计时器
                ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
            }
        }

    }

    @Override
    public void onPlayAudioError(String type, View view) {
        // On error the reference is cleared and the failing button is paused directly through the
        // view passed in.
        audioPlayerButton = null;
        ((AudioPlayerButton) view).pause();

        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        showToast(getString(R.string.failed_play_audio));
    }


    @Override
    public void onPause() {
        super.onPause();

        // The shared artplayer manager is paused only when this fragment's video view is showing,
        // so another page's video is left alone.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }

        // Stops the audio explanation by clearing playWhenReady rather than releasing the player,
        // so it can resume after the pause.
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消注册 EventBus
        EventBus.getDefault().unregister(this);

        // Releases only a question clip that is still active, because onPlayAudioEnd and
        // onPlayAudioError set the reference to null.
        if (audioPlayerButton != null) {
            audioPlayerButton.release();
        }

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        // The shared player and its view are released only when this fragment actually showed a
        // video explanation.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }

    }
}
