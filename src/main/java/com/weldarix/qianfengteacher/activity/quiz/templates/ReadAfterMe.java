/*
 * Builds the view for a read-aloud question from the first Quiz. It shows the body text as HTML
 * and a play button for the speaking part's audio, and stores the question title for getQuizTitle.
 * A null first quiz still attaches the inflated view, with its widgets as the layout defines them.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudio;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.List;

/***
 * 跟读课文
 */
public class ReadAfterMe extends QuizTemplateWithAudio {

    private CharSequence mQuizTitle;

    /**
     * No context is stored; nothing in this class uses one.
     */
    public ReadAfterMe() {

    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup parentView, List<Quiz> quiz, WordStudyEntry wordStudyEntry) {
        View view = inflater.inflate(R.layout.teacher_quiz_read_after_me, parentView, false);

        Quiz questions = quiz.get(0);
        if (questions != null) {
            // The title is stored as the raw string, not parsed from HTML, and it is set even when
            // null or empty.
            setQuizTitle(questions.getBody().getQuestionTitle());

            TextView questionTextView = (TextView) view.findViewById(R.id.question_text);
            // Reads the body's getText, and hides the text view when it is empty.
            String text = questions.getBody().getText();
            if (TextUtils.isEmpty(text)) {
                questionTextView.setVisibility(View.GONE);
            } else {
                questionTextView.setVisibility(View.VISIBLE);
                questionTextView.setText(Html.fromHtml(text));
            }

            AudioPlayerButton speakableAudioButton = (AudioPlayerButton) view.findViewById(R.id.question_audio);
            // getQuizSpeaking() may be null here; when present, its audio URL decides whether the
            // play button is shown.
            if (questions.getQuizSpeaking() == null || TextUtils.isEmpty(questions.getQuizSpeaking().getAudioUrl())) {
                speakableAudioButton.setVisibility(View.GONE);
            } else {
                speakableAudioButton.setVisibility(View.VISIBLE);
                // Reads the URL again through quiz.get(0), which is the same object as questions.
                // The id of the button looked up above is passed along with it.
                initAudioPlayer(view, quiz.get(0).getQuizSpeaking().getAudioUrl(), R.id.question_audio);
            }
        }

        // Reached whether or not the first quiz was null.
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
