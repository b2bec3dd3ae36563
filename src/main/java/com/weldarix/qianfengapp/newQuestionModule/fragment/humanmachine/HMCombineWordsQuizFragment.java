/*
 * Runs a word-building quiz in which the learner taps letters from a grid to fill one slot per
 * letter of the expected word, then grades or submits the result. On creation the fragment reads
 * its quiz and mode flags from the arguments, builds the question area, the letter grid and the
 * answer slots, and registers on EventBus so that each grid tap arrives as a CombineWordsEvent and
 * fills the next slot. The slots list, the grid letters and the fill counter are shared state
 * across tapping, redo, grading and submission. In unit practice the answer is graded on the spot,
 * coloured letter by letter and sent to the hearing-train presenter; otherwise it goes to the
 * study-advice presenter, whose result moves the host activity to the next quiz. Review modes
 * instead show the stored answer and may fetch a generated text explanation with an audio or video
 * clip.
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
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.LetterRecycleViewAdapter;
import com.weldarix.qianfengapp.adapter.WordRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.model.bean.ClickedLetterData;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.MyGridLayoutManager;
import com.weldarix.qianfengapp.ui.user_defined.linkline.CombineWordsEvent;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

/**
 * @desc：组词
 */
public class HMCombineWordsQuizFragment extends Fragment implements IBaseView, CustomAdapt, AudioPlayerButton.AudioPlayListener {

    private ScrollView scrollView;
    private NestedScrollView topicNestedScrollview;
    private TextView quizStemTV;
    private AudioPlayerButton audioPlayerButton; // 题目音频
    private LottieAnimationView lottieAnimationView;
    private ImageView quizTopicIV;  // 题目图片
    private TextView quizTopicTV; // 题目的文字 (标题)
    private RelativeLayout answersShowRL;
    private TextView rightAnswerTV;
    private TextView answerGistTV;  // 答案解析
    private TextView myAnswerTV;
    private View audioPlayerContainer;  // 音频容器
    // 组词相关控件
    private RecyclerView wordRV;
    private RecyclerView clickedLetterRV;
    private LinearLayout combineWordBottomLL;
    private Button redoButton;
    private Button submitButton;
    // 记录电脑生成的测评报告
    private Button chatGptBtn;
    private TextView chatGptTV;
    private VideoView chatgptVideoView;
    private LinearLayout chatgptExplainLL;
    // 音频播放相关控件
    private LinearLayout audioPlayControllerLL;
    private SimpleExoPlayer audioPlayer;
    private ImageView playPauseBtn;
    private SeekBar progressSeekbar;
    private TextView currentTimeTv;
    private TextView totalTimeTv;
    // 其他成员变量
    private String gptTextRecord, gptVideoRecord;
    private boolean isUnitPractice = false;
    private HearingTrainPresenter hearingTrainPresenter;
    private UserQuiz userQuizItem;
    private String lid, homeworkId, isStudyAdvice, isSubmit, isTeacherPreview, isDue;
    private int quizType;
    private boolean isClickable;
    private boolean isChatgpt;  // 判断是否是记录scene列表的quiz
    private StudyAdvicePresenter studyAdvicePresenter;
    /**
     * Answer slots, one per letter of rightWord, filled in tap order; each entry keeps the letter
     * and its index in lettersList so that a wrong slot can be traced back to its grid cell.
     */
    private List<ClickedLetterData> letterDataList = new ArrayList<>();
    private LetterRecycleViewAdapter letterRecycleViewAdapter;
    /**
     * Letters shown in the tap grid, rebuilt from the first vignette by setWordRV; event positions
     * and the slots' stored positions both index into this list.
     */
    private List<ClickedLetterData> lettersList = new ArrayList<>();
    /**
     * clickedNum counts filled slots and is also the index of the next slot to fill; submission
     * needs it to reach wordLength.
     */
    private int wordLength,clickedNum;
    /**
     * Expected word, taken from the text of the quiz's first option; answers are compared with it
     * character by character and as a whole string.
     */
    private String rightWord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData has to run before initView, because building the views reads userQuizItem,
        // wordLength and the prepared slot list.
        View view = inflater.inflate(R.layout.fragment_combine_words_layout, container, false);
        initData();
        initView(view);
        initOnClickListener();
        // EventBus rejects a second registration of the same subscriber, so registration is
        // skipped when it is already in place; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView(View parent) {
        scrollView = parent.findViewById(R.id.quiz_scrollview);
        topicNestedScrollview = parent.findViewById(R.id.topic_nestedScrollview);
        quizStemTV = parent.findViewById(R.id.quiz_stem_tv);
        audioPlayerButton = parent.findViewById(R.id.btn_audio);
        lottieAnimationView = parent.findViewById(R.id.lottie_audio);
        quizTopicIV = parent.findViewById(R.id.quiz_topic_iv);
        quizTopicTV = parent.findViewById(R.id.quiz_topic_tv);
        answersShowRL = parent.findViewById(R.id.answers_show_rl);
        rightAnswerTV = parent.findViewById(R.id.right_answer_tv);
        myAnswerTV = parent.findViewById(R.id.my_answer_tv);
        answerGistTV = parent.findViewById(R.id.answer_gist_tv);
        audioPlayerContainer = parent.findViewById(R.id.question_audio_player_container);
        wordRV = parent.findViewById(R.id.word_rv);
        clickedLetterRV = parent.findViewById(R.id.clicked_letter_rv);
        combineWordBottomLL = parent.findViewById(R.id.combine_word_bottom_ll);
        redoButton = parent.findViewById(R.id.combine_word_redo_btn);
        submitButton = parent.findViewById(R.id.combine_word_submit_btn);
        chatGptBtn = parent.findViewById(R.id.chatgpt_btn);
        chatGptTV = parent.findViewById(R.id.chatgpt_text_tv);
        chatgptVideoView = parent.findViewById(R.id.chatgpt_video_view);
        chatgptExplainLL = parent.findViewById(R.id.chatgpt_explain_ll);
        audioPlayControllerLL = parent.findViewById(R.id.audio_play_controller_ll);
        playPauseBtn = parent.findViewById(R.id.play_pause_btn);
        progressSeekbar = parent.findViewById(R.id.progress_seekbar);
        currentTimeTv = parent.findViewById(R.id.current_time_tv);
        totalTimeTv = parent.findViewById(R.id.total_time_tv);

