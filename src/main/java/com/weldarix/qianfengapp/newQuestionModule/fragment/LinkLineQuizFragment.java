/*
 * Runs one matching quiz, in which left items are linked to right items, inside the quiz host
 * activity: it reads a quiz item and mode flags from the fragment arguments, shows the stem, text,
 * audio and image, and gives the item to UpdateLinkLineView for the linking itself. onCreateView
 * must run initData, then initView, then initOnClickListener, because each step reads what the one
 * before it set. LinkLineEvent posts through EventBus enable the submit button once the view
 * reports it is ready. The result listener then sorts the links, encodes them as two-digit numbers
 * and sends them through a presenter, whose onSuccess updates the score. Wrong answers may start a
 * two-step request for an explanation text and a media URL, which reveals a button that plays
 * them.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment;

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

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.linkline.LinkLineBean;
import com.weldarix.qianfengapp.ui.user_defined.linkline.LinkLineEvent;
import com.weldarix.qianfengapp.ui.user_defined.linkline.UpdateLinkLineView;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;
import com.tinytongtong.tinyutils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * Acts as the presenters' view, so submission results reach onSuccess, and as the audio listener
 * for both the question's audio button and the audio inside the link view.
 */
public class LinkLineQuizFragment extends Fragment implements IBaseView, CustomAdapt, AudioPlayerButton.AudioPlayListener {

