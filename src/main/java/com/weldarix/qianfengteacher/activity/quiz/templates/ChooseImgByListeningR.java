/*
 * Builds the listen-and-choose-picture quiz view. It inflates a container layout, appends one item
 * row per quiz in the list, and then attaches the whole view to root_container. The title comes
 * from the first quiz only. Each row shows its quiz's display text, rendered from HTML, when that
 * text is not empty.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

/**
 * 听声音选图片
 */

public class ChooseImgByListeningR extends QuizTemplate {
    /**
     * Null until setQuizTitle is called; onCreateTemplateView calls it only when the first quiz
     * has a non-empty question title.
     */
    private CharSequence mQuizTitle;

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup root_container, List<Quiz> quizList, WordStudyEntry studyEntry) {
        View contentView = inflater.inflate (R.layout.teacher_quiz_choose_img_by_listening_r,root_container,false);

        // The size check stops an empty list from reaching get(0). The title is stored as the raw
        // string, without HTML parsing.
        if(quizList.size ()>0 && !TextUtils.isEmpty (quizList.get (0).getBody ().getQuestionTitle()))
            setQuizTitle (quizList.get (0).getBody ().getQuestionTitle());

        LinearLayout question_container = contentView.findViewById (R.id.question_container);

        for (Quiz quiz : quizList) {
            // Each row is inflated with attachToRoot false and then added to question_container,
            // so the rows stack inside the content view rather than in root_container.
            View root_item = inflater.inflate (R.layout.teacher_quiz_choose_img_by_listening_r_item,root_container,false);

            if(!TextUtils.isEmpty (quiz.getBody ().getDisplayText ())) {
                TextView question_text = root_item.findViewById (R.id.question_text);
                question_text.setText (Html.fromHtml (quiz.getBody ().getDisplayText ()));
            }
            question_container.addView (root_item);
        }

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