        // setCommonViews runs first because it sets isClickable, which setWordRV then hands to the
        // grid adapter, and it may fill letterDataList with coloured previous answers before the
        // slot adapter is built over that same list.
        setCommonViews();
        setWordRV();
        setClickedLettersRV();
    }

    private void setClickedLettersRV() {
        letterRecycleViewAdapter = new LetterRecycleViewAdapter(getContext(), letterDataList);
        // One column per letter, so the slots appear as a single row the length of the expected
        // word.
        GridLayoutManager manager = new GridLayoutManager(getContext(), wordLength);
        clickedLetterRV.setLayoutManager(manager);
        clickedLetterRV.setAdapter(letterRecycleViewAdapter);
    }

    private void setWordRV() {
        // Only the first vignette is used; when its text is empty the grid stays without an
        // adapter.
        if (userQuizItem.getVignettes().length > 0) {
            String vignettesText = userQuizItem.getVignettes()[0].getText();
            if (TextUtils.isEmpty(vignettesText)) return;
            lettersList.clear();
            // Commas are dropped and semicolons split the letters into rows; for example
            // "h,o,w;a,r,e" becomes "how;are", giving six cells h,o,w,a,r,e laid out three per
            // row.
            String replaceStr = vignettesText.replace(",", "");
            int spanCount = 0;
            if (replaceStr.contains(";")) { // 表示组词不是用连续的一组字母构成的
                String[] split = replaceStr.split(";");
                int splitLength = split.length;
                // A trailing semicolon would leave an empty last group, which is left out of the
                // loop.
                if (TextUtils.isEmpty(split[split.length - 1])) {
                    splitLength = split.length - 1;
                }
                for (int i = 0; i < splitLength; i++) {
                    String itemData = split[i];
                    char[] chars = itemData.toCharArray();
                    if (i == 0) {
                        // The grid's column count comes from the first group only, so later groups
                        // wrap into rows of that width.
                        spanCount = chars.length;
                    }
                    for (char s : chars) {
                        ClickedLetterData letterData = new ClickedLetterData();
                        letterData.setLetter(String.valueOf(s));
                        lettersList.add(letterData);
                    }
                }
            } else { //  表示组词是用连续的一组字母构成的，比如：{ "howaaayou" }
                // Without semicolons every letter sits in one row; "howaaayou" gives nine columns.
                spanCount = replaceStr.length();
                char[] chars = replaceStr.toCharArray();
                for (char s : chars) {
                    ClickedLetterData letterData = new ClickedLetterData();
                    letterData.setLetter(String.valueOf(s));
                    lettersList.add(letterData);
                }
            }
            // Grid positions follow the order of lettersList, which is the index each
            // CombineWordsEvent carries back.
            WordRecycleViewAdapter wordRecycleViewAdapter = new WordRecycleViewAdapter(getContext(), lettersList, wordLength, isClickable);
            MyGridLayoutManager manager = new MyGridLayoutManager(getContext(), spanCount);
            wordRV.setLayoutManager(manager);
            wordRV.setAdapter(wordRecycleViewAdapter);
        }
    }

    private void setCommonViews() {
        // 知识点传值
        TextView knowledgePointTV = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledgePointTV.setText(userQuizItem.getBody().getKnowledgePoint());
        // 填空题上方的题目
        String questionTitle = userQuizItem.getBody().getQuestionTitle();
        if (!TextUtils.isEmpty(questionTitle)) {
            quizStemTV.setVisibility(View.VISIBLE);
            quizStemTV.setText(Html.fromHtml(questionTitle));
        } else {
            quizStemTV.setVisibility(View.GONE);
        }

        String questionText = userQuizItem.getBody().getQuestionText();
        if (!TextUtils.isEmpty(questionText)) {
            quizTopicTV.setVisibility(View.VISIBLE);
            quizTopicTV.setText(Html.fromHtml(questionText));
        } else {
            quizTopicTV.setVisibility(View.GONE);
        }

        String audioUrl = userQuizItem.getBody().getAudioUrl();
        if (!TextUtils.isEmpty(audioUrl)) {
            audioPlayerContainer.setVisibility(View.VISIBLE);
            audioPlayerButton.setAudioUrl(audioUrl);
            audioPlayerButton.setTag("tag_audio_player_question");
            audioPlayerButton.setListener(this);
            // Starts the question audio as soon as the view is built.
            audioPlayerButton.playOrPause();
        } else {
            audioPlayerContainer.setVisibility(View.GONE);
        }

        String imgUrl = userQuizItem.getBody().getUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            quizTopicIV.setVisibility(View.VISIBLE);
            Glide.with(this).load(imgUrl).into(quizTopicIV);
        } else {
            quizTopicIV.setVisibility(View.GONE);
        }

        // 当audio、图片、文本都为空时，则隐藏中间区域
        if (TextUtils.isEmpty(audioUrl) && TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(questionText)) {
            topicNestedScrollview.setVisibility(View.GONE);
        } else {
            topicNestedScrollview.setVisibility(View.VISIBLE);
        }

        // Picks the screen mode: unit practice and study-advice answering open the slots for
        // input; the gpt review and study-advice-after-deadline cases show the earlier answer;
        // teacher preview shows the question read-only. When none of these flags is set, nothing
        // here changes and isClickable keeps its default false.
        if (isUnitPractice) { //1-1练习
            combineWordBottomLL.setVisibility(View.VISIBLE);
            submitButton.setText("提交");
            // Submit stays unclickable until onMessageEvent has filled every slot.
            submitButton.setClickable(false);
            isClickable = true;
            ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        } else if (isChatgpt) { // 重组报告页面跳过来的
            answersShowRL.setVisibility(View.VISIBLE);
            combineWordBottomLL.setVisibility(View.GONE);
            isClickable = false;
            setChatgptAnswers();    //展示之前作答的结果，并且显示解析
        } else {
            // The mode flags arrive as strings and count as set only when they equal "true"
            // exactly.
            if ("true".equals(isStudyAdvice)) {
                if ("true".equals(isDue) && "true".equals(isSubmit)) {
                    //学习建议页面过来，在截止日期之后来查看本页，而且这道题已经提交过的话，这个时候是显示自己答题结果页
                    answersShowRL.setVisibility(View.VISIBLE);
                    combineWordBottomLL.setVisibility(View.GONE);
                    isClickable = false;
                    ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                    ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                    setPreviousAnswers();
                } else {
                    //学习建议页面过来：如果在截止日期之前进入或者截止日期之后未提交过进入，这个时候为作答页面
                    answersShowRL.setVisibility(View.GONE);
                    combineWordBottomLL.setVisibility(View.VISIBLE);
                    submitButton.setText("提交");
                    submitButton.setClickable(false);
                    isClickable = true;
                    ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
                }
            } else if ("true".equals(isTeacherPreview)) { // 老师预览调用
                answersShowRL.setVisibility(View.GONE);
                combineWordBottomLL.setVisibility(View.GONE);
                isClickable = false;
                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
            }
        }

    }

    private void setChatgptAnswers() {
        setPreviousAnswers();   //展示之前正确或错误的答案，该设置正确或错误背景结果
        // The explanation is fetched after the stored answer is drawn, so the page shows first and
        // chatGptBtn appears only if both later requests return data.
        getGptRecordData();     // 获取生成的解析数据
    }

    private void setPreviousAnswers() { //展示之前作答的结果，并且显示解析
        // Builds the answer view from the stored user option instead of the slots typed in this
        // session.
        rightAnswerTV.setText(rightWord);
        // The user's answer is compared with rightWord exactly as both are stored.
        String preAnswer = userQuizItem.getUserOption();
        if (!TextUtils.isEmpty(preAnswer)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String[] rightAnswers = rightWord.split("");
            String[] preAnswers = preAnswer.split("");
            // Colouring happens only when both words have the same length; each index i pairs the
            // i-th character of both, so for "cat" against "cut" the result is c green, u red, t
            // green.
            if (rightWord.length() == preAnswer.length()) {
                for (int i = 0; i < preAnswers.length; i++) {
                    String str = preAnswers[i];
                    ClickedLetterData letterData = new ClickedLetterData();
                    letterData.setLetter(str);
                    if (rightAnswers[i].equals(str)) {
                        letterData.setColor(1); // 表示正确，绿色显示
                        SpannableString spannableString = new SpannableString(str);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannableString);
                    } else {
                        letterData.setColor(2); // 表示错误，红色显示
                        SpannableString spannableString = new SpannableString(str);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannableString);
                    }
                    // Replaces the empty slot with the coloured letter, so the slot row shows the
                    // stored answer with colour 1 for right and 2 for wrong.
                    letterDataList.set(i, letterData);
                }
                myAnswerTV.setText(spannableStringBuilder);
            }
        }
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())) {
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(userQuizItem.getAnswerExpl()));
        } else {
            answerGistTV.setVisibility(View.GONE);
        }
    }
    // 展示答案解析
    private void setAnswersView() {
        answersShowRL.setVisibility(View.VISIBLE);
        rightAnswerTV.setText(rightWord);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean isAllCorrect = true;
        // Grades the slots the learner filled; the lengths match whenever the slot list was built
        // from rightWord, since it holds one slot per letter.
        if (rightWord.length() == letterDataList.size()) {
            String[] rightAnswers = rightWord.split("");
            for (int i = 0; i < letterDataList.size(); i++) {
                ClickedLetterData letterData = letterDataList.get(i);
                if (rightAnswers[i].equals(letterData.getLetter())) {
                    SpannableString spannableString = new SpannableString(letterData.getLetter());
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                } else {
                    isAllCorrect = false;
                    SpannableString spannableString = new SpannableString(letterData.getLetter());
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                    // 这个是记录在上面选择字母中哪一个位置是有问题的，有可能有不只一个地方是有问题的。
                    int currentLetterPositon = letterData.getCurrentLetterPositon();
                    lettersList.get(currentLetterPositon).setWrong(true);
                    WordRecycleViewAdapter wordRV_adapter = (WordRecycleViewAdapter) wordRV.getAdapter();
                    wordRV_adapter.resetLettersList(currentLetterPositon, lettersList.get(currentLetterPositon));
                }
            }
            // One clip per answer: the right sound only when every letter matches.
            playAnswerVoice(isAllCorrect);
            myAnswerTV.setText(spannableStringBuilder);
        }

        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())) {
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(userQuizItem.getAnswerExpl()));
        } else {
            answerGistTV.setVisibility(View.GONE);
        }
        // On a wrong answer the explanation button is hidden when the quiz carries neither a
        // prompt nor a description.
        if (!isAllCorrect) {
            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                chatGptBtn.setVisibility(View.GONE);
            }
        }
        // Waits half a second before scrolling so the answer area just made visible has been laid
        // out and the scroll reaches its bottom.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);
    }

    /**
     * 播放作答后的回答提示音
     */
    private void playAnswerVoice(boolean correctCase) {
        try {
            MediaPlayer media;
            if (correctCase) {
                // 播放正确音频
                media = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                // 播放错误音频
                media = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (media != null) {
                // Each answer clip gets its own player, which frees itself when playback ends.
                media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                media.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        // All quiz data and mode flags come from the fragment arguments set by the host activity;
        // isUnitPractice and isChatgpt default to false when absent.
        userQuizItem = getArguments().getParcelable("userQuizItem");
        lid = getArguments().getString("lid");
        quizType = getArguments().getInt("quizType");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isSubmit = getArguments().getString("isSubmit");
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        isDue = getArguments().getString("isDue");
        homeworkId = getArguments().getString("homeworkId");
        isUnitPractice = getArguments().getBoolean("isUnitPractice", false);
        isChatgpt = getArguments().getBoolean("isChatgpt", false);
        // The first option holds the expected word, and its length fixes the number of answer
        // slots and the slot grid's column count.
        rightWord = userQuizItem.getOption()[0].getText();
        wordLength = userQuizItem.getOption()[0].getText().length();
        initClickedLetterData();
    }

    private void initClickedLetterData() {  // 初始化已点击的字母的记录
        // With no expected word no slots are made, so the slot list stays empty.
        if (TextUtils.isEmpty(rightWord)) return;
        if (!letterDataList.isEmpty()) {
            letterDataList.clear();
        }
        for (int j = 0; j < wordLength; j++) {
            ClickedLetterData letterData = new ClickedLetterData();
            // Each empty slot starts out tagged with its own index as its position.
            letterData.setCurrentLetterPositon(j); // 记录每一次标点的位置标识符
            letterDataList.add(letterData);
        }
    }

    public void initOnClickListener() {
        if (audioPlayerButton != null) {
            audioPlayerButton.setListener(this);
        }
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果点击重试的话，需要初始化lettersList的数据源（里面有可能标记了是错误元素），这块bug需要解决。
                WordRecycleViewAdapter wordRecycleViewAdapter = new WordRecycleViewAdapter(getContext(), lettersList, wordLength, isClickable);
                wordRV.setAdapter(wordRecycleViewAdapter);
                initClickedLetterData();
                clickedNum = 0;
                letterRecycleViewAdapter.resetLettersList(letterDataList);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every slot has to be filled before the answer can be graded or sent.
                if (clickedNum < wordLength) return;
                if (isUnitPractice) {
                    // setAnswersView must run before unitPracticeSubmit, because the submission
                    // reads the answer text that setAnswersView writes into myAnswerTV.
                    setAnswersView();
                    unitPracticeSubmit();
                    combineWordBottomLL.setVisibility(View.GONE);
                    ((QuizFrameworkActivity) getActivity()).setOnlyNextBtnClickable();
                } else {
                    // Homework answers are not shown here; the presenter's reply reaches
                    // onSuccess, which records the score and moves on.
                    homeworkSubmit();
                }
            }
        });
        chatGptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);
                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    String lowerCaseUrl = gptVideoRecord.toLowerCase();
                    // The clip's kind is chosen by its lower-cased URL extension: a known audio
                    // suffix uses the audio controller bar, anything else uses the video view;
                    // "A.MP3" counts as audio.
                    boolean isAudio = lowerCaseUrl.endsWith(".mp3") || lowerCaseUrl.endsWith(".m4a") || lowerCaseUrl.endsWith(".wav") || lowerCaseUrl.endsWith(".aac") || lowerCaseUrl.endsWith(".ogg") || lowerCaseUrl.endsWith(".flac");
                    if (isAudio) {
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        // The returned player is kept so that onPause can stop it and onDestroy
                        // can release it.
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecord, audioPlayControllerLL, playPauseBtn, progressSeekbar, currentTimeTv, totalTimeTv);
                    } else {
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoView, gptVideoRecord);
                    }
                } else {
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }
                // The button hides itself, so the explanation is shown only once per view.
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    private void getGptRecordData() { // 这块生成的文字记录和视频的url可以延迟加载，先返回页面在加载
        JSONObject enToCnGptRecordJsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getGptRecordData(enToCnGptRecordJsonParam, new Callback() {
            @Override
            public void onSuccess(Object o) {
                String text = ((GptRecordTextResult) o).getText();
                if (!TextUtils.isEmpty(text)) {
                    // "no record" is treated like empty text: no explanation exists and the button
                    // stays hidden.
                    if (!text.equals("no record")) {
                        gptTextRecord = text;
                        // The avatar media request is chained only after usable text arrives, so
                        // the button needs both results to appear.
                        getAvatarRecordData();
                    } else {
                        chatGptBtn.setVisibility(View.GONE);
                    }
                } else {
                    chatGptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorStr) {
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    private void getAvatarRecordData() { // 获取数字人url
        JSONObject enToCnGptRecordJsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(enToCnGptRecordJsonParam, new Callback() {
            @Override
            public void onSuccess(Object o) {
                // The media URL is read from the nested content, outputs and result of the
                // response; an empty result hides the button.
                String result = ((AvatarBean) o).getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(result)) {
                    gptVideoRecord = result;
                    // The only place the explanation button is made visible.
                    chatGptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatGptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorStr) {
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Joins the slot letters in slot order into the learner's answer string.
     */
    private String getMyAnswer() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < letterDataList.size(); i++) {
            ClickedLetterData letterData = letterDataList.get(i);
            stringBuilder.append(letterData.getLetter());
        }
        return stringBuilder.toString();
    }

    private void homeworkSubmit() {
        String myAnswer = getMyAnswer();
        // Graded by exact, case-sensitive string equality with rightWord.
        boolean isCorrect = myAnswer.equals(rightWord);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            jsonParam.put("question", userQuizItem.getBody().getText());
            jsonParam.put("lid", lid);
            jsonParam.put("homeworkId", homeworkId);
            jsonParam.put("quizType", quizType);
            // passed is sent as the string "true" or "false", not as a JSON boolean.
            jsonParam.put("passed", String.valueOf(isCorrect));
            jsonParam.put("stringAnswer", myAnswer);
            jsonParam.put("stringExpectedAnswer", rightWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is made per submission, using the host activity's disposables, with this
        // fragment attached as the view that receives onSuccess.
        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonParam);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    private void unitPracticeSubmit() {
        // Reads the coloured answer text as plain characters; spans are lost in toString and trim
        // drops surrounding spaces before the comparison.
        String answerStr = myAnswerTV.getText().toString().trim();
        boolean isCorrect = answerStr.equals(rightWord);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            jsonParam.put("question", userQuizItem.getBody().getText());
            jsonParam.put("lid", lid);
            jsonParam.put("quizType", quizType);
            jsonParam.put("passed", String.valueOf(isCorrect));
            jsonParam.put("stringAnswer", answerStr);
            jsonParam.put("stringExpectedAnswer", rightWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Practice progress goes through the hearing-train presenter and reports back to this
        // fragment through the same IBaseView callbacks.
        hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonParam);
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    /**
     * Delivered on the main thread, so the slot list and adapters can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CombineWordsEvent event) {
        if (event != null) {
            int position = event.position;  // 单词点击之后，标记在下面应该显示的位置
            // 当点一下，记录一下正确点击的顺序
            ClickedLetterData letterData = new ClickedLetterData();
            // The event position is an index into lettersList; the slot stores both the letter and
            // that index.
            letterData.setLetter(lettersList.get(position).getLetter());
            letterData.setCurrentLetterPositon(position); // 记录每一次标点的位置标识符
            // Fills slots strictly left to right: with a three-letter word the taps fill slots 0,
            // 1 and 2, and the third tap takes clickedNum to 3.
            letterDataList.set(clickedNum, letterData);
            clickedNum += 1;
            if (clickedNum < wordLength) {
                ClickedLetterData nextLetterData = letterDataList.get(clickedNum);
                // Flags the next empty slot as following a filled one, which the slot adapter can
                // use when drawing it.
                nextLetterData.setHasPreLetter(true);
            } else {
                // When the last slot is filled, submit becomes clickable and switches to its
                // enabled background.
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.green_button_click_not_click);
            }
            if (letterRecycleViewAdapter != null) {
                letterRecycleViewAdapter.resetLettersList(letterDataList);
            }
        }
    }

    @Override
    public void showLoading(String showLoading) {
    }

    @Override
    public void hideLoading(String hideLoading) {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onFailed(String failed) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onSuccess(Object result) {
        // Only a ScenarioRateChoiceResult is acted on; any other result type is ignored.
        if (result instanceof ScenarioRateChoiceResult) {
            ScenarioRateChoiceResult scenarioRateChoiceResult = (ScenarioRateChoiceResult) result;
            LoggerHelper.i("SortQuizFragment", scenarioRateChoiceResult.toString());

            ((QuizFrameworkActivity) getActivity()).setCurScore(scenarioRateChoiceResult.getScore());
            ((QuizFrameworkActivity) getActivity()).homeworkNextQuizButton();
        }
    }

    @Override
    public float getSizeInDp() {
        // For AutoSize, a size of 0 makes this screen use the globally configured design size.
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        // false tells AutoSize to adapt this screen by height rather than width.
        return false;
    }

    @Override
    public void onBeforeAudioPlay(String tag) {
        // Pauses the question audio before another clip starts, so two clips do not play at once.
        if (audioPlayerButton != null) {
            audioPlayerButton.pause();
        }
    }

    @Override
    public void onReadyAudio(String tag, View containerView) {
        // Keeps the button that is about to play, so later callbacks and onDestroy act on it.
        audioPlayerButton = (AudioPlayerButton) containerView;
    }

    @Override
    public void onPlayAudioStart(String tag, View containerView) {
        if (lottieAnimationView != null) {
            // The speaker animation loops for as long as the audio plays.
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void onPlayAudioEnd(String tag, View containerView) {
        // Clearing the reference after playback means onDestroy will not release a button that has
        // already finished.
        audioPlayerButton = null;
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public void onPlayAudioError(String tag, View containerView) {
        audioPlayerButton = null;
        ((AudioPlayerButton) containerView).pause();
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        showToast(getString(R.string.failed_play_audio));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared video player is paused only when the video view is in use, so an audio-only
        // clip is handled by the ExoPlayer check below.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            // Pausing through playWhenReady keeps the player and its position for when the learner
            // resumes.
            audioPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView so no further letter events reach this
        // fragment.
        EventBus.getDefault().unregister(this);
        if (audioPlayerButton != null) {
            audioPlayerButton.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        // The shared video player and its view are released only when this fragment's video view
        // is the one showing.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }
}
