/*
 * Shows one unit's learning items, with repeated texts removed, and can play each item's audio in
 * turn, once or twice per item, scrolling to the item being played. initData unpacks the lesson
 * from the injected bundle, builds the list and creates the player. The play loop runs through
 * three steps: play() prepares the current item's audio asynchronously, onPrepared starts it on a
 * worker thread, and onCompletion picks the next index and calls play() again. A ReentrantLock is
 * shared by the pause click, the worker thread and onDestroy, so a held lock keeps prepared audio
 * from starting.
 */
package com.example.lexicalplanetmodule.wordlistmodule;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordListAdapter;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.SentenceDetail;
import com.example.lexicalplanetmodule.entities.UserQuiz;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.mvp.presenter.WordStudyModulePresenter;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Registered under the same route path that the chapter screen navigates to when a unit is tapped.
 */
@Route(path = StaticARouterPath.WORD_LIST_MODULE_WORD_LIST_ACTIVITY)
public class WordListActivity extends BaseActivity implements IBaseView {
    private static String TAG=WordListActivity.class.getSimpleName();
    //展示单词列表的RecyclerView
    private RecyclerView recyclerView;
    //用于自动播放单词音频
    private MediaPlayer mediaPlayer;
    /**
     * The worker thread in onPrepared must take this lock before calling start(). While the UI
     * thread holds it after a pause, a pending start waits.
     */
    private ReentrantLock lock;
    /**
     * Filled in initData from the lesson. The raw item list may contain the same text more than
     * once.
     */
    private List<UserQuiz> userQuizList=new ArrayList<>();
    private List<ScenarioLessonLearningItem> lessonLearningItemList=new ArrayList<>();
    //按text去重后的学习项
    private List<ScenarioLessonLearningItem> res=new ArrayList<>();
    /**
     * Maps an item's text to its SentenceDetail. play() needs an entry for every text in res to
     * get the audio URL.
     */
    private Map<String, SentenceDetail> textDictionary;
    /**
     * Set by ARouter injection from the "unit_info" extra. It must contain the "scenarioLesson"
     * parcelable that initData reads.
     */
    @Autowired(name = "unit_info")
    Bundle bundle;
    @Autowired(name = "lid")
    String lid;
    @Autowired(name = "chapterName")
    String chapterName;
    //单词列表展示的Adapter
    private WordListAdapter wordListAdapter;
    /**
     * Index into res of the item being played or prepared. It wraps back to 0 after the last item.
     */
    private int currentPlayerIndex=0;
    //word_auto_play_radio_group中选择的循环次数
    private volatile int loop_count=1;
    /**
     * Plays left for the current item. play() decrements it before each play, and onCompletion
     * only moves on once it reaches 0. Example with loop_count 2: the first play sets 1, so
     * completion replays the item; the second play sets 0, so completion advances.
     */
    private volatile int current_loop_count=loop_count;

