/*
 * Lazily created singleton of chat media helpers. The video helpers set up a VideoView with the
 * URL, install a new ExoPlayer on the shared MediaPlayerManager, attach a control panel and fill
 * its cover with a frame that Glide decodes 1 ms into the video. The JSON helpers wrap one string
 * under the key KeyString. The audio helper builds and starts a SimpleExoPlayer for a URL and
 * keeps an optional button, seek bar and time labels in step on the main looper through one
 * polling runnable. It returns that player without releasing it.
 */
package com.weldarix.qianfengapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.weldarix.qianfengapp.R;

import java.security.MessageDigest;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;
import org.salient.artplayer.exo.ExoPlayer;
import org.salient.artplayer.ui.ControlPanel;
import org.salient.artplayer.ui.UpdateTimeControlPanel;

public class ChatgptUtils {
    /**
     * Volatile so a thread that passes the unlocked null check sees a fully constructed instance;
     * double-checked locking depends on this.
     */
    private volatile static ChatgptUtils instance = null;
    private ChatgptUtils() {

    }

    /**
     * 获取单例对象
     */
    public static ChatgptUtils getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ChatgptUtils.class) {
                if (instance == null) {
                    instance = new ChatgptUtils();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * 创建播放视屏的播放器
     * @param vv 自定义播放器布局
     * @param videoUrl 播放地址
     */
    public void setChatgptVideoView(Context context ,VideoView vv ,String videoUrl){
        vv.setUp(videoUrl, VideoView.WindowType.NORMAL, videoUrl);
        // Each call replaces the player held by the shared MediaPlayerManager with a new
        // ExoPlayer.
        MediaPlayerManager.instance().setMediaPlayer(new ExoPlayer(context));
        vv.setControlPanel(new ControlPanel(context));
        // The cast depends on the panel installed just above, and the cover ImageView is looked up
        // inside that panel by id.
        ImageView coverImageView = ((ControlPanel)vv.getControlPanel()).findViewById(R.id.video_cover);
        // 1 * 1000 is passed as frameTimeMicros, so the thumbnail is the frame closest to 1 ms, in
        // effect the first frame.
        loadVideoScreenshot(context,videoUrl,coverImageView,1 *1000);
    }

    /**
     * 生成视频第一帧
     */
    public void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {

        // frameOf takes microseconds. OPTION_CLOSEST, set below, picks the frame nearest that time
        // rather than only a sync frame.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros); //获取微妙
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        // Returns the bitmap unchanged; its only effect is to add its bytes to Glide's disk cache
        // key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    // The key bytes are the package name plus a constant, the same on every load.
                    // If encoding fails, the trace is printed and those bytes are left out.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        // default_image shows while the frame decodes and stays if decoding fails.
        Glide.with(context)
                .load(uri)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .apply(requestOptions)   //加载缩略图
                .into(imageView);

    }

    /**
     * 创建播放视屏的播放器
     * @param vv 自定义播放器布局
     * @param videoUrl 播放地址
     */
    public void setChatgptVideoViewForSpeaking(Context context ,VideoView vv ,String videoUrl){
        // Same as setChatgptVideoView, except the panel is an UpdateTimeControlPanel and the cover
        // comes from loadVideoScreenshotForSpeaking.
        vv.setUp(videoUrl, VideoView.WindowType.NORMAL, videoUrl);
        MediaPlayerManager.instance().setMediaPlayer(new ExoPlayer(context));
        vv.setControlPanel(new UpdateTimeControlPanel(context));
        ImageView coverImageView = ((UpdateTimeControlPanel)vv.getControlPanel()).findViewById(R.id.video_cover);
        loadVideoScreenshotForSpeaking(context,videoUrl,coverImageView,1 *1000);
    }

    /**
     * 创建播放视屏的播放器
     * @param vv 自定义播放器布局
     * @param videoUrl 播放地址
     */
    public void setChatgptVideoViewHasCover(Context context ,VideoView vv ,String videoUrl){
        // The body is identical to setChatgptVideoViewForSpeaking.
        vv.setUp(videoUrl, VideoView.WindowType.NORMAL, videoUrl);
        MediaPlayerManager.instance().setMediaPlayer(new ExoPlayer(context));
        vv.setControlPanel(new UpdateTimeControlPanel(context));
        ImageView coverImageView = ((UpdateTimeControlPanel)vv.getControlPanel()).findViewById(R.id.video_cover);
        loadVideoScreenshotForSpeaking(context,videoUrl,coverImageView,1 *1000);
    }

    /**
     * 生成视频第一帧
     */
    public void loadVideoScreenshotForSpeaking(final Context context, String uri, ImageView imageView, long frameTimeMicros) {

        // Same steps and cache key as loadVideoScreenshot.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros); //获取微妙
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        Glide.with(context)
                .load(uri)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .apply(requestOptions)   //加载缩略图
                .into(imageView);

    }

    /**
     * 获取chatgpt对话记录参数
     */
    public JSONObject getGptRecordJsonParam(String AuthorizeInformation){
        // Android's JSONObject removes a key when put with a null value, so a null
        // AuthorizeInformation gives an empty object. A JSONException is printed, and the object
        // is returned as it stands.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("KeyString",AuthorizeInformation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 获取Avatar对话记录参数
     */
    public JSONObject getGptAvatarRecordJsonParam(String AuthorizeInformation){
        // Builds the same single KeyString body as getGptRecordJsonParam.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("KeyString",AuthorizeInformation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 创建播放音频的播放器
     * @param ctx 上下文
     * @param audioUrl 播放地址
     * @param audio_control_layout 整体布局
     * @param btn_play_pause 播放/暂停按钮
     * @param seek_bar 进度条
     * @param tv_current_time 当前时间
     * @param tv_total_time 总时间
     */
    public SimpleExoPlayer setChatgptAudioView(Context ctx,
                                               String audioUrl,
                                               LinearLayout audio_control_layout,
                                               ImageView btn_play_pause,
                                               SeekBar seek_bar,
                                               TextView tv_current_time,
                                               TextView tv_total_time)
    {
        // Returns null without creating a player when the context, URL or layout is missing. Every
        // other view is optional and is checked for null before each use.
        if (ctx == null || TextUtils.isEmpty(audioUrl)||audio_control_layout==null) {
            return null;
        }

        // 初始化 UI
        audio_control_layout.setVisibility(View.VISIBLE);
        if (tv_current_time != null) tv_current_time.setText("00:00");
        if (tv_total_time != null) tv_total_time.setText("00:00");
        if (seek_bar != null) {
            seek_bar.setProgress(0);
            // Progress is a percentage of the track's duration, from 0 to 100.
            seek_bar.setMax(100);
        }

        // 创建播放器
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(ctx).build();
        // The true argument lets ExoPlayer request and handle audio focus for these media
        // attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            player.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.CONTENT_TYPE_MUSIC)
                            .build(),
                    true
            );
        }

        // 构建音频资源
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                ctx, Util.getUserAgent(ctx, "com.weldarix.qianfengapp"));
        // A progressive source plays the single file at the URL, fetched with the package name in
        // the user agent.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(audioUrl));

        // 创建进度更新Handler
        final Handler handler = new Handler(Looper.getMainLooper());
        // Polls on the main looper, rescheduling itself every 100 ms while playWhenReady is set
        // and playback has neither ended nor gone idle.
        final Runnable updateProgressRunnable = new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    int state = player.getPlaybackState();
                    // Only READY and BUFFERING give a useful position. Duration must be positive
                    // because ExoPlayer reports an unknown duration as a negative constant.
                    if (state == Player.STATE_READY || state == Player.STATE_BUFFERING) {
                        long position = player.getCurrentPosition();
                        long duration = player.getDuration();

                        if (duration > 0) {
                            // Position 45000 ms of 180000 ms gives 45000 × 100 / 180000 = 25, and
                            // the label shows formatTime(45) = 00:45.
                            int progress = (int) ((position * 100) / duration);
                            if (seek_bar != null) {
                                seek_bar.setProgress(progress);
                            }
                            if (tv_current_time != null) {
                                tv_current_time.setText(formatTime((int) (position / 1000)));
                            }
                        }
                    }
                    // 持续更新进度
                    if (player.getPlayWhenReady() && state != Player.STATE_ENDED && state != Player.STATE_IDLE) {
                        handler.postDelayed(this, 100); // 每100ms更新一次
                    }
                }
            }
        };

        // 添加播放状态监听器
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // 当播放器准备就绪时更新总时长和开始进度更新
                if (playbackState == Player.STATE_READY) {
                    // Runs on every change into READY, so the total label fills in once the
                    // duration is known.
                    long duration = player.getDuration();
                    if (duration > 0 && tv_total_time != null) {
                        tv_total_time.setText(formatTime((int) (duration / 1000)));
                    }

                    // 开始进度更新
                    if (playWhenReady) {
                        // Removing before posting keeps only one pending copy of the runnable,
                        // since several paths start it.
                        handler.removeCallbacks(updateProgressRunnable);
                        handler.post(updateProgressRunnable);
                    }
                }

                // 切换按钮图标
                if (btn_play_pause != null) {
                    // A READY change with playWhenReady reaches both this branch and the one
                    // above. The second remove-then-post again keeps a single copy.
                    if (playWhenReady && playbackState != Player.STATE_ENDED) {
                        btn_play_pause.setImageResource(R.mipmap.icon_black_pause);
                        // 确保进度更新
                        handler.removeCallbacks(updateProgressRunnable);
                        handler.post(updateProgressRunnable);
                    } else {
                        try {
                            // If setting the mipmap icon throws, the drawable icon_play is used
                            // instead.
                            btn_play_pause.setImageResource(R.mipmap.icon_black_play);
                        }catch (Exception e){
                            btn_play_pause.setImageResource(R.drawable.icon_play);
                        }
                        // 停止进度更新
                        handler.removeCallbacks(updateProgressRunnable);
                    }
                }

                // 处理播放完成
                if (playbackState == Player.STATE_ENDED) {
                    // Resets the UI to zero while the player stays at its end. The button handler
                    // seeks back to 0 on the next tap.
                    if (btn_play_pause != null) {
                        try {
                            btn_play_pause.setImageResource(R.mipmap.icon_black_play);
                        }catch (Exception e){
                            btn_play_pause.setImageResource(R.drawable.icon_play);
                        }
                    }
                    if (seek_bar != null) {
                        seek_bar.setProgress(0);
                    }
                    if (tv_current_time != null) {
                        tv_current_time.setText("00:00");
                    }
                    // 停止进度更新
                    handler.removeCallbacks(updateProgressRunnable);
                }
            }
        });

        // 设置播放/暂停按钮监听
        if (btn_play_pause != null) {
            btn_play_pause.setOnClickListener(v -> {
                // Three cases: ended replays from the start, playing pauses, and paused or not yet
                // started resumes.
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    // 重新播放
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                    btn_play_pause.setImageResource(R.mipmap.icon_black_pause);
                    handler.removeCallbacks(updateProgressRunnable);
                    handler.post(updateProgressRunnable);
                } else if (player.getPlayWhenReady()) {
                    // 当前正在播放，暂停
                    player.setPlayWhenReady(false);
                    try {
                        btn_play_pause.setImageResource(R.mipmap.icon_black_play);
                    }catch (Exception e){
                        btn_play_pause.setImageResource(R.drawable.icon_play);
                    }
                    handler.removeCallbacks(updateProgressRunnable);
                } else {
                    // 当前暂停或停止，开始播放
                    player.setPlayWhenReady(true);
                    btn_play_pause.setImageResource(R.mipmap.icon_black_pause);
                    handler.removeCallbacks(updateProgressRunnable);
                    handler.post(updateProgressRunnable);
                }
            });
        }

        // 设置SeekBar监听
        if (seek_bar != null) {
            seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // While dragging, only the label previews the target; the real seek waits for
                    // onStopTrackingTouch. For example, 40 of 180000 ms gives 72000 ms, shown as
                    // 01:12.
                    if (fromUser && player != null) {
                        long duration = player.getDuration();
                        if (duration > 0) {
                            long position = (progress * duration) / 100;
                            if (tv_current_time != null) {
                                tv_current_time.setText(formatTime((int) (position / 1000)));
                            }
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 拖动时停止自动更新进度
                    handler.removeCallbacks(updateProgressRunnable);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (player != null) {
                        long duration = player.getDuration();
                        if (duration > 0) {
                            // Maps the percentage back to milliseconds. No seek happens while the
                            // duration is unknown.
                            long position = (seekBar.getProgress() * duration) / 100;
                            player.seekTo(position);
                            // 如果播放器正在播放，重新开始进度更新
                            if (player.getPlayWhenReady()) {
                                // Polling was removed when the drag began, so one post here
                                // restores a single copy.
                                handler.post(updateProgressRunnable);
                            }
                        }
                    }
                }
            });
        }

        // 准备并播放
        player.prepare(mediaSource);
        // Playback starts on its own once preparation finishes, and the listener then sees READY.
        player.setPlayWhenReady(true);

        // 延迟一点时间确保播放器已准备好
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fallback start for polling after 500 ms, taken only if the player is already
                // ready and set to play.
                if (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()) {
                    handler.post(updateProgressRunnable);
                }
            }
        }, 500);

        return player;
    }

    // 格式化时间显示（秒 → 分:秒格式）
    private String formatTime(int seconds) {
        // 125 seconds gives 02:05. Minutes are not folded into hours, so 3725 seconds gives 62:05.
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds);
    }

}
