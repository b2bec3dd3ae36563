/*
 * Runs one spell-the-word quiz: the learner taps letter tiles in a grid to fill a row of answer
 * slots, and then submits. initData reads the quiz and its mode flags from the fragment arguments,
 * and initView builds both grids and chooses a mode. Unit practice and unfinished study advice
 * allow input; finished study advice and the chatgpt mode show a stored answer read-only; teacher
 * preview shows the question only. Each tile tap arrives as an EventBus event and fills the next
 * slot. Submit either colours the answer locally and posts a progress update, or sends a homework
 * answer that the server scores. A wrong answer can load a text explanation plus an audio or video
 * clip behind chatGptBtn.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment;

import DradaTix.Service.Client.IllustrationText;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.UserQuiz;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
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
 * Acts as the view for both presenters, so their results arrive in onSuccess. It also supplies
 * AutoSize's per-screen settings and receives callbacks from the question's AudioPlayerButton.
 */
public class CombineWordsQuizFragment extends Fragment implements IBaseView, CustomAdapt, AudioPlayerButton.AudioPlayListener {

    private UserQuiz userQuizItem;
    /**
     * lid and homeworkId are copied from the arguments only so they can go into the submit
     * requests.
     */
    private String lid, homeworkId;
    /**
     * These mode flags are strings taken from the arguments, and each counts as set only when it
     * equals "true".
     */
    private String isTeacherPreview, isStudyAdvice, isSubmit, isDue;
    private int quizType;
    /**
     * rightWord is the text of the first option; wordLength is its length and fixes the number of
     * answer slots.
     */
    private String rightWord;
    private int wordLength;
    /**
     * Tells WordRecycleViewAdapter whether tiles react to taps. setCommonViews must assign it
     * before setWordRV builds that adapter.
     */
    private boolean isClickable;

    private TextView quizStemTV, quizTopicTV, rightAnswerTV, myAnswerTV, answerGistTV;
    private AudioPlayerButton audioPlayerButton;
    private LottieAnimationView lottieAnimationView;
    private ImageView quizTopicIV;
    private RelativeLayout answersShowRL;
    private NestedScrollView topicNestedScrollview;
    private View audioPlayerContainer;


    private StudyAdvicePresenter studyAdvicePresenter;
    private HearingTrainPresenter hearingTrainPresenter;

    private ScrollView scrollView;
    private LinearLayout combineWordBottomLL;
    private RecyclerView wordRV, clickedLetterRV;
    private Button redoButton, submitButton, chatGptBtn;
    private TextView chatGptTV, currentTimeTv, totalTimeTv;
    private LinearLayout audioPlayControllerLL, chatgptExplainLL;
    /**
     * Holds the explanation audio player once a clip is opened, so that onPause can stop it and
     * onDestroy can release it.
     */
    private SimpleExoPlayer audioPlayer;

    private VideoView chatgptVideoView;
    /**
     * Both are filled by the two chained explanation requests and read when chatGptBtn is clicked.
     */
    private String gptVideoRecord, gptTextRecord;
    private ImageView playPauseBtn;
    private SeekBar progressSeekbar;

    private boolean isUnitPractice = false;
    private boolean isChatgpt;

    /**
     * Counts the answer slots filled so far. It is also the index of the next slot onMessageEvent
     * writes to, and redo puts it back to zero.
     */
    private int clickedNum;

    /**
     * Holds the answer slots, one per letter of rightWord. Each slot records which tile filled it
     * and its letter, and this list backs the clicked-letter grid.
     */
    private List<ClickedLetterData> letterDataList = new ArrayList<>();


    /**
     * Holds the pool of letter tiles shown in wordRV, in display order. An event position and a
     * slot's current letter position both index into this list.
     */
    private List<ClickedLetterData> lettersList = new ArrayList<>();

