/*
 * Builds the view for one turn of a scenario dialogue, taking a ChatTurn rather than a quiz list.
 * It shows the turn's question, then uses the first answer option for the hint and the answer
 * point. That option also supplies an optional image and an audio button fed by its first hint
 * detail. The title is always the same fixed label.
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
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudio;
import com.weldarix.qianfengteacher.data.Client.Answer;
import com.weldarix.qianfengteacher.data.Client.ChatTurn;
import com.weldarix.qianfengteacher.data.Client.HintDetail;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

/**
 * 场景对话
 */
public class Scenario extends QuizTemplateWithAudio {

    private CharSequence mQuizTitle;

    public Scenario(Context mContext) {
        // Stored in the inherited mContext field, which is used for image loading.
        this.mContext = mContext;
    }

    @Override
    public void onCreateChatTurnTemplateView(LayoutInflater inflater, ViewGroup parentView, ChatTurn chatTurn, WordStudyEntry wordStudyEntry) {
        super.onCreateChatTurnTemplateView(inflater, parentView, chatTurn, wordStudyEntry);
        View view = inflater.inflate(R.layout.teacher_quiz_scenario, parentView, false);

        // Set before the null check, so getQuizTitle returns the fixed label even when chatTurn is
        // null and no view is attached.
        setQuizTitle("情景对话：");

        if (chatTurn == null) {
            return;
        }

        TextView questionTv = (TextView) view.findViewById(R.id.question_tv);
        TextView hint_tv = (TextView) view.findViewById(R.id.hint_tv);
        TextView answerPointTv = (TextView) view.findViewById(R.id.answer_point_tv);
        ImageView questionIv = (ImageView) view.findViewById(R.id.question_iv);
        AudioPlayerButton answerAudioButton = (AudioPlayerButton) view.findViewById(R.id.question_audio);

        String question = chatTurn.getQuestion();
        // An empty question leaves the question view with its layout text.
        if (!TextUtils.isEmpty(question)) {
            questionTv.setText(Html.fromHtml(question));
        }

        // Only the first answer option is shown. With none, the hint, answer point, image and
        // audio widgets keep their layout state.
        if (chatTurn.getAnswerOptions() != null && !chatTurn.getAnswerOptions().isEmpty()) {

            Answer answer = chatTurn.getAnswerOptions().get(0);

            String hint = answer.getHintText();
            if (!TextUtils.isEmpty(hint)) {
                hint_tv.setText(Html.fromHtml(hint));
            }

            String answerText = answer.getText();
            if (!TextUtils.isEmpty(answerText)) {
                // The prefix is joined with the answer text before HTML parsing. An empty answer
                // shows the fixed "无" instead.
                answerPointTv.setText(Html.fromHtml("答题要点: " + answerText));
            } else {
                answerPointTv.setText("答题要点: " + "无");
            }

            String imgUrl = answer.getImageURL();
            // An empty image URL hides the image view rather than showing the failure placeholder.
            if (!TextUtils.isEmpty(imgUrl)) {
                questionIv.setVisibility(View.VISIBLE);
                BitmapUtils.loadImageToImageView(mContext, imgUrl, R.mipmap.default_img_failed, questionIv, false);
            } else {
                questionIv.setVisibility(View.GONE);
            }

            //答案音频部分
            if (answer.getHintDetails() != null && !answer.getHintDetails().isEmpty()) {
                HintDetail hintDetail = answer.getHintDetails().get(0);
                String audioUrl = hintDetail.getAudioURL();
                if (!TextUtils.isEmpty(audioUrl)) {
                    answerAudioButton.setVisibility(View.VISIBLE);
                    initAudioPlayer(view, audioUrl, R.id.question_audio);
                } else {
                    answerAudioButton.setVisibility(View.GONE);
                }
            } else {
                answerAudioButton.setVisibility(View.GONE);
            }
        }

        // Attached once the turn's question and first answer option are filled.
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
