/*
 * Plays the video named by the "videoUrl" intent extra in an artplayer VideoView, which
 * ChatgptUtils sets up once views are injected. The shared MediaPlayerManager instance gets the
 * back press first, is paused in onPause and releases the player and view in onDestroy.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.ChatgptUtils;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

/**
 * Plays a video given by the "videoUrl" extra
 */
public class VideoPlayFullScreenActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    @IdReflect("speaking_video_view")
    private PlayerView speaking_video_view;
    @IdReflect("videoView")
    private VideoView videoView;
    private LoadingDialog loadingDialog;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void initViews() {
        ARouter.getInstance().inject(VideoPlayFullScreenActivity.this);
        ReflectIdAndView.inject(VideoPlayFullScreenActivity.this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "智能学伴", false, null);
        videoUrl = getIntent().getStringExtra("videoUrl");
        // Called after ReflectIdAndView.inject so videoView is already bound when handed over with
        // the URL.
        ChatgptUtils.getInstance().setChatgptVideoViewForSpeaking(VideoPlayFullScreenActivity.this, videoView, videoUrl);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading(String tag) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tag) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // A true result means the player manager consumed the back press, so the activity stays
        // open.
        if (MediaPlayerManager.instance().backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the activity leaves the foreground.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player tied to this activity so it is not kept after the screen closes.
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

}
