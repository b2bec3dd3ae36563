/*
 * Shows the homework list for one class. It reads the class id, class name and lesson id from the
 * launching Intent, and InnerHomeworkPresenter fetches and parses the homework, which
 * InnerHomeworkAdapter renders in a RecyclerView. A radio group re-filters the cached list by due
 * state through the presenter, and an end-time toggle re-sorts the current adapter in place. A
 * RefreshHomeworkEvent from EventBus reruns initData, which reloads from the server. A guide area
 * plays a raw audio resource with a looping Lottie animation, and the player is released on
 * completion, on pause and on destroy.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.event.RefreshHomeworkEvent;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.widget.DropUpDownRadioButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InnerHomeworkActivity extends BaseActivity implements IBaseView, InnerHomeworkContract.View {
    /**
     * Created in initData. It is replaced by a new instance each time initData runs again,
     * including after a refresh event.
     */
    private InnerHomeworkContract.Presenter mPresenter;
    /**
     * The three ids stay null when the launching Intent lacks the extra. They are forwarded
     * unchanged to AddHomeworkActivity and to each new adapter.
     */
    private String mClassName;
    private String mClassId;
    private String mLessonId;
    private RadioGroup mDurationFilterRadioGroup;
    private DropUpDownRadioButton mEndTimeRadioButton;
    private RecyclerView mRecyclerView;
    private InnerHomeworkAdapter mAdapter;
    private RelativeLayout homeworkFunctionGuideAreaRl;
    private ImageView homeworkFunctionGuidePlayStateIv;
    private LottieAnimationView homeworkFunctionGuideLottieView;
    /**
     * Null whenever no clip is active. A fresh player is created for each playback and released on
     * stop or completion.
     */
    private MediaPlayer homeworkFunctionGuideMediaPlayer;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_inner_homework;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy, so refresh events reach
        // this screen for its whole lifetime.
        EventBus.getDefault().register(this);
        //设置自定义标题栏
        ActivityUtil.setCustomActionBarEndContent(this, "学习评价", "新建", v -> {
            Intent intent = new Intent(this, AddHomeworkActivity.class);
            intent.putExtra("cid", mClassId);
            intent.putExtra("class_name", mClassName);
            intent.putExtra("lid", mLessonId);
            startActivity(intent);
        });
    }

    @Override
    public void initViews() {
        // Each field is overwritten only when the extra exists, so a missing extra leaves the
        // previous value in place.
        if (getIntent().getStringExtra("cid") != null) {
            mClassId = getIntent().getStringExtra("cid");
        }
        if (getIntent().getStringExtra("class_name") != null) {
            mClassName = getIntent().getStringExtra("class_name");
        }
        if (getIntent().getStringExtra("lid") != null) {
            mLessonId = getIntent().getStringExtra("lid");
        }

        mRecyclerView = findViewById(R.id.recyclerview_homework);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        homeworkFunctionGuideAreaRl = findViewById(R.id.homework_function_guide_area_rl);
        homeworkFunctionGuidePlayStateIv = findViewById(R.id.homework_function_guide_play_state_iv);
        homeworkFunctionGuideLottieView = findViewById(R.id.homework_function_guide_lottie_view);
        // Starts in the idle state: play icon shown and animation paused.
        updateHomeworkFunctionGuidePlaybackUi(false);

        mEndTimeRadioButton = findViewById(R.id.filter_end_time);
        // Sorting reorders the adapter's own list in place. When the All filter is active, that
        // list is the repository's cached list, so the new order also carries into later
        // filtering. An adapter created later by bindHomeworks is not re-sorted to match this
        // button's state.
        mEndTimeRadioButton.setOnCheckedChangeWidgetListener((button, currentState) -> {
            // 状态1为升序，其余状态均按降序排列
            if (currentState == DropUpDownRadioButton.Up) {
                if (mAdapter != null) {
                    mAdapter.sortByAsc();
                }
            } else {
                if (mAdapter != null) {
                    mAdapter.sortByDesc();
                }
            }
        });

        mDurationFilterRadioGroup = findViewById(R.id.rg_filters);
        // Maps the checked button to a duration type. Any id other than the two due-state buttons
        // falls back to All. Filtering works on the list cached by the last load and makes no
        // network request.
        mDurationFilterRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            InnerHomeworkDurationType durationType;
            if (checkedId == R.id.rb_filter_no_due) {
                durationType = InnerHomeworkDurationType.NotDue;
            } else if (checkedId == R.id.rb_filter_due) {
                durationType = InnerHomeworkDurationType.Due;
            } else {
                durationType = InnerHomeworkDurationType.All;
            }
            mPresenter.filterHomeworks(durationType);
        });

        findViewById(R.id.btn_create_homework).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddHomeworkActivity.class);
            intent.putExtra("cid", mClassId);
            intent.putExtra("class_name", mClassName);
            intent.putExtra("lid", mLessonId);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // Builds a new presenter on every call. The presenter's constructor stores this activity
        // as its view.
        mPresenter = new InnerHomeworkPresenter(this);
        if (getIntent().getStringExtra("cid") != null) {
            mClassId = getIntent().getStringExtra("cid");
        }
        if (getIntent().getStringExtra("class_name") != null) {
            mClassName = getIntent().getStringExtra("class_name");
        }

        if (getIntent().getStringExtra("lid") != null) {
            mLessonId = getIntent().getStringExtra("lid");
        }
        // The request is made only when both class id and class name are known. Otherwise no
        // adapter is ever set, and the list stays empty.
        if (mPresenter != null) {
            mPresenter.subscribe();
            if (mClassId != null && mClassName != null) {
                mPresenter.loadHomeworks(mClassId, mClassName);
            }
        }
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        // Tapping the guide area stops the clip if it is playing and otherwise starts it from the
        // beginning.
        homeworkFunctionGuideAreaRl.setOnClickListener(v -> toggleHomeworkFunctionGuideAudioPlayback());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the guide audio and resets its icon and animation before the
        // presenter is unsubscribed.
        stopHomeworkFunctionGuidePlayback();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    /**
     * Delivered on the main thread. It re-reads the extras, creates a new presenter and reloads
     * the list from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshHomeworkEvent event) {
        if (event != null) {
            initData();
        }
    }

    /**
     * 设置Presenter
     */
    @Override
    public void setPresenter(InnerHomeworkContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 开始加载数据
     */
    @Override
    public void beginLoadHomeworks() {
        // The loading tip argument is ignored, and the shared dialog from BaseActivity is shown
        // without text.
        showLoading(null);
    }

    /**
     * 加载完成
     */
    @Override
    public void endLoadHomeworks() {
        hideLoading(null);
    }

    /**
     * 加载数据失败
     */
    @Override
    public void loadHomeworkFailed() {
        // The dialog is hidden before the toast so the failure message is not covered.
        hideLoading(null);
        showToast(getString(R.string.teacher_load_wrong_topic_summary_classification));
    }

    @Override
    public void bindHomeworks(List<InnerHomeworkBean> homeworkList) {
        // A new adapter is built for every result, from a load or a filter. It carries the ids
        // needed to open the detail screen.
        mAdapter = new InnerHomeworkAdapter(this, homeworkList, mClassId, mClassName, mLessonId);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String loadingTip) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String loadingTip) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(InnerHomeworkActivity.this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, so no audio outlives the activity.
        stopHomeworkFunctionGuidePlayback();
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    private void toggleHomeworkFunctionGuideAudioPlayback() {
        // Only a live, playing player counts as playing. A released player is null, so the next
        // tap starts playback again.
        if (homeworkFunctionGuideMediaPlayer != null && homeworkFunctionGuideMediaPlayer.isPlaying()) {
            stopHomeworkFunctionGuidePlayback();
            return;
        }
        playHomeworkFunctionGuideAudio();
    }

    private void playHomeworkFunctionGuideAudio() {
        // Resolves the raw resource by name at run time. A result of 0 means it is not packaged,
        // so the tap does nothing and the UI stays idle.
        int audioResId = getResources().getIdentifier("buzhizuoye", "raw", getPackageName());
        if (audioResId == 0) {
            return;
        }
        // Any earlier player is freed first, so at most one player exists at a time.
        releaseHomeworkFunctionGuideMediaPlayer();
        homeworkFunctionGuideMediaPlayer = MediaPlayer.create(this, audioResId);
        // MediaPlayer.create returns null when the player cannot be prepared. The UI is then reset
        // instead of showing a pause icon.
        if (homeworkFunctionGuideMediaPlayer == null) {
            updateHomeworkFunctionGuidePlaybackUi(false);
            return;
        }
        // When the clip finishes, the player is freed and the icon and animation return to idle
        // without user input.
        homeworkFunctionGuideMediaPlayer.setOnCompletionListener(mediaPlayer -> {
            releaseHomeworkFunctionGuideMediaPlayer();
            updateHomeworkFunctionGuidePlaybackUi(false);
        });
        homeworkFunctionGuideMediaPlayer.start();
        updateHomeworkFunctionGuidePlaybackUi(true);
    }

    private void stopHomeworkFunctionGuidePlayback() {
        releaseHomeworkFunctionGuideMediaPlayer();
        updateHomeworkFunctionGuidePlaybackUi(false);
    }

    private void releaseHomeworkFunctionGuideMediaPlayer() {
        if (homeworkFunctionGuideMediaPlayer == null) {
            return;
        }
        // isPlaying and stop can throw IllegalStateException when the player is in an invalid
        // state. The exception is ignored so that release still runs.
        try {
            if (homeworkFunctionGuideMediaPlayer.isPlaying()) {
                homeworkFunctionGuideMediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        homeworkFunctionGuideMediaPlayer.release();
        // Clearing the field makes later toggles and releases treat the player as absent.
        homeworkFunctionGuideMediaPlayer = null;
    }

    private void updateHomeworkFunctionGuidePlaybackUi(boolean isPlaying) {
        // Both views are null-checked because findViewById returns null when an id is not in the
        // layout.
        if (homeworkFunctionGuidePlayStateIv != null) {
            homeworkFunctionGuidePlayStateIv.setImageResource(isPlaying ? R.mipmap.jjy_pause : R.mipmap.jjy_play);
        }
        if (homeworkFunctionGuideLottieView != null) {
            if (isPlaying) {
                // The animation loops endlessly while audio plays, and pausing keeps its current
                // frame.
                homeworkFunctionGuideLottieView.setRepeatCount(ValueAnimator.INFINITE);
                homeworkFunctionGuideLottieView.playAnimation();
            } else {
                homeworkFunctionGuideLottieView.pauseAnimation();
            }
        }
    }
}
