/*
 * Runs one ordering question inside the host quiz activity: each option the user taps fills the
 * next empty slot in a row of numbered slots, and the finished order is checked and sent. Setup
 * reads the question and mode flags from the arguments, shows options as a text list or an image
 * grid, and from the mode lets the user answer, review earlier answers or only view. Taps arrive
 * from the option adapters as EventBus events, so registration happens at creation and ends in
 * onDestroy. A wrong answer, or review in the explanation mode, starts two chained requests whose
 * text and media the explain button shows.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.ClickedOptionOrderRecycleViewAdapter;
import com.weldarix.qianfengapp.adapter.ImageOptionsRecycleViewAdapter;
import com.weldarix.qianfengapp.adapter.TextOptionsRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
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

/**
 * Implements IBaseView so presenters can be attached to it, CustomAdapt so the AutoSize library
 * reads the sizing choice at the end, and the audio button listener to follow question audio
 * playback.
 */
public class SortQuizFragment extends Fragment implements IBaseView, CustomAdapt, AudioPlayerButton.AudioPlayListener {
    /**
     * Question read from the arguments; it supplies the stem, media, options, the correct index
     * order and, for earlier attempts, the user's stored answer.
     */
    private UserQuiz userQuizItem;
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
    private LinearLayout sortBottomLL;
    private Button redoButton;
    /**
     * Options in their original order; option positions carried by tap events and stored answers
     * index into this list.
     */
    private List<IllustrationText> quizOptions;
    /**
     * True when at least one option has a non-empty image URL, which switches the whole option
     * list to the image grid.
     */
    private boolean isHasImageOption;
    /**
     * Passed to the option adapters only when they are built, so setCommonViews must decide it
     * before the adapters are created; later changes do not reach them.
     */
    private boolean isClickable;
    private RecyclerView clickedOptionOrderRV;
    private boolean isUnitPractice = false;
    private Button submitButton;
    private int quizType;
    private TextOptionsRecycleViewAdapter textOptionsRecycleViewAdapter;
    private ImageOptionsRecycleViewAdapter imageOptionsRecycleViewAdapter;
    private String lid;
    /**
     * Mode flags read as strings; only the exact text "true" turns one on, so null or any other
     * value counts as off.
     */
    private String isStudyAdvice;
    private boolean isChatgpt;
    private String isSubmit;
    private String isTeacherPreview;
    private ClickedOptionOrderRecycleViewAdapter optionOrderRecycleViewAdapter;
    /**
     * One entry per answer slot; the same list object is handed to the slot adapter and is
     * refilled in place by initClickedOrderData.
     */
    private List<ClickedLetterData> letterDataList = new ArrayList<>();
    /**
     * Number of slots, equal to the length of the correct answer list, not the number of options;
     * it is also the column count of the slot grid, so all slots sit on one row.
     */
    private int optionsCount;
    /**
     * Index of the next slot to fill, which is also the number of taps so far; it reaches
     * optionsCount when every slot is filled and redo sets it back to zero.
     */
    private int clickedNum;
    private StudyAdvicePresenter studyAdvicePresenter;
    /**
     * Option positions in the order the user placed them, rebuilt by getMyAnswers just before each
     * submit.
     */
    private List<Integer> myAnswerList;
    private String homeworkId;
    private String isDue;
    private LinearLayout previewAnswerLL;
    private TextView previewAnswerTV;
    private Button chatgptBtn;
    /**
     * Explanation media link and text from the two chained requests; the button that shows them is
     * made visible only after both are stored.
     */
    private String gptVideoRecord;
    private String gptTextRecord;
    private TextView chatGptTV;
    private VideoView chatgptVideoView;
    private LinearLayout chatgptExplainLL;
    private LinearLayout audioPlayControllerLL;
    private ImageView playPauseBtn;
    private SeekBar progressSeekbar;
    private TextView currentTimeTv;
    private TextView totalTimeTv;
    /**
     * Created when the explanation media is audio; kept so onPause can stop it and onDestroy can
     * release it.
     */
    private SimpleExoPlayer audioPlayer;
    private HearingTrainPresenter hearingTrainPresenter;
    private boolean isSelfTestModel;
    private boolean isTeacherTestModel;


