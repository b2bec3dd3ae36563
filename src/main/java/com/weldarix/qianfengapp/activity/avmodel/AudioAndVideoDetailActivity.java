/*
 * Shows a lesson's audio and video items on two ViewPager pages linked to a TabLayout. The id that
 * ARouter injects is split in onCreate into an audio id and an optional video id. Each onResume
 * rebuilds both fragments and tabs, then asks BookReadPresenter for the audio lesson. When that
 * result reaches onSuccess and the video area is enabled, a second request for the video lesson
 * follows, and requestOnce tells the two responses apart. Each result is copied into an
 * AudioMessage list, and the matching fragment's adapter is notified.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import DradaTix.Service.Client.AudioMessage;
import DradaTix.Service.Client.ScenarioLessonLearningItem;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.utils.ReflectIdAndView;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.fragment.AudioFragment;
import com.weldarix.qianfengapp.fragment.VideoFragment;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class AudioAndVideoDetailActivity extends BaseActivity implements IBaseView
{
    private static final String TAG = "AudioAndVideoDetailActivity";

    // region parameters
    @BindView(R.id.audio_and_video_list_tabLayout)
    TabLayout audio_and_video_list_tabLayout;
    @BindView(R.id.audio_and_video_list_view_pager)
    ViewPager audio_and_video_list_view_pager;
    /**
     * Both fragments are created again on every onResume by writeDateToPage. onSuccess casts them
     * to AudioFragment and VideoFragment to reach their adapters.
     */
    Fragment audioFragment;
    Fragment videoFragment;
    /**
     * Backs MyViewPagerAdapter in page order: index 0 is the audio page and index 1 the video
     * page, the same order as tabs.
     */
    List<Fragment> fragmentList;
    /**
     * Comes from the "audioAndVideoId" extra. It is either a single audio lesson id or an
     * "audioId+videoId" pair that onCreate splits.
     */
    String audioAndVideoId;
    private String audioId;
    private String videoId;
    BookReadPresenter bookReadPresenter;
    /**
     * onResume replaces both lists with new empty ones before sending a request. onSuccess
     * dereferences them, so it depends on onResume having run.
     */
    ArrayList<ScenarioLessonLearningItem> audioLearningItemList;
    ArrayList<ScenarioLessonLearningItem> videoLearningItemList;

    /**
     * While this is false, the next result is read as audio. onSuccess sets it to true just before
     * requesting the video lesson, so the following result is read as video. onResume resets it.
     */
    public boolean requestOnce = false;

    /**
     * onSuccess compares this with "true"; any other value skips the video request. It must not be
     * null when the audio result arrives.
     */
    String hasVideoArea;

    private TabLayout.TabLayoutOnPageChangeListener tabPageChangeListener;

    String unitName;


    /**
     * Labels in page order: the audio area first, then the video area.
     */
    private String[] tabs = {"音频专区", "视频专区"};

    private List<AudioMessage> audio_res = new ArrayList<>();
    private List<AudioMessage> video_res = new ArrayList<>();
    /**
     * onSuccess appends one false entry per audio item. The list is handed to AudioFragment
     * together with audio_res.
     */
    private List<Boolean> isShowRoration = new ArrayList<>();
    String lid;
    /**
     * Filled by ARouter injection. lid and bookImageUrl go to AudioFragment, and unitName is used
     * both as its book name and as the action bar title.
     */
    String bookImageUrl;
    /**
     * Read from the default display at the end of each onResume, then put into the video
     * fragment's arguments by writeDateToPage.
     */
    int screenWidth;
    int screenHeight;

    // endregion


    /**
     * 获取布局ID
     */
    @Override
    public int getContentViewId()
    {
        return R.layout.activity_audio_and_video_detail_layout;
    }

    /**
     * 初始化ICON字体
     */
    @Override
    public void initIconFont()
    {

    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews()
    {
        ReflectIdAndView.inject(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData()
    {
        // Fills audioAndVideoId, hasVideoArea, unitName, lid and bookImageUrl from the Intent
        // extras. It has to run before unitName is used as the title just below.
        ARouter.getInstance().inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(AudioAndVideoDetailActivity.this, this.unitName, false, null);

    }

    /**
     * 初始化监听事件
     */
    @Override
    public void initOnClickListener()
    {

    }

    @Override
    public void onNetWorkError()
    {

    }

    @Override
    public void showLoading(String tag)
    {
        // The tag is ignored, so audio and video requests show the same loading dialog.
        getLoadingDialog().setMessage("正在加载音视频信息...").show();
    }

    @Override
    public void hideLoading(String tag)
    {
        getLoadingDialog().hide();
    }

    /**
     * Any result other than BookReadWordResult is ignored. Example with hasVideoArea "true": the
     * first result fills audio_res, sets requestOnce and starts the video request. The second
     * result fills video_res and, because requestOnce is now true, starts nothing further. The
     * dialog is hidden after each result.
     */
    @Override
    public void onSuccess(Object object)
    {
        if (object instanceof BookReadWordResult) {
            BookReadWordResult res = (BookReadWordResult) object;
            if (!requestOnce) {
                // Clearing before adding makes a repeated response replace the list instead of
                // appending to it.
                audioLearningItemList.clear();
                audioLearningItemList.addAll(res.getLesson().getScenarioLessonLearningItemList());
                audio_res.clear();
                AudioMessage message;
                for (ScenarioLessonLearningItem item : audioLearningItemList) {
                    message = new AudioMessage();
                    message.setText(item.getText());
                    message.setNativeText(item.getNativeText());
                    message.setAudioUrl(item.getAudioUrl());
                    message.setVideoUrl(item.getVideoUrl());
                    message.setAudioDuration(item.getAudioDuration());
                    message.setFinished(item.getFinished());
                    // Each message records the lesson it came from: audio items carry audioId and
                    // video items carry videoId.
                    message.setLessonID(this.audioId);
                    audio_res.add(message);
                    isShowRoration.add(false);
                }
                // audio_res has just been refilled in place, so the audio page's adapter is told
                // that its data changed.
                AudioFragment.class.cast(audioFragment).audioItemAdapter.notifyDataSetChanged();
            } else {
                videoLearningItemList.clear();
                videoLearningItemList.addAll(res.getLesson().getScenarioLessonLearningItemList());
                video_res.clear();
                AudioMessage message;
                for (ScenarioLessonLearningItem item : videoLearningItemList) {
                    message = new AudioMessage();
                    message.setText(item.getText());
                    message.setNativeText(item.getNativeText());
                    message.setAudioUrl(item.getAudioUrl());
                    message.setVideoUrl(item.getVideoUrl());
                    message.setAudioDuration(item.getAudioDuration());
                    message.setFinished(item.getFinished());
                    message.setLessonID(this.videoId);
                    video_res.add(message);
                }
                VideoFragment.class.cast(videoFragment).videoItemAdapter.notifyDataSetChanged();
            }

            if (!requestOnce && hasVideoArea.equals("true")) {
                requestOnce = true;
                // A new presenter replaces the audio one and is attached to this activity, so its
                // result also comes back through onSuccess.
                this.bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"1", this.videoId});
                bookReadPresenter.attachView(this);
                bookReadPresenter.transferData();
            }

            hideLoading("AudioAndVideoDetailActivity");
        }
    }

    @Override
    public void onFailed(String mesage)
    {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // A message containing "401" is treated as an expired token. A WeChat login sends a new
        // WeChat OAuth request. Any other grant type closes all activities, clears the three login
        // flags and opens WelcomePageActivity with viewPagerNum 3.
        if (mesage.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences preferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                // commit writes synchronously, so the cleared flags are stored before the welcome
                // page starts.
                editor.commit();
                Intent newIntent = new Intent(this, WelcomePageActivity.class);
                newIntent.putExtra("viewPagerNum", 3);
                startActivity(newIntent);
            }
        }

        // Every failure is logged, including the 401 case handled above.
        LoggerHelper.e(TAG, mesage);
    }

    @Override
    public void showToast(String message)
    {

    }

    @Override
    public void onComplete()
    {

    }

    /**
     * Lets other code show or hide the tab strip using a View visibility constant.
     */
    public void setTabLayoutVisiable(int visibility)
    {
        audio_and_video_list_tabLayout.setVisibility(visibility);
    }

    /**
     * Reads fragmentList each time it is called, so it serves the two fragments that
     * writeDateToPage built most recently.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter
    {
        public MyViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragmentList.get(position);
        }

        @Override
        public int getCount()
        {
            return fragmentList.size();
        }
    }

    //region life circle
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // audioAndVideoId is dereferenced right after super.onCreate, so the id must already be
        // injected by then; a null id throws here.
        super.onCreate(savedInstanceState);

        // 形如 "音频ID+视频ID"
        if (audioAndVideoId.contains("+")) {
            // Example: "12+34" gives audioId "12" and videoId "34". A plain "12" gives audioId
            // "12" and leaves videoId null.
            this.audioId = audioAndVideoId.split("\\+")[0];
            this.videoId = audioAndVideoId.split("\\+")[1];
        } else {
            this.audioId = audioAndVideoId;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Fresh lists and a reset requestOnce make every resume run the audio-then-video sequence
        // from the start.
        this.videoLearningItemList = new ArrayList<>();
        this.audioLearningItemList = new ArrayList<>();
        requestOnce = false;
        this.bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"1", this.audioId});
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();

        writeDateToPage(unitName);

        // writeDateToPage has already run for this resume, so the size read here only reaches the
        // video fragment on the next resume. On the first resume both values are still 0 when they
        // are put into its arguments.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        showLoading("AudioAndVideoDetailActivity");
    }

    @Override
    public void onBackPressed()
    {
        //先交给MediaPlayerManager处理
        if (MediaPlayerManager.instance().backPress()) {
            // MediaPlayerManager has handled the back press itself, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        //暂停播放器
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //播放器资源释放
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    //endregion

    private void writeDateToPage(String bookName)
    {
        //region 设置 音频/视频 Fragment
        audioFragment = new AudioFragment(audio_res, isShowRoration, this.lid, bookName, this.bookImageUrl);
        videoFragment = new VideoFragment(video_res);

        // getArguments must return a Bundle here, because putInt is called on it directly. The
        // screen size is added and the Bundle is set back on the fragment.
        Bundle videoBundle = videoFragment.getArguments();
        videoBundle.putInt("screenWidth", screenWidth);
        videoBundle.putInt("screenHeight", screenHeight);
        videoFragment.setArguments(videoBundle);

        // A new list is built on every call, so the adapter created below sees only the two new
        // fragments.
        fragmentList = new ArrayList<>();
        fragmentList.add(audioFragment);
        fragmentList.add(videoFragment);
        audio_and_video_list_view_pager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        audio_and_video_list_tabLayout.addTab(audio_and_video_list_tabLayout.newTab().setText(tabs[0]));
        audio_and_video_list_tabLayout.addTab(audio_and_video_list_tabLayout.newTab().setText(tabs[1]));
        // The listener from the previous call is removed first, so repeated onResume calls leave
        // only one TabLayoutOnPageChangeListener on the pager.
        if (tabPageChangeListener != null) {
            audio_and_video_list_view_pager.removeOnPageChangeListener(tabPageChangeListener);
        }
        tabPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(audio_and_video_list_tabLayout);
        audio_and_video_list_view_pager.addOnPageChangeListener(tabPageChangeListener);
        // Selecting the video tab (position 1) calls AudioFragment.stopMediaPlay. Selecting the
        // audio tab (position 0) pauses the shared MediaPlayerManager.
        audio_and_video_list_tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                audio_and_video_list_view_pager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 1 && audioFragment != null && audioFragment instanceof AudioFragment) {
                    AudioFragment.class.cast(audioFragment).stopMediaPlay();
                }
                if (tab.getPosition() == 0) {
                    MediaPlayerManager.instance().pause();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        // setupWithViewPager rebuilds the tabs from the pager adapter, which supplies no page
        // titles, so the two labels are set again below.
        audio_and_video_list_tabLayout.setupWithViewPager(audio_and_video_list_view_pager);
        audio_and_video_list_tabLayout.getTabAt(0).setText(tabs[0]);
        audio_and_video_list_tabLayout.getTabAt(1).setText(tabs[1]);
        //endregion
    }

}
