/*
 * Builds a quiz view that combines audio, picture and text with word options, reading only the
 * first quiz in the list. Each of the three question parts is driven by its own string in the quiz
 * body: the question text, the audio URL and the image URL. A part whose string is empty is set to
 * GONE, so the layout collapses around it. Audio uses the inherited initAudioPlayerWithAnimation,
 * the image goes through BitmapUtils with the constructor's context, and the text options are
 * bound into a FlowLayout. The view is added to root_container last.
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
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.List;

/**
 * 听声音、看图片和文字，通过选择文字回答问题
 * */

public class ChooseWordByListeningImg extends QuizTemplateWithAudioAnimation {

    private CharSequence mQuizTitle;

    public ChooseWordByListeningImg(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup root_container, List<Quiz> quizList, WordStudyEntry studyEntry) {
        View contentView = inflater.inflate(R.layout.teacher_quiz_choose_word_by_listening_img,root_container,false);
        Quiz quiz = quizList.get(0);
        // A null body returns before the view is attached, leaving the template blank. quizList
        // must not be empty, since get(0) throws on an empty list.
        if(quiz.getBody () == null)
            return;

        if(quiz.getBody ().getQuestionTitle () != null && !quiz.getBody ().getQuestionTitle ().isEmpty ())
            setQuizTitle (Html.fromHtml (quiz.getBody ().getQuestionTitle()));

        // All three question views are looked up first, so each branch below only toggles
        // visibility and fills content.
        TextView question_text = contentView.findViewById (R.id.question_text);
        ImageView question_img = contentView.findViewById(R.id.question_img);
        RelativeLayout question_audio_player_container = contentView.findViewById(R.id.question_audio_player_container);

        String questionText = quiz.getBody ().getQuestionText ();
        if(!TextUtils.isEmpty (questionText)) {
            question_text.setVisibility(View.VISIBLE);
            question_text.setText (Html.fromHtml (questionText));
        }else{
            question_text.setVisibility(View.GONE);
        }

        String audioUrl = quiz.getBody ().getAudioUrl ();
        // Audio and image are decided independently, so a quiz can show either one, both or
        // neither.
        if(!TextUtils.isEmpty(audioUrl)){
            question_audio_player_container.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(contentView,audioUrl);
        }else{
            question_audio_player_container.setVisibility(View.GONE);
        }

        String url = quiz.getBody ().getUrl ();
        if(!TextUtils.isEmpty (url)) {
            question_img.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageToImageView(mContext, url,R.mipmap.default_img_failed,question_img,false);
        }else{
            question_img.setVisibility(View.GONE);
        }

        // Options are bound regardless of which question parts are shown.
        FlowLayout answer_container = contentView.findViewById (R.id.answer_container);
        bindTextOptionView(inflater,answer_container,quiz);

        root_container.addView(contentView);
    }

    @Override
    public CharSequence getQuizTitle() {
        return mQuizTitle;
    }

    @Override
    public void setQuizTitle(CharSequence mQuizTitle) {
        this.mQuizTitle = mQuizTitle;
    }
}