    private LetterRecycleViewAdapter letterRecycleViewAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_combine_words_layout, container, false);

        // initData must run first, because initView reads userQuizItem, wordLength, isClickable
        // and the prefilled letterDataList.
        initData();
        initView(root);
        initOnClickListener();

        // onCreateView can run again while the fragment is alive, and unregistering happens only
        // in onDestroy. This guard therefore keeps the fragment from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return root;
    }

    private void initView(View root) {
        /** Init views **/
        scrollView = root.findViewById(R.id.quiz_scrollview);
        topicNestedScrollview = root.findViewById(R.id.topic_nestedScrollview);

        quizStemTV = root.findViewById(R.id.quiz_stem_tv);
        audioPlayerButton = root.findViewById(R.id.btn_audio);
        lottieAnimationView = root.findViewById(R.id.lottie_audio);

        quizTopicIV = root.findViewById(R.id.quiz_topic_iv);
        quizTopicTV = root.findViewById(R.id.quiz_topic_tv);

        /*** show answers ***/
        answersShowRL = root.findViewById(R.id.answers_show_rl);
        rightAnswerTV = root.findViewById(R.id.right_answer_tv);
        myAnswerTV = root.findViewById(R.id.my_answer_tv);
        answerGistTV = root.findViewById(R.id.answer_gist_tv);

        audioPlayerContainer = root.findViewById(R.id.question_audio_player_container);

        wordRV = root.findViewById(R.id.word_rv);
        clickedLetterRV = root.findViewById(R.id.clicked_letter_rv);

        combineWordBottomLL = root.findViewById(R.id.combine_word_bottom_ll);

        redoButton = root.findViewById(R.id.combine_word_redo_btn);
        submitButton = root.findViewById(R.id.combine_word_submit_btn);

        chatGptBtn = root.findViewById(R.id.chatgpt_btn);
        chatGptTV = root.findViewById(R.id.chatgpt_text_tv);

        chatgptVideoView = root.findViewById(R.id.chatgpt_video_view);

        chatgptExplainLL = root.findViewById(R.id.chatgpt_explain_ll);

        audioPlayControllerLL = root.findViewById(R.id.audio_play_controller_ll);
        playPauseBtn = root.findViewById(R.id.play_pause_btn);
        progressSeekbar = root.findViewById(R.id.progress_seekbar);
        currentTimeTv = root.findViewById(R.id.current_time_tv);
        totalTimeTv = root.findViewById(R.id.total_time_tv);

        setCommonViews();

        setWordRV();

        setClickedLettersRV();

    }

    private void setClickedLettersRV() {

        // This runs after setCommonViews, so in the read-only modes the adapter is given slots
        // that setPreviousAnswers has already filled.
        letterRecycleViewAdapter = new LetterRecycleViewAdapter(getContext(), letterDataList);
        // Uses one column per letter of rightWord, so all answer slots sit on a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                wordLength);

        clickedLetterRV.setLayoutManager(layoutManager);
        clickedLetterRV.setAdapter(letterRecycleViewAdapter);

    }

    /**
     * 如果string带“;”，按分组拆分字母，列数取第一组的长度
     */
    private void setWordRV() {
        lettersList.clear();

        // Only the first vignette is read, and if there are none the tile grid stays empty.
        if (userQuizItem.getVignettes().length > 0) {
            IllustrationText illustrationText = userQuizItem.getVignettes()[0];
            String vignettesText = illustrationText.getText();
            if (!TextUtils.isEmpty(vignettesText)) {
                // Commas are removed before grouping. For example, "c,a,t" becomes "cat", which
                // gives three tiles in three columns.
                vignettesText = vignettesText.replace(",", "");
                int columnNum = 0;
                if (vignettesText.contains(";")) {
                    // For example, "ab,c;def" becomes "abc;def" and splits into "abc" and "def".
                    // That gives six tiles in rows of three.
                    String[] wordsGroup = vignettesText.split(";");
                    int length = wordsGroup.length;
                    if (TextUtils.isEmpty(wordsGroup[wordsGroup.length - 1])) {
                        length = wordsGroup.length - 1;
                    }
                    for (int i = 0; i < length; i++) {
                        char[] chars = wordsGroup[i].toCharArray();
                        if (i == 0) {
                            columnNum = chars.length;
                        }
                        for (char s : chars) {
                            //遍历字符的每一个字符
                            ClickedLetterData letterData = new ClickedLetterData();
                            letterData.setLetter(String.valueOf(s));
                            lettersList.add(letterData);
                        }
                    }
                } else {
                    columnNum = vignettesText.length();
                    char[] chars = vignettesText.toCharArray();
                    for (char s : chars) {
                        //遍历字符的每一个字符
                        ClickedLetterData letterData = new ClickedLetterData();
                        letterData.setLetter(String.valueOf(s));
                        lettersList.add(letterData);
                    }
                }

                // The adapter receives wordLength and isClickable along with the tiles, so it must
                // be built after the mode branch in setCommonViews.
                WordRecycleViewAdapter adapter = new WordRecycleViewAdapter(getContext(), lettersList, wordLength, isClickable);

                final MyGridLayoutManager layoutManager = new MyGridLayoutManager(getContext(), columnNum);

                wordRV.setLayoutManager(layoutManager);
                wordRV.setAdapter(adapter);

            }
        }
    }

    private void setCommonViews() {
        //设置知识点
        TextView knowledgePointTv = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledgePointTv.setText(userQuizItem.getBody().getKnowledgePoint());

        //设置题干
        String quizStem = userQuizItem.getBody().getQuestionTitle();
        if (!TextUtils.isEmpty(quizStem)) {
            quizStemTV.setVisibility(View.VISIBLE);
            // The stem may carry HTML markup, so it is rendered with Html.fromHtml instead of
            // being set as plain text.
            quizStemTV.setText(Html.fromHtml(quizStem));
        } else {
            quizStemTV.setVisibility(View.GONE);
        }

        //设置题目
        String quizTopic = userQuizItem.getBody().getQuestionText();
        if (!TextUtils.isEmpty(quizTopic)) {
            quizTopicTV.setVisibility(View.VISIBLE);
            quizTopicTV.setText(Html.fromHtml(quizTopic));
        } else {
            quizTopicTV.setVisibility(View.GONE);
        }

        //初始化播放控制器
        String audioUrl = userQuizItem.getBody().getAudioUrl();
        if (!TextUtils.isEmpty(audioUrl)) {
            audioPlayerContainer.setVisibility(View.VISIBLE);
            audioPlayerButton.setAudioUrl(audioUrl);
            audioPlayerButton.setTag("tag_audio_player_question");
            audioPlayerButton.setListener(this);
            // The question audio starts playing as soon as the view is set up, and the listener
            // callbacks then drive the lottie animation.
            audioPlayerButton.playOrPause();
        } else {
            audioPlayerContainer.setVisibility(View.GONE);
        }

        //设置图片
        String picUrl = userQuizItem.getBody().getUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            quizTopicIV.setVisibility(View.VISIBLE);
            Glide.with(this).load(picUrl).into(quizTopicIV);
        } else {
            quizTopicIV.setVisibility(View.GONE);
        }

        // The topic area is hidden only when the audio URL, the picture URL and the topic text are
        // all empty.
        if (TextUtils.isEmpty(audioUrl) && TextUtils.isEmpty(picUrl) && TextUtils.isEmpty(quizTopic)) {
            topicNestedScrollview.setVisibility(View.GONE);
        }else{
            topicNestedScrollview.setVisibility(View.VISIBLE);
        }

        // The branches are tested in order: unit practice, then chatgpt, then study advice, then
        // teacher preview. When none matches, the answer panel and bottom bar keep their layout
        // visibility.
        if (isUnitPractice) {
            combineWordBottomLL.setVisibility(View.VISIBLE);
            submitButton.setText("提交");
            //填满所有字母后才可以提交
            submitButton.setClickable(false);
            // Input is allowed, but submit stays disabled until onMessageEvent sees every slot
            // filled.
            isClickable = true;
            ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        } else if (isChatgpt) {
            answersShowRL.setVisibility(View.VISIBLE);
            combineWordBottomLL.setVisibility(View.GONE);
            isClickable = false;
            setChatgptAnswers();
        } else if ("true".equals(isStudyAdvice)) {
            // Read-only review needs both isDue and isSubmit to be "true". Any other combination
            // falls through to the answering branch.
            if ("true".equals(isDue) && "true".equals(isSubmit)) {
                answersShowRL.setVisibility(View.VISIBLE);
                combineWordBottomLL.setVisibility(View.GONE);
                isClickable = false;
                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();

                setPreviousAnswers();
            } else {//未做
                answersShowRL.setVisibility(View.GONE);
                combineWordBottomLL.setVisibility(View.VISIBLE);

                submitButton.setText("提交");
                submitButton.setClickable(false);
                isClickable = true;
                ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
            }

        } else {//老师预览
            if ("true".equals(isTeacherPreview)) {
                answersShowRL.setVisibility(View.GONE);
                combineWordBottomLL.setVisibility(View.GONE);
                isClickable = false;
                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();

            }
        }
    }

    private void setChatgptAnswers() {
        setPreviousAnswers();
        // Shows the stored answer first and then asks whether a recorded explanation exists.
        // chatGptBtn becomes visible only if both requests in that chain return content.
        getGptRecordData();
    }

    /**
     * Shows a stored answer read-only. The stored option is compared letter by letter with
     * rightWord, case included. For example, right "cat" and stored
     * "cut" show c in green, u in red and t in green. An answer of a different length is not
     * coloured at all.
     */
    private void setPreviousAnswers() {
        rightAnswerTV.setText(rightWord);

        String myOption = userQuizItem.getUserOption();
        if (!TextUtils.isEmpty(myOption)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String[] rightArr = rightWord.split("");

            String[] split = myOption.split("");
            // The check relies on String.split("") giving one element per character, so
            // rightArr[i] and split[i] line up with letterDataList slot i.
            if (rightWord.length() == myOption.length()) {
                for (int i = 0; i < split.length; i++) {
                    ClickedLetterData clickedLetterData = new ClickedLetterData();
                    String letter = split[i];
                    clickedLetterData.setLetter(letter);
                    if (rightArr[i].equals(letter)) {
                        // Colour code 1 marks a matching letter and 2 marks a mismatch. The
                        // clicked-letter adapter reads this code from each slot.
                        clickedLetterData.setColor(1);
                        SpannableString spannableString = new SpannableString(letter);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_color));
                        // The span covers index 0 to 1, which is the single character in the
                        // string.
                        spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(spannableString);
                    } else {
                        clickedLetterData.setColor(2);
                        SpannableString spannableString = new SpannableString(letter);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong));
                        spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(spannableString);
                    }
                    // Replaces the empty slot so the clicked-letter grid shows the stored answer.
                    // This only works because initClickedLetterData already created wordLength
                    // slots.
                    letterDataList.set(i, clickedLetterData);
                }
                myAnswerTV.setText(builder);
            }
        }

        //显示讲解
        String answerGist = userQuizItem.getAnswerExpl();
        if (!TextUtils.isEmpty(answerGist)) {
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(answerGist));
        } else {
            answerGistTV.setVisibility(View.GONE);
        }
    }

    private void setAnswersView() {

        answersShowRL.setVisibility(View.VISIBLE);
        rightAnswerTV.setText(rightWord);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean allRight = true;
        // letterDataList always holds wordLength slots, and wordLength is rightWord's length, so
        // this check passes whenever the slots were built. For example, with rightWord "dog" and
        // slots d,o,g, every letter is green and allRight stays true.
        if (rightWord.length() == letterDataList.size()) {

            String[] split = rightWord.split("");
            for (int i = 0; i < letterDataList.size(); i++) {
                ClickedLetterData clickedLetterData = letterDataList.get(i);
                if (split[i].equals(clickedLetterData.getLetter())) {
                    SpannableString spannableString =
                            new SpannableString(clickedLetterData.getLetter());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_color));
                    spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                } else {
                    allRight = false;
                    SpannableString spannableString =
                            new SpannableString(clickedLetterData.getLetter());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong));
                    spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);

                    //错误的变色
                    int currentLetterPositon = clickedLetterData.getCurrentLetterPositon();
                    lettersList.get(currentLetterPositon).setWrong(true);
                    ((WordRecycleViewAdapter) wordRV.getAdapter()).resetLettersList(currentLetterPositon, lettersList.get(currentLetterPositon));
                }
            }
            myAnswerTV.setText(builder);
            // The right or wrong sound plays only when the comparison ran.
            playAnswerVoice(allRight);
        }

        //显示讲解
        String answerGist = userQuizItem.getAnswerExpl();
        if (!TextUtils.isEmpty(answerGist)) {
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(answerGist));
        } else {
            answerGistTV.setVisibility(View.GONE);
        }
        if (!allRight) {
            //答错 chatgpt解释
            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                chatGptBtn.setVisibility(View.GONE);
            } else {
                getGptRecordData();
            }

        }

        //滚动到底部
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);

    }

    private void playAnswerVoice(boolean allRight) {
        try {
            MediaPlayer mp;
            if (allRight) {
                // MediaPlayer.create returns null when the resource cannot be prepared, and in
                // that case no sound plays.
                mp = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mp = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mp != null) {
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each sound gets its own MediaPlayer, which releases itself when playback
                        // completes. Nothing in the fragment keeps a reference to it.
                        mp.release();
                    }
                });
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        // getArguments() must contain the quiz under "userQuizItem". Every later step reads it.
        userQuizItem = getArguments().getParcelable("userQuizItem");

        lid = getArguments().getString("lid");
        quizType = getArguments().getInt("quizType");

        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isSubmit = getArguments().getString("isSubmit");
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        isDue = getArguments().getString("isDue");

        homeworkId = getArguments().getString("homeworkId");

        // Both boolean flags default to false when the argument is absent.
        isUnitPractice = getArguments().getBoolean("isUnitPractice", false);
        isChatgpt = getArguments().getBoolean("isChatgpt", false);

        // The expected word is the text of the first option. Any other options are not used.
        rightWord = userQuizItem.getOption()[0].getText();
        wordLength = userQuizItem.getOption()[0].getText().length();

        initClickedLetterData();

    }

    private void initClickedLetterData() {

        if (!TextUtils.isEmpty(rightWord)) {


            // Clearing first lets redo reuse this method without piling new slots onto the old
            // ones.
            if (!letterDataList.isEmpty()) {
                letterDataList.clear();
            }
            //需要先提前设置letterDataList
            for (int i = 0; i < wordLength; i++) {
                ClickedLetterData letterData = new ClickedLetterData();
                letterData.setCurrentLetterPositon(i);
                letterDataList.add(letterData);
            }

        }
    }

    public void initOnClickListener() {
        if (audioPlayerButton != null) {
            audioPlayerButton.setListener(this);
        }

        // Redo puts a new adapter over the same lettersList, clears the slots and resets the fill
        // count to zero. Submit is disabled again until every slot is filled.
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordRecycleViewAdapter adapter = new WordRecycleViewAdapter(getContext(),
                        lettersList, wordLength, isClickable);

                wordRV.setAdapter(adapter);
                initClickedLetterData();
                clickedNum = 0;
                submitButton.setClickable(false);

                letterRecycleViewAdapter.resetLettersList(letterDataList);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In unit practice, setAnswersView must run before unitPracticeSubmit, because the
                // submitted answer is read back from myAnswerTV. Homework mode leaves colouring to
                // the server result.
                if (isUnitPractice) {
                    setAnswersView();
                    unitPracticeSubmit();
                    combineWordBottomLL.setVisibility(View.GONE);
                    ((QuizFrameworkActivity) getActivity()).setOnlyNextBtnClickable();
                } else {
                    homeworkSubmit();
                }
            }
        });
        //填满所有字母后才可以提交
        submitButton.setClickable(false);

        chatGptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);


                //处理视频讲解
                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    String fileName = gptVideoRecord.toLowerCase();
                    // The extension test ignores case because it runs on the lowered name. For
                    // example, "Clip.MP3" counts as audio; any other extension is played in the
                    // video view.
                    boolean audio = fileName.endsWith(".mp3") || fileName.endsWith(".m4a") || fileName.endsWith(".wav") || fileName.endsWith(".aac") || fileName.endsWith(".ogg") || fileName.endsWith(".flac");
                    if (audio) {
                        //显示声音播放器
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        // The returned player is stored so the lifecycle methods can pause and
                        // release it.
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

                // The button hides itself after one use, which leaves the expanded explanation
                // panel in its place.
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    private void getGptRecordData() {
        // Both record requests use the same parameters, built from the quiz's key string.
        JSONObject params = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getGptRecordData(params, new Callback() {
            @Override
            public void onSuccess(Object data) {
                GptRecordTextResult saqRecordTextResult = (GptRecordTextResult) data;
                String text = saqRecordTextResult.getText();
                // An empty text or the literal "no record" both count as having no explanation.
                if (!TextUtils.isEmpty(text) && !text.equals("no record")) {
                    gptTextRecord = text;
                    // The avatar request is made only after text arrives, so chatGptBtn can only
                    // be shown when both a text and a clip exist.
                    getAvatarRecordData();
                } else {
                    //隐藏讲解按钮
                    chatGptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t, String errorMsg) {
                //隐藏讲解按钮
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    private void getAvatarRecordData() {
        JSONObject params = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(params, new Callback() {
            @Override
            public void onSuccess(Object data) {
                AvatarBean avatarBean = (AvatarBean) data;
                // The clip address sits under content, then outputs, then result in the avatar
                // response.
                String video = avatarBean.getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(video)) {
                    gptVideoRecord = video;
                    //显示讲解按钮
                    chatGptBtn.setVisibility(View.VISIBLE);
                } else {
                    //隐藏讲解按钮
                    chatGptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t, String errorMsg) {
                //隐藏讲解按钮
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    private String getMyAnswer() {
        StringBuilder sb = new StringBuilder();
        // Joins the slot letters in order into the answer, for example slots "c","u","t" give
        // "cut".
        for (int i = 0; i < letterDataList.size(); i++) {
            sb.append(letterDataList.get(i).getLetter());
        }
        return sb.toString();
    }

    private void homeworkSubmit() {

        String myAnswer = getMyAnswer();
        // The comparison is exact and case-sensitive, so "Cat" does not match "cat".
        boolean isRight = myAnswer.equals(rightWord);

        JSONObject paraArgs = new JSONObject();
        try {
            paraArgs.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            paraArgs.put("question", userQuizItem.getBody().getText());
            paraArgs.put("lid", lid);
            paraArgs.put("homeworkId", homeworkId);
            paraArgs.put("quizType", quizType);
            // passed is sent as the string "true" or "false" rather than as a JSON boolean.
            paraArgs.put("passed", String.valueOf(isRight));
            paraArgs.put("stringAnswer", myAnswer);
            paraArgs.put("stringExpectedAnswer", rightWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The presenter is tied to the activity's disposables, and attachView makes this fragment
        // receive the scored result in onSuccess.
        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), paraArgs);

        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    private void unitPracticeSubmit() {
        // The answer is read from myAnswerTV, which setAnswersView has just filled with the
        // coloured letters. Trimming removes any surrounding whitespace.
        String myAnswer = myAnswerTV.getText().toString().trim();
        boolean isRight = myAnswer.equals(rightWord);

        JSONObject paraArgs = new JSONObject();
        try {
            paraArgs.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            paraArgs.put("question", userQuizItem.getBody().getText());
            paraArgs.put("lid", lid);
            paraArgs.put("quizType", quizType);
            paraArgs.put("passed", String.valueOf(isRight));
            paraArgs.put("stringAnswer", myAnswer);
            paraArgs.put("stringExpectedAnswer", rightWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unit practice posts a word-progress update through HearingTrainPresenter instead of the
        // homework scoring request.
        hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), paraArgs);

        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    /**
     * Runs on the main thread because it changes adapters and the submit button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CombineWordsEvent event) {
        if (event != null) {
            // position is an index into lettersList, the tile grid shown in wordRV.
            int position = event.position;


            ClickedLetterData clickedLetterData = new ClickedLetterData();
            clickedLetterData.setLetter(lettersList.get(position).getLetter());
            clickedLetterData.setCurrentLetterPositon(position);

            // Fills the slot at clickedNum with the tapped tile's letter and source index, so
            // setAnswersView can later mark that tile as wrong.
            letterDataList.set(clickedNum, clickedLetterData);
            clickedNum++;
            if (clickedNum < wordLength) {
                // Marks the next empty slot as having a filled slot before it, which the letter
                // adapter can use when drawing it.
                letterDataList.get(clickedNum).setHasPreLetter(true);
            } else {
                // 已经输完
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.green_button_click_not_click);
            }

            if (letterRecycleViewAdapter != null) {
                letterRecycleViewAdapter.resetLettersList(letterDataList);
            }

        }
    }

    @Override
    public void onSuccess(Object data) {
        // Only a ScenarioRateChoiceResult, from the homework request, is handled. It records the
        // score and moves the activity to the next quiz.
        if (data instanceof ScenarioRateChoiceResult) {
            ScenarioRateChoiceResult scenarioRateChoiceResult = (ScenarioRateChoiceResult) data;
            LoggerHelper.i("SortQuizFragment", scenarioRateChoiceResult.toString());
            ((QuizFrameworkActivity) getActivity()).setCurScore(scenarioRateChoiceResult.getScore());
            ((QuizFrameworkActivity) getActivity()).homeworkNextQuizButton();
        }
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false tells AutoSize to scale this screen by height rather than width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // A size of 0 lets AutoSize fall back to its globally configured design size.
        return 0;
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
    public void onBeforeAudioPlay(String tag) {
        // Pauses the button currently held before a new clip starts.
        if (audioPlayerButton != null) {
            audioPlayerButton.pause();
        }
    }

    @Override
    public void onReadyAudio(String tag, View view) {
        // Keeps whichever player button is about to play, so that later pauses and releases act on
        // it.
        audioPlayerButton = (AudioPlayerButton) view;
    }

    @Override
    public void onPlayAudioStart(String tag, View view) {
        if (lottieAnimationView != null) {
            // The animation loops without end until the audio-end or audio-error callback pauses
            // it.
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void onPlayAudioEnd(String tag, View view) {
        // After playback ends the button reference is dropped, so onDestroy releases a button only
        // while one is still held.
        audioPlayerButton = null;
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public void onPlayAudioError(String tag, View view) {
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
        // The video view is paused only when it is showing, since it is made visible only after a
        // video explanation has been opened.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        if (audioPlayer != null) {
            if (audioPlayer.getPlayWhenReady()) {
                // Setting playWhenReady to false pauses the ExoPlayer and keeps its position.
                audioPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);

        if (audioPlayerButton != null) {
            audioPlayerButton.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            // The player is nulled so that a repeated release or pause has nothing to act on.
            audioPlayer = null;
        }

        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            // The video view and its player are released only when a video explanation was shown.
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }

}
