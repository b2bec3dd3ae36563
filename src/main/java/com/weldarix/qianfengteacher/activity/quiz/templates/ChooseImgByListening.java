/*
 * Builds the listening quiz view: an audio button with a looping animation plays the prompt, and a
 * grid of image options follows. Only the first Quiz of the list is used, and its title is kept
 * for getQuizTitle. The view is added to parentView after the grid adapter is set.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudioAnimation;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

public class ChooseImgByListening extends QuizTemplateWithAudioAnimation {
    private CharSequence mQuizTitle;

    public ChooseImgByListening(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater layoutInflater, ViewGroup parentView, List<Quiz> quizDatas, WordStudyEntry wrongTopicData) {
        View rootView = layoutInflater.inflate(R.layout.teacher_quiz_choose_img_by_listening, parentView, false);

        Quiz quizData = quizDatas.get(0);
        // A null first quiz returns before the inflated view is added, so nothing appears.
        if (quizData == null) {
            return;
        }
        // 设置标题
        if (quizData.getBody().getQuestionTitle() != null && !quizData.getBody().getQuestionTitle().isEmpty()) {
            setQuizTitle(Html.fromHtml(quizData.getBody().getQuestionTitle()));
        }

        // 题中：听音频
        RelativeLayout questionAudioContainer = rootView.findViewById(R.id.question_audio_player_container);
        String audioUrl = quizData.getBody().getAudioUrl();
        // With no audio URL the container is hidden and initAudioPlayerWithAnimation is never
        // called. The player fields in the base class then stay null, so its pause, release and
        // animation overrides do nothing.
        if (!TextUtils.isEmpty(audioUrl)) {
            questionAudioContainer.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(rootView, audioUrl);
        } else {
            questionAudioContainer.setVisibility(View.GONE);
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
