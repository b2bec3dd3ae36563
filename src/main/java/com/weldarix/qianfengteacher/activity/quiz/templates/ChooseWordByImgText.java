/*
 * Builds the picture-and-text, choose-a-word quiz view from the first quiz in the list. The title,
 * question text, image and text options are filled from the quiz body in that order. The text and
 * image views are hidden when their source string is empty. The options go into a FlowLayout
 * through the inherited bindTextOptionView, and the view joins root_container only after every
 * part is bound.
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
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.List;

/**
 * 看图片和文字，通过选择文字回答问题
 * */

public class ChooseWordByImgText extends QuizTemplate {

    private CharSequence mQuizTitle;

    public ChooseWordByImgText(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup root_container, List<Quiz> quizList, WordStudyEntry studyEntry) {
        View contentView = inflater.inflate(R.layout.teacher_quiz_choose_word_by_img_text,root_container,false);
        Quiz quiz = quizList.get(0);
        // Here the body is checked rather than the quiz itself. A null body ends the method before
        // the view is attached, so the template shows nothing.
        if(quiz.getBody () == null)
            return;

        if(quiz.getBody ().getQuestionTitle () != null && !quiz.getBody ().getQuestionTitle ().isEmpty ())
            setQuizTitle (Html.fromHtml (quiz.getBody ().getQuestionTitle()));

        TextView question_text = contentView.findViewById (R.id.question_text);
        String questionText = quiz.getBody ().getQuestionText ();
        // An empty question text hides the TextView entirely, leaving only the image and options.
        if(!TextUtils.isEmpty (questionText)) {
            question_text.setVisibility(View.VISIBLE);
            question_text.setText (Html.fromHtml (questionText));
        }else{
            question_text.setVisibility(View.GONE);
        }

        ImageView question_img = contentView.findViewById(R.id.question_img);
        String url = quiz.getBody ().getUrl ();
        if(!TextUtils.isEmpty (url)) {
            question_img.setVisibility(View.VISIBLE);
            // BitmapUtils receives mContext, which is set in the constructor, so this template has
            // to be created with a context.
            BitmapUtils.loadImageToImageView(mContext, url,R.mipmap.default_img_failed,question_img,false);
        }else{
            question_img.setVisibility(View.GONE);
        }

        FlowLayout answer_container = contentView.findViewById (R.id.answer_container);
        // bindTextOptionView is inherited from the base template and receives the whole quiz to
        // fill answer_container with word options.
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
