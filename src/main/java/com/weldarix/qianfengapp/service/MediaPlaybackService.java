/*
 * Plays a playlist of media items from a MediaBrowserServiceCompat that owns two ExoPlayer
 * instances: one for items whose resource type is "audio" and one for "video" items, which are
 * either shown through a Surface or run in a mode the code tracks as video-as-audio. Activities
 * bind through LocalBinder or use the static instance, load a list with setPlaylist, then drive it
 * with playItem, play, pause, stop, skip and the video entry points; MediaSession callbacks and
 * notification buttons call the same methods. A set of shared flags decides which player's events
 * count, whether a pause may be undone automatically, and what happens when an item ends: advance,
 * hand the item to PlaylistActivity, or stop. Every change is pushed to the MediaSession, a
 * foreground notification and EventBus MediaPlaybackStateEvent posts. A main-thread Handler runs
 * the one-second progress ticks and the delayed stop-then-prepare retries, and a second one runs
 * the countdown timer.
 */
package com.weldarix.qianfengapp.service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.core.app.NotificationCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.microsoft.baseframework.utils.NotificationPermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.avmodel.MediaPlaybackManager;
import com.weldarix.qianfengapp.activity.avmodel.PlaylistActivity;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.avmodel.MediaPlaybackStateEvent;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局媒体播放服务
 * 支持：
 * 1. 双播放器架构（音频播放器 + 视频播放器）
 * 2. 音频焦点管理
 * 3. 定时停止播放（倒计时）
 */
public class MediaPlaybackService extends MediaBrowserServiceCompat {
    private static final String TAG = "MediaPlaybackService";
    /**
     * Channel used by createNotificationChannel and by every notification built in
     * updateNotification; on Android 8.0+ the channel has to exist before startForeground posts to
     * it, which is why onCreate creates it.
     */
    private static final String CHANNEL_ID = "media_playback_channel";
    /**
     * One fixed id, so each startForeground call replaces the single media notification instead of
     * adding another one.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Set in onCreate and cleared at the end of onDestroy; getInstance and getMediaSession return
     * null outside that window, so static callers must check for null.
     */
    private static MediaPlaybackService sInstance;

    // 双播放器架构
    private SimpleExoPlayer mAudioPlayer;        // 音频播放器（用于纯音频资源）
    private SimpleExoPlayer mVideoPlayer;        // 视频播放器（用于视频播放和视频作为音频播放）
    private DefaultTrackSelector mAudioTrackSelector;  // 音频播放器的TrackSelector
    private DefaultTrackSelector mVideoTrackSelector;  // 视频播放器的TrackSelector
    /**
     * Kept equal to the player named by mCurrentPlayerType by switchToAudioPlayer and
     * switchToVideoPlayer; both player listeners compare the two before acting, so events from the
     * inactive player are dropped.
     */
    private SimpleExoPlayer mActivePlayer = null;  // 当前激活的播放器
    private MediaSessionCompat mMediaSession;
    /**
     * Created once in initDualPlayers and shared by every ProgressiveMediaSource built for either
     * player, including sources prepared after a player is recreated.
     */
    private DataSource.Factory mDataSourceFactory;

    // 播放列表管理
    private List<MediaResourceItem> mPlaylist =  new ArrayList<>();
    /**
     * Index into mPlaylist. setPlaylist clamps it, skips and end-of-item handling wrap it modulo
     * the list size, and the video entry points move it to the entry with the same id. With an
     * empty list it still reads 0, which is out of range, so every reader checks bounds first.
     */
    private int mCurrentPosition = 0;
    private boolean mIsPlayingVideoAsAudio = false;  // 是否正在作为纯音频播放视频资源
    
    // 保存视频Surface
    private Surface mVideoSurface = null;

    // 视频播放器上待执行的跳转监听器
    private Player.EventListener mVideoSeekListener = null;

    // 播放状态
    private boolean mIsPlaying = false;
    /**
     * Also set by stop and stopCurrentPlayback. While true it blocks the automatic resume in
     * handlePlayerStateChanged and in the focus-gain branch; it is cleared again only by the paths
     * that start a player.
     */
    private boolean mIsUserPaused = false; // 用户是否主动暂停了播放（无论在前台还是后台）
    /**
     * Drives getCurrentPlayer and getCurrentTrackSelector. The empty initial value would fall back
     * to the audio player, but initDualPlayers sets "audio" before any playback can start.
     */
    private String mCurrentPlayerType = ""; // "audio" 或 "video"
    /**
     * Can differ from mCurrentPlayerType: when a foreground video is left to PlaylistActivity it
     * becomes "video" while the audio player is still the active one. onPlaybackCompletedInternal
     * reads it as the type of the item that just finished.
     */
    private String mCurrentResourceType = ""; // "audio" 或 "video" - 当前资源的真实类型
    /**
     * Read only by onPlaybackCompleted: while false, an ended item marks the state paused instead
     * of advancing. stop() leaves it false; the prepare paths and playItem's delayed start set it
     * back to true.
     */
    private boolean mShouldLoop = true; // 是否应该继续循环播放（false表示正在切换资源，临时停止）

    // 音频焦点管理
    private AudioFocusRequest mAudioFocusRequest;
    private AudioManager mAudioManager;
    /**
     * One listener shared by both focus APIs: the AudioFocusRequest on 8.0+ and the stream-based
     * request on older releases. It is also the key abandonAudioFocus passes on the older path.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    // 倒计时管理
    private Handler mCountdownHandler;
    /**
     * Non-null while a countdown is scheduled; stopCountdown nulls it. After the countdown
     * finishes on its own it stays non-null, which is why isCountdownRunning also checks
     * mCountdownTotalMillis.
     */
    private Runnable mCountdownRunnable;
    /**
     * Zero means no countdown. Both this and mCountdownStartTime are reset to 0 when the countdown
     * finishes or is stopped, and getRemainingCountdownMillis relies on that.
     */
    private long mCountdownTotalMillis = 0;
    private long mCountdownStartTime = 0;
    /**
     * Single listener slot, replaced by setCountdownListener and never cleared by the service;
     * callbacks run on the main looper through mCountdownHandler.
     */
    private CountdownListener mCountdownListener;

    // 播放进度更新Handler
    private Handler mHandler;
    /**
     * Self-rescheduling progress task built in initDualPlayers; startProgressUpdate and
     * stopProgressUpdate are the only places that queue or remove it.
     */
    private Runnable mProgressRunnable;

    // MediaPlaybackManager 的播放停止监听器
    private MediaPlaybackManager.PlaybackStopListener mServiceStopListener;

    /**
     * 倒计时监听器接口
     */
    public interface CountdownListener {
        /**
         * Called about once a second from the countdown runnable with the milliseconds still left;
         * the value passed is always greater than zero.
         */
        void onCountdownTick(long remainingMillis);
        /**
         * Called once the time has run out, after stop() has already paused and reset both
         * players.
         */
        void onCountdownFinish();
    }

    // Binder接口（用于Activity绑定服务）
    private final IBinder mBinder = new LocalBinder();

    /**
     * onBind returns this binder for every intent, including MediaBrowser binds, so getService
     * gives bound activities direct access to the public methods below.
     */
    public class LocalBinder extends Binder {
        public MediaPlaybackService getService() {
            return MediaPlaybackService.this;
        }
    }

    /**
     * Order matters here: handlers and the stop listener come first, and initMediaSession runs
     * before the players exist, so its first updatePlaybackState reports PAUSED at position 0. The
     * notification channel is created before any path can call updateNotification.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");

        sInstance = this;
        // Both handlers run on the main looper. onDestroy clears mHandler wholesale, but the
        // countdown handler is only cleaned through stopCountdown.
        mHandler = new Handler(Looper.getMainLooper());
        mCountdownHandler = new Handler(Looper.getMainLooper());

        // 初始化AudioManager
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // 监听 MediaPlaybackManager 的倒计时结束，停止播放（保证在主线程执行）
        mServiceStopListener = () -> {
            Log.d(TAG, "MediaPlaybackManager 倒计时结束，准备停止播放");
            Log.d(TAG, "服务监听器被调用，当前线程: " + Thread.currentThread().getName());
            // MediaPlaybackManager may call the listener from another thread. stop() touches the
            // ExoPlayer instances, which are built on the main thread and must be used from it, so
            // off-thread calls are re-posted to mHandler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Log.d(TAG, "在主线程，直接调用 stop()");
                stop();
            } else {
                Log.d(TAG, "不在主线程，通过 Handler 调用 stop()");
                if (mHandler != null) {
                    mHandler.post(() -> {
                        Log.d(TAG, "Handler post 执行，准备调用 stop()");
                        stop();
                    });
                } else {
                    Log.e(TAG, "mHandler 为 null，无法停止播放");
                }
            }
        };
        // Each service instance registers one listener here and removes it in onDestroy, so a
        // countdown finishing in MediaPlaybackManager stops this service's playback.
        MediaPlaybackManager.getInstance().setPlaybackStopListener(mServiceStopListener);
        Log.d(TAG, "已设置 MediaPlaybackManager 播放停止监听器，当前监听器数量: "
                + MediaPlaybackManager.getInstance().getPlaybackStopListenerCount());
        Log.d(TAG, "服务监听器对象: " + mServiceStopListener);

        // 初始化MediaSession
        initMediaSession();

        // 初始化双播放器
        initDualPlayers();

        // 初始化音频焦点管理
        initAudioFocus();

        // 创建通知渠道
        createNotificationChannel();
    }

    /**
     * 初始化MediaSession
     */
    private void initMediaSession() {
        mMediaSession = new MediaSessionCompat(this, TAG);
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Controller and notification commands reach the same public methods that bound activities
        // call, so the state flags stay consistent whichever side sends the command.
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                play();
            }

            @Override
            public void onPause() {
                pause();
            }

            @Override
            public void onStop() {
                stop();
            }

            @Override
            public void onSkipToNext() {
                skipToNext();
            }

            @Override
            public void onSkipToPrevious() {
                skipToPrevious();
            }

