/*
 * Plays a list of audio clips with ExoPlayer, beside a scrolling list of cards and a bar of play,
 * pause, next and previous controls with a progress bar and time labels. The list and book details
 * travel through the fragment arguments: the list constructor packs them and onCreate unpacks
 * them. onCreateView then binds the views, builds the player and wires the list and buttons. Every
 * control and item tap changes the shared index_audio_current and then calls playAudioAtIndex; the
 * player listener hides the loading dialog, sizes the progress bar and starts the once-a-second
 * ticker, and on track end reports progress and moves to the next clip, wrapping to the first. The
 * playback position is saved to a static field in onPause and sought back to in onResume.
 */
package com.weldarix.qianfengapp.fragment;

import DradaTix.Service.Client.AudioMessage;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.avmodel.AudioAndVideoDetailActivity;
import com.weldarix.qianfengapp.adapter.AudioItemAdapter;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class AudioFragment extends Fragment implements IBaseView, CustomAdapt {
    private static final String TAG = "AudioFragment";
    private static final int UPDATE_APP = 1;
    /**
     * Static, so the saved position is shared by every instance of this fragment. It is in
     * milliseconds: written in onPause, sought to in onResume and reset to 0 in onDestroy.
     */
    private static int curProgress = 0;
    private static boolean isFromNextIcon;
    public AudioItemAdapter audioItemAdapter;
    ObjectAnimator cur_objectAnimator;
    @BindView(R.id.audio_recycler_view)
    LRecyclerView audio_recycler_view;
    @BindView(R.id.no_message_view)
    TextView no_message_view;
    @BindView(R.id.audio_controller_all_container)
    RelativeLayout audio_controller_all_container;
    @BindView(R.id.book_read_progress_bar)
    ProgressBar book_read_progress_bar;
    @BindView(R.id.audio_prev)
    ImageView audio_prev;
    @BindView(R.id.now_time)
    TextView now_time;
    @BindView(R.id.audio_start)
    ImageView audio_start;
    @BindView(R.id.all_audio_start)
    ImageView all_audio_start;
    @BindView(R.id.audio_next)
    ImageView audio_next;
    @BindView(R.id.sum_time)
    TextView sum_time;
    @BindView(R.id.chapter_title)
    TextView chapter_title;
    AudioAndVideoDetailActivity parentActivity;
    private List<AudioMessage> res = new ArrayList<>();
    private List<Boolean> isShowRoration = new ArrayList<>();
    private ImageView current_rotation_view;
    private ImageView current_audio_view;
    private List<ObjectAnimator> objectAnimatorArrayList = new ArrayList<>();
    /**
     * True while the toolbar controls drive playback; the next item tap sees it and starts fresh
     * from the tapped card instead of treating the tap as pause or resume.
     */
    private boolean start_all = false;
    private LoadingDialog loadingDialog;
    /**
     * Runs on the application's main looper, so adapter and icon updates sent from
     * playAudioAtIndex always land on the UI thread; only what == 1 is handled, and it marks arg1
     * as the playing card.
     */
    private Handler mHandler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                audio_start.setImageResource(R.drawable.audio_stop);
                int checkPosition = msg.arg1;
                audioItemAdapter.setCheckPosition(checkPosition, true);
                LoggerHelper.e(TAG, "current index: " + checkPosition);
                audioItemAdapter.notifyDataSetChanged();
            }
        }
    };
    private String bookLid;
    private String choose_book_chapter;
    private String bookImageUrl;
    private SimpleExoPlayer exoPlayer;
    private DataSource.Factory dataSourceFactory;
    /**
     * Ticker that moves the progress bar and the elapsed-time label; progress is set in
     * milliseconds to match the bar's max, which is the duration in milliseconds. It stops
     * rescheduling itself once the player is null or idle.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && exoPlayer.getPlaybackState() != Player.STATE_IDLE) {
                long currentPosition = exoPlayer.getCurrentPosition();

                now_time.setText(calculateTime((int) (currentPosition / 1000))); // 将毫秒转换为秒
                book_read_progress_bar.setProgress((int) currentPosition);
                mHandler.postDelayed(this, 1000); // 每秒更新一次
                LoggerHelper.e(TAG, "UPDATE");
            }
        }
    };

    public AudioFragment() {
    }

    /**
     * At least two strings are required: book id, then chapter title; fewer throws
     * ArrayIndexOutOfBoundsException. An optional third string is the book image URL and becomes
     * "" when absent. All are kept in the arguments, so a re-created fragment has them too.
     */
    public AudioFragment(List<AudioMessage> p_res, List<Boolean> p_isShowRoration, String... book_lid) {
        Bundle args = new Bundle();
        args.putSerializable("res", (Serializable) p_res);
        args.putSerializable("isShowRoration", (Serializable) p_isShowRoration);
        args.putString("bookLid", book_lid[0]);
        args.putString("choose_book_chapter", book_lid[1]);
        if (book_lid.length > 2) {
            args.putString("bookImageUrl", book_lid[2]);
        } else {
            args.putString("bookImageUrl", "");
        }
        setArguments(args);
    }

    /**
     * -1 means nothing has been chosen yet; the controls and the item tap handler read this
     * sentinel to decide how to start.
     */
    private int index_audio_current = -1;
    private int all_start_current = -1;

    private void playAudioAtIndex(int index) {
        // Out-of-range indexes return silently, so callers may pass -1 or an index into an empty
        // list without a check.
        if (index < 0 || index >= res.size() || exoPlayer == null) return;

        String audioUrl = res.get(index).audioUrl;
        // An empty URL never reaches the player; the loading dialog is hidden and a toast shown
        // instead, on the UI thread.
        if (audioUrl == null || audioUrl.equals("")) {
            LoggerHelper.e(TAG, "音频地址为空");
            BaseFrameworkApplication.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading("音频加载中");
                    ToastUtils.show("音频地址无效");
                }
            });
            return;
        }
        try {
            Uri mp3Uri = Uri.parse(audioUrl);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mp3Uri);
            // The dialog shown after prepare is hidden by the listener on STATE_READY or on a
            // player error, or by the catch below if building the source throws.
            exoPlayer.prepare(mediaSource);
            exoPlayer.setPlayWhenReady(true);
            showLoading("音频加载中");
            // The card highlight and the pause icon are updated through the handler instead of
            // directly here.
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = index;
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            LoggerHelper.e(TAG, "播放音频失败: " + e.getMessage());
            e.printStackTrace();
            BaseFrameworkApplication.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading("音频加载中");
                    ToastUtils.show("音频加载失败");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggerHelper.e(TAG, "123onResume" + curProgress);
        // After onPause, playback is paused, so the position saved there is restored and the
        // button shows the play icon. getDuration is negative while unknown, which the check below
        // skips.
        if (exoPlayer != null) {
            exoPlayer.seekTo(curProgress);
            now_time.setText(calculateTime(curProgress / 1000));  //实时的时间数据
            audio_start.setImageResource(R.drawable.audio_play_audio);
            long duration = exoPlayer.getDuration();
            if (duration > 0) {  //当片段有时就更新进度
                book_read_progress_bar.setMax((int) duration);
                sum_time.setText(calculateTime((int) (duration / 1000)));
            }
        }
        LoggerHelper.e(TAG, "UPDATE12345");
    }

    /**
     * Called from onCreateView; a view rebuilt on the same fragment releases the old player before
     * making a new one, so two never play at once.
     */
    private void initExoPlayer() {
        if (getContext() == null) return;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
        dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                Util.getUserAgent(getContext(), "com.weldarix.qianfengapp"));
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Reached whenever the state or playWhenReady changes, so each time the clip
                // becomes ready the bar is sized to the duration in milliseconds and the labels
                // reset to 00:00.
                if (playbackState == Player.STATE_READY) {
                    hideLoading("音频加载中");
                    long _duration = exoPlayer.getDuration();
                    if (_duration > 0) {  //当片段有时就更新进度
                        book_read_progress_bar.setMax((int) _duration);
                        book_read_progress_bar.setProgress(0);
                        now_time.setText(calculateTime(0));  //实时的时间数据
                        sum_time.setText(calculateTime((int) (_duration / 1000)));
                    }
                    // The ticker starts only when playback is actually wanted, not when the clip
                    // is merely loaded and paused.
                    if (playWhenReady) {
                        mHandler.post(runnable);
                    }
                } else if (playbackState == Player.STATE_ENDED) {
                    // Track end drives automatic play-through of the whole list.
                    onAudioCompletion();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                LoggerHelper.e(TAG, "播放音频失败: " + error.getMessage());
                hideLoading("音频加载中");
            }
        });
    }

    /**
     * Only acts when the index points into the list. First it reports the finished clip through
     * the presenter, whose reply arrives in onSuccess, then it plays the next one.
     */
    private void onAudioCompletion() {
        parentActivity = (AudioAndVideoDetailActivity) getActivity();
        if (parentActivity == null) return;
        if (index_audio_current >= 0 && index_audio_current < res.size()) {
            AudioMessage audioMessage = res.get(index_audio_current);
            String text = audioMessage.text;
            String lessonID = audioMessage.lessonID;
            // The presenter receives the finished clip's text and lessonID under the request tag
            // UPDATE_AUDIO_PROGRESS, and uses the activity's disposables.
            LexicalPlanetPresenter lexicalPlanetPresenter = new LexicalPlanetPresenter(
                    parentActivity.getDisposables(),
                    new String[]{"UPDATE_AUDIO_PROGRESS", text, lessonID});
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
            // Wraps around: with 3 clips, finishing index 2 sets the index to 0, so play loops
            // until paused.
            if (index_audio_current < res.size() - 1) {
                index_audio_current++;
                playAudioAtIndex(index_audio_current);
            } else {
                index_audio_current = 0;
                playAudioAtIndex(index_audio_current);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments written by the list constructor; each field is read back under
        // the same key it was stored with.
        res = (List<AudioMessage>) getArguments().getSerializable("res");
        isShowRoration = (List<Boolean>) getArguments().getSerializable("isShowRoration");
        bookLid = getArguments().getString("bookLid");
        choose_book_chapter = getArguments().getString("choose_book_chapter");
        bookImageUrl = getArguments().getString("bookImageUrl");
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_detail_layout, container, false);
        ButterKnife.bind(this, view);
        // Views must be bound first because every init step touches them; the player is built
        // before initData because initData seeks it.
        initExoPlayer();
        initData();
        initOnClickListener();

        return view;
    }

    /**
     * Prefixes are checked in order; for example "L2..." gives the second label, and any id not
     * starting with L4, L1, L2 or L7 falls through to the last label.
     */
    private String parent_title(String bl) {
        if (bl.startsWith("L4")) {
            return "LET’S GO 4";
        } else if (bl.startsWith("L1") || bl.startsWith("L2")) {
            return "上教全国版";
        } else if (bl.startsWith("L7")) {
            return "LET’S GO 5";
        } else {
            return "上教深圳版";
        }
    }

    private void initData() {
        // Keeps the screen on while audio plays. The flag is set on the host activity's window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        audioItemAdapter = new AudioItemAdapter(getContext(), res, isShowRoration, parent_title(bookLid), bookImageUrl, null);
        audioItemAdapter.setOnItemClickListener(new AudioItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ImageView view, ImageView view2, int position, boolean isShowAnim, boolean current_stop, ObjectAnimator objectAnimator) {
                // A tap after toolbar use resets the index to -1, so it falls into the fresh-start
                // branch below.
                if (start_all) {
                    index_audio_current = -1;
                }
                start_all = false;
                if (index_audio_current == -1) {  //针对普通的点击的时候进行操作
                    view2.setImageResource(R.drawable.audio_card_stop);
                    index_audio_current = position;
                    playAudioAtIndex(position);
                } else if (index_audio_current == position) {  //当前的图片正在点击的时候
                    // Same card tapped again: the adapter's isShowAnim tells whether this tap
                    // resumes, restarting the rotation and player, or pauses both.
                    if (isShowAnim) {
                        view2.setImageResource(R.drawable.audio_card_stop);
                        objectAnimator.start();
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(true);
                        }
                        audio_start.setImageResource(R.drawable.audio_stop);
                    } else {
                        view2.setImageResource(R.drawable.audio_card_play);
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(false);
                        }
                        objectAnimator.pause();
                        audio_start.setImageResource(R.drawable.audio_play_audio);
                    }
                } else {
                    // Reached only when start_all is false and an index is set, which requires an
                    // earlier item tap, so current_audio_view already holds the previous card's
                    // icon to reset.
                    current_audio_view.setImageResource(R.drawable.audio_card_play);
                    view2.setImageResource(R.drawable.audio_card_stop);
                    index_audio_current = position;
                    playAudioAtIndex(position);
                }
                // Every branch ends by remembering the tapped views and animator, so the next tap
                // can reset the previous card.
                current_rotation_view = view;
                current_audio_view = view2;
                index_audio_current = position;
                cur_objectAnimator = objectAnimator;
            }
        });
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(audioItemAdapter);
        audio_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        audio_recycler_view.setAdapter(lRecyclerViewAdapter);
        // The list is static: pull-to-refresh, load-more and the footer are turned off, and
        // no_message_view shows when the list is empty.
        audio_recycler_view.setLoadMoreEnabled(false);
        audio_recycler_view.setPullRefreshEnabled(false);
        lRecyclerViewAdapter.removeFooterView();
        audio_recycler_view.setEmptyView(no_message_view);
        if (exoPlayer != null) {
            exoPlayer.seekTo(0);
        }
        book_read_progress_bar.setProgress(0);
        // An empty chapter title falls back to the series label derived from bookLid.
        chapter_title.setText(choose_book_chapter.equals("") ? parent_title(bookLid) : choose_book_chapter);
        audio_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second stage of smoothMoveToPosition: when the target was below the visible
                // items, the next scroll-state change runs the move again so it can align the
                // item's top.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(audio_recycler_view, mToPosition);
                }
            }
        });
    }

    /**
     * Maps an mp3 link to a file under the weldarix folder on external storage, downloading it
     * only when that file is not there yet; it returns the absolute path, or "" if the download
     * fails.
     */
    private String downSrc(String mp3_link) {   //获取本地路径
        LoggerHelper.e(TAG, mp3_link);
        int start_index = mp3_link.lastIndexOf("/");
        // For a link ending in "/track.mp3?x=1", s is "/track.mp3?x=1" and sub_id becomes
        // "/track.mp3", keeping the leading slash. A link with no ".mp3" after its last slash
        // gives end_index -1 and substring throws.
        String s = mp3_link.substring(start_index);
        int end_index = s.lastIndexOf(".mp3");
        String sub_id = s.substring(0, end_index) + ".mp3";
        LoggerHelper.e(TAG, sub_id);
        //下面是创建一个用来确定存放地址的可存放本地资源的空文件夹
        File root_file = new File(Environment.getExternalStorageDirectory() + "/weldarix/");
        if (!root_file.exists()) {//如果该文件夹不存在，则进行创建
            root_file.mkdirs();//创建文件夹
        }
        String storeFileDir = Environment.getExternalStorageDirectory() + "/weldarix/" + sub_id;
        File storeFile = new File(storeFileDir);
        // An existing file is treated as already downloaded and returned without any network
        // access.
        if (storeFile.exists()) {
            return storeFile.getAbsolutePath();
        }
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(mp3_link);
            conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
            os = new FileOutputStream(storeFile);
            byte[] buff = new byte[4 * 1024];
            int len = 0;
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
            }
            os.flush();
            return storeFileDir;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) conn.disconnect();
            try {
                // A return inside finally takes the place of any value returned from the try, so
                // if closing fails the result is "".
                os.close();
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    // 目标位置在可见区域之后时，滚动停止后再次定位
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // Positions are compared with the layout positions of the first and last attached
        // children.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Target is on screen: scrolling by its top offset brings it to the top of the list.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Target is below the visible items: scroll until it appears, then let the scroll
            // listener run this method again to align it.
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    private void initOnClickListener() {
        all_audio_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断一下：
                if (res == null || res.size() == 0) {
                    ToastUtils.show("列表为空");
                    return;
                }
                // Toolbar mode starts here; the current index is reused, so pressing play-all
                // after picking a card resumes from that card.
                start_all = true;
                // The -1 sentinel and an index one past the end both start from the first clip.
                if (index_audio_current == -1) {
                    index_audio_current = 0; //start from 0 - 'current'
                } else if (index_audio_current == res.size()) {
                    index_audio_current = 0; //start from 0
                }
                playAudioAtIndex(index_audio_current);
                smoothMoveToPosition(audio_recycler_view, index_audio_current);
            }
        });
        audio_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_all = true;
                // Steps forward with wraparound; from -1 this gives 0. With an empty list the
                // index becomes 0 and playAudioAtIndex ignores it.
                if (index_audio_current < res.size() - 1) {
                    index_audio_current++;
                    playAudioAtIndex(index_audio_current);
                } else {
                    index_audio_current = 0;
                    playAudioAtIndex(index_audio_current);
                }
            }
        });
        audio_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_all = true;
                // Treating -1 as 1 makes the first press of previous play index 0 instead of the
                // last clip.
                if (index_audio_current == -1) {
                    index_audio_current = 1;
                }
                if (index_audio_current > 0) {
                    index_audio_current--;
                    playAudioAtIndex(index_audio_current);
                } else {
                    index_audio_current = res.size() - 1;
                    playAudioAtIndex(index_audio_current);
                }
            }
        });
        audio_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_all = true;
                // The first press with nothing chosen starts the first clip; later presses toggle
                // playWhenReady and the card highlight without reloading the source.
                if (index_audio_current == -1) {
                    LoggerHelper.e(TAG, "has none 000" + index_audio_current);
                    index_audio_current = 0;
                    playAudioAtIndex(index_audio_current);
                } else {
                    if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                        audio_start.setImageResource(R.drawable.audio_play_audio);
                        exoPlayer.setPlayWhenReady(false);
                        LoggerHelper.e(TAG, "pause 000" + index_audio_current);
                        audioItemAdapter.setCheckPosition(index_audio_current, false);
                    } else {
                        audio_start.setImageResource(R.drawable.audio_stop);
                        if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
                        LoggerHelper.e(TAG, "start 000" + index_audio_current);
                        audioItemAdapter.setCheckPosition(index_audio_current, true);
                    }
                    audioItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * @param total_time 传入时间秒，返回: xx:xx
     * @return 返回 xx:xx
     */
    public String calculateTime(int total_time) {
        // Takes seconds and gives zero-padded mm:ss; for example 125 gives minute 2 and second 5,
        // so "02:05", and 605 gives "10:05". Minutes are not capped, so 3600 gives "60:00".
        if (total_time >= 60) {//大于等于60时就为是分钟
            int minute = total_time / 60;
            int second = total_time % 60;
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (total_time < 60) {//小于60表示秒
            // Under a minute the minutes are fixed at "00"; for example 7 gives "00:07".
            int second_c = total_time;
            if (second_c >= 0 && second_c < 10) {
                return "00" + ":" + "0" + second_c;
            } else {
                return "00" + ":" + second_c;
            }
        }
        return null;
    }

    @Override
    public void showLoading(String content) {
        // The argument is not used; the activity's shared loading dialog always shows the same
        // fixed message, posted to the UI thread.
        BaseFrameworkApplication.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioAndVideoDetailActivity activity = (AudioAndVideoDetailActivity) getActivity();
                activity.getLoadingDialog().setMessage("音频加载中").show();
            }
        });
    }

    @Override
    public void hideLoading(String contect) {
        BaseFrameworkApplication.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioAndVideoDetailActivity activity = (AudioAndVideoDetailActivity) getActivity();
                activity.getLoadingDialog().setMessage("音频加载中").hide();
            }
        });
    }

    @Override
    public void onSuccess(Object info) {
        // The presenter's reply to the progress report in onAudioCompletion is only logged.
        if (info instanceof HashMap) {
            HashMap hashMap = (HashMap) info;
            LoggerHelper.e(TAG + "123", "***************UPDATE-PROGRESS" + info.toString());
        }
    }

    @Override
    public void onFailed(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.hide();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public float getSizeInDp() {
        // AutoSize scales this fragment's layout as if the screen were 640dp, measured on height
        // because isBaseOnWidth returns false.
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            LoggerHelper.e(TAG, "123onPause");
            // The position is saved before pausing so onResume can seek back to the same point.
            curProgress = (int) exoPlayer.getCurrentPosition();
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Toggles rather than only stopping: when paused it resumes. Button icon and card highlight
     * follow the new state, and any exception is printed instead of thrown.
     */
    public void stopMediaPlay() {
        try {
            if (exoPlayer != null) {
                if (exoPlayer.getPlayWhenReady()) {
                    audio_start.setImageResource(R.drawable.audio_play_audio);
                    exoPlayer.setPlayWhenReady(false);
                    audioItemAdapter.setCheckPosition(index_audio_current, false);
                } else {
                    audio_start.setImageResource(R.drawable.audio_stop);
                    exoPlayer.setPlayWhenReady(true);
                    audioItemAdapter.setCheckPosition(index_audio_current, true);
                }
                audioItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        if (exoPlayer != null) {
            // Nulling the player makes the ticker's null check stop it, and removeCallbacks drops
            // any pending tick; curProgress resets so the next instance starts from 0.
            exoPlayer.stop(); // 首先停止播放
            exoPlayer.release(); // 确保释放资源
            curProgress = 0;     //重置位置之间
            book_read_progress_bar.setProgress(0);
            exoPlayer = null; // 设置为 null 以帮助GC
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable); // 确保停止定时任务
        }
    }
}
