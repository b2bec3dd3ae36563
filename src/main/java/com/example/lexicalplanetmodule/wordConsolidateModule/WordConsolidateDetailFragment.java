/*
 * Shows one multiple-choice word quiz taken from the fragment's arguments, either as text options
 * or as image options, and grades the single tap the learner makes. onCreateView runs initView to
 * bind every view, then initData to fill the word header and two to four option cards, then
 * initOnClickListener to attach one handler to each of eight option containers. Each handler locks
 * all options, tells the host activity to enable its button, marks the tapped card and the correct
 * card, and posts a JSON result through a new WordStudyModulePresenter. The fragment is that
 * presenter's view, and of its callbacks only onSuccess acts, by logging a
 * ScenarioRateChoiceResult.
 */
package com.example.lexicalplanetmodule.wordConsolidateModule;

import DradaTix.Service.Client.ScenarioRateChoiceResult;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.base.activity.BaseActivity;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.entities.IllustrationText;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.SentenceDetail;
import com.example.lexicalplanetmodule.entities.UserQuiz;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.mvp.presenter.WordStudyModulePresenter;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.zyp.cardview.YcCardView;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IBaseView so that the presenter built on each tap can report back here, and
 * CustomAdapt so that AutoSize reads this screen's adaptation settings from getSizeInDp and
 * isBaseOnWidth. The host must be a WordConsolidateDetailActivity that is also a BaseActivity,
 * because every option handler casts getActivity() to both types.
 */
public class WordConsolidateDetailFragment extends Fragment implements IBaseView, CustomAdapt {


    /**
     * Log tag used by onSuccess when it prints a rate-choice result.
     */
    private static final String TAG = "WordDetailFragment";
        /**
         * word shows the quiz body text, paraphrase the native meaning and sentence the example
         * sentence, all filled once in initData.
         */
        TextView word, paraphrase, sentence;
        /**
         * a_text to d_text carry the text of options 0 to 3 in a text quiz; finish_text_hint is
         * made visible on the first tap and shows either the success message or the letter of the
         * correct option.
         */
        TextView word_yinbiao, a_text, b_text, c_text, d_text, finish_text_hint;
        /**
         * card_a_iv to card_d_iv receive the option pictures of an image quiz. The right_image_*
         * ticks belong to the image cards and the right_text_answer_icon_* ticks to the text
         * cards; a handler shows the tick on the card holding the correct answer and sets the
         * tapped card's tick to GONE when the tap is wrong.
         */
        ImageView word_image, word_to_collected, right_image_a, card_a_iv, card_b_iv, card_c_iv, card_d_iv,
            right_image_b, right_image_c, right_image_d, right_text_answer_icon_a, right_text_answer_icon_b, right_text_answer_icon_c, right_text_answer_icon_d;
        /**
         * card_c and card_d are bound to the same views as image_card_view_three and
         * image_card_view_four (ids card_c and card_d); initData hides them through these names
         * when an image quiz has fewer than four options.
         */
        YcCardView card_c, card_d;
        /**
         * text_card_c and text_card_d wrap the third and fourth text options and are hidden by
         * initData when a text quiz has two or three options.
         */
        YcCardView text_card_d, text_card_c;
        /**
         * Created in initData and released in onDestroy, so its lifetime follows this fragment.
         */
        private MediaPlayerUtil mediaPlayerUtil;
        /**
         * Lesson item read from the arguments under the key "ScenarioLessonLearningItem"; it
         * supplies the phonetic text, the example sentence, the native meaning, the difficulty
         * flag and the header image.
         */
        private ScenarioLessonLearningItem item;
        YcCardView image_card_view_one, image_card_view_two, image_card_view_three, image_card_view_four,
            text_card_view_one, text_card_view_two, text_card_view_three, text_card_view_four;
        /**
         * word_consolidation_answer_layout starts GONE in initData and is made VISIBLE by
         * whichever option handler runs first. paraphrase_text_type_layout and
         * paraphrase_image_type_layout are the text and image option areas; initData hides one of
         * them according to the quiz type.
         */
        LinearLayout sentence_layout, paraphrase_layout, paraphrase_text_type_layout, paraphrase_image_type_layout,word_info_detail, word_consolidation_answer_layout;
        /**
         * These eight containers are the tap targets. The card ones serve image quizzes and the
         * text_card ones serve text quizzes, and the letters a to d stand for option indexes 0 to
         * 3.
         */
        RelativeLayout relative_layout_card_a, relative_layout_card_b, relative_layout_card_c, relative_layout_card_d,
            relative_layout_text_card_a, relative_layout_text_card_b, relative_layout_text_card_c, relative_layout_text_card_d;