            @Override
            public void onSeekTo(long pos) {
                seekTo(pos);
            }
        });
        // MediaBrowserServiceCompat hands this token to connecting browser clients, so it is set
        // as soon as the session exists.
        setSessionToken(mMediaSession.getSessionToken());

        // 初始化PlaybackState
        mPlaybackStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO);
        // Publishes an initial PAUSED state at position 0; getCurrentPlayer still returns null at
        // this point because initDualPlayers has not run yet.
        updatePlaybackState();
    }

    /**
     * 初始化双播放器架构
     */
    private void initDualPlayers() {
        Log.d(TAG, "初始化双播放器架构");

        // 创建DataSourceFactory
        mDataSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "com.weldarix.qianfengapp"));

        // 初始化音频播放器
        initAudioPlayer();

        // 初始化视频播放器
        initVideoPlayer();

        // 默认激活音频播放器
        mActivePlayer = mAudioPlayer;
        // Set together with mActivePlayer on the line above. The two must always change together,
        // or both player listeners ignore every event.
        mCurrentPlayerType = "audio";

        // 创建进度更新Runnable
        mProgressRunnable = new Runnable() {
            @Override
            public void run() {
                // Republishes the session state every 1000 ms while mIsPlaying is true and the
                // player is not IDLE. Once either check fails the task does not reschedule itself,
                // and only startProgressUpdate starts it again.
                SimpleExoPlayer currentPlayer = getCurrentPlayer();
                if (currentPlayer != null && mIsPlaying) {
                    int playbackState = currentPlayer.getPlaybackState();
                    if (playbackState != SimpleExoPlayer.STATE_IDLE) {
                        updatePlaybackState();
                        mHandler.postDelayed(this, 1000);
                    }
                }
            }
        };
    }

    /**
     * 初始化音频播放器
     */
    private void initAudioPlayer() {
        // If building the player throws, the exception is logged and mAudioPlayer stays null;
        // switchToAudioPlayer and the prepare paths call this again and check for null afterwards.
        Log.d(TAG, "初始化音频播放器");
        try {
            mAudioTrackSelector = new DefaultTrackSelector();
            mAudioPlayer = new SimpleExoPlayer.Builder(this)
                    .setTrackSelector(mAudioTrackSelector)
                    .build();
            
            // 设置音频属性
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                com.google.android.exoplayer2.audio.AudioAttributes attributes = 
                    new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.CONTENT_TYPE_MUSIC)
                        .build();
                // Passing false leaves audio focus to the service's own requests.
                mAudioPlayer.setAudioAttributes(attributes, false);
            }
            
            // The listener stays attached for the player's whole life. The guard on both
            // mCurrentPlayerType and mActivePlayer keeps transitions on the inactive player, such
            // as those caused by stopping it, from reaching handlePlayerStateChanged.
            mAudioPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.d(TAG, "音频播放器状态变化: playWhenReady=" + playWhenReady + ", playbackState=" + playbackState + ", mCurrentPlayerType=" + mCurrentPlayerType);
                    // 只在音频模式下处理音频播放器的状态变化
                    if ("audio".equals(mCurrentPlayerType) && mActivePlayer == mAudioPlayer) {
                        handlePlayerStateChanged(playWhenReady, playbackState);
                    } else {
                        Log.d(TAG, "音频播放器状态变化被忽略: mCurrentPlayerType=" + mCurrentPlayerType + ", mActivePlayer=" + mActivePlayer);
                    }
                }
                
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.e(TAG, "音频播放器错误: " + error.getMessage());
                    if ("audio".equals(mCurrentPlayerType) && mActivePlayer == mAudioPlayer) {
                        updatePlaybackState();
                    }
                }
            });
            mAudioPlayer.setVolume(1.0f);
            Log.d(TAG, "音频播放器初始化完成");
        } catch (Exception e) {
            Log.e(TAG, "初始化音频播放器失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 初始化视频播放器
     */
    private void initVideoPlayer() {
        // Same construction, attributes and failure handling as initAudioPlayer.
        // recreatePlayerForAudioOnly also calls it after releasing the old instance.
        Log.d(TAG, "初始化视频播放器");
        try {
            mVideoTrackSelector = new DefaultTrackSelector();
            mVideoPlayer = new SimpleExoPlayer.Builder(this)
                    .setTrackSelector(mVideoTrackSelector)
                    .build();
            
             // 设置音频属性
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                 com.google.android.exoplayer2.audio.AudioAttributes attributes = 
                     new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                         .setUsage(C.USAGE_MEDIA)
                         .setContentType(C.CONTENT_TYPE_MUSIC)
                         .build();
                 mVideoPlayer.setAudioAttributes(attributes, false);
             }
            
            // Mirrors the audio player's listener. It acts only while the video player is the
            // active player, so video-as-audio playback also reaches onPlaybackCompleted through
            // this path.
            mVideoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.d(TAG, "视频播放器状态变化: playWhenReady=" + playWhenReady + ", playbackState=" + playbackState + ", mCurrentPlayerType=" + mCurrentPlayerType);
                    // 只在视频模式下处理视频播放器的状态变化
                    if ("video".equals(mCurrentPlayerType) && mActivePlayer == mVideoPlayer) {
                        handlePlayerStateChanged(playWhenReady, playbackState);
                    } else {
                        Log.d(TAG, "视频播放器状态变化被忽略: mCurrentPlayerType=" + mCurrentPlayerType + ", mActivePlayer=" + mVideoPlayer);
                    }
                }
                
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.e(TAG, "视频播放器错误: " + error.getMessage());
                    if ("video".equals(mCurrentPlayerType) && mActivePlayer == mVideoPlayer) {
                        updatePlaybackState();
                    }
                }
            });
            mVideoPlayer.setVolume(1.0f);
            Log.d(TAG, "视频播放器初始化完成");
        } catch (Exception e) {
            Log.e(TAG, "初始化视频播放器失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 处理播放器状态变化
     */
    private void handlePlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "handlePlayerStateChanged: playWhenReady=" + playWhenReady + ", playbackState=" + playbackState + ", mCurrentPlayerType=" + mCurrentPlayerType + ", mIsPlaying=" + mIsPlaying);
        if (playbackState == SimpleExoPlayer.STATE_READY) {
            long duration = mActivePlayer != null ? mActivePlayer.getDuration() : 0;
            Log.d(TAG, "handlePlayerStateChanged: STATE_READY, duration=" + duration + ", audioSessionId=" + (mActivePlayer != null ? mActivePlayer.getAudioSessionId() : 0));
            // getDuration returns the negative C.TIME_UNSET until the length is known, so metadata
            // is only republished once a real duration is available.
            if (duration > 0) {
                updateMetadata();
            }
            
            // 播放器准备就绪时，确保根据 mIsPlaying 状态恢复播放
            if (mIsPlaying && !playWhenReady && !mIsUserPaused && !mIsPausedByAudioFocus) {
                // The service thinks it is playing but the player is not set to play. Focus is
                // requested again and playback restarted, except after a user pause or a
                // focus-loss pause, which must not be undone here.
                Log.d(TAG, "handlePlayerStateChanged: 恢复播放，因为 mIsPlaying=true 但 playWhenReady=false");
                if (mActivePlayer != null) {
                    // 确保音频焦点已获取
                    requestAudioFocus();
                    mActivePlayer.setPlayWhenReady(true);
                    Log.d(TAG, "handlePlayerStateChanged: 已设置 playWhenReady=true");
                }
            } else if (mIsPausedByAudioFocus) {
                // Leaves the player paused; only the AUDIOFOCUS_GAIN branch of the focus listener
                // resumes a focus-driven pause.
                Log.d(TAG, "handlePlayerStateChanged: 因音频焦点丢失而暂停，不自动恢复");
            }
            
            // Progress ticks start only when the player and the service flag agree that playback
            // is on; otherwise the runnable would exit on its first run anyway.
            if (playWhenReady && mIsPlaying) {
                Log.d(TAG, "handlePlayerStateChanged: starting progress update");
                startProgressUpdate();
            }
        } else if (playbackState == SimpleExoPlayer.STATE_ENDED) {
            Log.d(TAG, "handlePlayerStateChanged: STATE_ENDED, calling onPlaybackCompleted");
            // Each ENDED report on the active player goes here; onPlaybackCompleted itself drops
            // reports that arrive while one is still being handled.
            onPlaybackCompleted();
        }
    }
    
    /**
     * 获取当前应该使用的播放器（根据当前模式）
     */
    private SimpleExoPlayer getCurrentPlayer() {
        // 根据当前播放模式返回对应的播放器
        if ("audio".equals(mCurrentPlayerType)) {
            // Looks only at mCurrentPlayerType, not mActivePlayer; the switch methods keep the two
            // pointing at the same player.
            return mAudioPlayer;
        } else if ("video".equals(mCurrentPlayerType)) {
            return mVideoPlayer;
        }
        // 默认返回音频播放器（如果模式未设置）
        return mAudioPlayer;
    }
    
    /**
     * 获取当前应该使用的TrackSelector（根据当前模式）
     */
    private DefaultTrackSelector getCurrentTrackSelector() {
        // 根据当前播放模式返回对应的TrackSelector
        if ("audio".equals(mCurrentPlayerType)) {
            // Used only by switchToVideoMode; the prepare paths address mAudioTrackSelector or
            // mVideoTrackSelector directly.
            return mAudioTrackSelector;
        } else if ("video".equals(mCurrentPlayerType)) {
            return mVideoTrackSelector;
        }
        // 默认返回音频TrackSelector（如果模式未设置）
        return mAudioTrackSelector;
    }
    
    /**
     * 切换到音频播放器
     */
    private void switchToAudioPlayer() {
        Log.d(TAG, "切换到音频播放器");
        
        // 确保音频播放器已初始化
        if (mAudioPlayer == null) {
            // Repeats construction if it failed earlier. If it fails again, mActivePlayer becomes
            // null and callers' null checks take over.
            initAudioPlayer();
        }
        
        // 暂停视频播放器（如果正在播放）
        if ("video".equals(mCurrentPlayerType) && mVideoPlayer != null) {
            // Only clears playWhenReady on the other player, so its media and position stay
            // loaded; callers that need a full stop call stop() themselves.
            mVideoPlayer.setPlayWhenReady(false);
        }
        
        mActivePlayer = mAudioPlayer;
        mCurrentPlayerType = "audio";
        
        Log.d(TAG, "音频播放器已激活");
    }
    
    /**
     * 切换到视频播放器
     */
    private void switchToVideoPlayer() {
        Log.d(TAG, "切换到视频播放器");
        
        // 确保视频播放器已初始化
        if (mVideoPlayer == null) {
            // Same lazy construction as switchToAudioPlayer; on failure mActivePlayer ends up
            // null.
            initVideoPlayer();
        }
        
        // 暂停音频播放器（如果正在播放）
        if ("audio".equals(mCurrentPlayerType) && mAudioPlayer != null) {
            // Pauses the audio player without unloading it, so a later switch back can resume it
            // without preparing again.
            mAudioPlayer.setPlayWhenReady(false);
        }
        
        mActivePlayer = mVideoPlayer;
        mCurrentPlayerType = "video";
        
        Log.d(TAG, "视频播放器已激活");
    }


    // PlaybackState构建器
    private PlaybackStateCompat.Builder mPlaybackStateBuilder;
    
    // 音频焦点状态：标记是否因音频焦点丢失而暂停（用于判断是否需要恢复）
    private boolean mIsPausedByAudioFocus = false;

    /**
     * 初始化音频焦点管理
     */
    private void initAudioFocus() {
        // Handles focus changes for whichever player is active. A focus loss pauses and sets
        // mIsPausedByAudioFocus; a gain resumes only a focus-driven pause, or plays when not
        // playing, and never overrides a user pause.
        mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "onAudioFocusChange: focusChange=" + focusChange + ", mIsPlaying=" + mIsPlaying + ", mIsUserPaused=" + mIsUserPaused);
                
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // All three loss kinds take the same path, so a duck request pauses playback
                    // instead of lowering the volume.
                    case AudioManager.AUDIOFOCUS_LOSS:
                        // 正在播放且播放器已准备好时暂停播放，但不放弃音频焦点
                        if (mIsPlaying && mActivePlayer != null
                                && mActivePlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                            Log.d(TAG, "onAudioFocusChange: 音频焦点丢失，暂停播放（不放弃音频焦点）");
                            // Marks the pause as focus-driven so the GAIN branch will resume it,
                            // and so a user pause() that follows keeps focus instead of abandoning
                            // it.
                            mIsPausedByAudioFocus = true;
                            SimpleExoPlayer currentPlayer = getCurrentPlayer();
                            if (currentPlayer != null) {
                                currentPlayer.setPlayWhenReady(false);
                            }
                            mIsPlaying = false;
                            updatePlaybackState();
                            updateNotification();
                            stopProgressUpdate();
                        } else {
                            Log.d(TAG, "onAudioFocusChange: 音频焦点丢失，但播放器未准备好或未播放，忽略");
                        }
                        break;

                    case AudioManager.AUDIOFOCUS_GAIN:
                        Log.d(TAG, "onAudioFocusChange: 音频焦点恢复，mIsPausedByAudioFocus=" + mIsPausedByAudioFocus + ", mIsUserPaused=" + mIsUserPaused + ", mIsPlaying=" + mIsPlaying);
                        boolean wasPausedByAudioFocus = mIsPausedByAudioFocus;
                        // Cleared before the user-pause check, so a user pause made during a focus
                        // loss also forgets the focus-driven pause.
                        mIsPausedByAudioFocus = false; // 重置标记
                        
                        // 如果用户已暂停，不恢复播放
                        if (mIsUserPaused) {
                            Log.d(TAG, "onAudioFocusChange: 音频焦点恢复，但用户已暂停，不恢复播放");
                            return;
                        }
                        
                        if (wasPausedByAudioFocus) {
                            // 之前因音频焦点丢失而暂停，播放器已准备好时恢复播放
                            Log.d(TAG, "onAudioFocusChange: 音频焦点恢复，恢复播放（之前因音频焦点丢失而暂停）");
                            SimpleExoPlayer currentPlayer = getCurrentPlayer();
                            // Resumes only when the player is READY; if it is buffering or
                            // stopped, the service stays paused and the focus-driven mark is
                            // already gone, so no later gain retries.
                            if (currentPlayer != null
                                    && currentPlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                                currentPlayer.setPlayWhenReady(true);
                                mIsPlaying = true;
                                mIsUserPaused = false;
                                updatePlaybackState();
                                updateNotification();
                                startProgressUpdate();
                            } else {
                                Log.d(TAG, "onAudioFocusChange: 播放器未准备好，无法恢复播放");
                            }
                        } else if (!mIsPlaying) {
                            // Gain while not playing and with no focus-driven pause pending:
                            // starts the current player whatever its state, as long as the user
                            // has not paused.
                            Log.d(TAG, "onAudioFocusChange: 音频焦点恢复，恢复播放");
                            SimpleExoPlayer currentPlayer = getCurrentPlayer();
                            if (currentPlayer != null) {
                                currentPlayer.setPlayWhenReady(true);
                                mIsPlaying = true;
                                updatePlaybackState();
                                updateNotification();
                                startProgressUpdate();
                            }
                        }
                        break;
                }
            }
        };

        // Android 8.0+ 使用 AudioFocusRequest
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.media.AudioAttributes audioAttributes =
                    new android.media.AudioAttributes.Builder()
                            .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();

            // The first request, built without a handler or pause-when-ducked. abandonAudioFocus
            // nulls it, and requestAudioFocus then rebuilds it through createAudioFocusRequest
            // with those settings added.
            mAudioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(mAudioFocusChangeListener)
                    .build();
        }
    }

    /**
     * 创建通知渠道
     */
    private void createNotificationChannel() {
        // IMPORTANCE_LOW keeps the channel silent, which suits an ongoing playback notification
        // that is rebuilt on every state change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "媒体播放",
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("媒体播放服务通知");
            
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 更新通知
     */
    private void updateNotification() {
        // 检查通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13+ without the notification permission the method returns before
            // startForeground, so the notification is not shown and the service is not promoted to
            // the foreground on this call.
            if (!NotificationPermissionHelper.areNotificationsEnabledV13(this)) {
                Log.d(TAG, "updateNotification: 通知权限未授予，跳过显示通知");
                return;
            }
        }
        
        // With an empty playlist mCurrentPosition is 0, which fails the size check, so no
        // notification is built.
        if (mPlaylist.isEmpty() || mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size()) {
            return;
        }

        MediaResourceItem currentItem = mPlaylist.get(mCurrentPosition);

        // 创建Intent，跳转到PlaylistActivity
        Intent notificationIntent = new Intent(this, PlaylistActivity.class);
        // 传递播放列表和当前位置，用于恢复播放页面
        ArrayList<MediaResourceItem> playlistCopy = new ArrayList<>(mPlaylist);
        // The extra holds a copy taken at this moment, so a later setPlaylist clearing mPlaylist
        // does not change what the notification reopens.
        notificationIntent.putExtra("playlist", playlistCopy);
        notificationIntent.putExtra("current_position", mCurrentPosition);
        notificationIntent.putExtra("page_source", "notification"); // 标识来源为通知栏
        notificationIntent.putExtra("topic_name", "notification"); // 设置topicName为notification，用于标识来自通知栏
        
        // Request code 0 with FLAG_UPDATE_CURRENT means every rebuild replaces the extras of one
        // PendingIntent, so a tap reopens PlaylistActivity at the latest position; FLAG_IMMUTABLE
        // is required on Android 12+.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // 构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_logo_new) // 使用应用logo
                .setContentTitle(currentItem.getResourceName())
                .setContentText("正在播放")
                .setContentIntent(pendingIntent)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mMediaSession.getSessionToken())
                        .setShowActionsInCompactView(0))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true); // 持续显示

        // 添加操作按钮（暂停/播放、下一首）
        if (mIsPlaying) {
            // The first action sits at index 0, which setShowActionsInCompactView(0) keeps in the
            // collapsed view; its icon and media-button intent follow mIsPlaying at the time the
            // notification is built.
            builder.addAction(R.mipmap.icon_black_pause, "暂停",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PAUSE));
        } else {
            builder.addAction(R.mipmap.icon_black_play, "播放",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY));
        }
        // The next action sends ACTION_SKIP_TO_NEXT through the media button intent to the session
        // callback, which calls skipToNext; after that, startForeground posts or replaces
        // notification NOTIFICATION_ID.
        builder.addAction(R.mipmap.icon_list, "下一首",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));

        // 显示通知
        startForeground(NOTIFICATION_ID, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root id "root"; there is no check on package or uid.
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Sends an empty list for every parent id, so browsing lists nothing; control goes through
        // the session and the binder.
        result.sendResult(new ArrayList<>());
    }

    /**
     * 设置播放列表
     */
    public void setPlaylist(List<MediaResourceItem> playlist, int startPosition) {
        // 设置停止标志
        mShouldLoop = false;
        
        // 停止当前播放
        stopCurrentPlayback();
        
        // 更新播放列表
        mPlaylist.clear();
        // A null playlist leaves the list empty. Playback was stopped just before, so no player
        // still refers to the old entries.
        if (playlist != null) {
            // The next step clamps startPosition into [0, size-1]: 7 with 5 items gives 4, -2
            // gives 0, and an empty list gives max(0, -1) = 0.
            mPlaylist.addAll(playlist);
        }
        
        // 设置起始位置
        mCurrentPosition = Math.max(0, Math.min(startPosition, mPlaylist.size() - 1));
        
        // 更新元数据和状态（但不开始播放）
        updateMetadata();
        // Publishes PAUSED, because stopCurrentPlayback cleared mIsPlaying. Nothing is prepared
        // here, so play() sees an IDLE player and starts the item through playCurrentItem.
        updatePlaybackState();
        
        // 重置停止标志
        mShouldLoop = true;
    }

    /**
     * 播放指定位置的资源
     */
    public void playItem(int position) {
        // Out-of-range positions are ignored: the current item keeps playing and no state changes.
        if (position < 0 || position >= mPlaylist.size()) {
            return;
        }
        
        // 设置停止标志
        mShouldLoop = false;
        
        // 停止当前播放
        stopCurrentPlayback();
        
        // 更新位置
        mCurrentPosition = position;
        
        // 延迟一点再开始播放新资源
        mHandler.postDelayed(() -> {
            // 重置停止标志，允许播放
            mShouldLoop = true;
            // Runs 300 ms after the stop. mShouldLoop stays false during that gap, so an ENDED
            // report that arrives then only marks the state paused instead of advancing past the
            // chosen item.
            playCurrentItem();
        }, 300);
    }
    
    /**
     * 停止当前播放（仅停止，不播放下一个）
     */
    private void stopCurrentPlayback() {
        // 设置停止标志，防止自动播放下一个
        mShouldLoop = false;
        
        // 停止音频播放器
        if (mAudioPlayer != null) {
            // Each step is wrapped so a failure on one player still lets the other be stopped;
            // seek errors are dropped because the position only matters for the next play.
            try {
                mAudioPlayer.setPlayWhenReady(false);
                mAudioPlayer.stop();
                // 重置位置到开始
                try {
                    mAudioPlayer.seekTo(0);
                } catch (Exception e) {
                    // 忽略seek错误
                }
            } catch (Exception e) {
                Log.e(TAG, "Error stopping audio player: " + e.getMessage());
            }
        }
        
        // 停止视频播放器
        if (mVideoPlayer != null) {
            try {
                mVideoPlayer.setPlayWhenReady(false);
                mVideoPlayer.stop();
                // 重置位置到开始
                try {
                    mVideoPlayer.seekTo(0);
                } catch (Exception e) {
                    // 忽略seek错误
                }
            } catch (Exception e) {
                Log.e(TAG, "Error stopping video player: " + e.getMessage());
            }
        }
        
        // Unlike stop(), this publishes no session state, notification or EventBus event and
        // leaves mShouldLoop false; callers publish or restart on their own.
        stopProgressUpdate();
        abandonAudioFocus();
        mIsPlaying = false;
        // A user-pause mark blocks the automatic resume in handlePlayerStateChanged and on focus
        // gain until the next prepare path clears it.
        mIsUserPaused = true;   
        
        // 注意：不重置 mCurrentResourceType，因为需要知道之前播放的资源类型
    }

    /**
     * 播放当前位置的资源（简化版）
     */
    private void playCurrentItem() {
        Log.d(TAG, "playCurrentItem: 当前位置=" + mCurrentPosition + ", 播放列表大小=" + mPlaylist.size());
        // Same bounds check as updateNotification: an empty list leaves mCurrentPosition at 0,
        // which is out of range.
        if (mPlaylist.isEmpty() || mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size()) {
            Log.e(TAG, "playCurrentItem: 播放列表为空或位置无效");
            return;
        }

        MediaResourceItem currentItem = mPlaylist.get(mCurrentPosition);
        if (currentItem == null) {
            Log.e(TAG, "playCurrentItem: 当前项为空");
            return;
        }

        String resourceType = currentItem.getResourceType();
        Log.d(TAG, "playCurrentItem: 资源类型=" + resourceType + ", 资源ID=" + currentItem.getId());
        
        // 注意：音频资源的 mCurrentResourceType 在 doPrepareMediaSource 中更新

        if ("video".equals(resourceType)) {
            Log.d(TAG, "playCurrentItem: 当前项是视频，检查是否在前台");
            // 检查 PlaylistActivity 是否在前台
            boolean isForeground = isPlaylistActivityForeground();
            // A video item in the foreground is not prepared by the service. Only the resource
            // type and a paused state are recorded, and PlaylistActivity learns of it through the
            // EventBus event.
            if (isForeground) {
                // 在前台，让 Activity 处理视频播放
                Log.d(TAG, "playCurrentItem: 在前台，让 Activity 处理视频播放");
                mCurrentResourceType = "video";
                mIsPlaying = false;
                updatePlaybackState();
                updateNotification();
                
                // 发送事件通知 Activity 更新 UI
                try {
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "video"));
                } catch (Exception e) {
                    Log.w(TAG, "post MediaPlaybackStateEvent(video foreground) failed: " + e.getMessage());
                }
            } else {
                // 不在前台，播放器的音频作为纯音频播放
                Log.d(TAG, "playCurrentItem: 不在前台，调用 playVideoAsAudio");
                // In the background the video item starts from position 0 through the video player
                // in video-as-audio mode.
                playVideoAsAudio(currentItem, 0);
            }
        } else {
            Log.d(TAG, "playCurrentItem: 准备播放音频资源");
            // Every non-video type, including null or unknown values, goes through the
            // audio-player path.
            prepareAndPlayNewItem(currentItem);
        }
    }
    
    /**
     * 检查 PlaylistActivity 是否在前台
     */
    private boolean isPlaylistActivityForeground() {
        // Compares the top activity of the most recent task from getRunningTasks(1) with
        // PlaylistActivity; any missing value or exception counts as not in the foreground.
        try {
            ActivityManager activityManager = 
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return false;
            }
            
            List<ActivityManager.RunningTaskInfo> tasks = 
                activityManager.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty()) {
                return false;
            }
            
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity == null) {
                return false;
            }
            
            return topActivity.getClassName().equals(PlaylistActivity.class.getName());
        } catch (Exception e) {
            Log.e(TAG, "Error checking if PlaylistActivity is foreground: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 跳过到下一首纯音频资源（用于视频播放完成时）
     * @return 是否成功跳到纯音频资源
     */
    private boolean skipToNextAudioResource() {
        // Walks forward in a circle and stops on the first "audio" item. Example with [video,
        // audio, video, video] starting at 2: visits 3, 0, 1 and returns true at 1. With no audio
        // item the loop ends back on the start index and returns false.
        if (mPlaylist.isEmpty()) {
            return false;
        }
        
        // 保存起始位置
        int startPosition = mCurrentPosition;
        
        // 查找下一首纯音频资源
        do {
            mCurrentPosition = (mCurrentPosition + 1) % mPlaylist.size();
            MediaResourceItem item = mPlaylist.get(mCurrentPosition);
            
            if (item != null && "audio".equals(item.getResourceType())) {
                // 找到纯音频资源
                return true;
            }
        } while (mCurrentPosition != startPosition);
        
        // 没有纯音频资源，返回 false
        return false;
    }

    /**
     * 准备并播放新项目（使用音频播放器）
     */
    private void prepareAndPlayNewItem(MediaResourceItem item) {
        if (item == null) {
            return;
        }

        // 注意：不在这里更新 mCurrentResourceType，应该在 doPrepareMediaSource 成功后更新
        // 记录之前是否在作为纯音频播放视频，用于决定等待时长
        boolean wasPlayingVideoAsAudio = mIsPlayingVideoAsAudio;
        // Remembered before clearing so the wait below can be longer after a video-as-audio item.
        mIsPlayingVideoAsAudio = false; 

        String resourceUrl = item.getResourceUrl();
        if (TextUtils.isEmpty(resourceUrl)) {
            return;
        }

        // The full URL is FlagData.MEDIA_RESOURCE_URL followed by the item's relative path; no
        // separator is added.
        String fullUrl = FlagData.MEDIA_RESOURCE_URL + resourceUrl;

        try {
            // 复制变量以便在内部类中使用
            final String capturedUrl = fullUrl;
            
            // 确保切换到音频播放器
            switchToAudioPlayer();
            
            // 确保音频播放器已初始化
            if (mAudioPlayer == null) {
                // The switch above leaves mActivePlayer null when the audio player is missing, so
                // this builds it and switches again.
                initAudioPlayer();
                switchToAudioPlayer();
            }
            
            // 播放已结束，直接准备新资源
            int currentState = mAudioPlayer.getPlaybackState();
            // An ended player can take a new source directly, so no stop or wait is needed.
            if (currentState == SimpleExoPlayer.STATE_ENDED) {
                prepareNewMediaSource(capturedUrl);
                return;
            }
            
            // 如果正在播放或正在准备，先停止
            if (currentState != SimpleExoPlayer.STATE_IDLE) {
                // 立即停止播放器，成功后重置位置
                try {
                    // Stop first, then wait before preparing; a failed stop is logged and the wait
                    // still happens.
                    mAudioPlayer.setPlayWhenReady(false);
                    mAudioPlayer.stop();
                    try {
                        mAudioPlayer.seekTo(0);
                    } catch (Exception e) {
                        // 忽略seek错误
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error forcing stop: " + e.getMessage());
                }
                
                // Waits 300 ms after a video-as-audio item, otherwise 150 ms. The same value is
                // reused for the second wait, so at most 600 or 300 ms pass before
                // prepareNewMediaSource.
                int delay = wasPlayingVideoAsAudio ? 300 : 150;
                final int retryDelay = delay;
                
                // Rechecks the state after the wait. If it is still not IDLE, the player is
                // stopped again and checked once more, then the source is prepared whatever the
                // final state.
                mHandler.postDelayed(() -> {
                    if (mAudioPlayer != null) {
                        int newState = mAudioPlayer.getPlaybackState();
                        if (newState == SimpleExoPlayer.STATE_IDLE) {
                            prepareNewMediaSource(capturedUrl);
                        } else {
                            // 再次强制停止
                            mAudioPlayer.setPlayWhenReady(false);
                            mAudioPlayer.stop();
                            
                            mHandler.postDelayed(() -> {
                                if (mAudioPlayer != null) {
                                    int finalState = mAudioPlayer.getPlaybackState();
                                    if (finalState != SimpleExoPlayer.STATE_IDLE) {
                                        // 再次停止
                                        mAudioPlayer.setPlayWhenReady(false);
                                        mAudioPlayer.stop();
                                    }
                                    prepareNewMediaSource(capturedUrl);
                                }
                            }, retryDelay);
                        }
                    }
                }, delay);
            } else {
                // An IDLE player is prepared at once, with no wait.
                prepareNewMediaSource(capturedUrl);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error preparing media: " + e.getMessage());
        }
    }
    
    /**
     * 准备新的媒体源
     */
    private void prepareNewMediaSource(String fullUrl) {
        // Second gate before the actual prepare: the player is switched to and checked again,
        // because a delayed callback from an earlier request may run after other calls have
        // changed the player type.
        try {
            // 再次确认切换到音频播放器
            switchToAudioPlayer();
            
            // 确保音频播放器已初始化
            if (mAudioPlayer == null) {
                initAudioPlayer();
                switchToAudioPlayer();
            }
            
            // 在准备前再次确认状态
            int finalState = mAudioPlayer.getPlaybackState();
            // A player that is not IDLE is stopped and checked again after 150 ms;
            // doPrepareMediaSource then gets the final word on the state.
            if (finalState != SimpleExoPlayer.STATE_IDLE) {
                try {
                    mAudioPlayer.setPlayWhenReady(false);
                    mAudioPlayer.stop();
                } catch (Exception e) {
                    Log.e(TAG, "Error final stop before prepare: " + e.getMessage());
                }
                // 等待状态更新后再准备
                mHandler.postDelayed(() -> {
                    if (mAudioPlayer != null) {
                        int checkState = mAudioPlayer.getPlaybackState();
                        if (checkState != SimpleExoPlayer.STATE_IDLE) {
                            // 最后一次强制停止
                            try {
                                mAudioPlayer.setPlayWhenReady(false);
                                mAudioPlayer.stop();
                            } catch (Exception e) {
                                Log.e(TAG, "Error final stop: " + e.getMessage());
                            }
                        }
                        doPrepareMediaSource(fullUrl);
                    }
                }, 150);
            } else {
                doPrepareMediaSource(fullUrl);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error preparing media: " + e.getMessage());
        }
    }
    
    /**
     * 执行媒体源准备
     */
    private void doPrepareMediaSource(String fullUrl) {
        // Last gate. Switches to the audio player, accepts only IDLE or ENDED, prepares the new
        // source, starts playback and publishes the audio state.
        try {
            // 最后确认切换到音频播放器（防止中途被切换）
            switchToAudioPlayer();
            
            if (mAudioPlayer == null) {
                Log.e(TAG, "doPrepareMediaSource: mAudioPlayer is null!");
                return;
            }
            
            // 再次检查播放器状态
            int state = mAudioPlayer.getPlaybackState();
            Log.d(TAG, "doPrepareMediaSource: currentState=" + state + ", fullUrl=" + fullUrl);
            // ENDED is accepted alongside IDLE because an ended player can be prepared with a new
            // source directly.
            if (state != SimpleExoPlayer.STATE_IDLE && state != SimpleExoPlayer.STATE_ENDED) {
                // 还是没准备好，再次停止
                mAudioPlayer.setPlayWhenReady(false);
                mAudioPlayer.stop();
                // Stops again and calls itself after 150 ms, repeating until the player reports
                // IDLE or ENDED or the player is gone.
                mHandler.postDelayed(() -> {
                    if (mAudioPlayer != null) {
                        int checkState = mAudioPlayer.getPlaybackState();
                        if (checkState != SimpleExoPlayer.STATE_IDLE) {
                            mAudioPlayer.setPlayWhenReady(false);
                            mAudioPlayer.stop();
                        }
                        doPrepareMediaSource(fullUrl);
                    }
                }, 150);
                return;
            }
            
            // 播放音频资源（使用音频播放器）
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mDataSourceFactory)
                    .createMediaSource(Uri.parse(fullUrl));
            
            // 禁用视频轨道（只播放音频）
            if (mAudioTrackSelector != null) {
                // Renderer flags keyed by the video and audio track-type constants are set on the
                // audio player's selector before prepare, so track selection for the new source
                // uses them.
                DefaultTrackSelector.ParametersBuilder parametersBuilder = 
                    mAudioTrackSelector.buildUponParameters();
                parametersBuilder.setRendererDisabled(C.TRACK_TYPE_VIDEO, true);
                parametersBuilder.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
                mAudioTrackSelector.setParameters(parametersBuilder.build());
            }
            
            // 请求音频焦点
            requestAudioFocus();
            
            // 准备媒体源
            Log.d(TAG, "doPrepareMediaSource: preparing media source");
            // The player stays in BUFFERING until enough data arrives; handlePlayerStateChanged
            // handles the READY that follows.
            mAudioPlayer.prepare(mediaSource);
            // 直接开始播放（音频播放器）
            Log.d(TAG, "doPrepareMediaSource: media source prepared, setting playWhenReady=true");
            // The focus result from the call above is not checked; the flags are set as playing
            // immediately, before READY.
            mAudioPlayer.setPlayWhenReady(true);
            mIsPlaying = true;
            mIsUserPaused = false;
            mCurrentResourceType = "audio";
            mIsPlayingVideoAsAudio = false;
            // Restores auto-advance, which setPlaylist, playItem, stopCurrentPlayback or stop may
            // have turned off.
            mShouldLoop = true; // 重置停止标志，允许正常播放和循环
            // 更新状态和启动进度更新
            Log.d(TAG, "doPrepareMediaSource: updating state and starting progress");
            updatePlaybackState();
            updateNotification();
            startProgressUpdate();

            // 通过 EventBus 通知 PlaylistActivity
            try {
                // Tells PlaylistActivity that audio playback has started, with resource type
                // "audio".
                EventBus.getDefault().post(new MediaPlaybackStateEvent(true, mCurrentResourceType));
            } catch (Exception e) {
                Log.w(TAG, "post MediaPlaybackStateEvent(audio) failed: " + e.getMessage());
            }
            Log.d(TAG, "doPrepareMediaSource: completed, mIsPlaying=" + mIsPlaying + ", playerState=" + mAudioPlayer.getPlaybackState() + ", audioSessionId=" + mAudioPlayer.getAudioSessionId() + ", playWhenReady=" + mAudioPlayer.getPlayWhenReady());
        } catch (Exception e) {
            Log.e(TAG, "Error preparing media: " + e.getMessage());
        }
    }

    /**
     * 播放（双播放器架构）
     */
    public void play() {
        // Resumes whichever player mCurrentPlayerType selects. A stopped (IDLE) player, or a
        // null player after failed initialization, has the current item started from scratch.
        SimpleExoPlayer currentPlayer = getCurrentPlayer();
        // A null player means construction failed; playCurrentItem runs the full prepare path,
        // which builds players again if needed.
        if (currentPlayer == null) {
            // 尝试恢复播放
            if (!mPlaylist.isEmpty()) {
                playCurrentItem();
            }
            return;
        }

        // 播放器已停止（IDLE），重新准备当前项
        if (currentPlayer.getPlaybackState() == SimpleExoPlayer.STATE_IDLE) {
            // IDLE means stopped or never prepared, for example after setPlaylist or stop(), so
            // the current item is loaded again from scratch.
            playCurrentItem();
            return;
        }

        // 如果播放结束，重新开始
        if (currentPlayer.getPlaybackState() == SimpleExoPlayer.STATE_ENDED) {
            // An ended item restarts from 0 instead of resuming at its end, where it would end
            // again immediately.
            currentPlayer.seekTo(0);
        }

        // 请求音频焦点（如果之前没有获得）
        requestAudioFocus();

        // Playback starts whether or not focus was granted; the focus result is only logged.
        currentPlayer.setPlayWhenReady(true);
        mIsPlaying = true;
        mIsUserPaused = false;
        updatePlaybackState();
        updateNotification(); // 通知栏和控制中心可以立即更新
        startProgressUpdate();
    }

    /**
     * 暂停
     */
    public void pause() {
        // A user pause: the player keeps its media and position, and focus is given up unless the
        // pause follows a focus loss.
        Log.d(TAG, "pause() called, mIsPausedByAudioFocus=" + mIsPausedByAudioFocus);
        SimpleExoPlayer currentPlayer = getCurrentPlayer();
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
        mIsPlaying = false;
        mIsUserPaused = true;    

        // 只有在不是因音频焦点丢失而暂停时，才放弃音频焦点
        if (!mIsPausedByAudioFocus) {
            Log.d(TAG, "pause() 放弃音频焦点（用户主动暂停）");
            // Once focus is abandoned no later gain callback arrives, which matches the user-pause
            // mark that already blocks an automatic resume.
            abandonAudioFocus();
        } else {
            Log.d(TAG, "pause() 不放弃音频焦点（因音频焦点丢失而暂停）");
            // The focus-driven mark is cleared while focus is kept, so a later gain does not
            // resume; the user-pause mark blocks it as well.
            mIsPausedByAudioFocus = false;
        }
        
        updatePlaybackState();
        updateNotification();
        stopProgressUpdate();
    }

    /**
     * 停止
     */
    public void stop() {
        // Full stop of both players, leaving them IDLE at position 0. mShouldLoop stays false, so
        // no auto-advance happens until the next play starts a prepare path.
        Log.d(TAG, "stop() called");
        // 设置停止标志，防止自动播放下一个
        mShouldLoop = false;
        
        // Each player is stopped in its own try so a failure on one does not leave the other
        // running.
        if (mAudioPlayer != null) {
            try {
                mAudioPlayer.setPlayWhenReady(false);
                mAudioPlayer.stop();
                // 重置位置到开始
                try {
                    mAudioPlayer.seekTo(0);
                } catch (Exception e) {
                    Log.e(TAG, "Error seeking audio player to 0: " + e.getMessage());
                }
            } catch (Exception e) {
                Log.e(TAG, "Error stopping audio player: " + e.getMessage());
            }
        }
        if (mVideoPlayer != null) {
            try {
                mVideoPlayer.setPlayWhenReady(false);
                mVideoPlayer.stop();
                // 重置位置到开始
                try {
                    mVideoPlayer.seekTo(0);
                } catch (Exception e) {
                    Log.e(TAG, "Error seeking video player to 0: " + e.getMessage());
                }
            } catch (Exception e) {
                Log.e(TAG, "Error stopping video player: " + e.getMessage());
            }
        }
        mIsPlaying = false;
        mIsUserPaused = true;   
        // Focus is abandoned before the session state and notification are republished.
        abandonAudioFocus();
        updatePlaybackState();
        stopProgressUpdate();
        // Rebuilds the notification, which now shows the play action because mIsPlaying is false.
        updateNotification(); // 更新通知（播放/暂停按钮）
        
        // 发送停止事件，让 PlaylistActivity 的 UI 同步
        try {
            // The event carries false and the last resource type, which stop() does not reset.
            EventBus.getDefault().post(new MediaPlaybackStateEvent(false, mCurrentResourceType));
        } catch (Exception e) {
            Log.w(TAG, "post MediaPlaybackStateEvent(stop) failed: " + e.getMessage());
        }
        
        Log.d(TAG, "stop() completed, mIsPlaying=" + mIsPlaying);
    }

    /**
     * 跳到下一首
     */
    public void skipToNext() {
        // Walks forward in a circle to the next "audio" item, skipping videos. With [audio, video,
        // video, audio] at 0 it visits 1, 2, 3 and plays 3; with [video, video] at 0 it returns to
        // 0 and plays that video through playCurrentItem.
        if (mPlaylist.isEmpty()) {
            return;
        }
        int startPosition = mCurrentPosition;
        do {
            mCurrentPosition = (mCurrentPosition + 1) % mPlaylist.size();
            MediaResourceItem nextItem = mPlaylist.get(mCurrentPosition);
            if (nextItem != null && "audio".equals(nextItem.getResourceType())) {
                // 找到纯音频资源，播放它
                playCurrentItem();
                return;
            }
        } while (mCurrentPosition != startPosition);
        // 没有找到纯音频资源，播放回到的起始项
        playCurrentItem();
    }

    /**
     * 跳到上一首
     */
    public void skipToPrevious() {
        if (mPlaylist.isEmpty()) {
            return;
        }
        int startPosition = mCurrentPosition;
        do {
            // Adding the size before the modulo keeps the index non-negative: with 4 items, (0 - 1
            // + 4) % 4 = 3 instead of -1.
            mCurrentPosition = (mCurrentPosition - 1 + mPlaylist.size()) % mPlaylist.size();
            MediaResourceItem prevItem = mPlaylist.get(mCurrentPosition);
            if (prevItem != null && "audio".equals(prevItem.getResourceType())) {
                // 找到纯音频资源，播放它
                playCurrentItem();
                return;
            }
        } while (mCurrentPosition != startPosition);
        // 没有找到纯音频资源，播放回到的起始项
        playCurrentItem();
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(long position) {
        // Seeks whichever player mCurrentPlayerType selects; a video left to PlaylistActivity in
        // the foreground is not the service's current player.
        SimpleExoPlayer currentPlayer = getCurrentPlayer();
        if (currentPlayer != null) {
            currentPlayer.seekTo(position);
        }
    }

    // 标志位：防止播放完成事件被多次处理
    private boolean mIsHandlingPlaybackCompleted = false;
    
    /**
     * 播放完成处理
     */
    private void onPlaybackCompleted() {
        // Entry point for ENDED on the active player. It drops reports that arrive while one is
        // still being handled, stops the ended player and moves to the next item.
        Log.d(TAG, "onPlaybackCompleted: mIsHandlingPlaybackCompleted=" + mIsHandlingPlaybackCompleted + ", mShouldLoop=" + mShouldLoop);
        
        // 防止重复调用 - 如果正在处理播放完成事件，忽略重复调用
        if (mIsHandlingPlaybackCompleted) {
            Log.d(TAG, "onPlaybackCompleted: 正在处理播放完成，忽略重复调用");
            return;
        }
        
        // An empty list or auto-advance turned off (during setPlaylist, in playItem's 300 ms gap,
        // or after stop) only marks the state paused.
        if (mPlaylist.isEmpty() || !mShouldLoop) {
            Log.d(TAG, "onPlaybackCompleted: 播放列表为空或循环播放已禁用");
            // 如果禁用了循环播放，停止播放
            mIsPlaying = false;
            updatePlaybackState();
            return;
        }
        
        // The flag stays set until the internal step has run, including across the 50 ms post, so
        // a second ENDED report in that window is ignored.
        mIsHandlingPlaybackCompleted = true;
        
        // 播放器处于 STATE_ENDED 时先停止，稍后再处理下一项
        SimpleExoPlayer currentPlayer = getCurrentPlayer();
        if (currentPlayer != null) {
            if (currentPlayer.getPlaybackState() == SimpleExoPlayer.STATE_ENDED) {
                Log.d(TAG, "onPlaybackCompleted: 播放器状态是STATE_ENDED，先停止");
                currentPlayer.setPlayWhenReady(false);
                currentPlayer.stop();

                // Stopping takes the ended player back to IDLE first; after 50 ms the next item is
                // chosen and the flag is released.
                mHandler.postDelayed(() -> {
                    onPlaybackCompletedInternal();
                    mIsHandlingPlaybackCompleted = false;
                }, 50);
            } else {
                onPlaybackCompletedInternal();
                mIsHandlingPlaybackCompleted = false;
            }
        } else {
            onPlaybackCompletedInternal();
            mIsHandlingPlaybackCompleted = false;
        }
    }
    
    /**
     * Always advances by exactly one, wrapping from the last index to 0. The next item's type, the
     * previous item's type and whether PlaylistActivity is in front decide how it plays.
     */
    private void onPlaybackCompletedInternal() {
        Log.d(TAG, "onPlaybackCompletedInternal: 当前位置=" + mCurrentPosition + ", 播放列表大小=" + mPlaylist.size());
        
        // 关键：在移动到下一项之前，保存当前资源的类型（因为 mCurrentResourceType 代表当前正在播放的资源）
        String previousResourceType = mCurrentResourceType;
        // Captured before any change, because the branches below overwrite both fields for the
        // next item.
        boolean previousIsPlayingVideoAsAudio = mIsPlayingVideoAsAudio; // 之前是否作为纯音频播放
        
        // 移动到下一项
        int previousPosition = mCurrentPosition;
        // With 5 items, index 4 goes to 0, so the playlist repeats for as long as mShouldLoop
        // stays true. Unlike skipToNext, video items are not skipped.
        mCurrentPosition = (previousPosition + 1) % mPlaylist.size();
        Log.d(TAG, "onPlaybackCompletedInternal: 移动到下一项，位置从 " + previousPosition + " 到 " + mCurrentPosition);
        
        MediaResourceItem nextItem = mPlaylist.get(mCurrentPosition);
        // A null entry stops the chain: the state is marked paused and the position stays on the
        // null entry.
        if (nextItem == null) {
            Log.e(TAG, "onPlaybackCompletedInternal: 下一项为空");
            mIsPlaying = false;
            updatePlaybackState();
            return;
        }
        
        String nextResourceType = nextItem.getResourceType();
        Log.d(TAG, "onPlaybackCompletedInternal: 下一项资源类型=" + nextResourceType + ", 资源ID=" + nextItem.getId() + ", 之前资源类型=" + previousResourceType);
        
        if ("video".equals(nextResourceType)) {
            // 判断是否应该继续作为纯音频播放
            boolean shouldPlayAsAudio = "audio".equals(previousResourceType) && !previousIsPlayingVideoAsAudio;
            // Audio continues as audio: after a real audio item the next video plays as audio even
            // in the foreground. After a video or video-as-audio item, a foreground app gets the
            // video in PlaylistActivity, and a background app hears it as audio.
            boolean isForeground = isPlaylistActivityForeground();
            
            Log.d(TAG, "onPlaybackCompletedInternal: 下一项是视频，isCurrentlyPlayingAudio=" + shouldPlayAsAudio + ", isForeground=" + isForeground);
            
            // 如果之前不是在播放纯音频资源 且 现在在前台，则让 Activity 处理
            if (!shouldPlayAsAudio && isForeground) {
                // 在前台，让 Activity 处理视频播放
                Log.d(TAG, "onPlaybackCompletedInternal: 在前台，让 Activity 处理视频播放");
                // No player is prepared; the state is marked paused and PlaylistActivity is
                // expected to start the video when it receives the event.
                mCurrentResourceType = "video";
                mIsPlaying = false;
                updatePlaybackState();
                updateNotification();
                
                // 发送事件通知 Activity 更新 UI
                try {
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "video"));
                } catch (Exception e) {
                    Log.w(TAG, "post MediaPlaybackStateEvent(video foreground) failed: " + e.getMessage());
                }
                return;
            }
            
            // 在播放纯音频 或者 不在前台，播放器作为纯音频播放下一项
            Log.d(TAG, "onPlaybackCompletedInternal: 调用 playVideoAsAudio");
            // Starts the next video from position 0 through the video player in video-as-audio
            // mode.
            playVideoAsAudio(nextItem, 0);
        } else if ("audio".equals(nextResourceType)) {
            // 纯音频资源，直接播放
            Log.d(TAG, "onPlaybackCompletedInternal: 下一项是音频，调用 playCurrentItem");
            
            // Set before playCurrentItem; doPrepareMediaSource sets the same values again once the
            // source is prepared.
            mIsPlayingVideoAsAudio = false;
            mCurrentResourceType = "audio";

            // 如果之前播放的是视频（或视频作为音频），切换到纯音频时立即发事件
            String previousType = (("video".equals(previousResourceType) || previousIsPlayingVideoAsAudio) ? "video" : "audio");
            // True when the finished item was a video, shown or heard as audio: a video followed
            // by an audio item posts "audio" at once, while audio followed by audio posts only
            // later from doPrepareMediaSource.
            if ("video".equals(previousType) || previousIsPlayingVideoAsAudio) {
                // 不等待定时器，直接发送 EventBus 事件通知 PlaylistActivity 更新 UI
                Log.d(TAG, "onPlaybackCompletedInternal: 从视频切换到音频，立即发送EventBus事件通知Activity更新UI");
                try {
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "audio"));
                } catch (Exception e) {
                    Log.w(TAG, "post MediaPlaybackStateEvent(audio from video) failed: " + e.getMessage());
                }
            }
            
            // playCurrentItem reads the already advanced mCurrentPosition and goes through the
            // audio-player path.
            playCurrentItem();
        } else {
            // 其他类型，停止播放
            Log.d(TAG, "onPlaybackCompletedInternal: 其他类型，停止播放");
            // Any type other than audio or video, including null, ends auto-advance: the type is
            // recorded and the state is marked paused.
            mCurrentResourceType = nextResourceType;
            mIsPlaying = false;
            updatePlaybackState();
            updateNotification();
        }
    }

    /**
     * 更新播放状态（支持双播放器）
     */
    private void updatePlaybackState() {
        if (mMediaSession == null || mPlaybackStateBuilder == null) {
            return;
        }

        // The reported state comes from mIsPlaying alone, so a buffering player still shows
        // PLAYING and a stopped one PAUSED; the speed is always 1.0.
        int state = mIsPlaying ? PlaybackStateCompat.STATE_PLAYING :
                PlaybackStateCompat.STATE_PAUSED;
        SimpleExoPlayer currentPlayer = getCurrentPlayer();
        // Position comes from the player getCurrentPlayer selects, or 0 when it is missing.
        long position = currentPlayer != null ?
                currentPlayer.getCurrentPosition() : 0;
        if (currentPlayer != null) {
            currentPlayer.getDuration();
        }

        PlaybackStateCompat playbackState = mPlaybackStateBuilder
                .setState(state, position, 1.0f)
                .build();
        // Pushes the state to controllers and to the notification's media style, which reads it
        // through the session token.
        mMediaSession.setPlaybackState(playbackState);
    }

    /**
     * 更新元数据（支持双播放器）
     */
    private void updateMetadata() {
        // Nothing is published for an empty list, an index out of range or a null entry, so
        // controllers keep the previous metadata.
        if (mMediaSession == null || mPlaylist.isEmpty() ||
                mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size()) {
            return;
        }

        MediaResourceItem currentItem = mPlaylist.get(mCurrentPosition);
        if (currentItem == null) {
            return;
        }

        SimpleExoPlayer currentPlayer = getCurrentPlayer();
        // Duration is whatever the current player reports at this moment, possibly unset;
        // handlePlayerStateChanged publishes again once READY gives a positive duration.
        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentItem.getResourceName())
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, currentItem.getId())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                        currentPlayer != null ? currentPlayer.getDuration() : 0);

        mMediaSession.setMetadata(metadataBuilder.build());
    }

    /**
     * 开始进度更新（支持双播放器）
     */
    private void startProgressUpdate() {
        // Removing first keeps at most one copy of the runnable queued, so repeated calls do not
        // multiply the one-second ticks.
        stopProgressUpdate();
        if (mProgressRunnable != null) {
            // A plain post runs the first tick on the next loop pass; the runnable then
            // reschedules itself every 1000 ms.
            mHandler.post(mProgressRunnable);
        }
    }

    /**
     * 停止进度更新
     */
    private void stopProgressUpdate() {
        if (mProgressRunnable != null) {
            mHandler.removeCallbacks(mProgressRunnable);
        }
    }

    /**
     * 请求音频焦点
     */
    private boolean requestAudioFocus() {
        // 确保 AudioManager 已初始化
        if (mAudioManager == null) {
            // Fetched again in case it is missing; onCreate normally has already set it.
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mAudioFocusRequest == null) {
                // Rebuilt after abandonAudioFocus nulled it; the new request delivers callbacks on
                // the main looper and asks for a pause when ducked.
                mAudioFocusRequest = createAudioFocusRequest();
            }
            result = mAudioManager.requestAudioFocus(mAudioFocusRequest);
        } else {
            // Releases before 8.0 use the stream-based request with the same listener; focus is
            // always requested for STREAM_MUSIC with AUDIOFOCUS_GAIN.
            result = mAudioManager.requestAudioFocus(
                    mAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
            );
        }
        // Only GRANTED returns true. A DELAYED result also returns false, but because delayed gain
        // is accepted, an AUDIOFOCUS_GAIN callback follows later when focus becomes available.
        boolean granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        Log.d(TAG, "Audio focus request: " + (granted ? "GRANTED" : "DENIED (result=" + result + ")"));
        return granted;
    }

    /**
     * 创建AudioFocusRequest（Android 8.0+）
     */
    private AudioFocusRequest createAudioFocusRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.media.AudioAttributes audioAttributes = 
                new android.media.AudioAttributes.Builder()
                    .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            
            // Same usage and content type as the request built in initAudioFocus, with
            // pause-when-ducked and a main-looper handler added.
            return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(mAudioFocusChangeListener, new Handler(Looper.getMainLooper()))
                    .build();
        }
        // Reached only below 8.0; requestAudioFocus calls this only on 8.0+.
        return null;
    }

    /**
     * 放弃音频焦点
     */
    private void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mAudioFocusRequest != null) {
                // The request is nulled after abandoning, so the next requestAudioFocus builds a
                // new one; with no request on record, nothing is abandoned on 8.0+.
                mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                mAudioFocusRequest = null;
            }
        } else {
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }

    /**
     * 设置倒计时
     */
    public void setCountdown(long millis) {
        // Any earlier countdown is cancelled first, so only one countdown runnable is ever queued.
        stopCountdown();

        mCountdownTotalMillis = millis;
        // The remaining time comes from wall-clock time, not from counting ticks. Example: 60000
        // ms set at t0; a tick at t0 + 15200 reports 44800, even if earlier ticks were late.
        mCountdownStartTime = System.currentTimeMillis();

        mCountdownRunnable = new Runnable() {
            @Override
            public void run() {
                long elapsed = System.currentTimeMillis() - mCountdownStartTime;
                long remaining = mCountdownTotalMillis - elapsed;

                // A total of 0 or less makes the first run stop playback at once; otherwise the
                // runnable checks again every 1000 ms.
                if (remaining > 0) {
                    // 通知监听器
                    if (mCountdownListener != null) {
                        mCountdownListener.onCountdownTick(remaining);
                    }
                    mCountdownHandler.postDelayed(this, 1000);
                } else {
                    // 倒计时结束，停止播放
                    mCountdownTotalMillis = 0;
                    mCountdownStartTime = 0;
                    // Playback stops before the listener hears of it; the runnable reference is
                    // kept, which is why isCountdownRunning also checks the total.
                    stop();
                    if (mCountdownListener != null) {
                        mCountdownListener.onCountdownFinish();
                    }
                }
            }
        };

        // The first check runs on the next loop pass instead of after a full second.
        mCountdownHandler.post(mCountdownRunnable);
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        if (mCountdownRunnable != null) {
            // Removes the pending run before forgetting the reference, so a queued check cannot
            // stop playback after the countdown was cancelled.
            mCountdownHandler.removeCallbacks(mCountdownRunnable);
            mCountdownRunnable = null;
        }
        mCountdownTotalMillis = 0;
        mCountdownStartTime = 0;
    }

    /**
     * 获取倒计时剩余时间
     * @return 剩余时间（毫秒），如果没有倒计时则返回0
     */
    public long getRemainingCountdownMillis() {
        // Example: 600000 ms set 250000 ms ago gives 350000; after the countdown finishes or is
        // stopped both values are 0 and the result is 0.
        if (mCountdownTotalMillis > 0 && mCountdownStartTime > 0) {
            long elapsed = System.currentTimeMillis() - mCountdownStartTime;
            return Math.max(0, mCountdownTotalMillis - elapsed);
        }
        return 0;
    }

    /**
     * 检查倒计时是否正在运行
     */
    public boolean isCountdownRunning() {
        // Both checks are needed: after a countdown finishes on its own the runnable is still set,
        // but the total has been reset to 0.
        return mCountdownRunnable != null && mCountdownTotalMillis > 0;
    }

    /**
     * 设置倒计时监听器
     */
    public void setCountdownListener(CountdownListener listener) {
        // Replaces any earlier listener; passing null stops the tick and finish callbacks.
        this.mCountdownListener = listener;
    }

    /**
     * 获取当前播放位置（支持双播放器）
     */
    public long getCurrentPosition() {
        SimpleExoPlayer currentPlayer = getCurrentPlayer();
        // Read from the player mCurrentPlayerType selects, so it reflects the audio player even
        // while a foreground video is left to PlaylistActivity.
        return currentPlayer != null ? currentPlayer.getCurrentPosition() : 0;
    }

    /**
     * 获取总时长（支持双播放器）
     */
    public long getDuration() {
        SimpleExoPlayer currentPlayer = getCurrentPlayer();
        // May be C.TIME_UNSET, a negative value, while the player does not know the length yet.
        return currentPlayer != null ? currentPlayer.getDuration() : 0;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // The service's own flag, not the player's state, so a buffering player still reads as
        // playing.
        return mIsPlaying;
    }

    /**
     * 是否被用户暂停
     */
    public boolean isUserPaused() {
        return mIsUserPaused;
    }

    /**
     * 获取当前资源类型
     */
    public String getCurrentResourceType() {
        return mCurrentResourceType;
    }

    /**
     * 获取当前播放列表位置
     */
    public int getCurrentPlaylistPosition() {
        // Can be 0 with an empty playlist, which is not a valid index; use getCurrentMediaItem for
        // a checked lookup.
        return mCurrentPosition;
    }

    /**
     * 获取当前资源ID
     */
    public String getCurrentResourceId() {
        if (mPlaylist != null && !mPlaylist.isEmpty() &&
                mCurrentPosition >= 0 && mCurrentPosition < mPlaylist.size()) {
            MediaResourceItem item = mPlaylist.get(mCurrentPosition);
            // Returns null for an empty list, an index out of range or a null entry.
            return item != null ? item.getId() : null;
        }
        return null;
    }

    /**
     * 获取当前播放的MediaResourceItem（用于UI同步）
     */
    public MediaResourceItem getCurrentMediaItem() {
        if (mPlaylist != null && !mPlaylist.isEmpty() &&
                mCurrentPosition >= 0 && mCurrentPosition < mPlaylist.size()) {
            return mPlaylist.get(mCurrentPosition);
        }
        return null;
    }

    /**
     * 获取服务实例（用于静态访问）
     */
    public static MediaPlaybackService getInstance() {
        return sInstance;
    }

    /**
     * 获取MediaSession（用于Activity同步）
     * @return MediaSession实例，如果服务未运行则返回null
     */
    public static MediaSessionCompat getMediaSession() {
        // Null before onCreate and after onDestroy, because both the instance and the session are
        // cleared there.
        if (sInstance != null) {
            return sInstance.mMediaSession;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Countdown runs and every task pending on mHandler are removed before the players are
        // released, so none can touch or recreate a released player.
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        // 停止倒计时
        stopCountdown();

        // 停止进度更新
        stopProgressUpdate();
        mHandler.removeCallbacksAndMessages(null);

        // 放弃音频焦点
        abandonAudioFocus();

        // 移除MediaPlaybackManager的播放停止监听器
        if (mServiceStopListener != null) {
            // Unregisters the listener added in onCreate, so MediaPlaybackManager no longer calls
            // stop() on this instance after it is destroyed.
            MediaPlaybackManager.getInstance().removePlaybackStopListener(mServiceStopListener);
            mServiceStopListener = null;
            Log.d(TAG, "已移除服务播放停止监听器");
        }

        // 释放双播放器
        if (mAudioPlayer != null) {
            // Released only after the pending callbacks were removed, and set to null so any later
            // null checks in this class skip them.
            mAudioPlayer.release();
            mAudioPlayer = null;
            Log.d(TAG, "音频播放器已释放");
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
            Log.d(TAG, "视频播放器已释放");
        }

        // 释放MediaSession
        if (mMediaSession != null) {
            // Released after the players, so no player callback can republish state to a released
            // session.
            mMediaSession.release();
            mMediaSession = null;
        }

        // 停止前台服务
        stopForeground(true);

        // 清理播放状态
        sInstance = null;
    }

    /**
     * 是否正在将视频作为音频播放（用于PlaylistActivity同步状态）
     */
    public boolean isPlayingVideoAsAudio() {
        // Needs both flags, so a mode flag still set while the resource type says "audio" reads as
        // false.
        return mIsPlayingVideoAsAudio && "video".equals(mCurrentResourceType);
    }
    
    /**
     * 获取音频播放器（用于PlaylistActivity同步状态）
     */
    public SimpleExoPlayer getAudioPlayer() {
        // The live instance, or null after a failed build or after onDestroy.
        return mAudioPlayer;
    }
    
    /**
     * 获取视频播放器（用于PlaylistActivity同步状态）
     */
    public SimpleExoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }
    
    /**
     * 在指定位置恢复视频播放（用于PlaylistActivity）
     */
    public void resumeVideoAtPosition(long position) {
        // 切换到视频播放模式
        switchToVideoPlayer();
        
        // 确保视频播放器已初始化
        if (mVideoPlayer == null) {
            // A video player that could not be built ends the call after the switch, leaving
            // mCurrentPlayerType at "video".
            return;
        }
        
        // 跳转到指定位置
        mVideoPlayer.seekTo(position);
        
        // 设置音量，确保有声音
        mVideoPlayer.setVolume(1.0f);
        
        // 更新状态
        mCurrentResourceType = "video";
        
        // 请求音频焦点
        requestAudioFocus();
        
        // 开始播放
        mVideoPlayer.setPlayWhenReady(true);
        // No source is prepared here, so playback only comes out if the video player already holds
        // media from playVideo or playVideoAsAudio.
        mIsPlaying = true;
        mIsUserPaused = false;
        
        // 更新状态和通知
        updatePlaybackState();
        updateNotification();
        startProgressUpdate();
    }
    
    /**
     * 同步视频播放状态（用于PlaylistActivity）
     */
    public void syncVideoPlayingState() {
        // 切换到视频播放模式
        switchToVideoPlayer();
        
        // 更新状态
        mCurrentResourceType = "video";
        
        // 请求音频焦点
        requestAudioFocus();
        
        // 确保播放状态一致
        mIsPlaying = true;
        // Only flags and published state change; the video player's playWhenReady is left alone,
        // so the service reports playing whether or not that player is running.
        mIsUserPaused = false;
        updatePlaybackState();
        updateNotification();
        startProgressUpdate();
    }
    
    /**
     * 获取 ExoPlayer 实例（用于 PlaylistActivity 视频播放器同步）
     * @return ExoPlayer 实例，如果未初始化则返回 null
     */
    public SimpleExoPlayer getExoPlayer() {
        // Follows mCurrentPlayerType, so it returns the video player only after one of the video
        // entry points has switched to it.
        return getCurrentPlayer();
    }
    
    /**
     * 播放视频（用于PlaylistActivity）- 优化版：支持快速状态恢复
     * @param item 视频资源项
     * @param seekPosition 跳转到的位置（毫秒），如果为0则从头播放
     */
    public void playVideo(MediaResourceItem item, long seekPosition) {
        // 切换到视频播放器
        switchToVideoPlayer();
        
        // The player switch has already happened, so an invalid item still leaves the video player
        // active and the audio player paused.
        if (item == null || !"video".equals(item.getResourceType())) {
            return;
        }
        
        String resourceUrl = item.getResourceUrl();
        if (TextUtils.isEmpty(resourceUrl)) {
            return;
        }
        String fullUrl = FlagData.MEDIA_RESOURCE_URL + resourceUrl;
        
        try {
            // 确保视频播放器已初始化
            if (mVideoPlayer == null) {
                // Built lazily, as in the audio path; switchToVideoPlayer above already tried
                // once.
                initVideoPlayer();
            }
            
            // 更新播放列表位置（为了后续的播放控制）
            if (mPlaylist.isEmpty() || 
                (mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size() || 
                 !item.getId().equals(mPlaylist.get(mCurrentPosition).getId()))) {
                // 查找item在列表中的位置
                int foundPosition = -1;
                // Searched by id only when the current index does not already point at this item;
                // an id that is not in the playlist leaves the position unchanged.
                for (int i = 0; i < mPlaylist.size(); i++) {
                    if (item.getId().equals(mPlaylist.get(i).getId())) {
                        foundPosition = i;
                        break;
                    }
                }
                if (foundPosition >= 0) {
                    mCurrentPosition = foundPosition;
                }
            }
            
            // 配置TrackSelector（启用视频和音频）
            if (mVideoTrackSelector != null) {
                // Clears the disabled flag for both renderer keys on the video selector before any
                // source is prepared or resumed.
                DefaultTrackSelector.ParametersBuilder parametersBuilder = 
                    mVideoTrackSelector.buildUponParameters();
                parametersBuilder.setRendererDisabled(C.TRACK_TYPE_VIDEO, false);
                parametersBuilder.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
                mVideoTrackSelector.setParameters(parametersBuilder.build());
            }
            
            // 优化：如果已经在播放同一个视频，直接同步状态
            String currentResourceId = getCurrentResourceId();
            // Same video means the same id and a video player that still holds a source, in any
            // state but IDLE.
            boolean isSameVideo = currentResourceId != null && 
                                 currentResourceId.equals(item.getId()) &&
                                 mVideoPlayer.getPlaybackState() != SimpleExoPlayer.STATE_IDLE;
            
            // Fast path when the same video is running as audio: renderer flags are switched in
            // place and no new source is prepared. Playback continues from where it was unless
            // seekPosition is positive; the Surface cleared by switchToAudioOnly is supplied again
            // through setVideoSurface.
            if (isSameVideo && mIsPlayingVideoAsAudio) {
                // 如果之前是作为纯音频播放的同一个视频，现在切换到视频播放
                // 确保 mCurrentPosition 正确
                if (mPlaylist.isEmpty() || 
                    (mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size() || 
                     !item.getId().equals(mPlaylist.get(mCurrentPosition).getId()))) {
                    // 查找item在列表中的位置
                    int foundPosition = -1;
                    for (int i = 0; i < mPlaylist.size(); i++) {
                        if (item.getId().equals(mPlaylist.get(i).getId())) {
                            foundPosition = i;
                            break;
                        }
                    }
                    if (foundPosition >= 0) {
                        mCurrentPosition = foundPosition;
                    }
                }
                
                // 配置 TrackSelector（确保启用视频和音频轨道）
                switchToVideoMode();
                // 直接跳转到指定位置，无需重新准备媒体源
                if (seekPosition > 0) {
                    mVideoPlayer.seekTo(seekPosition);
                }
                mCurrentResourceType = "video";
                mIsPlayingVideoAsAudio = false;
                
                // 发送事件通知 PlaylistActivity 更新 UI 到视频播放状态
                try {
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "video"));
                } catch (Exception e) {
                    Log.w(TAG, "post MediaPlaybackStateEvent(video from audio) failed: " + e.getMessage());
                }
                return;
            }
            
            // 如果视频播放器已经在准备或准备好，先完全停止
            if (mVideoPlayer.getPlaybackState() != SimpleExoPlayer.STATE_IDLE) {
                // A loaded source is dropped before preparing again, so the new source starts from
                // its beginning.
                mVideoPlayer.setPlayWhenReady(false);
                mVideoPlayer.stop();
            }
            
            // 准备媒体源
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mDataSourceFactory)
                    .createMediaSource(Uri.parse(fullUrl));
            
            // 准备就绪后跳转到指定位置
            Player.EventListener seekListener = new Player.EventListener() {
                // One-shot listener: on the first READY it removes itself and seeks. Only the
                // newest one is kept in mVideoSeekListener, and the previous one is removed first,
                // so a quick second call does not also seek to the earlier position.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == SimpleExoPlayer.STATE_READY) {
                        // 移除监听器
                        mVideoPlayer.removeListener(this);
                        if (seekPosition > 0) {
                            // 播放器准备完成，跳转到指定位置
                            mVideoPlayer.seekTo(seekPosition);
                        }
                    }
                }
            };
            if (mVideoSeekListener != null) {
                mVideoPlayer.removeListener(mVideoSeekListener);
            }
            mVideoSeekListener = seekListener;
            mVideoPlayer.addListener(seekListener);
            // The source loads before focus is settled; below, playWhenReady becomes true only
            // once focus is granted.
            mVideoPlayer.prepare(mediaSource);

            // Without focus the player stays prepared but paused, and one retry runs after 200 ms.
            // If that retry is also refused, nothing starts and the flags keep their previous
            // values.
            if (!requestAudioFocus()) {
                Log.w(TAG, "playVideo: 音频焦点未获得，延迟播放");
                mHandler.postDelayed(() -> {
                    if (requestAudioFocus()) {
                        mVideoPlayer.setPlayWhenReady(true);
                        mIsPlaying = true;
                        mIsUserPaused = false;
                        mCurrentResourceType = "video";
                        mIsPlayingVideoAsAudio = false;
                        mShouldLoop = true;
                        updatePlaybackState();
                        updateNotification();
                        startProgressUpdate();
                        try {
                            EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "video"));
                        } catch (Exception e) {
                            Log.w(TAG, "post MediaPlaybackStateEvent(video delayed) failed: " + e.getMessage());
                        }
                    }
                }, 200); // 延迟 200ms 再尝试播放
            } else {
                // With focus granted, playback starts at once and the service publishes the video
                // state.
                mVideoPlayer.setPlayWhenReady(true);
                mIsPlaying = true;
                mIsUserPaused = false;
                // 更新状态
                mCurrentResourceType = "video";
                mIsPlayingVideoAsAudio = false;
                mShouldLoop = true; // 设置可以继续循环播放
                // 更新状态和启动进度更新
                updatePlaybackState();
                updateNotification();
                startProgressUpdate();
                // 通过 EventBus 通知 PlaylistActivity
                try {
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(true, mCurrentResourceType));
                } catch (Exception e) {
                    Log.w(TAG, "post MediaPlaybackStateEvent(video) failed: " + e.getMessage());
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Error playing video: " + e.getMessage());
        }
    }
    
    /**
     * 切换到纯音频播放（用于PlaylistActivity）
     */
    public void switchToAudioOnly() {
        Log.d(TAG, "switchToAudioOnly() called");
        // No player or selector means nothing to reconfigure; the mode flags are left untouched.
        if (mVideoPlayer == null || mVideoTrackSelector == null) {
            Log.e(TAG, "switchToAudioOnly: ExoPlayer or TrackSelector is null");
            return;
        }
        
        // 如果已经在纯音频模式，直接返回
        if (mIsPlayingVideoAsAudio) {
            Log.d(TAG, "Already in audio-only mode");
            return;
        }
        
        // 先暂停，再重新配置TrackSelector
        mVideoPlayer.setPlayWhenReady(false);
        // mIsPlaying is read after the player pause above; that pause does not change the service
        // flag, so the flag still shows whether playback was on.
        boolean wasPlaying = mIsPlaying;
        
        // 保存当前播放位置
        long currentPosition = mVideoPlayer != null ? mVideoPlayer.getCurrentPosition() : 0;
        // 禁用视频渲染器，只播放音频
        DefaultTrackSelector.ParametersBuilder parametersBuilder = 
            mVideoTrackSelector.buildUponParameters();
        // Sets the disabled flags for the video key and the audio key on the video player's
        // selector while the player is paused; the source stays loaded.
        parametersBuilder.setRendererDisabled(C.TRACK_TYPE_VIDEO, true);
        parametersBuilder.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
        
        try {
            // 先确认 setPreferredAudioLanguage 存在（不存在时抛出 NoSuchMethodException）
            Class<?> builderClass = parametersBuilder.getClass();
            // getMethod throws NoSuchMethodException when the builder class has no such method,
            // and the language preference is then skipped.
            builderClass.getMethod("setPreferredAudioLanguage", String.class);
            parametersBuilder.setPreferredAudioLanguage("zh");
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "setPreferredAudioLanguage not available");
        }
        
        mVideoTrackSelector.setParameters(parametersBuilder.build());
        
        // 脱离视频Surface
        if (mVideoPlayer != null) {
            // Clears the player's video output and the stored Surface; playVideo's fast path does
            // not attach one again.
            mVideoPlayer.setVideoSurface(null);
        }
        mVideoSurface = null;
        
        // 更新状态
        mIsPlayingVideoAsAudio = true;
        // Resource type stays "video" while the mode flag records audio-only playback;
        // isPlayingVideoAsAudio needs both.
        mCurrentResourceType = "video";
        // 如果之前在播放，恢复播放
        if (wasPlaying) {
            // 使用try-catch包裹，防止setVolume失败导致崩溃
            try {
                if (mVideoPlayer != null) {
                    mVideoPlayer.setVolume(1.0f);
                }
            } catch (Exception e) {
                Log.w(TAG, "Could not set volume: " + e.getMessage());
            }
            
            // 先请求音频焦点
            requestAudioFocus();
            
            // 然后恢复播放
            if (mVideoPlayer != null) {
                mVideoPlayer.setPlayWhenReady(true);
            }
            mIsPlaying = true;
            mIsUserPaused = false;
            
            // 如果之前有播放位置，延迟跳转到该位置
            if (currentPosition > 0 && mVideoPlayer != null) {
                long finalPosition = currentPosition;
                // The position saved before the renderer change is applied again 100 ms later.
                // Example: at 42000 ms the player seeks back to 42000 once the delay has passed.
                mHandler.postDelayed(() -> {
                    try {
                        if (mVideoPlayer != null) {
                            mVideoPlayer.seekTo(finalPosition);
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "Could not seek to position: " + e.getMessage());
                    }
                }, 100);
            }
        }
        
        // 更新MediaSession状态
        updatePlaybackState();
        updateNotification();
        // When playback was off, the progress runnable ends on its first run because mIsPlaying is
        // false.
        startProgressUpdate();
        
        Log.d(TAG, "Switched to audio-only mode");
    }
    
    /**
     * 恢复播放状态（在切换模式后）
     */
    private void resumePlaybackAfterSwitch(boolean wasPlaying, long pausedPosition) {
        // Restores playback on the video player after a mode change: seeks back, re-applies play
        // or pause, republishes state and schedules an audio-session check one second later.
        SimpleExoPlayer exoPlayer = mVideoPlayer;
        if (exoPlayer == null) {
            return;
        }
        
        // 跳转到暂停位置
        if (pausedPosition > 0 && pausedPosition < exoPlayer.getDuration()) {
            // Seeks only when the position lies inside a known duration; with an unset, negative
            // duration no seek happens.
            exoPlayer.seekTo(pausedPosition);
        }
        
        int playbackState = exoPlayer.getPlaybackState();
        Log.d(TAG, "Player state before resume: " + playbackState);
        
        // 如果播放器处于 READY 或 BUFFERING 状态，可以直接恢复播放
        if (playbackState == SimpleExoPlayer.STATE_READY || playbackState == SimpleExoPlayer.STATE_BUFFERING) {
            // 恢复播放状态
            if (wasPlaying) {
                // Only READY or BUFFERING players are resumed or kept paused; an IDLE player is
                // only logged, because it holds no source.
                exoPlayer.setPlayWhenReady(true);
                mIsPlaying = true;
                mIsUserPaused = false;
                Log.d(TAG, "Resumed playback at position: " + pausedPosition);
            } else {
                // 如果之前是暂停状态，确保保持暂停
                exoPlayer.setPlayWhenReady(false);
                mIsPlaying = false;
                Log.d(TAG, "Playback paused (was not playing)");
            }
        } else if (playbackState == SimpleExoPlayer.STATE_IDLE) {
            // 如果播放器处于 IDLE 状态，可能需要重新准备媒体源
            Log.w(TAG, "Player is IDLE after switch, may need to recreate media source");
        }
        
        // 更新状态和启动进度更新
        updatePlaybackState();
        updateNotification();
        startProgressUpdate();
        
        // 额外的音频检查
        verifyAudioOutput();
    }
    
    /**
     * 检查并确保音频播放正常
     */
    private void checkAndEnsureAudioPlayback() {
        // Checks whichever player is current; an audio session id of 0 is taken to mean no audio
        // output.
        SimpleExoPlayer exoPlayer = getCurrentPlayer();
        if (exoPlayer == null) {
            return;
        }
        
        // 检查音频会话 ID
        int audioSessionId = exoPlayer.getAudioSessionId();
        Log.d(TAG, "Audio session ID: " + audioSessionId);
        
        // 如果音频会话 ID 为 0，重新设置音频属性
        if (audioSessionId == 0) {
            // The only recovery tried is re-applying the same usage and content type, with focus
            // handling left to the service.
            Log.w(TAG, "Audio session ID is 0, audio may not work");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    com.google.android.exoplayer2.audio.AudioAttributes audioAttributes = 
                        new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.CONTENT_TYPE_MUSIC)
                            .build();
                    exoPlayer.setAudioAttributes(audioAttributes, false);
                    Log.d(TAG, "Audio attributes reset");
                }
            } catch (Exception e) {
                Log.e(TAG, "Error resetting audio attributes: " + e.getMessage());
            }
        }
    }
    
    /**
     * 验证音频输出（延迟检查）
     */
    private void verifyAudioOutput() {
        // A single check 1000 ms later on the video player. A session id still at 0 leads to
        // recreatePlayerForAudioOnly, which releases and rebuilds that player.
        mHandler.postDelayed(() -> {
            SimpleExoPlayer exoPlayer = mVideoPlayer;
            if (exoPlayer == null) {
                return;
            }
            
            // 再次检查音频会话 ID
            int audioSessionId = exoPlayer.getAudioSessionId();
            Log.d(TAG, "Audio session ID after switch (delayed): " + audioSessionId);
            
            // 如果音频会话 ID 仍然为 0，重新创建播放器（作为最后手段）
            if (audioSessionId == 0) {
                Log.e(TAG, "CRITICAL: Audio session ID still 0, audio will not work!");
                recreatePlayerForAudioOnly();
            } else {
                Log.d(TAG, "Audio session ID valid, audio should work");
            }
        }, 1000); // 延迟 1 秒检查
    }
    
    /**
     * 重新创建播放器（仅用于纯音频播放）
     * 这是一个最后手段，当正常切换失败时使用
     */
    private void recreatePlayerForAudioOnly() {
        Log.w(TAG, "Recreating player for audio-only playback");
        
        // 保存当前播放状态
        boolean wasPlaying = mIsPlaying;
        // Position, play state and item are captured before release, since the old instance cannot
        // be read afterwards.
        long currentPosition = mVideoPlayer != null ? mVideoPlayer.getCurrentPosition() : 0;
        MediaResourceItem currentItem = null;
        if (!mPlaylist.isEmpty() && mCurrentPosition >= 0 && mCurrentPosition < mPlaylist.size()) {
            currentItem = mPlaylist.get(mCurrentPosition);
        }
        
        // 释放当前播放器
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        
        // 重新初始化视频播放器
        initVideoPlayer();
        // Points mActivePlayer at the newly built instance; the old reference was released above.
        switchToVideoPlayer();
        
        // 配置 TrackSelector（禁用视频）
        if (mVideoTrackSelector != null) {
            // The new selector gets the same renderer flags as switchToAudioOnly, and the language
            // preference is set without the reflection check used there.
            DefaultTrackSelector.ParametersBuilder parametersBuilder = 
                mVideoTrackSelector.buildUponParameters();
            parametersBuilder.setRendererDisabled(C.TRACK_TYPE_VIDEO, true);
            parametersBuilder.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
            parametersBuilder.setPreferredAudioLanguage("zh");
            mVideoTrackSelector.setParameters(parametersBuilder.build());
        }
        
        // 重新准备媒体源
        if (currentItem != null) {
            String resourceUrl = currentItem.getResourceUrl();
            String fullUrl = FlagData.MEDIA_RESOURCE_URL + resourceUrl;
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mDataSourceFactory)
                    .createMediaSource(Uri.parse(fullUrl));
            // The source is prepared right away, while playWhenReady keeps the new player's
            // default until the delayed step runs.
            mVideoPlayer.prepare(mediaSource);
            
            // 恢复播放位置和状态
            final long finalPosition = currentPosition;
            final boolean finalWasPlaying = wasPlaying;
            // After 500 ms, only a saved position above 0 restores anything: at 0 the new player
            // stays prepared but not started, and state is not republished.
            mHandler.postDelayed(() -> {
                if (mVideoPlayer != null && finalPosition > 0) {
                        mVideoPlayer.seekTo(finalPosition);
                    if (finalWasPlaying) {
                        mVideoPlayer.setPlayWhenReady(true);
                        mIsPlaying = true;
                    }
                    updatePlaybackState();
                    updateNotification();
                    startProgressUpdate();
                    Log.d(TAG, "Player recreated and playback restored");
                }
            }, 500);
        }
        
        // Set even when no item could be prepared, so the flags report video-as-audio playback in
        // either case.
        mIsPlayingVideoAsAudio = true;
        mCurrentResourceType = "video";
    }
    
    /**
     * 切换到视频播放模式（用于准备）
     */
    private void switchToVideoMode() {
        // The only caller, playVideo, has already switched to the video player.
        if (mVideoPlayer == null || mVideoTrackSelector == null) {
            return;
        }
        
        // 如果已经是视频模式，直接返回
        if (!mIsPlayingVideoAsAudio) {
            return;
        }
        
        // 重新设置TrackSelector，启用视频和音频渲染器
        DefaultTrackSelector.ParametersBuilder parametersBuilder = 
            mVideoTrackSelector.buildUponParameters();
        parametersBuilder.setRendererDisabled(C.TRACK_TYPE_VIDEO, false);
        parametersBuilder.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
        // Parameters are built from the video selector but applied through
        // getCurrentTrackSelector, which is the video selector only while mCurrentPlayerType is
        // "video".
        getCurrentTrackSelector().setParameters(parametersBuilder.build());
        
        // 更新状态
        mIsPlayingVideoAsAudio = false;
    }
    
    /**
     * 设置视频Surface
     * @param surface 视频Surface，如果为null则清空Surface
     */
    public void setVideoSurface(Surface surface) {
        // With no video player the call is ignored and the stored mVideoSurface is not updated
        // either.
        if (mVideoPlayer == null) {
            return;
        }
        
        // Kept in mVideoSurface; switchToAudioOnly clears it together with the player's output.
        mVideoSurface = surface;
        
        if (surface != null) {
            mVideoPlayer.setVideoSurface(surface);
        } else {
            mVideoPlayer.setVideoSurface(null);
        }
    }
    
    /**
     * 准备视频资源作为音频资源（状态切换优化版）
     */
    private void prepareVideoAsAudioResource(MediaResourceItem item, long seekPosition) {
        // Prepares the video source with the audio-only renderer flags set and starts it at once;
        // a positive seekPosition is applied about 500 ms after READY.
        switchToVideoPlayer();
        
        if (item == null || mVideoPlayer == null) {
            return;
        }
        
        // 如果视频播放器正在准备或播放，先完全停止后重试
        int currentState = mVideoPlayer.getPlaybackState();
        // IDLE and ENDED are accepted. Any other state is stopped, and the method runs again after
        // 150 ms, repeating until the player reports IDLE or ENDED.
        if (currentState != SimpleExoPlayer.STATE_ENDED && currentState != SimpleExoPlayer.STATE_IDLE) {
            mVideoPlayer.setPlayWhenReady(false);
            mVideoPlayer.stop();
            mHandler.postDelayed(() -> {
                if (mVideoPlayer != null) {
                    // 再次检查状态
                    int checkState = mVideoPlayer.getPlaybackState();
                    if (checkState != SimpleExoPlayer.STATE_IDLE) {
                        mVideoPlayer.setPlayWhenReady(false);
                        mVideoPlayer.stop();
                    }
                    prepareVideoAsAudioResource(item, seekPosition);
                }
            }, 150);
            return;
        }
        
        // 更新播放列表位置
        if (mPlaylist.isEmpty() || 
            (mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size() || 
             !item.getId().equals(mPlaylist.get(mCurrentPosition).getId()))) {
            // Moves mCurrentPosition to the entry with this item's id when the current index
            // points elsewhere; an unknown id leaves it unchanged.
            int foundPosition = -1;
            for (int i = 0; i < mPlaylist.size(); i++) {
                if (item.getId().equals(mPlaylist.get(i).getId())) {
                    foundPosition = i;
                    break;
                }
            }
            if (foundPosition >= 0) {
                mCurrentPosition = foundPosition;
            }
        }
        
        // 配置TrackSelector（禁用视频渲染器）
        if (mVideoTrackSelector != null) {
            // Flags are set before prepare, so track selection for the new source uses them.
            DefaultTrackSelector.ParametersBuilder parametersBuilder = 
                mVideoTrackSelector.buildUponParameters();
            parametersBuilder.setRendererDisabled(C.TRACK_TYPE_VIDEO, true);
            parametersBuilder.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
            mVideoTrackSelector.setParameters(parametersBuilder.build());
        }
        
        String resourceUrl = item.getResourceUrl();
        String fullUrl = FlagData.MEDIA_RESOURCE_URL + resourceUrl;
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mDataSourceFactory)
                .createMediaSource(Uri.parse(fullUrl));
        
        // 监听播放器准备完成
        Player.EventListener readyListener = new Player.EventListener() {
            // On the first READY, a check is scheduled 500 ms later and the listener removes
            // itself. Playback has already begun from 0, so a positive seekPosition lands after
            // about half a second of audio.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == SimpleExoPlayer.STATE_READY) {
                    // 播放器准备就绪后，确保音频正常播放
                    mHandler.postDelayed(() -> {
                        if (mVideoPlayer != null) {
                            // 检查音频会话 ID
                            int audioSessionId = mVideoPlayer.getAudioSessionId();
                            Log.d(TAG, "Video-as-audio playback ready, audio session ID: " + audioSessionId);
                            
                            // 如果音频会话 ID 为 0，尝试修复
                            if (audioSessionId == 0) {
                                // A session id of 0 leads to volume and attributes being applied
                                // again, and the new id is logged; the seek below still runs.
                                Log.e(TAG, "WARNING: Audio session ID is 0, attempting to fix...");
                                // 强制重置音频属性
                                try {
                                    mVideoPlayer.setVolume(1.0f);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        com.google.android.exoplayer2.audio.AudioAttributes audioAttributes = 
                                            new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                                                .setUsage(C.USAGE_MEDIA)
                                                .setContentType(C.CONTENT_TYPE_MUSIC)
                                                .build();
                                        mVideoPlayer.setAudioAttributes(audioAttributes, false);
                                        Log.d(TAG, "Audio attributes reset, new audio session ID: " + 
                                              mVideoPlayer.getAudioSessionId());
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Error fixing audio session ID: " + e.getMessage());
                                }
                            }
                            
                            if (seekPosition > 0) {
                                mVideoPlayer.seekTo(seekPosition);
                            }
                        }
                    }, 500); // 延迟 500ms 再检查
                    mVideoPlayer.removeListener(this);
                }
            }
        };
        
        //  播放前立即请求音频焦点
        requestAudioFocus();
        
        // Replaces any earlier one-shot listener, so a pending seek from a previous call cannot
        // fire on this source.
        if (mVideoSeekListener != null) {
            mVideoPlayer.removeListener(mVideoSeekListener);
        }
        mVideoSeekListener = readyListener;
        mVideoPlayer.addListener(readyListener);
        mVideoPlayer.prepare(mediaSource);
        // Starts at once, with focus already requested above; the focus result is not checked.
        mVideoPlayer.setPlayWhenReady(true);
        mIsPlaying = true;
        mIsUserPaused = false;
        mCurrentResourceType = "video";
        mIsPlayingVideoAsAudio = true;
        mShouldLoop = true;
        
        // 更新状态和通知
        updatePlaybackState();
        updateNotification();
        startProgressUpdate();
        
        // 通过 EventBus 通知 PlaylistActivity
        try {
            // Tells PlaylistActivity that playback is on with resource type "video".
            EventBus.getDefault().post(new MediaPlaybackStateEvent(true, mCurrentResourceType));
        } catch (Exception e) {
            Log.w(TAG, "post MediaPlaybackStateEvent(video-as-audio) failed: " + e.getMessage());
        }
    }
    
    /**
     * 播放视频资源（作为纯音频）（用于PlaylistActivity）- 优化版：支持快速状态切换
     */
    public void playVideoAsAudio(final MediaResourceItem item, final long currentPosition) {
        // Plays a video item through the video player in audio-only mode: switches in place when
        // the same video is loaded with video shown, stops and waits when the player is busy, and
        // prepares directly when it is IDLE.
        Log.d(TAG, "playVideoAsAudio: 开始播放视频作为音频，item=" + (item != null ? item.getId() : "null") + ", currentPosition=" + currentPosition);
        // 切换到视频播放器
        switchToVideoPlayer();
        
        // Non-video items and missing URLs are rejected after the player switch, which is
        // therefore kept.
        if (item == null || !"video".equals(item.getResourceType())) {
            Log.e(TAG, "playVideoAsAudio: item为空或不是视频类型");
            return;
        }
        
        String resourceUrl = item.getResourceUrl();
        if (TextUtils.isEmpty(resourceUrl)) {
            return;
        }
        String fullUrl = FlagData.MEDIA_RESOURCE_URL + resourceUrl;
        
        // 优化：如果正在以视频模式播放同一个视频，直接切换到纯音频
        String currentResourceId = getCurrentResourceId();
        // Same video means the same id as the current playlist entry and a video player that still
        // holds a source.
        boolean isSameVideo = currentResourceId != null && 
                             currentResourceId.equals(item.getId()) &&
                             mVideoPlayer != null &&
                             mVideoPlayer.getPlaybackState() != SimpleExoPlayer.STATE_IDLE;
        
        // Switches in place with switchToAudioOnly and keeps the playing position; the
        // currentPosition argument is not used on this path.
        if (isSameVideo && !mIsPlayingVideoAsAudio) {
            // 无需重新准备，直接切换到纯音频播放
            switchToAudioOnly();
            return;
        }
        
        try {
            // 确保视频播放器已初始化
            if (mVideoPlayer == null) {
                initVideoPlayer();
                // Called again after building, because the first switch left mActivePlayer null
                // when the video player was missing.
                switchToVideoPlayer();
            }
            
            // 在作为纯音频播放前，在 prepare 之前配置 TrackSelector（禁用视频渲染器）
            if (mVideoTrackSelector != null) {
                // Flags are applied before any stop or prepare, so the next prepared source uses
                // them.
                DefaultTrackSelector.ParametersBuilder parametersBuilder = 
                    mVideoTrackSelector.buildUponParameters();
                parametersBuilder.setRendererDisabled(C.TRACK_TYPE_VIDEO, true);
                parametersBuilder.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
                mVideoTrackSelector.setParameters(parametersBuilder.build());
            }
            
            // 检查播放器状态
            boolean isVideoAsAudio = "audio".equals(mCurrentResourceType) && !mIsPlayingVideoAsAudio;
            // The flag computed just above is true when a real audio item is current; it picks the
            // longer waits, 300 + 200 ms, instead of 150 + 100 ms.
            int currentState = mVideoPlayer.getPlaybackState();
            // An ended player goes straight to prepareVideoAsAudioResource, which accepts ENDED.
            if (currentState == SimpleExoPlayer.STATE_ENDED) {
                prepareVideoAsAudioResource(item, currentPosition);
                return;
            }
            
            // 如果正在播放或正在准备，先停止
            if (currentState != SimpleExoPlayer.STATE_IDLE) {
                mVideoPlayer.setPlayWhenReady(false);
                mVideoPlayer.stop();
                
                // 根据场景调整延迟
                int delay = isVideoAsAudio ? 300 : 150;
                
                // After the first wait the flags are applied again and the state rechecked. A
                // second stop and wait follow only if the player is still not IDLE; either way
                // prepareVideoAsAudioResource finishes the job.
                mHandler.postDelayed(() -> {
                    if (mVideoPlayer != null) {
                        // 先确保 TrackSelector 已配置
                        if (mVideoTrackSelector != null) {
                            DefaultTrackSelector.ParametersBuilder params = 
                                mVideoTrackSelector.buildUponParameters();
                            params.setRendererDisabled(C.TRACK_TYPE_VIDEO, true);
                            params.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
                            mVideoTrackSelector.setParameters(params.build());
                            Log.d(TAG, "TrackSelector configured in delayed callback (first delay)");
                        }
                        
                        int newState = mVideoPlayer.getPlaybackState();
                        if (newState != SimpleExoPlayer.STATE_IDLE) {
                            mVideoPlayer.setPlayWhenReady(false);
                            mVideoPlayer.stop();
                            
                            int secondDelay = isVideoAsAudio ? 200 : 100;
                            mHandler.postDelayed(() -> {
                                if (mVideoPlayer != null) {
                                    // 再次确保 TrackSelector 已配置
                                    if (mVideoTrackSelector != null) {
                                        DefaultTrackSelector.ParametersBuilder params = 
                                            mVideoTrackSelector.buildUponParameters();
                                        params.setRendererDisabled(C.TRACK_TYPE_VIDEO, true);
                                        params.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
                                        mVideoTrackSelector.setParameters(params.build());
                                        Log.d(TAG, "TrackSelector configured in delayed callback (second delay)");
                                    }
                                    
                                    int finalState = mVideoPlayer.getPlaybackState();
                                    if (finalState != SimpleExoPlayer.STATE_IDLE) {
                                        mVideoPlayer.setPlayWhenReady(false);
                                        mVideoPlayer.stop();
                                    }
                                    prepareVideoAsAudioResource(item, currentPosition);
                                }
                            }, secondDelay);
                        } else {
                            // 状态正常，再次配置 TrackSelector 后继续
                            if (mVideoTrackSelector != null) {
                                DefaultTrackSelector.ParametersBuilder params = 
                                    mVideoTrackSelector.buildUponParameters();
                                params.setRendererDisabled(C.TRACK_TYPE_VIDEO, true);
                                params.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
                                mVideoTrackSelector.setParameters(params.build());
                                Log.d(TAG, "TrackSelector configured before prepareVideoAsAudioResource");
                            }
                            prepareVideoAsAudioResource(item, currentPosition);
                        }
                    }
                }, delay);
                return;
            }
            
            // 更新播放列表位置
            if (mPlaylist.isEmpty() || 
                (mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size() || 
                 !item.getId().equals(mPlaylist.get(mCurrentPosition).getId()))) {
                // 查找item在列表中的位置
                int foundPosition = -1;
                // Reached only when the player was already IDLE; the busy path leaves the position
                // update to prepareVideoAsAudioResource.
                for (int i = 0; i < mPlaylist.size(); i++) {
                    if (item.getId().equals(mPlaylist.get(i).getId())) {
                        foundPosition = i;
                        break;
                    }
                }
                if (foundPosition >= 0) {
                    mCurrentPosition = foundPosition;
                }
            }
            
            // 准备媒体源
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mDataSourceFactory)
                    .createMediaSource(Uri.parse(fullUrl));
            
            // 准备就绪后跳转到指定位置
            if (mVideoSeekListener != null) {
                mVideoPlayer.removeListener(mVideoSeekListener);
            }
            // One-shot seek on the first READY, kept in mVideoSeekListener so the next prepare
            // path can remove it before it fires.
            Player.EventListener seekListener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == SimpleExoPlayer.STATE_READY) {
                        // 移除监听器
                        mVideoPlayer.removeListener(this);
                        if (currentPosition > 0) {
                            // 播放器准备完成，跳转到指定位置
                            mVideoPlayer.seekTo(currentPosition);
                        }
                    }
                }
            };
            mVideoSeekListener = seekListener;
            
            // 在准备前请求音频焦点
            if (!requestAudioFocus()) {
                // Three more requests are posted at 0, 300 and 600 ms (i * 300). Their results are
                // only logged, and playback starts below either way.
                Log.e(TAG, "Audio focus not granted for video-as-audio playback");
                // 使用延迟重试再次请求音频焦点，避免阻塞主线程
                for (int i = 0; i < 3; i++) {
                    final int attemptIndex = i;
                    mHandler.postDelayed(() -> {
                        if (requestAudioFocus()) {
                            Log.d(TAG, "Audio focus obtained on attempt " + (attemptIndex + 1));
                        }
                    }, i * 300); // 延迟重试
                }
            }
            
            mVideoPlayer.addListener(seekListener);
            mVideoPlayer.prepare(mediaSource);
            
            // 添加播放器准备完成监听，确认音频正常
            mVideoPlayer.addListener(new Player.EventListener() {
                // A second one-shot READY listener, not tracked in mVideoSeekListener, checks the
                // audio session id and applies volume and attributes again when it is 0.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == SimpleExoPlayer.STATE_READY) {
                        mVideoPlayer.removeListener(this);
                        int audioSessionId = mVideoPlayer.getAudioSessionId();
                        Log.d(TAG, "Video-as-audio playback ready, audio session ID: " + audioSessionId);
                        
                        // 如果音频会话 ID 为 0，记录错误，并尝试强制设置
                        if (audioSessionId == 0) {
                            Log.e(TAG, "WARNING: Audio session ID is 0, audio may not work!");
                            // 尝试强制设置音量和音频属性
                            mHandler.post(() -> {
                                try {
                                    mVideoPlayer.setVolume(1.0f);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        com.google.android.exoplayer2.audio.AudioAttributes audioAttributes = 
                                            new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                                                .setUsage(C.USAGE_MEDIA)
                                                .setContentType(C.CONTENT_TYPE_MUSIC)
                                                .build();
                                        mVideoPlayer.setAudioAttributes(audioAttributes, false);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Error forcing audio output: " + e.getMessage());
                                }
                            });
                        }
                    }
                }
            });
            
            // 直接开始播放
            mVideoPlayer.setPlayWhenReady(true);
            // Flags are set at once, before READY. Unlike prepareVideoAsAudioResource, this path
            // posts no MediaPlaybackStateEvent.
            mIsPlaying = true;
            mIsUserPaused = false;
            // 更新状态（作为纯音频播放）
            mCurrentResourceType = "video";
            mIsPlayingVideoAsAudio = true;
            mShouldLoop = true; // 设置可以继续循环播放
            // 更新状态和启动进度更新
            updatePlaybackState();
            updateNotification();
            // Progress ticks start now, and handlePlayerStateChanged starts them again once the
            // player reaches READY.
            startProgressUpdate();
        } catch (Exception e) {
            Log.e(TAG, "Error playing video as audio: " + e.getMessage());
        }
    }
}
