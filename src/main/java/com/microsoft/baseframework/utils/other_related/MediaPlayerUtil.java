/*
 * Plays one media source at a time through a single static MediaPlayer that all instances share,
 * while each instance keeps its own Status record. loadMedia drives the sequence initialize,
 * reset, setDataSource, prepare, play, which moves the status from IDLE to INITIALIZED to STARTED;
 * pause and the completion listener move it on from there. Listeners are attached only when the
 * player is first created, so they update the status of whichever instance created it. release
 * discards the player, and the next load or reset builds a fresh one. playAsync works only on the
 * player passed in and never touches a status.
 */
package com.microsoft.baseframework.utils.other_related;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

public class MediaPlayerUtil {
    private static final String TAG = "MediaPlayerUtil";
    /**
     * Static and public, so there is one player for the whole process, and setMediaPlayer can
     * replace it; it is null until first initialized and again after release.
     */
    public static MediaPlayer mediaPlayer;
    private Context context;
    /**
     * Per-instance record of the player's state, written only by this class's methods, its
     * listeners or setState; it is never read back from the player itself.
     */
    private Status mState;

    public enum Status{
        IDLE,
        INITIALIZED,
        STARTED,
        PAUSED,
        STOPPED,
        COMPLETED
    }

    public MediaPlayerUtil(Context context) {
        this.context = context;
        this.mState = Status.IDLE;
    }

    /**
     * Does nothing when a player already exists, so each player gets its listeners wired exactly
     * once.
     */
    private void initializeMediaPlayer(){
        //初始化mediaPlayer
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Also reached after an error, because onError below returns false and
                    // MediaPlayer then calls the completion listener.
                    mState = Status.COMPLETED;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Starts playback as soon as the player reports that it is prepared.
                    play();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    LoggerHelper.d(TAG, "OnError - Error code: " + what + " Extra code: " + extra);

                    // The three switches only log: the first two name the error kind in what, and
                    // the third names the detail in extra; a code that matches no case logs
                    // nothing beyond the line above.
                    switch (what) {
                        case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                            LoggerHelper.d(TAG, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                            break;
                        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                            LoggerHelper.d(TAG, "MEDIA_ERROR_SERVER_DIED");
                            break;
                        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                            LoggerHelper.d(TAG, "MEDIA_ERROR_UNKNOWN");
                            break;
                    }
                    switch (what) {
                        case MediaPlayer.MEDIA_ERROR_IO:
                            LoggerHelper.d(TAG, "MEDIA_ERROR_IO");
                            break;
                        case MediaPlayer.MEDIA_ERROR_MALFORMED:
                            LoggerHelper.d(TAG, "MEDIA_ERROR_MALFORMED");
                            break;
                        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                            LoggerHelper.d(TAG, "MEDIA_ERROR_UNSUPPORTED");
                            break;
                        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                            LoggerHelper.d(TAG, "MEDIA_ERROR_TIMED_OUT");
                            break;
                    }
                    switch (extra) {
                        case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                            LoggerHelper.d(TAG, "MEDIA_INFO_BAD_INTERLEAVING");
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            LoggerHelper.d(TAG, "MEDIA_INFO_BUFFERING_END");
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            LoggerHelper.d(TAG, "MEDIA_INFO_METADATA_UPDATE");
                            break;
                        case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                            LoggerHelper.d(TAG, "MEDIA_INFO_NOT_SEEKABLE");
                            break;
                        case 3:
                            LoggerHelper.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START");
                            break;
                        case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                            LoggerHelper.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                            break;
                        case MediaPlayer.MEDIA_INFO_UNKNOWN:
                            LoggerHelper.d(TAG, "MEDIA_INFO_UNKNOWN");
                            break;
                        case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                            LoggerHelper.d(TAG, "MEDIA_INFO_METADATA_UPDATE");
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 加载媒体文件
     * @param mediaPath
     */
    public void loadMedia(String mediaPath){
        // Null and empty paths are both rejected here, before the player is touched.
        if (TextUtils.isEmpty(mediaPath)){
            LoggerHelper.i(TAG,"地址为空");
            return;
        }


        try {

            //mediaPlayer初始化
            if (mediaPlayer == null){
                initializeMediaPlayer();
            }

            // reset returns an existing player to the idle state, which setDataSource needs before
            // a new source can be set.
            reset();
            setDataSource(mediaPath);
            // setDataSource swallows its IOException and leaves the status IDLE, so a bad path
            // ends the load here without preparing.
            if (mState != Status.INITIALIZED) {
                return;
            }
            // prepare blocks the calling thread until the source is loaded; an IOException from it
            // lands in the catch below, which resets the player.
            prepare();
            play();

        } catch (IOException e) {
            e.printStackTrace();
            reset();
        }

    }

    /**
     * 释放播放器
     */
    public void release(){
        // stop comes before release, and mState keeps its last value; with the field null, play
        // and pause do nothing until a load or reset creates a new player.
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 准备
     */
    public void prepare() throws IOException{
            //准备资源
            mediaPlayer.prepare();
    }

    /**
     * 设置音频文件的路径
     * @param path
     */
    public void setDataSource(String path) {
        try {
            // On success the status becomes INITIALIZED; if the call throws, the status keeps its
            // previous value.
            mediaPlayer.setDataSource(path);
            mState = Status.INITIALIZED;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play(){
        if (mediaPlayer != null) {
            // Starts whatever state the player is in and records STARTED without checking.
            mediaPlayer.start();
            mState = Status.STARTED;
        }
    }

    /**
     * 重置
     */
    public void reset(){

        if (mediaPlayer != null){
            mediaPlayer.reset();
            mState = Status.IDLE;
        }else{
            // With no player yet, a new one is created instead of reset, and the status is not
            // changed on this path.
            initializeMediaPlayer();
        }

    }

    /**
     * 暂停
     */
    public void pause(){
        // Only a player that is actually playing gets paused, so calling this while stopped or
        // paused leaves the status unchanged.
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            mState = Status.PAUSED;
        }
    }

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Plays path on the given player without blocking the main thread: reset() returns it to the
     * idle state that setDataSource needs (stopping whatever it still plays), prepareAsync()
     * loads the source, and playback starts once it is prepared. A failure is only logged.
     */
    public static void playAsync(MediaPlayer player, String path) {
        try {
            player.reset();
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMediaPlayer(MediaPlayer mediaPlayer) {
        MediaPlayerUtil.mediaPlayer = mediaPlayer;
    }

    /** The shared player, created with this instance's listeners when there is none yet. */
    public MediaPlayer getOrCreateMediaPlayer() {
        initializeMediaPlayer();
        return mediaPlayer;
    }

    /**
     * Returns the recorded status, which can differ from the player's real state, for example
     * after playAsync or direct calls on the shared player.
     */
    public Status getState() {
        return mState;
    }

    public void setState(Status mState) {
        this.mState = mState;
    }
}
