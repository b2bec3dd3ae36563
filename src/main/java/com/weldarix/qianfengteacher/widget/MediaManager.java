/*
 * Keeps one static MediaPlayer, created on first use and reused until release. playSound resets it
 * to the idle state so that a new data source can be set, then prepares it synchronously on the
 * calling thread and starts it. reset stops playback without freeing the player.
 */
package com.weldarix.qianfengteacher.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice message at a time: playSound stops the one playing before it starts the next.
 */
public class MediaManager {

    private static MediaPlayer sMediaPlayer;

    public static void playSound(Context context, String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (sMediaPlayer == null) {
            sMediaPlayer = new MediaPlayer();
            sMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    // Returning false from onError makes MediaPlayer call the completion listener,
                    // so the caller's completion handling runs after a failed playback too.
                    return false;
                }
            });
        } else {
            sMediaPlayer.reset();
        }
        try {
            sMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            sMediaPlayer.setOnCompletionListener(onCompletionListener);
            sMediaPlayer.setDataSource(filePath);
            sMediaPlayer.prepare();
            sMediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            // A bad path or a player in the wrong state is only logged, so nothing plays and the
            // completion listener is not called.
            e.printStackTrace();
        }
    }

    /** 停止当前的播放，播放器留着下次用 */
    public static void reset() {
        if (sMediaPlayer != null) {
            sMediaPlayer.reset();
        }
    }

    /** 释放播放器 */
    public static void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }
}
