/*
 * A FrameLayout wraps an inflated ImageButton and plays one audio URL through a MediaPlayer,
 * showing a play or pause background and reporting each stage to an AudioPlayListener along with
 * the string tag. setAudioUrl must run before play or a click, because it creates the player that
 * every other method uses. A click goes through playOrPause to play, which prepares the player
 * asynchronously. The prepared callback starts playback and shows the pause icon. Completion or a
 * second click restores the play icon and reports the end.
 */
package com.weldarix.qianfengteacher.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.weldarix.qianfengteacher.R;

public class AudioPlayerButton extends FrameLayout {
    private MediaPlayer mediaPlayer;
    private ImageButton mButton;
    private boolean isPlaying = false;
    private String mAudioUrl;
    /**
     * Set only after a successful prepare; play then resets the reused player before giving it a
     * new data source.
     */
    private boolean mInitialized;
    /**
     * Set while prepareAsync is pending so that repeated clicks cannot start a second prepare.
     */
    private boolean mPreparing;
    /**
     * A value of -1 means no custom drawable, so the built-in audio_play or pause_audio resource
     * is used.
     */
    private int mPlayDrawableRes = -1;
    private int mPauseDrawableRes = -1;
    private AudioPlayListener mListener;
    private String mTag;
    private Context mContext;
    /**
     * Inflates define_audio_player instead of audio_player; either layout must contain an
     * ImageButton with id play_btn.
     */
    public AudioPlayerButton(Context context, boolean attach,AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.define_audio_player, this);
        mButton = (ImageButton) findViewById(R.id.play_btn);
        mButton.setOnClickListener(v -> playOrPause());
    }
    public AudioPlayerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.audio_player, this);
        mButton = (ImageButton) findViewById(R.id.play_btn);
        mButton.setOnClickListener(v -> playOrPause());
    }
    public void setPlayDrawable(int res) {
        mPlayDrawableRes = res;
        mButton.setBackground(ContextCompat.getDrawable(mContext, res));
    }
    public void setPauseDrawable(int res) {
        // Only records the resource; it is shown the next time playback starts, in the prepared
        // callback.
        mPauseDrawableRes = res;
        invalidate();
    }
    public void playOrPause() {
        if (!isPlaying){
            play();
        } else {
            // This stops rather than pauses, so the next play resets and prepares again from the
            // start.
            mediaPlayer.stop();
            mButton.setBackground(ContextCompat.getDrawable(mContext, mPlayDrawableRes == -1 ? R.drawable.audio_play: mPlayDrawableRes));
            isPlaying = false;
            mListener.onPlayAudioEnd(mTag, this);
        }
    }
    public void setListener(AudioPlayListener listener) {
        this.mListener = listener;
    }
    public void setAudioUrl(String url) {
        mAudioUrl = url;
        // The previous player is released before being replaced, and mPreparing is cleared so the
        // new player can be prepared.
        release();
        mediaPlayer = new MediaPlayer();
        mPreparing = false;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
    public void setTag(String tag) {
        mTag = tag;
    }
    /**
     * A listener must be set; onBeforeAudioPlay and onReadyAudio fire even when the URL turns out
     * to be empty. A call while the player is still preparing does nothing.
     */
    public void play() {
        if (mPreparing) {
            return;
        }
        mListener.onBeforeAudioPlay(mTag);
        mListener.onReadyAudio(mTag, this);
        if (mInitialized) {
            mediaPlayer.reset();
        }
        if (TextUtils.isEmpty(mAudioUrl)){
            mListener.onPlayAudioError(mTag, this);
            return;
        }
        try {
            mediaPlayer.setDataSource(mAudioUrl);
            mPreparing = true;
            mediaPlayer.prepareAsync();
            // When preparation finishes, the flags are updated, the pause icon is shown and the
            // listener is told before playback starts.
            mediaPlayer.setOnPreparedListener(mp -> {
                mPreparing = false;
                mInitialized = true;
                isPlaying = true;
                mButton.setBackground(ContextCompat.getDrawable(mContext, mPauseDrawableRes == -1 ? R.drawable.pause_audio : mPauseDrawableRes));
                mListener.onPlayAudioStart(mTag,this);
                mp.start();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                mButton.setBackground(ContextCompat.getDrawable(mContext, mPlayDrawableRes == -1 ? R.drawable.audio_play: mPlayDrawableRes));
                isPlaying = false;
                mListener.onPlayAudioEnd(mTag, this);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mPreparing = false;
                mp.reset();
                isPlaying = false;
                mListener.onPlayAudioError(mTag, this);
                return false;
            });
        } catch (Exception e) {
            // setDataSource or prepareAsync threw, so the flags are cleared and the play icon is
            // restored.
            mPreparing = false;
            isPlaying = false;
            mButton.setBackground(ContextCompat.getDrawable(mContext, mPlayDrawableRes == -1 ? R.drawable.audio_play: mPlayDrawableRes));
            mListener.onPlayAudioError(mTag, this);
        }
    }
    public void pause(){
        // Acts only during playback and goes through playOrPause, so it ends with a stop and an
        // onPlayAudioEnd callback.
        if (mInitialized && isPlaying){
            playOrPause();
        }
    }
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The click handler sits on the inner button, so it must be disabled too.
        mButton.setEnabled(enabled);
    }

    public boolean isPlaying(){
        return isPlaying;
    }
    public void release(){
        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            try {
                // Errors from releasing are ignored so that release can be called on any player
                // state.
                mediaPlayer.release();
            } catch (Exception ex){
                //ignore
            }
        }
    }
    /**
     * In a normal run play fires onBeforeAudioPlay, then onReadyAudio, then onPlayAudioStart or
     * onPlayAudioError, and onPlayAudioEnd follows completion or a stop.
     */
    public interface AudioPlayListener {
        void onPlayAudioStart(String tag, View view);
        void onPlayAudioEnd(String tag, View view);
        void onPlayAudioError(String tag, View view);
        void onReadyAudio(String tag, View view);
        void onBeforeAudioPlay(String tag);
    }
}
