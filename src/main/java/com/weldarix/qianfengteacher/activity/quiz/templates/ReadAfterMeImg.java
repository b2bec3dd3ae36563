/*
 * Builds the view for a picture-based read-aloud question from the first Quiz. Title, text, image
 * and audio come from the quiz body when present, otherwise from the speaking part, and both paths
 * fill the same four widgets. The answer explanation is read from the quiz itself in either case.
 * Each optional widget is hidden when its field is empty. The HTML-parsed title is kept in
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
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudio;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.List;

/**
 * 看图跟读
 */
public class ReadAfterMeImg extends QuizTemplateWithAudio {

    private CharSequence mQuizTitle;

    public ReadAfterMeImg(Context mContext) {
        // Stored in the inherited mContext field, which is used for image loading.
        this.mContext = mContext;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup parentView, List<Quiz> quiz, WordStudyEntry wordStudyEntry) {
        View view = inflater.inflate(R.layout.teacher_quiz_read_after_me_img, parentView, false);

        Quiz questions = quiz.get(0);
        // A null first quiz returns before the view is attached.
        if (questions == null) {
            return;
        }

        ImageView questionIv = (ImageView) view.findViewById(R.id.question_img);
        TextView questionTv = (TextView) view.findViewById(R.id.question_text);
        TextView answerPointTv = (TextView) view.findViewById(R.id.answer_point_tv);
        AudioPlayerButton speakableAudioButton = (AudioPlayerButton) view.findViewById(R.id.question_audio);

        // The body takes precedence: whenever it is non-null, the speaking part is not read at
        // all.
        if (questions.getBody() != null) {
            if (!TextUtils.isEmpty(questions.getBody().getQuestionTitle())) {
                setQuizTitle(Html.fromHtml(questions.getBody().getQuestionTitle()));
            }

            // The body branch reads getQuestionText, while the speaking branch below reads
            // getText.
            String questionText = questions.getBody().getQuestionText();
            if (!TextUtils.isEmpty(questionText)) {
                questionTv.setVisibility(View.VISIBLE);
                questionTv.setText(Html.fromHtml(questionText));
            } else {
                questionTv.setVisibility(View.GONE);
            }

            // An empty explanation shows a fixed placeholder. Otherwise the prefix and explanation
            // are joined before HTML parsing, so markup inside the explanation is rendered.
            if (TextUtils.isEmpty(questions.getAnswerExpl())) {
                answerPointTv.setText("答题要点: 略");
            } else {
                answerPointTv.setText(Html.fromHtml("答题要点: " + questions.getAnswerExpl()));
            }

            String imgUrl = questions.getBody().getUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                questionIv.setVisibility(View.VISIBLE);
                BitmapUtils.loadImageToImageView(mContext, imgUrl, R.mipmap.default_img_failed, questionIv, false);
            } else {
                questionIv.setVisibility(View.GONE);
            }

            //播放音频部分
            String readAudioUrl = questions.getBody().getAudioUrl();
            if (!TextUtils.isEmpty(readAudioUrl)) {
                speakableAudioButton.setVisibility(View.VISIBLE);
                // Passes the same button id that was looked up above.
                initAudioPlayer(view, readAudioUrl, R.id.question_audio);
            } else {
                speakableAudioButton.setVisibility(View.GONE);
            }
        } else if (questions.getQuizSpeaking() != null) {
            if (!TextUtils.isEmpty(questions.getQuizSpeaking().getQuestionTitle())) {
                setQuizTitle(Html.fromHtml(questions.getQuizSpeaking().getQuestionTitle()));
            }

            String imgUrl = questions.getQuizSpeaking().getImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                questionIv.setVisibility(View.VISIBLE);
                BitmapUtils.loadImageToImageView(mContext, imgUrl, R.mipmap.default_img_failed, questionIv, false);
            } else {
                questionIv.setVisibility(View.GONE);
            }

            String questionText = questions.getQuizSpeaking().getText();
            if (!TextUtils.isEmpty(questionText)) {
                questionTv.setVisibility(View.VISIBLE);
                questionTv.setText(Html.fromHtml(questionText));
            } else {
                questionTv.setVisibility(View.GONE);
            }

            // Handles the explanation the same way as the body branch.
            if (TextUtils.isEmpty(questions.getAnswerExpl())) {
                answerPointTv.setText("答题要点: 略");
            } else {
                answerPointTv.setText(Html.fromHtml("答题要点: " + questions.getAnswerExpl()));
            }

            //播放音频部分
            String readAudioUrl = questions.getQuizSpeaking().getAudioUrl();
            if (!TextUtils.isEmpty(readAudioUrl)) {
                speakableAudioButton.setVisibility(View.VISIBLE);
                initAudioPlayer(view, readAudioUrl, R.id.question_audio);
            } else {
                speakableAudioButton.setVisibility(View.GONE);
            }
        }


        // With both the body and the speaking part null, the view is still attached, showing only
        // the layout's defaults.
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
