/*
 * One section of a unit writing guide: a text and a button that plays or stops a recorded reading
 * from a URL. WritingExamplesFragment and WritingImportantFragment reuse it through withArguments,
 * changing only the content passed in. A MediaPlayer is created when the view is built and
 * released when the view is destroyed. isPlaying, the button icon and the player state are updated
 * together by onClick, the completion listener and stopAudioPlay.
 */
package com.weldarix.qianfengapp.fragment.write;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldarix.qianfengapp.R;

/**
 * 写作方向界面: one part of a unit writing's guide, its text and a button that plays or stops
 * the audio that reads it. The writing emphasis and the model essay pages are the same page with
 * other content.
 */
public class WritingDirectionFragment extends Fragment implements View.OnClickListener {
    /**
     * Protected so that subclasses fill the same keys through withArguments.
     */
    protected static final String AUDIO_URL = "audioUrl";
    protected static final String CONTENT = "content";

    private ImageButton audio_play_btn;
    private MediaPlayer mediaPlayer;
    private String audioUrl;
    private String content;
    /**
     * The button acts as a toggle: true means the next tap stops the audio.
     */
    private boolean isPlaying;

    public static WritingDirectionFragment newInstance(String audioUrl, String content) {
        return withArguments(new WritingDirectionFragment(), audioUrl, content);
    }

    /**
     * Generic so each subclass's newInstance gets its own type back while sharing the Bundle code.
     */
    protected static <T extends WritingDirectionFragment> T withArguments(T fragment, String audioUrl, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(AUDIO_URL, audioUrl);
        bundle.putString(CONTENT, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            audioUrl = getArguments().getString(AUDIO_URL);
            content = getArguments().getString(CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writing_direction_layout, container, false);
        audio_play_btn = view.findViewById(R.id.audio_play_btn);
        TextView writing_direction_tv = view.findViewById(R.id.writing_direction_tv);
        // With empty content the layout's own text stays in place.
        if (!TextUtils.isEmpty(content)) {
            writing_direction_tv.setText(content);
        }
        // A new player for each view; onDestroyView releases it and sets the field to null.
        mediaPlayer = new MediaPlayer();
        audio_play_btn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.audio_play_btn) {
            if (isPlaying) {
                stopAudioPlay();
            } else {
                // Set before preparing, so onPrepared starts playback only if no stop tap came
                // while preparation ran.
                isPlaying = true;
                audio_play_btn.setImageResource(R.drawable.icon_stop);
                playAudioUrl();
            }
        }
    }

    private void playAudioUrl() {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        // The listeners are set again on each play; the completion handler puts the play icon back
        // and clears isPlaying.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                audio_play_btn.setImageResource(R.drawable.icon_voice);
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A stop tap during async preparation sets isPlaying to false, so the prepared
                // audio is not started.
                if (isPlaying) {
                    mp.start();
                }
            }
        });
        //异步播放音频
        try {
            // setDataSource is allowed only in the Idle state. reset brings the player back there
            // after an earlier play or stop.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            // Prepares off the main thread; playback begins in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // Frees the native player; the null lets stopAudioPlay and onPause skip it once the
            // view is gone.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Pauses but leaves isPlaying true and the stop icon showing, so the next tap after
            // returning runs stopAudioPlay.
            mediaPlayer.pause();
        }
    }

    //停止播放
    public void stopAudioPlay() {
        // Skipped once the player has been released, so a late call after onDestroyView does
        // nothing.
        if (mediaPlayer != null) {
            isPlaying = false;
            audio_play_btn.setImageResource(R.drawable.icon_voice);
            // stop leaves the player in the Stopped state; the next play goes through reset in
            // playAudioUrl.
            mediaPlayer.stop();
        }
    }
}
