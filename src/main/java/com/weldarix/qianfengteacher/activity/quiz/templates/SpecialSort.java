/*
 * Builds the sort quiz view from the first Quiz in the list. The question title is rendered from
 * HTML into the quiz title. The audio player, the image and the question text are each shown only
 * when their source string is non-empty and hidden otherwise. The correct order is written out by
 * turning each answer string into an option index and joining those options' texts. getQuizTitle
 * returns the title set here, or null if none was set.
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
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudioAnimation;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.List;

public class SpecialSort extends QuizTemplateWithAudioAnimation {

    private CharSequence mQuizTitle;

    public SpecialSort(Context context) {
        mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup parent, List<Quiz> quiz, WordStudyEntry entry) {
        super.onCreateTemplateView(inflater, parent, quiz, entry);
        View templateView = inflater.inflate(R.layout.teacher_quiz_common_sort, parent, false);

        // Only the first quiz is used. If it is null the method returns before addView, so nothing
        // from this layout is shown.
        Quiz item = quiz.get(0);

        if (item == null) {
            return;
        }

        // A null or empty question title leaves the current title unchanged; otherwise its HTML
        // markup is parsed into a styled CharSequence.
        if (item.getBody().getQuestionTitle() != null &&
                !item.getBody().getQuestionTitle().isEmpty()) {
            setQuizTitle(Html.fromHtml(item.getBody().getQuestionTitle()));
        }

        ImageView questionImg = (ImageView) templateView.findViewById(R.id.question_img);
        RelativeLayout playerContainer = (RelativeLayout) templateView.findViewById(R.id.question_audio_player_container);
        TextView questionText = (TextView) templateView.findViewById(R.id.question_text);

        String audioUrl = item.getBody().getAudioUrl();
        String questionTextStr = item.getBody().getQuestionText();

        // The player container is made visible and the animated audio player is set up only for a
        // non-empty URL.
        if (!TextUtils.isEmpty(audioUrl)) {
            playerContainer.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(templateView, audioUrl);
        } else {
            playerContainer.setVisibility(View.GONE);
        }

        String url = item.getBody().getUrl();
        // The image view is hidden when there is no URL; otherwise the image loads into it
        // asynchronously through BitmapUtils.
        if (!TextUtils.isEmpty(url)) {
            questionImg.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageToImageView(mContext, url, R.mipmap.default_img_failed, questionImg, false);
        } else {
            questionImg.setVisibility(View.GONE);
        }

        // The question text is also parsed as HTML, so tags in it render as styling rather than as
        // literal text.
        if (!TextUtils.isEmpty(questionTextStr)) {
            questionText.setVisibility(View.VISIBLE);
            questionText.setText(Html.fromHtml(questionTextStr));
        } else {
            questionText.setVisibility(View.GONE);
        }

        TextView rightAnswerTv = (TextView) templateView.findViewById(R.id.right_answer_tv);
        StringBuilder stringBuilder;
        // Answers hold option indexes as strings, possibly written as floats. Removing ".0" turns
        // "2.0" into "2", so option[2]'s text is appended with a trailing space. With answers
        // "0.0" and "2.0" and options A, B and C, the result is "A C ". With no answers the text
        // view keeps its layout text.
        if (item.getAnswers() != null && !item.getAnswers().isEmpty()) {
            stringBuilder = new StringBuilder();
            for (int i = 0; i < item.getAnswers().size(); i++) {
                int rightidx = Integer.parseInt(item.getAnswers().get(i).replace(".0", ""));
                stringBuilder.append(item.getOption()[rightidx].getText() + " ");
            }
            rightAnswerTv.setText(stringBuilder.toString());
        }
        parent.addView(templateView);
    }


    @Override
    public CharSequence getQuizTitle() {
        return mQuizTitle;
    }

    @Override
    public void setQuizTitle(CharSequence title) {
        mQuizTitle = title;
    }
}
