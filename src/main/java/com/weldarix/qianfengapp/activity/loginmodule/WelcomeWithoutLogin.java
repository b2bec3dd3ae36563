/*
 * Shows a swipeable set of welcome pages to a user who is not logged in, with a back control that
 * closes the screen. initViews inflates the page layouts into layoutRes and hands them to a
 * ViewPager. The pager's adapter reuses those same View objects instead of creating new ones.
 * onFailed handles presenter failures the same way as the register screen: a 401 triggers WeChat
 * re-authorisation or a full reset of login state back to WelcomePageActivity.
 */
package com.weldarix.qianfengapp.activity.loginmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeWithoutLogin extends BaseActivity implements IBaseView {
    @BindView(R.id.welcome_view_pager)
    ViewPager welcomeViewPager;

    /**
     * Pages in display order. The adapter's count and positions come straight from this list, so
     * it pages through the two views added below.
     */
    List<View> layoutRes;
    View welcomePageOne;
    View welcomePageTwo;
    View welcomePageThree;

    @BindView(R.id.back_to_prev)
    TextView back_to_prev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Hides the action bar so the pages fill the screen.
        getSupportActionBar().hide();

        layoutRes = new ArrayList<>();
        welcomePageOne = LayoutInflater.from(this).inflate(R.layout.welcome_page_one_layout, null);
        welcomePageTwo = LayoutInflater.from(this).inflate(R.layout.welcome_page_two_layout, null);
        welcomePageThree = LayoutInflater.from(this).inflate(R.layout.welcome_page_three_layout, null);


        layoutRes.add(welcomePageTwo);
        layoutRes.add(welcomePageThree);


        welcomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        welcomeViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return layoutRes.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                // The stored view itself serves as the page key, which is why isViewFromObject can
                // compare by identity.
                View view = layoutRes.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Detaching here is required because the same view is added again when its page
                // returns. A view that still has a parent cannot be added to another container.
                container.removeView(layoutRes.get(position));

            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

    }

    @Override
    public void initOnClickListener() {
        // The activity itself is the listener, and onClick routes by view id.
        back_to_prev.setOnClickListener(WelcomeWithoutLogin.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_to_prev:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    public void initIconFont() {
        // The back control's text is drawn with an icon font, so its glyph shows as an icon.
        back_to_prev.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_welcome_without_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading(String loadingText) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onFailed(String msg) {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // Same 401 handling as the register screen. WeChat users are sent for a new OAuth code;
        // other users lose all screens and their login flags and restart at the welcome pages with
        // viewPagerNum 3.
        if (msg.contains("401")) {//token失效
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(WelcomeWithoutLogin.this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false)
                        .putBoolean("student", false)
                        .putBoolean("teacher", false)
                        .commit();
                Intent intent = new Intent(WelcomeWithoutLogin.this,WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            // Any non-401 failure shows a single toast that covers both network errors and other
            // server errors.
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }
}
