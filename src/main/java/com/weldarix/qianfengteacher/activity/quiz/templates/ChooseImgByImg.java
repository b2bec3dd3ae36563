/*
 * Builds the quiz view that pairs a question image, question text or both with a grid of image
 * options, and has no audio. It inflates the layout, takes the first Quiz of the list and records
 * its title for getQuizTitle. It then shows or hides the image and the text independently,
 * attaches a ChooseImageGridAdapter to the grid, and only then adds the finished view to
 * parentView.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.List;

public class ChooseImgByImg extends QuizTemplate {
    private CharSequence mQuizTitle;

    public ChooseImgByImg(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater layoutInflater, ViewGroup parentView, List<Quiz> quizDatas, WordStudyEntry wrongTopicData) {
        View rootView = layoutInflater.inflate(R.layout.teacher_quiz_choose_img_by_img, parentView, false);

        Quiz quizData = quizDatas.get(0);
        // Returning here leaves the inflated view unattached, so a null first quiz adds nothing to
        // parentView. An empty list instead throws at get(0).
        if (quizData == null) {
            return;
        }
        // 设置标题
        if (quizData.getBody().getQuestionTitle() != null && !quizData.getBody().getQuestionTitle().isEmpty()) {
            setQuizTitle(Html.fromHtml(quizData.getBody().getQuestionTitle()));
        }


        // 题中
        ImageView questionImg = rootView.findViewById(R.id.question_img);
        TextView questionText = rootView.findViewById(R.id.question_text);
        String imgUrl = quizData.getBody().getUrl();
        String questionString = quizData.getBody().getQuestionText();
        // The image and the text are each shown only when present. A quiz with both shows both,
        // and a quiz with neither leaves only the options.
        if (!TextUtils.isEmpty(imgUrl)) {
            questionImg.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageToImageView(mContext, imgUrl,
                    R.mipmap.default_img_failed, questionImg, false);
        } else {
            questionImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(questionString)) {
            questionText.setVisibility(View.VISIBLE);
            questionText.setText(Html.fromHtml(questionString));
        } else {
            questionText.setVisibility(View.GONE);
        }


        // 选项
        GridView imgOptionList = rootView.findViewById(R.id.choose_image_gv);
        // The spacing value is in pixels, not density-independent units.
        imgOptionList.setHorizontalSpacing(10);
        imgOptionList.setAdapter(new ChooseImageGridAdapter(mContext, quizData));
        parentView.addView(rootView);
    }

    @Override
    public CharSequence getQuizTitle() {
        return mQuizTitle;
    }

    @Override
    public void setQuizTitle(CharSequence quizTitle) {
        this.mQuizTitle = quizTitle;
    }
}