    /**
     * initData must run before initView because view setup reads the option list, image flag and
     * slot count it prepares; listeners are attached after the views are found, and the
     * isRegistered check avoids the exception EventBus throws on a second registration.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sort_quiz_layout,container,false);
        initData();
        initView(rootView);
        initOnClickListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * setCommonViews runs before the option adapters are built because it sets isClickable, which
     * their constructors receive; it may also write earlier answers into the slot list before the
     * slot adapter is created from it at the end.
     */
    private void initView(View view) {
        scrollView = view.findViewById(R.id.quiz_scrollview);
        topicNestedScrollview = view.findViewById(R.id.topic_nestedScrollview);
        quizStemTV = view.findViewById(R.id.quiz_stem_tv);
        audioPlayerButton = view.findViewById(R.id.btn_audio);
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


        setCommonViews();

        if (isHasImageOption){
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

    /**
     * Two-column grid for image options; nested scrolling is turned off so the outer scroll view
     * handles the swipes, as with the text list.
     */
    private void setImageOptionsRV() {
        imageOptionsRecycleViewAdapter = new ImageOptionsRecycleViewAdapter(getContext(), quizOptions, isClickable);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(),2);
        imageOptionsRV.setLayoutManager(gridLayoutManager);
        imageOptionsRV.setNestedScrollingEnabled(false);
        imageOptionsRV.setAdapter(imageOptionsRecycleViewAdapter);
    }


    private void setTextOptionsRV() {
        textOptionsRecycleViewAdapter = new TextOptionsRecycleViewAdapter(getContext(), quizOptions,isClickable);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        textOptionsRV.setLayoutManager(linearLayoutManager);
        //解决RecyclerView嵌套在ScrollView中，不能滚动的问题
        textOptionsRV.setNestedScrollingEnabled(false);
        textOptionsRV.setAdapter(textOptionsRecycleViewAdapter);
    }

    /**
     * One grid row holding optionsCount slots. An empty correct answer list makes the span count
     * zero, which GridLayoutManager rejects with an exception.
     */
    private void setClickedOptionOrderRV() {
        optionOrderRecycleViewAdapter = new ClickedOptionOrderRecycleViewAdapter(getContext(), letterDataList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), optionsCount);
        clickedOptionOrderRV.setLayoutManager(gridLayoutManager);
        clickedOptionOrderRV.setAdapter(optionOrderRecycleViewAdapter);


    }


