/*
 * Shows one line-matching quiz inside a QuizFrameworkActivity, lets the student draw links, and
 * submits or reviews the result. onCreateView reads the fragment arguments in initData, builds and
 * fills the views in initView, then wires the buttons in initOnClickListener, and this order
 * matters because each step uses what the one before set up. A submit goes through the link view's
 * result listener, which sorts the links, encodes them in myAnswerList, and sends them through a
 * HearingTrainPresenter or a StudyAdvicePresenter depending on the mode. Review modes also fetch
 * an optional ChatGPT text explanation and then an avatar media URL. EventBus LinkLineEvent posts
 * unlock the submit button.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Acts as the presenter view (IBaseView), an AndroidAutoSize CustomAdapt page, and the listener
 * for every AudioPlayerButton in the question and in the link view.
 */
public class HMLinkLineQuizFragment extends Fragment implements IBaseView, CustomAdapt, AudioPlayerButton.AudioPlayListener {
    private UpdateLinkLineView linkLineView;
    private Button redoButton;
    private Button submitButton;
    private UserQuiz userQuizItem;
    private ScrollView scrollView;
    private TextView quizStemTV;
    private TextView quizTopicTV;
    private ImageView quizTopicIV;
    private TextView rightAnswerTV;
    private TextView myAnswerTV;
    private TextView answerGistTV;
    private RelativeLayout answersShowRL;
    private LinearLayout linkLineBottomLL;
    /**
     * The String flags isStudyAdvice, isSubmit, isTeacherPreview and isDue are only ever compared
     * with "true", so null or any other text counts as false.
     */
    private String isStudyAdvice;
    private String isSubmit;
    private String isTeacherPreview;
    private String isDue;
    private String lid;
    private String homeworkId;
    private int quizType;
    private StudyAdvicePresenter studyAdvicePresenter;
    private AudioPlayerButton audioPlayerButton;
    private LottieAnimationView lottieAnimationView;
    /**
     * Encoded answers built by getMyAnswers, one int per left-hand row, in the form row digits
     * followed by the 1-based right column; both presenters send it.
     */
    private List<Integer> myAnswerList;
    private boolean isUnitPractice = false;
    private HearingTrainPresenter hearingTrainPresenter;
    private boolean isSelfTestModel;
    private boolean isTeacherTestModel;
    private Button chatGptBtn;
    private TextView chatGptTV;
    private VideoView chatgptVideoView;
    /**
     * Filled asynchronously by getGptRecordData and getAvatarRecordData and read only when
     * chatGptBtn is clicked.
     */
    private String gptTextRecord;
    private String gptVideoRecord;
    private LinearLayout chatgptExplainLL;
    private boolean isChatgpt;
    /**
     * Created only when the ChatGPT media is an audio file; onPause stops it and onDestroy
     * releases it.
     */
    private SimpleExoPlayer audioPlayer;
    private LinearLayout audioPlayControllerLL;
    private ImageView playPauseBtn;
    private SeekBar progressSeekbar;
    private TextView currentTimeTv;
    private TextView totalTimeTv;
    private NestedScrollView topicNestedScrollview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run first because initView reads userQuizItem and the mode flags.
        // initOnClickListener must run after initView because it attaches listeners to the views
        // found there.
        View view = inflater.inflate(R.layout.fragment_link_line_layout, container, false);
        initData();
        initView(view);
        initOnClickListener();

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    private void initView(View view) {
        scrollView = (ScrollView) view.findViewById(R.id.quiz_scrollview);
        topicNestedScrollview = (NestedScrollView) view.findViewById(R.id.topic_nestedScrollview);
        quizStemTV = (TextView) view.findViewById(R.id.quiz_stem_tv);
        audioPlayerButton = (AudioPlayerButton) view.findViewById(R.id.btn_audio);
        lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lottie_audio);
        quizTopicIV = (ImageView) view.findViewById(R.id.quiz_topic_iv);
        quizTopicTV = (TextView) view.findViewById(R.id.quiz_topic_tv);
        linkLineView = (UpdateLinkLineView) view.findViewById(R.id.link_line_view);
        answersShowRL = (RelativeLayout) view.findViewById(R.id.answers_show_rl);
        rightAnswerTV = (TextView) view.findViewById(R.id.right_answer_tv);
        myAnswerTV = (TextView) view.findViewById(R.id.my_answer_tv);
        answerGistTV = (TextView) view.findViewById(R.id.answer_gist_tv);
        linkLineBottomLL = (LinearLayout) view.findViewById(R.id.link_line_bottom_ll);
        redoButton = (Button) view.findViewById(R.id.link_line_redo_btn);
        submitButton = (Button) view.findViewById(R.id.link_line_submit_btn);
        chatGptBtn = (Button) view.findViewById(R.id.chatgpt_btn);
        chatGptTV = (TextView) view.findViewById(R.id.chatgpt_text_tv);
        chatgptVideoView = (VideoView) view.findViewById(R.id.chatgpt_video_view);
        chatgptExplainLL = (LinearLayout) view.findViewById(R.id.chatgpt_explain_ll);
        audioPlayControllerLL = (LinearLayout) view.findViewById(R.id.audio_play_controller_ll);
        playPauseBtn = (ImageView) view.findViewById(R.id.play_pause_btn);
        progressSeekbar = (SeekBar) view.findViewById(R.id.progress_seekbar);
        currentTimeTv = (TextView) view.findViewById(R.id.current_time_tv);
        totalTimeTv = (TextView) view.findViewById(R.id.total_time_tv);

