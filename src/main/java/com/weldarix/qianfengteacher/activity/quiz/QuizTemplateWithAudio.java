/*
 * Adds one audio player button to a quiz template. A subclass calls initAudioPlayer after
 * inflating its layout, and the lifecycle overrides then pause or release that button. Until
 * initAudioPlayer runs the button field is null, so every override checks it first and does
 * nothing when there is no player. The title and view-building methods are empty defaults that
 * concrete templates override.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.ChatTurn;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.List;

public class QuizTemplateWithAudio extends QuizTemplate {
    protected AudioPlayerButton questionAudio;
    /**
     * Looks up the button by the caller's id, so audioBtnId must exist in rootView's layout. It
     * then tags the button with mTag and gives it the audio URL and the play and pause icons.
     */
    protected void initAudioPlayer(View rootView, String audioUrl, int audioBtnId){
        questionAudio = rootView.findViewById(audioBtnId);
        questionAudio.setAudioUrl(audioUrl);
        questionAudio.setTag(mTag);
        questionAudio.setPlayDrawable(R.drawable.icon_voice);
        questionAudio.setPauseDrawable(R.drawable.ic_pause);

        questionAudio.setAudioUrl(audioUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (questionAudio != null) {
            questionAudio.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (questionAudio != null) {
            questionAudio.release();
        }
    }

    @Override
    public void setAudioPlayListener(AudioPlayerButton.AudioPlayListener audioListener) {
        super.onPlayAudio();
        if (questionAudio != null) {
            questionAudio.setListener(audioListener);
        }
    }

    @Override
    public CharSequence getQuizTitle() {
        // Returns null unless a subclass overrides this together with setQuizTitle.
        return null;
    }

    @Override
    public void setQuizTitle(CharSequence quizTitle) {

    }

    @Override
    public void onCreateTemplateView(LayoutInflater layoutInflater, ViewGroup parentView, List<Quiz> quizDatas, WordStudyEntry wrongTopicData) {

    }

    @Override
    public void onCreateChatTurnTemplateView(LayoutInflater layoutInflater, ViewGroup parentView, ChatTurn quizData, WordStudyEntry wrongTopicData) {

    }

}
