/*
 * Holds one shared set of playback state (a playlist copy, the current position, pause and play
 * flags, the resource type) plus a countdown timer that every screen reaches through getInstance.
 * The countdown is a Runnable posted on a main-looper Handler. Each run works out the remaining
 * time from the wall-clock start time, reports it to the single CountdownListener and reposts
 * itself one second later. When the time reaches zero it resets the countdown fields, posts
 * onStopPlayback for every registered PlaybackStopListener and then posts onCountdownFinish.
 * Reading getRemainingTimeMillis after the deadline ends the countdown at once. startCountdown
 * stops any earlier countdown first, and clear stops it and drops all state and listeners.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频播放管理器，用于管理播放状态和列表
 * 单例模式
 */
public class MediaPlaybackManager {
    /**
     * Created on the first getInstance call; the private constructor keeps any other code from
     * making a second one.
     */
    private static MediaPlaybackManager instance;
    
    // 当前播放列表
    private List<MediaResourceItem> mPlaylist = new ArrayList<>();
    // 当前播放位置
    private int mCurrentPosition = 0;
    // 用户是否主动暂停过
    private boolean isUserPaused = false;
    // 当前是否正在播放
    private boolean isPlaying = false;
    // 当前是否正在播放视频资源
    private boolean isVideoPlaying = false;
    // 当前播放的资源类型
    private String currentResourceType = "";
    // 倒计时剩余时间（毫秒）
    private long mRemainingTimeMillis = 0;
    // 倒计时总时长（毫秒），用于检测倒计时是否已启动
    private long mCountdownTotalMillis = 0;
    // 倒计时监听器，用于通知界面更新
    private CountdownListener mCountdownListener;
    // 播放停止监听器，当倒计时结束时通知播放器停止播放
    private List<PlaybackStopListener> mPlaybackStopListeners = new ArrayList<>();
    // 倒计时Runnable，用于倒计时任务
    private Runnable mCountdownRunnable;
    // Handler用于倒计时（在主线程运行）
    private Handler mCountdownHandler = new Handler(Looper.getMainLooper());
    // 倒计时开始时间（System.currentTimeMillis()），用于重新计算剩余时间
    private long mCountdownStartTime = 0;

    private MediaPlaybackManager() {
    }