    /**
     * Quiz payload taken from the "userQuizItem" argument. Nearly every method reads it, so it
     * must be set by initData before anything else runs.
     */
    private UserQuiz userQuizItem;
    private String lid;
    private int quizType;
    private String isStudyAdvice;
    /**
     * The mode flags isStudyAdvice, isSubmit, isTeacherPreview and isDue are strings, and each is
     * tested only with "true".equals, so a missing argument (null) counts as false.
     */
    private String isSubmit;
    private String isTeacherPreview;
    private String isDue;
    private String homeworkId;
    private boolean isUnitPractice = false;
    private boolean isChatgpt;
    private ScrollView scrollView;
    private NestedScrollView topicNestedScrollview;
    private TextView quizStemTV;
    /**
     * Holds the button that last reported ready, which may be one inside the link view. It is set
     * to null when playback ends or fails, so onDestroy releases only a button that is still
     * active.
     */
    private AudioPlayerButton audioPlayerButton;
    private LottieAnimationView lottieAnimationView;
    private ImageView quizTopicIV;
    private TextView quizTopicTV;
    private UpdateLinkLineView linkLineView;
    private RelativeLayout answersShowRL;
    private TextView rightAnswerTV;
    private TextView myAnswerTV;
    private TextView answerGistTV;
    private LinearLayout linkLineBottomLL;
    private Button redoButton;
    private Button submitButton;
    private StudyAdvicePresenter studyAdvicePresenter;
    private HearingTrainPresenter hearingTrainPresenter;
    /**
     * Encoded answers from getMyAnswers, one number per left item in left order (for example 13
     * means item 1 is linked to option 3). It is null until the first result comes in.
     */
    private List<Integer> myAnswerList;
    private boolean isSelfTestModel;
    private boolean isTeacherTestModel;
    private Button chatGptBtn;
    /**
     * gptTextRecord and gptVideoRecord are filled by the two explanation requests and read only
     * when the explanation button is tapped.
     */
    private String gptTextRecord;
    private String gptVideoRecord;
    private LinearLayout chatgptExplainLL;
    private TextView chatGptTV;
    private VideoView chatgptVideoView;
    private LinearLayout audioPlayControllerLL;
    private ImageView playPauseBtn;
    private SeekBar progressSeekbar;
    private TextView currentTimeTv;
    private TextView totalTimeTv;
    /**
     * Audio player created when the explanation media is audio. onPause pauses it and onDestroy
     * releases it.
     */
    private SimpleExoPlayer audioPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs before initView because initView reads userQuizItem and the flags.
        // initView runs before initOnClickListener because the listeners attach to the views it
        // finds.
        View view = inflater.inflate(R.layout.fragment_link_line_layout, container, false);
        initData();
        initView(view);
        initOnClickListener();
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    private void initView(View view) {
        scrollView = view.findViewById(R.id.quiz_scrollview);
        topicNestedScrollview = view.findViewById(R.id.topic_nestedScrollview);
        quizStemTV = view.findViewById(R.id.quiz_stem_tv);
        audioPlayerButton = view.findViewById(R.id.btn_audio);
        lottieAnimationView = view.findViewById(R.id.lottie_audio);
        quizTopicIV = view.findViewById(R.id.quiz_topic_iv);
        quizTopicTV = view.findViewById(R.id.quiz_topic_tv);
        linkLineView = view.findViewById(R.id.link_line_view);
        answersShowRL = view.findViewById(R.id.answers_show_rl);
        rightAnswerTV = view.findViewById(R.id.right_answer_tv);
        myAnswerTV = view.findViewById(R.id.my_answer_tv);
        answerGistTV = view.findViewById(R.id.answer_gist_tv);
        linkLineBottomLL = view.findViewById(R.id.link_line_bottom_ll);
        redoButton = view.findViewById(R.id.link_line_redo_btn);
        submitButton = view.findViewById(R.id.link_line_submit_btn);
        chatGptBtn = view.findViewById(R.id.chatgpt_btn);
        chatGptTV = view.findViewById(R.id.chatgpt_text_tv);
        chatgptVideoView = view.findViewById(R.id.chatgpt_video_view);
        chatgptExplainLL = view.findViewById(R.id.chatgpt_explain_ll);

        audioPlayControllerLL = view.findViewById(R.id.audio_play_controller_ll);
        playPauseBtn = view.findViewById(R.id.play_pause_btn);
        progressSeekbar = view.findViewById(R.id.progress_seekbar);
        currentTimeTv = view.findViewById(R.id.current_time_tv);
        totalTimeTv = view.findViewById(R.id.total_time_tv);

        // The knowledge point label belongs to the host activity's layout and not to this
        // fragment, so the host must be a QuizFrameworkActivity or the cast fails.
        TextView knowledgePointTV = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledgePointTV.setText(userQuizItem.getBody().getKnowledgePoint());
        //连线题audio播放的一些事件，比如开始播放，结束。
        linkLineView.setAudioPlayerListener(this);
        // Chooses one of four setups: unit practice, answerable homework, read-only review (after
        // the due date and a submission, or in chatgpt mode), and teacher preview. If no flag
        // matches, no visibility or data is set here. The second setData argument is true in the
        // answerable setups and false in the read-only ones.
        if (isUnitPractice) {
            //单元练习有提交的操作
            linkLineBottomLL.setVisibility(View.VISIBLE);
            // Submit starts out not clickable. onMessageEvent enables it once every link is drawn.
            submitButton.setText("提交");
            submitButton.setClickable(false);
            //有重做的按钮，所以有提交的按钮
            linkLineView.setData(userQuizItem, true);
            //因为有提交的按钮了，所以隐藏下一题按钮
            ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        } else if ("true".equals(isStudyAdvice) || isChatgpt) {
            //大作业
            if ("true".equals(isDue) && "true".equals(isSubmit)) {
                // Due and already submitted: the answer panel is shown with the stored answers,
                // the bottom bar is hidden, and the host's previous and next buttons handle
                // navigation.
                answersShowRL.setVisibility(View.VISIBLE);
                linkLineBottomLL.setVisibility(View.GONE);
                submitButton.setText("下一个");
                submitButton.setClickable(false);
                linkLineView.setData(userQuizItem, false);
                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                //加载之前提交的答案
                setPreviousAnswers();
            } else if (isChatgpt) {
                // Chatgpt review: the stored answers are shown like the case above, and an
                // explanation fetch is also started that may reveal the explanation button.
                answersShowRL.setVisibility(View.VISIBLE);
                linkLineBottomLL.setVisibility(View.GONE);
                submitButton.setText("下一个");
                submitButton.setClickable(false);
                linkLineView.setData(userQuizItem, false);
                //加载上次提交的答案
                setChatgptAnswers();
            } else {
                // Answerable homework: the host's next button is hidden and the submit button is
                // labelled "next", so submitting is how the user moves on.
                answersShowRL.setVisibility(View.GONE);
                linkLineBottomLL.setVisibility(View.VISIBLE);
                submitButton.setText("下一个");
                submitButton.setClickable(false);
                linkLineView.setData(userQuizItem, true);
                ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
            }
        } else {
            //老师预览大作业，不可作答
            if ("true".equals(isTeacherPreview)) {
                // Teacher preview: links cannot be drawn and there is no answer panel or bottom
                // bar, only the host's navigation.
                answersShowRL.setVisibility(View.GONE);
                linkLineBottomLL.setVisibility(View.GONE);
                linkLineView.setData(userQuizItem, false);
                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
            }
        }

        /*开始渲染一些数据了*/

        //1.题干
        String quizStemStr = userQuizItem.getBody().getQuestionTitle();
        if (!TextUtils.isEmpty(quizStemStr)) {
            quizStemTV.setVisibility(View.VISIBLE);
            // Stem and topic text are stored as HTML and shown through Html.fromHtml, so tags
            // become styling and are not shown as literal text.
            quizStemTV.setText(Html.fromHtml(quizStemStr));
        } else {
            quizStemTV.setVisibility(View.GONE);
        }

        //2.题目 text
        String quizTopicText = userQuizItem.getBody().getQuestionText();
        if (!TextUtils.isEmpty(quizTopicText)) {
            quizTopicTV.setVisibility(View.VISIBLE);
            quizTopicTV.setText(Html.fromHtml(quizTopicText));
        } else {
            quizTopicTV.setVisibility(View.GONE);
        }

        //3.题目 audio
        String audioUrl = userQuizItem.getBody().getAudioUrl();
        if (!TextUtils.isEmpty(audioUrl)) {
            view.findViewById(R.id.question_audio_player_container).setVisibility(View.VISIBLE);
            // When a URL is present, the audio is wired up and playOrPause is called at once,
            // without waiting for a tap. The listener is set here and set again in
            // initOnClickListener.
            audioPlayerButton.setAudioUrl(audioUrl);
            audioPlayerButton.setTag("tag_audio_player_question");
            audioPlayerButton.setListener(this);
            audioPlayerButton.playOrPause();
        } else {
            view.findViewById(R.id.question_audio_player_container).setVisibility(View.GONE);
        }

        //4.题目 图片
        String imgUrl = userQuizItem.getBody().getUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            quizTopicIV.setVisibility(View.VISIBLE);
            // Glide is bound to this fragment, so the image load follows the fragment's lifecycle.
            Glide.with(this).load(imgUrl).into(quizTopicIV);
        } else {
            quizTopicIV.setVisibility(View.GONE);
        }

