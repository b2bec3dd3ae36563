/*
 * Builds the quiz view that gives both an audio prompt and a question image, followed by a grid of
 * image options. It takes the first Quiz of the list and keeps its title for getQuizTitle. The
 * audio player and the image are each shown only when their URL is present, and the finished view
 * is attached to parentView last.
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
import android.widget.RelativeLayout;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudioAnimation;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.List;

public class ChooseImgByListeningImg extends QuizTemplateWithAudioAnimation {
    private CharSequence mQuizTitle;

    public ChooseImgByListeningImg(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater layoutInflater, ViewGroup parentView, List<Quiz> quizDatas, WordStudyEntry wrongTopicData) {
        // The base class leaves onCreateTemplateView empty, so this call changes nothing and the
        // whole view is built below.
        super.onCreateTemplateView(layoutInflater, parentView, quizDatas, wrongTopicData);
        View rootView = layoutInflater.inflate(R.layout.teacher_quiz_choose_img_by_listening_img, parentView, false);

        Quiz quizData = quizDatas.get(0);
        // Returning here leaves the inflated layout unattached to parentView.
        if (quizData == null) {
            return;
        }
        // 设置标题
        if (quizData.getBody().getQuestionTitle() != null && !quizData.getBody().getQuestionTitle().isEmpty()) {
            setQuizTitle(Html.fromHtml(quizData.getBody().getQuestionTitle()));
        }

        // 题中
        ImageView questionImg = rootView.findViewById(R.id.question_img);

            // 听音频
            RelativeLayout questionAudioContainer = rootView.findViewById(R.id.question_audio_player_container);
            String audioUrl = quizData.getBody().getAudioUrl();
            // Without an audio URL the player is never initialized. The null checks in the base
            // class then make pause, release and animation calls do nothing for this quiz.
            if (!TextUtils.isEmpty(audioUrl)) {
                questionAudioContainer.setVisibility(View.VISIBLE);
                initAudioPlayerWithAnimation(rootView, audioUrl);
            } else {
                questionAudioContainer.setVisibility(View.GONE);
            }
            // 看图片
            String imgUrl = quizData.getBody().getUrl();

            // The image is handled independently of the audio, so either, both or neither may
            // show. The options grid is added in every case that passes the null check.
            if (!TextUtils.isEmpty(imgUrl)) {
                questionImg.setVisibility(View.VISIBLE);
                BitmapUtils.loadImageToImageView(mContext, imgUrl,
                        R.mipmap.default_img_failed, questionImg, false);
            } else {
                questionImg.setVisibility(View.GONE);
            }


        // 选项
        GridView imgOptionList = rootView.findViewById(R.id.choose_image_gv);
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
