/*
 * Builds the view for a text-reading item from the whole quiz list. Each quiz's display text is
 * joined into one HTML string with line breaks between entries and shown in a single text view.
 * Only the first quiz can set the title.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

/**
 * 课文朗读
 */
public class Reading extends QuizTemplate {

    private CharSequence mQuizTitle;

    public Reading() {

    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup parentView, List<Quiz> quiz, WordStudyEntry wordStudyEntry) {
        View view = inflater.inflate(R.layout.teacher_quiz_reading, parentView, false);
        StringBuffer stringBuffer = new StringBuffer();

        // Example: three quizzes with display texts "A", "B" and "C" give "A<br />B<br />C". A
        // quiz with a null body adds neither text nor separator.
        for (int i = 0; i < quiz.size(); i++) {
            Quiz questions = quiz.get(i);
            if (questions.getBody() != null) {
                // The title comes from the first quiz only; titles of later quizzes are ignored.
                if (i == 0 && !TextUtils.isEmpty(questions.getBody().getQuestionTitle())) {
                    setQuizTitle(Html.fromHtml(questions.getBody().getQuestionTitle()));
                }

                if (!TextUtils.isEmpty(questions.getBody().getDisplayText())) {
                    stringBuffer.append(questions.getBody().getDisplayText());
                }

                // No break is added after the last entry, so the text does not end with an empty
                // line.
                if (i < quiz.size() - 1) {
                    stringBuffer.append("<br />");
                }
            }
        }

        TextView questionTextView = (TextView) view.findViewById(R.id.question_text);

        // An empty result leaves the text view with its layout text.
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            questionTextView.setText(Html.fromHtml(stringBuffer.toString()));
        }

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
