/*
 * Lists a lesson's words without duplicates and plays their audio one after another, highlighting
 * each row's voice icon. The click handlers start playback on worker threads. Each worker takes
 * the shared ReentrantLock and runs autoPlay, which walks the list from currentPlayerIndex and
 * releases the lock when the pass ends. A pass stops between words when stopFlag is set; pause
 * keeps the index so play resumes at the next word, while play-from-first resets it to -1. View
 * updates from workers go through runOnUiThreadIfAlive, and onDestroy requests a stop and releases
 * the media player.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule;

import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.adapter.wordModule.WordListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import me.jessyan.autosize.internal.CustomAdapt;

public class WordPlayingFragment extends Fragment implements IBaseView, CustomAdapt {
    private static String TAG = "WordPlayingFragment";

    @IdReflect("lottie_auto_player_view")
    private LottieAnimationView lottie_auto_player_view;

    /**
     * Set true on the UI thread when a click starts playback; set false by the worker when the
     * pass ends.
     */
    boolean isPlaying = false;
    @IdReflect("word_auto_play_radio_group")
    private RadioGroup word_auto_play_radio_group;

    @IdReflect("word_auto_play_one_time")
    private RadioButton word_auto_play_one_time;

    @IdReflect("word_auto_play_two_time")
    private RadioButton word_auto_play_two_time;

    @IdReflect("start_auto_play")
    private ImageView start_auto_play;

    @IdReflect("word_list_module_word_list")
    private RecyclerView recyclerView;

    @IdReflect("start_auto_play_from_first")
    private ImageView start_auto_play_from_first;

    private WordListAdapter wordListAdapter;

    private ArrayList<ScenarioLessonLearningItem> lessonLearningItemList = new ArrayList<>();

    /**
     * Words in first-seen order with repeated text dropped; both the adapter and autoPlay index
     * into this list.
     */
    private List<ScenarioLessonLearningItem> res = new ArrayList<>();

    private MediaPlayerUtil mediaPlayerUtil;

    private Map<String, SentenceDetail> textDictionary;


    /**
     * Index of the word last played; -1 means the next pass starts at the top. It survives between
     * passes, which is how resume works.
     */
    private int currentPlayerIndex = -1;
    /**
     * Written by the radio group on the UI thread and read by the worker before each word, so a
     * change applies from the next word played.
     */
    private volatile int loop_count = 1;
    /**
     * Checked only before each word, so the word in progress and its repeat always finish first.
     */
    private boolean stopFlag = false;
    /**
     * Held by a worker for a whole autoPlay pass, so only one pass plays at a time.
     */
    ReentrantLock lock = new ReentrantLock();
    WordListAdapter.WordListRecyclerViewHolder holder;

    /**
     * Drops the update when the fragment has no activity or is detached, so a worker that outlives
     * the screen posts nothing.
     */
    private void runOnUiThreadIfAlive(Runnable r) {
        FragmentActivity a = getActivity();
        if (a != null && isAdded()) {
            a.runOnUiThread(r);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_playing_layout, container, false);
        initView(view);
        initData();
        initOnClickListener();

        return view;
    }

    public void initView(View view) {
        ReflectIdAndView.inject(this, view);
        lottie_auto_player_view.setAnimation(R.raw.audioplay2);
        // The animation loops until cancelAnimation is called when a pass ends or is paused.
        lottie_auto_player_view.setRepeatCount(LottieDrawable.INFINITE);
    }

    public void initData() {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        //这个界面隐藏NextBtn
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        //这个界面隐藏ProgressLayout
        ((QuizFrameworkActivity) getActivity()).setProgressLayoutGone();

        // Expects the items under "userLearningItemList".
        lessonLearningItemList = getArguments().getParcelableArrayList("userLearningItemList");
        QuizFrameworkActivity.SerializableMap map = new QuizFrameworkActivity.SerializableMap();
        map = (QuizFrameworkActivity.SerializableMap) getArguments().getSerializable("sentenceDetailMap");
        textDictionary = ((QuizFrameworkActivity.SerializableMap) map).getMap();
        mediaPlayerUtil = new MediaPlayerUtil(getContext());

        //去重的操作
        List<String> wordStringList = new ArrayList<>();
        // Keeps the first item for each text. For example, texts [a, b, a, c] give res [a, b, c],
        // and playback plays three words.
        for (int i = 0; i < lessonLearningItemList.size(); i++) {
            String temp = lessonLearningItemList.get(i).getText();
            if (wordStringList.contains(temp)) {

            } else {
                wordStringList.add(temp);
                res.add(lessonLearningItemList.get(i));
            }
        }

        wordListAdapter = new WordListAdapter(getActivity(), textDictionary, res, mediaPlayerUtil);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        recyclerView.setAdapter(wordListAdapter);
        // Runs the fall-down layout animation once, on the first layout after the adapter is set.
        recyclerView.scheduleLayoutAnimation();
    }

    public void initOnClickListener() {
        start_auto_play_from_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks a running pass to stop. The thread started below waits for the lock, then
                // plays from the top.
                if (isPlaying) {
                    setStopFlag();
                }
                isPlaying = true;
                start_auto_play.setImageResource(R.drawable.btn_play_pause);
                lottie_auto_player_view.setRepeatCount(LottieDrawable.INFINITE);
                lottie_auto_player_view.playAnimation();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Blocks until any running pass, which was just told to stop, finishes its
                        // current word and unlocks.
                        lock.lock();
                        // Clears any leftover stop request so this new pass does not break out
                        // before its first word.
                        stopFlag = false;
                        isPlaying = true;
                        runOnUiThreadIfAlive(new Runnable() {
                            @Override
                            public void run() {
                                start_auto_play.setImageResource(R.drawable.btn_play_pause);
                                lottie_auto_player_view.playAnimation();
                            }
                        });
                        // Passing true resets the index to -1, so playback starts at the first
                        // word.
                        WordPlayingFragment.this.autoPlay(true);
                    }
                }).start();
            }
        });

        start_auto_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the word after currentPlayerIndex. For example, with five words
                // paused after index 2, this plays indexes 3 and 4.
                if (!isPlaying) {
                    isPlaying = true;
                    start_auto_play.setImageResource(R.drawable.btn_play_pause);
                    lottie_auto_player_view.setRepeatCount(LottieDrawable.INFINITE);
                    lottie_auto_player_view.playAnimation();
                    playAudioUrl();
                } else {
                    start_auto_play.setImageResource(R.drawable.btn_play_listening);
                    lottie_auto_player_view.cancelAnimation();
                    // The running pass finishes its current word, then sees the flag and ends.
                    setStopFlag();
                }
            }
        });
        word_auto_play_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the group is cleared, sets two plays per word.
                if (checkedId == word_auto_play_one_time.getId()) {
                    //播放一次
                    loop_count = 1;
                } else {
                    //播放两次
                    loop_count = 2;
                }
            }
        });

    }

    private void playAudioUrl() {
        //在子线程中播放自动播放
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If a pass already holds the lock, this thread ends without playing.
                if (!lock.isLocked()) {
                    lock.lock();
                    WordPlayingFragment.this.autoPlay(false);
                }
            }
        }).start();
    }

    /**
     * Must be entered with lock held by the calling thread. The unlock at the end throws
     * IllegalMonitorStateException on a thread that does not own it.
     */
    private synchronized void autoPlay(boolean start_auto_play_from_first) {
        if (start_auto_play_from_first) currentPlayerIndex = -1;
        // Stops after index res.size() - 1; with an empty list, -1 < -1 is false and nothing
        // plays.
        while (currentPlayerIndex < res.size() - 1) {
            if (stopFlag) {
                stopFlag = false;
                break;
            }
            currentPlayerIndex++;
            //移动到指定位置.
            runOnUiThreadIfAlive(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the UI thread runs, not when it was posted.
                    recyclerView.scrollToPosition(currentPlayerIndex);
                }
            });
            try {
                // Gives the list time to lay out the scrolled row before its holder is looked up.
                Thread.currentThread().sleep(100);//阻断100毫秒
            } catch (Exception _e) {
                _e.printStackTrace();
            }
            //获取指定位置的ViewHolder
            holder = wordListAdapter.getViewHolder(currentPlayerIndex);
            playOneWord(holder, currentPlayerIndex);
            if (loop_count == 2) {
                playOneWord(holder, currentPlayerIndex);
            }

        }
        // A stop asked for during the last word is not checked above; it is cleared here, so the
        // next start plays.
        stopFlag = false;
        // After a full pass the index returns to -1 so the next play starts at the top. After a
        // stop it is kept for resume.
        if (currentPlayerIndex >= res.size() - 1) currentPlayerIndex = -1;

        runOnUiThreadIfAlive(new Runnable() {
            @Override
            public void run() {
                start_auto_play.setImageResource(R.drawable.btn_play_listening);
                lottie_auto_player_view.cancelAnimation();
            }
        });
        // Cleared before the unlock so a waiting pass can set it again.
        isPlaying = false;
        lock.unlock();
    }

    /**
     * Blocks the calling worker for the clip length plus 800 ms, showing the pause icon while the
     * audio plays.
     */
    public void playOneWord(WordListAdapter.WordListRecyclerViewHolder holder, int currentPlayerIndex) {
        runOnUiThreadIfAlive(new Runnable() {
            @Override
            public void run() {
                if (holder != null) {
                    holder.word_list_voice_iv.setImageResource(R.drawable.icon_pause_kewenlangdu);
                }
            }
        });
        try {
            String audioUrl;
            // A non-empty dictionary takes the audio by the word's text. A missing key throws
            // NullPointerException, which the catch below handles by restoring the icon.
            if (textDictionary.size() != 0) {
                audioUrl = textDictionary.get(res.get(currentPlayerIndex).getText()).getAudioUrl();
            } else {
                audioUrl = res.get(currentPlayerIndex).getAudioUrl();
            }
            mediaPlayerUtil.loadMedia(audioUrl);
            // 按音频时长等待，取不到有效时长时默认 1000 毫秒
            int sleepMs = 1000;
            // Waits for the clip length taken from the static player. For example, a 2300 ms clip
            // waits 2300 ms plus the 800 ms gap, about 3.1 s per play. A non-positive duration
            // keeps the 1000 ms default.
            MediaPlayer mp = MediaPlayerUtil.getMediaPlayer();
            if (mp != null) {
                try {
                    int d = mp.getDuration();
                    if (d > 0) sleepMs = d;
                } catch (IllegalStateException ignored) {
                    /* Idle 等状态下 getDuration 非法 */
                }
            }
            Thread.sleep(sleepMs);
            runOnUiThreadIfAlive(new Runnable() {
                @Override
                public void run() {
                    if (holder != null) {
                        holder.word_list_voice_iv.setImageResource(R.drawable.icon_voice);
                    }
                }
            });
            Thread.sleep(800);
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThreadIfAlive(new Runnable() {
                @Override
                public void run() {
                    if (holder != null) {
                        holder.word_list_voice_iv.setImageResource(R.drawable.icon_voice);
                    }
                }
            });
        }
    }


    public void setStopFlag() {
        this.stopFlag = true;
    }

    /**
     * A target at or above the first visible row, or below the last visible one, uses
     * scrollToPosition. A visible target is scrolled up to the top by its child offset. For
     * example, with rows 3 to 8 visible and n = 5, the list moves by the top of child 2.
     */
    public void moveToPosition(LinearLayoutManager linearLayoutManager, RecyclerView mRv, int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            mRv.scrollToPosition(n);
        }
    }


    @Override
    public void showLoading(String msg) {
        Activity act = getActivity();
        // Shows the dialog only when the host is a QuizFrameworkActivity.
        if (act instanceof QuizFrameworkActivity) {
            ((QuizFrameworkActivity) act).getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoading(String msg) {
        Activity act = getActivity();
        if (!(act instanceof QuizFrameworkActivity)) {
            return;
        }
        QuizFrameworkActivity qfa = (QuizFrameworkActivity) act;
        if (qfa.getLoadingDialog() != null) {
            qfa.getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The worker ends after its current word. The player is released at once even if that word
        // is still playing.
        if (isPlaying) {
            setStopFlag();
        }
        // Nulled after release, so it is not released a second time.
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.release();
            mediaPlayerUtil = null;
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false tells AndroidAutoSize to scale by screen height, not width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Zero leaves the design size to the library's configured default.
        return 0;
    }
}
