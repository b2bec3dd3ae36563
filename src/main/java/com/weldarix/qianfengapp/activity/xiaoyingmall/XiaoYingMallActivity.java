/*
 * Shows a three-page mall screen in a ViewPager2, driven by a custom bottom tab bar, with a spoken
 * function guide on the home page. Home, order and personal-center tab clicks switch pages without
 * animation and repaint every tab's icon and text color. Collect and chat clicks only open a
 * notice dialog. An EventBus event can also jump to the order page. One MediaPlayer field and a
 * Lottie view make up the guide's state; it is stopped whenever the page leaves home, on pause and
 * on destroy.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import DradaTix.Service.Client.HumanMachineDialogueResourcesData;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.utils.ViewPager2FragmentAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallHomePageFragment;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallOrderFragment;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallPersonalCenterFragment;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.example.base.utils.FullScreenUtils;
import com.weldarix.qianfengapp.utils.ToMyCourseEvent;
import com.weldarix.qianfengapp.utils.XiaoYingMallToMyOrderEvent;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaoYingMallActivity extends BaseActivity implements IBaseView, View.OnClickListener{
    private static final String TAG = "XiaoYingMallActivity";
    private RelativeLayout homepage_area_rl, collect_area_rl, order_area_rl, chat_area_rl, personal_area_rl, mall_function_guide_area_rl;
    private TextView homepage_text_view, collect_text_view, order_text_view, chat_text_view, personal_text_view;
    private ImageView homepage_image_view, collect_image_view, order_image_view, chat_image_view, personal_image_view, mall_function_guide_play_state_iv;
    private LottieAnimationView mall_function_guide_lottie_view;
    private ViewPager2 mallViewPager;
    private MediaPlayer mallFunctionGuideMediaPlayer;
    /**
     * Kept in a field so the same instance can be unregistered in onDestroy; on every page change
     * it shows or hides the guide area for the new position.
     */
    private final ViewPager2.OnPageChangeCallback mallPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateMallFunctionGuideAreaVisibility(position);
        }
    };
    private XiaoYingMallHomePageFragment homePageFragment;
    private XiaoYingMallOrderFragment orderFragment;
    private XiaoYingMallPersonalCenterFragment personalFragment;
    private ViewPager2FragmentAdapter mAdapter;
    /**
     * The insertion order in initViews (home, order, personal) must match the index constants
     * below, because the adapter's pages are this list's positions.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page indexes into fragmentList and the ViewPager2, used by setCurrentItem and compared in
     * updateMallFunctionGuideAreaVisibility.
     */
    private static final int XIAO_YING_MALL_HOME = 0;
    private static final int XIAO_YING_MALL_ORDER = 1;
    private static final int XIAO_YING_MALL_PERSONAL_CENTER = 2;
    private LoadingDialog loadingDialog;
    private boolean isOpenNotice = true;

    /**
     * Opened on the "xiao_ying_mall_first_login" preferences file in onCreate, with its editor
     * created there too.
     */
    private SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor editor;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_xiaoying_mall_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
        ARouter.getInstance().inject(this);
        // Registration lets onMessageEvent receive XiaoYingMallToMyOrderEvent; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("xiao_ying_mall_first_login");
        editor = sharedPreferences.edit();
    }

    @Override
    public void initData() {
        // Shown and hidden through the IBaseView showLoading, hideLoading, onSuccess and onFailed
        // callbacks.
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initOnClickListener() {
        homepage_area_rl.setOnClickListener(this);
        collect_area_rl.setOnClickListener(this);
        order_area_rl.setOnClickListener(this);
        chat_area_rl.setOnClickListener(this);
        personal_area_rl.setOnClickListener(this);
        mall_function_guide_area_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Each page-switching branch also resets all five tab icons and colors, so exactly one tab
        // is highlighted at a time.
        if (v.getId() == R.id.homepage_area_rl) {
            mallViewPager.setCurrentItem(XIAO_YING_MALL_HOME, false);
            homepage_image_view.setImageResource(R.mipmap.icon_tabbar_shouye_on);
            collect_image_view.setImageResource(R.mipmap.icon_shoucang_off);
            order_image_view.setImageResource(R.mipmap.icon_tabbar_dingdan_off);
            chat_image_view.setImageResource(R.mipmap.icon_tabbar_chat_off);
            personal_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoying_mall_gerenzhongxin_off);

            homepage_text_view.setTextColor(getResources().getColor(R.color.color_F66F2C));
            collect_text_view.setTextColor(getResources().getColor(R.color.color_838383));
            order_text_view.setTextColor(getResources().getColor(R.color.color_838383));
            chat_text_view.setTextColor(getResources().getColor(R.color.color_838383));
            personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        } else if (v.getId() == R.id.collect_area_rl) {
            // Collect does not change the page or the highlighted tab; it only opens the notice
            // dialog.
            showNewFunctionNoticeDialog();
        } else if (v.getId() == R.id.order_area_rl) {
            goToMyOrder();
        } else if (v.getId() == R.id.chat_area_rl) {
            showNewFunctionNoticeDialog();
        } else if (v.getId() == R.id.personal_area_rl) {
            mallViewPager.setCurrentItem(XIAO_YING_MALL_PERSONAL_CENTER, false);
            homepage_image_view.setImageResource(R.mipmap.icon_tabbar_shouye_off);
            collect_image_view.setImageResource(R.mipmap.icon_shoucang_off);
            order_image_view.setImageResource(R.mipmap.icon_tabbar_dingdan_off);
            chat_image_view.setImageResource(R.mipmap.icon_tabbar_chat_off);
            personal_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoying_mall_gerenzhongxin_on);

            homepage_text_view.setTextColor(getResources().getColor(R.color.color_838383));
            collect_text_view.setTextColor(getResources().getColor(R.color.color_838383));
            order_text_view.setTextColor(getResources().getColor(R.color.color_838383));
            chat_text_view.setTextColor(getResources().getColor(R.color.color_838383));
            personal_text_view.setTextColor(getResources().getColor(R.color.color_F66F2C));
        } else if (v.getId() == R.id.mall_function_guide_area_rl) {
            toggleMallFunctionGuideAudioPlayback();
        }
    }

    /**
     * Builds and shows a fresh CircleDialog on each call from the notice layout. It can be
     * dismissed by its already-read text, by the back key, or by a touch outside.
     */
    private void showNewFunctionNoticeDialog() {
        // one-element holder so the body view's click listener can dismiss the dialog it belongs to
        final BaseCircleDialog[] dialog = new BaseCircleDialog[1];
        dialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.new_function_notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.already_read_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        dialog[0].show(getSupportFragmentManager());
    }

    /**
     * Public so the event subscriber and other callers can reach the order page. It needs
     * initViews to have created orderFragment, or the first line throws.
     */
    public void goToMyOrder() {
        // Sets the order fragment's enterTimes counter to 1 before the switch, so that fragment
        // sees a fresh entry.
        orderFragment.enterTimes = 1;
        // Leaving page 0 fires onPageSelected(1), which hides the guide area and stops its audio.
        mallViewPager.setCurrentItem(XIAO_YING_MALL_ORDER, false);
        homepage_image_view.setImageResource(R.mipmap.icon_tabbar_shouye_off);
        collect_image_view.setImageResource(R.mipmap.icon_shoucang_off);
        order_image_view.setImageResource(R.mipmap.icon_tabbar_dingdan);
        chat_image_view.setImageResource(R.mipmap.icon_tabbar_chat_off);
        personal_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoying_mall_gerenzhongxin_off);

        homepage_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        collect_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        order_text_view.setTextColor(getResources().getColor(R.color.color_F66F2C));
        chat_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showLoading(String info) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String info) {
        loadingDialog.dismiss();
    }

    /**
     * Only HumanMachineDialogueResourcesData results are acted on; any other object leaves the
     * loading dialog as it is.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof HumanMachineDialogueResourcesData) {
            HumanMachineDialogueResourcesData tmp = (HumanMachineDialogueResourcesData)object;
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        hideLoading(TAG);
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Delivered on the main thread because goToMyOrder changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(XiaoYingMallToMyOrderEvent event) {
        if (event != null) {
            goToMyOrder();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Teardown runs in a fixed order: detach the page callback, notify subscribers, unregister,
     * then release audio and the dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mallViewPager != null) {
            mallViewPager.unregisterOnPageChangeCallback(mallPageChangeCallback);
        }
        // Posts ToMyCourseEvent to the other subscribers as the screen closes. This activity's own
        // handler takes only XiaoYingMallToMyOrderEvent, so posting before unregister does not
        // reach it.
        EventBus.getDefault().post(new ToMyCourseEvent());
        EventBus.getDefault().unregister(this);
        // Releases any live player so audio cannot outlive the activity, then stops the looping
        // Lottie animation.
        stopMallFunctionGuidePlayback();
        mall_function_guide_lottie_view.cancelAnimation();
        // loadingDialog is nulled after the dismiss, so a second pass does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void initViews() {
        getSupportActionBar().hide();
        mallViewPager = findViewById(R.id.xiao_ying_mall_viewpager);
        homepage_area_rl = findViewById(R.id.homepage_area_rl);
        collect_area_rl = findViewById(R.id.collect_area_rl);
        order_area_rl = findViewById(R.id.order_area_rl);
        chat_area_rl = findViewById(R.id.chat_area_rl);
        personal_area_rl = findViewById(R.id.personal_area_rl);

        homepage_text_view = findViewById(R.id.homepage_text_view);
        collect_text_view = findViewById(R.id.collect_text_view);
        order_text_view = findViewById(R.id.order_text_view);
        chat_text_view = findViewById(R.id.chat_text_view);
        personal_text_view = findViewById(R.id.personal_text_view);

        homepage_image_view = findViewById(R.id.homepage_image_view);
        collect_image_view = findViewById(R.id.collect_image_view);
        order_image_view = findViewById(R.id.order_image_view);
        chat_image_view = findViewById(R.id.chat_image_view);
        personal_image_view = findViewById(R.id.personal_image_view);
        mall_function_guide_area_rl = findViewById(R.id.mall_function_guide_area_rl);
        mall_function_guide_play_state_iv = findViewById(R.id.mall_function_guide_play_state_iv);
        mall_function_guide_lottie_view = findViewById(R.id.mall_function_guide_lottie_view);

        // Creates the three fragments in page order 0, 1, 2, matching the index constants.
        homePageFragment = new XiaoYingMallHomePageFragment();
        orderFragment = new XiaoYingMallOrderFragment();
        personalFragment = new XiaoYingMallPersonalCenterFragment();
        fragmentList.add(homePageFragment);
        fragmentList.add(orderFragment);
        fragmentList.add(personalFragment);
        mAdapter = new ViewPager2FragmentAdapter(XiaoYingMallActivity.this, fragmentList);
        // Swiping is disabled so pages change only through the tab bar, which keeps the
        // highlighted tab in step with the page.
        mallViewPager.setUserInputEnabled(false);
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate the
        // fragments.
        mallViewPager.setOffscreenPageLimit(3);
        mallViewPager.setCurrentItem(0, false);
        mallViewPager.setAdapter(mAdapter);
        // The callback is registered only after the adapter is set. The next line applies the
        // visibility rule for the starting page directly: page 0 shows the guide area.
        mallViewPager.registerOnPageChangeCallback(mallPageChangeCallback);
        updateMallFunctionGuideAreaVisibility(mallViewPager.getCurrentItem());

        // Starting state matches the home branch of onClick: home highlighted, the others grey.
        homepage_image_view.setImageResource(R.mipmap.icon_tabbar_shouye_on);
        collect_image_view.setImageResource(R.mipmap.icon_shoucang_off);
        order_image_view.setImageResource(R.mipmap.icon_tabbar_dingdan_off);
        chat_image_view.setImageResource(R.mipmap.icon_tabbar_chat_off);
        personal_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoying_mall_gerenzhongxin_off);

        homepage_text_view.setTextColor(getResources().getColor(R.color.color_F66F2C));
        collect_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        order_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        chat_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        // Starts the guide in its idle state, with the play icon and a paused animation.
        updateMallFunctionGuidePlaybackUi(false);
    }

    /**
     * Worked example: position 0 makes the area VISIBLE. Position 1 or 2 first releases any
     * playing audio and then sets it GONE, so hidden audio never keeps playing.
     */
    private void updateMallFunctionGuideAreaVisibility(int position) {
        if (position == XIAO_YING_MALL_HOME) {
            mall_function_guide_area_rl.setVisibility(View.VISIBLE);
        } else {
            stopMallFunctionGuidePlayback();
            mall_function_guide_area_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Releases any earlier player first, so at most one MediaPlayer is held in the field at a
     * time.
     */
    private void playMallFunctionGuideAudio() {
        releaseMallFunctionGuideMediaPlayer();
        mallFunctionGuideMediaPlayer = MediaPlayer.create(this, R.raw.xiaoyingshangcheng);
        // MediaPlayer.create returns null when the resource cannot be prepared; the UI then stays
        // in the idle state and nothing plays.
        if (mallFunctionGuideMediaPlayer == null) {
            updateMallFunctionGuidePlaybackUi(false);
            return;
        }
        // On natural completion the player is released and the field nulled, so the next toggle
        // starts again from the beginning.
        mallFunctionGuideMediaPlayer.setOnCompletionListener(mp -> {
            releaseMallFunctionGuideMediaPlayer();
            updateMallFunctionGuidePlaybackUi(false);
        });
        mallFunctionGuideMediaPlayer.start();
        // The UI switches to playing only after start(), so a failed create never shows the pause
        // icon.
        updateMallFunctionGuidePlaybackUi(true);
    }

    /**
     * There is no pause or resume. The first click (field null) plays, a click during playback
     * stops and releases the player, and the next click creates a new player that starts from the
     * start.
     */
    private void toggleMallFunctionGuideAudioPlayback() {
        if (mallFunctionGuideMediaPlayer != null && mallFunctionGuideMediaPlayer.isPlaying()) {
            stopMallFunctionGuidePlayback();
            return;
        }
        playMallFunctionGuideAudio();
    }

    /**
     * Shared by every play and stop path. It shows the pause icon and a looping animation while
     * playing, and the play icon otherwise; pauseAnimation leaves the current frame in view
     * instead of resetting it.
     */
    private void updateMallFunctionGuidePlaybackUi(boolean isPlaying) {
        mall_function_guide_play_state_iv.setImageResource(isPlaying ? R.mipmap.jjy_pause : R.mipmap.jjy_play);
        if (isPlaying) {
            mall_function_guide_lottie_view.setRepeatCount(LottieDrawable.INFINITE);
            mall_function_guide_lottie_view.playAnimation();
        } else {
            mall_function_guide_lottie_view.pauseAnimation();
        }
    }

    /**
     * Used on leaving the home page, in onPause and in onDestroy; safe to call when nothing is
     * playing because release checks the field for null.
     */
    private void stopMallFunctionGuidePlayback() {
        releaseMallFunctionGuideMediaPlayer();
        updateMallFunctionGuidePlaybackUi(false);
    }

    /**
     * Handles a null field, a playing player and a finished player in the same way: it stops only
     * if playing, then always releases and clears the field.
     */
    private void releaseMallFunctionGuideMediaPlayer() {
        if (mallFunctionGuideMediaPlayer != null) {
            try {
                // isPlaying and stop throw IllegalStateException on a player in an invalid state.
                // That exception is swallowed so release still runs.
                if (mallFunctionGuideMediaPlayer.isPlaying()) {
                    mallFunctionGuideMediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            mallFunctionGuideMediaPlayer.release();
            // Nulling the field is what makes toggle and play treat the guide as idle afterwards.
            mallFunctionGuideMediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopMallFunctionGuidePlayback();
    }
}
