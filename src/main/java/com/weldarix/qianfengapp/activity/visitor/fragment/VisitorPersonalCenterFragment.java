/*
 * Shows the visitor's personal centre, whose only action is a login button that asks for
 * confirmation before resetting the session. Confirming clears LoginManager's login info, removes
 * the chosen identity, sets the login and role flags in "user_info_login_module" to false,
 * finishes all activities and opens WelcomePageActivity with viewPagerNum 3. The preferences and
 * editors this uses are set up in onCreate and onCreateView, before any click can reach them. When
 * request code 1 is granted, the permission callback opens a calendar insert for a one-minute
 * study reminder.
 */
package com.weldarix.qianfengapp.activity.visitor.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.calendarprovider.calendar.CalendarProviderManager;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

/**
 * 个人中心
 */
public class VisitorPersonalCenterFragment extends Fragment implements IBaseView, View.OnClickListener {
    /**
     * Bound by ButterKnife in onCreateView; initOnClickListener must run after that bind,
     * otherwise login_btn is still null.
     */
    @BindView(R.id.title)
    TextView title; // 标题
    @BindView(R.id.login_btn)
    Button login_btn;  // 登录按钮

    private SharedPreferences sharedPreferences;  //共享参数
    private SharedPreferences sharedPreferencesForChooseClass;  //共享参数
    private SharedPreferences.Editor editor;
    protected SharedPreferences.Editor editorForChooseIdentity;
    private SharedPreferences sharedPreferencesForChooseIdentity;  //共享参数

    public VisitorPersonalCenterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chained assignment stores the identity preferences and their editor in one step; it
        // runs in onCreate so the editor exists before the click handler can use it.
        editorForChooseIdentity = (sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file")).edit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visitor_for_login, container, false);
        ButterKnife.bind(this, view);
        initOnClickListener();// 注册监听器
        // 初始化SharePreference
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        title.setText("个人中心");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This fragment creates no presenter, so the IBaseView callbacks have nothing to handle and
     * stay empty.
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object o) {
    }

    public void initOnClickListener() {
        login_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only login_btn has this listener registered, through initOnClickListener.
        switch (v.getId()) {
            case R.id.login_btn:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.login_out_visitor_for_login))
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(true)
                        .setPositive(getString(R.string.affirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginManager.clearLoginInfo();
                                // Passing null to SharedPreferences.Editor.putString acts as
                                // remove, so the identity key is deleted rather than stored.
                                editorForChooseIdentity.putString("choose_identity_key", null);
                                editorForChooseIdentity.commit();
                                // commit writes synchronously, so these flags are saved before the
                                // activities are finished below.
                                editor.putBoolean("isLogin", false);
                                editor.putBoolean("teacher", false);
                                editor.putBoolean("student", false);
                                editor.commit();
                                // 清除堆栈所有Activity
                                ActivitySetUtil.getInstance().finishAllActivity();
                                Intent intent = new Intent(getActivity(), WelcomePageActivity.class);
                                intent.putExtra("viewPagerNum", 3);
                                startActivity(intent);

                            }
                        })
                        .setNegative(getString(R.string.temporarily_not), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .create()
                        .show(getActivity().getSupportFragmentManager());
                break;
        }
    }

    // 权限申请执行回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, the first denied result shows a toast and returns. Each granted
        // result met before that opens a calendar insert for an event from now to now plus 60000
        // ms, so two granted entries open it twice.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "请打开日历权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    CalendarProviderManager.startCalendarForIntentToInsert(getActivity(), System.currentTimeMillis(), System.currentTimeMillis() + 1 * 60000, "快来学习吧~", "快来学习吧~", "", false);
                }
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String msg) {

    }

}