        // Casts the host to QuizFrameworkActivity, so this fragment only works inside that
        // activity; the knowledge point label belongs to the activity layout.
        TextView knowledgePointTv = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledgePointTv.setText(userQuizItem.getBody().getKnowledgePoint());

        // Lets audio buttons inside the link view report to this fragment, so the callbacks below
        // pause whichever player was active before another one starts.
        linkLineView.setHMAudioPlayerListener(HMLinkLineQuizFragment.this);

        // Unit practice takes priority over every other flag. The second setData argument is true
        // in the modes where the student draws links and false in review and preview. The submit
        // button stays unclickable until onMessageEvent sees a finished link set.
        if (isUnitPractice) {
            linkLineBottomLL.setVisibility(View.VISIBLE);
            submitButton.setText("提交");
            submitButton.setClickable(false);
            linkLineView.setData(userQuizItem, true);

            ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        } else if ("true".equals(isStudyAdvice) || isChatgpt) {
            // Study advice or ChatGPT mode. When the homework is both due and submitted, the page
            // becomes a read-only review with the stored answers, and navigation goes to the
            // activity's previous and next buttons.
            if ("true".equals(isDue) && "true".equals(isSubmit)) {
                answersShowRL.setVisibility(View.VISIBLE);
                linkLineBottomLL.setVisibility(View.GONE);

                submitButton.setText("下一个");
                submitButton.setClickable(false);
                linkLineView.setData(userQuizItem, false);

                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();

                //  设置之前作业的答案
                setPreviousAnswers();
            } else if (isChatgpt) {
                // Reached only in ChatGPT mode before the due date or before submission: a review
                // page that also starts the explanation fetch.
                answersShowRL.setVisibility(View.VISIBLE);
                linkLineBottomLL.setVisibility(View.GONE);

                submitButton.setText("下一个");
                submitButton.setClickable(false);
                linkLineView.setData(userQuizItem, false);

                setChatgptAnswers();
            } else {
                // Answering mode for homework: the answer area is hidden and this fragment's
                // submit button is used instead of the activity's next button.
                answersShowRL.setVisibility(View.GONE);
                linkLineBottomLL.setVisibility(View.VISIBLE);

                submitButton.setText("下一个");
                submitButton.setClickable(false);
                linkLineView.setData(userQuizItem, true);

                ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
            }
        } else if ("true".equals(isTeacherPreview)) {
            //  老师预览模式下不显示答案和底部按钮
            answersShowRL.setVisibility(View.GONE);
            // Teacher preview shows only the quiz and the activity's navigation buttons.
            linkLineBottomLL.setVisibility(View.GONE);
            linkLineView.setData(userQuizItem, false);

            //  老师预览模式下显示上一题和下一题按钮
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }

