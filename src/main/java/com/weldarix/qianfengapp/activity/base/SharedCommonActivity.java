/*
 * Shows a learner's score as a shareable card and sends a screenshot of it to WeChat. initData
 * fills the score, unit, mode and star row from the launching Intent's extras, while onResume
 * reads the student name, book name, book cover URL and avatar URL from the
 * "user_info_login_module" preferences and loads the images with Glide. The click handler sends
 * the two share buttons to a capture of share_scroll_view, and the back and close views finish the
 * activity. onFailed handles request errors: a "401" result sends the user back through login, and
 * anything else only shows a toast.
 */
package com.weldarix.qianfengapp.activity.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.ScreenUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengapp.wxapi.WxShareUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 学习成绩分享界面
 */
public class SharedCommonActivity extends BaseActivity implements IBaseView {
    public static final String TAG = "SharedCommonActivity";
    @BindView(R.id.wechat_share)
    ImageButton wechat_share;
    @BindView(R.id.wechat_moments_share)
    ImageButton wechat_moments_share;
    @BindView(R.id.shared_card)
    RelativeLayout shared_card;
    @BindView(R.id.card_choose_book)
    ImageView card_choose_book;
    @BindView(R.id.bottom_blur_choose_book)
    ImageView bottom_blur_choose_book;
    @BindView(R.id.user_avatar)
    QMUIRadiusImageView user_avatar;
    @BindView(R.id.star_one)
    ImageView star_one;
    @BindView(R.id.star_two)
    ImageView star_two;
    @BindView(R.id.star_three)
    ImageView star_three;
    @BindView(R.id.close_the_share)
    ImageView close_the_share;
    @BindView(R.id.share_scroll_view)
    ScrollView share_scroll_view;
    @BindView(R.id.upBackground)
    RelativeLayout upBackground;
    @BindView(R.id.downBackground)
    CardView downBackground;
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.user_choose_book)
    TextView user_choose_book;
    @BindView(R.id.user_learn_model)
    TextView user_learn_model;
    @BindView(R.id.user_get_score)
    TextView user_get_score;
    @BindView(R.id.unit_info)
    TextView unit_info;
    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;
    @BindView(R.id.title)
    TextView title;

    /**
     * Avatar options: circle crop, with Glide's disk cache and memory cache both skipped, so a
     * changed avatar at the same URL is fetched again on each load.
     */
    RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);
    /**
     * Holds the most recent screen capture; each share overwrites it.
     */
    Bitmap bitmap;
    private SharedPreferences sharedPreferences;

    @Override
    public void initViews() {
        title.setText("情景对话");
        ActivityUtil.setCustomActionBarLeftAndRight(SharedCommonActivity.this, "晒成绩", false, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The close button is hidden while a share image is captured; making it visible here
        // restores it when the user comes back from WeChat.
        close_the_share.setVisibility(View.VISIBLE);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();
        // Missing keys fall back to defaults: "小英" for the name, "Let's Go 1" for the book, and an
        // empty string for both URLs, which skips the image loading below.
        String student_name = sharedPreferences.getString("STUDENT_NAME", "小英");//获取学生的名字
        String choose_book_url = sharedPreferences.getString("choose_book", "");//获取选择的绘本的URL
        String user_head_image_url = sharedPreferences.getString("user_head_image_url_user", "");//获取用户的头像的URL
        String bookAlias = sharedPreferences.getString("choose_book_name", "Let's Go 1");
        text_user_name.setText(student_name + "已完成");
        user_choose_book.setText(bookAlias);
        if (!choose_book_url.equals("")) {
            Glide.with(this).load(choose_book_url).into(card_choose_book);//加载绘本
            // The same cover is loaded a second time and blurred with glide-transformations'
            // BlurTransformation(8, 1) to fill the card's lower backdrop.
            Glide.with(this).load(choose_book_url).apply(RequestOptions.bitmapTransform(new BlurTransformation(8, 1))).into(bottom_blur_choose_book);
        }
        if (!user_head_image_url.equals("")) {
            Glide.with(this).load(user_head_image_url).fitCenter().apply(mRequestOptions).into(user_avatar);
        }

    }

    /**
     * Only the two share buttons, the back icon and the close button are handled here. Clicks
     * from any other registered view do nothing.
     */
    @Override
    public void onClick(View v) {
        //点击效果
        switch (v.getId()) {
            case R.id.wechat_moments_share:
                shareOnWechatMoments();
                break;
            case R.id.wechat_share:
                shareOnWechat();
                break;
            case R.id.lexical_detail_back_to_chapter:
            case R.id.close_the_share:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
        }
    }

    /**
     * Hides the close button first so it is not drawn into the bitmap, then renders
     * share_scroll_view at the screen density and hands the bitmap to the chat share helper.
     */
    private void shareOnWechat() {
        close_the_share.setVisibility(View.GONE);
        float density = getResources().getDisplayMetrics().density;
        bitmap = ScreenUtil.getBitmapByView(share_scroll_view, density, 0, 20);
        WxShareUtils.shareWeChat(bitmap, 0);
    }

    /**
     * Same capture as shareOnWechat, but the bitmap goes to the Moments timeline helper instead.
     */
    private void shareOnWechatMoments() {
        close_the_share.setVisibility(View.GONE);
        float density = getResources().getDisplayMetrics().density;
        bitmap = ScreenUtil.getBitmapByView(share_scroll_view, density, 0, 20);
        WxShareUtils.shareWeChatTimeline(bitmap);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_share_layout;
    }

    @Override
    public void initData() {
        // A missing "score" extra gives "77" for the star rating; a non-numeric value makes
        // Integer.parseInt below throw NumberFormatException.
        String score_right = getIntent().getStringExtra("score") == null ? "77" : getIntent().getStringExtra("score");
        user_get_score.setText(getIntent().getStringExtra("score") == null ? "75" : getIntent().getStringExtra("score"));
        unit_info.setText(getIntent().getStringExtra("unit") == null ? "Unit 1" : getIntent().getStringExtra("unit"));
        user_learn_model.setText(getIntent().getStringExtra("type"));
        // When this runs after initViews, the "type" extra replaces the title set there; a missing
        // extra leaves both TextViews empty.
        title.setText(getIntent().getStringExtra("type"));
        // Star rule: below 60 gives one filled star, 60 to 80 inclusive gives two, and above 80
        // gives three; for example 59 gives one, 80 gives two, 81 gives three, and the default 77
        // gives two.
        if (Integer.parseInt(score_right) < 60) {
            star_one.setBackgroundResource(R.drawable.star_white);
            star_two.setBackgroundResource(R.drawable.star_empty);
            star_three.setBackgroundResource(R.drawable.star_empty);
        } else if (Integer.parseInt(score_right) <= 80) {
            star_one.setBackgroundResource(R.drawable.star_white);
            star_two.setBackgroundResource(R.drawable.star_white);
            star_three.setBackgroundResource(R.drawable.star_empty);
        } else {
            star_one.setBackgroundResource(R.drawable.star_white);
            star_two.setBackgroundResource(R.drawable.star_white);
            star_three.setBackgroundResource(R.drawable.star_white);
        }

    }

    @Override
    public void initOnClickListener() {
        // Registers every view that onClick handles; a view not listed here never reaches onClick.
        wechat_moments_share.setOnClickListener(this);
        wechat_share.setOnClickListener(this);
        lexical_detail_back_to_chapter.setOnClickListener(this);
        close_the_share.setOnClickListener(this);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void initIconFont() {
        lexical_detail_back_to_chapter.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailed(String result) {
        // Hides the loading dialog, if it is showing, before any message appears.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // The status is detected by substring, so any message containing "401" takes this branch.
        if (result.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins re-run the OAuth code request; other grant types clear the activity
            // stack and the login flags.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(SharedCommonActivity.this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);//设置为未登陆
                editor.putBoolean("student", false);//设置为未登陆
                editor.putBoolean("teacher", false);//设置为未登陆
                // commit writes synchronously, so the flags are saved before the welcome page
                // starts.
                editor.commit();
                Intent intent = new Intent(SharedCommonActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(SharedCommonActivity.this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
        // Every failure is logged, whichever branch ran.
        LoggerHelper.e(TAG, result);
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
