/*
 * Lets the user set screen brightness with a seek bar and switch the yellow eye-protection flag on
 * or off. The brightness lives in the static BaseFrameworkApplication.screenBrightness as a
 * fraction that is shown times 100. initData shows it as a percent. Each seek bar change writes it
 * back, passes the percent to DeviceUtil and applies it to the current activity's window. The two
 * buttons set BaseFrameworkApplication.openYellowProtect and close the screen, and only the button
 * that changes the current state is visible.
 */
package com.weldarix.qianfengapp.activity.eyes;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.DeviceUtil;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.xuexiang.xui.widget.picker.XSeekBar;

public class EyesConfigActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.xsb)
    XSeekBar xsb;
    @BindView(R.id.text_fot_config)
    TextView text_fot_config;
    @BindView(R.id.open_system_yellow_protect)
    Button open_system_yellow_protect;
    @BindView(R.id.close_system_yellow_protect)
    Button close_system_yellow_protect;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this,"保护设置", false, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initData() {
        /**
         * 显示当前的亮度设置
         */
        xsb.setDefaultValue( (int)(BaseFrameworkApplication.screenBrightness*100) );
        // The int cast truncates, so a brightness of 0.456 shows as 45%.
        String text_for_show="调节屏幕亮度来保护眼睛,当前亮度为"+((int)(BaseFrameworkApplication.screenBrightness*100))+"%";
        SpannableString spannableString = new SpannableString(text_for_show);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_color));
        // Index 12 is just past the comma, so the green span covers "当前亮度为" plus the percent, for
        // example "当前亮度为45%".
        spannableString.setSpan(foregroundColorSpan,12,text_for_show.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_fot_config.setText(spannableString);
        // With protection on only the close button shows, and with it off only the open button
        // shows.
        if(BaseFrameworkApplication.openYellowProtect){
            open_system_yellow_protect.setVisibility(View.GONE);
            close_system_yellow_protect.setVisibility(View.VISIBLE);
        }else {
            open_system_yellow_protect.setVisibility(View.VISIBLE);
            close_system_yellow_protect.setVisibility(View.GONE);
        }

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        xsb.setOnSeekBarListener(new XSeekBar.OnSeekBarListener() {
            @Override
            public void onValueChanged(XSeekBar seekBar, int value) {
                // A seek bar value of 60 becomes 0.6 in the static field.
                BaseFrameworkApplication.screenBrightness=value/100f;
                // DeviceUtil receives the whole percent, not the fraction.
                DeviceUtil.setUserSetScreenBrightness(EyesConfigActivity.this,value);
                // The window changed belongs to the activity that ActivitySetUtil reports as
                // current; nothing is applied when it reports none.
                Activity currentActivity = ActivitySetUtil.getInstance().getCurrentActivity();
                if(currentActivity!=null){
                    Window window = currentActivity.getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.screenBrightness = BaseFrameworkApplication.screenBrightness;
                    window.setAttributes(layoutParams);
                }
                // This builds the label the same way as initData, so the two copies must stay in
                // step.
                String text_for_show="调节屏幕亮度来保护眼睛,当前亮度为"+((int)(BaseFrameworkApplication.screenBrightness*100))+"%";
                SpannableString spannableString = new SpannableString(text_for_show);
                //设置部分文字颜色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_color));
                spannableString.setSpan(foregroundColorSpan,12,text_for_show.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text_fot_config.setText(spannableString);
            }

        });

        open_system_yellow_protect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the static flag changes here before the screen closes.
                BaseFrameworkApplication.openYellowProtect=true;
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });
        close_system_yellow_protect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the open button with false.
                BaseFrameworkApplication.openYellowProtect=false;
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });
    }

    /**
     * The IBaseView callbacks below do nothing on this screen.
     */
    @Override
    public void showToast(String result) {

    }

    @Override
    public void showLoading(String result) {

    }

    @Override
    public void hideLoading(String result) {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String failReason) {

    }

    @Override
    public void onNetWorkError() {

    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_eyes_config;
    }
}
