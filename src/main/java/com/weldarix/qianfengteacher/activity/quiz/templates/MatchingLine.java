/*
 * Builds the view for a line-matching question from the first Quiz in the list. It shows the
 * optional question text, audio player and image, splits the options into a left and a right
 * column, and fills a text view with the correct pairs. The split is read from the first tag, a
 * dash-separated string whose third and fourth fields give the left and right counts. The
 * HTML-parsed question title is kept in mQuizTitle, which getQuizTitle returns. The inflated view
 * is attached to parentView only after every part is filled.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.MatchingLineOptionGroupView;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudioAnimation;
import com.weldarix.qianfengteacher.data.Client.IllustrationText;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 连线题
 */
public class MatchingLine extends QuizTemplateWithAudioAnimation {

    /**
     * Holds the title parsed from HTML. It stays null when the quiz has no question title, so
     * getQuizTitle then returns null.
     */
    private CharSequence mQuizTitle;

    public MatchingLine(Context mContext) {
        // Stored in the inherited mContext field, which the image loader below uses.
        this.mContext = mContext;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup parentView, List<Quiz> quiz, WordStudyEntry wordStudyEntry) {
        super.onCreateTemplateView(inflater, parentView, quiz, wordStudyEntry);
        View view = inflater.inflate(R.layout.teacher_quiz_matching_line, parentView, false);

        // Only the first quiz in the list is used. A null entry ends the method before the view is
        // attached, so nothing is added to parentView.
        Quiz questions = quiz.get(0);
        if (questions == null) {
            return;
        }

        // The title is only replaced when it is non-empty, so an empty title leaves the earlier
        // value of mQuizTitle in place.
        if (questions.getBody().getQuestionTitle() != null && !questions.getBody().getQuestionTitle().isEmpty()) {
            setQuizTitle(Html.fromHtml(questions.getBody().getQuestionTitle()));
        }

        TextView questionTextView = (TextView) view.findViewById(R.id.question_text);
        ImageView questionImageView = (ImageView) view.findViewById(R.id.question_img);
        RelativeLayout audioContainer = (RelativeLayout) view.findViewById(R.id.question_audio_player_container);
        String questionText = questions.getBody().getQuestionText();
        String audioUrl = questions.getBody().getAudioUrl();
        String imageUrl = questions.getBody().getUrl();

        if (!TextUtils.isEmpty(questionText)) {
            questionTextView.setVisibility(View.VISIBLE);
            questionTextView.setText(Html.fromHtml(questionText));
        } else {
            questionTextView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(audioUrl)) {
            audioContainer.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(view, audioUrl);
        } else {
            audioContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            questionImageView.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageToImageView(mContext, imageUrl, R.mipmap.default_img_failed, questionImageView, false);
        } else {
            questionImageView.setVisibility(View.GONE);
        }

        if (questions.getOption() != null && questions.getOption().length > 0) {
            MatchingLineOptionGroupView optionGroupView1 = null;
            MatchingLineOptionGroupView optionGroupView2 = null;

            optionGroupView1 = (MatchingLineOptionGroupView) view.findViewById(R.id.link_option_question_view);
            optionGroupView2 = (MatchingLineOptionGroupView) view.findViewById(R.id.link_option_answer_view);

            // The column split needs a tag; with no tags, neither option group view is given data.
            if (questions.getTags() != null && !questions.getTags().isEmpty()) {
                String tag = questions.getTags().get(0);
                int optionCount = questions.getOption().length;
                String regex = "-";
                // Example: a tag "x-y-3-4" splits into four parts, giving 3 left and 4 right
                // options. Any other part count skips the split, and a non-numeric third or fourth
                // field makes Integer.parseInt throw NumberFormatException.
                String[] arrayStrings = tag.split(regex);
                if (arrayStrings != null && arrayStrings.length == 4) {
                    int left_count = Integer.parseInt(arrayStrings[2]);
                    int right_count = Integer.parseInt(arrayStrings[3]);

                    List<IllustrationText> leftOptionList = new ArrayList<>();
                    List<IllustrationText> rightOptionList = new ArrayList<>();
                    //排除异常情况
                    if (right_count + left_count == optionCount) {
                        // Options keep their order: indices below left_count go left and the rest
                        // go right. With counts 3 and 4, indices 0 to 2 form the left column and 3
                        // to 6 the right.
                        for (int i = 0; i < optionCount; i++) {
                            IllustrationText text = questions.getOption()[i];
                            if (i < left_count) {
                                //把选项添加到左侧选项布局
                                leftOptionList.add(text);
                            } else {
                                //把选项添加到右侧选项布局
                                rightOptionList.add(text);
                            }
                        }

                        //根据选项的数量生成左侧选项布局，需要注意设置最新的布局类型
                        IllustrationText text = leftOptionList.get(0);
                        // Only the first left option decides the layout type for the whole column.
                        // It is text-only when that option has no image URL and no audio URL but
                        // does have text; otherwise it is the other type.
                        String textUrl = text.getUrl();
                        String textAudioUrl = text.getAudioUrl();
                        String textText = text.getText();

                        // The column data is handed over before initOptionType is called, the same
                        // order used for the right column.
                        optionGroupView1.setOptionsData(leftOptionList);

                        if (TextUtils.isEmpty(textUrl) && TextUtils.isEmpty(textAudioUrl) && !TextUtils.isEmpty(textText)) {
                            // The second argument is false for the left column and true for the
                            // right; it is the only difference between the two columns' calls.
                            optionGroupView1.initOptionType(MatchingLineOptionGroupView.ONLY_TEXT_TYPE, false);
                        } else {
                            optionGroupView1.initOptionType(MatchingLineOptionGroupView.OTHER_TYPE, false);
                        }
                        //根据选项的数量生成右侧选项布局，需要注意设置最新的布局类型
                        IllustrationText text1 = rightOptionList.get(0);
                        // Applies the same text-only test as the left column, here to the first
                        // right option.
                        String textUrl1 = text1.getUrl();
                        String textAudioUrl1 = text1.getAudioUrl();
                        String textText1 = text1.getText();

                        optionGroupView2.setOptionsData(rightOptionList);

                        if (TextUtils.isEmpty(textUrl1) && TextUtils.isEmpty(textAudioUrl1) && !TextUtils.isEmpty(textText1)) {
                            optionGroupView2.initOptionType(MatchingLineOptionGroupView.ONLY_TEXT_TYPE, true);
                        } else {
                            optionGroupView2.initOptionType(MatchingLineOptionGroupView.OTHER_TYPE, true);
                        }
                    }
                }
            }
        }

        //正确答案显示的代码
        TextView rightAnswerTv = (TextView) view.findViewById(R.id.right_answer_tv);

        // Without answers, the text view keeps whatever text the layout gives it.
        if (questions.getAnswers() != null && !questions.getAnswers().isEmpty()) {
            StringBuilder rightAnswers = new StringBuilder();
            for (int i = 0; i < questions.getAnswers().size(); i++) {
                String answer = questions.getAnswers().get(i);
                // Only the character at index 1 is read, so each answer contributes a single
                // digit.
                String rightPart = answer.substring(1, 2);
                int answerNumberInt = Integer.parseInt(rightPart);
                // Digit n maps to the nth capital letter: 1 gives 'A' and 3 gives 'C'.
                char c = (char) (answerNumberInt + 'A' - 1);
                // Each pair is numbered from 1 in answer order and followed by two spaces, so
                // answers "12" and "23" yield "1B  2C  ".
                rightAnswers.append((i + 1)).append(String.valueOf(c)).append("  ");
            }

            rightAnswerTv.setText(rightAnswers.toString());
        }

        // Attached last, once the question, options and answers are all filled.
        parentView.addView(view);
    }

    @Override
    public CharSequence getQuizTitle() {
        return mQuizTitle;
    }

    @Override
    public void setQuizTitle(CharSequence charSequence) {
        // onCreateTemplateView calls this with the parsed title, and getQuizTitle reads it back.
        this.mQuizTitle = charSequence;
    }
}
