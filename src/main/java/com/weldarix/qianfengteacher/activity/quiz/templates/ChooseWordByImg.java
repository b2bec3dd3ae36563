/*
 * Builds the look-at-picture-and-choose-word quiz view from the first quiz in the list. It sets
 * the HTML-parsed title, loads the question image from the quiz URL through BitmapUtils, and binds
 * the text answer options into a FlowLayout with the inherited bindTextOptionView. The constructor
 * stores the context used for image loading. The finished view is added to root_container last, so
 * an early return leaves the container untouched.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.List;

/**
 * 看图片选文字
 */

public class ChooseWordByImg extends QuizTemplate {

    private CharSequence mQuizTitle;

    public ChooseWordByImg(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup root_container, List<Quiz> quizList, WordStudyEntry studyEntry) {
        View contentView = inflater.inflate(R.layout.teacher_quiz_choose_word_by_img,root_container,false);
        // Only the first quiz is read. An empty list makes get(0) throw, and a null first entry
        // ends the method with nothing shown.
        Quiz quiz = quizList.get(0);
        if(quiz == null)
            return;

        if(quiz.getBody ().getQuestionTitle () != null && !quiz.getBody ().getQuestionTitle ().isEmpty ())
            setQuizTitle (Html.fromHtml (quiz.getBody ().getQuestionTitle()));

        ImageView question_img = contentView.findViewById(R.id.question_img);
        String url = quiz.getBody ().getUrl ();
        // With no URL the ImageView is set to GONE so it takes no space. Otherwise it is made
        // visible and handed to BitmapUtils together with the URL and R.mipmap.default_img_failed.
        if(!TextUtils.isEmpty (url)) {
            question_img.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageToImageView(mContext, url,R.mipmap.default_img_failed,question_img,false);
        }else{
            question_img.setVisibility(View.GONE);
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