    public static MediaPlaybackManager getInstance() {
        if (instance == null) {
            // The outer null check skips the lock once the instance exists. The inner check stops
            // two threads that both passed the outer check from each creating an instance.
            synchronized (MediaPlaybackManager.class) {
                if (instance == null) {
                    instance = new MediaPlaybackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存播放列表和当前位置
     */
    public void savePlaylist(List<MediaResourceItem> playlist, int currentPosition) {
        // A null playlist keeps the previously stored list but still updates the position. A
        // non-null one is copied into a new ArrayList, so later adds or removes on the caller's
        // list do not reach the stored one.
        if (playlist != null) {
            this.mPlaylist = new ArrayList<>(playlist);
        }
        this.mCurrentPosition = currentPosition;
    }

    /**
     * 获取播放列表
     */
    public List<MediaResourceItem> getPlaylist() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it change the
        // saved playlist.
        return mPlaylist;
    }

    /**
     * 获取当前播放位置
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 设置当前播放位置
     */
    public void setCurrentPosition(int position) {
        this.mCurrentPosition = position;
    }

    /**
     * 设置用户是否主动暂停过
     */
    public void setUserPaused(boolean paused) {
        this.isUserPaused = paused;
    }

    /**
     * 获取用户是否主动暂停过
     */
    public boolean isUserPaused() {
        return isUserPaused;
    }

    /**
     * 设置当前是否正在播放
     */
    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    /**
     * 获取当前是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 设置当前是否正在播放视频资源
     */
    public void setVideoPlaying(boolean videoPlaying) {
        this.isVideoPlaying = videoPlaying;
    }

    /**
     * 获取当前是否正在播放视频资源
     */
    public boolean isVideoPlaying() {
        return isVideoPlaying;
    }

    /**
     * 设置当前播放的资源类型
     */
    public void setCurrentResourceType(String resourceType) {
        this.currentResourceType = resourceType;
    }

    /**
     * 获取当前播放的资源类型
     */
    public String getCurrentResourceType() {
        return currentResourceType;
    }

    /**
     * 设置倒计时剩余时间
     */
    public void setRemainingTimeMillis(long timeMillis) {
        // This value is only returned by getRemainingTimeMillis while no countdown is active;
        // during a countdown each tick overwrites it.
        this.mRemainingTimeMillis = timeMillis;
    }

    /**
     * 获取倒计时剩余时间
     */
    public long getRemainingTimeMillis() {
        // 如果倒计时正在运行，重新计算剩余时间
        if (mCountdownStartTime > 0 && mCountdownTotalMillis > 0) {
            // Example: started with 60000 ms at time T and read at T+15000, this returns 45000.
            // Read at T+61000, the result is -1000, which takes the finish branch below.
            long elapsedTime = System.currentTimeMillis() - mCountdownStartTime;
            long calculatedRemaining = mCountdownTotalMillis - elapsedTime;
            if (calculatedRemaining > 0) {
                return calculatedRemaining;
            } else {
                // 倒计时已结束，立即执行结束处理（通知播放停止和倒计时结束）
                if (mCountdownRunnable != null) {
                    mCountdownHandler.removeCallbacks(mCountdownRunnable);
                    // The pending callback is removed, and the Runnable then runs synchronously.
                    // Because the start time is still set, it takes its end branch, resets start
                    // and total to 0 and posts the stop notifications. Later reads then fall
                    // through to the stored value, which is 0.
                    mCountdownRunnable.run();
                }
                return 0;
            }
        }
        return mRemainingTimeMillis;
    }

    /**
     * 设置倒计时监听器
     */
    public void setCountdownListener(CountdownListener listener) {
        this.mCountdownListener = listener;
    }

    /**
     * 设置播放停止监听器
     */
    public void setPlaybackStopListener(PlaybackStopListener listener) {
        // Null clears every stop listener, including those registered by other screens.
        if (listener == null) {
            // 如果传入null，清空所有监听器
            mPlaybackStopListeners.clear();
        } else {
            // 避免重复添加：先移除（如果存在），再添加
            mPlaybackStopListeners.remove(listener);
            // Removing before adding keeps each listener in the list at most once. A listener
            // registered again moves to the end, so it is notified last.
            mPlaybackStopListeners.add(listener);
        }
    }

    /**
     * 移除播放停止监听器
     */
    public void removePlaybackStopListener(PlaybackStopListener listener) {
        if (listener != null) {
            mPlaybackStopListeners.remove(listener);
        }
    }

    /**
     * 获取播放停止监听器数量
     */
    public int getPlaybackStopListenerCount() {
        return mPlaybackStopListeners != null ? mPlaybackStopListeners.size() : 0;
    }

    /**
     * 启动倒计时
     */
    public void startCountdown(long totalTimeMillis) {
        // Cancels any earlier countdown and posts onCountdownTick(0) before the new Runnable is
        // posted. The Handler runs posts in order, so the listener sees 0 first and then the new
        // remaining time.
        stopCountdown();
        this.mCountdownTotalMillis = totalTimeMillis;
        this.mRemainingTimeMillis = totalTimeMillis;
        // Remaining time is always derived from this wall-clock start, so late or delayed Handler
        // runs do not add up to drift.
        this.mCountdownStartTime = System.currentTimeMillis();

        mCountdownRunnable = new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                long elapsedTime = currentTime - mCountdownStartTime;
                // Example: with a total of 5000 ms, the first run, posted right away, reports
                // about 5000. A run one second later reports about 4000. The run at or after 5000
                // ms elapsed finishes the countdown.
                long remaining = mCountdownTotalMillis - elapsedTime;

                if (remaining > 0) {
                    mRemainingTimeMillis = remaining;
                    if (mCountdownListener != null) {
                        mCountdownListener.onCountdownTick(remaining);
                    }
                    // Reposting stops once remaining is 0 or less, so the chain ends by itself
                    // after the finish branch.
                    mCountdownHandler.postDelayed(this, 1000);
                } else {
                    // 倒计时结束
                    mRemainingTimeMillis = 0;
                    // 重置倒计时状态
                    mCountdownTotalMillis = 0;
                    // Zeroing start and total makes isCountdownRunning return false and makes
                    // getRemainingTimeMillis fall back to the stored 0, even though
                    // mCountdownRunnable stays non-null.
                    mCountdownStartTime = 0;
                    // 通知播放器停止播放（在主线程中执行）
                    // 注意：即使mCountdownListener为null，也应该通知mPlaybackStopListener
                    int stopListenerCount = mPlaybackStopListeners != null ? mPlaybackStopListeners.size() : 0;
                    android.util.Log.d("MediaPlaybackManager", "倒计时结束，准备通知 " + stopListenerCount + " 个播放停止监听器");
                    android.util.Log.d("MediaPlaybackManager", "监听器列表详情: " + (mPlaybackStopListeners != null ? mPlaybackStopListeners.toString() : "null"));
                    if (stopListenerCount > 0) {
                        // 创建监听器列表的副本，避免在执行过程中监听器列表被修改导致的问题
                        final List<PlaybackStopListener> listenersCopy = new ArrayList<>(mPlaybackStopListeners);
                        android.util.Log.d("MediaPlaybackManager", "创建监听器副本，数量: " + listenersCopy.size());
                        
                        // 在主线程中执行
                        mCountdownHandler.post(() -> {
                            android.util.Log.d("MediaPlaybackManager", "开始调用播放停止监听器，数量: " + listenersCopy.size());
                            android.util.Log.d("MediaPlaybackManager", "当前线程: " + Thread.currentThread().getName());
                            for (int i = 0; i < listenersCopy.size(); i++) {
                                PlaybackStopListener listener = listenersCopy.get(i);
                                // Each listener gets its own try, so one that throws does not stop
                                // the others from being called.
                                try {
                                    if (listener != null) {
                                        android.util.Log.d("MediaPlaybackManager", "调用第 " + (i + 1) + " 个播放停止监听器，类型: " + listener.getClass().getSimpleName());
                                        listener.onStopPlayback();
                                        android.util.Log.d("MediaPlaybackManager", "第 " + (i + 1) + " 个播放停止监听器调用完成");
                                    } else {
                                        android.util.Log.w("MediaPlaybackManager", "第 " + (i + 1) + " 个播放停止监听器为 null");
                                    }
                                } catch (Exception e) {
                                    android.util.Log.e("MediaPlaybackManager", "调用第 " + (i + 1) + " 个播放停止监听器失败", e);
                                    e.printStackTrace();
                                }
                            }
                            android.util.Log.d("MediaPlaybackManager", "所有播放停止监听器调用完成");
                        });
                    } else {
                        android.util.Log.w("MediaPlaybackManager", "倒计时结束，但没有播放停止监听器（mPlaybackStopListeners=" + mPlaybackStopListeners + "）");
                    }
                    // Posted after the stop-listener task, so onCountdownFinish runs once all
                    // onStopPlayback calls are done.
                    if (mCountdownListener != null) {
                        // 确保在主线程中执行
                        mCountdownHandler.post(() -> {
                            try {
                                mCountdownListener.onCountdownFinish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }
        };
        mCountdownHandler.post(mCountdownRunnable);
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        if (mCountdownRunnable != null) {
            mCountdownHandler.removeCallbacks(mCountdownRunnable);
            mCountdownRunnable = null;
        }
        mCountdownStartTime = 0;
        mCountdownTotalMillis = 0;
        // 重置剩余时间
        mRemainingTimeMillis = 0;
        // 通知倒计时停止，在主线程中执行
        if (mCountdownListener != null) {
            // The zero tick lets the UI clear its countdown display. Any exception from the
            // listener is swallowed.
            mCountdownHandler.post(() -> {
                try {
                    mCountdownListener.onCountdownTick(0);
                } catch (Exception e) {
                }
            });
        }
    }
    
    /**
     * 检查倒计时是否正在运行
     * @return 如果倒计时正在运行返回true，否则返回false
     */
    public boolean isCountdownRunning() {
        // After a natural finish, the Runnable is still set but start and total are 0, so this
        // returns false.
        return mCountdownRunnable != null && mCountdownStartTime > 0 && mCountdownTotalMillis > 0;
    }

    /**
     * 清除所有状态
     */
    public void clear() {
        // Cancels the pending countdown task before the listeners and the playlist contents are
        // cleared.
        stopCountdown();
        mPlaylist.clear();
        mCurrentPosition = 0;
        isUserPaused = false;
        isPlaying = false;
        isVideoPlaying = false;
        currentResourceType = "";
        mRemainingTimeMillis = 0;
        mCountdownTotalMillis = 0;
        mCountdownListener = null;
        mPlaybackStopListeners.clear();
    }

    /**
     * 倒计时监听器接口
     */
    public interface CountdownListener {
        /**
         * 倒计时更新回调
         *
         * @param remainingTimeMillis 剩余时间（毫秒）
         */
        void onCountdownTick(long remainingTimeMillis);

        /**
         * 倒计时结束回调（在主线程中调用）
         */
        void onCountdownFinish();
    }

    /**
     * 播放停止监听器接口，用于通知播放器停止播放
     */
    public interface PlaybackStopListener {
        /**
         * 停止播放回调（在主线程中调用）
         */
        void onStopPlayback();
    }
}
