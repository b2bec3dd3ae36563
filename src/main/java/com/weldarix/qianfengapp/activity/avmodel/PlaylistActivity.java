package com.weldarix.qianfengapp.activity.avmodel;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.avmodel.PlaylistAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.VideoResourceAdapter;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.avmodel.FavoriteStateResponse;
import com.weldarix.qianfengapp.entity.avmodel.LyricsLine;
import com.weldarix.qianfengapp.entity.avmodel.MediaPlaybackStateEvent;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceListResponse;
import com.weldarix.qianfengapp.model.AVModel;
import com.weldarix.qianfengapp.service.MediaPlaybackService;
import com.weldarix.qianfengapp.service.MediaServiceConnection;
import com.weldarix.qianfengapp.wxapi.WxShareUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaylistActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData: the playlist must arrive as a serializable ArrayList of
     * MediaResourceItem, the position as an int that defaults to 0, and the topic name is appended
     * to the playlist panel title.
     */
    public static final String EXTRA_PLAYLIST = "playlist";
    public static final String EXTRA_CURRENT_POSITION = "current_position";
    public static final String EXTRA_TOPIC_NAME = "topic_name";
    /**
     * Only the value "bottom_player" is compared against; with it the page keeps and continues
     * what the service already plays, and without it onConnected stops the service and starts the
     * passed position.
     */
    public static final String EXTRA_PAGE_SOURCE = "page_source"; // 页面来源（如 bottom_player）
    /**
     * Views bound by ButterKnife from activity_playlist; the audio group (top frame, audio
     * controller, lyrics) and the video group (video_ll and its controls) are swapped by setting
     * one VISIBLE and the other GONE in showAudioView, showVideoView and the item-click handlers.
     */
    @BindView(R.id.resource_title_tv)
    TextView audioTitleTv;
    @BindView(R.id.current_time_tv)
    TextView currentTimeTv;
    @BindView(R.id.progress_seekbar)
    SeekBar progressSeekbar;
    @BindView(R.id.total_time_tv)
    TextView totalTimeTv;
    @BindView(R.id.playlist_recycler_view)
    RecyclerView playlistRecyclerView;
    @BindView(R.id.playlist_title)
    TextView playlistTitle;
    @BindView(R.id.close_button)
    TextView closeButton;
    @BindView(R.id.most_played_recycler_view)
    RecyclerView mostPlayedRecyclerView;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.video_back_button)
    ImageView videoBackButton;
    @BindView(R.id.main_scroll_view)
    ScrollView mainScrollView;
    @BindView(R.id.audio_play_controller_ll)
    LinearLayout audioPlayerControllerLl;
    @BindView(R.id.audio_top_fl)
    FrameLayout audioTopFl;
    @BindView(R.id.video_controller_ll)
    LinearLayout videoControllerLl;
    // 视频区域
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.video_player_container)
    FrameLayout videoPlayerContainer;
    /**
     * Renders whichever SimpleExoPlayer the service returns from getVideoPlayer; initVideoPlayer
     * attaches it and stopPlaybackCompletely detaches it with setPlayer(null).
     */
    @BindView(R.id.video_player_view)
    PlayerView videoPlayerView;
    @BindView(R.id.video_play_pause_btn)
    ImageView videoPlayPauseBtn;
    /**
     * The video poll feeds this bar a percentage of the duration, and the seek listener reads its
     * progress back as a percentage, unlike the audio bar, which works in milliseconds.
     */
    @BindView(R.id.video_progress_seekbar)
    SeekBar videoProgressSeekbar;
    @BindView(R.id.video_current_time_tv)
    TextView videoCurrentTimeTv;
    @BindView(R.id.video_total_time_tv)
    TextView videoTotalTimeTv;
    @BindView(R.id.video_fullscreen_btn)
    ImageView videoFullscreenBtn;
    // 播放器控制栏
    @BindView(R.id.play_pause_btn)
    ImageView playPauseBtn;

    @BindView(R.id.like_icon_iv)
    ImageView likeIconIv;

    @BindView(R.id.share_icon_iv)
    ImageView shareIconIv;

    @BindView(R.id.playlist_icon_iv)
    ImageView playlistIconIv;
    /**
     * Overlay holding playlistRecyclerView; it is opened from the playlist icon and hidden by the
     * close button, a tap on the panel background, or picking an item.
     */
    @BindView(R.id.playlist_panel)
    View playlistPanel;
    /**
     * Cover art that is blurred while the lyrics overlay is visible and shown sharp otherwise;
     * updateAudioImageView makes the choice from isLyricsVisible.
     */
    @BindView(R.id.audio_iv)
    QMUIRadiusImageView audio_iv;

    @BindView(R.id.resource_icon_iv)
    ImageView resourceIconIV;

    @BindView(R.id.vip_tag_iv)
    ImageView vipTagIv;

    /**
     * Full-background copy of the cover, loaded blurred on every audio item switch regardless of
     * the lyrics state.
     */
    @BindView(R.id.audio_background_iv)
    ImageView audio_background_iv;
    @BindView(R.id.audio_subtitle_tv)
    TextView audioSubtitleTv;
    @BindView(R.id.like_count_tv)
    TextView likeCountTv;
    @BindView(R.id.share_count_tv)
    TextView shareCountTv;
    // 歌词显示区域
    @BindView(R.id.lyrics_btn)
    ImageView lyricsBtn;
    /**
     * lyricsOverlay is shown or hidden by toggleLyrics and forced visible by
     * initAudioPlayerController; lyricsContainer receives one inflated row per parsed line, and
     * lyricsScrollView is scrolled so the highlighted row sits in its middle.
     */
    @BindView(R.id.lyrics_overlay)
    FrameLayout lyricsOverlay;
    @BindView(R.id.lyrics_container)
    LinearLayout lyricsContainer;
    @BindView(R.id.lyrics_scroll_view)
    ScrollView lyricsScrollView;
    /**
     * The same list object is handed to mPlaylistAdapter in setViews; picking a most-played item
     * replaces it with a copy of that list. mCurrentPosition indexes into it and is moved by item
     * clicks, auto-advance and the service's own reported position.
     */
    private List<MediaResourceItem> mPlaylist;
    private int mCurrentPosition = 0;
    /**
     * isPlaying reflects audio playback as the page sees it, and isUserPaused records an explicit
     * pause; onPause writes both into the manager and onResume reads them back from the service
     * when connected.
     */
    private boolean isPlaying = false;
    /**
     * While true, updateProgress leaves the audio seek bar untouched, and the poll is also stopped
     * for the drag, so the thumb does not jump back under the user's finger.
     */
    private boolean isUserSeeking = false; // 用户是否正在拖拽进度条
    /**
     * Gates lyric highlighting in the audio poll and selects blurred or sharp cover art; it starts
     * true and is reset to true for each audio item shown.
     */
    private boolean isLyricsVisible = true; // 歌词是否可见，默认显示
    private boolean isUserPaused = false; // 用户是否手动暂停了播放
    private PlaylistAdapter mPlaylistAdapter;
    private VideoResourceAdapter mMostPlayedAdapter;
    private List<MediaResourceItem> mMostPlayedList;
    private Runnable mProgressRunnable;
    /**
     * One main-looper Handler carries the audio poll, the video poll and the delayed cleanup after
     * leaving fullscreen; stopping is done per Runnable with removeCallbacks, so stopping one poll
     * leaves the other queued.
     */
    private Handler mProgressHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so that toggling lyrics can reload the same image without a resource at hand; while
     * empty, updateAudioImageView does nothing.
     */
    private String mCurrentImageUrl = ""; // 当前播放资源的图片URL，用于歌词收起后重新加载
    /**
     * Drives the video play/pause icon and, together with currentResourceType, the choice of the
     * video player in getServicePlayer.
     */
    private boolean isVideoPlaying = false; // 视频是否正在播放
    private boolean isVideoUserSeeking = false; // 视频用户是否正在拖拽进度条
    private Runnable mVideoProgressRunnable;
    // 视频全屏相关
    private boolean isVideoFullscreen = false; // 视频是否处于全屏状态
    /**
     * Non-null only while the dim layer is attached; showShareOverlay returns early when it is
     * set, so repeated share taps add a single layer.
     */
    private View mShareOverlay; // 分享区域遮罩
    private PopupWindow mSharePopupWindow; // 微信分享弹窗
    /**
     * Both are non-null while the fullscreen window exists and stay set until 200 ms after
     * exitVideoFullscreen, when its delayed task clears them.
     */
    private ViewGroup mFullscreenContainer; // 全屏容器
    private WindowManager mWindowManager;
    // 媒体播放服务相关
    private String mTopicName; // 从话题进入时的话题名称
    private String mPageSource; // 页面来源（如 bottom_player）
    /**
     * Holds "audio", "video" or an empty string; besides layout choice it decides which service
     * player getServicePlayer returns and which type stopPlaybackCompletely reports.
     */
    private String currentResourceType = ""; // 当前资源的类型：audio 或 video
    /**
     * Set in onConnected and cleared in onDisconnected and onDestroy; callers check it for null
     * together with mServiceConnection.isConnected() before most service calls.
     */
    private MediaPlaybackService mPlaybackService; // 媒体播放服务
    private MediaServiceConnection mServiceConnection; // 服务连接管理器
    private MediaPlaybackManager mPlaybackManager; // 媒体播放管理器

    /**
     * Registers for MediaPlaybackStateEvent; onDestroy unregisters, so the subscription lasts for
     * the activity's whole lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 隐藏 ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_playlist;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initIconFont() {
    }

    @Override
    public void initOnClickListener() {
    }

    @Override
    public void initData() {
        // 获取从 Intent 传递的数据
        Serializable playlistExtra = getIntent().getSerializableExtra(EXTRA_PLAYLIST);
        // Only an ArrayList extra is accepted; any other type leaves mPlaylist null, and the
        // empty-list branch below closes the page. The cast is unchecked, so the elements are
        // taken to be MediaResourceItem.
        if (playlistExtra instanceof ArrayList) {
            mPlaylist = (ArrayList<MediaResourceItem>) playlistExtra;
        }
        mCurrentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        mTopicName = getIntent().getStringExtra(EXTRA_TOPIC_NAME);
        // 获取页面来源，用于判断是否需要切换播放列表
        mPageSource = getIntent().getStringExtra(EXTRA_PAGE_SOURCE);

        // 初始化播放管理器
        if (mPlaylist != null && !mPlaylist.isEmpty()) {
            // The playlist and position are saved into the manager before binding, so the manager
            // already holds them when onConnected and the lifecycle callbacks read or update it.
            mPlaybackManager = MediaPlaybackManager.getInstance();
            mPlaybackManager.savePlaylist(mPlaylist, mCurrentPosition);

            // Binding completes through the callback in connectToServiceAndStopPrevious, which
            // decides whether to keep or restart the service's playback.
            connectToServiceAndStopPrevious();

            // The manager may fire the stop listener from any thread; when already on the main
            // looper stopPlaybackCompletely runs directly, otherwise it is posted with
            // runOnUiThread because it touches views.
            mPlaybackManager.setPlaybackStopListener(() -> {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    stopPlaybackCompletely();
                } else {
                    runOnUiThread(() -> stopPlaybackCompletely());
                }
            });
        } else {
            // A null or empty playlist shows a toast, finishes the page and returns before
            // setViews, so no adapter is ever built over a missing list.
            Toast.makeText(this, "播放列表为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // setViews must run after mPlaylist and mCurrentPosition are set because the adapter takes
        // both; the most-played request then fills the list that setViews created.
        setViews();
        loadMostPlayedData();
    }

    /**
     * The playlist adapter shares mPlaylist and highlights mCurrentPosition; tapping a row plays
     * it through onPlaylistItemClick and then closes the panel. The most-played adapter starts
     * empty and is refilled when loadMostPlayedData's request returns.
     */
    private void setViews() {
        // 初始化播放列表
        String titleText = "播放列表";
        if (!TextUtils.isEmpty(mTopicName)) {
            // Example: a topic named "Unit 3" gives the title "播放列表 - Unit 3"; without a topic the
            // base title is kept.
            titleText += " - " + mTopicName;
        }
        playlistTitle.setText(titleText);

        // 初始化 RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        playlistRecyclerView.setLayoutManager(linearLayoutManager);

        // 初始化 Adapter
        mPlaylistAdapter = new PlaylistAdapter(this, mPlaylist);
        mPlaylistAdapter.setCurrentPlayingPosition(mCurrentPosition);
        mPlaylistAdapter.setOnItemClickListener((view, position, model) -> {
            // 列表项点击处理
            onPlaylistItemClick(position, model);
            // 点击后收起列表
            hidePlaylistPanel();
        });

        // The listener receives the new favorite state; changeFavoriteState only acts when the
        // server call fails, reverting the row.
        mPlaylistAdapter.setOnFavoriteClickListener((position, model, isFavorite) -> {
            changeFavoriteState(position, model, isFavorite);
        });
        playlistRecyclerView.setAdapter(mPlaylistAdapter);

        // 初始化"最受欢迎"列表
        mMostPlayedList = new ArrayList<>();
        LinearLayoutManager mostPlayedLayoutManager = new LinearLayoutManager(this);
        mostPlayedLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mostPlayedRecyclerView.setLayoutManager(mostPlayedLayoutManager);

        // 初始化"最受欢迎"列表的 Adapter
        mMostPlayedAdapter = new VideoResourceAdapter(this, mMostPlayedList);
        mMostPlayedAdapter.setOnItemClickListener((view, position, model) -> {
            // 点击"最受欢迎"列表项时，直接播放该资源
            onMostPlayedItemClick(position, model);
        });
        mMostPlayedAdapter.setOnFavoriteClickListener((position, model, isFavorite) -> {
            // "最受欢迎"列表的点赞功能
            changeMostPlayedFavoriteState(position, model, isFavorite);
        });
        mostPlayedRecyclerView.setAdapter(mMostPlayedAdapter);
    }

    /**
     * 根据当前位置设置要播放的媒体项并切换视图
     */
    private void setupCurrentMediaItem() {
        // An out-of-range position returns without showing anything. This runs from the
        // onConnected paths, so the service is bound by the time showAudioView or showVideoView
        // need it.
        if (mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size()) {
            return;
        }
        MediaResourceItem resource = mPlaylist.get(mCurrentPosition);
        currentResourceType = resource.getResourceType();

        // An item without a type or URL is skipped entirely, which leaves the previous header and
        // layout on screen.
        if (TextUtils.isEmpty(currentResourceType) || TextUtils.isEmpty(resource.getResourceUrl())) {
            return;
        }

        // 填充资源头部信息（包括icon、VIP标签、资源名称）
        setResourceHeaderInfo(resource);

        // 根据resourceType切换视图
        if ("audio".equals(currentResourceType)) {
            showAudioView(resource);
        } else if ("video".equals(currentResourceType)) {
            showVideoView(resource);
        }
    }

    /**
     * 填充资源头部信息（icon、VIP标签、资源名称）- 对音频和视频都适用
     */
    private void setResourceHeaderInfo(MediaResourceItem resource) {
        // Delayed posts and service callbacks can arrive while the page is closing; returning here
        // avoids touching views of a finishing activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (resource == null) {
            return;
        }

        // 设置资源名称
        if (audioTitleTv != null && !TextUtils.isEmpty(resource.getResourceName())) {
            // The name is trimmed; an empty name leaves the previous title in place instead of
            // clearing it.
            audioTitleTv.setText(resource.getResourceName().trim());
        }

        // 根据 resourceType 设置资源icon
        if (resourceIconIV != null) {
            String resourceType = resource.getResourceType();
            // An unknown type keeps whatever icon was already shown.
            if ("audio".equals(resourceType)) {
                resourceIconIV.setImageResource(R.mipmap.icon_music);
            } else if ("video".equals(resourceType)) {
                resourceIconIV.setImageResource(R.mipmap.icon_video);
            }
        }

        // 设置VIP标签
        if (vipTagIv != null) {
            // VIP items get the VIP tag and every other item gets the limited-free tag, so the tag
            // is replaced on each call.
            if (resource.isVip()) {
                vipTagIv.setImageResource(R.mipmap.icon_yellow_vip);
            } else {
                vipTagIv.setImageResource(R.mipmap.icon_limit_free);
            }
        }
    }

    /**
     * 填充媒体信息（资源头部、点赞数、点赞状态、分享数）- 对音频和视频都适用
     */
    private void setMediaInfo(MediaResourceItem resource) {
        // Header first, then counts and heart icon taken straight from the item's current fields,
        // without any request.
        setResourceHeaderInfo(resource);

        // 设置点赞数量
        if (likeCountTv != null) {
            likeCountTv.setText(String.valueOf(resource.getFavoriteCount()));
        }

        // 设置点赞图标状态
        if (likeIconIv != null) {
            if (resource.isFavorited()) {
                likeIconIv.setImageResource(R.mipmap.icon_red_heart);
            } else {
                likeIconIv.setImageResource(R.mipmap.icon_black_heart);
            }
        }

        // 设置分享数量
        if (shareCountTv != null) {
            shareCountTv.setText(String.valueOf(resource.getShareCount()));
        }
    }

    /**
     * 连接播放服务，并根据页面来源和服务状态同步或停止之前的播放
     */
    private void connectToServiceAndStopPrevious() {
        // Each call creates a new MediaServiceConnection and overwrites the field; onDestroy
        // disconnects the one held in the field.
        mServiceConnection = new MediaServiceConnection(this);
        mServiceConnection.connect(new MediaServiceConnection.ConnectionCallback() {
            @Override
            public void onConnected(MediaPlaybackService service) {
                Log.d("MediaServiceConnection", "Service回来了");
                mPlaybackService = service;

                // 不是从底部播放栏进入时，停止之前的播放并设置新的播放列表
                if (!"bottom_player".equals(mPageSource) && mPlaybackService != null && mPlaylist != null && !mPlaylist.isEmpty()) {
                    if (mPlaybackService.isPlaying()) {
                        mPlaybackService.stop();
                    }
                    // 设置播放列表到服务中
                    mPlaybackService.setPlaylist(mPlaylist, mCurrentPosition);
                    // 设置当前媒体项
                    setupCurrentMediaItem();
                    return;
                }

                // 如果服务正在以音频方式播放视频，切回视频播放
                if (mPlaybackService != null && mPlaybackService.isPlaying() && mPlaybackService.isPlayingVideoAsAudio() && mPlaylist != null && !mPlaylist.isEmpty()) {
                    int servicePlaylistPosition = mPlaybackService.getCurrentPlaylistPosition();
                    String serviceResourceId = mPlaybackService.getCurrentResourceId();
                    // 验证服务中的播放项是否匹配
                    if (servicePlaylistPosition >= 0 && servicePlaylistPosition < mPlaylist.size()) {
                        MediaResourceItem serviceResource = mPlaylist.get(servicePlaylistPosition);
                        // Matching the id as well as the index guards against a service position
                        // that belongs to a different list with other items at that index.
                        if (serviceResource != null && serviceResource.getId() != null && serviceResourceId != null && serviceResource.getId().equals(serviceResourceId) && "video".equals(serviceResource.getResourceType())) {
                            mCurrentPosition = servicePlaylistPosition;
                            switchToVideoPlayback(servicePlaylistPosition, serviceResource);
                            return;
                        }
                    }
                }

                // 使用服务中的播放位置
                if (mPlaybackService != null && mPlaylist != null && !mPlaylist.isEmpty()) {
                    int servicePlaylistPosition = mPlaybackService.getCurrentPlaylistPosition();
                    String serviceResourceId = mPlaybackService.getCurrentResourceId();
                    if (serviceResourceId != null && !serviceResourceId.isEmpty()) {
                        for (int i = 0; i < mPlaylist.size(); i++) {
                            MediaResourceItem item = mPlaylist.get(i);
                            if (item != null && item.getId() != null && item.getId().equals(serviceResourceId)) {
                                servicePlaylistPosition = i;
                                break;
                            }
                        }
                    }
                    String serviceResourceType = mPlaybackService.getCurrentResourceType();
                    if (servicePlaylistPosition >= 0 && servicePlaylistPosition < mPlaylist.size()) {
                        mCurrentPosition = servicePlaylistPosition;
                        // A missing or empty type from the service falls back to "audio", and
                        // isVideoPlaying is cleared because the service is not in video mode on
                        // this path.
                        currentResourceType = serviceResourceType != null && !serviceResourceType.isEmpty() ? serviceResourceType : "audio";
                        isVideoPlaying = false;

                        // The manager is marked as playing and not user-paused before the UI sync,
                        // keeping its flags in line with the adopted item.
                        if (mPlaybackManager != null) {
                            mPlaybackManager.setCurrentPosition(mCurrentPosition);
                            mPlaybackManager.setCurrentResourceType(currentResourceType);
                            mPlaybackManager.setPlaying(true);
                            mPlaybackManager.setUserPaused(false);
                            mPlaybackManager.setVideoPlaying(false);
                        }
                        if (mPlaylistAdapter != null) {
                            mPlaylistAdapter.setCurrentPlayingPosition(mCurrentPosition);
                        }

                        // setupCurrentMediaItem shows the item; for audio, showAudioView's delayed
                        // check then finds the service already on this item and only syncs
                        // progress. syncPlaybackProgress here starts the poll right away.
                        setupCurrentMediaItem();
                        syncPlaybackProgress();
                        return;
                    }
                }

                // 如果服务正在播放，先停止服务上的播放
                if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                    mPlaybackService.stop();
                }
                // 播放当前项
                setupCurrentMediaItem();
            }

            // Clearing the reference makes the null checks in later service calls skip their work
            // until a new connection is made.
            @Override
            public void onDisconnected() {
                // 连接断开
                mPlaybackService = null;
            }
        });
    }

    /**
     * 连接服务并以音频方式播放视频
     */
    private void connectToServiceAndPlayVideoAsAudio(MediaResourceItem videoItem, long seekPosition) {
        // Binds a fresh connection, pushes the playlist at mCurrentPosition, then 100 ms later
        // asks the service to play videoItem as audio from seekPosition in milliseconds. The
        // delayed task re-checks the service reference because it may have been cleared by a
        // disconnect in between.
        mServiceConnection = new MediaServiceConnection(this);
        mServiceConnection.connect(new MediaServiceConnection.ConnectionCallback() {
            @Override
            public void onConnected(MediaPlaybackService service) {
                mPlaybackService = service;

                // 服务连接后，设置播放列表
                if (mPlaybackService != null && videoItem != null && mPlaylist != null && !mPlaylist.isEmpty()) {
                    mPlaybackService.setPlaylist(mPlaylist, mCurrentPosition);

                    // 延迟一下再执行播放
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (mPlaybackService != null && videoItem != null) {
                            mPlaybackService.playVideoAsAudio(videoItem, seekPosition);

                        }
                    }, 100);
                }
            }

            @Override
            public void onDisconnected() {
                // 连接断开
                mPlaybackService = null;
            }
        });
    }

    /**
     * 同步服务中的播放进度和状态
     */
    private void syncPlaybackProgress() {
        // Needs a live connection. Creates the audio poll if missing and restarts it;
        // startProgressUpdate removes any pending copy first, so repeated calls do not stack
        // chains. Only a playing service flips local state to playing; a paused service leaves
        // isPlaying as it was.
        if (mPlaybackService == null || mServiceConnection == null || !mServiceConnection.isConnected()) return;
        initAudioProgressRunnable();
        startProgressUpdate();
        if (mPlaybackService.isPlaying()) {
            isPlaying = true;
            isUserPaused = false;
            updatePlayPauseButton();
        }
    }

    /**
     * 显示视频视图
     */
    private void showVideoView(MediaResourceItem resource) {
        // Swaps to the video layout and resets both time labels to 00:00 until the first poll tick
        // fills them.
        if (videoLl != null) {
            videoLl.setVisibility(View.VISIBLE);
        }
        if (audioTopFl != null) {
            audioTopFl.setVisibility(View.GONE);
        }
        if (audioPlayerControllerLl != null) {
            audioPlayerControllerLl.setVisibility(View.GONE);
        }
        if (lyricsBtn != null) {
            lyricsBtn.setVisibility(View.GONE);
        }
        if (videoTotalTimeTv != null) {
            videoTotalTimeTv.setText("00:00");
        }
        if (videoCurrentTimeTv != null) {
            videoCurrentTimeTv.setText("00:00");
        }
        setMediaInfo(resource);
        // initVideoPlayer must come before playVideo, because playVideo starts the poll Runnable
        // that initVideoPlayer creates; with the order reversed the first video would have no
        // progress updates.
        initVideoPlayer();
        playVideo(FlagData.MEDIA_RESOURCE_URL + resource.getResourceUrl());
        // The audio controller listeners are attached here too, so the like, share, lyrics and
        // playlist-icon handlers exist even if the audio layout was never shown.
        setupPlayerControllerListeners();
        setupVideoControllerListeners();
        updateFullscreenButtonIcon();
    }

    /**
     * 初始化视频播放器，绑定服务中的视频播放器
     */
    private void initVideoPlayer() {
        // Without a live connection or a video player, nothing is bound and no poll Runnable is
        // created, so startVideoProgressUpdate later has nothing to post.
        if (mPlaybackService == null || mServiceConnection == null || !mServiceConnection.isConnected()) {
            return;
        }
        SimpleExoPlayer videoPlayer = mPlaybackService.getVideoPlayer();
        if (videoPlayer == null) {
            return;
        }

        if (videoPlayerView != null) {
            videoPlayerView.setPlayer(videoPlayer);
            // RESIZE_MODE_ZOOM fills the inline frame and crops the overflow; enterVideoFullscreen
            // switches to RESIZE_MODE_FIT and exitVideoFullscreen restores ZOOM.
            videoPlayerView.setResizeMode(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        }

        // 初始化视频进度更新Runnable
        stopVideoProgressUpdate();
        mVideoProgressRunnable = new Runnable() {
            @Override
            public void run() {
                // Returning without reposting ends the chain, which is how the poll stops once the
                // page closes or the service goes away.
                if (isFinishing() || isDestroyed() || mPlaybackService == null || mPlaybackService.getVideoPlayer() == null) {
                    return;
                }
                SimpleExoPlayer player = mPlaybackService.getVideoPlayer();
                long currentPosition = player.getCurrentPosition();
                long duration = player.getDuration();

                // ExoPlayer reports an unknown duration as a negative value (C.TIME_UNSET), so the
                // bar and total label are only updated once duration is positive. Example:
                // position 30000 ms of 120000 ms gives progress 25.
                if (videoProgressSeekbar != null && duration > 0) {
                    int progress = (int) (currentPosition * 100 / duration);
                    videoProgressSeekbar.setProgress(progress);
                }

                if (videoCurrentTimeTv != null) {
                    // Milliseconds are cut to whole seconds: 95000 ms becomes 95 and shows
                    // "01:35".
                    videoCurrentTimeTv.setText(formatTime((int) (currentPosition / 1000)));
                }

                if (videoTotalTimeTv != null && duration > 0) {
                    videoTotalTimeTv.setText(formatTime((int) (duration / 1000)));
                }

                // 更新播放/暂停按钮状态
                updateVideoPlayPauseButton();

                if (mProgressHandler != null) {
                    // Reschedules itself one second later; startVideoProgressUpdate and
                    // stopVideoProgressUpdate control the chain from outside.
                    mProgressHandler.postDelayed(this, 1000); // 每秒更新一次
                }
            }
        };
    }

    /**
     * 获取当前播放器（根据当前播放类型返回对应的播放器）
     */
    private SimpleExoPlayer getServicePlayer() {
        // Returns null without a live connection, and callers treat null as "ignore this action".
        if (mPlaybackService == null || mServiceConnection == null || !mServiceConnection.isConnected()) {
            return null;
        }
        // 视频播放中或当前为视频资源时返回视频播放器
        if (isVideoPlaying || "video".equals(currentResourceType)) {
            return mPlaybackService.getVideoPlayer();
        } else {
            return mPlaybackService.getAudioPlayer();
        }
    }

    /**
     * 通过播放服务播放视频
     */
    private void playVideo(String videoUrl) {
        // videoUrl is only tested for being non-empty; the service receives the MediaResourceItem
        // at mCurrentPosition, not the URL, so callers must set mCurrentPosition to the intended
        // item first.
        if (TextUtils.isEmpty(videoUrl) || mPlaybackService == null || mServiceConnection == null || !mServiceConnection.isConnected() || mPlaylist == null || mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size()) {
            return;
        }
        MediaResourceItem resource = mPlaylist.get(mCurrentPosition);
        if (resource == null) {
            return;
        }
        long startPosition = 0;
        // Coming from the bottom player, the video continues from the video player's current
        // position; every other entry starts at 0.
        if ("bottom_player".equals(mPageSource)) {
            SimpleExoPlayer currentPlayer = mPlaybackService.getVideoPlayer();
            if (currentPlayer != null) {
                startPosition = currentPlayer.getCurrentPosition();
            }
        }
        // After the service starts the video, the local flags, an EventBus event, the manager
        // flags and the progress poll are all updated so each view of the state agrees.
        mPlaybackService.playVideo(resource, startPosition);
        isVideoPlaying = true;
        isUserPaused = false;
        updateVideoPlayPauseButton();
        // 发送播放状态变化事件
        EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "video"));
        // 更新播放管理器中的播放状态
        if (mPlaybackManager != null) {
            mPlaybackManager.setVideoPlaying(true);
            mPlaybackManager.setUserPaused(false);
            mPlaybackManager.setCurrentResourceType("video");
            mPlaybackManager.setCurrentPosition(mCurrentPosition);
        }
        startVideoProgressUpdate();
    }

    /**
     * 启动视频进度更新
     */
    private void startVideoProgressUpdate() {
        // Removing first guarantees a single queued chain even if start is called repeatedly.
        stopVideoProgressUpdate();
        if (mVideoProgressRunnable != null) {
            mProgressHandler.post(mVideoProgressRunnable);
        }
    }

    /**
     * 停止视频进度更新
     */
    private void stopVideoProgressUpdate() {
        if (mVideoProgressRunnable != null) {
            mProgressHandler.removeCallbacks(mVideoProgressRunnable);
        }
    }

    /**
     * 更新视频播放进度
     */
    private void updateVideoProgress(long currentPosition) {
        // Puts currentPosition straight into the video seek bar unless the user is dragging, and
        // shows it as mm:ss on the time label.
        if (videoProgressSeekbar != null && !isVideoUserSeeking) {
            videoProgressSeekbar.setProgress((int) currentPosition);
        }
        if (videoCurrentTimeTv != null) {
            videoCurrentTimeTv.setText(formatTime((int) (currentPosition / 1000)));
        }
    }

    /**
     * Moves to the next item when a video ends, unless the page is finishing.
     */
    private void onVideoPlaybackCompleted() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        playNextItem();
    }

    /**
     * 更新视频播放/暂停按钮图标
     */
    private void updateVideoPlayPauseButton() {
        // Icon follows isVideoPlaying only, so callers update the flag before calling this.
        if (videoPlayPauseBtn != null) {
            if (isVideoPlaying) {
                videoPlayPauseBtn.setImageResource(R.mipmap.icon_white_video_pause);
            } else {
                videoPlayPauseBtn.setImageResource(R.mipmap.icon_white_video_play);
            }
        }
    }

    /**
     * 设置视频控制栏监听器
     */
    private void setupVideoControllerListeners() {
        // 播放/暂停按钮
        if (videoPlayPauseBtn != null) {
            // The tap flips isVideoPlaying first and derives isUserPaused from it, then drives
            // both the player and the service so the service's state follows the button. Example:
            // playing, tap → isVideoPlaying false, isUserPaused true, setPlayWhenReady(false),
            // service.pause(), poll stopped, pause event posted.
            videoPlayPauseBtn.setOnClickListener(v -> {
                SimpleExoPlayer player = getServicePlayer();
                // Without a connected player the tap is ignored and the flags stay unchanged.
                if (player == null) {
                    return;
                }
                isVideoPlaying = !isVideoPlaying;
                isUserPaused = !isVideoPlaying;
                if (isVideoPlaying) {
                    player.setPlayWhenReady(true);
                    if (mPlaybackService != null) {
                        mPlaybackService.play();
                    }
                    startVideoProgressUpdate();

                    // 发送播放状态变化事件
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "video"));
                    // 更新播放管理器中的播放状态
                    if (mPlaybackManager != null) {
                        mPlaybackManager.setVideoPlaying(true);
                        mPlaybackManager.setUserPaused(false);
                        mPlaybackManager.setCurrentResourceType("video");
                    }
                } else {
                    player.setPlayWhenReady(false);
                    if (mPlaybackService != null) {
                        mPlaybackService.pause();
                    }
                    stopVideoProgressUpdate();

                    // 发送播放状态变化事件
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(false, "video"));
                    // 更新播放管理器中的播放状态
                    if (mPlaybackManager != null) {
                        mPlaybackManager.setVideoPlaying(false);
                        mPlaybackManager.setUserPaused(true);
                    }
                }
                updateVideoPlayPauseButton();
            });
        }

        // 进度条拖拽监听
        if (videoProgressSeekbar != null) {
            videoProgressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 拖拽过程中只更新显示的时间
                    if (fromUser) {
                        // While dragging, only the time label follows the thumb; the real seek
                        // waits for onStopTrackingTouch.
                        SimpleExoPlayer player = getServicePlayer();
                        if (player == null) {
                            return;
                        }
                        if (videoCurrentTimeTv != null) {
                            // 计算拖拽位置对应的时间
                            long duration = player.getDuration();
                            // With an unknown duration no preview time can be computed, so the
                            // label is left as it was.
                            if (duration <= 0) {
                                return;
                            }
                            // progress is a percentage: progress 25 with duration 200000 ms gives
                            // 50000 ms, shown as "00:50". The int is promoted to long before
                            // multiplying, so long videos do not overflow.
                            long seekPosition = (progress * duration) / 100;
                            videoCurrentTimeTv.setText(formatTime((int) (seekPosition / 1000)));
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 开始拖拽
                    isVideoUserSeeking = true;
                    // The poll is stopped for the drag so its next tick does not move the thumb
                    // back.
                    stopVideoProgressUpdate();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 停止拖拽，跳转到选中的位置
                    isVideoUserSeeking = false;
                    // The position is applied to the player and also sent to the service; the poll
                    // restarts only while the video is playing, so a paused video keeps the thumb
                    // where it was dropped.
                    SimpleExoPlayer player = getServicePlayer();
                    if (player == null) {
                        return;
                    }
                    int progress = seekBar.getProgress();
                    long duration = player.getDuration();
                    if (duration > 0) {
                        long seekPosition = (progress * duration) / 100;
                        player.seekTo(seekPosition);
                        if (mPlaybackService != null) {
                            mPlaybackService.seekTo(seekPosition);
                        }
                    }
                    if (isVideoPlaying) {
                        startVideoProgressUpdate();
                    }
                }
            });
        }

        // 全屏按钮
        if (videoFullscreenBtn != null) {
            // Each tap flips isVideoFullscreen and enters or leaves the fullscreen window, then
            // updates the icon.
            videoFullscreenBtn.setOnClickListener(v -> {
                toggleVideoFullscreen();
            });
        }
    }

    /**
     * 显示音频视图
     */
    private void showAudioView(MediaResourceItem resource) {
        // A null resource leaves the current layout untouched.
        if (resource == null) {
            return;
        }

        if (audioTopFl != null) {
            audioTopFl.setVisibility(View.VISIBLE);
        }
        if (audioPlayerControllerLl != null) {
            audioPlayerControllerLl.setVisibility(View.VISIBLE);
        }
        if (videoLl != null) {
            videoLl.setVisibility(View.GONE);
        }
        if (lyricsBtn != null) {
            lyricsBtn.setVisibility(View.VISIBLE);
        }
        // A missing image URL keeps the previous art and the previous mCurrentImageUrl. The
        // background copy is always blurred, while audio_iv's blur depends on the lyrics state.
        if (resource.getResourceImageUrl() != null && !resource.getResourceImageUrl().isEmpty()) {
            mCurrentImageUrl = FlagData.MEDIA_RESOURCE_URL + resource.getResourceImageUrl();
            // BlurTransformation(20, 1) blurs with radius 20 and no downsampling.
            Glide.with(this).load(mCurrentImageUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 1))).into(audio_background_iv);
            updateAudioImageView();
        }
        setMediaInfo(resource);
        // initAudioPlayerController forces the lyrics overlay visible for each audio item shown,
        // and loadLyrics starts the download of this item's lyrics.
        initAudioPlayerController(resource);
        loadLyrics(resource);

        // Playback is decided 100 ms later and only if connected now. If the service is already
        // playing this exact item (same index and id), the page only attaches its poll; otherwise
        // playback restarts at mCurrentPosition. This keeps an item the service already plays from
        // restarting when the page reopens on it.
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
                    if (mPlaybackService.isPlaying()) {
                        int servicePlaylistPosition = mPlaybackService.getCurrentPlaylistPosition();
                        String serviceResourceId = mPlaybackService.getCurrentResourceId();
                        if (servicePlaylistPosition == mCurrentPosition && resource.getId() != null && serviceResourceId != null && resource.getId().equals(serviceResourceId)) {
                            syncPlaybackProgress();
                            return;
                        }
                    }
                    startServicePlayback(mCurrentPosition);
                }
            }, 100);
        }
    }

    /**
     * 初始化音频进度更新Runnable
     */
    private void initAudioProgressRunnable() {
        // Created once and then reused, so later calls do nothing; stopping and restarting the
        // chain is left to startProgressUpdate and stopProgressUpdate.
        if (mProgressRunnable == null) {
            mProgressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Returning without reposting ends the chain once the page closes or the
                    // connection drops.
                    if (isFinishing() || isDestroyed() || mPlaybackService == null || mServiceConnection == null || !mServiceConnection.isConnected()) {
                        return;
                    }
                    // This local currentResourceType shadows the field; the field is reached
                    // through PlaylistActivity.this in the lines below.
                    int currentPlaylistPosition = mPlaybackService.getCurrentPlaylistPosition();
                    String currentResourceType = mPlaybackService.getCurrentResourceType();

                    // The service can move to another item on its own, and a differing index or a
                    // differing non-empty type is how the page notices and catches up. Example:
                    // page at 2, service now at 3 → serviceSwitched is true, the page moves to 3,
                    // updates adapter and manager, and redraws.
                    boolean serviceSwitched = (currentPlaylistPosition != mCurrentPosition);
                    boolean resourceTypeChanged = !TextUtils.isEmpty(currentResourceType) && !currentResourceType.equals(PlaylistActivity.this.currentResourceType);
                    String oldResourceType = PlaylistActivity.this.currentResourceType;

                    if (serviceSwitched || resourceTypeChanged) {
                        // A service index outside mPlaylist is ignored for switching, but the
                        // progress part below still runs.
                        if (mPlaylist != null && currentPlaylistPosition >= 0 && currentPlaylistPosition < mPlaylist.size()) {
                            mCurrentPosition = currentPlaylistPosition;
                            PlaylistActivity.this.currentResourceType = currentResourceType;
                            if (mPlaylistAdapter != null) {
                                mPlaylistAdapter.setCurrentPlayingPosition(mCurrentPosition);
                            }
                            if (mPlaybackManager != null) {
                                mPlaybackManager.setCurrentPosition(mCurrentPosition);
                                mPlaybackManager.setCurrentResourceType(PlaylistActivity.this.currentResourceType);
                            }
                            MediaResourceItem resource = mPlaylist.get(mCurrentPosition);
                            // A video item goes through onPlaylistItemClick, which switches to the
                            // video layout and starts the video at that index.
                            if ("video".equals(PlaylistActivity.this.currentResourceType)) {
                                if (resource != null) {
                                    onPlaylistItemClick(mCurrentPosition, resource);
                                }
                            } else if ("audio".equals(PlaylistActivity.this.currentResourceType)) {
                                if (resource != null) {
                                    // 检查之前是否在播放视频（包括从视频区域切换到音频区域的情况）
                                    boolean wasVideoPlaying = PlaylistActivity.this.videoLl != null && PlaylistActivity.this.videoLl.getVisibility() == View.VISIBLE || "video".equals(oldResourceType) || PlaylistActivity.this.isVideoPlaying;
                                    
                                    // 之前在播放视频或资源类型变化时切换到音频UI，否则只更新当前播放项
                                    if (wasVideoPlaying || resourceTypeChanged) {
                                        stopVideoProgressUpdate();
                                        PlaylistActivity.this.isVideoPlaying = false;
                                        if (mPlaybackManager != null) {
                                            mPlaybackManager.setVideoPlaying(false);
                                            mPlaybackManager.setCurrentResourceType("audio");
                                        }
                                        showAudioView(resource);
                                    } else {
                                        setResourceHeaderInfo(resource);
                                        updatePlayerController(resource);
                                        if (resource.getResourceImageUrl() != null && !resource.getResourceImageUrl().isEmpty()) {
                                            mCurrentImageUrl = FlagData.MEDIA_RESOURCE_URL + resource.getResourceImageUrl();
                                            Glide.with(PlaylistActivity.this).load(mCurrentImageUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 1))).into(audio_background_iv);
                                            updateAudioImageView();
                                        }
                                        loadLyrics(resource);
                                    }
                                }
                            }
                        }
                    }

                    // Both values are in milliseconds; the audio seek bar works in milliseconds
                    // too.
                    long currentPosition = mPlaybackService.getCurrentPosition();
                    long duration = mPlaybackService.getDuration();

                    // The max is only reset when it differs, so the total label is written once
                    // per item. Example: duration 215000 ms sets max 215000 and shows "03:35".
                    if (duration > 0 && progressSeekbar != null && progressSeekbar.getMax() != (int) duration) {
                        progressSeekbar.setMax((int) duration);
                        if (totalTimeTv != null) {
                            totalTimeTv.setText(formatTime((int) (duration / 1000)));
                        }
                    }
                    updateProgress(currentPosition);

                    // While lyrics are hidden the highlight index stays as it was, and the next
                    // tick after showing them catches up.
                    if (isLyricsVisible) {
                        updateLyricsHighlight(currentPosition);
                    }
                    // Reschedules itself one second later; onPause and the seek listener stop it,
                    // and onResume or play restart it.
                    mProgressHandler.postDelayed(this, 1000); // 每秒更新一次
                }
            };
        }
    }

    /**
     * 通过播放服务播放指定位置的音频
     */
    private void startServicePlayback(int position) {
        // Without a connection a toast explains that audio cannot be played. Otherwise playback is
        // stopped, the poll ensured, the full playlist pushed with the start index and that item
        // played, and the playing state is recorded in the fields, on EventBus and in the manager.
        if (mPlaybackService == null || mServiceConnection == null || !mServiceConnection.isConnected()) {
            Toast.makeText(this, "播放服务未连接，无法播放音频", Toast.LENGTH_SHORT).show();
            return;
        }
        // An out-of-range position returns silently, after the connection check.
        if (mPlaylist == null || mPlaylist.isEmpty() || position < 0 || position >= mPlaylist.size()) {
            return;
        }
        if (mPlaybackService.isPlaying()) {
            mPlaybackService.stop();
        }
        initAudioProgressRunnable();
        mPlaybackService.setPlaylist(mPlaylist, position);
        mPlaybackService.playItem(position);
        isPlaying = true;
        isUserPaused = false;
        updatePlayPauseButton();
        EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "audio"));
        if (mPlaybackManager != null) {
            mPlaybackManager.setPlaying(true);
            mPlaybackManager.setUserPaused(false);
            mPlaybackManager.setCurrentResourceType("audio");
            mPlaybackManager.setCurrentPosition(position);
        }
        // Resetting the lyric index makes the first poll tick highlight the correct line from
        // scratch instead of comparing against the old item's index.
        mCurrentLyricsIndex = -1;
        startProgressUpdate();
    }

    /**
     * Rejects non-audio items with a toast; it plays mCurrentPosition rather than the item's own
     * index, so callers set the position first.
     */
    private void playAudio(MediaResourceItem item) {
        if (item == null) {
            return;
        }
        if (!"audio".equals(item.getResourceType())) {
            Toast.makeText(this, "当前资源不是音频类型", Toast.LENGTH_SHORT).show();
            return;
        }
        startServicePlayback(mCurrentPosition);
    }

    /**
     * Removing first means only one audio chain is ever queued by this method.
     */
    private void startProgressUpdate() {
        stopProgressUpdate();
        if (mProgressRunnable != null) {
            mProgressHandler.post(mProgressRunnable);
        }
    }

    private void stopProgressUpdate() {
        if (mProgressRunnable != null) {
            mProgressHandler.removeCallbacks(mProgressRunnable);
        }
    }

    /**
     * With a live connection the argument is replaced by the service's own position, so the passed
     * value only matters when disconnected.
     */
    private void updateProgress(long currentPosition) {
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            currentPosition = mPlaybackService.getCurrentPosition();
        }
        if (progressSeekbar != null && !isUserSeeking) {
            progressSeekbar.setProgress((int) currentPosition);
        }
        if (currentTimeTv != null) {
            currentTimeTv.setText(formatTime((int) (currentPosition / 1000)));
        }
    }

    /**
     * Example: 125 s → "02:05". Minutes are not wrapped into hours, so 3725 s shows "62:05".
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    /**
     * Moves on to the next item once audio ends, unless the page is finishing.
     */
    private void onPlaybackCompleted() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        playNextItem();
    }

    private void playNextItem() {
        if (isFinishing() || isDestroyed() || mPlaylist == null || mPlaylist.isEmpty()) {
            return;
        }
        // Wraps around: with 3 items, position 2 advances to 0. A null entry stops here with the
        // position already advanced but nothing played.
        mCurrentPosition = (mCurrentPosition + 1) % mPlaylist.size();
        MediaResourceItem item = mPlaylist.get(mCurrentPosition);
        if (item == null) {
            return;
        }
        if (mPlaylistAdapter != null) {
            mPlaylistAdapter.setCurrentPlayingPosition(mCurrentPosition);
        }
        if (mPlaybackManager != null) {
            mPlaybackManager.setCurrentPosition(mCurrentPosition);
        }
        String resourceType = item.getResourceType();
        // Both audio and video go through onPlaylistItemClick; other types only get the highlight
        // and manager position updated above.
        if ("audio".equals(resourceType)) {
            onPlaylistItemClick(mCurrentPosition, item);
        } else if ("video".equals(resourceType)) {
            onPlaylistItemClick(mCurrentPosition, item);
        }
    }

    /**
     * 初始化音频播放器控制栏
     */
    private void initAudioPlayerController(MediaResourceItem resource) {
        // 初始化播放/暂停按钮
        if (playPauseBtn != null) {
            // Sets the icon from isPlaying, which the caller may still change once playback
            // starts.
            updatePlayPauseButton();
        }
        // 初始化歌词按钮图标
        if (lyricsBtn != null) {
            lyricsBtn.setImageResource(R.mipmap.icon_ci);
        }
        // 显示歌词遮罩层
        if (lyricsOverlay != null) {
            lyricsOverlay.setVisibility(View.VISIBLE);
        }
        // Lyrics start visible for every audio item, matching the overlay and the colored lyrics
        // icon set just above.
        isLyricsVisible = true;

        // 设置控制栏监听器
        setupPlayerControllerListeners();
    }

    /**
     * 设置播放器控制栏监听器
     */
    private void setupPlayerControllerListeners() {
        // 播放/暂停按钮
        if (playPauseBtn != null) {
            // Tapping without a connection only shows a toast and leaves the flags unchanged.
            playPauseBtn.setOnClickListener(v -> {
                if (mPlaybackService == null || mServiceConnection == null || !mServiceConnection.isConnected()) {
                    Toast.makeText(PlaylistActivity.this, "播放服务未连接，无法控制播放", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag is flipped first and isUserPaused derived from it; resuming re-sends
                // the playlist at mCurrentPosition before play() so the service resumes on the
                // page's item.
                isPlaying = !isPlaying;
                isUserPaused = !isPlaying;
                if (isPlaying) {
                    if (mPlaylist != null && !mPlaylist.isEmpty()) {
                        mPlaybackService.setPlaylist(mPlaylist, mCurrentPosition);
                    }
                    mPlaybackService.play();
                    startProgressUpdate();
                    // 发送播放状态变化事件
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(true, "audio"));
                    // 更新播放管理器中的播放状态
                    if (mPlaybackManager != null) {
                        mPlaybackManager.setPlaying(true);
                        mPlaybackManager.setUserPaused(false);
                        mPlaybackManager.setCurrentResourceType("audio");
                        mPlaybackManager.setCurrentPosition(mCurrentPosition);
                    }
                } else {
                    mPlaybackService.pause();
                    stopProgressUpdate();
                    // 发送播放状态变化事件
                    EventBus.getDefault().post(new MediaPlaybackStateEvent(false, "audio"));
                    // 更新播放管理器中的播放状态
                    if (mPlaybackManager != null) {
                        mPlaybackManager.setPlaying(false);
                        mPlaybackManager.setUserPaused(true);
                    }
                }
                updatePlayPauseButton();
            });
        }

        // 点赞按钮
        if (likeIconIv != null) {
            // Toggles the favorite of the item at mCurrentPosition optimistically and confirms it
            // with the server.
            likeIconIv.setOnClickListener(v -> {
                changeLikeState();
            });
        }

        // 分享按钮
        if (shareIconIv != null) {
            // Opens the bottom share sheet for the item at mCurrentPosition.
            shareIconIv.setOnClickListener(v -> {
                shareToWechat();
            });
        }

        // 歌词按钮
        if (lyricsBtn != null) {
            lyricsBtn.setOnClickListener(v -> {
                toggleLyrics();
            });
        }

        // 播放列表按钮
        if (playlistIconIv != null) {
            // Toggles the panel. onResume also sets a listener on this view that calls
            // showPlaylistPanel, and whichever setOnClickListener call ran last is the active
            // handler.
            playlistIconIv.setOnClickListener(v -> {
                // 切换播放列表面板的显示/隐藏
                if (playlistPanel != null) {
                    int visibility = playlistPanel.getVisibility();
                    playlistPanel.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        }

        // 进度条拖拽监听
        if (progressSeekbar != null) {
            // The audio bar's max is the duration in milliseconds, so progress is a millisecond
            // value: dragging to 95000 previews "01:35".
            progressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 拖拽过程中只更新显示的时间
                    if (fromUser && currentTimeTv != null) {
                        // 计算拖拽位置对应的时间
                        currentTimeTv.setText(formatTime(progress / 1000));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 开始拖拽
                    isUserSeeking = true;
                    // The poll is stopped for the drag so it does not move the thumb back.
                    stopProgressUpdate();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 停止拖拽，跳转到选中的位置
                    isUserSeeking = false;
                    // The thumb position is sent as milliseconds straight to the service; the poll
                    // restarts only while playing, so a paused track keeps the dropped position on
                    // the bar.
                    if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
                        int progress = seekBar.getProgress();
                        mPlaybackService.seekTo(progress);
                        if (isPlaying) {
                            startProgressUpdate();
                        }
                    }
                }
            });
        }
    }

    /**
     * 分享当前资源到微信
     */
    private void shareToWechat() {
        // Without a valid current item a toast is shown and no sheet is opened.
        if (mPlaylist == null || mPlaylist.isEmpty() || mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size()) {
            Toast.makeText(this, "当前没有正在播放的资源", Toast.LENGTH_SHORT).show();
            return;
        }

        MediaResourceItem resource = mPlaylist.get(mCurrentPosition);
        if (resource == null) {
            Toast.makeText(this, "资源信息不完整", Toast.LENGTH_SHORT).show();
            return;
        }

        // 显示遮罩层和分享弹窗
        showShareOverlay();
        // A new popup is inflated for each share; it is focusable and dismisses on outside touch,
        // and its width is then forced to the screen width in pixels.
        View shareDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_wechat, null);
        PopupWindow popupWindow = new PopupWindow(shareDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        mSharePopupWindow = popupWindow;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        popupWindow.setWidth(dm.widthPixels);
        // However the popup closes (button, outside tap, overlay tap, onDestroy), this listener
        // removes the dim layer and drops the popup reference.
        popupWindow.setOnDismissListener(() -> {
            hideShareOverlay();
            mSharePopupWindow = null;
        });
        // Anchored to the bottom of the content view at offset 0,0.
        popupWindow.showAtLocation(getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        ImageButton wechatShareBtn = shareDialogView.findViewById(R.id.wechat_share);
        if (wechatShareBtn != null) {
            wechatShareBtn.setOnClickListener(v -> {
                // The popup is dismissed before sharing, so the overlay goes away first; the share
                // itself waits for the cover bitmap to load.
                popupWindow.dismiss();
                shareToWeChatFriend(resource);
            });
        }
        ImageButton wechatMomentsBtn = shareDialogView.findViewById(R.id.wechat_moments_share);
        if (wechatMomentsBtn != null) {
            wechatMomentsBtn.setOnClickListener(v -> {
                popupWindow.dismiss();
                shareToWeChatMoments(resource);
            });
        }
    }

    /**
     * 显示分享遮罩层
     */
    private void showShareOverlay() {
        if (mShareOverlay != null) {
            return; // 已经显示了
        }

        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        mShareOverlay = new View(this);
        // Alpha 128 of 255 gives about 50% black.
        mShareOverlay.setBackgroundColor(Color.argb(128, 0, 0, 0)); // 半透明黑色遮罩
        mShareOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 点击遮罩层时关闭分享弹窗
        mShareOverlay.setOnClickListener(v -> {
            // Tapping the dim layer dismisses the popup, whose dismiss listener then removes the
            // layer.
            if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
                mSharePopupWindow.dismiss();
            }
        });

        // 将遮罩层添加到根视图
        rootView.addView(mShareOverlay);
    }

    /**
     * 隐藏分享遮罩层
     */
    private void hideShareOverlay() {
        // Removed only if still attached; the field is cleared either way so the next share can
        // add a new layer.
        if (mShareOverlay != null) {
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            if (rootView != null && mShareOverlay.getParent() != null) {
                rootView.removeView(mShareOverlay);
            }
            mShareOverlay = null;
        }
    }

    /**
     * 分享到微信好友
     */
    private void shareToWeChatFriend(MediaResourceItem resource) {
        // The landing URL is the same for every resource, the title may be null, and the
        // description falls back to a default sentence when the name is empty.
        if (resource == null) {
            return;
        }
        String webpageUrl = "https://share.example/api/wechat/redirect?url=dist%2Fapp-media%2F%23share&scope=snsapi_userinfo";
        String resourceTitle = resource.getResourceName();
        String params = TextUtils.isEmpty(resource.getResourceName()) ? "分享一个精彩的学习资源" : resource.getResourceName();
        // Runs once the bitmap has loaded; a null bitmap, including the case of an item without an
        // image, shows a failure toast instead of sharing.
        loadShareImage(resource, bitmap -> {
            if (bitmap != null) {
                // 使用 WxShareUtils 进行微信好友分享
                WxShareUtils.shareWeChatFriend(webpageUrl, resourceTitle, params, bitmap);
            } else {
                Toast.makeText(this, "图片加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWeChatMoments(MediaResourceItem resource) {
        if (resource == null) {
            return;
        }

        // Same inputs as the friend share, sent through shareWeChatTimeline instead.
        String webpageUrl = "https://share.example/api/wechat/redirect?url=dist%2Fapp-media%2F%23share&scope=snsapi_userinfo";
        String title = resource.getResourceName();
        String description = TextUtils.isEmpty(resource.getResourceName()) ? "分享一个精彩的学习资源" : resource.getResourceName();
        loadShareImage(resource, bitmap -> {
            if (bitmap != null) {
                WxShareUtils.shareWeChatTimeline(webpageUrl, title, description, bitmap);
            } else {
                Toast.makeText(this, "图片加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载分享图片（异步）
     */
    private void loadShareImage(MediaResourceItem resource, ShareImageCallback callback) {
        // A null resource or callback returns without calling back at all.
        if (resource == null || callback == null) {
            return;
        }
        final String imageUrl;
        if (!TextUtils.isEmpty(resource.getResourceImageUrl())) {
            imageUrl = FlagData.MEDIA_RESOURCE_URL + resource.getResourceImageUrl();
        } else {
            imageUrl = "";
        }
        // Without an image URL the callback gets null immediately, on the calling thread.
        if (TextUtils.isEmpty(imageUrl)) {
            callback.onImageLoaded(null);
            return;
        }
        // FutureTarget.get() blocks until the image is loaded, so the load runs on a new thread
        // and only the result is posted back to the main looper.
        new Thread(() -> {
            FutureTarget<Bitmap> futureTarget = null;
            try {
                // Requests a 500×500 pixel bitmap.
                futureTarget = Glide.with(PlaylistActivity.this).asBitmap().load(imageUrl).submit(500, 500);
                Bitmap bitmap = futureTarget.get();
                // Both success and failure are delivered on the main thread, so callbacks may
                // touch views and show toasts.
                new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(null));
            } finally {
                // The Glide request is cleared on both paths once the bitmap has been handed over.
                if (futureTarget != null) {
                    Glide.with(PlaylistActivity.this).clear(futureTarget);
                }
            }
        }).start();
    }

    /**
     * 分享图片加载回调接口
     */
    interface ShareImageCallback {
        /**
         * Receives the loaded bitmap or null; on the asynchronous path it is called on the main
         * thread.
         */
        void onImageLoaded(Bitmap bitmap);
    }

    /**
     * Without a valid item or id a toast is shown and no request is made.
     */
    private void changeLikeState() {
        if (mPlaylist == null || mPlaylist.isEmpty() || mCurrentPosition < 0 || mCurrentPosition >= mPlaylist.size()) {
            Toast.makeText(this, "当前没有正在播放的资源", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaResourceItem resource = mPlaylist.get(mCurrentPosition);
        if (resource == null || TextUtils.isEmpty(resource.getId())) {
            Toast.makeText(this, "资源信息不完整", Toast.LENGTH_SHORT).show();
            return;
        }

        // The item is flipped and the icon redrawn before the request, so the tap feels immediate;
        // changeCurrentPlayingFavoriteState reverts both if the call fails.
        boolean newState = !resource.isFavorited();
        resource.setFavorited(newState);
        updateFavoriteIcon(resource);
        changeCurrentPlayingFavoriteState(resource, newState);
    }

    /**
     * 更新播放/暂停按钮图标
     */
    private void updatePlayPauseButton() {
        // Icon follows isPlaying only; callers set the flag first.
        if (playPauseBtn != null) {
            if (isPlaying) {
                playPauseBtn.setImageResource(R.mipmap.icon_black_pause);
            } else {
                playPauseBtn.setImageResource(R.mipmap.icon_black_play);
            }
        }
    }

    /**
     * 加载"最受欢迎"数据
     */
    private void loadMostPlayedData() {
        // A missing user id is sent as an empty string rather than skipping the request.
        String uid = LoginManager.getCurUserID();
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }

        // 调用"最受欢迎"接口
        AVModel.getInstance().getMediaMostPlayedData(uid, new Callback() {
            @Override
            public void onSuccess(Object m) {
                // The model's callback delivers the raw ResponseBody, which is read once into a
                // string here.
                ResponseBody responseBody = (ResponseBody) m;
                try {
                    String json = responseBody.string();
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    MediaResourceListResponse response = new Gson().fromJson(json, MediaResourceListResponse.class);
                    // Only errcode 200 with non-null entities replaces the list; any other
                    // response, a parse error or onFailure keeps the current contents.
                    if (response != null && response.getErrcode() == 200 && response.getData() != null
                            && response.getData().getEntities() != null) {
                        // Cleared and refilled in place, the same object the adapter was created
                        // with, before updateData refreshes it.
                        mMostPlayedList.clear();
                        mMostPlayedList.addAll(response.getData().getEntities());
                        mMostPlayedAdapter.updateData(mMostPlayedList);
                    }
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, String errMsg) {
            }
        });
    }

    /**
     * 处理"最受欢迎"列表项点击
     */
    private void onMostPlayedItemClick(int position, MediaResourceItem item) {
        // A click outside the current most-played range is ignored.
        if (item == null || mMostPlayedList == null || position < 0 || position >= mMostPlayedList.size()) {
            return;
        }
        // 用"最受欢迎"的列表替换当前的播放列表
        mPlaylist = new ArrayList<>(mMostPlayedList);
        // mPlaylist becomes a copy of the most-played list, so later refreshes of that list do not
        // change the playlist. The adapter and manager get the new list; for audio the service
        // receives it through setPlaylist in startServicePlayback.
        mCurrentPosition = position;
        mPlaylistAdapter.updateData(mPlaylist);
        mPlaylistAdapter.setCurrentPlayingPosition(mCurrentPosition);
        if (mPlaybackManager != null) {
            mPlaybackManager.savePlaylist(mPlaylist, mCurrentPosition);
            mPlaybackManager.setCurrentPosition(mCurrentPosition);
        }
        // The two branches follow the same steps as onPlaylistItemClick, applied to the new list.
        currentResourceType = item.getResourceType();
        if ("audio".equals(currentResourceType)) {
            if (audioTopFl != null) {
                audioTopFl.setVisibility(View.VISIBLE);
            }
            if (audioPlayerControllerLl != null) {
                audioPlayerControllerLl.setVisibility(View.VISIBLE);
            }
            if (videoLl != null) {
                videoLl.setVisibility(View.GONE);
            }
            if (lyricsBtn != null) {
                lyricsBtn.setVisibility(View.VISIBLE);
            }
            if (item.getResourceImageUrl() != null && !item.getResourceImageUrl().isEmpty()) {
                mCurrentImageUrl = FlagData.MEDIA_RESOURCE_URL + item.getResourceImageUrl();
                Glide.with(this).load(mCurrentImageUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 1))).into(audio_background_iv);
                updateAudioImageView();
            }
            updatePlayerController(item);
            loadLyrics(item);
            startServicePlayback(mCurrentPosition);
        } else if ("video".equals(currentResourceType)) {
            setResourceHeaderInfo(item);
            if (videoLl != null) {
                videoLl.setVisibility(View.VISIBLE);
            }
            if (audioTopFl != null) {
                audioTopFl.setVisibility(View.GONE);
            }
            if (audioPlayerControllerLl != null) {
                audioPlayerControllerLl.setVisibility(View.GONE);
            }
            if (lyricsBtn != null) {
                lyricsBtn.setVisibility(View.GONE);
            }
            // Any audio is stopped before the video starts, and lyrics are hidden since the video
            // layout has none.
            stopPlayback();
            if (lyricsOverlay != null) {
                lyricsOverlay.setVisibility(View.GONE);
            }
            isLyricsVisible = false;
            initVideoPlayer();
            String resourceUrl = item.getResourceUrl();
            if (!TextUtils.isEmpty(resourceUrl)) {
                String videoUrl = FlagData.MEDIA_RESOURCE_URL + resourceUrl;
                playVideo(videoUrl);
            }
            setupVideoControllerListeners();
            updateFullscreenButtonIcon();
        }
    }

    /**
     * 切换当前播放资源的点赞状态，先更新本地状态再调用接口，失败时恢复
     */
    private void changeCurrentPlayingFavoriteState(MediaResourceItem resource, boolean newState) {
        // 检查用户登录状态
        String uid = LoginManager.getCurUserID();
        // With no user or no id, the optimistic change made by changeLikeState is reverted and a
        // toast explains why.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(resource.getId())) {
            // 用户未登录或资源id为空，恢复状态
            resource.setFavorited(!newState);
            updateFavoriteIcon(resource);
            Toast.makeText(this, "用户未登录或资源ID为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 调用点赞/取消点赞接口
        AVModel.getInstance().changeCollectedState(resource.getId(), uid, new Callback() {
            @Override
            public void onSuccess(Object m) {
                // An empty body counts as a failure and reverts the optimistic change.
                ResponseBody responseBody = (ResponseBody) m;
                try {
                    String json = responseBody.string();
                    if (TextUtils.isEmpty(json)) {
                        resource.setFavorited(!newState);
                        updateFavoriteIcon(resource);
                        return;
                    }
                    FavoriteStateResponse favoriteResponse = new Gson().fromJson(json, FavoriteStateResponse.class);
                    if (favoriteResponse != null && favoriteResponse.getErrcode() == 200 && favoriteResponse.getData() != null) {
                        // The server's state wins over the optimistic one, and the count moves
                        // with it. Example: count 12 and server says favorited → 13; server says
                        // not favorited → 11; a count of 0 stays 0.
                        boolean actualFavoriteState = favoriteResponse.getData().isFavorited();
                        resource.setFavorited(actualFavoriteState);
                        // 更新数量
                        if (actualFavoriteState) {
                            resource.setFavoriteCount(resource.getFavoriteCount() + 1);
                        } else {
                            resource.setFavoriteCount(Math.max(0, resource.getFavoriteCount() - 1));
                        }
                        updateFavoriteIcon(resource);
                        // 更新数量显示
                        if (likeCountTv != null) {
                            likeCountTv.setText(String.valueOf(resource.getFavoriteCount()));
                        }
                        // 同步更新播放列表中对应项的状态
                        if (mPlaylistAdapter != null) {
                            // The matching row in the playlist is updated by id, so the list
                            // agrees with the player controls.
                            mPlaylistAdapter.updateItemFavoriteState(resource.getId(), actualFavoriteState);
                        }
                    } else {
                        // A non-200 response or missing data reverts the item and icon and shows a
                        // toast.
                        resource.setFavorited(!newState);
                        updateFavoriteIcon(resource);
                        Toast.makeText(PlaylistActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | JsonSyntaxException e) {
                    // A read or parse error is treated like a failed call: revert and toast.
                    e.printStackTrace();
                    resource.setFavorited(!newState);
                    updateFavoriteIcon(resource);
                    Toast.makeText(PlaylistActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t, String errMsg) {
                // 点赞失败，恢复状态
                resource.setFavorited(!newState);
                // A network failure also reverts; the server's message is shown when present.
                updateFavoriteIcon(resource);
                Toast.makeText(PlaylistActivity.this, "操作失败：" + (errMsg != null ? errMsg : "网络错误"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 更新点赞图标显示（根据资源的收藏状态）
     */
    private void updateFavoriteIcon(MediaResourceItem resource) {
        // Red heart for favorited, black otherwise; a null resource leaves the icon as it is.
        if (likeIconIv != null && resource != null) {
            if (resource.isFavorited()) {
                likeIconIv.setImageResource(R.mipmap.icon_red_heart);
            } else {
                likeIconIv.setImageResource(R.mipmap.icon_black_heart);
            }
        }
    }

    /**
     * 改变播放列表项的收藏状态
     */
    private void changeFavoriteState(int position, MediaResourceItem item, boolean newState) {
        // 检查用户登录状态
        String uid = LoginManager.getCurUserID();
        // With no user or no id this returns without any request or revert.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(item.getId())) {
            return;
        }
        // 调用点赞/取消点赞接口
        AVModel.getInstance().changeCollectedState(item.getId(), uid, new Callback() {
            // A successful response is not read; the item keeps the state it already has.
            @Override
            public void onSuccess(Object m) {
            }

            @Override
            public void onFailure(Throwable t, String errMsg) {
                // 点赞失败，恢复状态
                item.setFavorited(!newState);
                // On failure the item goes back to !newState and only its row is redrawn.
                mPlaylistAdapter.notifyItemChanged(position);
                Toast.makeText(PlaylistActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 改变"最受欢迎"列表的收藏状态
     */
    private void changeMostPlayedFavoriteState(int position, MediaResourceItem item, boolean newState) {
        // 检查用户登录状态
        String uid = LoginManager.getCurUserID();
        // Same as changeFavoriteState but for the most-played list and its adapter.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(item.getId())) {
            return;
        }
        // 调用点赞/取消点赞接口
        AVModel.getInstance().changeCollectedState(item.getId(), uid, new Callback() {
            @Override
            public void onSuccess(Object m) {
            }

            @Override
            public void onFailure(Throwable t, String errMsg) {
                // 点赞失败，恢复状态
                item.setFavorited(!newState);
                mMostPlayedAdapter.notifyItemChanged(position);
                Toast.makeText(PlaylistActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 处理列表项点击： 1. 根据 resourceType 切换视图 2. 设置对应的播放器控件或视频播放器
     */
    private void onPlaylistItemClick(int position, MediaResourceItem item) {
        // Skipped once the page is finishing, because the auto-advance and poll paths can still
        // call in.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The position is set before anything else because startServicePlayback and playVideo read
        // mCurrentPosition rather than a parameter.
        mCurrentPosition = position;
        mPlaylistAdapter.setCurrentPlayingPosition(position);
        // 更新播放管理器中的位置
        if (mPlaybackManager != null) {
            mPlaybackManager.setCurrentPosition(mCurrentPosition);
        }

        // Types other than "audio" and "video" only move the highlight and manager position.
        currentResourceType = item.getResourceType();
        if ("audio".equals(currentResourceType)) {
            if (audioTopFl != null) {
                audioTopFl.setVisibility(View.VISIBLE);
            }
            if (audioPlayerControllerLl != null) {
                audioPlayerControllerLl.setVisibility(View.VISIBLE);
            }
            if (videoLl != null) {
                videoLl.setVisibility(View.GONE);
            }
            if (lyricsBtn != null) {
                lyricsBtn.setVisibility(View.VISIBLE);
            }
            if (item.getResourceImageUrl() != null && !item.getResourceImageUrl().isEmpty()) {
                mCurrentImageUrl = FlagData.MEDIA_RESOURCE_URL + item.getResourceImageUrl();
                Glide.with(this).load(mCurrentImageUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 1))).into(audio_background_iv);
                updateAudioImageView();
            }
            updatePlayerController(item);
            loadLyrics(item);

            // The service plays from mCurrentPosition with the full playlist, so auto-advance in
            // the service follows the same list.
            startServicePlayback(mCurrentPosition);
        } else if ("video".equals(currentResourceType)) {
            setResourceHeaderInfo(item);
            if (videoLl != null) {
                videoLl.setVisibility(View.VISIBLE);
            }
            if (audioTopFl != null) {
                audioTopFl.setVisibility(View.GONE);
            }
            if (audioPlayerControllerLl != null) {
                audioPlayerControllerLl.setVisibility(View.GONE);
            }
            if (lyricsBtn != null) {
                lyricsBtn.setVisibility(View.GONE);
            }
            // Audio is stopped before the video starts; stopPlayback also posts an audio pause
            // event and writes paused into the manager.
            stopPlayback();
            if (lyricsOverlay != null) {
                lyricsOverlay.setVisibility(View.GONE);
            }
            // Lyrics are hidden so the audio poll, if still running, stops highlighting lines.
            isLyricsVisible = false;
            initVideoPlayer();
            String resourceUrl = item.getResourceUrl();
            if (!TextUtils.isEmpty(resourceUrl)) {
                String videoUrl = FlagData.MEDIA_RESOURCE_URL + resourceUrl;
                playVideo(videoUrl);
            }
            setupVideoControllerListeners();
            updateFullscreenButtonIcon();
        }
    }

    /**
     * 显示播放列表面板
     */
    private void showPlaylistPanel() {
        // The manager's position is taken as current, since the service or other pages may have
        // moved it.
        if (mPlaybackManager != null) {
            mCurrentPosition = mPlaybackManager.getCurrentPosition();
        }
        playlistPanel.setVisibility(View.VISIBLE);
        if (mPlaylistAdapter != null) {
            mPlaylistAdapter.setCurrentPlayingPosition(mCurrentPosition);
        }

        // Scrolling is posted so it runs after the RecyclerView has laid out the new highlight.
        if (playlistRecyclerView != null && mCurrentPosition >= 0 && mCurrentPosition < mPlaylist.size()) {
            playlistRecyclerView.post(() -> {
                playlistRecyclerView.scrollToPosition(mCurrentPosition);
            });
        }
    }

    /**
     * 隐藏播放列表面板
     */
    private void hidePlaylistPanel() {
        // Hides only the panel; the highlight and current item are unchanged.
        if (playlistPanel != null) {
            playlistPanel.setVisibility(View.GONE);
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        // The service is stopped only with a live connection, but the local flags, poll, icon,
        // event and manager flags are updated either way.
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            mPlaybackService.stop();
        }
        isPlaying = false;
        isUserPaused = true;
        stopProgressUpdate();
        updatePlayPauseButton();
        // 发送播放状态变化事件
        EventBus.getDefault().post(new MediaPlaybackStateEvent(false, "audio"));
        // 更新播放管理器中的播放状态
        if (mPlaybackManager != null) {
            mPlaybackManager.setPlaying(false);
            mPlaybackManager.setUserPaused(true);
        }
    }

    /**
     * 更新播放器控制面板信息
     */
    private void updatePlayerController(MediaResourceItem item) {
        // Refreshes header, favorite count, heart and share count from the item's fields; a null
        // item leaves everything as is.
        if (item == null) {
            return;
        }
        setResourceHeaderInfo(item);
        if (likeCountTv != null) {
            likeCountTv.setText(String.valueOf(item.getFavoriteCount()));
        }
        if (likeIconIv != null) {
            if (item.isFavorited()) {
                likeIconIv.setImageResource(R.mipmap.icon_red_heart);
            } else {
                likeIconIv.setImageResource(R.mipmap.icon_black_heart);
            }
        }
        if (shareCountTv != null) {
            shareCountTv.setText(String.valueOf(item.getShareCount()));
        }
    }

    /**
     * Fullscreen is a separate window, so it is torn down before the page goes to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // 如果视频处于全屏状态，先恢复界面
        if (isVideoFullscreen) {
            exitVideoFullscreen();
            isVideoFullscreen = false;
            updateFullscreenButtonIcon();
        }

        // Video is paused unless the service plays it as audio; audio keeps playing in the service
        // and only the page's poll stops.
        SimpleExoPlayer player = getServicePlayer();
        
        if (player != null && isVideoPlaying) {
            // 检查播放服务是否正在以音频方式播放视频
            if (mPlaybackService != null && mPlaybackService.isPlayingVideoAsAudio()) {
                // 以音频方式播放视频时不暂停播放器，只停止进度更新
                stopVideoProgressUpdate();
            } else {
                player.setPlayWhenReady(false);
                stopVideoProgressUpdate();
            }
        }
        stopProgressUpdate();
        // The manager is given the current position and flags, and video playing is written as
        // false on every pause.
        if (mPlaybackManager != null) {
            mPlaybackManager.setCurrentPosition(mCurrentPosition);
            if ("audio".equals(currentResourceType) && isPlaying && !isUserPaused) {
                mPlaybackManager.setPlaying(true);
                mPlaybackManager.setUserPaused(false);
            } else {
                mPlaybackManager.setPlaying(isPlaying && !isUserPaused);
                mPlaybackManager.setUserPaused(isUserPaused);
            }
            mPlaybackManager.setVideoPlaying(false);
        }
    }

    /**
     * Click handlers are reattached on each resume, then position and flags are resynced from the
     * service if connected (mapping by resource id as in onConnected) or else from the manager.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Replaces the toggle listener that setupPlayerControllerListeners sets on this view; the
        // handler attached last stays active.
        playlistIconIv.setOnClickListener(v -> {
            showPlaylistPanel();
        });
        closeButton.setOnClickListener(v -> {
            hidePlaylistPanel();
        });
        // Clicks on the panel background close it; the id check limits it to the panel itself.
        playlistPanel.setOnClickListener(v -> {
            if (v.getId() == R.id.playlist_panel) {
                hidePlaylistPanel();
            }
        });
        backButton.setOnClickListener(v -> {
            finish();
        });
        // For a video item with a live connection, playback is kept going and the service is
        // switched to audio-only before the page closes; every other case closes at once.
        videoBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaResourceItem currentResource = mPlaylist.get(mCurrentPosition);
                if (currentResource != null && "video".equals(currentResource.getResourceType()) && mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) { // 视频资源：切换为纯音频播放后退出
                    SimpleExoPlayer videoPlayer = getServicePlayer();
                    if (videoPlayer != null) {
                        stopVideoProgressUpdate();
                        // 获取当前播放位置
                        long currentPosition = videoPlayer.getCurrentPosition();

                        // Playback resumes, the service switches to audio-only 200 ms later, and
                        // the page finishes 300 ms after that, so the close comes about 500 ms
                        // after the tap.
                        videoPlayer.setPlayWhenReady(true);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPlaybackService.switchToAudioOnly();

                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 300);
                            }
                        }, 200);

                        // The return prevents the immediate finish below while the delayed steps
                        // are pending.
                        return;
                    }
                }
                // 其他情况直接退出
                finish();
            }
        });

        // 服务已连接时，同步服务中的播放位置和状态
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected() && mPlaylist != null && !mPlaylist.isEmpty()) {
            // Same mapping as onConnected: the service's index unless an entry with its resource
            // id is found elsewhere in mPlaylist.
            int servicePlaylistPosition = mPlaybackService.getCurrentPlaylistPosition();
            String serviceResourceId = mPlaybackService.getCurrentResourceId();
            if (serviceResourceId != null && !serviceResourceId.isEmpty()) {
                for (int i = 0; i < mPlaylist.size(); i++) {
                    MediaResourceItem item = mPlaylist.get(i);
                    if (item != null && item.getId() != null && item.getId().equals(serviceResourceId)) {
                        servicePlaylistPosition = i;
                        break;
                    }
                }
            }
            // A mappable index takes position and both audio flags from the service; otherwise the
            // manager's saved values are used.
            if (servicePlaylistPosition >= 0 && servicePlaylistPosition < mPlaylist.size()) {
                mCurrentPosition = servicePlaylistPosition;
                isVideoPlaying = false;
                // 同步服务中的播放状态
                isPlaying = mPlaybackService.isPlaying();
                isUserPaused = mPlaybackService.isUserPaused();
                if (mPlaybackManager != null) {
                    mPlaybackManager.setCurrentPosition(mCurrentPosition);
                    mPlaybackManager.setVideoPlaying(false);
                }
            } else {
                if (mPlaybackManager != null) {
                    mCurrentPosition = mPlaybackManager.getCurrentPosition();
                    isUserPaused = mPlaybackManager.isUserPaused();
                    isPlaying = mPlaybackManager.isPlaying();
                    isVideoPlaying = mPlaybackManager.isVideoPlaying();
                }
            }
        } else {
            // Without a live connection the manager is the only source for position and flags.
            if (mPlaybackManager != null) {
                mCurrentPosition = mPlaybackManager.getCurrentPosition();
                isUserPaused = mPlaybackManager.isUserPaused();
                isPlaying = mPlaybackManager.isPlaying();
                isVideoPlaying = mPlaybackManager.isVideoPlaying();
            }
        }

        // 检查播放服务是否正在以音频方式播放视频，是则切回视频播放
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected() && mPlaybackService.isPlaying() && mPlaybackService.isPlayingVideoAsAudio() && mPlaylist != null && !mPlaylist.isEmpty()) {
            // If the service is playing a video as audio, the page returns to the video layout and
            // stops here; switchToVideoPlayback starts its own video poll through playVideo.
            int servicePlaylistPosition = mPlaybackService.getCurrentPlaylistPosition();
            if (servicePlaylistPosition >= 0 && servicePlaylistPosition < mPlaylist.size()) {
                MediaResourceItem serviceResource = mPlaylist.get(servicePlaylistPosition);
                if (serviceResource != null && "video".equals(serviceResource.getResourceType())) {
                    mCurrentPosition = servicePlaylistPosition;
                    switchToVideoPlayback(servicePlaylistPosition, serviceResource);
                    return;
                }
            }
        }

        // 同步服务中的播放状态，正在播放时恢复进度更新
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            // The service is treated as the authority for the audio flags, and the audio poll
            // restarts only while it is playing and not user-paused.
            isPlaying = mPlaybackService.isPlaying();
            isUserPaused = mPlaybackService.isUserPaused();
            if (isPlaying && !isUserPaused) {
                startProgressUpdate();
            }
        }

        // After the branches above, isVideoPlaying can only be true when it came from the manager,
        // and then the video resumes with its poll.
        SimpleExoPlayer player = getServicePlayer();
        if (player != null && isVideoPlaying) {
            player.setPlayWhenReady(true);
            startVideoProgressUpdate();
        }
    }

    /**
     * 切换到视频播放，从服务中视频播放器的当前位置继续
     */
    private void switchToVideoPlayback(int position, MediaResourceItem videoResource) {
        // Updates position, type, highlight and manager before touching the player.
        mCurrentPosition = position;
        currentResourceType = "video";
        if (mPlaylistAdapter != null) {
            mPlaylistAdapter.setCurrentPlayingPosition(mCurrentPosition);
        }
        if (mPlaybackManager != null) {
            mPlaybackManager.setCurrentPosition(mCurrentPosition);
            mPlaybackManager.setCurrentResourceType(currentResourceType);
        }
        // 获取当前位置
        long seekPosition = 0;
        // The position is captured before showVideoView, since showVideoView starts the video
        // itself through playVideo.
        if (mPlaybackService != null && mPlaybackService.getVideoPlayer() != null) {
            seekPosition = mPlaybackService.getVideoPlayer().getCurrentPosition();
        }
        // 切换到视频播放
        showVideoView(videoResource);
        // 视频从音频转换回来
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            // The service is then told to play the same video from the captured position.
            mPlaybackService.playVideo(videoResource, seekPosition);
        }
    }

    private void toggleLyrics() {
        // Flips visibility and icon, then reloads the cover so its blur matches: blurred behind
        // visible lyrics, sharp when they are hidden.
        isLyricsVisible = !isLyricsVisible;
        if (lyricsOverlay != null) {
            lyricsOverlay.setVisibility(isLyricsVisible ? View.VISIBLE : View.GONE);
        }
        if (lyricsBtn != null) {
            if (isLyricsVisible) {
                lyricsBtn.setImageResource(R.mipmap.icon_ci);
            } else {
                lyricsBtn.setImageResource(R.mipmap.icon_ci_grey);
            }
        }
        updateAudioImageView();
    }

    /**
     * 更新 audio_iv 显示（根据歌词遮罩层的可见状态决定是否使用高斯模糊）
     */
    private void updateAudioImageView() {
        // No view or no known image URL means nothing to reload.
        if (audio_iv == null || TextUtils.isEmpty(mCurrentImageUrl)) {
            return;
        }
        if (isLyricsVisible) {
            Glide.with(this).load(mCurrentImageUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 1))).into(audio_iv);
        } else {
            Glide.with(this).load(mCurrentImageUrl).into(audio_iv);
        }
    }

    // 歌词相关变量
    private List<LyricsLine> mLyricsList = new ArrayList<>();
    /**
     * Row views in the same order as mLyricsList, so index i of both refers to the same line;
     * displayLyrics builds them together.
     */
    private List<View> mLyricsViews = new ArrayList<>();
    /**
     * -1 means no line is highlighted; it is reset on each new item and by startServicePlayback.
     */
    private int mCurrentLyricsIndex = -1; // 当前高亮的歌词索引
    /**
     * Increments on every loadLyrics call; a download only applies its result if the counter still
     * equals the value it started with.
     */
    private int mLyricsRequestId = 0; // 最新的歌词请求序号

    /**
     * 加载歌词（从歌词文件地址下载）
     */
    private void loadLyrics(MediaResourceItem resource) {
        // The counter moves even for items without lyrics, so a download still running for the
        // previous item is discarded when it finishes.
        mLyricsRequestId++;
        if (resource == null || TextUtils.isEmpty(resource.getLyrics())) {
            mLyricsList.clear();
            clearLyricsViews();
            mCurrentLyricsIndex = -1;
            return;
        }
        mLyricsList.clear();
        clearLyricsViews();
        mCurrentLyricsIndex = -1;
        String lyricsText = resource.getLyrics();
        if (!TextUtils.isEmpty(lyricsText)) {
            // The stored lyrics path is prefixed with the media base URL before download.
            loadLyricsFromUrl(FlagData.MEDIA_RESOURCE_URL + lyricsText);
        }
    }

    /**
     * 从URL加载歌词
     */
    private void loadLyricsFromUrl(String lyricsUrl) {
        // Captured on the main thread before the download thread starts, so later loadLyrics calls
        // cannot change it.
        final int requestId = mLyricsRequestId;
        new Thread(() -> {
            try {
                String fullUrl = lyricsUrl;
                // The base URL is added only when the string does not start with "http".
                if (!lyricsUrl.startsWith("http")) {
                    fullUrl = FlagData.MEDIA_RESOURCE_URL + lyricsUrl;
                }
                URL url = new URL(fullUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Connect and read time out after 5 seconds each; either timeout ends in the
                // failure toast.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                StringBuilder sb = new StringBuilder();
                try (InputStream is = conn.getInputStream();
                     BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
                    String line;
                    // readLine drops line terminators, so "\n" is appended back for
                    // parseLyricsText to split on.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                } finally {
                    conn.disconnect();
                }
                String lyricsText = sb.toString();
                // Parsing builds views, so it runs on the main thread. Only the latest request is
                // parsed.
                runOnUiThread(() -> {
                    // Example: the download for request 3 finishes after the user moved on, making
                    // the counter 4, so its text is dropped and the newer lyrics are kept.
                    if (requestId == mLyricsRequestId) {
                        parseLyricsText(lyricsText);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a timeout, ends in a toast on the main thread.
                runOnUiThread(() -> {
                    Toast.makeText(PlaylistActivity.this, "歌词加载失败", Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }

    /**
     * 解析歌词文本（LRC格式），只保留英文文本
     */
    private void parseLyricsText(String lyricsText) {
        // Empty text keeps the current lines and rows.
        if (TextUtils.isEmpty(lyricsText)) {
            return;
        }
        mLyricsList.clear();
        String[] lines = lyricsText.split("\n");
        // Accepts [mm:ss] or [mm:ss.xx] with exactly two digits in each part; only the first tag
        // on a line is used. Example: "[01:02.50]Hello" gives 62500 ms and text "Hello".
        Pattern pattern = Pattern.compile("\\[(\\d{2}):(\\d{2})(?:\\.(\\d{2}))?\\]");
        // Keyed by timestamp, so lines sharing a time merge into one entry, with text joined by a
        // space: "Hello" and "world" at 62500 become "Hello world".
        Map<Long, LyricsLine> timeMap = new LinkedHashMap<>();
        for (String line : lines) {
            line = line.trim();
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                int minutes = Integer.parseInt(matcher.group(1));
                int seconds = Integer.parseInt(matcher.group(2));
                int centiseconds = matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : 0;
                // Computed in int; the largest two-digit value, 99:59.99, is 5999990 ms and fits.
                long time = minutes * 60 * 1000 + seconds * 1000 + centiseconds * 10;
                String text = line.substring(matcher.end()).trim();
                // A tag with no text after it adds no line, so no blank rows appear.
                if (!TextUtils.isEmpty(text)) {
                    LyricsLine lyricsLine = timeMap.get(time);
                    if (lyricsLine == null) {
                        lyricsLine = new LyricsLine(time, "", "");
                        timeMap.put(time, lyricsLine);
                    }
                    if (TextUtils.isEmpty(lyricsLine.getEnglishText())) {
                        lyricsLine.setEnglishText(text);
                    } else {
                        lyricsLine.setEnglishText(lyricsLine.getEnglishText() + " " + text);
                    }
                }
            }
        }
        mLyricsList.addAll(timeMap.values());
        // The map keeps file order, so the list is sorted by time so that highlight search can
        // assume ascending times.
        mLyricsList.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
        displayLyrics();
    }

    /**
     * 显示歌词列表
     */
    private void displayLyrics() {
        // Rebuilds all rows from mLyricsList, each unhighlighted; the index of each view matches
        // its line.
        if (lyricsContainer == null) {
            return;
        }
        clearLyricsViews();
        mLyricsViews.clear();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (LyricsLine line : mLyricsList) {
            View itemView = inflater.inflate(R.layout.item_lyrics_line, lyricsContainer, false);
            TextView lyricsTextTv = itemView.findViewById(R.id.lyrics_text_tv);
            if (lyricsTextTv != null) {
                lyricsTextTv.setText(line.getEnglishText());
            }
            setLyricsViewStyle(itemView, false);
            lyricsContainer.addView(itemView);
            mLyricsViews.add(itemView);
        }
    }

    /**
     * 清除歌词视图
     */
    private void clearLyricsViews() {
        // Views and the parallel list are cleared together so the indexes cannot drift.
        if (lyricsContainer != null) {
            lyricsContainer.removeAllViews();
        }
        mLyricsViews.clear();
    }

    /**
     * 设置歌词项的样式（高亮或正常）- 只显示英文
     */
    private void setLyricsViewStyle(View itemView, boolean isHighlighted) {
        // setTextSize uses sp: highlighted rows are 18sp opaque white, others 16sp with text alpha
        // 0xCC (0.8) times view alpha 0.7, about 0.56 overall.
        TextView lyricsTextTv = itemView.findViewById(R.id.lyrics_text_tv);
        if (isHighlighted) {
            if (lyricsTextTv != null) {
                lyricsTextTv.setTextColor(0xFFFFFFFF); // 高亮颜色（白色）
                lyricsTextTv.setTextSize(18);
                lyricsTextTv.setAlpha(1.0f);
            }
        } else {
            if (lyricsTextTv != null) {
                lyricsTextTv.setTextColor(0xCCFFFFFF); // 半透明白色
                lyricsTextTv.setTextSize(16);
                lyricsTextTv.setAlpha(0.7f);
            }
        }
    }

    /**
     * 更新歌词高亮显示
     */
    private void updateLyricsHighlight(long currentPosition) {
        // Nothing to highlight until both lines and their rows exist.
        if (mLyricsList.isEmpty() || mLyricsViews.isEmpty()) {
            return;
        }
        int newIndex = -1;
        for (int i = 0; i < mLyricsList.size(); i++) {
            LyricsLine line = mLyricsList.get(i);
            // Finds the line whose time is at or before the position and whose next line is later;
            // the last line extends to the end. Example: times 0, 5000, 9000 and position 6200
            // give index 1.
            if (currentPosition >= line.getTime() && (i == mLyricsList.size() - 1 || currentPosition < mLyricsList.get(i + 1).getTime())) {
                newIndex = i;
                break;
            }
        }
        // Restyling and scrolling happen only when the index changes; a position before the first
        // line gives -1 and keeps the current highlight.
        if (newIndex != mCurrentLyricsIndex && newIndex >= 0 && newIndex < mLyricsViews.size()) {
            if (mCurrentLyricsIndex >= 0 && mCurrentLyricsIndex < mLyricsViews.size()) {
                setLyricsViewStyle(mLyricsViews.get(mCurrentLyricsIndex), false);
            }
            mCurrentLyricsIndex = newIndex;
            setLyricsViewStyle(mLyricsViews.get(mCurrentLyricsIndex), true);
            scrollToCurrentLyrics();
        }
    }

    /**
     * 滚动到当前歌词位置
     */
    private void scrollToCurrentLyrics() {
        // No scroll until a valid row is highlighted.
        if (lyricsScrollView == null || mCurrentLyricsIndex < 0 || mCurrentLyricsIndex >= mLyricsViews.size()) {
            return;
        }
        View currentView = mLyricsViews.get(mCurrentLyricsIndex);
        if (currentView != null) {
            // Centers the row in the scroll view: top 400, view height 600, row height 40 gives
            // 400 - 300 + 20 = 120; negative results are clamped to 0.
            int y = currentView.getTop() - lyricsScrollView.getHeight() / 2 + currentView.getHeight() / 2;
            lyricsScrollView.smoothScrollTo(0, Math.max(0, y));
        }
    }

    /**
     * 切换视频全屏模式
     */
    private void toggleVideoFullscreen() {
        // The flag is flipped before entering or leaving, so the icon update afterwards matches
        // the new state.
        isVideoFullscreen = !isVideoFullscreen;
        if (isVideoFullscreen) {
            enterVideoFullscreen();
        } else {
            exitVideoFullscreen();
        }
        updateFullscreenButtonIcon();
    }

    /**
     * 进入视频全屏模式
     */
    private void enterVideoFullscreen() {
        // Without the container or player view there is nothing to move, and the flag stays
        // flipped.
        if (videoPlayerContainer == null || videoPlayerView == null) {
            return;
        }

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager == null) {
            return;
        }

        // A new black frame hosts the video and a back button, and is added as its own window over
        // the activity.
        mFullscreenContainer = new FrameLayout(this);
        mFullscreenContainer.setBackgroundColor(0xFF000000);
        mFullscreenContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A view can have only one parent, so the container is detached before it is added to the
        // fullscreen frame.
        ViewGroup currentParent = (ViewGroup) videoPlayerContainer.getParent();
        if (currentParent != null) {
            currentParent.removeView(videoPlayerContainer);
        }

        // The original layout params are kept for restoring the container if adding the window
        // fails.
        ViewGroup.LayoutParams originalContainerParams = videoPlayerContainer.getLayoutParams();
        ViewGroup.LayoutParams originalPlayerParams = videoPlayerView.getLayoutParams();

        ImageView fullscreenBackButton = new ImageView(this);
        fullscreenBackButton.setImageResource(R.mipmap.icon_navbar_back_white);
        // 8dp padding on each side: at density 3.0 that is 24 px.
        fullscreenBackButton.setPadding((int) (8 * getResources().getDisplayMetrics().density), (int) (8 * getResources().getDisplayMetrics().density), (int) (8 * getResources().getDisplayMetrics().density), (int) (8 * getResources().getDisplayMetrics().density));
        fullscreenBackButton.setClickable(true);
        fullscreenBackButton.setFocusable(true);
        fullscreenBackButton.setOnClickListener(v -> {
            toggleVideoFullscreen();
        });

        // 36dp square button placed 16dp from the top-left corner; at density 3.0 that is 108 px
        // with 48 px margins.
        int buttonSize = (int) (36 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        buttonParams.gravity = Gravity.START | Gravity.TOP;
        buttonParams.topMargin = (int) (16 * getResources().getDisplayMetrics().density);
        buttonParams.leftMargin = (int) (16 * getResources().getDisplayMetrics().density);

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoPlayerContainer.setLayoutParams(containerParams);

        FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoPlayerView.setLayoutParams(playerParams);

        // FIT shows the whole frame with letterboxing instead of the cropped inline ZOOM.
        videoPlayerView.setResizeMode(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT);
        if (videoBackButton != null) {
            videoBackButton.setVisibility(View.GONE);
        }

        mFullscreenContainer.addView(videoPlayerContainer, containerParams);
        mFullscreenContainer.addView(fullscreenBackButton, buttonParams);

        // An application-type window filling the screen, laid out under translucent system bars
        // and flagged fullscreen.
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT
        );
        windowParams.gravity = Gravity.CENTER;

        // Landscape is requested before the window is added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        try {
            mWindowManager.addView(mFullscreenContainer, windowParams);
            // Immersive mode is applied 100 ms after adding and again 50 ms later, with fresh
            // layout passes, so the bars stay hidden after the window settles.
            mFullscreenContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyImmersiveFullscreen();
                    mFullscreenContainer.requestLayout();
                    videoPlayerContainer.requestLayout();
                    videoPlayerView.requestLayout();
                    mFullscreenContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyImmersiveFullscreen();
                        }
                    }, 50);
                }
            }, 100);
        } catch (Exception e) {
            // If adding the window fails, the container goes back to its old parent (appended, not
            // at its old index), the player keeps its old params, and portrait is restored.
            Log.e("PlaylistActivity", "Failed to add fullscreen view: " + e.getMessage());
            if (currentParent != null) {
                currentParent.addView(videoPlayerContainer, originalContainerParams);
            }
            videoPlayerView.setLayoutParams(originalPlayerParams);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 应用沉浸式全屏（隐藏状态栏和导航栏）
     */
    private void applyImmersiveFullscreen() {
        if (mFullscreenContainer == null) {
            return;
        }

        // API 30 and later use WindowInsetsController; any exception there falls back to the
        // legacy flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                WindowInsetsController controller = mFullscreenContainer.getWindowInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    // System bars reappear briefly on a swipe and then hide again.
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                applyLegacyImmersiveFullscreen();
            }
        } else {
            applyLegacyImmersiveFullscreen();
        }
    }

    /**
     * 兼容旧版本的沉浸式全屏（使用 View.SYSTEM_UI_FLAG）
     */
    private void applyLegacyImmersiveFullscreen() {
        // Pre-API-30 path: hide status and navigation bars while laying the content out as if they
        // were hidden, so the video does not jump.
        if (mFullscreenContainer == null) {
            return;
        }

        // 隐藏状态栏和导航栏的 SystemUiVisibility 标志
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        // API 19+ 上添加 IMMERSIVE_STICKY 标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE_STICKY keeps the bars hidden after transient swipes.
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        mFullscreenContainer.setSystemUiVisibility(uiOptions);
    }

    /**
     * 退出视频全屏模式
     */
    private void exitVideoFullscreen() {
        // Without a fullscreen window there is nothing to undo.
        if (mFullscreenContainer == null || mWindowManager == null) {
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A failure to remove the window is only logged; the container is reattached below anyway.
        try {
            mWindowManager.removeView(mFullscreenContainer);
        } catch (Exception e) {
            Log.e("PlaylistActivity", "Failed to remove fullscreen view: " + e.getMessage());
        }

        if (videoPlayerContainer != null && videoLl != null) {
            ViewParent parent = videoPlayerContainer.getParent();
            // Detaches the container from the fullscreen frame so it can be added back to videoLl.
            if (parent == mFullscreenContainer) {
                mFullscreenContainer.removeView(videoPlayerContainer);
            }

            ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoPlayerContainer.setLayoutParams(containerParams);

            ViewGroup.LayoutParams playerParams = videoPlayerView.getLayoutParams();
            playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The inline player is 211dp high: at density 3.0 that is 633 px.
            playerParams.height = (int) (211 * getResources().getDisplayMetrics().density);
            videoPlayerView.setLayoutParams(playerParams);

            videoPlayerView.setResizeMode(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

            if (videoLl.getVisibility() != View.VISIBLE) {
                videoLl.setVisibility(View.VISIBLE);
            }

            // The container is reinserted as the second child of videoLl.
            if (videoPlayerContainer.getParent() == null) {
                videoLl.addView(videoPlayerContainer, 1);
            }
        }

        showSystemUI();
        // 200 ms later the back button reappears, the layout is refreshed, and the fullscreen
        // fields are cleared.
        mProgressHandler.postDelayed(() -> {
            if (videoBackButton != null) {
                videoBackButton.setVisibility(View.VISIBLE);
            }

            if (videoLl != null) {
                videoLl.requestLayout();
                videoLl.invalidate();
            }
            if (videoPlayerContainer != null) {
                videoPlayerContainer.requestLayout();
            }

            mFullscreenContainer = null;
            mWindowManager = null;
        }, 200);
    }

    /**
     * 显示系统UI
     */
    private void showSystemUI() {
        // Clears all system UI flags on the activity's own window from API 19 on.
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 更新全屏按钮图标
     */
    private void updateFullscreenButtonIcon() {
        // Shrink icon while fullscreen, expand icon otherwise.
        if (videoFullscreenBtn != null) {
            if (isVideoFullscreen) {
                videoFullscreenBtn.setImageResource(R.mipmap.icon_shrink);
            } else {
                videoFullscreenBtn.setImageResource(R.mipmap.icon_expand);
            }
        }
    }

    /**
     * Back leaves fullscreen first; only a second back closes the page.
     */
    @Override
    public void onBackPressed() {
        // 如果在全屏状态，先退出全屏
        if (isVideoFullscreen) {
            toggleVideoFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 完全停止播放（音频和视频）
     */
    public void stopPlaybackCompletely() {
        // Stops the service, both polls and the player, detaches the PlayerView, then posts a stop
        // event and writes fully paused into the manager. Called by the manager's stop listener
        // and by stop events.
        isUserPaused = true;
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            mPlaybackService.stop();
        }
        stopProgressUpdate();
        isPlaying = false;
        SimpleExoPlayer player = getServicePlayer();
        if (player != null) {
            try {
                player.setPlayWhenReady(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stopVideoProgressUpdate();
        isVideoPlaying = false;
        // 清理视频播放器UI
        if (videoPlayerView != null) {
            videoPlayerView.setPlayer(null);
        }
        // The event carries whatever currentResourceType holds, which can be an empty string.
        EventBus.getDefault().post(new MediaPlaybackStateEvent(false, currentResourceType));
        // 更新播放管理器
        if (mPlaybackManager != null) {
            mPlaybackManager.setPlaying(false);
            mPlaybackManager.setVideoPlaying(false);
            mPlaybackManager.setUserPaused(true);
        }
    }

    /**
     * 监听播放状态变化事件，同步当前页面的播放UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlaybackStateEvent(MediaPlaybackStateEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        // A stop-completely event bypasses everything else, including the fullscreen exit below.
        if (event.shouldStopCompletely()) {
            stopPlaybackCompletely();
            return;
        }
        // 收到播放状态变化时退出全屏状态
        if (isVideoFullscreen) {
            // Any other state change first leaves fullscreen.
            isVideoFullscreen = false;
            exitVideoFullscreen();
            updateFullscreenButtonIcon();
        }
        String newResourceType = event.getResourceType();
        boolean shouldPlay = event.isPlaying();
        // A play-video event moves the page to the service's item when that item is a video at a
        // different index.
        if (shouldPlay && "video".equals(newResourceType)) {
            if (mPlaylist != null && !mPlaylist.isEmpty() && mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
                int servicePlaylistPosition = mPlaybackService.getCurrentPlaylistPosition();
                // Requiring a different index stops the page from reacting to its own playVideo
                // events, which arrive with mCurrentPosition already equal to the service's.
                if (servicePlaylistPosition >= 0 && servicePlaylistPosition < mPlaylist.size() && servicePlaylistPosition != mCurrentPosition) {
                    MediaResourceItem serviceResource = mPlaylist.get(servicePlaylistPosition);
                    if (serviceResource != null && "video".equals(serviceResource.getResourceType())) {
                        switchToVideoPlayback(servicePlaylistPosition, serviceResource);
                        return;
                    }
                }
            }
        }
        // A play-audio event rebuilds the audio layout only when the page was still showing or
        // tracking video; an audio page keeps its layout.
        if (shouldPlay && "audio".equals(newResourceType)) {
            if (mPlaylist != null && !mPlaylist.isEmpty() && mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
                // 检查之前是否在播放视频（包括从视频区域切换到音频区域的情况）
                boolean wasVideoPlaying = videoLl != null && videoLl.getVisibility() == View.VISIBLE || "video".equals(currentResourceType) || isVideoPlaying;
                // 如果之前有视频播放，需要切换到音频UI
                if (wasVideoPlaying) {
                    // The service's item must be an audio entry within range; otherwise the page
                    // stays as it is.
                    Log.d("PlaylistActivity", "onMediaPlaybackStateEvent: 从视频切换到音频，立即切换UI");
                    // Position, type, manager and highlight are updated before showAudioView,
                    // which reads mCurrentPosition in its delayed playback check.
                    int servicePlaylistPosition = mPlaybackService.getCurrentPlaylistPosition();
                    if (servicePlaylistPosition >= 0 && servicePlaylistPosition < mPlaylist.size()) {
                        MediaResourceItem serviceResource = mPlaylist.get(servicePlaylistPosition);
                        if (serviceResource != null && "audio".equals(serviceResource.getResourceType())) {
                            mCurrentPosition = servicePlaylistPosition;
                            currentResourceType = "audio";
                            stopVideoProgressUpdate();
                            isVideoPlaying = false;
                            if (mPlaybackManager != null) {
                                mPlaybackManager.setCurrentPosition(mCurrentPosition);
                                mPlaybackManager.setCurrentResourceType("audio");
                                mPlaybackManager.setVideoPlaying(false);
                            }
                            if (mPlaylistAdapter != null) {
                                mPlaylistAdapter.setCurrentPlayingPosition(mCurrentPosition);
                            }
                            showAudioView(serviceResource);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fullscreen window still attached is removed here; it belongs to the WindowManager
        // rather than to the activity's view tree.
        if (isVideoFullscreen && mFullscreenContainer != null && mWindowManager != null) {
            try {
                mWindowManager.removeView(mFullscreenContainer);
            } catch (Exception e) {
                Log.e("PlaylistActivity", "Failed to remove fullscreen view in onDestroy: " + e.getMessage());
            }
            mFullscreenContainer = null;
            mWindowManager = null;
        }
        // The bound connection is disconnected and the service reference dropped, so delayed tasks
        // that check mPlaybackService for null do nothing.
        if (mServiceConnection != null) {
            mServiceConnection.disconnect();
            mServiceConnection = null;
        }
        mPlaybackService = null;
        // EventBus unregisters here, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
        // 清除回调
        if (mPlaybackManager != null) {
            // Clearing the stop listener keeps the manager from calling back into a destroyed
            // page.
            mPlaybackManager.setPlaybackStopListener(null);
        }
        // The popup is dismissed and the overlay removed so neither outlives the page.
        if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
            mSharePopupWindow.dismiss();
        }
        hideShareOverlay();

        // Both polls are removed; their Runnables also stop on their own once isDestroyed() is
        // true.
        stopProgressUpdate();
        stopVideoProgressUpdate();
    }

}
