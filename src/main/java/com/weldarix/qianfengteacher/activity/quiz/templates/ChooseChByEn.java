/*
 * Builds the quiz view that shows one English word, its optional phonetic text and an audio
 * button, followed by text options laid out in a FlowLayout. Only the first Quiz of the list is
 * used, and the view is filled completely before it is added to parentView. The title, parsed from
 * the question title, is kept in mQuizTitle for getQuizTitle; it stays null when the quiz has no
 * title.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudio;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.List;

public class ChooseChByEn extends QuizTemplateWithAudio {
    private CharSequence mQuizTitle;

    public ChooseChByEn(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater layoutInflater, ViewGroup parentView, List<Quiz> quizDatas, WordStudyEntry wrongTopicData) {
        View rootView = layoutInflater.inflate(R.layout.teacher_quiz_choose_ch_by_en, parentView, false);

        // Takes element 0 only, so the list must hold at least one quiz.
        Quiz quizData = quizDatas.get(0);

        // 设置标题
        if (quizData.getBody().getQuestionTitle() != null && !quizData.getBody().getQuestionTitle().isEmpty()) {
            setQuizTitle(Html.fromHtml(quizData.getBody().getQuestionTitle()));
        }

        // 题中
        TextView questionWord = rootView.findViewById(R.id.question_word);
        if (quizData.getBody() != null && quizData.getBody().getQuestionText() != null && !quizData.getBody().getQuestionText().isEmpty()) {
            questionWord.setText(Html.fromHtml(quizData.getBody().getQuestionText()));
        } else {
            questionWord.setText(mContext.getString(R.string.empty));
        }

        TextView questionWordPhonetic = rootView.findViewById(R.id.question_word_phonetic);
        if (quizData.getBody() != null && quizData.getBody().getIPA() != null && !quizData.getBody().getIPA().isEmpty()) {
            questionWordPhonetic.setVisibility(View.VISIBLE);
            questionWordPhonetic.setText(Html.fromHtml(quizData.getBody().getIPA()));
        } else {
            // The phonetic line is removed from the layout entirely when the quiz has no IPA text.
            questionWordPhonetic.setVisibility(View.GONE);
        }

        // 音频
        initAudioPlayer(rootView, quizData.getBody().getAudioUrl(), R.id.question_audio);

        // 选项
        ViewGroup optionsFl = rootView.findViewById(R.id.answer_container);
        // The cast requires the answer_container view in this layout to be a FlowLayout.
        // bindTextOptionView, inherited from the template base, fills it with the quiz's options.
        bindTextOptionView(layoutInflater, (FlowLayout) optionsFl, quizData);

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
