/*
 * Builds the listen-and-choose-word quiz view from the first quiz in the list. It sets the
 * HTML-parsed title and, when the quiz has an audio URL, sets up an audio player with the
 * inherited initAudioPlayerWithAnimation. Text options are bound into a FlowLayout. The audio
 * container is hidden when there is no URL, and the view joins root_container only after both
 * parts are bound.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudioAnimation;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.List;

/**
 * 听声音选文字
 */

public class ChooseWordByListening extends QuizTemplateWithAudioAnimation {

    private CharSequence mQuizTitle;

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup root_container, List<Quiz> quizList, WordStudyEntry studyEntry) {
        View contentView = inflater.inflate(R.layout.teacher_quiz_choose_word_by_listening,root_container,false);
        // An empty list makes get(0) throw. A null first quiz returns before anything is attached.
        Quiz quiz = quizList.get(0);
        if(quiz == null)
            return;

        if(quiz.getBody ().getQuestionTitle () != null && !quiz.getBody ().getQuestionTitle ().isEmpty ())
            setQuizTitle (Html.fromHtml (quiz.getBody ().getQuestionTitle()));

        RelativeLayout audio_container = contentView.findViewById (R.id.question_audio_player_container);
        String url = quiz.getBody ().getAudioUrl ();
        // The container is made visible before the player is set up. The player is given the full
        // contentView along with the URL, not only the container.
        if(!TextUtils.isEmpty (url)) {
            audio_container.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(contentView, url);
        }else{
            audio_container.setVisibility(View.GONE);
        }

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