        //5.题干的nestedScrollView
        if (TextUtils.isEmpty(audioUrl) && TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(quizTopicText)) {
            //如果什么都没有，那么nestedScrollview就设置成不可见
            topicNestedScrollview.setVisibility(View.GONE);
        } else {
            // The topic container is shown when at least one of audio, image or topic text is
            // present. The stem sits outside it and is not part of this test.
            topicNestedScrollview.setVisibility(View.VISIBLE);
        }

    }


    //加载上次提交的答案
    private void setChatgptAnswers() {
        // Fills the answer panel first. The explanation request runs afterwards and may reveal the
        // explanation button when its replies arrive.
        setPreviousAnswers();
        getGptRecordData();
    }

    //加载上次提交的答案
    private void setPreviousAnswers() {
        // Fills the answer panel from stored data and not from a live attempt. The answer list
        // must be non-null.
        List<Integer> list = userQuizItem.getAnswers();
        StringBuilder rightAnswerStr = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Each expected answer is encoded as (left position × 10) + right option, and the
            // option becomes a letter. For example, at i = 1 the value 23 gives 23 − 20 + 64 = 67
            // = 'C', so the text is "2-C   ". Only single-digit option numbers give correct
            // letters.
            rightAnswerStr.append((i + 1) + "-" + ((char) (list.get(i) - ((i + 1) * 10) + 64)) + "   ");
        }
        rightAnswerTV.setText(rightAnswerStr.toString());

        String userOption = userQuizItem.getUserOption();
        if (!TextUtils.isEmpty(userOption)) {
            // The stored user option is a comma list such as "13,21". The second character of each
            // entry is the option digit, so "13" gives 3 + 64 = 'C' and "21" gives 'A'. Each entry
            // is compared as a string with the expected answer at the same index.
            String[] options = userOption.split(",");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < options.length; i++) {
                String option = options[i];
                char rightIndex = (char) (Integer.parseInt(String.valueOf(option.charAt(1))) + 65 - 1);
                String content = (i + 1) + "-" + rightIndex + "   ";
                if (option.equals(String.valueOf(list.get(i)))) {
                    Spannable contentSpan = new SpannableString(content);
                    // Only the first three characters, such as "1-C", are coloured: green for a
                    // match and the wrong-answer colour otherwise.
                    contentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_color)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(contentSpan);
                } else {
                    Spannable contentSpan = new SpannableString(content);
                    contentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(contentSpan);
                }
            }
            myAnswerTV.setText(builder);
        }

        // The explanation panel is hidden when the quiz has no explanation text.
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())) {
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(userQuizItem.getAnswerExpl()));
        } else {
            answerGistTV.setVisibility(View.GONE);
        }
    }

    /**
     * 播放提示音
     *
     * @param result
     */
    private void playAnswerVoice(boolean result) {
        // A new MediaPlayer is made for each call and released in its completion callback.
        // MediaPlayer.create returns null when it cannot prepare, which is why the null check is
        // needed. Any exception is caught so that the sound cannot break the answer display.
        try {
            MediaPlayer mMediaPlayer;
            if (result) {
                mMediaPlayer = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mMediaPlayer = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示作答的结果
     *
     * @param linkLineBeans
     */
    private void setAnswersView(List<LinkLineBean> linkLineBeans) {
        // Shows the result of the current attempt from the sorted link beans, plays the right or
        // wrong sound, and on a wrong answer may start the explanation requests.
        answersShowRL.setVisibility(View.VISIBLE);

        List<Integer> list = userQuizItem.getAnswers();
        StringBuilder rightAnswerStr = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            rightAnswerStr.append((i + 1) + "-" + ((char) (list.get(i) - ((i + 1) * 10) + 64)) + "   ");
        }
        rightAnswerTV.setText(rightAnswerStr.toString());

        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean isCorrect = true;
        for (int i = 0; i < linkLineBeans.size(); i++) {
            LinkLineBean bean = linkLineBeans.get(i);
            // Here the right index is zero-based, so 0 becomes 'A' and 2 becomes 'C'. The stored
            // option digits in setPreviousAnswers are one-based.
            char rightIndex = (char) (bean.getRightIndex() + 65);
            String content = (i + 1) + "-" + rightIndex + "   ";
            // A single wrong link marks the whole answer as incorrect. The correctness shown here
            // comes from each bean's isRight and not from compareBySteam.
            if (bean.isRight()) {
                Spannable contentSpan = new SpannableString(content);
                contentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_color)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(contentSpan);
            } else {
                Spannable contentSpan = new SpannableString(content);
                contentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(contentSpan);
                isCorrect = false;
            }
        }
        myAnswerTV.setText(builder);
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())) {
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(userQuizItem.getAnswerExpl()));
        } else {
            answerGistTV.setVisibility(View.GONE);
        }

        // The explanation is fetched only for a wrong answer on a question that has a prompt or a
        // description. Otherwise the explanation button is hidden.
        if (!isCorrect) {
            playAnswerVoice(false);
            //回答错误时，题目有prompt或desc才获取gpt解析
            if (!TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) ||
                    !TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                getGptRecordData();
            } else {
                chatGptBtn.setVisibility(View.GONE);
            }
        } else {
            playAnswerVoice(true);
        }

        // The scroll waits 500 ms so that the answer panel, just made visible, has been laid out
        // before the view scrolls to the bottom. Handler() is bound to the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);
    }

    public void initData() {
        // getArguments() must be non-null. getBoolean with no default returns false for a missing
        // key, the same as the explicit false defaults.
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
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
    }

    public void initOnClickListener() {
        //题目的听力
        if (audioPlayerButton != null) {
            // Sets the listener even when initView skipped the audio block because the URL was
            // empty.
            audioPlayerButton.setListener(this);
        }

        //重做  UpdateLinkLineView.java
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the links and disables submit again. It stays disabled until a later
                // LinkLineEvent finds the quiz ready.
                linkLineView.resetView(userQuizItem);
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.not_click_button_half_rad);
            }
        });

        //提交。 UpdateLinkLineView.java
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里应该再次判断题目是否完成作答
                boolean isPrepareToSubmit = linkLineView.isLinkQuizReadyToSubmit();
                if (!isPrepareToSubmit)
                    return;
                if (isUnitPractice) {
                    linkLineView.verifyResult();
                } else {
                    linkLineView.getVerifyResult();
                }
            }
        });

        //连线结果的回调，在这里处理用户的作答结果
        linkLineView.setOnChoiceResultListener((result, linkLineBeans) -> {
            //对用户的作答结果进行一些处理
            //先排序
            Collections.sort(linkLineBeans, new Comparator<LinkLineBean>() {
                @Override
                public int compare(LinkLineBean o1, LinkLineBean o2) {
                    int leftIndex1 = o1.getLeftIndex();
                    int leftIndex2 = o2.getLeftIndex();
                    if (leftIndex1 > leftIndex2)
                        return 1;
                    else if (leftIndex1 == leftIndex2)
                        return 0;
                    else
                        return -1;
                }
            });


            LogUtils.e(LinkLineQuizFragment.class.getSimpleName(), "排序后:" + String.valueOf(linkLineBeans));
            //得到用户的作答结果(挨个去比较)
            getMyAnswers(linkLineBeans);

            // Unit practice shows the result at once, submits, hides the redo and submit bar, and
            // leaves only the host's next button. Homework only submits, and the screen changes
            // when the presenter calls onSuccess.
            if (isUnitPractice) {
                //显示正确答案和用户的答案
                setAnswersView(linkLineBeans);
                //调用接口，提交答案
                unitPracticeSubmit();
                linkLineBottomLL.setVisibility(View.GONE);
                ((QuizFrameworkActivity) getActivity()).setOnlyNextBtnClickable();
            } else {
                //调用接口，提交答案
                homeworkSubmit();
            }
        });

        chatGptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the stored explanation text and chooses an audio or a video player by the
                // file extension of the media URL, compared in lower case.
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);

                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    String lowerCaseVideoUrl = gptVideoRecord.toLowerCase();
                    boolean isAudio = lowerCaseVideoUrl.endsWith(".mp3") || lowerCaseVideoUrl.endsWith(".m4a")
                            || lowerCaseVideoUrl.endsWith(".wav") || lowerCaseVideoUrl.endsWith(".aac")
                            || lowerCaseVideoUrl.endsWith(".ogg") || lowerCaseVideoUrl.endsWith(".flac");

                    if (isAudio) {
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        chatgptVideoView.setVisibility(View.GONE);
                        // The returned player is kept so that onPause can pause it and onDestroy
                        // can release it.
                        audioPlayer =
                                ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecord, audioPlayControllerLL, playPauseBtn, progressSeekbar
                                        , currentTimeTv, totalTimeTv);
                    } else {
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoView, gptVideoRecord);
                    }
                } else {
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }

                // The button is hidden after use, so the explanation is opened only once for each
                // display.
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Compares the answers without regard to order: the lists must be the same size, and list1
     * must contain every element of list2. Counts are not compared, so [11, 12] against [11, 11]
     * gives true. [12, 11] against [11, 12] also gives true.
     */
    public static boolean compareBySteam(List<Integer> list1, List<Integer> list2) {
        if (list1.size() != list2.size())
            //元素个数不同就没必要再比较了
            return false;
        return list1.containsAll(list2);
    }

    /*调用gpt接口*/
    private void getGptRecordData() {
        // First step of the explanation chain. The request is keyed by the quiz's key string, and
        // the text must be non-empty and not the "no record" marker before the media step runs.
        JSONObject jsonObject = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getGptRecordData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                String textResult = ((GptRecordTextResult) data).getText();
                if (!TextUtils.isEmpty(textResult) && !textResult.equals("no record")) {
                    gptTextRecord = textResult;
                    getAvatarRecordData();
                } else {
                    // In every failure or empty case the explanation button is hidden, so it only
                    // appears after both steps succeed.
                    chatGptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    //获取gpt视频解析
    private void getAvatarRecordData() {
        JSONObject jsonObject = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                // Second step: the media URL is read from the result field of the response. The
                // button is shown only when that URL is non-empty.
                String outVideoUrl = ((AvatarBean) data).getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(outVideoUrl)) {
                    gptVideoRecord = outVideoUrl;
                    chatGptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatGptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 大作业的提交
     */
    private void homeworkSubmit() {
        // Homework submission: sends the encoded answers, the expected answers and "passed" as the
        // string "true" or "false", computed by compareBySteam. myAnswerList must already be
        // filled by getMyAnswers.
        boolean isCorrectResult = compareBySteam(myAnswerList, userQuizItem.getAnswers());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            jsonObject.put("question", userQuizItem.getBody().getText());
            jsonObject.put("lid", lid);
            jsonObject.put("homeworkId", homeworkId);
            jsonObject.put("quizType", quizType);
            jsonObject.put("answers", myAnswerList);
            jsonObject.put("passed", String.valueOf(isCorrectResult));
            jsonObject.put("expectedAnswers", userQuizItem.getAnswers());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is made for each submission and shares the host activity's disposables.
        // attachView(this) routes the reply to onSuccess.
        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    //得到用户的作答结果(挨个去比较)
    private void getMyAnswers(List<LinkLineBean> linkLineBeans) {
        // Builds each number by joining the left position and the one-based right option as text.
        // For example, i = 0 with right index 2 gives "1" + "3" = 13, which is the same encoding
        // as the expected answers.
        myAnswerList = new ArrayList<>();
        for (int i = 0; i < linkLineBeans.size(); i++) {
            LinkLineBean bean = linkLineBeans.get(i);
            //右边的排序是用户想要回答的顺序
            String answerTemp = String.valueOf(i + 1) + String.valueOf(bean.getRightIndex() + 1);
            myAnswerList.add(Integer.parseInt(answerTemp));
        }
    }

    //提交答案
    private void unitPracticeSubmit() {
        // Unit practice submission: the same payload as homework without homeworkId, with a
        // different request type and HearingTrainPresenter.
        boolean isCorrectResult = compareBySteam(myAnswerList, userQuizItem.getAnswers());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            jsonObject.put("question", userQuizItem.getBody().getText());
            jsonObject.put("lid", lid);
            jsonObject.put("answers", myAnswerList);
            jsonObject.put("quizType", quizType);
            jsonObject.put("passed", String.valueOf(isCorrectResult));
            jsonObject.put("expectedAnswers", userQuizItem.getAnswers());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }


    /**
     * Loading, toast, completion, failure and network-error callbacks from the presenters have
     * empty bodies. Only onSuccess reacts.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object o) {
        // Only a ScenarioRateChoiceResult is handled: its score is passed to the host and the
        // host's next-quiz button is set up. Replies of any other type are ignored.
        if (o instanceof ScenarioRateChoiceResult) {
            ScenarioRateChoiceResult result = (ScenarioRateChoiceResult) o;
            LoggerHelper.i("SortQuizFragment", result.toString());
            //更新分数，把分数展示到底部区域。隐藏重做的按钮
            ((QuizFrameworkActivity) getActivity()).setCurScore(result.getScore());
            ((QuizFrameworkActivity) getActivity()).homeworkNextQuizButton();
        }
    }

    //刷新当前连线题的ui
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LinkLineEvent event) {
        // Sent when links change. Submit is enabled only when the view reports every link drawn,
        // and it is never disabled here; the redo button disables it.
        if (event == null)
            return;
        if (linkLineView != null && linkLineView.isLinkQuizReadyToSubmit()) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.green_button_click_not_click);
        }
    }


    /**
     * 开始播放 audio之前有一次
     *
     * @param audioUrl
     */
    @Override
    public void onBeforeAudioPlay(String audioUrl) {
        // Pauses whichever button is current before a new audio starts, so two sources do not play
        // at once.
        if (audioPlayerButton != null)
            audioPlayerButton.pause();
    }

    /**
     * audio完成准备工作,ready到准备！！！
     *
     * @param audioUrl
     * @param playerButton
     */
    @Override
    public void onReadyAudio(String audioUrl, View playerButton) {
        // Takes over the button that has just become ready, which may belong to the link view, so
        // that later pause and release calls act on it.
        this.audioPlayerButton = (AudioPlayerButton) playerButton;
    }

    /**
     * audio点击就开始播放了
     *
     * @param audioUrl
     * @param playerButton
     */
    @Override
    public void onPlayAudioStart(String audioUrl, View playerButton) {
        // The animation repeats without end until playback ends or fails.
        if (lottieAnimationView != null) {
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * audio播放结束
     *
     * @param audioUrl
     * @param playerButton
     */
    @Override
    public void onPlayAudioEnd(String audioUrl, View playerButton) {
        // In the self-test and teacher-test modes, the end of the question audio starts the host's
        // test countdown.
        audioPlayerButton = null;
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        //听力部分结束，开始测试倒计时
        if (isSelfTestModel || isTeacherTestModel) {
            ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
        }
    }

    /**
     * audio 播放出错
     *
     * @param audioUrl
     * @param playerButton
     */
    @Override
    public void onPlayAudioError(String audioUrl, View playerButton) {
        // The field is cleared, then the reporting button itself is paused, and the animation
        // stops.
        audioPlayerButton = null;
        ((AudioPlayerButton) playerButton).pause();

        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        showToast(getString(R.string.failed_play_audio));
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to balance the registration in onCreateView, then releases the
        // question audio, the explanation audio player and, when it was shown, the video player.
        super.onDestroy();

        //反注册eventbus
        EventBus.getDefault().unregister(this);

        //释放播放器
        if (audioPlayerButton != null)
            audioPlayerButton.release();

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        // The video player is released only when the video view is visible, which is the case only
        // after a video explanation was opened.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the explanation video when it is visible, and the audio player only if it is set
        // to play, so nothing keeps playing in the background.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }

        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        // AndroidAutoSize CustomAdapt hooks: false selects height-based adaptation for this
        // fragment, with 0 returned as the size.
        return false;
    }
}