        String topicText = userQuizItem.getBody().getQuestionTitle();
        if (!TextUtils.isEmpty(topicText)) {
            quizStemTV.setVisibility(View.VISIBLE);
            // Titles and texts can contain HTML markup, so they are rendered with Html.fromHtml.
            quizStemTV.setText(Html.fromHtml(topicText));
        } else {
            quizStemTV.setVisibility(View.GONE);
        }

        String quizText = userQuizItem.getBody().getQuestionText();
        if (!TextUtils.isEmpty(quizText)) {
            quizTopicTV.setVisibility(View.VISIBLE);
            quizTopicTV.setText(Html.fromHtml(quizText));
        } else {
            quizTopicTV.setVisibility(View.GONE);
        }

        String quizAudioURL = userQuizItem.getBody().getAudioUrl();
        if (!TextUtils.isEmpty(quizAudioURL)) {
            view.findViewById(R.id.question_audio_player_container).setVisibility(View.VISIBLE);
            audioPlayerButton.setAudioUrl(quizAudioURL);
            audioPlayerButton.setTag("tag_audio_player_question");
            audioPlayerButton.setListener(this);
            // The question audio starts playing as soon as the view is built; its end can start
            // the test-mode countdown in onPlayAudioEnd.
            audioPlayerButton.playOrPause();
        } else {
            view.findViewById(R.id.question_audio_player_container).setVisibility(View.GONE);
        }