    //        -------------------------------View，选择一遍，还是两遍 -------------------------------
    private RadioGroup word_auto_play_radio_group;
    private RadioButton word_auto_play_one_time;
    private RadioButton word_auto_play_two_time;
    private GetScenarioLessonResult getScenarioLessonResult;
    private MediaPlayerUtil mediaPlayerUtil;
//        -------------------------------View，是否自动播放 -------------------------------
    ImageView start_auto_play;
    ImageView start_auto_play_from_first;
    private LottieAnimationView lottie_auto_player_view;
    private WordStudyModulePresenter wordStudyModulePresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_list_activity;
    }

    @Override
    public void initViews() {

        //        -------------------------------View的绑定 -------------------------------
        recyclerView=findViewById(R.id.wordlistmodule_word_list);
        word_auto_play_radio_group=findViewById(R.id.word_auto_play_radio_group);
        word_auto_play_one_time=findViewById(R.id.word_auto_play_one_time);
        word_auto_play_two_time=findViewById(R.id.word_auto_play_two_time);
        start_auto_play=findViewById(R.id.start_auto_play);
        start_auto_play_from_first=findViewById(R.id.start_auto_play_from_first);

        lottie_auto_player_view=findViewById(R.id.lottie_auto_player_view);
        // The Lottie animation loops until it is cancelled on pause, on a player error or on a
        // data source failure.
        lottie_auto_player_view.setAnimation(R.raw.audioplay2);
        lottie_auto_player_view.setRepeatCount(LottieDrawable.INFINITE);

    }

    @Override
    public void initData() {
        //        -------------------------------  ARouter-Autowired 注入 ---------------------------------
        ARouter.getInstance().inject(this);
        // Runs after inject so the bundle field is already set. The bundle must be non-null and
        // must hold the parcelled lesson.
        getScenarioLessonResult= bundle.getParcelable("scenarioLesson");
        // Reads the same "lid" extra again, directly from the intent.
        lid=getIntent().getStringExtra("lid");
        mediaPlayerUtil=new MediaPlayerUtil(this);
        //        -------------------------------WordListRecyclerview的Adapter的设置和绑定 -------------------------------
        userQuizList=getScenarioLessonResult.getScenarioLesson().getQuizzes();
        lessonLearningItemList=getScenarioLessonResult.getScenarioLesson().getLearningItems();
        /*textDictionary是text到SentenceDetail的映射*/
        textDictionary=getScenarioLessonResult.getVideoSentenceDictionary().getTextDictionary();
        //按text去重学习项
        ArrayList<String> seenTexts=new ArrayList<>();
        for (int i = 0; i <getScenarioLessonResult.getScenarioLesson().getLearningItems().size(); i++) {
            String text=getScenarioLessonResult.getScenarioLesson().getLearningItems().get(i).getText();
            if(!seenTexts.contains(text)){
                seenTexts.add(text);
                // Takes from lessonLearningItemList, which is the same list the loop indexes, so i
                // refers to the same item.
                res.add(lessonLearningItemList.get(i));
            }
        }
        wordListAdapter = new WordListAdapter(this,textDictionary,res,mediaPlayerUtil);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout animation is attached before the adapter, and scheduleLayoutAnimation then
        // makes the items fall in on their first layout.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);

        recyclerView.setAdapter(wordListAdapter);
        recyclerView.scheduleLayoutAnimation();
        // The click handlers call mediaPlayer and lock directly, and both are created here.
        initMediaPlayer();

    }

    /**
     * Creates one reusable player and the lock, and wires the listeners that drive the loop.
     * reset() in play() lets this same player be reused for every item.
     */
    private void initMediaPlayer() {
        mediaPlayer=new MediaPlayer();
        lock=new ReentrantLock();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LoggerHelper.e(TAG, Thread.currentThread().getName());
                LoggerHelper.e(TAG, "锁"+lock.isLocked() );
                // The lock may be held by the UI thread while paused. Waiting for it on a new
                // thread keeps the callback thread from blocking.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        lock.lock();
                        // onDestroy nulls mediaPlayer while holding the lock. Checking after
                        // lock() therefore skips a player that has already been released.
                        if(mediaPlayer==null){
                            lock.unlock();
                            return;
                        }
                        LoggerHelper.e(TAG, "onPrepared获取锁" );
                        // Scrolling touches views, so it is posted to the UI thread. start() does
                        // not wait for it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //播放第currentPlayerIndex这一个recycler的item上面时，自动滚动到这个item
                                moveToPosition((LinearLayoutManager) recyclerView.getLayoutManager(),recyclerView, currentPlayerIndex);
                            }
                        });
                        mediaPlayer.start();
                        lock.unlock();
                    }
                }).start();
            }
        });
        // Returning true marks the error as handled, so Android does not call onCompletion. The
        // loop ends and the play icon is shown again.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                start_auto_play.setImageResource(R.drawable.btn_play_listening);
                lottie_auto_player_view.cancelAnimation();
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Advances only once current_loop_count reaches 0, i.e. after loop_count plays of
                // this item. On the last item the index returns to 0 the same way, and with a
                // single item that item plays again after each round.
                if(currentPlayerIndex<res.size()-1){
                    if(current_loop_count==0){
                        currentPlayerIndex++;
                        current_loop_count=loop_count;
                    }
                }else if(current_loop_count==0){
                    currentPlayerIndex=0;
                    current_loop_count=loop_count;
                }
                // play() is called unconditionally, so the sequence keeps cycling through res and
                // back to item 0.
                play();
            }
        });

    }


    @Override
    public void initOnClickListener() {
        // Restarts from item 0 with a fresh loop count whether or not audio is playing. reset() in
        // play() cuts off any current audio.
        start_auto_play_from_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the hold taken by a pause so the waiting worker thread in onPrepared can
                // start the new audio.
                if(lock.isHeldByCurrentThread()){
                    lock.unlock();
                }
                if(!mediaPlayer.isPlaying()){
                    start_auto_play.setImageResource(R.drawable.btn_play_pause);
                    lottie_auto_player_view.setRepeatCount(LottieDrawable.INFINITE);
                    lottie_auto_player_view.playAnimation();
                }
                currentPlayerIndex=0;
                current_loop_count=loop_count;
                play();
            }
        });

        // Toggles playback. Resuming replays the current item with a fresh loop count. Pausing
        // takes the lock on the UI thread and stops the player.
        start_auto_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mediaPlayer.isPlaying()){
                    if(lock.isHeldByCurrentThread()){
                        lock.unlock();
                    }
                    start_auto_play.setImageResource(R.drawable.btn_play_pause);
                    lottie_auto_player_view.setRepeatCount(LottieDrawable.INFINITE);
                    lottie_auto_player_view.playAnimation();
                    currentPlayerIndex=currentPlayerIndex;
                    current_loop_count=loop_count;
                    play();
                }else {
                    // Stays held until the next play click unlocks it. Until then, any onPrepared
                    // worker blocks in lock() and cannot start audio.
                    lock.lock();
                    LoggerHelper.e(TAG, Thread.currentThread().getName());
                    LoggerHelper.e(TAG, "start_auto_play获取锁" );
                    start_auto_play.setImageResource(R.drawable.btn_play_listening);
                    lottie_auto_player_view.cancelAnimation();
                    mediaPlayer.stop();
                }
            }
        });

        // Only changes loop_count. The new value applies the next time current_loop_count is
        // reset, in onCompletion or by a play click.
        word_auto_play_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==word_auto_play_one_time.getId()){
                    loop_count=1;
                }else {
                    loop_count=2;
                }
            }
        });
    }
    /**
     * Decrements the loop count, looks up the current item's audio URL in textDictionary, then
     * calls reset(), which returns the player to idle so setDataSource is allowed. prepareAsync
     * returns at once, and onPrepared continues the chain.
     */
    private synchronized  void play(){
        current_loop_count--;
        SentenceDetail sentenceDetail = textDictionary.get(res.get(currentPlayerIndex).getText());
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(sentenceDetail.getAudioUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            start_auto_play.setImageResource(R.drawable.btn_play_listening);
            lottie_auto_player_view.cancelAnimation();
        }
    }
    /**
     * 滑动到指定位置
     *
     */
    public void moveToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView mRecyclerView, int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first attached child, not from adapter position 0, which
            // is why n - firstItem is used.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }
    @Override
    public void showToast(String msg) { }

    @Override
    public void showLoading(String LoadingTip) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String type) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() { }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //        -------------------------------ActionBar-设置左右两端按钮 -------------------------------
        ActivityUtil.setCustomActionBarLeftAndRight(WordListActivity.this,chapterName,false,null);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Taking the lock first means a worker in onPrepared either finishes start() before
        // release or sees mediaPlayer as null afterwards.
        if(mediaPlayer!=null){
            lock.lock();
            mediaPlayer.release();
            mediaPlayer=null;
            // The UI thread may already hold the lock from a pause, and a reentrant lock needs one
            // unlock per hold, so the loop releases every hold.
            while(lock.isHeldByCurrentThread()){
                lock.unlock();
            }
        }
    }
    @Override
    public void initIconFont() { }

}
