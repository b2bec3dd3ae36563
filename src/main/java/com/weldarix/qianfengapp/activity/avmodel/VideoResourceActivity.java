/*
 * Runs a learning-resource screen with horizontal video and PDF category strips, an auto-rotating
 * ad pager, a most-played list with favorite toggles, a guide-audio button and a bottom player bar
 * with a sleep timer. initViews sets up the lists, registers with EventBus, binds
 * MediaPlaybackService and installs countdown and stop listeners on the shared
 * MediaPlaybackManager; initData reads userId and requests categories and ads; onResume reloads
 * the most-played and favorites lists and resyncs the play icon, cover and countdown. Playback
 * state comes from the bound service when it is connected, otherwise from the manager. The sleep
 * timer itself runs in the manager, so its remaining time outlives this screen, and this activity
 * only renders ticks and stops playback when it ends.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.ActivityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.avmodel.AdsPagerAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.PdfCategoryAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.TimerButtonAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.VideoCategoryAdapter;
import com.weldarix.qianfengapp.adapter.avmodel.VideoResourceAdapter;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.avmodel.AdItem;
import com.weldarix.qianfengapp.entity.avmodel.AdsResponse;
import com.weldarix.qianfengapp.entity.avmodel.FavoriteStateResponse;
import com.weldarix.qianfengapp.entity.avmodel.MediaPlaybackStateEvent;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceListResponse;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceResponse;
import com.weldarix.qianfengapp.entity.avmodel.MediaTopic;
import com.weldarix.qianfengapp.model.AVModel;
import com.weldarix.qianfengapp.service.MediaPlaybackService;
import com.weldarix.qianfengapp.service.MediaServiceConnection;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoResourceActivity extends BaseActivity {
    // 广告自动滚动间隔（毫秒）
    private static final long ADS_AUTO_SCROLL_INTERVAL = 3000; // 3秒

    /**
     * Shows every topic whose topic_english is not "download"; filled by dealCategoryData.
     */
    @BindView(R.id.video_category_rv)
    RecyclerView video_category_rv ;

    /**
     * Shows only the topics whose topic_english is "download"; clicks open the PDF download list
     * instead of the topic page.
     */
    @BindView(R.id.pdf_category_rv)
    RecyclerView pdf_category_rv ;

    /**
     * Vertical list of the most-played resources, reloaded on every onResume.
     */
    @BindView(R.id.video_resource_rv)
    RecyclerView video_resource_rv ;

    /**
     * Unfiltered topic list from the server, cleared and refilled on each successful response and
     * then split by dealCategoryData into the video and PDF lists.
     */
    private List<MediaTopic> mCategoryList;
    
    // 用户ID（从Intent获取）
    private String userId = "";
    /**
     * Both category adapters are created on the first successful category response and afterwards
     * only receive updateData with the same list instances.
     */
    private VideoCategoryAdapter mCategoryAdapter;
    private PdfCategoryAdapter mPdfCategoryAdapter;
    private List<MediaTopic> mVideoCategoryList; // 视频分类列表（过滤掉download分类）
    private List<MediaTopic> mPdfCategoryList; // PDF分类列表（只包含download分类）
    /**
     * Also used as the playlist handed to PlaylistActivity when an item is tapped, and indexOf on
     * it gives the start position.
     */
    private List<MediaResourceItem> mResourceList; // 播放最多的资源列表
    private VideoResourceAdapter mResourceAdapter; // 资源列表适配器
    /**
     * Replaced by reference with each non-empty ad response; its size is the modulus for both the
     * dot index and the auto-scroll target.
     */
    private List<AdItem> mAdList; // 广告列表
    
    // 教学资源引导音频播放
    @BindView(R.id.video_function_guide_area_rl)
    RelativeLayout videoFunctionGuideAreaRl;
    @BindView(R.id.video_function_guide_lottie_view)
    LottieAnimationView videoFunctionGuideLottieView;
    @BindView(R.id.video_function_guide_play_state_iv)
    ImageView videoFunctionGuidePlayStateIv;
    /**
     * Holds the guide-audio player only while a guide clip is loaded; it is created per play and
     * released on completion, on stop, in onPause and in onDestroy, so null means nothing is
     * loaded.
     */
    private MediaPlayer videoFunctionGuideMediaPlayer;
    // 广告ViewPager
    @BindView(R.id.ads_viewpager)
    ViewPager adsViewPager;
    /**
     * Receives one inflated dot layout per ad; it is emptied before each rebuild so dots do not
     * accumulate.
     */
    @BindView(R.id.circle_point_ll)
    LinearLayout circle_point_ll;

    /**
     * Parallel to mAdList by index: dotViews.get(i) is the indicator for ad i, rebuilt on each
     * setupAdsViewPager call.
     */
    private ArrayList<View> dotViews;

    // 广告自动滚动
    private Handler mAdsHandler;
    /**
     * The single pending auto-scroll callback; stopAdsAutoScroll removes and nulls it, and every
     * scheduling path stops first, so this field refers to at most one queued task.
     */
    private Runnable mAdsRunnable;
    private AdsPagerAdapter mAdsAdapter;
    private MediaServiceConnection mServiceConnection;
    /**
     * Set in onConnected and cleared in onDisconnected and onDestroy; each use also checks
     * mServiceConnection.isConnected before calling it.
     */
    private MediaPlaybackService mPlaybackService;
    // 底部播放器bar
    @BindView(R.id.bottom_player_bar)
    LinearLayout bottomPlayerBar;
    /**
     * Shows the current item's image, or the default play background when there is none.
     */
    @BindView(R.id.bottom_album_cover_iv)
    com.qmuiteam.qmui.widget.QMUIRadiusImageView bottomAlbumCoverIv;

    @BindView(R.id.bottom_play_pause_iv)
    ImageView bottomPlayPauseIv;
    /**
     * Tapping it toggles the sleep-timer dialog.
     */
    @BindView(R.id.timer_layout)
    LinearLayout timerLayout;
    @BindView(R.id.timer_icon_iv)
    ImageView timerIconIv;
    /**
     * Label shown when no countdown runs; it is hidden while timerCountdownTv shows the remaining
     * time.
     */
    @BindView(R.id.timer_text_tv)
    TextView timerTextTv;
    @BindView(R.id.timer_countdown_tv)
    TextView timerCountdownTv; // 底部播放栏中的倒计时显示
    @BindView(R.id.favorites_layout)
    LinearLayout favoritesLayout;
    @BindView(R.id.favorites_icon_iv)
    ImageView favoritesIconIv;
    @BindView(R.id.favorites_text_tv)
    TextView favoritesTextTv;
    // 定时关闭设置弹窗
    @BindView(R.id.timer_setting_dialog)
    LinearLayout timerSettingDialog;
    @BindView(R.id.timer_close_tv)
    TextView timerCloseTv;
    /**
     * Turning it off stops the countdown at once; turning it on only enables the confirm button.
     */
    @BindView(R.id.timer_switch)
    Switch timerSwitch;
    @BindView(R.id.timer_dialog_countdown_tv)
    TextView timerDialogCountdownTv; // 定时设置弹窗中的倒计时显示
    @BindView(R.id.timer_buttons_rv)
    RecyclerView timerButtonsRv;
    /**
     * Holds the hour and minute wheels, shown only while the custom button is chosen.
     */
    @BindView(R.id.timer_wheel_picker_container)
    LinearLayout timerWheelPickerContainer;
    @BindView(R.id.timer_minute_picker)
    WheelPicker timerMinutePicker;
    @BindView(R.id.timer_hour_picker)
    WheelPicker timerHourPicker;
    @BindView(R.id.timer_cancel_btn)
    Button timerCancelBtn;
    @BindView(R.id.timer_confirm_btn)
    Button timerConfirmBtn;
    
    // 收藏夹相关
    private List<MediaResourceItem> mFavoritesList; // 收藏列表
    
    // 定时关闭相关
    private CountDownTimer mCountDownTimer; // 倒计时器
    /**
     * Local copy of the manager's remaining time, set on start, resume, stop and finish; tick
     * callbacks update the text but not this field, so it holds the value from the last of those
     * events.
     */
    private long mRemainingTimeMillis = 0; // 剩余时间（毫秒）
    /**
     * Minutes picked in the dialog; 0 means no choice, and confirm with the switch on only starts
     * a timer when this is above 0.
     */
    private int mSelectedTimerMinutes = 0; // 选中的定时时间（分钟）
    
    // Activity停止播放监听器
    private MediaPlaybackManager.PlaybackStopListener mActivityStopListener;

    /**
     * Calls super first so the base setup runs, then lets ARouter inject any routed fields into
     * this instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getContentViewId() {
        // Layout whose ids back every @BindView field above.
        return R.layout.activity_video_resource;
    }

    @Override
    public void initIconFont() {

    }

    /**
     * Wires the static views, the guide-audio button, the ad handler, EventBus, the service
     * binding and the two manager listeners; onDestroy undoes the registrations made here.
     */
    @Override
    public void initViews() {
        // 设置ActionBar：返回按钮 + 标题 + 搜索按钮
        ActivityUtil.setCustomActionBarLeftAndRightIcon(this, "学习资源", true,
                R.mipmap.search_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSearchClick();
                    }
                });

        // 设置资源分类RecyclerView
        LinearLayoutManager categoryManager = new LinearLayoutManager(this);
        // Each RecyclerView gets its own LinearLayoutManager because one layout manager instance
        // cannot be attached to two RecyclerViews.
        categoryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        video_category_rv.setLayoutManager(categoryManager);
        
        LinearLayoutManager pdfCategoryManager = new LinearLayoutManager(this);
        pdfCategoryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pdf_category_rv.setLayoutManager(pdfCategoryManager);

        // 设置播放最多列表RecyclerView
        LinearLayoutManager resourceManager = new LinearLayoutManager(this);
        resourceManager.setOrientation(LinearLayoutManager.VERTICAL);
        video_resource_rv.setLayoutManager(resourceManager);

        // 设置底部播放栏
        setupBottomPlayerBar();
        // The whole guide area is the tap target; each tap starts or stops the guide clip.
        videoFunctionGuideAreaRl.setOnClickListener(v -> toggleVideoFunctionGuideAudioPlayback());
        // Puts the icon and Lottie view in their idle state before any audio has played.
        updateVideoFunctionGuidePlaybackUi(false);
        
        // 初始化广告Handler
        mAdsHandler = new Handler(Looper.getMainLooper());
        
        // 注册EventBus
        EventBus.getDefault().register(this);
        
        // 连接MediaPlaybackService（统一服务）
        connectToService();
        
        // 设置倒计时监听器
        MediaPlaybackManager.getInstance().setCountdownListener(new MediaPlaybackManager.CountdownListener() {
            // Called by the manager on each countdown step; the work is posted with runOnUiThread
            // so views are only touched on the main thread, whichever thread the manager ticks on.
            @Override
            public void onCountdownTick(long remainingTimeMillis) {
                // 在UI线程中更新UI
                runOnUiThread(() -> {
                    // Only redraws the text; mRemainingTimeMillis is not refreshed here.
                    updateCountdownDisplay(remainingTimeMillis);
                });
            }

            // When the manager's countdown ends, the mirror is zeroed, the countdown views are
            // hidden, a toast is shown and playback is stopped through stopMediaPlayback.
            @Override
            public void onCountdownFinish() {
                // 在UI线程中处理倒计时结束
                runOnUiThread(() -> {
                    mRemainingTimeMillis = 0;
                    // Passing 0 takes the hide branch of updateCountdownDisplay, clearing both
                    // countdown views.
                    updateCountdownDisplay(0);
                    // 恢复显示"定时关闭"文本
                    if (timerTextTv != null) {
                        timerTextTv.setVisibility(View.VISIBLE);
                    }
                    // 倒计时结束，停止媒体播放（视频和音频都会停止）
                    Toast.makeText(VideoResourceActivity.this, "定时时间到", Toast.LENGTH_SHORT).show();
                    // Stops the service and marks the manager as user-paused, so the bottom bar
                    // shows the play icon afterwards.
                    stopMediaPlayback();
                });
            }
        });
        
        // 创建并注册Activity播放停止监听器
        mActivityStopListener = () -> {
            // The stop listener prefers the bound service, falls back to the static service
            // instance when the binding is not connected, and only logs when neither is available.
            runOnUiThread(() -> {
                // 优先通过服务连接停止
                if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
                    // Logs which stop path was taken, useful when several screens register stop
                    // listeners.
                    android.util.Log.d("VideoResourceActivity", "Activity 监听器：通过服务连接停止播放");
                    mPlaybackService.stop();
                } else {
                    // 如果通过连接不可用，尝试通过静态方法获取服务实例
                    MediaPlaybackService service = MediaPlaybackService.getInstance();
                    if (service != null) {
                        android.util.Log.d("VideoResourceActivity", "Activity 监听器：通过静态方法获取服务并停止播放");
                        service.stop();
                    } else {
                        // No service exists to stop, so the request is only logged.
                        android.util.Log.w("VideoResourceActivity", "Activity 监听器：无法获取服务实例，停止播放失败");
                    }
                }
            });
        };
        // Registered with the manager and removed in onDestroy with the same reference, which is
        // why it is kept in a field.
        MediaPlaybackManager.getInstance().setPlaybackStopListener(mActivityStopListener);
        // Logs the manager's listener count so leaked registrations from earlier screens show up
        // in the log.
        LoggerHelper.d("VideoResourceActivity", "已设置 Activity 播放停止监听器，当前监听器数量: " + 
                MediaPlaybackManager.getInstance().getPlaybackStopListenerCount());
    }

    /**
     * 连接MediaPlaybackService
     */
    private void connectToService() {
        // A new connection object is made on each call; initViews calls this once and onDestroy
        // disconnects it.
        mServiceConnection = new MediaServiceConnection(this);
        mServiceConnection.connect(new MediaServiceConnection.ConnectionCallback() {
            @Override
            public void onConnected(MediaPlaybackService service) {
                // Storing the service first lets updatePlayPauseIcon read the real playing state
                // instead of the manager fallback.
                mPlaybackService = service;
                // 检查播放状态并更新UI
                updatePlayPauseIcon();
            }

            @Override
            public void onDisconnected() {
                // Clearing the reference sends later state checks to the manager fallback.
                mPlaybackService = null;
            }
        });
    }

    /**
     * 更新播放/暂停图标
     */
    private void updatePlayPauseIcon() {
        // Returns early when the bar's view is not bound, which also skips the cover refresh.
        if (bottomPlayPauseIv == null) {
            return;
        }

        MediaPlaybackManager manager = MediaPlaybackManager.getInstance();
        String resourceType = manager.getCurrentResourceType(); // "video" 或 "audio"

        // 更新播放/暂停图标（从服务获取播放状态，Manager作为后备）
        boolean isPlaying = false;
        // The bound service is the main source of the playing state; without it the manager's
        // audio and video flags are ORed, so either one playing counts as playing.
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            isPlaying = mPlaybackService.isPlaying();
        } else {
            isPlaying = manager.isPlaying() || manager.isVideoPlaying();
        }
        
        // 如果用户手动暂停了，强制显示播放图标
        if (isPlaying && !manager.isUserPaused()) {
            // 正在播放：显示暂停图标
            bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_pause);
        } else {
            // 暂停或停止：显示播放图标
            bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_play);
        }
        // Refreshes the cover too, since a connection or state change may also change the current
        // item.
        updateAlbumCoverImage();
    }

    /**
     * 设置底部播放栏
     */
    private void setupBottomPlayerBar() {
        // 设置专辑封面（初始显示缺省图）
        if (bottomAlbumCoverIv != null) {
            // Placeholder until updateAlbumCoverImage finds an item with an image URL.
            bottomAlbumCoverIv.setImageResource(R.mipmap.icon_play_bg);
        }

        // 定时关闭按钮点击事件
        if (timerLayout != null) {
            // Opens or closes the timer overlay; opening also rebuilds its state.
            timerLayout.setOnClickListener(v -> {
                // 显示定时关闭设置弹窗
                toggleTimerSettingDialog();
            });
        }

        if (favoritesLayout != null) {
            // Opens FavoritesActivity; the count shown here is reloaded in onResume when the user
            // comes back.
            favoritesLayout.setOnClickListener(v -> {
                // 跳转到收藏夹页面
                Intent intent = new Intent(this, FavoritesActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            });
        }

        // 暂停按钮点击事件
        if (bottomPlayPauseIv != null) {
            // Despite the pause icon, a tap never pauses: when something is playing it opens
            // PlaylistActivity at the current item, and when nothing plays the tap does nothing.
            bottomPlayPauseIv.setOnClickListener(v -> {
                
                // 检查播放状态
                MediaPlaybackManager manager = MediaPlaybackManager.getInstance();
                
                // 先使用Manager中保存的状态，未在播放时再从服务确认
                boolean isPlaying = manager.isPlaying();
                // The manager's flag is read first; the service is asked only when the manager
                // says not playing, so either source reporting playback is enough.
                if (!isPlaying && mPlaybackService != null && mServiceConnection != null
                        && mServiceConnection.isConnected()) {
                    isPlaying = mPlaybackService.isPlaying();
                }
                
                // 判断播放状态，决定点击事件行为
                if (isPlaying) {
                    // The manager's playlist is what gets forwarded, so the list page shows the
                    // same queue the player uses.
                    List<MediaResourceItem> playlist = manager.getPlaylist();
                    int currentPosition = manager.getCurrentPosition();

                    // 检查播放列表是否有效
                    if (playlist == null || playlist.isEmpty()) {
                        // Without a queue there is nothing to show, so the tap is ignored.
                        return;
                    }

                    // 尝试从服务获取当前播放位置，确保准确性
                    if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
                        // The service's index replaces the manager's only when it lies inside the
                        // playlist; e.g. with 5 items a service index of 7 is ignored and the
                        // manager's value is kept.
                        int servicePosition = mPlaybackService.getCurrentPlaylistPosition();
                        if (servicePosition >= 0 && servicePosition < playlist.size()) {
                            currentPosition = servicePosition;
                        }
                    }
                    
                    // 跳转到播放列表页面
                    Intent intent = new Intent(this, PlaylistActivity.class);
                    // 将List转换为ArrayList以便Intent传递
                    intent.putExtra("playlist", new java.util.ArrayList<>(playlist));
                    // PlaylistActivity receives the queue as an ArrayList copy plus the start
                    // index, a title and a page_source tag marking the bottom bar as the caller.
                    intent.putExtra("current_position", currentPosition);
                    intent.putExtra("topic_name", "正在播放");
                    intent.putExtra("page_source", "bottom_player");
                    // REORDER_TO_FRONT brings an existing PlaylistActivity instance forward
                    // instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); // 如果Activity已存在，重新排序到前台
                    startActivity(intent);
                }
            });
        }

        // 初始化收藏夹相关
        updateBottomPlayerBar();
    }

    /**
     * A second tap while the clip plays stops it; otherwise a fresh player is made, so playback
     * always restarts from the beginning.
     */
    private void toggleVideoFunctionGuideAudioPlayback() {
        if (videoFunctionGuideMediaPlayer != null && videoFunctionGuideMediaPlayer.isPlaying()) {
            stopVideoFunctionGuidePlayback();
            return;
        }
        playVideoFunctionGuideAudio();
    }

    private void playVideoFunctionGuideAudio() {
        // The raw resource is looked up by name at run time; getIdentifier returns 0 when it is
        // absent, and then the tap does nothing.
        int resId = getResources().getIdentifier("jiaoxueziyuan", "raw", getPackageName());
        if (resId == 0) {
            return;
        }
        // Releasing first guarantees only one guide player exists at a time.
        releaseVideoFunctionGuideMediaPlayer();
        // MediaPlayer.create returns null when the resource cannot be prepared, in which case the
        // UI is put back to idle.
        videoFunctionGuideMediaPlayer = MediaPlayer.create(this, resId);
        if (videoFunctionGuideMediaPlayer == null) {
            updateVideoFunctionGuidePlaybackUi(false);
            return;
        }
        // At the end of the clip the player is released and the UI reset, so the next tap starts
        // playback again.
        videoFunctionGuideMediaPlayer.setOnCompletionListener(mp -> {
            releaseVideoFunctionGuideMediaPlayer();
            updateVideoFunctionGuidePlaybackUi(false);
        });
        videoFunctionGuideMediaPlayer.start();
        // The UI switches to playing only after start, so a failed create never shows the pause
        // icon.
        updateVideoFunctionGuidePlaybackUi(true);
    }

    /**
     * Used by the toggle, onPause and onDestroy, so leaving the screen always silences the guide
     * clip.
     */
    private void stopVideoFunctionGuidePlayback() {
        releaseVideoFunctionGuideMediaPlayer();
        updateVideoFunctionGuidePlaybackUi(false);
    }

    /**
     * isPlaying and stop can throw IllegalStateException when the player is in an error state; the
     * catch keeps release and the null assignment reached in every case.
     */
    private void releaseVideoFunctionGuideMediaPlayer() {
        if (videoFunctionGuideMediaPlayer != null) {
            try {
                if (videoFunctionGuideMediaPlayer.isPlaying()) {
                    videoFunctionGuideMediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {}
            videoFunctionGuideMediaPlayer.release();
            videoFunctionGuideMediaPlayer = null;
        }
    }

    /**
     * The pause icon and an endlessly looping Lottie animation show while playing; stopping pauses
     * the animation in place rather than resetting it.
     */
    private void updateVideoFunctionGuidePlaybackUi(boolean playing) {
        if (videoFunctionGuidePlayStateIv != null) {
            videoFunctionGuidePlayStateIv.setImageResource(playing ? R.mipmap.jjy_pause : R.mipmap.jjy_play);
        }
        if (videoFunctionGuideLottieView != null) {
            if (playing) {
                videoFunctionGuideLottieView.setRepeatCount(LottieDrawable.INFINITE);
                videoFunctionGuideLottieView.playAnimation();
            } else {
                videoFunctionGuideLottieView.pauseAnimation();
            }
        }
    }

    /**
     * 更新底部播放栏（收藏数量）
     */
    private void updateBottomPlayerBar() {
        // Only the favorites count lives in the bar for now; called once during setup when the
        // list is still empty.
        updateFavoritesCount();
    }

    /**
     * 更新收藏数量
     */
    private void updateFavoritesCount() {
        // Without the bound label there is nothing to update.
        if (favoritesTextTv == null) {
            return;
        }

        // A null list counts as 0, so the label reads with zero before the first favorites
        // response.
        int count = mFavoritesList != null ? mFavoritesList.size() : 0;

        favoritesTextTv.setText("收藏夹(" + count + ")");
    }

    /**
     * 切换定时关闭设置弹窗显示/隐藏
     */
    private void toggleTimerSettingDialog() {
        // Each opening calls setupTimerSettingDialog again, so the switch, buttons and listeners
        // reflect the current timer every time the overlay appears.
        if (timerSettingDialog == null) {
            return;
        }

        if (timerSettingDialog.getVisibility() == View.VISIBLE) {
            // 如果已显示，则隐藏
            timerSettingDialog.setVisibility(View.GONE);
        } else {
            // 如果已隐藏，则显示
            timerSettingDialog.setVisibility(View.VISIBLE);
            // 初始化定时关闭设置弹窗
            setupTimerSettingDialog();
        }
    }

    /**
     * 设置定时关闭弹窗
     */
    private void setupTimerSettingDialog() {
        // 检查是否有正在运行的定时器
        boolean hasActiveTimer = (MediaPlaybackManager.getInstance().isCountdownRunning() && mRemainingTimeMillis > 0);
        
        // A timer counts as active only when the manager's countdown is running and time
        // remains. Otherwise the stored selection is cleared, so confirming requires a new
        // choice.
        if (hasActiveTimer) {
            // 如果已经有定时器在运行，设置开关为打开状态
            if (timerSwitch != null) {
                // 先移除监听器，避免触发状态变化
                timerSwitch.setOnCheckedChangeListener(null);
                // The listener set below was cleared just above, so this setChecked does not run
                // stopTimerCountdown or change the confirm button.
                timerSwitch.setChecked(true);
            }
            // 在定时关闭设置对话框中显示当前倒计时
            if (timerDialogCountdownTv != null) {
                timerDialogCountdownTv.setVisibility(View.VISIBLE);
                // Works because toggleTimerSettingDialog made the overlay visible before calling
                // this; updateCountdownDisplay writes the dialog text only while it is visible.
                updateCountdownDisplay(mRemainingTimeMillis);
            }
        } else {
            // 没有定时器在运行：重置选中的定时时间并隐藏弹窗倒计时
            mSelectedTimerMinutes = 0;
            // 不调用 stopTimerCountdown()，因为它会再次触发状态变化
            if (timerDialogCountdownTv != null) {
                // With no active timer the switch itself is left in whatever state it had; only
                // the dialog countdown text is cleared.
                timerDialogCountdownTv.setVisibility(View.GONE);
                timerDialogCountdownTv.setText("");
            }
        }
        
        // 隐藏自定义时间选择器
        hideCustomTimerPicker();
        
        // 初始化定时按钮列表
        initTimerButtonList();
        
        // 设置开关状态变化监听
        if (timerSwitch != null) {
            // 设置监听器，用于用户操作
            timerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Switching off takes effect immediately without confirm: the manager countdown
                // stops and both countdown views clear; switching on only unlocks the confirm
                // button.
                if (!isChecked) {
                    // 关闭定时关闭，停止倒计时并清除所有状态
                    stopTimerCountdown();
                    // 确保倒计时TextView也被隐藏
                    if (timerDialogCountdownTv != null) {
                        timerDialogCountdownTv.setVisibility(View.GONE);
                        timerDialogCountdownTv.setText("");
                    }
                }
                // 更新确定按钮状态
                updateConfirmButtonState(isChecked);
            });
            
            // 初始化确定按钮状态（同步当前开关状态）
            updateConfirmButtonState(timerSwitch.isChecked());
        }
        
        // 设置定时按钮RecyclerView
        setupTimerButtonsRecyclerView();
        
        // 取消按钮点击事件
        if (timerCancelBtn != null) {
            // Cancel just closes the overlay; a countdown already stopped by turning the switch
            // off stays stopped.
            timerCancelBtn.setOnClickListener(v -> {
                // 取消时只关闭弹窗，不启动定时器
                timerSettingDialog.setVisibility(View.GONE);
            });
        }
        
        // 确定按钮点击事件
        if (timerConfirmBtn != null) {
            // Confirm has three outcomes: switch on with a choice starts a new timer, switch on
            // without a choice keeps the overlay open with a prompt, switch off cancels any timer.
            timerConfirmBtn.setOnClickListener(v -> {
                // 检查开关状态
                boolean isSwitchChecked = timerSwitch != null && timerSwitch.isChecked();
                
                // The manager countdown is stopped before starting because startTimerCountdown
                // only refreshes the display when one is running; e.g. switching from a running
                // 60-minute timer to 30 replaces it with 30 × 60 × 1000 = 1,800,000 ms.
                if (isSwitchChecked && mSelectedTimerMinutes > 0) {
                    // 如果开关打开且选择了时间，启动定时器
                    MediaPlaybackManager.getInstance().stopCountdown();
                    startTimerCountdown(mSelectedTimerMinutes);
                    Toast.makeText(this, "定时关闭已设置：" + mSelectedTimerMinutes + "分钟", Toast.LENGTH_SHORT).show();
                } else if (isSwitchChecked) {
                    // 如果开关打开但未选择时间，提示用户选择
                    Toast.makeText(this, "请选择定时时间", Toast.LENGTH_SHORT).show();
                    // Returning here leaves the overlay open so the user can pick a time.
                    return;
                } else {
                    // 如果开关关闭，关闭定时关闭功能
                    stopTimerCountdown();
                    // Reached only when the switch is off, so this also covers confirming with
                    // nothing running.
                    Toast.makeText(this, "定时关闭已取消", Toast.LENGTH_SHORT).show();
                }
                
                // 隐藏自定义时间选择器
                hideCustomTimerPicker();
                
                // 关闭弹窗并显示底部播放栏
                timerSettingDialog.setVisibility(View.GONE);
                // The bar is made visible again after closing the overlay.
                if (bottomPlayerBar != null) {
                    bottomPlayerBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 初始化定时按钮列表
     */
    private void initTimerButtonList() {
        // Built once and reused on later openings; the custom item's text is changed in place by
        // the wheel picker, so a custom label persists across openings. The minutes value -1 marks
        // the custom entry.
        if (mTimerButtonList == null) {
            mTimerButtonList = new ArrayList<>();
            mTimerButtonList.add(new TimerButtonAdapter.TimerButtonItem("15分", 15));
            mTimerButtonList.add(new TimerButtonAdapter.TimerButtonItem("30分", 30));
            mTimerButtonList.add(new TimerButtonAdapter.TimerButtonItem("45分", 45));
            mTimerButtonList.add(new TimerButtonAdapter.TimerButtonItem("60分", 60));
            mTimerButtonList.add(new TimerButtonAdapter.TimerButtonItem("90分", 90));
            mTimerButtonList.add(new TimerButtonAdapter.TimerButtonItem("自定义", -1));
        }
    }

    /**
     * 设置定时按钮RecyclerView
     */
    private void setupTimerButtonsRecyclerView() {
        // Without the bound RecyclerView the preset buttons cannot be shown.
        if (timerButtonsRv == null) {
            return;
        }
        
        // A new layout manager is set on every opening, replacing the previous one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        timerButtonsRv.setLayoutManager(manager);
        
        // The adapter and its click listener are created once; later openings only call
        // resetSelection, so no button looks selected even if a timer is running.
        if (mTimerButtonAdapter == null) {
            mTimerButtonAdapter = new TimerButtonAdapter(this, mTimerButtonList);
            mTimerButtonAdapter.setOnItemClickListener((position, item) -> {
                // 检查是否选择"自定义"
                if (item.getMinutes() == -1) {
                    // 显示自定义时间选择器
                    showCustomTimerPicker();
                } else {
                    // A preset stores its minutes directly; choosing custom only shows the wheels
                    // and keeps the earlier value until a wheel moves to a non-zero time.
                    mSelectedTimerMinutes = item.getMinutes();
                    // 隐藏自定义时间选择器
                    hideCustomTimerPicker();
                }
            });
            // Set after the listener so the first click already reaches it.
            timerButtonsRv.setAdapter(mTimerButtonAdapter);
        } else {
            // 每次重新进入定时关闭设置页面时，重置选中状态
            mTimerButtonAdapter.resetSelection();
        }
    }

    /**
     * 显示自定义时间选择器
     */
    private void showCustomTimerPicker() {
        // The wheels are rebuilt and reset to 0:00 on each showing, so a previous custom time is
        // not preselected.
        if (timerWheelPickerContainer != null) {
            timerWheelPickerContainer.setVisibility(View.VISIBLE);
        }
        // 初始化时间选择器
        initTimerWheelPicker();
    }

    /**
     * 隐藏自定义时间选择器
     */
    private void hideCustomTimerPicker() {
        // Called on dialog setup, preset choice and confirm, so the wheels only stay open while
        // custom is the active choice.
        if (timerWheelPickerContainer != null) {
            timerWheelPickerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化定时时间选择器
     */
    private void initTimerWheelPicker() {
        // Both wheels are needed to compute a time, so neither is set up if one is missing.
        if (timerHourPicker == null || timerMinutePicker == null) {
            return;
        }
        
        // 初始化小时选择器（0-23小时）
        List<Integer> hourDataList = new ArrayList<>();
        // Positions equal the values, 0 to 23 hours, so the largest custom time is 23 h 59 min.
        for (int i = 0; i <= 23; i++) {
            hourDataList.add(i);
        }
        // Starts at 0 hours along with 0 minutes, a total that is ignored until a wheel moves.
        timerHourPicker.setData(hourDataList);
        // 默认选择0小时
        timerHourPicker.setSelectedItemPosition(0);
        
        // 初始化分钟选择器（0-59分钟）
        List<Integer> minuteDataList = new ArrayList<>();
        // Minutes 0 to 59, again with position equal to value.
        for (int i = 0; i <= 59; i++) {
            minuteDataList.add(i);
        }
        timerMinutePicker.setData(minuteDataList);
        // 默认选择0分钟
        timerMinutePicker.setSelectedItemPosition(0);
        
        // 设置时间选择器滚动监听
        timerHourPicker.setOnItemSelectedListener((picker, data, position) -> {
            // Either wheel changing recomputes the total from both current positions.
            updateCustomTimerFromWheelPicker();
        });
        
        timerMinutePicker.setOnItemSelectedListener((picker, data, position) -> {
            // Same recomputation as for the hour wheel.
            updateCustomTimerFromWheelPicker();
        });
    }

    /**
     * 从时间选择器更新自定义定时时间
     */
    private void updateCustomTimerFromWheelPicker() {
        // Guards against unbound wheels, since the listeners call this directly.
        if (timerHourPicker == null || timerMinutePicker == null) {
            return;
        }
        
        // 获取选中的小时和分钟
        int hourPosition = timerHourPicker.getCurrentItemPosition();
        // Values are read through getData rather than assumed from positions, although
        // initTimerWheelPicker makes the two equal.
        int minutePosition = timerMinutePicker.getCurrentItemPosition();
        
        List<Integer> hourList = timerHourPicker.getData();
        List<Integer> minuteList = timerMinutePicker.getData();
        
        int hour = hourList.get(hourPosition);
        int minute = minuteList.get(minutePosition);
        
        // 计算总分钟数
        int totalMinutes = hour * 60 + minute;
        
        // Only a non-zero total is accepted; e.g. 1 h and 30 min gives 1 × 60 + 30 = 90 minutes,
        // while 0:00 leaves mSelectedTimerMinutes at its previous value.
        if (totalMinutes > 0) {
            mSelectedTimerMinutes = totalMinutes;
            // 显示选中的时间
            updateCustomButtonText(totalMinutes);
            // 选中自定义按钮
            if (mTimerButtonAdapter != null && mTimerButtonList != null) {
                // 找到"自定义"按钮的位置
                for (int i = 0; i < mTimerButtonList.size(); i++) {
                    // Finds the -1 entry, index 5 in the six-item list built above, and marks it
                    // selected so the chosen wheel time shows as the custom button.
                    if (mTimerButtonList.get(i).getMinutes() == -1) {
                        mTimerButtonAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 更新自定义按钮文本
     */
    private void updateCustomButtonText(int totalMinutes) {
        // Needs both the adapter and the list, since the label is changed on a list item and then
        // redrawn through the adapter.
        if (mTimerButtonAdapter == null || mTimerButtonList == null) {
            return;
        }
        
        // 找到"自定义"按钮并更新文本
        for (int i = 0; i < mTimerButtonList.size(); i++) {
            TimerButtonAdapter.TimerButtonItem item = mTimerButtonList.get(i);
            if (item.getMinutes() == -1) {
                // 更新自定义按钮文本
                String buttonText;
                // Totals of an hour or more are shown as hh:mm, e.g. 90 becomes 01:30 and 120
                // becomes 02:00; shorter totals keep the minute-suffix style of the presets, e.g.
                // 45.
                if (totalMinutes >= 60) {
                    int hour = totalMinutes / 60;
                    int min = totalMinutes % 60;
                    if (min == 0) {
                        buttonText = String.format("%02d:%02d", hour, min);
                    } else {
                        buttonText = String.format("%02d:%02d", hour, min);
                    }
                } else {
                    buttonText = totalMinutes + "分";
                }
                // The label is written into the shared item, so it stays after the overlay closes
                // and reopens.
                item.setText(buttonText);
                // Only the custom cell is redrawn.
                mTimerButtonAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 更新确定按钮状态
     */
    private void updateConfirmButtonState(boolean isSwitchOn) {
        // Nothing to style when the button is not bound.
        if (timerConfirmBtn == null) {
            return;
        }
        
        // 根据开关状态设置按钮样式和启用状态
        if (isSwitchOn) {
            // 开关打开：启用按钮，显示绿色背景
            timerConfirmBtn.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
        } else {
            // 开关关闭：禁用按钮，显示不可点击背景
            timerConfirmBtn.setBackgroundResource(R.drawable.not_click_button_half_rad);
        }
        
        // The button's clickability follows the switch, so the confirm listener only fires with
        // the switch on in normal use.
        timerConfirmBtn.setEnabled(isSwitchOn);
        timerConfirmBtn.setClickable(isSwitchOn);
    }

    // 定时按钮适配器和数据
    private TimerButtonAdapter mTimerButtonAdapter;
    /**
     * Both stay null until the timer overlay is first opened; initTimerButtonList fills the list
     * before the adapter is made.
     */
    private List<TimerButtonAdapter.TimerButtonItem> mTimerButtonList;

    /**
     * 搜索按钮点击
     */
    private void onSearchClick() {
        // 跳转到资源搜索页面
        Intent intent = new Intent(this, VideoResourceSearchActivity.class);
        // The search page receives the same user id this screen uses for its requests.
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Creates every list before any request can call back into them, reads userId, then starts the
     * category and ad requests; the most-played and favorites lists load in onResume instead.
     */
    @Override
    public void initData() {
        // 初始化分类列表
        mCategoryList = new ArrayList<>();
        // The split lists are created empty here and later handed by reference to their adapters.
        mVideoCategoryList = new ArrayList<>();
        mPdfCategoryList = new ArrayList<>();
        // 初始化资源列表
        mResourceList = new ArrayList<>();
        
        // 从Intent获取userId
        Intent intent = getIntent();
        // After this userId is non-null, so request calls and extras never receive null even
        // without the extra.
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            if (userId == null) {
                userId = "";
            }
        }
        
        // 初始化收藏列表
        mFavoritesList = new ArrayList<>();
        
        // 加载分类数据
        loadMediaResourceCategory();
        
        // 广告数据加载（mAdsHandler 在 initViews() 中初始化）
        loadAdsData();
        // 播放最多列表和收藏列表在 onResume() 中加载
    }

    /**
     * 加载资源分类数据
     */
    private void loadMediaResourceCategory() {
        // Fetches topics, keeps the full list, then splits it into the video and PDF strips; on
        // server or network failure a toast shows the server message or the error text.
        AVModel.getInstance().getMediaResourceData(new Callback() {
            @Override
            public void onSuccess(Object response) {
                // The callback hands back a raw OkHttp ResponseBody; string() consumes it, so it
                // can be read only once.
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    String responseStr = responseBody.string();
                    // An empty body is dropped with no toast and the strips keep their previous
                    // content.
                    if (TextUtils.isEmpty(responseStr)) {
                        return;
                    }
                    // Gson maps the JSON onto MediaResourceResponse; malformed JSON lands in the
                    // JsonSyntaxException catch below.
                    MediaResourceResponse resourceResponse = new Gson().fromJson(responseStr, MediaResourceResponse.class);
                    // errcode 200 with non-null data and entities is treated as success; anything
                    // else, including a null parse result, shows a toast.
                    if (resourceResponse != null && resourceResponse.getErrcode() == 200 && resourceResponse.getData() != null
                            && resourceResponse.getData().getEntities() != null) {
                        List<MediaTopic> entities = resourceResponse.getData().getEntities();
                        // 保存原始分类列表
                        mCategoryList.clear();
                        // Refilling the existing list object keeps any reference held elsewhere
                        // valid.
                        mCategoryList.addAll(entities);
                        // 处理资源分类数据（过滤掉download分类用于视频列表显示）
                        dealCategoryData();
                    } else {
                        // Falls back to a generic message text when the response could not be
                        // parsed into an object.
                        Toast.makeText(VideoResourceActivity.this,
                                "加载影音资源分类失败："
                                        + (resourceResponse != null ? resourceResponse.getMessage() : "未知错误"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (java.io.IOException | JsonSyntaxException e) {
                    // Read and parse errors are only printed; the user sees no message for them.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable ex, String errorMsg) {
                // Network-level failure shows the error message from the model layer.
                Toast.makeText(VideoResourceActivity.this,
                        "加载影音资源分类失败："
                        + errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 处理资源分类数据，过滤掉download分类
     */
    private void dealCategoryData() {
        // 清空分类列表
        mPdfCategoryList.clear();
        // Both strips are rebuilt from scratch each time, so a topic never appears in a strip
        // twice across reloads.
        mVideoCategoryList.clear();

        // 遍历分类列表，分别处理
        for (MediaTopic topic : mCategoryList) {
            // 判断是否为PDF分类（topic_english为"download"）
            if (topic.getTopicEnglish() != null && "download".equalsIgnoreCase(topic.getTopicEnglish().trim())) {
                // The check trims and ignores case, e.g. a topic_english of " Download " goes to
                // the PDF strip.
                mPdfCategoryList.add(topic);
            } else {
                // Topics with a null or any other topic_english value land in the video strip.
                mVideoCategoryList.add(topic);
            }
        }

        // 设置PDF分类适配器
        if (mPdfCategoryAdapter == null) {
            // First load creates the adapter with a click handler that opens the PDF download
            // list; later loads only push the refreshed list.
            mPdfCategoryAdapter = new PdfCategoryAdapter(this, mPdfCategoryList);
            mPdfCategoryAdapter.setOnItemClickListener((view, position, topic) -> {
                // PDF资源点击事件：跳转到PDF下载列表页面
                onDownloadTopicClick(topic);
            });
            // The adapter is attached only when first made, so repeated loads do not reset
            // scrolling.
            pdf_category_rv.setAdapter(mPdfCategoryAdapter);
        } else {
            mPdfCategoryAdapter.updateData(mPdfCategoryList);
        }

        // 设置视频分类适配器（使用过滤后的列表）
        if (mCategoryAdapter == null) {
            // Video topics open VideoResourceTopicActivity through onTopicClick.
            mCategoryAdapter = new VideoCategoryAdapter(this, mVideoCategoryList);
            mCategoryAdapter.setOnItemClickListener((view, position, topic) -> {
                // 资源点击事件：跳转到分类详情
                onTopicClick(topic);
            });
            video_category_rv.setAdapter(mCategoryAdapter);
        } else {
            // Reuses the same adapter and list instance on later loads.
            mCategoryAdapter.updateData(mVideoCategoryList);
        }
    }

    /**
     * PDF分类点击 - 跳转到PDF下载列表页面
     */
    private void onDownloadTopicClick(MediaTopic topic) {
        // 跳转到PDF下载列表页面，传递选中的topic
        Intent intent = new Intent(this, PdfDownloadListActivity.class);
        // The download page receives the topic id and user id only, not the topic name.
        intent.putExtra("topicId", topic.getId());
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * 加载收藏列表
     */
    private void loadFavoritesList() {
        // Loads the user's favorites only to keep the count label current; all failures are
        // silent.
        AVModel.getInstance().getUserFavoritesList(userId, new Callback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    String responseStr = responseBody.string();
                    if (TextUtils.isEmpty(responseStr)) {
                        return;
                    }
                    MediaResourceListResponse listResponse = new Gson().fromJson(responseStr, MediaResourceListResponse.class);
                    // A successful response with null entities leaves the current list and count
                    // untouched.
                    if (listResponse != null && listResponse.getErrcode() == 200 && listResponse.getData() != null) {
                        List<MediaResourceItem> entities = listResponse.getData().getEntities();
                        if (entities != null) {
                            // 更新收藏列表
                            mFavoritesList.clear();
                            // The list is replaced in full, then the label is refreshed from its
                            // new size.
                            mFavoritesList.addAll(entities);
                            // 更新收藏数量
                            updateFavoritesCount();
                        }
                    }
                } catch (java.io.IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Failures keep the previous count.
            @Override
            public void onFailure(Throwable ex, String errorMsg) {
                // 加载失败不影响界面，静默处理
            }
        });
    }

    /**
     * 加载广告数据
     */
    private void loadAdsData() {
        // Loads ads and builds the pager only when at least one ad arrives; errors are silent.
        AVModel.getInstance().getAdsData(new Callback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    String responseStr = responseBody.string();
                    if (TextUtils.isEmpty(responseStr)) {
                        return;
                    }
                    AdsResponse adsResponse = new Gson().fromJson(responseStr, AdsResponse.class);
                    if (adsResponse != null && adsResponse.getErrcode() == 200 && adsResponse.getData() != null) {
                        List<AdItem> entities = adsResponse.getData().getEntities();
                        // An empty list is ignored, so earlier ads stay on screen.
                        if (entities != null && !entities.isEmpty()) {
                            // setupAdsViewPager later calls startAdsAutoScroll, which posts on
                            // mAdsHandler, so initViews must already have created the handler when
                            // this response arrives.
                            mAdList = entities;
                            // 更新广告ViewPager
                            setupAdsViewPager();
                        }
                    }
                } catch (java.io.IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable ex, String errorMsg) {
                // 加载失败不影响界面，静默处理
            }
        });
    }

    /**
     * 设置广告ViewPager
     */
    private void setupAdsViewPager() {
        // Without the pager or ads there is nothing to build, and no scrolling starts.
        if (adsViewPager == null || mAdList == null || mAdList.isEmpty()) {
            return;
        }

        // 设置点指示器
        dotViews = new ArrayList<>();
        // Clearing old dots first keeps exactly one dot per ad when ads are reloaded.
        if (circle_point_ll != null) {
            circle_point_ll.removeAllViews();
        }
        
        // Inflates one dot per ad; the first is lit because the pager starts at item 0.
        for (int i = 0; i < mAdList.size(); i++) {
            View layout = LayoutInflater.from(this).inflate(R.layout.dot_layout, null);
            View dotView = layout.findViewById(R.id.dot_view);
            dotViews.add(dotView);
            // 第一个点默认为选中状态
            if (i == 0) {
                dotViews.get(i).setBackgroundResource(R.drawable.dot_light);
            } else {
                dotViews.get(i).setBackgroundResource(R.drawable.dot_nomal);
            }
            circle_point_ll.addView(layout);
        }

        // The adapter and page listener are attached once; later ad lists go through updateData so
        // no second listener is added.
        if (mAdsAdapter == null) {
            mAdsAdapter = new AdsPagerAdapter(this, mAdList);
            adsViewPager.setAdapter(mAdsAdapter);
            adsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Lights the dot matching the selected page; the modulo maps any page index onto
                // the ad count, e.g. with 3 ads page 4 lights dot 1.
                @Override
                public void onPageSelected(int position) {
                    // position 是 ViewPager 的当前页码，取模得到对应的点指示器索引
                    int actualPosition = position % mAdList.size();
                    
                    // 更新点指示器（显示正确的高亮点）
                    for (int i = 0; i < mAdList.size(); i++) {
                        if (i == actualPosition) {
                            dotViews.get(i).setBackgroundResource(R.drawable.dot_light);
                        } else {
                            dotViews.get(i).setBackgroundResource(R.drawable.dot_nomal);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // A user drag cancels the timer so automatic and manual scrolling do not
                    // fight.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        // 用户开始拖动，停止自动滚动
                        stopAdsAutoScroll();
                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // 滚动结束，延迟后重新启动自动滚动
                        if (mAdList != null && !mAdList.isEmpty()) {
                            // When scrolling settles, auto-scroll restarts after 500 ms; the
                            // delayed starter is stored in mAdsRunnable so a new drag or onPause
                            // can still cancel it before it fires.
                            stopAdsAutoScroll();
                            mAdsRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    startAdsAutoScroll();
                                }
                            };
                            mAdsHandler.postDelayed(mAdsRunnable, 500); // 延迟500ms
                        }
                    }
                }
            });
        } else {
            // A reload after the first one keeps the same adapter and listener.
            mAdsAdapter.updateData(mAdList);
        }

        // 启动自动滚动
        startAdsAutoScroll();
    }

    /**
     * 启动广告自动滚动
     */
    private void startAdsAutoScroll() {
        // 先停止之前的滚动任务
        stopAdsAutoScroll();
        
        // The check comes after stopping, so calling this with no ads simply cancels any pending
        // scroll.
        if (adsViewPager == null || mAdList == null || mAdList.isEmpty()) {
            return;
        }

        // 创建新的滚动任务
        mAdsRunnable = new Runnable() {
            @Override
            public void run() {
                // Rechecked on every run, since the ad list or pager may change between posts; if
                // the check fails the chain ends.
                if (adsViewPager != null && mAdList != null && !mAdList.isEmpty()) {
                    // The next item wraps to the start, e.g. with 3 ads at item 2 the next is (2 +
                    // 1) % 3 = 0; the runnable then reposts itself as this, the same object held
                    // in mAdsRunnable, so removeCallbacks also stops the repeat.
                    int currentItem = adsViewPager.getCurrentItem();
                    // 计算下一页的位置（使用取模实现循环滚动）
                    int nextItem = (currentItem + 1) % mAdList.size();
                    // 平滑滚动到下一页
                    adsViewPager.setCurrentItem(nextItem, true);
                    // 继续下一次滚动任务
                    mAdsHandler.postDelayed(this, ADS_AUTO_SCROLL_INTERVAL);
                }
            }
        };

        // 延迟ADS_AUTO_SCROLL_INTERVAL毫秒后开始第一次滚动
        mAdsHandler.postDelayed(mAdsRunnable, ADS_AUTO_SCROLL_INTERVAL);
    }

    /**
     * 停止广告自动滚动
     */
    private void stopAdsAutoScroll() {
        // Removing and nulling together means a second stop call does nothing.
        if (mAdsHandler != null && mAdsRunnable != null) {
            mAdsHandler.removeCallbacks(mAdsRunnable);
            mAdsRunnable = null;
        }
    }

    /**
     * 加载播放最多列表数据
     */
    private void loadResourceMostPlayedList() {
        // Fetches the most-played list for this user, refreshes the list and its adapter, and
        // shows a toast on server, parse or network failure.
        AVModel.getInstance().getMediaMostPlayedData(userId, new Callback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    String responseStr = responseBody.string();
                    if (TextUtils.isEmpty(responseStr)) {
                        return;
                    }

                    // The response type is the same MediaResourceListResponse used for favorites.
                    MediaResourceListResponse listResponse = new Gson().fromJson(responseStr, MediaResourceListResponse.class);
                    if (listResponse != null && listResponse.getErrcode() == 200 && listResponse.getData() != null
                            && listResponse.getData().getEntities() != null) {
                        List<MediaResourceItem> entities = listResponse.getData().getEntities();
                        // 更新数据
                        mResourceList.clear();
                        // The list is refilled in place because the adapter and later
                        // PlaylistActivity intents use this same object.
                        mResourceList.addAll(entities);
                        
                        // 设置或更新适配器
                        if (mResourceAdapter == null) {
                            // First success creates the adapter with item and favorite handlers;
                            // later successes only update data.
                            mResourceAdapter = new VideoResourceAdapter(VideoResourceActivity.this, mResourceList);
                            mResourceAdapter.setOnItemClickListener((view, position, resourceItem) -> {
                                // 资源项点击事件
                                onResourceItemClick(resourceItem);
                            });
                            // The favorite click carries the adapter's current flag, which
                            // changeFavoriteState uses to roll back on failure.
                            mResourceAdapter.setOnFavoriteClickListener((position, resourceItem, isFavorited) -> {
                                // 收藏点击事件
                                onFavoriteClick(resourceItem, isFavorited);
                            });
                            video_resource_rv.setAdapter(mResourceAdapter);
                        } else {
                            // onResume reloads run through here, keeping the existing adapter and
                            // scroll position.
                            mResourceAdapter.updateData(mResourceList);
                        }
                    } else {
                        // Falls back to a generic message when the response could not be parsed.
                        Toast.makeText(VideoResourceActivity.this,
                                "加载资源列表失败："
                                        + (listResponse != null ? listResponse.getMessage() : "未知错误"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (java.io.IOException | JsonSyntaxException e) {
                    // Unlike the other loaders, a parse failure here also shows a toast.
                    e.printStackTrace();
                    Toast.makeText(VideoResourceActivity.this, "解析资源列表失败",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable ex, String errorMsg) {
                // Network failure shows the error text from the model layer.
                Toast.makeText(VideoResourceActivity.this,
                        "加载资源列表失败："
                       + errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * VideoCategoryAdapter - 资源点击，跳转到分类详情
     */
    private void onTopicClick(MediaTopic media) {
        // The topic page receives the topic id under the "topic" key, a display name and the user
        // id.
        Intent intent = new Intent(this, VideoResourceTopicActivity.class);
        // 参数名为 "topic"，传递分类ID
        intent.putExtra("topic", media.getId());
        // 传递分类名称用于ActionBar显示
        String topicChinese = media.getTopicChinese();
        // Falls back to a fixed title when the topic has no Chinese name.
        intent.putExtra("topic_name", topicChinese != null && !topicChinese.isEmpty() ? topicChinese : "分类详情");
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * 资源项点击 - 处理逻辑在 PlaylistActivity 中
     */
    private void onResourceItemClick(MediaResourceItem item) {
        // 跳转到播放列表页面，以播放最多列表作为播放列表
        Intent intent = new Intent(this, PlaylistActivity.class);
        // The whole most-played list is sent as the queue, not just the tapped item, so the player
        // can move through the rest of it.
        intent.putExtra("playlist", new java.util.ArrayList<>(mResourceList));
        // 找到当前 item 在列表中的位置
        int position = mResourceList.indexOf(item);
        // indexOf relies on equals; if the item is not found the queue starts at 0.
        if (position < 0) {
            position = 0; // 如果找不到，默认从头开始播放
        }
        intent.putExtra("current_position", position);
        intent.putExtra("topic_name", "大家都在听");
        // Tags the caller so PlaylistActivity can tell this list from the bottom-bar entry.
        intent.putExtra("page_source", "most_played"); // 设置来源为最多播放页面
        startActivity(intent);
    }

    /**
     * 收藏按钮点击
     */
    private void onFavoriteClick(MediaResourceItem item, boolean currentFavoriteState) {
        // 调用转换接口
        changeFavoriteState(item, currentFavoriteState);
    }

    /**
     * 转换收藏状态
     */
    private void changeFavoriteState(MediaResourceItem item, boolean currentFavoriteState) {
        // Asks the server to toggle the favorite and takes the returned isFavorited as the new
        // state; failures roll the item and its row back to the negation of the flag the adapter
        // passed in.
        AVModel.getInstance().changeCollectedState(item.getId(), userId, new Callback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody responseBody = (ResponseBody) response;
                try {
                    String responseStr = responseBody.string();
                    if (TextUtils.isEmpty(responseStr)) {
                        return;
                    }
                    FavoriteStateResponse favoriteResponse = new Gson().fromJson(responseStr, FavoriteStateResponse.class);
                    if (favoriteResponse != null && favoriteResponse.getErrcode() == 200 && favoriteResponse.getData() != null) {
                        // 更新收藏状态
                        boolean newState = favoriteResponse.getData().isFavorited();
                        // The item object is shared with mResourceList, so the flag is visible to
                        // any code holding that list.
                        item.setFavorited(newState);

                        // 更新收藏列表
                        if (mFavoritesList != null) {
                            // Favorites are matched by id equality, so adding never duplicates an
                            // entry and removing drops every copy with that id.
                            if (newState) {
                                // 添加到收藏列表（如果不存在）
                                boolean exists = false;
                                for (MediaResourceItem favItem : mFavoritesList) {
                                    if (favItem.getId().equals(item.getId())) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    // The same item object is added, not a copy.
                                    mFavoritesList.add(item);
                                }
                            } else {
                                // 从收藏列表中移除
                                mFavoritesList.removeIf(favItem -> favItem.getId().equals(item.getId()));
                            }
                        }
                        // 更新收藏夹数量显示
                        updateFavoritesCount();
                        
                        // 单独刷新当前 item
                        if (mResourceAdapter != null) {
                            // Only the affected row is redrawn, located by id.
                            mResourceAdapter.updateItemFavoriteState(item.getId(), newState);
                        }
                    } else {
                        // 失败时恢复状态
                        item.setFavorited(!currentFavoriteState);
                        // 单独刷新当前 item
                        if (mResourceAdapter != null) {
                            // A non-200 or empty-data response rolls the item back.
                            mResourceAdapter.updateItemFavoriteState(item.getId(), !currentFavoriteState);
                        }
                    }
                } catch (java.io.IOException | JsonSyntaxException e) {
                    // Read or parse errors roll back the same way as a server error.
                    e.printStackTrace();
                    // 恢复状态
                    item.setFavorited(!currentFavoriteState);
                    // 单独刷新当前 item
                    if (mResourceAdapter != null) {
                        mResourceAdapter.updateItemFavoriteState(item.getId(), !currentFavoriteState);
                    }
                }
            }

            // A network failure rolls back without any message.
            @Override
            public void onFailure(Throwable ex, String errorMsg) {
                // 恢复状态
                item.setFavorited(!currentFavoriteState);
                // 单独刷新当前 item
                if (mResourceAdapter != null) {
                    mResourceAdapter.updateItemFavoriteState(item.getId(), !currentFavoriteState);
                }
            }
        });
    }

    /**
     * 启动定时倒计时（由 MediaPlaybackManager 管理倒计时）
     * 
     * @param minutes 定时时间（分钟），如果 minutes == -1，表示使用 Manager 中已保存的剩余时间
     */
    private void startTimerCountdown(int minutes) {
        // 停止之前的倒计时更新（清理 Activity 中的 CountDownTimer）
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        long totalMillis = 0;
        // The countdown itself lives in the manager; this method only starts it there and switches
        // the bottom bar from the label to the remaining time.
        MediaPlaybackManager manager = MediaPlaybackManager.getInstance();

        // 如果倒计时已在运行，只更新显示，不重新启动倒计时
        if (manager.isCountdownRunning()) {
            // A running countdown is never restarted here, only displayed; this is why the confirm
            // handler stops the manager before calling this.
            mRemainingTimeMillis = manager.getRemainingTimeMillis();
            updateCountdownDisplay(mRemainingTimeMillis);
            // 在底部播放栏中显示倒计时
            if (timerCountdownTv != null) {
                timerCountdownTv.setVisibility(View.VISIBLE);
            }
            if (timerTextTv != null) {
                timerTextTv.setVisibility(View.GONE);
            }
            // Returns without touching the manager, so the running countdown keeps its own end
            // time.
            return;
        }

        // 计算总时间（毫秒）
        if (minutes == -1) {
            // 使用 Manager 中保存的剩余时间
            totalMillis = manager.getRemainingTimeMillis();
        } else if (minutes > 0) {
            // 固定时间：转换为毫秒
            totalMillis = minutes * 60 * 1000L;
        }

        // With no usable time, e.g. 0 minutes or -1 with nothing saved in the manager, nothing
        // starts and the display is left as is.
        if (totalMillis <= 0) {
            return; // 时间无效
        }

        // 使用 MediaPlaybackManager 管理倒计时（支持 Activity 之间共享）
        manager.startCountdown(totalMillis);
        // The mirror matches the start value, e.g. 45 minutes gives 45 × 60 × 1000 = 2,700,000 ms.
        mRemainingTimeMillis = totalMillis;

        // 更新显示
        updateCountdownDisplay(mRemainingTimeMillis);

        // 在底部播放栏中显示倒计时
        if (timerCountdownTv != null) {
            // The bottom bar shows the countdown in place of the timer label.
            timerCountdownTv.setVisibility(View.VISIBLE);
        }
        // 隐藏"定时关闭"文本
        if (timerTextTv != null) {
            timerTextTv.setVisibility(View.GONE);
        }
    }

    /**
     * 停止定时倒计时
     */
    private void stopTimerCountdown() {
        // 停止 Activity 中的 CountDownTimer
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        
        // 停止 MediaPlaybackManager 中的倒计时
        MediaPlaybackManager manager = MediaPlaybackManager.getInstance();
        // Stops the manager countdown and zeroes both the local mirror and the manager's saved
        // time, so onResume will not restore it.
        manager.stopCountdown();
        mRemainingTimeMillis = 0;

        // 清除 Manager 中保存的剩余时间
        manager.setRemainingTimeMillis(0);
        
        // 隐藏倒计时 TextView，清除倒计时文本
        if (timerCountdownTv != null) {
            // Both the bar and dialog countdown views are hidden and emptied.
            timerCountdownTv.setVisibility(View.GONE);
            timerCountdownTv.setText("");
        }
        if (timerDialogCountdownTv != null) {
            timerDialogCountdownTv.setVisibility(View.GONE);
            timerDialogCountdownTv.setText("");
        }
        
        // 停止倒计时时，恢复显示"定时关闭"文本
        if (timerTextTv != null) {
            // The timer label returns once no countdown is shown.
            timerTextTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新倒计时显示（底部播放栏和定时设置弹窗）
     */
    private void updateCountdownDisplay(long millisUntilFinished) {
        // Zero or less means finished or stopped: both countdown views hide and the label comes
        // back.
        if (millisUntilFinished <= 0) {
            // 倒计时结束，隐藏倒计时TextView
            if (timerCountdownTv != null) {
                timerCountdownTv.setVisibility(View.GONE);
                timerCountdownTv.setText("");
            }
            if (timerDialogCountdownTv != null) {
                timerDialogCountdownTv.setVisibility(View.GONE);
                timerDialogCountdownTv.setText("");
            }
            // 恢复显示"定时关闭"文本
            if (timerTextTv != null) {
                timerTextTv.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Whole seconds are split into hours, minutes and seconds with leftover milliseconds
        // dropped, e.g. 5,430,500 ms gives 5430 s, 1 h, 30 min and 30 s, shown as 01:30:30.
        long totalSeconds = millisUntilFinished / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        
        // 在底部播放栏中显示倒计时
        if (timerCountdownTv != null) {
            // The bar always shows the text when time remains.
            timerCountdownTv.setText(timeText);
            timerCountdownTv.setVisibility(View.VISIBLE);
        }
        // 如果定时设置弹窗显示，也在弹窗中更新倒计时
        if (timerDialogCountdownTv != null && timerSettingDialog != null && 
            timerSettingDialog.getVisibility() == View.VISIBLE) {
            // The dialog text is only written while the overlay is visible, so a closed overlay
            // does not get its countdown view turned on.
            timerDialogCountdownTv.setText(timeText);
            timerDialogCountdownTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止媒体播放（视频和音频都会停止）
     */
    private void stopMediaPlayback() {
        // 停止播放（通过服务，停止视频和音频）
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            // Prefers the bound service and falls back to the static instance when the binding is
            // not connected; if neither exists, only the state and icon below change.
            mPlaybackService.stop();
        } else {
            // 如果通过连接不可用，尝试通过静态方法获取服务实例
            MediaPlaybackService service = MediaPlaybackService.getInstance();
            // The static instance is reached even without a binding.
            if (service != null) {
                // Stops whatever the service is playing, video or audio.
                service.stop();
            }
        }
        
        // 通知播放状态变化
        String resourceType = MediaPlaybackManager.getInstance().getCurrentResourceType();
        EventBus.getDefault().post(new MediaPlaybackStateEvent(false, resourceType, true));
        
        // 更新播放状态
        MediaPlaybackManager manager = MediaPlaybackManager.getInstance();
        // After posting the stopped event, which this activity also receives through its own
        // subscriber, the manager is marked user-paused and both playing flags are cleared, so
        // later icon checks show play even if a source still reports playing.
        manager.setUserPaused(true);
        manager.setPlaying(false);
        manager.setVideoPlaying(false);
        
        // 更新UI
        if (bottomPlayPauseIv != null) {
            // Sets the play icon directly as well, independent of event delivery.
            bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_play);
        }
    }

    /**
     * 监听播放状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlaybackStateEvent(MediaPlaybackStateEvent event) {
        // Delivered on the main thread by EventBus; ignored when the bar's icon is not bound.
        if (event == null || bottomPlayPauseIv == null) {
            return;
        }
        
        // Only "video" and "audio" change the icon; any other type leaves it unchanged, though the
        // cover is still refreshed below.
        String resourceType = event.getResourceType();
        
        // 根据资源类型和播放状态，更新UI
        if ("video".equals(resourceType)) {
            // 视频播放状态变化
            if (event.isPlaying()) {
                // Both resource types use the same pause and play images.
                bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_pause);
            } else {
                bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_play);
            }
        } else if ("audio".equals(resourceType)) {
            // 音频播放状态变化
            if (event.isPlaying()) {
                bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_pause);
            } else {
                bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_play);
            }
        }
        
        // 更新专辑封面图标
        updateAlbumCoverImage();
    }

    /**
     * 更新专辑封面图标
     */
    private void updateAlbumCoverImage() {
        // Without the cover view there is nothing to load into.
        if (bottomAlbumCoverIv == null) {
            return;
        }
        
        MediaResourceItem currentItem = null;
        
        // 服务已连接时从服务获取当前媒体项
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            // The bound service's current item takes priority over the manager's playlist.
            currentItem = mPlaybackService.getCurrentMediaItem();
        } else {
            // 服务不可用时从Manager获取
            MediaPlaybackManager manager = MediaPlaybackManager.getInstance();
            // The fallback takes the item at the manager's current index, checked against the
            // playlist bounds.
            List<MediaResourceItem> playlist = manager.getPlaylist();
            int currentPosition = manager.getCurrentPosition();
            
            if (playlist != null && !playlist.isEmpty() && currentPosition >= 0 && currentPosition < playlist.size()) {
                // Read only when the index lies inside the playlist; otherwise currentItem stays
                // null and the default image is used.
                currentItem = playlist.get(currentPosition);
            }
        }
        
        // A null or empty image path falls back to the default cover.
        if (currentItem != null && currentItem.getResourceImageUrl() != null && !currentItem.getResourceImageUrl().isEmpty()) {
            // 如果有图片URL，加载服务器图片
            String imageUrl = FlagData.MEDIA_RESOURCE_URL + currentItem.getResourceImageUrl();
            // The stored path is appended to the FlagData.MEDIA_RESOURCE_URL base and Glide loads
            // the result into the cover view.
            Glide.with(this)
                    .load(imageUrl)
                    .into(bottomAlbumCoverIv);
        } else {
            // 如果没有图片或图片URL为空，显示缺省图
            bottomAlbumCoverIv.setImageResource(R.mipmap.icon_play_bg);
        }
    }

    @Override
    protected void onDestroy() {
        // The guide clip is released before super.onDestroy; afterwards the service binding,
        // EventBus registration and both manager listeners are released and ad scrolling stops.
        stopVideoFunctionGuidePlayback();
        super.onDestroy();
        if (mServiceConnection != null) {
            // Disconnecting and nulling the connection makes later isConnected checks fall back to
            // the manager.
            mServiceConnection.disconnect();
            mServiceConnection = null;
        }
        mPlaybackService = null;
        
        // 解注册EventBus
        EventBus.getDefault().unregister(this);
        
        // 清理倒计时
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Clearing the countdown listener stops the manager from calling into this destroyed
        // activity.
        MediaPlaybackManager.getInstance().setCountdownListener(null);
        
        // 清除Activity播放停止监听器
        if (mActivityStopListener != null) {
            // The same listener reference registered in initViews is removed here.
            MediaPlaybackManager.getInstance().removePlaybackStopListener(mActivityStopListener);
            mActivityStopListener = null;
        }
        
        // 停止广告自动滚动
        stopAdsAutoScroll();
    }

    @Override
    protected void onPause() {
        // Leaving the foreground stops the guide clip and ad scrolling; the sleep-timer countdown
        // keeps running in the manager.
        super.onPause();
        stopVideoFunctionGuidePlayback();
        // Activity 不在前台时，停止广告自动滚动
        stopAdsAutoScroll();
    }
    
    @Override
    protected void onStop() {
        // Only delegates to the base class.
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Each return to the screen reloads the server lists and resyncs ad scrolling, the play
        // icon, the cover and the countdown.
        super.onResume();
        // 每次进入页面都从服务器请求最新数据
        loadResourceMostPlayedList();
        // 加载收藏列表
        loadFavoritesList();
        // 如果有广告数据，恢复广告自动滚动
        if (mAdList != null && !mAdList.isEmpty() && adsViewPager != null) {
            // Restarts the scrolling stopped in onPause; if ads have not arrived yet this is
            // skipped, and setupAdsViewPager starts scrolling when they do.
            startAdsAutoScroll();
        }
        
        // 更新播放状态和图标
        MediaPlaybackManager manager = MediaPlaybackManager.getInstance();
        // The service state is preferred when it is bound; otherwise the manager's audio and video
        // flags are ORed, as in updatePlayPauseIcon.
        String resourceType = manager.getCurrentResourceType();
        
        // 从服务获取实际播放状态（如果服务可用），否则使用Manager中的状态
        boolean actuallyPlaying = false;
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            actuallyPlaying = mPlaybackService.isPlaying();
        } else {
            // 如果服务不可用，使用Manager中的状态
            actuallyPlaying = manager.isPlaying() || manager.isVideoPlaying();
        }
        
        // 如果用户手动暂停了，强制显示播放图标（不显示暂停图标）
        if ("video".equals(resourceType) && actuallyPlaying && !manager.isUserPaused()) {
            // 视频正在播放且不是用户暂停：显示暂停图标
            if (bottomPlayPauseIv != null) {
            // Playing without a user pause shows pause for both video and other types; a user
            // pause always shows play.
            bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_pause);
            }
        } else if (actuallyPlaying && !manager.isUserPaused()) {
            // 音频或其他类型正在播放且不是用户暂停：显示暂停图标
            if (bottomPlayPauseIv != null) {
                bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_pause);
            }
        } else {
            // 暂停或停止：显示播放图标
            if (bottomPlayPauseIv != null) {
                // Covers stopped playback and any user pause.
                bottomPlayPauseIv.setImageResource(R.mipmap.icon_white_video_play);
            }
        }
        
        // 更新专辑封面图标
        updateAlbumCoverImage();
        
        // 恢复倒计时显示
        MediaPlaybackManager manager2 = MediaPlaybackManager.getInstance();
        // A saved remaining time greater than zero means a countdown was set from this or another
        // screen.
        long remainingTime = manager2.getRemainingTimeMillis();
        if (remainingTime > 0) {
            // 如果有剩余时间，恢复显示并启动更新
            mRemainingTimeMillis = remainingTime;
            updateCountdownDisplay(mRemainingTimeMillis);
            // Passing -1 refreshes the display when the manager countdown is still running, and
            // otherwise restarts it from the saved remaining time.
            startTimerCountdown(-1); // -1 表示使用现有剩余时间
        } else {
            // 如果没有剩余时间，确保隐藏倒计时TextView
            if (timerCountdownTv != null) {
                // Without remaining time only the bar countdown is cleared here; the dialog view
                // is reset the next time the overlay opens.
                timerCountdownTv.setVisibility(View.GONE);
                timerCountdownTv.setText("");
            }
            mRemainingTimeMillis = 0;
        }
    }

    /**
     * Click handling is set up directly in initViews and setupBottomPlayerBar, so this base-class
     * hook has nothing to do.
     */
    @Override
    public void initOnClickListener() {

    }

    /**
     * Click listeners are attached per view, so this shared handler receives no work.
     */
    @Override
    public void onClick(View view) {

    }
}