        String imageUrl = userQuizItem.getBody().getUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            quizTopicIV.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageUrl).into(quizTopicIV);
        } else {
            quizTopicIV.setVisibility(View.GONE);
        }

        //  如果图片、音频、文本都为空，则隐藏空布局
        if (TextUtils.isEmpty(quizAudioURL) && TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(quizText)) {
            // Only the audio, the image and the question text decide whether the topic area is
            // shown; the stem title is not part of this check.
            topicNestedScrollview.setVisibility(View.GONE);
        } else {
            topicNestedScrollview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示之前的答案以及chatgpt的解析记录
     */
    private void setChatgptAnswers() {
        // Shows the stored answers right away; the ChatGPT button appears later, only if both
        // asynchronous fetches return data.
        setPreviousAnswers();
        //获取chat的回答
        getGptRecordData();
    }

    private void setPreviousAnswers() {
        // Decodes each expected answer back to "row-letter". Example: at i = 1 the value 23 gives
        // 23 - 20 = 3, and 3 + 64 is 'C', so the text is "2-C".
        List<Integer> listFromRowQues = userQuizItem.getAnswers();
        StringBuilder answerSb = new StringBuilder();
        for (int i = 0; i < listFromRowQues.size(); i++) {
            answerSb.append(i + 1).append("-").append((char) ((listFromRowQues.get(i) - (i + 1) * 10) + 64)).append("   ");
        }
        rightAnswerTV.setText(answerSb.toString());

        //  取出最后一次提交的user answers
        String userOption = userQuizItem.getUserOption();
        if (!TextUtils.isEmpty(userOption)) {
            String[] split = userOption.split(",");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                char charindex = (char) (64 + Integer.parseInt(String.valueOf(s.charAt(1))));
                String text = (i + 1) + "-" + charindex + "   ";
                if (s.equals(String.valueOf(listFromRowQues.get(i)))) {
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_color));
                    // Colours only the first three characters, which cover "n-X" for a one-digit
                    // row number, green when the entry matches and red when it does not.
                    spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                } else {
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong));
                    spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                }
            }
            myAnswerTV.setText(spannableStringBuilder);
        }
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())) {
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(userQuizItem.getAnswerExpl()));
        } else {
            answerGistTV.setVisibility(View.GONE);
        }
    }

    /**
     * 答案反馈音频，连对了播放正确提示音，连错了播放错误提示音
     */
    private void playAnswerVoice(boolean allResultIsRight) {
        try {
            MediaPlayer mp=null;
            if (allResultIsRight) {
                mp = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mp = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mp!=null){
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置答案展示部分，仅用于单元练习提交后
     */
    private void setAnswersView(List<LinkLineBean> linkLineBeans) {
        // Unlike setPreviousAnswers, this version builds "my answer" from the live links. The
        // right index is 0-based, so it adds 65: index 2 gives 'C'.
        answersShowRL.setVisibility(View.VISIBLE);
        //  获取Right answer
        List<Integer> listFromRowQues = userQuizItem.getAnswers();
        StringBuilder answerSb = new StringBuilder();
        for (int i = 0; i < listFromRowQues.size(); i++) {
            answerSb.append(i + 1).append("-").append((char) ((listFromRowQues.get(i) - (i + 1) * 10) + 64)).append("   ");
        }
        rightAnswerTV.setText(answerSb.toString());
        // Becomes false as soon as any single link is wrong; it then picks the feedback sound.
        boolean allResultIsRight=true;

        //  计算我的连线是否正确,并获取MyAnswer TextView
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < linkLineBeans.size(); i++) {
            LinkLineBean linkLineBean = linkLineBeans.get(i);
            char rightIndex = (char) (linkLineBean.getRightIndex() + 65);

            String text = (i + 1) + "-" + rightIndex + "   ";
            if (linkLineBean.isRight()) {
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_color));
                spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            } else {
                //有一个不对就是false
                allResultIsRight=false;
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong));
                spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            }
        }
        myAnswerTV.setText(spannableStringBuilder);

        //  显示答案解析
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())) {
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(userQuizItem.getAnswerExpl()));
        } else {
            answerGistTV.setVisibility(View.GONE);
        }

        //答案反馈音频
        if (allResultIsRight){
            playAnswerVoice(true);
        }else{
            playAnswerVoice(false);
            // After a wrong submission the ChatGPT button is hidden when the quiz body has neither
            // a prompt nor a description.
            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())){
                chatGptBtn.setVisibility(View.GONE);
            }
        }

        // The scroll waits 500 ms, giving the newly shown answer area time to be laid out before
        // the ScrollView jumps to the bottom.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);
    }

    /**
     * In AndroidAutoSize, returning 0 here uses the design size set for the whole app, and false
     * from isBaseOnWidth scales by screen height instead of width.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Requires arguments to be set. Absent booleans default to false, and absent strings stay
     * null, which the "true".equals checks treat as false.
     */
    public void initData() {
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
        if (audioPlayerButton != null) {
            audioPlayerButton.setListener(HMLinkLineQuizFragment.this);
        }

        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the links and locks the submit button again with its disabled background
                // until another LinkLineEvent reports a complete set.
                linkLineView.resetView(userQuizItem);
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.not_click_button_half_rad);
            }
        });

        //点击submit按钮先检查是否连完线，再验证答案
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until every link is drawn. Unit practice and homework use different
                // verification calls on the link view.
                if (!linkLineView.isLinkQuizReadyToSubmit()) return;

                if (isUnitPractice) {
                    linkLineView.verifyResult();
                } else {
                    linkLineView.getVerifyResult();
                }
            }
        });

        linkLineView.setOnChoiceResultListener((allResultIsRight, linkLineBeans) -> {
            // Sorts the links by left index, so list position i always stands for row i + 1.
            // getMyAnswers and setAnswersView rely on this when they build row numbers from the
            // position.
            Collections.sort(linkLineBeans, new Comparator<LinkLineBean>() {
                @Override
                public int compare(LinkLineBean linkLineBean, LinkLineBean t1) {
                    int leftIndex1 = linkLineBean.getLeftIndex();
                    int leftIndex2 = t1.getLeftIndex();
                    if (leftIndex1 > leftIndex2) {
                        return 1;
                    } else if (leftIndex1 == leftIndex2) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            LogUtils.e(HMLinkLineQuizFragment.class.getSimpleName(), "排序后:" +String.valueOf(linkLineBeans));
            //提交答案
            getMyAnswers(linkLineBeans);
            if (isUnitPractice) {
                setAnswersView(linkLineBeans);
                unitPracticeSubmit();

                // After a unit-practice submit the bottom buttons are hidden and only the
                // activity's next button stays usable.
                linkLineBottomLL.setVisibility(View.GONE);
                ((QuizFrameworkActivity) getActivity()).setOnlyNextBtnClickable();
            } else {
                homeworkSubmit();
            }

        });

        chatGptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the explanation and the media. The URL is lowercased first, so an
                // extension such as ".MP3" still counts as audio. Audio gets the custom controller
                // and keeps a player reference for onPause and onDestroy; anything else goes to
                // the video view.
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);
                //播放
                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    String lowerCaseUrl = gptVideoRecord.toLowerCase();
                    boolean isaudioFormat = (lowerCaseUrl.endsWith(".mp3") || lowerCaseUrl.endsWith(".m4a") || lowerCaseUrl.endsWith(".wav") || lowerCaseUrl.endsWith(".aac") ||
                            lowerCaseUrl.endsWith(".ogg") || lowerCaseUrl.endsWith(".flac"));
                    if (isaudioFormat) {
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecord, audioPlayControllerLL,
                                playPauseBtn, progressSeekbar, currentTimeTv, totalTimeTv);
                    } else {
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoView, gptVideoRecord);
                    }
                } else {
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }
                // Hides the button after the first tap, so the players are set up only once.
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks that both lists have the same size and that list1 contains every element of list2,
     * ignoring order. Each code carries its own row number, so [12, 23] and [23, 12] count as
     * equal.
     */
    public static boolean compareBySteam(List<Integer> list1, List<Integer> list2) {
        // 先比较长度
        return (list1.size() == list2.size()) &&
                // 再检查是否包含全部元素
                list1.containsAll(list2);
    }

    private void getGptRecordData() {
        //先获取chatgpt的文字
        JSONObject json = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        // Fetches the text explanation first; "no record", an empty text or a failure hides the
        // button. Only a real text leads to the avatar fetch, so gptTextRecord is always set
        // before the button can appear.
        ChatgptDataModel.getInstance().getGptRecordData(json, new Callback() {
            @Override
            public void onSuccess(Object result) {
                GptRecordTextResult data = (GptRecordTextResult) result;
                String text = data.getText();
                if (!TextUtils.isEmpty(text) && !text.equals("no record")) {
                    gptTextRecord = text;
                    //获取chat的数字人解析
                    getAvatarRecordData();
                } else {
                    chatGptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }

    private void getAvatarRecordData() {
        JSONObject json = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(json, new Callback() {
            @Override
            public void onSuccess(Object result) {
                AvatarBean data = (AvatarBean) result;
                // The button is shown only when the avatar result URL is non-empty; otherwise, or
                // on failure, it stays hidden.
                String resultUrl = data.getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(resultUrl)) {
                    gptVideoRecord = resultUrl;
                    chatGptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatGptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                chatGptBtn.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Homework提交
     */
    private void homeworkSubmit() {
        // Sends the homework answer. passed is sent as the string "true" or "false", and the
        // expected answers go along with it. A new presenter is created for each submit, tied to
        // the activity's disposables, and onSuccess below handles its result.
        boolean passed = compareBySteam(myAnswerList, userQuizItem.getAnswers());
        JSONObject params = new JSONObject();
        try {
            params.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            params.put("question", userQuizItem.getBody().getText());
            params.put("lid", lid);
            params.put("homeworkId", homeworkId);
            params.put("quizType", quizType);
            params.put("answers", myAnswerList);
            params.put("passed", String.valueOf(passed));
            params.put("expectedAnswers", userQuizItem.getAnswers());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), params);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }


    private void getMyAnswers(List<LinkLineBean> linkLineBeans) {
        myAnswerList = new ArrayList<>();
        for (int i = 0; i < linkLineBeans.size(); i++) {
            LinkLineBean linkLineBean = linkLineBeans.get(i);
            // Joins the row number with the 1-based right column as text, then parses the result.
            // Example: the third row linked to right index 1 gives "3" + "2", which is 32.
            String str = String.valueOf(i + 1) + String.valueOf(linkLineBean.getRightIndex() + 1);
            int answer = Integer.parseInt(str);
            myAnswerList.add(answer);
        }
    }


    /**
     * UnitPractice提交
     */
    private void unitPracticeSubmit() {
        // Same payload shape as homeworkSubmit, but with a hearing-train progress request type and
        // without a homework id.
        boolean passed = compareBySteam(myAnswerList, userQuizItem.getAnswers());
        JSONObject params = new JSONObject();
        try {
            params.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            params.put("question", userQuizItem.getBody().getText());
            params.put("lid", lid);
            params.put("answers", myAnswerList);
            params.put("quizType", quizType);
            params.put("passed", String.valueOf(passed));
            params.put("expectedAnswers", userQuizItem.getAnswers());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), params);
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }

    @Override
    public void onSuccess(Object result) {
        // Only a ScenarioRateChoiceResult is handled: its score goes to the activity, and the
        // activity then moves on to the next quiz. Other result types are ignored.
        if (result instanceof ScenarioRateChoiceResult) {
            ScenarioRateChoiceResult resultData = (ScenarioRateChoiceResult) result;
            LoggerHelper.i("SortQuizFragment", resultData.toString());
            ((QuizFrameworkActivity) getActivity()).setCurScore(resultData.getScore());
            ((QuizFrameworkActivity) getActivity()).homeworkNextQuizButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LinkLineEvent event) {
        if (event == null) {
            return;
        }
        // Called on the main thread for every link change. It only ever enables the button; redo
        // is the one place that disables it again.
        if (linkLineView != null && linkLineView.isLinkQuizReadyToSubmit()) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.green_button_click_not_click);
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onBeforeAudioPlay(String audioUrl) {
        if (audioPlayerButton != null) {
            audioPlayerButton.pause();
        }
    }

    @Override
    public void onReadyAudio(String audioUrl, View view) {
        // Remembers which button is about to play, so onBeforeAudioPlay can pause it when another
        // player starts.
        audioPlayerButton = (AudioPlayerButton) view;
    }

    @Override
    public void onPlayAudioStart(String audioUrl, View view) {
        if (lottieAnimationView != null) {
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void onPlayAudioEnd(String audioUrl, View view) {
        // Clears the current player when playback finishes, so onDestroy does not release a
        // finished button. In self-test or teacher-test mode the end of the audio starts the
        // activity's countdown.
        audioPlayerButton = null;
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        if (isSelfTestModel || isTeacherTestModel) {
            //  开启测试模式的倒计时
            ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
        }
    }

    @Override
    public void onPlayAudioError(String audioUrl, View view) {
        // On an error the field is cleared and the button that failed is paused directly through
        // the passed view.
        audioPlayerButton = null;
        ((AudioPlayerButton) view).pause();
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        showToast(getString(R.string.failed_play_audio));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the media in the reverse order of setup. The video manager is released only
        // when the video view is visible, which happens only after a non-audio explanation was
        // opened.
        EventBus.getDefault().unregister(this);
        if (audioPlayerButton != null) {
            audioPlayerButton.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video only when it is showing, and stops the audio player through
        // playWhenReady, so it can resume from the same position.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }
    }
}