    /**
     * Fills the shared question parts and picks the answer mode. The host must be
     * QuizFrameworkActivity, since the knowledge point view is looked up on it and each mode calls
     * its button methods.
     */
    private void setCommonViews() {

        TextView knowledgePointTV = ((QuizFrameworkActivity)getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledgePointTV.setText(userQuizItem.getBody().getKnowledgePoint());

        String questionTitle = userQuizItem.getBody().getQuestionTitle();
        if (!TextUtils.isEmpty(questionTitle)){
            quizStemTV.setVisibility(View.VISIBLE);
            quizStemTV.setText(Html.fromHtml(questionTitle));
        }else {
            quizStemTV.setVisibility(View.GONE);
        }




        String questionText = userQuizItem.getBody().getQuestionText();

        if (!TextUtils.isEmpty(questionText)){
            quizTopicTV.setVisibility(View.VISIBLE);
            quizTopicTV.setText(Html.fromHtml(questionText));
        }else {
            quizTopicTV.setVisibility(View.GONE);
        }

        // A question audio link also starts playback at once; the fragment is set as listener so
        // the animation and the test countdown follow the audio.
        String audioUrl = userQuizItem.getBody().getAudioUrl();
        if (!TextUtils.isEmpty(audioUrl)){
            audioPlayerContainer.setVisibility(View.VISIBLE);
            audioPlayerButton.setAudioUrl(audioUrl);
            audioPlayerButton.setTag("tag_audio_player_question");
            audioPlayerButton.setListener(this);
            audioPlayerButton.playOrPause();
        }else {
            audioPlayerContainer.setVisibility(View.GONE);
        }

        String url = userQuizItem.getBody().getUrl();
        if (!TextUtils.isEmpty(url)){
            quizTopicIV.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).into(quizTopicIV);
        }else {
            quizTopicIV.setVisibility(View.GONE);
        }

        // The topic area is hidden only when audio, image and text are all empty; the title is not
        // part of this check.
        if (TextUtils.isEmpty(audioUrl) && TextUtils.isEmpty(url) && TextUtils.isEmpty(questionText)){
            topicNestedScrollview.setVisibility(View.GONE);
        }else {
            topicNestedScrollview.setVisibility(View.VISIBLE);
        }


        // Modes are tested in a fixed order, so unit practice wins over the string flags and the
        // explanation mode over teacher preview; when none matches, the layout defaults stay and
        // isClickable keeps its false default.
        if (isUnitPractice){
            sortBottomLL.setVisibility(View.VISIBLE);
            submitButton.setText("提交");
            // The submit button starts unclickable; the tap handlers enable it once every slot is
            // filled.
            submitButton.setClickable(false);
            isClickable = true;

            ((QuizFrameworkActivity)getActivity()).setNextBtnLayoutGone();

        }else if ("true".equals(isStudyAdvice)){
            // Earlier answers are shown only when the homework is both due and already submitted;
            // otherwise the user can still answer.
            if ("true".equals(isDue) && "true".equals(isSubmit)) {
                answersShowRL.setVisibility(View.VISIBLE);
                sortBottomLL.setVisibility(View.GONE);
                isClickable = false;

                ((QuizFrameworkActivity)getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity)getActivity()).setNextBtnClickable();

                // Runs before setClickedOptionOrderRV builds the slot adapter, so the slots start
                // with the stored answer's letters and colours.
                setPreviousAnswers();

            }else {
                answersShowRL.setVisibility(View.GONE);
                sortBottomLL.setVisibility(View.VISIBLE);
                isClickable = true;
                submitButton.setText("提交");
                submitButton.setClickable(false);

                ((QuizFrameworkActivity)getActivity()).setNextBtnLayoutGone();

            }
        }else if (isChatgpt){
            answersShowRL.setVisibility(View.VISIBLE);
            sortBottomLL.setVisibility(View.GONE);
            isClickable = false;

            // Shows the stored answer against the right order, then asks for the explanation
            // records.
            setChatgptAnswers();
        } else if ("true".equals(isTeacherPreview)){
            answersShowRL.setVisibility(View.GONE);
            sortBottomLL.setVisibility(View.GONE);
            isClickable = false;

            ((QuizFrameworkActivity)getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity)getActivity()).setNextBtnClickable();
        }

        // Only quiz type 51 shows the sentence preview that the text tap handler fills; the
        // scrolling movement method lets a long preview scroll inside its text view.
        if (quizType == 51){
            previewAnswerLL.setVisibility(View.VISIBLE);
            previewAnswerTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        }else {
            previewAnswerLL.setVisibility(View.GONE);
        }
    }

    private void setChatgptAnswers() {
        setPreviousAnswers();
        getGptRecordData();

    }

    /**
     * Renders the correct order and the stored answer for review. Each index n becomes the letter
     * 'A' + n, so a correct list [2, 0, 1] shows as "C  A  B".
     */
    private void setPreviousAnswers() {
        //正确答案
        List<Integer> answerList = userQuizItem.getAnswers();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            Integer num = answerList.get(i);
            char c = (char) ('A' + num);
            stringBuilder.append(c).append("  ");
            stringBuilder1.append(c);
        }
        rightAnswerTV.setText(stringBuilder.toString());

         //我的答案
        SpannableStringBuilder myAnswerBuilder = new SpannableStringBuilder();
        String myAnswer = userQuizItem.getUserOption();
        if (!TextUtils.isEmpty(myAnswer)){
            // The stored answer is comma separated option indices. With correct [2, 0, 1] and
            // stored "2,1,0", place 0 matches and gets green with colour code 1, places 1 and 2
            // differ and get the wrong colour with code 2. Each entry must parse as an integer,
            // and there must be no more entries than the correct list and the slot list, since
            // both are indexed by the same place.
            String[] myAnswers = myAnswer.split(",");
            for (int i = 0; i < myAnswers.length; i++) {
                ClickedLetterData letterData = new ClickedLetterData();
                String num = myAnswers[i];
                char c = (char) ('A' + Integer.parseInt(num));

                    letterData.setLetter(String.valueOf(c));

               if (String.valueOf(answerList.get(i)).equals(num)){
                   Spannable spannableString = new SpannableString(String.valueOf(c));
                   spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_color)),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   myAnswerBuilder.append(spannableString).append("  ");
                   letterData.setColor(1);

               }else {
                   Spannable spannableString = new SpannableString(String.valueOf(c));
                   spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong)),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   myAnswerBuilder.append(spannableString).append("  ");
                   letterData.setColor(2);
               }

               // Replaces the placeholder slot at the same place, so the slot row shows the stored
               // letters.
               letterDataList.set(i,letterData);
            }
            myAnswerTV.setText(myAnswerBuilder);

            //预览区域
            StringBuilder previewBuilder = new StringBuilder();
            // Joins each chosen option's text with a trailing space, in the stored order.
            for (int i = 0; i < myAnswers.length; i++) {
                int selectPosition = Integer.parseInt(myAnswers[i]);
                previewBuilder.append(quizOptions.get(selectPosition).getText()).append(" ");
            }
            previewAnswerTV.setText(previewBuilder.toString());
        }


        //解析
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())){
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(userQuizItem.getAnswerExpl()));
        }else {
            answerGistTV.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the right or wrong sound once. MediaPlayer.create returns null when the sound cannot
     * be prepared, and then nothing plays; each player releases itself when playback completes.
     */
    private void playAnswerVoice(boolean isRight) {
        try {
            MediaPlayer mediaPlayer;
            if (isRight) {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.right_voice);
            }else {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }

            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows feedback right after a unit practice submit by comparing each slot's letter with the
     * correct letter at the same place.
     */
    private void setAnswersView() {
        answersShowRL.setVisibility(View.VISIBLE);
        //正确答案
        List<Integer> answerList = userQuizItem.getAnswers();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            Integer num = answerList.get(i);
            char c = (char) ('A' + num);
            stringBuilder.append(c).append("  ");
            stringBuilder1.append(c);
        }

        rightAnswerTV.setText(stringBuilder.toString());

        //我的答案
        SpannableStringBuilder myAnswerBuilder = new SpannableStringBuilder();
        // Splitting on the empty string gives one character per entry, so "CAB" becomes ["C", "A",
        // "B"] and entry i is the correct letter for slot i; a slot counts as right only when its
        // letter string equals that character.
        String answer = stringBuilder1.toString();
        String[] splits = answer.split("");
        // Decided from letters here, separately from the passed value unitPracticeSubmit computed
        // from option positions.
        boolean isRight = true;
        for (int i = 0; i < letterDataList.size(); i++) {
            ClickedLetterData letterData = letterDataList.get(i);
            if (splits[i].equals(letterData.getLetter())){
                Spannable spannableString = new SpannableString(letterData.getLetter());
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_color)),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myAnswerBuilder.append(spannableString).append("  ");

            }else {
                Spannable spannableString = new SpannableString(letterData.getLetter());
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.answer_wrong)),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myAnswerBuilder.append(spannableString).append("  ");
                isRight = false;

                // Flags the slot as wrong and hands the updated list to the slot adapter so the
                // row is redrawn.
                letterDataList.get(i).setWrong(true);
                optionOrderRecycleViewAdapter.resetLettersList(letterDataList);
            }
        }
        myAnswerTV.setText(myAnswerBuilder);

        //解析
        if (!TextUtils.isEmpty(userQuizItem.getAnswerExpl())){
            answerGistTV.setVisibility(View.VISIBLE);
            answerGistTV.setText(Html.fromHtml(userQuizItem.getAnswerExpl()));
        }else {
            answerGistTV.setVisibility(View.GONE);
        }

        // Any wrong slot plays the wrong sound. The explanation lookup starts only when the
        // question has a prompt or a description; without either the explain button is hidden.
        if (!isRight){
            playAnswerVoice(false);
            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())){
                chatgptBtn.setVisibility(View.GONE);

            }else {
                getGptRecordData();

            }
        }else {
            playAnswerVoice(true);

        }


        //自动滚到底部
        new Handler().postDelayed(new Runnable() {
            // Delayed by 500 ms so the newly shown answer panel is laid out before scrolling to
            // the bottom; the Handler is made on the main thread, so the scroll runs there too.
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);


    }




    /**
     * Reads the question and mode flags from the arguments, which must be set and must hold
     * userQuizItem; boolean flags missing from the bundle read as false.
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
        isChatgpt = getArguments().getBoolean("isChatgpt",false);
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");

        quizOptions = new ArrayList<>();
        // The image flag is set as soon as one option has an image URL, and the loop stops there.
        Collections.addAll(quizOptions  ,userQuizItem.getOption() );

        for (IllustrationText temp : quizOptions  ) {
            if (!TextUtils.isEmpty(temp.getUrl())){
                isHasImageOption = true;
                break;
            }
        }

        optionsCount = userQuizItem.getAnswers().size();

        initClickedOrderData();
    }

    /**
     * Rebuilds the placeholder slots in place. Slot i shows the number i + 1 and holds position i;
     * only the first slot is flagged as next to fill, and the tap handlers move that flag forward.
     * For three slots this gives "1", "2", "3" with the flag on "1".
     */
    private void initClickedOrderData() {
        if (!letterDataList.isEmpty()) {
            letterDataList.clear();
        }

        for (int i = 0; i < optionsCount; i++) {
            ClickedLetterData letterData = new ClickedLetterData();
            if (i==0){
                letterData.setHasPreLetter(true);
            }else {
                letterData.setHasPreLetter(false);
            }

            letterData.setLetter(String.valueOf(i+1));
            letterData.setCurrentLetterPositon(i);
            letterDataList.add(letterData);
        }

    }


    public void initOnClickListener() {
        if (audioPlayerButton != null){
            audioPlayerButton.setListener(this);
        }

        // Redo rebuilds the slots, resets the tap counter and refreshes whichever option list is
        // visible; the preview text goes back to its placeholder string.
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initClickedOrderData();
                clickedNum = 0;

                if (optionOrderRecycleViewAdapter != null){
                    optionOrderRecycleViewAdapter.resetLettersList(letterDataList);
                }

                if (textOptionsRV.getVisibility() == View.VISIBLE) {
                    if (textOptionsRecycleViewAdapter != null){
                        textOptionsRecycleViewAdapter.refreshView();
                    }
                }

                if (imageOptionsRV.getVisibility() == View.VISIBLE) {
                    if (imageOptionsRecycleViewAdapter != null){
                        imageOptionsRecycleViewAdapter.refreshView();
                    }
                }


                if (previewAnswerLL.getVisibility() == View.VISIBLE) {
                    previewAnswerTV.setText(getContext().getResources().getString(R.string.answer_preview_area));
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting this listener makes the button clickable again, so unfilled slots are
                // checked here.
                if (clickedNum < optionsCount){
                    return;
                }
                // Unit practice sends progress and shows feedback at once, then hides the bottom
                // bar and lets the host move on. Homework mode sends the result and waits for
                // onSuccess; other modes do nothing here.
                if (isUnitPractice){
                    unitPracticeSubmit();
                    setAnswersView();
                    sortBottomLL.setVisibility(View.GONE);
                    ((QuizFrameworkActivity)getActivity()).setOnlyNextBtnClickable();
                }else {
                    if ("true".equals(isStudyAdvice)){
                        homeworkSubmit();
                    }
                }


            }
        });

        // Opens the explanation once and then hides the button. The media link counts as audio
        // when it ends, ignoring case, in .mp3, .m4a, .wav, .aac, .ogg or .flac, so a link ending
        // in ".MP3" plays in the audio controls and anything else goes to the video view.
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);
                if (!TextUtils.isEmpty(gptVideoRecord)){
                    String lowerCaseUrl = gptVideoRecord.toLowerCase();
                    boolean isAudio = lowerCaseUrl.endsWith(".mp3") || lowerCaseUrl.endsWith(".m4a") || lowerCaseUrl.endsWith(".wav") || lowerCaseUrl.endsWith(".aac") || lowerCaseUrl.endsWith(".ogg") || lowerCaseUrl.endsWith(".flac");
                    if (isAudio){
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(),gptVideoRecord,audioPlayControllerLL,playPauseBtn,progressSeekbar,currentTimeTv,totalTimeTv);
                    }else {
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(),chatgptVideoView, gptVideoRecord);
                    }
                }else {
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }
                chatgptBtn.setVisibility(View.GONE);

            }
        });


    }

    /**
     * First of two chained requests for the same question key. An empty reply or the text "no
     * record" hides the explain button and ends the chain; otherwise the text is stored and the
     * media request follows.
     */
    private void getGptRecordData() {
        JSONObject gptRecordJsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getGptRecordData(gptRecordJsonParam, new Callback() {
            @Override
            public void onSuccess(Object data) {
                GptRecordTextResult gptRecordTextResult = (GptRecordTextResult) data;
                String text = gptRecordTextResult.getText();
                if (TextUtils.isEmpty(text) || text.equals("no record")){
                    chatgptBtn.setVisibility(View.GONE);
                    return;
                }
                gptTextRecord = text;

                getAvatarRecordData();

            }

            @Override
            public void onFailure(Throwable e, String s) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Second request: a non-empty media link is stored and only then is the explain button shown.
     * An empty link or any failure hides it, so the button appears only when both text and media
     * exist.
     */
    private void getAvatarRecordData() {
        JSONObject gptRecordJsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(gptRecordJsonParam, new Callback() {
            @Override
            public void onSuccess(Object data) {
                AvatarBean avatarBean = (AvatarBean) data;
                String text = avatarBean.getContent().getOutputs().getResult();
                if (TextUtils.isEmpty(text)){
                    chatgptBtn.setVisibility(View.GONE);
                    return;
                }
                gptVideoRecord = text;

                chatgptBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable e, String s) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Compares two index lists in order through their string forms, so [1, 0, 2] equals [1, 0, 2]
     * but not [0, 1, 2]. A null first list throws a NullPointerException at the size call.
     */
    public static boolean compareBySteam(List<Integer> first, List<Integer> second){
        //判断两个数组的长度是否一样
        if(first.size() != second.size()){
            return false;
        }

        String listString1 = first.toString();
        String listString2 = second.toString();
        return listString1.equals(listString2);
    }


    /**
     * Sends the placed order and the correct order for homework. passed is put as the text "true"
     * or "false", not as a JSON boolean. The presenter is given the host's disposables, and this
     * fragment is attached as its view.
     */
    private void homeworkSubmit() {
        getMyAnswers();
        boolean isCorrect = compareBySteam(myAnswerList, userQuizItem.getAnswers());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            jsonObject.put("question", userQuizItem.getBody().getText());
            jsonObject.put("lid",lid);
            jsonObject.put("homeworkId",homeworkId);
            jsonObject.put("quizType",quizType);
            jsonObject.put("answers",myAnswerList);
            jsonObject.put("passed",String.valueOf(isCorrect));
            jsonObject.put("expectedAnswers",userQuizItem.getAnswers());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity)getActivity()).getDisposables(), jsonObject);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    /**
     * Reads the option position held in each slot, in slot order; if the user tapped options 2, 0
     * and 1, the list is [2, 0, 1].
     */
    private void getMyAnswers() {
        myAnswerList = new ArrayList<>();
        for (int i = 0; i < letterDataList.size(); i++) {
            myAnswerList.add(letterDataList.get(i).getCurrentLetterPositon());

        }
    }


    /**
     * Same payload as homeworkSubmit without the homework id, under a different request type and
     * sent through the hearing train presenter.
     */
    private void unitPracticeSubmit(){
        getMyAnswers();
        boolean isCorrect = compareBySteam(myAnswerList, userQuizItem.getAnswers());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            jsonObject.put("question", userQuizItem.getBody().getText());
            jsonObject.put("lid",lid);
            jsonObject.put("answers",myAnswerList);
            jsonObject.put("quizType",quizType);
            jsonObject.put("passed",String.valueOf(isCorrect));
            jsonObject.put("expectedAnswers", userQuizItem.getAnswers());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity)getActivity()).getDisposables(), jsonObject);
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    /**
     * Handles a tap from the text options on the main thread. The tapped option fills slot
     * clickedNum with the event's order string and the option position, then the counter advances;
     * at optionsCount the submit button becomes clickable, otherwise the next slot is flagged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialSortEvent event){
        if (event != null) {
            int position = event.getPosition();
            String s = event.getOrder();
            ClickedLetterData letterData = new ClickedLetterData();
            letterData.setLetter(s);
            letterData.setHasAnswer(true);
            letterData.setCurrentLetterPositon(position);
            letterDataList.set(clickedNum, letterData);
            clickedNum++;

            if (clickedNum < optionsCount){
                letterDataList.get(clickedNum).setHasPreLetter(true);
            }else {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.green_button_click_not_click);
            }
            if (optionOrderRecycleViewAdapter != null) {
                optionOrderRecycleViewAdapter.resetLettersList(letterDataList);
            }

            //预览区域
            StringBuilder previewBuilder = new StringBuilder();
            // The first tap replaces the preview text, including its placeholder, with the option
            // text; later taps append to what is shown. Text containing . , ? or ! is appended
            // with no space, so "is" then "?" reads "is?", while "is" then "it" reads "is it".
            if (clickedNum > 1){
                IllustrationText option = quizOptions.get(position);
                String text = option.getText();

                Pattern pattern = Pattern.compile("[.,?!]");
                Matcher matcher = pattern.matcher(text);
                boolean isFindSymbol = matcher.find();

                if (isFindSymbol){
                    previewBuilder.append(previewAnswerTV.getText()).append(text);
                }else {
                    previewBuilder.append(previewAnswerTV.getText()).append(" ").append(text);
                }

            }else {
                previewBuilder.append(quizOptions.get(position).getText());
            }
            previewAnswerTV.setText(previewBuilder.toString());

        }

    }




    /**
     * Same slot filling for taps from the image grid, without a sentence preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageOrderClickedEvent event){
        if (event != null) {
            int position = event.getPosition();
            String s = event.getOrder();
            ClickedLetterData letterData = new ClickedLetterData();
            letterData.setLetter(s);
            letterData.setHasAnswer(true);
            letterData.setCurrentLetterPositon(position);
            letterDataList.set(clickedNum, letterData);
            clickedNum++;

            if (clickedNum < optionsCount){
                letterDataList.get(clickedNum).setHasPreLetter(true);
            }else {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.green_button_click_not_click);
            }

            if (optionOrderRecycleViewAdapter != null) {
                optionOrderRecycleViewAdapter.resetLettersList(letterDataList);
            }

        }
    }




    /**
     * Presenter callback; only a ScenarioRateChoiceResult is acted on, passing its score to the
     * host and moving to the next question, and other result types are ignored.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof ScenarioRateChoiceResult) {
            ScenarioRateChoiceResult scenarioRateChoiceResult = (ScenarioRateChoiceResult) data;
            LoggerHelper.i("SortQuizFragment",scenarioRateChoiceResult.toString());
            ((QuizFrameworkActivity)getActivity()).setCurScore(scenarioRateChoiceResult.getScore());
            ((QuizFrameworkActivity)getActivity()).homeworkNextQuizButton();
        }
    }


    /**
     * Pauses the button held in audioPlayerButton before a new playback starts.
     */
    @Override
    public void onBeforeAudioPlay(String tag) {
        if (audioPlayerButton != null) {
            audioPlayerButton.pause();
        }
    }

    /**
     * Keeps the view that is about to play, so the callbacks below and onDestroy act on it.
     */
    @Override
    public void onReadyAudio(String tag, View view) {
        audioPlayerButton = (AudioPlayerButton) view;
    }

    @Override
    public void onPlayAudioStart(String tag, View view) {
        if (lottieAnimationView != null) {
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Clearing the reference means onDestroy will not release this button once playback has ended.
     * For quiz type 50 in either test mode, the end of the question audio starts the host's
     * countdown.
     */
    @Override
    public void onPlayAudioEnd(String tag, View view) {
        audioPlayerButton = null;
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }

        if ((quizType == 50) && (isSelfTestModel || isTeacherTestModel)){

            ((QuizFrameworkActivity)getActivity()).startTestModelCountDownTimer();

        }

    }

    /**
     * The failing view is paused directly because the stored reference has just been cleared.
     */
    @Override
    public void onPlayAudioError(String tag, View view) {
        audioPlayerButton = null;
        ((AudioPlayerButton) view).pause();
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        showToast(getString(R.string.failed_play_audio));
    }


    /**
     * Video goes through the shared MediaPlayerManager, so it is paused only when this fragment's
     * video view is showing; the audio player is paused by clearing play-when-ready.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (chatgptVideoView.getVisibility() == View.VISIBLE){
            MediaPlayerManager.instance().pause();
        }

        if (audioPlayer != null && audioPlayer.getPlayWhenReady()){
            audioPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Unregisters from EventBus and frees the question audio, the explanation audio player and,
     * when the video view is showing, the shared video player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (audioPlayerButton != null) {
            audioPlayerButton.release();
        }

        if (audioPlayer != null){
            audioPlayer.release();
            audioPlayer = null;
        }

        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }

    }

    /**
     * The IBaseView methods from here to onNetWorkError do nothing in this fragment.
     */
    @Override
    public void showLoading(String loadingMessage) {

    }

    @Override
    public void hideLoading(String hideLoadingMessage) {

    }

    @Override
    public void showToast(String toastMsg) {

    }

    @Override
    public void onFailed(String errorMessage) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * False makes AutoSize scale this screen by height rather than width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Zero makes AutoSize fall back to its global design size.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }
}
