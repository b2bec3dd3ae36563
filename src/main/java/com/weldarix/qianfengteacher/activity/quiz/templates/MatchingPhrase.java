/*
 * Builds the view for a phrase-matching question from the first Quiz in the list. It shows the
 * optional audio player, image and question text, hiding each one when its field is empty. The
 * first option's text goes into the correct-answer view. The HTML-parsed question title is kept in
 * mQuizTitle for getQuizTitle.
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

/**
 * 词组匹配
 */
public class MatchingPhrase extends QuizTemplateWithAudioAnimation {

    private CharSequence mQuizTitle;

    public MatchingPhrase(Context mContext) {
        // Stored in the inherited mContext field, which is used when loading the question image.
        this.mContext = mContext;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup parentView, List<Quiz> quiz, WordStudyEntry wordStudyEntry) {
        super.onCreateTemplateView(inflater, parentView, quiz, wordStudyEntry);
        View view = inflater.inflate(R.layout.teacher_quiz_matching_pharse, parentView, false);

        // Only the first quiz is read. A null entry returns before parentView receives the view.
        Quiz questions = quiz.get(0);
        if (questions == null) {
            return;
        }

        // The title is only replaced when it is non-empty, so an empty title leaves the earlier
        // value of mQuizTitle in place.
        if (questions.getBody().getQuestionTitle() != null && !questions.getBody().getQuestionTitle().isEmpty()) {
            setQuizTitle(Html.fromHtml(questions.getBody().getQuestionTitle()));
        }

        ImageView imageview = (ImageView) view.findViewById(R.id.question_img);
        RelativeLayout audioContainer = (RelativeLayout) view.findViewById(R.id.question_audio_player_container);
        TextView questionTextView = (TextView) view.findViewById(R.id.question_text);

        String audioUrl = questions.getBody().getAudioUrl();
        String questionText = questions.getBody().getQuestionText();

        if (!TextUtils.isEmpty(audioUrl)) {
            audioContainer.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(view, audioUrl);

        } else {
            audioContainer.setVisibility(View.GONE);
        }

        String imageUrl = questions.getBody().getUrl();

        // An empty image URL hides the image view instead of showing the failure placeholder.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageview.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageToImageView(mContext, imageUrl, R.mipmap.default_img_failed, imageview, false);
        } else {
            imageview.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(questionText)) {
            questionTextView.setVisibility(View.VISIBLE);
            questionTextView.setText(Html.fromHtml(questionText));
        } else {
            questionTextView.setVisibility(View.GONE);
        }

        //正确答案显示的代码
        TextView rightAnswerTv = (TextView) view.findViewById(R.id.right_answer_tv);
        // The first option's text serves as the displayed correct answer, and no other option is
        // read. With no options, the view keeps its layout text.
        if (questions.getOption() != null && questions.getOption().length > 0) {
            rightAnswerTv.setText(questions.getOption()[0].getText());
        }

        // Attached only after every widget has been filled or hidden.
        parentView.addView(view);
    }

    @Override
    public CharSequence getQuizTitle() {
        return mQuizTitle;
    }

    @Override
    public void setQuizTitle(CharSequence charSequence) {
        this.mQuizTitle = charSequence;
    }

}
