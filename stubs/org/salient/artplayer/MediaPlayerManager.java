// Stand-in for the ArtPlayer library's MediaPlayerManager (not served here): the one player of the
// app, playing one VideoView at a time.
package org.salient.artplayer;

import android.content.Context;

import org.salient.artplayer.exo.ExoPlayer;

public final class MediaPlayerManager implements AbsMediaPlayer.StateListener {

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private AbsMediaPlayer mediaPlayer;
    private VideoView currentVideo;
    private int state = AbsMediaPlayer.STATE_IDLE;

    private MediaPlayerManager() {
    }

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    /** The engine for the next video played; one that is playing is stopped first. */
    public void setMediaPlayer(AbsMediaPlayer player) {
        if (player == mediaPlayer) {
            return;
        }
        releasePlayer();
        mediaPlayer = player;
    }

    boolean isCurrent(VideoView view) {
        return view != null && view == currentVideo;
    }

    int getState() {
        return state;
    }

    void play(VideoView view) {
        releasePlayer();
        if (mediaPlayer == null) {
            mediaPlayer = new ExoPlayer(view.getContext());
        }
        currentVideo = view;
        mediaPlayer.setStateListener(this);
        view.attachTexture(mediaPlayer);
        mediaPlayer.setDataSource(view.getUrl());
        mediaPlayer.prepare();
    }

    void start() {
        if (mediaPlayer != null && currentVideo != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    /**
     * Handles the back key for the player: true when it used it. Videos play only in place here,
     * with no full-screen window to leave, so the key is never used.
     */
    public boolean backPress() {
        return false;
    }

    /** Stops the video and takes it off its view. */
    public void releasePlayerAndView(Context context) {
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.setStateListener(null);
            mediaPlayer.release();
        }
        VideoView old = currentVideo;
        currentVideo = null;
        state = AbsMediaPlayer.STATE_IDLE;
        if (old != null) {
            old.detachTexture();
            if (old.getControlPanel() != null) {
                old.getControlPanel().onStateChanged(AbsMediaPlayer.STATE_IDLE);
            }
        }
    }

    @Override
    public void onStateChanged(AbsMediaPlayer player, int newState) {
        if (player != mediaPlayer || currentVideo == null) {
            return;
        }
        state = newState;
        if (currentVideo.getControlPanel() != null) {
            currentVideo.getControlPanel().onStateChanged(newState);
        }
    }
}