        /**
         * Parcelable read from the "SentenceDetail" argument and stored here.
         */
        private SentenceDetail sentenceDetail;
        /**
         * Quiz read from the arguments under "userQuizItem". Its body text is the word that is
         * shown and submitted, its answer is the correct option index, and its option array fills
         * the cards.
         */
        private UserQuiz userQuizItem;
        /**
         * The option object at answerIndex, picked in initData right after the options are read.
         */
        private IllustrationText correctAnswer;
        /**
         * Option array from the quiz; its length of 2, 3 or 4 decides how many cards initData
         * leaves visible.
         */
        private IllustrationText[] options;
        LinearLayout image_layout;
        /**
         * Zero-based index of the correct option. Values 0 to 3 match card letters A to D and the
         * hint letters. Each handler compares this value with its own card's fixed index to choose
         * the correct or the wrong branch.
         */
        private int answerIndex;
        /**
         * Lesson id from the "lid" string argument, copied into the "lid" field of every submitted
         * answer.
         */
        private String lid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.fragment_word_consolidate_detail_layout, container, false);
            // The order matters: initData and initOnClickListener both dereference the view fields
            // that initView fills, so initView has to run first, and listeners are attached only
            // after the cards have been filled and hidden.
            initView(view);
            initData();
            initOnClickListener();
            return view;
        }


        /**
         * Binds every view field by id from the inflated layout. findViewById returns null for an
         * id that is not in the layout, and such a field would then fail at its first use in
         * initData or in a handler.
         */
        private void initView(View view) {
            word = (TextView) view.findViewById(R.id.word);
            paraphrase = (TextView) view.findViewById(R.id.paraphrase);
            paraphrase_layout = (LinearLayout) view.findViewById(R.id.paraphrase_layout);
            sentence = (TextView) view.findViewById(R.id.sentence);
            word_yinbiao = (TextView) view.findViewById(R.id.word_yinbiao);
            sentence_layout = (LinearLayout) view.findViewById(R.id.sentence_layout);
            word_image = (ImageView) view.findViewById(R.id.word_image);
            word_to_collected = (ImageView) view.findViewById(R.id.word_to_collected);
            word_info_detail = (LinearLayout) view.findViewById(R.id.word_info_detail);
            word_consolidation_answer_layout = (LinearLayout) view.findViewById(R.id.word_consolidation_answer_layout);
            paraphrase_text_type_layout = (LinearLayout) view.findViewById(R.id.paraphrase_text_type_layout);
            paraphrase_image_type_layout = (LinearLayout) view.findViewById(R.id.paraphrase_image_type_layout);
            card_a_iv = (ImageView) view.findViewById(R.id.card_a_iv);
            card_b_iv = (ImageView) view.findViewById(R.id.card_b_iv);
            card_c_iv = (ImageView) view.findViewById(R.id.card_c_iv);
            card_d_iv = (ImageView) view.findViewById(R.id.card_d_iv);
            a_text = (TextView) view.findViewById(R.id.a_text);
            b_text = (TextView) view.findViewById(R.id.b_text);
            c_text = (TextView) view.findViewById(R.id.c_text);
            d_text = (TextView) view.findViewById(R.id.d_text);
            right_image_a = (ImageView) view.findViewById(R.id.right_image_a);
            right_image_b = (ImageView) view.findViewById(R.id.right_image_b);
            right_image_c = (ImageView) view.findViewById(R.id.right_image_c);
            right_image_d = (ImageView) view.findViewById(R.id.right_image_d);
            right_text_answer_icon_a = (ImageView) view.findViewById(R.id.right_text_answer_icon_a);
            right_text_answer_icon_b = (ImageView) view.findViewById(R.id.right_text_answer_icon_b);
            right_text_answer_icon_c = (ImageView) view.findViewById(R.id.right_text_answer_icon_c);
            right_text_answer_icon_d = (ImageView) view.findViewById(R.id.right_text_answer_icon_d);
            relative_layout_card_a = (RelativeLayout) view.findViewById(R.id.relative_layout_card_a);
            relative_layout_card_b = (RelativeLayout) view.findViewById(R.id.relative_layout_card_b);
            relative_layout_card_c = (RelativeLayout) view.findViewById(R.id.relative_layout_card_c);
            relative_layout_card_d = (RelativeLayout) view.findViewById(R.id.relative_layout_card_d);
            relative_layout_text_card_a = (RelativeLayout) view.findViewById(R.id.relative_layout_text_card_a);
            relative_layout_text_card_b = (RelativeLayout) view.findViewById(R.id.relative_layout_text_card_b);
            relative_layout_text_card_c = (RelativeLayout) view.findViewById(R.id.relative_layout_text_card_c);
            relative_layout_text_card_d = (RelativeLayout) view.findViewById(R.id.relative_layout_text_card_d);
            image_card_view_one = (YcCardView) view.findViewById(R.id.card_a);
            image_card_view_two = (YcCardView) view.findViewById(R.id.card_b);
            image_card_view_three = (YcCardView) view.findViewById(R.id.card_c);
            image_card_view_four = (YcCardView) view.findViewById(R.id.card_d);
            finish_text_hint = (TextView) view.findViewById(R.id.finish_text_hint);
            card_c = (YcCardView) view.findViewById(R.id.card_c);
            card_d = (YcCardView) view.findViewById(R.id.card_d);
            text_card_d = (YcCardView) view.findViewById(R.id.text_card_d);
            text_card_c = (YcCardView) view.findViewById(R.id.text_card_c);

        }

        /**
         * Fills the header and the option cards from the fragment arguments and stores answerIndex
         * and options for the click handlers to read later. The arguments must be set before the
         * view is created and must hold both Parcelables read below; a null bundle or a missing
         * key fails at the first dereference.
         */
        private void initData() {
            // Stays hidden until an option is tapped; each option handler makes it visible.
            word_consolidation_answer_layout.setVisibility(View.GONE);
            mediaPlayerUtil = new MediaPlayerUtil(getContext());
            item = getArguments().getParcelable("ScenarioLessonLearningItem");
            userQuizItem = getArguments().getParcelable("userQuizItem");
            // The quiz body text is shown as the word and is also sent as "word" in each
            // submission.
            word.setText(userQuizItem.getBody().getText());
            word_yinbiao.setText(item.getIPA());
            // Removes every '#' from the description before it is displayed; for example, "a #big#
            // dog" is shown as "a big dog".
            sentence.setText(item.getDescription().replace("#", ""));
            paraphrase.setText(item.getNativeText());
            // Difficulty level 1 shows the star icon; any other level removes the star view with
            // GONE, so it also takes no space.
            if (item.getDifficultyLevel() == 1) {
                word_to_collected.setImageResource(R.drawable.icon_star);
            } else {
                word_to_collected.setVisibility(View.GONE);
            }
            userQuizItem.getBody().getText();
            // answerIndex and options are read together because the next line indexes options with
            // answerIndex. An index outside the array throws ArrayIndexOutOfBoundsException there,
            // before any option is shown; for example, answerIndex 3 with three options throws.
            answerIndex = userQuizItem.getAnswer();
            options = userQuizItem.getOption();
            correctAnswer = options[answerIndex];
            // Type 1 uses text options and hides the image area; type 5 uses image options and
            // hides the text area. Any other type hides neither area and fills no option.
            int type = userQuizItem.getQuizType();
            if (type == 1) {
                paraphrase_image_type_layout.setVisibility(View.GONE);
                // Only lengths 2, 3 and 4 are handled; any other length hides no card and sets no
                // option text. With three options only the fourth text card is hidden, and options
                // 0 to 2 go to a_text to c_text.
                if (options.length == 3) {
                    text_card_d.setVisibility(View.GONE);
                    a_text.setText(options[0].getText());
                    b_text.setText(options[1].getText());
                    c_text.setText(options[2].getText());
                } else if (options.length == 2) {
                    // With two options both the third and the fourth text cards are hidden,
                    // leaving A and B.
                    text_card_c.setVisibility(View.GONE);
                    text_card_d.setVisibility(View.GONE);
                    a_text.setText(options[0].getText());
                    b_text.setText(options[1].getText());
                } else if (options.length == 4) {
                    // With four options all four text cards are filled and none is hidden.
                    a_text.setText(options[0].getText());
                    b_text.setText(options[1].getText());
                    c_text.setText(options[2].getText());
                    d_text.setText(options[3].getText());
                }
            } else if (type == 5) {
                // Image quiz: the text option area is hidden and the options are loaded as
                // pictures by URL.
                paraphrase_text_type_layout.setVisibility(View.GONE);
                if (options.length == 3) {
                    // INVISIBLE keeps the fourth image card's space in the layout, so the three
                    // remaining cards stay in place. The two-option branch below uses GONE
                    // instead, which also removes the space of cards C and D.
                    card_d.setVisibility(View.INVISIBLE);
                    // Glide.with(this) ties each image request to this fragment's lifecycle, so
                    // loads that are still pending are dropped when the fragment is destroyed. The
                    // URL of option i goes into the ImageView of card i.
                    Glide.with(this)
                            .load(options[0].getUrl())
                            .into(card_a_iv);
                    Glide.with(this)
                            .load(options[1].getUrl())
                            .into(card_b_iv);
                    Glide.with(this)
                            .load(options[2].getUrl())
                            .into(card_c_iv);
                } else if (options.length == 2) {
                    // With two options both the fourth and the third image cards collapse, leaving
                    // A and B.
                    card_d.setVisibility(View.GONE);
                    card_c.setVisibility(View.GONE);
                    Glide.with(this)
                            .load(options[0].getUrl())
                            .into(card_a_iv);
                    Glide.with(this)
                            .load(options[1].getUrl())
                            .into(card_b_iv);
                } else if (options.length == 4) {
                    // With four options all four pictures are loaded and no card is hidden.
                    Glide.with(this)
                            .load(options[0].getUrl())
                            .into(card_a_iv);
                    Glide.with(this)
                            .load(options[1].getUrl())
                            .into(card_b_iv);
                    Glide.with(this)
                            .load(options[2].getUrl())
                            .into(card_c_iv);
                    Glide.with(this)
                            .load(options[3].getUrl())
                            .into(card_d_iv);
                }

            }
            userQuizItem.getAnswerExpl();
            // The SentenceDetail argument and lid are read last; lid is what every option handler
            // copies into its JSON.
            sentenceDetail = getArguments().getParcelable("SentenceDetail");
            lid = getArguments().getString("lid");
            // Header picture for the word, loaded from the lesson item, again bound to this
            // fragment's lifecycle through Glide.with(this).
            Glide.with(this)
                    .load(item.getImage())
                    .into(word_image);
        }


        public void doChooseAnswer(int index) {
        }

        /**
         * Makes all eight option containers clickable again, which reverses setOptionsUnclickable.
         * setOnClickListener also sets a view clickable, so attaching a listener again would have
         * the same effect on that view.
         */
        public void setOptionsClickable(){
            relative_layout_text_card_a.setClickable(true);
            relative_layout_text_card_b.setClickable(true);
            relative_layout_text_card_c.setClickable(true);
            relative_layout_text_card_d.setClickable(true);
            relative_layout_card_a.setClickable(true);
            relative_layout_card_b.setClickable(true);
            relative_layout_card_c.setClickable(true);
            relative_layout_card_d.setClickable(true);
        }

        /**
         * Stops click handling on all eight containers, text and image alike, so a second tap
         * cannot grade or submit again. Each handler calls it at the start. Because the listeners
         * were attached earlier in initOnClickListener, the false flag stays in force until
         * setOptionsClickable runs.
         */
        public void setOptionsUnclickable(){
            relative_layout_text_card_a.setClickable(false);
            relative_layout_text_card_b.setClickable(false);
            relative_layout_text_card_c.setClickable(false);
            relative_layout_text_card_d.setClickable(false);
            relative_layout_card_a.setClickable(false);
            relative_layout_card_b.setClickable(false);
            relative_layout_card_c.setClickable(false);
            relative_layout_card_d.setClickable(false);
        }

        /**
         * Attaches one handler to each of the eight option containers. All eight follow one
         * pattern: lock the options, enable the host's button, show the hint and the answer panel,
         * compare the card's fixed index with answerIndex, paint the borders, and build and submit
         * the JSON. The payload keys are request_type "RECOGNIZE_WORD", word, lid, passed as the
         * string "true" or "false", and answer as a digit string. On a wrong tap, answer holds
         * answerIndex rather than the tapped card.
         */
        private void initOnClickListener() {

            // Image card A, fixed index 0.
            relative_layout_card_a.setOnClickListener((View view) -> {

                ((WordConsolidateDetailActivity) getActivity()).setButtonClickable();
                // A new object is made for each tap, so nothing from an earlier submission carries
                // over.
                JSONObject answer = new JSONObject();
                // The hint and the answer panel are revealed before grading, so they show on both
                // the correct and the wrong path.
                finish_text_hint.setVisibility(View.VISIBLE);
                word_consolidation_answer_layout.setVisibility(View.VISIBLE);
                //解决可重复点击问题
                setOptionsUnclickable();

                // choice holds answerIndex, not the tapped card, so this test asks whether the
                // correct option is card A's index 0.
                int choice = answerIndex;

                if (choice == 0) {
                    //答案选对的情况
                    //背景红绿色改变
                    relative_layout_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                    //右勾出现
                    right_image_a.setVisibility(View.VISIBLE);

                    // Success hint, meaning "Completely correct, great answer!", drawn in the
                    // success colour set next.
                    finish_text_hint.setText("完全正确，回答的真棒！");
                    finish_text_hint.setTextColor(Color.parseColor("#0FB371"));
                    // Android's JSONObject.put removes the key when the value is null, so a null
                    // lid or word leaves that field out of the payload instead of failing. If put
                    // does throw, the trace is printed and the partly built object is still
                    // submitted below.
                    try {
                        answer.put("request_type", "RECOGNIZE_WORD");
                        answer.put("word", userQuizItem.getBody().getText());
                        answer.put("lid", lid);
                        // passed and answer are stored as strings, not as a boolean and a number.
                        answer.put("passed", "true");
                        answer.put("answer", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else{
                    //选错的情况
                    //背景红色改变
                    relative_layout_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_wrong);
                    //右勾隐藏
                    right_image_a.setVisibility(View.GONE);
                    // Wrong branch: card A gets the wrong border and loses its tick, then the card
                    // at answerIndex gets the right border and tick and the hint names its letter.
                    // For example, answerIndex 2 gives the hint "The answer is: C, keep trying~",
                    // marks card C right, and sends passed "false" with answer "2".
                    finish_text_hint.setTextColor(Color.parseColor("#EB5446"));
                    // answerIndex 0 cannot reach this branch, so only the other three letters are
                    // tested here.
                    if (answerIndex == 1) {
                        finish_text_hint.setText("答案是：B，请再接再厉~");
                        relative_layout_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_image_b.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 2) {
                        finish_text_hint.setText("答案是：C，请再接再厉~");
                        relative_layout_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_image_c.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 3) {
                        finish_text_hint.setText("答案是：D，请再接再厉~");
                        relative_layout_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_image_d.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //提交答案
                WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(((BaseActivity) getActivity()).getDisposables(), answer);
                // A new presenter is built on each tap with the host's disposables, which requires
                // the host to be a BaseActivity. attachView has to come before transferData so
                // that the response is delivered to this fragment's callbacks, such as onSuccess.
                wordStudyModulePresenter.attachView(this);
                wordStudyModulePresenter.transferData();
            });

            // Image card B, fixed index 1. The flow is the same as for card A, except that the
            // options are locked before the host's button is enabled; both steps finish within the
            // same click.
            relative_layout_card_b.setOnClickListener((View view) -> {

                //解决可重复点击问题
                setOptionsUnclickable();

                ((WordConsolidateDetailActivity) getActivity()).setButtonClickable();

                JSONObject answer = new JSONObject();
                //1、如果答对提示正正确
                finish_text_hint.setVisibility(View.VISIBLE);
                word_consolidation_answer_layout.setVisibility(View.VISIBLE);
                int choice = answerIndex;
                // Correct when answerIndex is 1. Here the JSON is built before the card is
                // painted, which changes nothing on screen because both steps happen in the same
                // click.
                if (choice == 1) {
                    try {
                        answer.put("request_type", "RECOGNIZE_WORD");
                        answer.put("word", userQuizItem.getBody().getText());
                        answer.put("lid", lid);
                        answer.put("passed", "true");
                        answer.put("answer", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    relative_layout_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                    right_image_b.setVisibility(View.VISIBLE);
                    finish_text_hint.setText("完全正确，回答的真棒！");
                    finish_text_hint.setTextColor(Color.parseColor("#0FB371"));
                } else {
                    //选错的情况
                    //背景红色改变
                    relative_layout_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_wrong);
                    //右勾隐藏
                    right_image_b.setVisibility(View.GONE);
                    // Error colour for the hint; the letter and text are chosen by answerIndex
                    // below.
                    finish_text_hint.setTextColor(Color.parseColor("#EB5446"));
                    // Wrong tap on B: answerIndex 0 marks card A right and sends "0", 2 marks card
                    // C and sends "2", and 3 marks card D and sends "3", each with passed "false".
                    if (answerIndex == 0) {
                        finish_text_hint.setText("答案是：A，请再接再厉~");
                        relative_layout_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_image_a.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 2) {
                        finish_text_hint.setText("答案是：C，请再接再厉~");
                        relative_layout_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_image_c.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 3) {
                        finish_text_hint.setText("答案是：D，请再接再厉~");
                        relative_layout_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_image_d.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Submitted like the other handlers, through a new presenter with this fragment as
                // its view.
                WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(((BaseActivity) getActivity()).getDisposables(), answer);
                wordStudyModulePresenter.attachView(this);
                wordStudyModulePresenter.transferData();
            });

            // Image card C, fixed index 2. Same flow: lock, enable the host button, reveal the
            // hint and panel, grade against answerIndex, submit.
            relative_layout_card_c.setOnClickListener((View view) -> {
                    setOptionsUnclickable();
                    ((WordConsolidateDetailActivity) getActivity()).setButtonClickable();
                    JSONObject answer = new JSONObject();
                    //1、如果答对提示正正确
                    finish_text_hint.setVisibility(View.VISIBLE);
                    word_consolidation_answer_layout.setVisibility(View.VISIBLE);
                    int choice = answerIndex;
                    // For example, answerIndex 2 takes this branch: card C gets the right border
                    // and tick, the success hint is shown, and passed "true" with answer "2" is
                    // sent.
                    if (choice == 2) {
                        relative_layout_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_image_c.setVisibility(View.VISIBLE);
                        finish_text_hint.setText("完全正确，回答的真棒！");
                        finish_text_hint.setTextColor(Color.parseColor("#0FB371"));
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "true");
                            answer.put("answer", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //选错的情况
                        //背景红色改变
                        relative_layout_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_wrong);
                        //右勾隐藏
                        right_image_c.setVisibility(View.GONE);
                        // For a wrong tap on C, the hint colour is set once here, and the text
                        // then names A, B or D according to answerIndex.
                        finish_text_hint.setTextColor(Color.parseColor("#EB5446"));
                        if (answerIndex == 0) {
                            finish_text_hint.setText("答案是：A，请再接再厉~");
                            relative_layout_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                            right_image_a.setVisibility(View.VISIBLE);
                            try {
                                answer.put("request_type", "RECOGNIZE_WORD");
                                answer.put("word", userQuizItem.getBody().getText());
                                answer.put("lid", lid);
                                answer.put("passed", "false");
                                answer.put("answer", "0");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (answerIndex == 1) {
                            finish_text_hint.setText("答案是：B，请再接再厉~");
                            relative_layout_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                            right_image_b.setVisibility(View.VISIBLE);
                            try {
                                answer.put("request_type", "RECOGNIZE_WORD");
                                answer.put("word", userQuizItem.getBody().getText());
                                answer.put("lid", lid);
                                answer.put("passed", "false");
                                answer.put("answer", "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (answerIndex == 3) {
                            finish_text_hint.setText("答案是：D，请再接再厉~");
                            relative_layout_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                            right_image_d.setVisibility(View.VISIBLE);
                            try {
                                answer.put("request_type", "RECOGNIZE_WORD");
                                answer.put("word", userQuizItem.getBody().getText());
                                answer.put("lid", lid);
                                answer.put("passed", "false");
                                answer.put("answer", "3");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A new presenter for this tap; the response comes back to onSuccess.
                    WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(((BaseActivity) getActivity()).getDisposables(), answer);
                    wordStudyModulePresenter.attachView(this);
                    wordStudyModulePresenter.transferData();

            });

            // Image card D, fixed index 3.
            relative_layout_card_d.setOnClickListener((View view) -> {
                    setOptionsUnclickable();
                    ((WordConsolidateDetailActivity) getActivity()).setButtonClickable();
                    JSONObject answer = new JSONObject();
                    //1、如果答对提示正正确
                    finish_text_hint.setVisibility(View.VISIBLE);
                    word_consolidation_answer_layout.setVisibility(View.VISIBLE);
                    int choice = answerIndex;
                    // Correct only when answerIndex is 3, which initData allows only when options
                    // has at least four entries.
                    if (choice == 3) {
                        relative_layout_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_image_d.setVisibility(View.VISIBLE);
                        finish_text_hint.setText("完全正确，回答的真棒！");
                        finish_text_hint.setTextColor(Color.parseColor("#0FB371"));
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "true");
                            answer.put("answer", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //选错的情况
                        //背景红色改变
                        relative_layout_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_wrong);
                        //右勾隐藏
                        right_image_d.setVisibility(View.GONE);
                        finish_text_hint.setTextColor(Color.parseColor("#EB5446"));
                        // Wrong tap on D: for example, answerIndex 1 paints card B right, the hint
                        // names B, and answer "1" is sent with passed "false".
                        if (answerIndex == 0) {
                            finish_text_hint.setText("答案是：A，请再接再厉~");
                            relative_layout_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                            right_image_a.setVisibility(View.VISIBLE);
                            try {
                                answer.put("request_type", "RECOGNIZE_WORD");
                                answer.put("word", userQuizItem.getBody().getText());
                                answer.put("lid", lid);
                                answer.put("passed", "false");
                                answer.put("answer", "0");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (answerIndex == 1) {
                            finish_text_hint.setText("答案是：B，请再接再厉~");
                            relative_layout_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                            right_image_b.setVisibility(View.VISIBLE);
                            try {
                                answer.put("request_type", "RECOGNIZE_WORD");
                                answer.put("word", userQuizItem.getBody().getText());
                                answer.put("lid", lid);
                                answer.put("passed", "false");
                                answer.put("answer", "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (answerIndex == 2) {
                            finish_text_hint.setText("答案是：C，请再接再厉~");
                            relative_layout_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                            right_image_c.setVisibility(View.VISIBLE);
                            try {
                                answer.put("request_type", "RECOGNIZE_WORD");
                                answer.put("word", userQuizItem.getBody().getText());
                                answer.put("lid", lid);
                                answer.put("passed", "false");
                                answer.put("answer", "2");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Submitted through a new presenter like the other image handlers.
                    WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(((BaseActivity) getActivity()).getDisposables(), answer);
                    wordStudyModulePresenter.attachView(this);
                    wordStudyModulePresenter.transferData();

            });



            // Text card A, fixed index 0. Grading matches image card A but paints the text
            // containers and the right_text_answer_icon_* ticks.
            relative_layout_text_card_a.setOnClickListener((View view) -> {
                //解决可重复点击问题
                setOptionsUnclickable();
                ((WordConsolidateDetailActivity) getActivity()).setButtonClickable();
                JSONObject answer = new JSONObject();
                //1、如果答对提示正正确
                finish_text_hint.setVisibility(View.VISIBLE);
                word_consolidation_answer_layout.setVisibility(View.VISIBLE);

                int choice = answerIndex;

                // Correct when answerIndex is 0; the JSON is filled first and the card is painted
                // afterwards, within the same click.
                if (choice == 0) {
                    //答案选对的情况
                    //背景红绿色改变
                    try {
                        answer.put("request_type", "RECOGNIZE_WORD");
                        answer.put("word", userQuizItem.getBody().getText());
                        answer.put("lid", lid);
                        answer.put("passed", "true");
                        answer.put("answer", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    relative_layout_text_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                    //右勾出现
                    right_text_answer_icon_a.setVisibility(View.VISIBLE);
                    finish_text_hint.setText("完全正确，回答的真棒！");
                    finish_text_hint.setTextColor(Color.parseColor("#0FB371"));
                } else {
                    //选错的情况
                    //背景红色改变
                    relative_layout_text_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_wrong);
                    //右勾隐藏
                    right_text_answer_icon_a.setVisibility(View.GONE);
                    // The hint turns to the error colour, and its text then names the letter of
                    // the correct option.
                    finish_text_hint.setTextColor(Color.parseColor("#EB5446"));

                    // For example, a text quiz with options cat, dog and bird and answerIndex 1:
                    // tapping A marks A wrong and B right, the hint names B, and answer "1" is
                    // sent.
                    if (answerIndex == 1) {
                        finish_text_hint.setText("答案是：B，请再接再厉~");
                        relative_layout_text_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_b.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 2) {
                        finish_text_hint.setText("答案是：C，请再接再厉~");
                        relative_layout_text_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_c.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 3) {
                        finish_text_hint.setText("答案是：D，请再接再厉~");
                        relative_layout_text_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_d.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
                //提交答案
                WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(((BaseActivity) getActivity()).getDisposables(), answer);
                wordStudyModulePresenter.attachView(this);
                wordStudyModulePresenter.transferData();
            });

            // Text card B, fixed index 1.
            relative_layout_text_card_b.setOnClickListener((View view) -> {
                //解决可重复点击问题
                setOptionsUnclickable();
                ((WordConsolidateDetailActivity) getActivity()).setButtonClickable();
                JSONObject answer = new JSONObject();
                //1、如果答对提示正正确
                finish_text_hint.setVisibility(View.VISIBLE);
                word_consolidation_answer_layout.setVisibility(View.VISIBLE);

                int choice = answerIndex;
                // Correct when answerIndex is 1: text card B gets the right border and tick, and
                // passed "true" with answer "1" is sent.
                if (choice == 1) {
                    relative_layout_text_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                    right_text_answer_icon_b.setVisibility(View.VISIBLE);
                    finish_text_hint.setText("完全正确，回答的真棒！");
                    finish_text_hint.setTextColor(Color.parseColor("#0FB371"));
                    try {
                        answer.put("request_type", "RECOGNIZE_WORD");
                        answer.put("word", userQuizItem.getBody().getText());
                        answer.put("lid", lid);
                        answer.put("passed", "true");
                        answer.put("answer", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //选错的情况
                    //背景红色改变
                    relative_layout_text_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_wrong);
                    //右勾隐藏
                    right_text_answer_icon_b.setVisibility(View.GONE);
                    finish_text_hint.setTextColor(Color.parseColor("#EB5446"));

                    // Wrong tap on text card B: answerIndex 0, 2 or 3 marks text card A, C or D
                    // right and sends that index as the answer.
                    if (answerIndex == 0) {
                        finish_text_hint.setText("答案是：A，请再接再厉~");
                        relative_layout_text_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_a.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 2) {
                        finish_text_hint.setText("答案是：C，请再接再厉~");
                        relative_layout_text_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_c.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 3) {
                        finish_text_hint.setText("答案是：D，请再接再厉~");
                        relative_layout_text_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_d.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Submitted through a new presenter with this fragment attached as its view.
                WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(((BaseActivity) getActivity()).getDisposables(), answer);
                wordStudyModulePresenter.attachView(this);
                wordStudyModulePresenter.transferData();
            });

            // Text card C, fixed index 2.
            relative_layout_text_card_c.setOnClickListener((View view) -> {
                //解决可重复点击问题
                setOptionsUnclickable();
                ((WordConsolidateDetailActivity) getActivity()).setButtonClickable();
                JSONObject answer = new JSONObject();
                //1、如果答对提示正正确
                finish_text_hint.setVisibility(View.VISIBLE);
                word_consolidation_answer_layout.setVisibility(View.VISIBLE);
                int choice = answerIndex;
                // Correct when answerIndex is 2; the success hint and passed "true" with answer
                // "2" follow.
                if (choice == 2) {
                    relative_layout_text_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                    right_text_answer_icon_c.setVisibility(View.VISIBLE);
                    finish_text_hint.setText("完全正确，回答的真棒！");
                    finish_text_hint.setTextColor(Color.parseColor("#0FB371"));
                    try {
                        answer.put("request_type", "RECOGNIZE_WORD");
                        answer.put("word", userQuizItem.getBody().getText());
                        answer.put("lid", lid);
                        answer.put("passed", "true");
                        answer.put("answer", "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //选错的情况
                    //背景红色改变
                    relative_layout_text_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_wrong);
                    //右勾隐藏
                    right_text_answer_icon_c.setVisibility(View.GONE);
                    // Error colour for the hint when C is not the answer; the branches below pick
                    // the letter.
                    finish_text_hint.setTextColor(Color.parseColor("#EB5446"));
                    if (answerIndex == 0) {
                        finish_text_hint.setText("答案是：A，请再接再厉~");
                        relative_layout_text_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_a.setVisibility(View.VISIBLE);
                        right_image_a.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 1) {
                        finish_text_hint.setText("答案是：B，请再接再厉~");
                        relative_layout_text_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_b.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 3) {
                        finish_text_hint.setText("答案是：D，请再接再厉~");
                        relative_layout_text_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_d.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Submitted through a new presenter like the other text handlers.
                WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(((BaseActivity) getActivity()).getDisposables(), answer);
                wordStudyModulePresenter.attachView(this);
                wordStudyModulePresenter.transferData();
            });

            // Text card D, fixed index 3.
            relative_layout_text_card_d.setOnClickListener((View view) -> {
                //解决可重复点击问题
                setOptionsUnclickable();
                ((WordConsolidateDetailActivity) getActivity()).setButtonClickable();
                JSONObject answer = new JSONObject();
                //1、如果答对提示正正确
                finish_text_hint.setVisibility(View.VISIBLE);
                word_consolidation_answer_layout.setVisibility(View.VISIBLE);
                int choice = answerIndex;
                // Correct when answerIndex is 3; text card D gets the right border and tick, and
                // answer "3" is sent with passed "true".
                if (choice == 3) {
                    relative_layout_text_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                    right_text_answer_icon_d.setVisibility(View.VISIBLE);
                    finish_text_hint.setText("完全正确，回答的真棒！");
                    finish_text_hint.setTextColor(Color.parseColor("#0FB371"));
                    try {
                        answer.put("request_type", "RECOGNIZE_WORD");
                        answer.put("word", userQuizItem.getBody().getText());
                        answer.put("lid", lid);
                        answer.put("passed", "true");
                        answer.put("answer", "3");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //选错的情况
                    //背景红色改变
                    relative_layout_text_card_d.setBackgroundResource(R.drawable.word_module_shape_card_view_border_wrong);
                    //右勾隐藏
                    right_text_answer_icon_d.setVisibility(View.GONE);
                    finish_text_hint.setTextColor(Color.parseColor("#EB5446"));
                    // Wrong tap on D: for example, answerIndex 0 marks text card A right, the hint
                    // names A, and answer "0" is sent with passed "false".
                    if (answerIndex == 0) {
                        finish_text_hint.setText("答案是：A，请再接再厉~");
                        relative_layout_text_card_a.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_a.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 1) {
                        finish_text_hint.setText("答案是：B，请再接再厉~");
                        relative_layout_text_card_b.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_b.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (answerIndex == 2) {
                        finish_text_hint.setText("答案是：C，请再接再厉~");
                        relative_layout_text_card_c.setBackgroundResource(R.drawable.word_module_shape_card_view_border_right);
                        right_text_answer_icon_c.setVisibility(View.VISIBLE);
                        try {
                            answer.put("request_type", "RECOGNIZE_WORD");
                            answer.put("word", userQuizItem.getBody().getText());
                            answer.put("lid", lid);
                            answer.put("passed", "false");
                            answer.put("answer", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Submitted through a new presenter; like every handler it depends on the host
                // being a BaseActivity.
                WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(((BaseActivity) getActivity()).getDisposables(), answer);
                wordStudyModulePresenter.attachView(this);
                wordStudyModulePresenter.transferData();
            });

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        /**
         * Network error, loading and toast callbacks from the presenter change nothing; the
         * grading is already on screen before the answer is submitted, so the screen does not wait
         * on the network.
         */
        @Override
        public void onNetWorkError() {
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
         * Logs the presenter's result at error level only when it is a ScenarioRateChoiceResult;
         * any other result object is ignored, and the screen is not updated in either case.
         */
        @Override
        public void onSuccess(Object obj) {
            if (obj instanceof ScenarioRateChoiceResult) {
                LoggerHelper.e(TAG, obj.toString());
            }
        }

        @Override
        public void onComplete() {
        }

        /**
         * A failed submission leaves the graded cards as they are, and nothing is retried or
         * reported.
         */
        @Override
        public void onFailed(ErrorCommon msg) {
        }


        private void doForMyChoose(int index, int i) {

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Releases the media player created in initData once the fragment is destroyed.
            mediaPlayerUtil.release();
        }

        private void heihei(int i, int o, int i1, int[] choose, int[] positions, int chooseNumber, JSONObject answer) {
        }

        @Override
        public float getSizeInDp() {
            return 0;
        }

        @Override
        public boolean isBaseOnWidth() {
            // For CustomAdapt, false makes AutoSize adapt this fragment against screen height
            // rather than width.
            return false;
        }
    }
