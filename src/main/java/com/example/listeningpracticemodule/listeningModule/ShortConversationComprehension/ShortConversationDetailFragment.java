/*
 * Shows one short-conversation listening question as two to four picture cards, plays its audio,
 * and records the learner's single answer. onCreateView binds the annotated view fields by their
 * id names before anything touches them, then initData reads the quiz and lid from the arguments
 * and fillFragment lays out the cards and starts playback. A card tap goes through doForMyChoose,
 * which marks the correct card, marks a wrong pick, sends a progress request through a new
 * HearingTrainPresenter, and locks every card. initNewFragmentViews puts the views back to a
 * blank, clickable state for the next question.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.entities.IllustrationText;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.example.listeningpracticemodule.mvp.baseInterface.IBaseView;
import com.example.listeningpracticemodule.mvp.presenter.HearingTrainPresenter;
import com.example.listeningpracticemodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortConversationDetailFragment extends Fragment implements IBaseView, CustomAdapt {
    private static String TAG = ShortConversationDetailFragment.class.getSimpleName();
    /**
     * Quiz shown by this fragment, read from the "userQuizItem" argument; its options, body,
     * answer index and explanation drive every other step.
     */
    private UserQuiz userQuizItem;

    private MediaPlayerUtil mediaPlayerUtil;
    private String showWrong;
    /**
     * Kept after fillFragment so the replay button plays the same clip again.
     */
    private String audioUrl;
    /**
     * Unit id taken from the arguments and sent as param_2 of each progress request.
     */
    private String lid;

    /**
     * Taken from the background of lineWareVoiceView; started when audio begins and stopped when
     * the playback wait ends.
     */
    private AnimationDrawable animationDrawable;

    private HearingTrainPresenter hearingTrainPresenter;

    /**
     * Zero-based index of the right option, compared directly with the 0 to 3 index that each
     * card's listener passes in.
     */
    private int correctNum;

    /**
     * Card holding the answer explanation; shown only after a wrong choice.
     */
    @IdReflect(value = "show_wrong_word")
    YcCardView show_wrong_word;

    @IdReflect(value = "prompt")
    TextView prompt;

    @IdReflect(value = "listening_correct_option")
    TextView listening_correct_option;

    @IdReflect(value = "listening_train_text_view")
    TextView listening_train_text_view;

    /**
     * Check marks for cards A to D; only the one on the correct card is made visible after an
     * answer.
     */
    @IdReflect(value = "right_image_a")
    ImageView right_image_a;
    @IdReflect(value = "right_image_b")
    ImageView right_image_b;
    @IdReflect(value = "right_image_c")
    ImageView right_image_c;
    @IdReflect(value = "right_image_d")
    ImageView right_image_d;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_conversation_detail, container, false);
        ReflectIdAndView.inject(this, view);
        // Must run before initData, because fillFragment starts playback and that calls start on
        // this drawable; the cast throws if the background is not an AnimationDrawable.
        animationDrawable = (AnimationDrawable) lineWareVoiceView.getBackground();
        initData();
        initOnClickListener();
        return view;
    }

    /**
     * Option pictures map by array index to cards a to d, the same order the click listeners use.
     * An option count other than 2, 3 or 4 leaves card visibility and images as they already were.
     */
    public void fillFragment() {
        IllustrationText[] lessonQuizTypeOptions = userQuizItem.getOption();
        //按选项数量显示并填充图片卡片
        if (lessonQuizTypeOptions.length == 2) {
            card_a.setVisibility(View.VISIBLE);
            card_b.setVisibility(View.VISIBLE);
            // With two options the whole c/d row is hidden below, so only the top pair shows.
            card_c.setVisibility(View.GONE);
            card_d.setVisibility(View.GONE);

            c_d_container.setVisibility(View.GONE);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[0].getUrl())
                    .into(card_a_iv);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[1].getUrl())
                    .into(card_b_iv);

        } else if (lessonQuizTypeOptions.length == 3) {
            card_a.setVisibility(View.VISIBLE);
            card_b.setVisibility(View.VISIBLE);

            c_d_container.setVisibility(View.VISIBLE);

            card_c.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so card_d still holds its space in the row and card_c
            // does not fill the row alone.
            card_d.setVisibility(View.INVISIBLE);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[0].getUrl())
                    .into(card_a_iv);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[1].getUrl())
                    .into(card_b_iv);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[2].getUrl())
                    .into(card_c_iv);

        } else if (lessonQuizTypeOptions.length == 4) {
            card_a.setVisibility(View.VISIBLE);
            card_b.setVisibility(View.VISIBLE);

            c_d_container.setVisibility(View.VISIBLE);

            card_c.setVisibility(View.VISIBLE);
            card_d.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[0].getUrl())
                    .into(card_a_iv);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[1].getUrl())
                    .into(card_b_iv);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[2].getUrl())
                    .into(card_c_iv);

            Glide.with(this)
                    .load(lessonQuizTypeOptions[3].getUrl())
                    .into(card_d_iv);
        }

        //填充其它控件的过程
        audioUrl = userQuizItem.getBody().getAudioUrl();
        // A null or empty display text falls back to the same default prompt that
        // initNewFragmentViews sets.
        if (userQuizItem.getBody().getDisplayText() == null || userQuizItem.getBody().getDisplayText().equals("")) {
            listening_train_text_view.setText("Look, listen and choose.");
        } else {
            listening_train_text_view.setText(userQuizItem.getBody().getDisplayText());
        }
        // For example, an answer of 2 means card_c is right, the third option picture.
        this.correctNum = userQuizItem.getAnswer();

        // Playback starts as soon as the question is filled, without a tap.
        doPlayAudioChangeBackground(audioUrl);
    }

    /**
     * Undoes every change made by doForMyChoose: hides all cards, their check marks and the
     * explanation, puts back the neutral border and turns clicks on again. The text of
     * listening_correct_option and prompt is not cleared here.
     */
    public void initNewFragmentViews() {
        listening_train_text_view.setText("Look, listen and choose.");
        card_a.setVisibility(View.GONE);
        relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_nothing));
        right_image_a.setVisibility(View.GONE);

        right_image_b.setVisibility(View.GONE);

        right_image_c.setVisibility(View.GONE);

        right_image_d.setVisibility(View.GONE);

        card_b.setVisibility(View.GONE);
        relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_nothing));
        card_c.setVisibility(View.GONE);
        relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_nothing));
        card_d.setVisibility(View.GONE);
        relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_nothing));

        show_wrong_word.setVisibility(View.GONE);
        card_a.setClickable(true);
        card_b.setClickable(true);
        card_c.setClickable(true);
        card_d.setClickable(true);
    }

    public void initData() {
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // getArguments returns null when no arguments were set, and this line then throws; the
        // quiz must be stored as a Parcelable under "userQuizItem".
        userQuizItem = getArguments().getParcelable("userQuizItem");
        lid = getArguments().getString("lid");
        fillFragment();
    }

    /**
     * Cards a to d pass 0 to 3, matching the option order in fillFragment and the answer index in
     * correctNum.
     */
    public void initOnClickListener() {
        listening_train_sentence_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPlayAudioChangeBackground(audioUrl);
            }
        });

        card_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doForMyChoose(0);
            }
        });

        card_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doForMyChoose(1);
            }
        });

        card_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doForMyChoose(2);
            }
        });

        card_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doForMyChoose(3);
            }
        });
    }

    /**
     * The correct card is marked first, whatever was chosen, so a wrong answer leaves both the
     * green and the red card visible. Example: correctNum is 2 and card_a is tapped, so card_c
     * gets the right border and check mark, the option text becomes "C", card_a gets the wrong
     * border, and the request sends param_3 "0" and param_4 "false". A correctNum outside 0 to 3
     * marks no card and every tap counts as wrong.
     */
    private void doForMyChoose(int chooseNum) {
        LoggerHelper.i(TAG, "chooseNum" + chooseNum);
        //标记正确答案的选项，从0到3
        int databaseRightAnswer = this.correctNum;
        if (databaseRightAnswer == 0) {
            relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
            right_image_a.setVisibility(View.VISIBLE);

            //把当前的正确答案选项放进TextView里面，用于答案解析。
            listening_correct_option.setText("A");
        } else if (databaseRightAnswer == 1) {
            relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
            right_image_b.setVisibility(View.VISIBLE);
            listening_correct_option.setText("B");
        } else if (databaseRightAnswer == 2) {
            relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
            right_image_c.setVisibility(View.VISIBLE);
            listening_correct_option.setText("C");
        } else if (databaseRightAnswer == 3) {
            relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
            right_image_d.setVisibility(View.VISIBLE);
            listening_correct_option.setText("D");
        }

        // Both branches build the same request and differ only in param_4 and in what is shown
        // afterwards.
        if (chooseNum == databaseRightAnswer) {
            //回答正确的情况

            show_wrong_word.setVisibility(View.GONE);

            JSONObject request_body = new JSONObject();
            try {
                request_body.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
                //传入的是单词的Body里面的Text
                request_body.put("param_1", userQuizItem.getBody().getText());
                //传入的Unit的Lid
                request_body.put("param_2", lid);
                // The chosen card index goes as a string, from "0" to "3".
                request_body.put("param_3", String.valueOf(chooseNum));
                request_body.put("param_4", String.valueOf(true));
            } catch (JSONException e) {
                // A failed put is only logged; the partly filled object is still handed to the
                // presenter below.
                e.printStackTrace();
            }

            // A new presenter is made for each answer and attached to this fragment, so its result
            // comes back through onSuccess.
            hearingTrainPresenter = new HearingTrainPresenter(((ShortConversationCourseChapterDetailActivity)getActivity()).getDisposables(), request_body);
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();

            try {
                Class.forName("com.weldarix.qianfengapp.newQuestionModule.activity.quizFrameworkActivity");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (chooseNum != databaseRightAnswer) {
            //回答错误的情况
            JSONObject request_body = new JSONObject();
            try {
                request_body.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
                request_body.put("param_1", userQuizItem.getBody().getText());
                request_body.put("param_2", lid);
                request_body.put("param_3", String.valueOf(chooseNum));
                request_body.put("param_4", String.valueOf(false));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The host activity must be ShortConversationCourseChapterDetailActivity, or the cast
            // throws. Each answer creates and attaches a new presenter whose results come
            // back to onSuccess and the other IBaseView callbacks.
            hearingTrainPresenter = new HearingTrainPresenter(((ShortConversationCourseChapterDetailActivity)getActivity()).getDisposables(), request_body);
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();

            // The explanation text comes from the quiz itself, so it is shown without waiting for
            // the request to finish.
            prompt.setText(userQuizItem.getAnswerExpl());
            show_wrong_word.setVisibility(View.VISIBLE);

            //将ScrollView滚动到最底部去
            Handler handler = new Handler();
            // Posting to the main thread's queue lets the scroll run after the newly visible
            // explanation card has been laid out; scrolling at once would use the old content
            // height.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listening_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            //把所选的错误选项背景标记为错误。
            if (chooseNum == 0) {
                relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
            } else if (chooseNum == 1) {
                relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
            } else if (chooseNum == 2) {
                relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
            } else if (chooseNum == 3) {
                relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
            }
        }
        // Locking all four cards makes the answer one-shot until initNewFragmentViews turns clicks
        // back on; after that the host activity's next button is enabled.
        card_a.setClickable(false);
        card_b.setClickable(false);
        card_c.setClickable(false);
        card_d.setClickable(false);

        //让底部的下一题按钮可以点击
        ((ShortConversationCourseChapterDetailActivity)getActivity()).setNextBtnClickable();
    }

    /**
     * Switches the button to its pause look and starts the animation on the calling thread. A
     * worker thread then loads the clip on a second thread, waits for it to finish, and sleeps for
     * the duration it read before restoring the play look on the UI thread.
     */
    public void doPlayAudioChangeBackground(String audioUrl) {
        listening_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_pause));
        animationDrawable.start();
        // Captured before the thread starts so the background work can post back to the UI thread
        // without calling getActivity itself.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One-element arrays let the inner thread write results that this thread reads,
                // since an anonymous class can only capture effectively final locals.
                boolean[] playable = {true};
                int[] mediaPlayTime = {0};
                Thread loader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mediaPlayerUtil.loadMedia(audioUrl);
                            // If loading throws, this is never reached and the duration stays 0,
                            // so the sleep below ends at once and the button is restored right
                            // away.
                            mediaPlayTime[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoggerHelper.i(TAG, "Exception");
                        } finally {
                            playable[0] = false;
                        }

                    }
                });
                loader.start();

                try {
                    // Joining first ensures the duration has been written before it is used; the
                    // value is passed to sleep as milliseconds.
                    loader.join();
                    Thread.sleep(mediaPlayTime[0]);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Inside finally, so the play look and the stopped animation come back even
                    // when the wait is interrupted.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //在主线程里执行UI操作
                            listening_train_sentence_btn.setBackground(activity.getDrawable(R.drawable.btn_play_listening));
                            animationDrawable.stop();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Only ScenarioLessonUnitInfo results are handled; any other object passed in is ignored.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof ScenarioLessonUnitInfo) {
            ArrayList<com.example.listeningpracticemodule.entities.UserQuiz> userQuizzes = ((ScenarioLessonUnitInfo) o).getLesson().getQuizzes();

            // When showWrong equals "false", each quiz's last time is logged as a date string, and
            // the method returns at the first quiz whose last time is null or whose formatted date
            // starts with "0001".
            if ("false".equals(showWrong)) {
                for (int i = 0; i < userQuizzes.size(); i++) {
                    if (userQuizzes.get(i).getLastTime() != null) {
                        LoggerHelper.e(TAG, TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(i).getLastTime().getTime())));
                    }
                    if (userQuizzes.get(i).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(i).getLastTime().getTime())).startsWith("0001")) {
                        return;
                    }
                }
            } else {
                for (int i = 0; i < userQuizzes.size(); i++) {
                    if (userQuizzes.get(i).getLastTime() != null) {
                        TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(i).getLastTime().getTime())).startsWith("0001");
                    }
                    userQuizzes.get(i).getLastScore().intValue();
                }
            }

        }
    }

    /**
     * Left empty, so completion, failure, network errors, toasts and loading states from the
     * presenter change nothing on screen.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    /**
     * Returning false tells AndroidAutoSize to adapt this screen by height rather than width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // A size of 0 makes AndroidAutoSize use the design size from its global configuration.
        return 0f;
    }

    @IdReflect(value = "listening_graph_attached_text_question")
    TextView listening_graph_attached_text_question;

    @IdReflect(value = "listening_graph_question_relative_layout")
    RelativeLayout listening_graph_question_relative_layout;
    @IdReflect(value = "graph_question_iv")
    ImageView graph_question_iv;
    /**
     * Scrolled to the bottom after a wrong answer so the explanation card comes into view.
     */
    @IdReflect(value = "listening_scrollView")
    ScrollView listening_scrollView;
    @IdReflect(value = "listening_graph_answer_area")
    LinearLayout listening_graph_answer_area;
    @IdReflect(value = "listening_text_answer_area")
    LinearLayout listening_text_answer_area;
    /**
     * Replay button; its background switches between the play and pause drawables while audio
     * plays.
     */
    @IdReflect(value = "listening_train_sentence_btn")
    ImageButton listening_train_sentence_btn;

    /**
     * Its background is the animation that runs during playback.
     */
    @IdReflect(value = "lineWareVoiceView")
    ImageView lineWareVoiceView;

    @IdReflect(value = "card_a")
    YcCardView card_a;
    @IdReflect(value = "a_text")
    TextView a_text;
    /**
     * Border layer of card A; its background is the neutral, right or wrong shape. The same
     * pattern holds for cards B to D.
     */
    @IdReflect(value = "relative_layout_card_a")
    RelativeLayout relative_layout_card_a;
    @IdReflect(value = "a_choose_text_view")
    TextView a_choose_text_view;
    @IdReflect(value = "right_text_answer_icon_a")
    ImageView right_text_answer_icon_a;
    @IdReflect(value = "card_layout_a")
    RelativeLayout card_layout_a;

    @IdReflect(value = "card_b")
    YcCardView card_b;
    @IdReflect(value = "b_text")
    TextView b_text;
    @IdReflect(value = "relative_layout_card_b")
    RelativeLayout relative_layout_card_b;
    @IdReflect(value = "b_choose_text_view")
    TextView b_choose_text_view;
    @IdReflect(value = "right_text_answer_icon_b")
    ImageView right_text_answer_icon_b;
    @IdReflect(value = "card_layout_b")
    RelativeLayout card_layout_b;

    @IdReflect(value = "card_c")
    YcCardView card_c;
    @IdReflect(value = "c_text")
    TextView c_text;
    @IdReflect(value = "relative_layout_card_c")
    RelativeLayout relative_layout_card_c;
    @IdReflect(value = "c_choose_text_view")
    TextView c_choose_text_view;
    @IdReflect(value = "right_text_answer_icon_c")
    ImageView right_text_answer_icon_c;
    @IdReflect(value = "card_layout_c")
    RelativeLayout card_layout_c;

    @IdReflect(value = "card_d")
    YcCardView card_d;
    @IdReflect(value = "d_text")
    TextView d_text;
    @IdReflect(value = "relative_layout_card_d")
    RelativeLayout relative_layout_card_d;
    @IdReflect(value = "d_choose_text_view")
    TextView d_choose_text_view;
    @IdReflect(value = "right_text_answer_icon_d")
    ImageView right_text_answer_icon_d;
    @IdReflect(value = "card_layout_d")
    RelativeLayout card_layout_d;

    /**
     * Glide load targets for the option pictures, filled in option order.
     */
    @IdReflect(value = "card_a_iv")
    ImageView card_a_iv;
    @IdReflect(value = "card_b_iv")
    ImageView card_b_iv;
    @IdReflect(value = "card_c_iv")
    ImageView card_c_iv;
    @IdReflect(value = "card_d_iv")
    ImageView card_d_iv;

    /**
     * Row holding cards c and d; hidden when a question has only two options.
     */
    @IdReflect(value = "c_d_container")
    LinearLayout c_d_container;

}
