/*
 * Share screen for a finished exercise. initData fills the score, unit and completion text from
 * intent extras. Each of the two buttons captures the on-screen card as a bitmap and sends it
 * through WxShareUtils, to a WeChat chat or to the timeline. getMyPic does the capture by cropping
 * the window's drawing cache at the card's screen position. Most IBaseView callbacks are empty;
 * onFailed starts a WeChat OAuth request when the message mentions 401.
 */
package com.weldarix.qianfengteacher.activity.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.wxapi.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class SharedCommonActivity extends BaseActivity implements IBaseView {
    public static final String TAG = "SharedCommonActivity";

    //按钮, 微信分享
    ImageButton wechat_share;
    //按钮, 微信朋友圈分享
    ImageButton wechat_moments_share;
    //分数
    TextView score;
    //单元信息
    TextView unit_info;
    //提示完成条目
    TextView textView_for_complete;
    //分享卡片
    RelativeLayout shared_card;

    //储存分享的 bitmap 对象
    Bitmap bitmap;


    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_book_read_share_layout;
    }

    @Override
    public void initViews() {
        //分享按钮
        wechat_share = findViewById(R.id.wechat_share);
        //分享到朋友圈按钮
        wechat_moments_share = findViewById(R.id.wechat_moments_share);
        //分数
        score = findViewById(R.id.score);
        //单元信息
        unit_info = findViewById(R.id.unit_info);
        //分享景象视图
        shared_card = findViewById(R.id.shared_card);
        //完成文字
        textView_for_complete = findViewById(R.id.textView_for_complete);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {
        // A missing score extra shows "75分"; an extra of "90" shows "90分".
        score.setText(getIntent().getStringExtra("score") == null ? "75分" : getIntent().getStringExtra("score") + "分");
        unit_info.setText(getIntent().getStringExtra("unit") == null ? "Unit 1" : getIntent().getStringExtra("unit"));
        // This line has no default, so a missing type extra is appended as the text "null".
        textView_for_complete.setText("我已完成" + getIntent().getStringExtra("type"));
    }

    @Override
    public void initOnClickListener() {
        wechat_moments_share.setOnClickListener(this);
        wechat_share.setOnClickListener(this);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onFailed(String msg) {
        //执行授权操作
        if (msg.contains("401")) {
            //添加授权方法
            WxApiUtils.sendOauthCodeRequest(this);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View v) {
        //根据 id 进行匹配, 分享按钮的分享功能
        int id = v.getId();
        if (id == R.id.wechat_share) {
            shareOnWechat();
        } else if (id == R.id.wechat_moments_share) {
            shareOnWechatMoments();
        }
    }

    /**
     * Method for share pic on wechat
     */
    private void shareOnWechat() {
        //把控件获得的图片变成 bitmap 对象
        bitmap = getMyPic(this, shared_card);
        // The field keeps the captured bitmap, but the image share path may recycle it once the
        // thumbnail is made.
        WxShareUtils.shareWeChat(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public static Bitmap getMyPic(Activity act, View view) {
        // 获取windows中最顶层的view
        View decorView = act.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        // The cache is enabled and built so that getDrawingCache returns the current window
        // contents.
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        Rect rect = new Rect();
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // 按控件在屏幕上的位置和大小截取
        Bitmap bitmap = null;
        int[] xy = new int[2];
        // The card's screen coordinates are used directly as the crop origin in the window bitmap.
        // A card at (40, 300) sized 1000x600 takes pixels 40 to 1040 across and 300 to 900 down.
        view.getLocationOnScreen(xy);
        try{
            bitmap = Bitmap.createBitmap(drawingCache,
                    xy[0],
                    xy[1],
                    view.getWidth(),
                    view.getHeight());
        }catch(IllegalArgumentException e){
            LoggerHelper.e("SharedCommonActivity", "width is <= 0, or height is <= 0");
        }finally {
            // The cache is freed whether or not the crop succeeded.
            decorView.destroyDrawingCache();
        }
        return bitmap;
    }


    /**
     * Method for share pic on wechat moments
     */
    private void shareOnWechatMoments() {
        //把控件获得的图片变成 bitmap 对象
        bitmap = getMyPic(this, shared_card);
        // Same capture as the chat share; only the timeline scene differs.
        WxShareUtils.shareWeChatTimeline(bitmap);
    }
}
