/*
 * Builds the read-text-and-choose-picture quiz view from the first quiz in the list. It stores the
 * HTML-parsed title, shows or hides the question text, and fills a grid through a
 * ChooseImageGridAdapter built from mContext and that quiz. The view is added to root_container
 * only after all of this is bound. The constructor supplies the context that the adapter receives.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

/**
 * 看文字选图片
 */

public class ChooseImgByText extends QuizTemplate {
    private CharSequence mQuizTitle;

    public ChooseImgByText(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup root_container, List<Quiz> quizList, WordStudyEntry studyEntry) {
        View contentView = inflater.inflate(R.layout.teacher_quiz_choose_img_by_text,root_container,false);

        // quizList must hold at least one element, since get(0) throws on an empty list. A null
        // first quiz returns before anything is added to root_container, so nothing is shown.
        Quiz quiz = quizList.get(0);
        if(quiz == null)
            return;

        if(quiz.getBody ().getQuestionTitle () != null && !quiz.getBody ().getQuestionTitle ().isEmpty ())
            setQuizTitle (Html.fromHtml (quiz.getBody ().getQuestionTitle ()));

        TextView question_text = contentView.findViewById (R.id.question_text);
        String questionText = quiz.getBody ().getQuestionText ();
        // When there is no question text the TextView is set to GONE, so it takes no space in the
        // layout.
        if(!TextUtils.isEmpty (questionText)) {
            question_text.setVisibility(View.VISIBLE);
            question_text.setText (Html.fromHtml (questionText));
        }else{
            question_text.setVisibility(View.GONE);
        }

        GridView choose_image_gv = contentView.findViewById (R.id.choose_image_gv);
        // GridView.setHorizontalSpacing takes pixels, so the gap is 10 pixels and not
        // density-scaled.
        choose_image_gv.setHorizontalSpacing(10);
        choose_image_gv.setAdapter(new ChooseImageGridAdapter(mContext, quiz));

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
