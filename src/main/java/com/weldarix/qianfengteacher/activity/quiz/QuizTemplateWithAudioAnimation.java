/*
 * Pairs an audio player button with a looping Lottie animation for quiz templates that show a
 * listening prompt. A subclass calls initAudioPlayerWithAnimation after inflating a layout that
 * contains the lottie_audio and btn_audio views. After that, onPause and onRelease act on the
 * button, while onPlayAudio and onPauseAudio start and pause the animation. Both fields stay null
 * when initialization is skipped, so each override checks for null and then does nothing.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.List;

public class QuizTemplateWithAudioAnimation extends QuizTemplate {

    private LottieAnimationView audioPlayAnimationView;
    private AudioPlayerButton btnAudioPlayer;

    /**
     * Loads the animation from a raw resource and tags the button with mTag. The animation is only
     * loaded here; nothing starts it until onPlayAudio.
     */
    protected void initAudioPlayerWithAnimation(View rootView, String audioUrl) {
        audioPlayAnimationView = rootView.findViewById(R.id.lottie_audio);
        audioPlayAnimationView.setAnimation(R.raw.audioplay0116);
        btnAudioPlayer = rootView.findViewById(R.id.btn_audio);
        btnAudioPlayer.setAudioUrl(audioUrl);
        btnAudioPlayer.setTag(mTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (btnAudioPlayer != null) {
            btnAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (btnAudioPlayer != null) {
            btnAudioPlayer.release();
        }
    }

    @Override
    public void setAudioPlayListener(AudioPlayerButton.AudioPlayListener audioListener) {
        super.onPlayAudio();
        if (btnAudioPlayer != null) {
            btnAudioPlayer.setListener(audioListener);
        }
    }

    @Override
    public void onCreateTemplateView(LayoutInflater layoutInflater, ViewGroup parentView, List<Quiz> quizDatas, WordStudyEntry wrongTopicData) {

    }

    @Override
    public CharSequence getQuizTitle() {
        return null;
    }

    @Override
    public void setQuizTitle(CharSequence quizTitle) {

    }


    @Override
    public void onPlayAudio() {
        super.onPlayAudio();
        if (audioPlayAnimationView != null) {
            // An infinite repeat count keeps the animation looping until onPauseAudio pauses it,
            // instead of stopping after one pass.
            audioPlayAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            audioPlayAnimationView.playAnimation();
        }
    }

    @Override
    public void onPauseAudio() {
        super.onPauseAudio();
        if (audioPlayAnimationView != null) {
            audioPlayAnimationView.pauseAnimation();
        }
    }
}
