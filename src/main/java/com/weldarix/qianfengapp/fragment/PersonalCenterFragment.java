package com.weldarix.qianfengapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.webview.X5WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.accountCancel.AccountCancelActivity;
import com.weldarix.qianfengapp.activity.eyes.EyesConfigActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.activity.personalmodule.ChangeUserInfoActivity;
import com.weldarix.qianfengapp.activity.personalmodule.ClassJoinActivity;
import com.weldarix.qianfengapp.activity.personalmodule.ClassNotJoinActivity;
import com.weldarix.qianfengapp.activity.personalmodule.MyVoucherActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.activity.personalmodule.SettingActivity;
import com.weldarix.qianfengapp.activity.personalmodule.UsageCallBackActivity;
import com.weldarix.qianfengapp.activity.personalmodule.VipIntroductionActivity;
import com.weldarix.qianfengapp.adapter.VipBooksAdapter;
import com.weldarix.qianfengapp.adapter.VipItemWrapper;
import com.weldarix.qianfengapp.calendarprovider.calendar.CalendarProviderManager;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.entity.message.SystemMessageEntity;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.presenter.messagemodule.MessagePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ErrorCommon;
import com.weldarix.qianfengapp.utils.RefreshUserVipInfoEvent;
import com.weldarix.qianfengapp.utils.StudentExitClassEvent;
import com.weldarix.qianfengapp.utils.StudentJoinClassEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.fragment.CustomerServiceDialog;
import com.weldarix.qianfengteacher.utils.qrcode.ScannerActivity;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterFragment extends Fragment implements IBaseView, View.OnClickListener {

    private static final String TAG = "PersonalCenterFragment";
    @BindView(R.id.user_head_image)
    RoundImageView user_head_image;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.login_out_btn)
    Button btn_login_out;

    @BindView(R.id.cancel_account_btn)
    Button btn_cancel_account;

    @BindView(R.id.class_name_text_view)
    TextView class_name_text_view;
    @BindView(R.id.class_name_text_view_right_arrow)
    TextView class_name_text_view_right_arrow;

    @BindView(R.id.my_voucher_text_view_right_arrow)
    TextView my_voucher_text_view_right_arrow;

    @BindView(R.id.use_callback_text_view_right_arrow)
    TextView use_callback_text_view_right_arrow;

    @BindView(R.id.homework_number_tv)
    TextView homework_number_tv;

    @BindView(R.id.use_callback)
    ImageView use_callback;

    @BindView(R.id.use_callback_linearLayout)
    RelativeLayout use_callback_linearLayout;

    @BindView(R.id.show_user_protocol_icon_text_view_right_arrow)
    TextView show_user_protocol_icon_text_view_right_arrow;

    @BindView(R.id.show_user_protocol)
    RelativeLayout show_user_protocol;


    @BindView(R.id.show_privacy)
    LinearLayout show_privacy;

    @BindView(R.id.show_privacy_text_view_right_arrow)
    TextView show_privacy_text_view_right_arrow;

    @BindView(R.id.change_user_info_text_view_right_arrow)
    TextView change_user_info_text_view_right_arrow;

    @BindView(R.id.change_user_info_container)
    RelativeLayout change_user_info_container;

    @BindView(R.id.my_class_icon_text_view)
    ImageView my_class_text_view;

    @BindView(R.id.my_voucher_linearLayout)
    RelativeLayout my_voucher_linearLayout;

    @BindView(R.id.my_homework_rl)
    RelativeLayout my_homework_rl;

    @BindView(R.id.customer_service_Layout)
    RelativeLayout customer_service_Layout;

    @BindView(R.id.message_center_container)
    RelativeLayout message_center_container;

    @BindView(R.id.class_linear_layout)
    LinearLayout class_linear_layout;

    @BindView(R.id.config_linearLayout)
    RelativeLayout config_linearLayout;

    @BindView(R.id.customer_service_text_view_right_arrow)
    TextView customer_service_text_view_right_arrow;

    @BindView(R.id.config_text_view_right_arrow)
    TextView config_text_view_right_arrow;

    @BindView(R.id.my_homework_text_view_right_arrow)
    TextView my_homework_text_view_right_arrow;

    @BindView(R.id.message_center_text_view_right_arrow)
    TextView message_center_text_view_right_arrow;

    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private MessagePresenter messagePresenter;
    private PersonalCenterPresenter personalCenterPresenter;

    private String studentId;
    private String classId;

    private String app = "app-teacher";
    private String studentHeadImage;
    private String className;
    private String studentName;
    private BookVipInfo bookVipInfo;
    private boolean isSingleBookVipValid = false;

    private boolean isSuperVip;
    private int vipDays;

    private static int REQUEST_CODE = 999;//扫码回调值

    //修改身份需要
    private SharedPreferences sharedPreferencesForChooseIdentity;
    protected SharedPreferences.Editor editorForChooseIdentity;

    private boolean reloadStudentClass;
    private boolean isJoinClass;

    @BindView(R.id.scan_linearLayout)
    RelativeLayout scan_linearLayout;
    @BindView(R.id.scan_text_view_right_arrow)
    TextView scan_text_view_right_arrow;

    @BindView(R.id.eye_protect_text_view_right_arrow)
    TextView eye_protect_text_view_right_arrow;

    @BindView(R.id.eye_protect_linearLayout)
    RelativeLayout eye_protect_linearLayout;

    @BindView(R.id.ai_learning_banner_area)
    ImageView ai_learning_banner_area;

    @BindView(R.id.immediately_a_renewal_btn)
    ImageView immediately_a_renewal_btn;

    @BindView(R.id.new_message_number_tv)
    TextView new_message_number_tv;

    @BindView(R.id.my_vip_tv)
    TextView my_vip_tv;

    @BindView(R.id.check_tv)
    TextView check_tv;

    @BindView(R.id.membership_area)
    LinearLayout membership_area;


    @BindView(R.id.view_membership_arrow)
    TextView view_membership_arrow;

    @BindView(R.id.membership_status_text_view)
    TextView membership_status_text_view;

    @BindView(R.id.view_membership_layout)
    LinearLayout view_membership_layout;

    @BindView(R.id.none_vip_rl)
    RelativeLayout none_vip_rl;

    @BindView(R.id.vip_books_rv)
    RecyclerView vip_books_rv;

    @BindView(R.id.new_message_number)
    LinearLayout new_message_number;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();
    }

    private SharedPreferences.Editor editor;

    private SharedPreferences sharedPreferences;
    private VipUserIdInfo userInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        ButterKnife.bind(this, view);

        initIconFont();

        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();
        initOnClickListener();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        LoggerHelper.e(TAG,"onResume");

        if(reloadStudentClass){
            reloadStudentClassData();
        }else {
            setStudentClassView();
        }

        getUnreadMessage();
    }

    private void getUnreadMessage() {
        app = "app-teacher";
        HomePageActivity activity = (HomePageActivity) getActivity();
        messagePresenter = new MessagePresenter(activity.getDisposables(), new String[]{studentId, "UNREAD_CLASS_MESSAGE"});
        messagePresenter.attachView(this);
        messagePresenter.transferData();
    }


    private void setStudentClassView() {

        homework_number_tv.setText(String.valueOf(((HomePageActivity) getActivity()).unreadHomeworkCount));

        if (!TextUtils.isEmpty(((HomePageActivity) getActivity()).getStudentName())) {
            studentName = ((HomePageActivity) getActivity()).getStudentName();
            username.setText(studentName);
        }

        UserHeadImageWithClassResponse userHeadImageWithClassResponse = ((HomePageActivity) getActivity()).getStudentClassResponse();
        if (userHeadImageWithClassResponse != null) {
            String avatarPath = userHeadImageWithClassResponse.getAvatar().replace("_72.jpg", ".jpg") + "?timestamp=" + new Date().getTime();
            studentHeadImage = ServiceHost.of("https://prodappv2.app.example//" + avatarPath);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(studentHeadImage).fitCenter();
            requestBuilder.into(user_head_image);

            if (userHeadImageWithClassResponse.getClassDto() != null) {
                className = userHeadImageWithClassResponse.getClassDto().getName();
                class_name_text_view.setText(className);
                classId = userHeadImageWithClassResponse.getClassDto().getCid();
            }else {
                class_name_text_view.setText("暂未加入班级");
            }

        }

        studentId = ((HomePageActivity) getActivity()).getStudentId();
        if (!TextUtils.isEmpty(studentId)) {
            setUserIdDisplay(studentId);

            HomePageActivity activity = (HomePageActivity) getActivity();
            MyCoursePresenter myCoursePresenter = new MyCoursePresenter(activity.getDisposables(), new String[]{"GET_VIP_INFO", studentId});
            myCoursePresenter.attachView(this);
            myCoursePresenter.transferData();
        }
    }

    private void setUserIdDisplay(String studentId) {
        if(!TextUtils.isEmpty(studentId)){
            String display = studentId;
            if (studentId.length() > 12) {
                display = studentId.substring(0, 8) + "****" + studentId.substring(studentId.length() - 4);
            }
            user_id_text_view.setText("ID: " +display);
        }
    }

    @BindView(R.id.user_id_text_view)
    TextView user_id_text_view;


    public void initIconFont() {
        class_name_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        my_voucher_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        use_callback_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        show_user_protocol_icon_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        show_privacy_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        change_user_info_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        eye_protect_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        config_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        scan_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        customer_service_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        my_homework_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        message_center_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);

        if(view_membership_arrow != null){
            view_membership_arrow.setTypeface(IconFontConfig.iconfont);

        }

    }

    public void initOnClickListener() {
        btn_login_out.setOnClickListener(this);
        btn_cancel_account.setOnClickListener(this);
        class_linear_layout.setOnClickListener(this);
        user_head_image.setOnClickListener(this);
        use_callback.setOnClickListener(this);
        use_callback_linearLayout.setOnClickListener(this);
        customer_service_Layout.setOnClickListener(this);
        class_name_text_view_right_arrow.setOnClickListener(this);

        immediately_a_renewal_btn.setOnClickListener(this);

        show_user_protocol.setOnClickListener(this);
        show_privacy.setOnClickListener(this);
        change_user_info_container.setOnClickListener(this);
        eye_protect_linearLayout.setOnClickListener(this);

        config_linearLayout.setOnClickListener(this);
        scan_linearLayout.setOnClickListener(this);

        my_voucher_linearLayout.setOnClickListener(this);
        my_homework_rl.setOnClickListener(this);
        message_center_container.setOnClickListener(this);

        view_membership_layout.setOnClickListener(this);

        ai_learning_banner_area.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.view_membership_layout: {
                Intent intent = new Intent(getActivity(), RenewActivity.class);
                intent.putExtra("studentId", studentId);
                startActivity(intent);
                break;
            }
            case R.id.ai_learning_banner_area: {
                Intent intent = new Intent(getActivity(),VipIntroductionActivity.class);
                intent.putExtra("studentId",studentId);
                startActivity(intent);
                break;
            }
            case R.id.immediately_a_renewal_btn: {
                Intent intent = new Intent(getActivity(),RenewActivity.class);
                intent.putExtra("studentId",studentId);
                startActivity(intent);
                break;
            }
            case R.id.scan_linearLayout: {
                //打开扫码页面
                boolean isAllGranted = PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0;
                if (isAllGranted) {
                    Intent intent = new Intent(getActivity(), ScannerActivity.class);
                    intent.putExtra("is_enable_scan_from_pic", true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    String permissionTips = getResources().getString(R.string.camera_permission_explain);
                    PermissionHelper.checkPermission(permissionTips, getActivity(), needPermissions);
                }
                break;
            }


            case R.id.use_callback_linearLayout: {
                WxApiUtils.toWXCustomer("https://work.weixin.qq.com/kfid/YOUR_KF_ID");

                Intent intent = new Intent(getActivity(), UsageCallBackActivity.class);
                intent.putExtra("args0", "GET_USER_INFO");
                intent.putExtra("args1", "学伴用户");
                startActivity(intent);
                break;
            }
            case R.id.login_out_btn:

                BaseCircleDialog[] dialog = new BaseCircleDialog[1];
                dialog[0] = new CircleDialog.Builder()
                        .setTitle(getString(R.string.login_out_account))
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(true)
                        .setPositive(getString(R.string.affirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginManager.clearLoginInfo();

                                editorForChooseIdentity.putString("choose_identity_key", null);
                                editorForChooseIdentity.commit();

                                editor.putBoolean("isLogin", false);
                                editor.putBoolean("teacher", false);
                                editor.putBoolean("student", false);
                                editor.commit();

                                ActivitySetUtil activitySetUtil = ActivitySetUtil.getInstance();
                                activitySetUtil.finishAllActivity();

                                Intent intent = new Intent(getActivity(), WelcomePageActivity.class);
                                intent.putExtra("viewPagerNum", 3);
                                startActivity(intent);
                            }
                        }).setNegative(getString(R.string.temporarily_not), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).create();
                dialog[0].show(getActivity().getSupportFragmentManager());
                break;
            case R.id.cancel_account_btn:
                Intent intent = new Intent(getActivity(), AccountCancelActivity.class);
                startActivity(intent);
                break;
            case R.id.class_linear_layout: {
                if(!TextUtils.isEmpty(classId)){
                    Intent intentToClassEvent = new Intent(getActivity(), ClassJoinActivity.class);
                    intentToClassEvent.putExtra("classId",classId);
                    startActivity(intentToClassEvent);
                }else {
                    Intent intentToClassEvent = new Intent(getActivity(), ClassNotJoinActivity.class);
                    startActivity(intentToClassEvent);
                }
                break;
            }

            case R.id.user_head_image:
            case R.id.change_user_info_container:
                Intent editUserInfoIntent = new Intent(getActivity(), ChangeUserInfoActivity.class);
                editUserInfoIntent.putExtra("classId",classId);
                editUserInfoIntent.putExtra("studentHeadImage",studentHeadImage);
                startActivity(editUserInfoIntent);
                break;

            case R.id.show_user_protocol:
                loadUrl("http://www.app.example/agreement", "学伴英语");
                break;
            case R.id.show_privacy:
                loadUrl("http://app.example/privacy", "学伴英语");
                break;
            case R.id.eye_protect_linearLayout:
                startActivity(new Intent(getActivity(),EyesConfigActivity.class));
                break;
            case R.id.config_linearLayout:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.my_voucher_linearLayout:{
                Intent intentToVoucher = new Intent(getActivity(), MyVoucherActivity.class);
                intentToVoucher.putExtra("studentId",studentId);
                startActivity(intentToVoucher);
                break;
            }
            case R.id.my_homework_rl:

                ARouter.getInstance().build(StaticARouterPath.STUDY_ADVICE_LIST_ACTIVITY).withString("classId",classId).withString("studentId",studentId).navigation();
                ((HomePageActivity)getActivity()).unreadHomeworkCount = 0;
                break;

            case R.id.customer_service_Layout:
                CustomerServiceDialog.newInstance().show(getActivity().getSupportFragmentManager(), "");
                break;
            case R.id.message_center_container:
                ARouter.getInstance().build(StaticARouterPath.MESSAGE_CENTER).withString("classId",classId).withString("studentId",studentId) .withString("studentName",studentName).withString("className",className).navigation();
                break;

            default:
                break;
        }
    }

    //跳转到X5浏览器进行内容展示
    private void loadUrl(String url, String title) {
        X5WebViewActivity.loadUrl(getActivity(), url, title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫码结果，取出激活码并激活
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String content = data.getStringExtra("result_content");
                    int index = content.indexOf("code");
                    String code = content.substring(index + 7,index + 7 + 17);
                    activateByCode(code);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    private void activateByCode(String code) {
        SharedPreferences userInfoSp = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        String grantType = userInfoSp.getString("user_grant_type","");

        PersonalModel.getInstance().activateVipByCode(studentId, studentName, grantType, code,new Callback(){
            @Override
            public void onSuccess(Object result) {
                ResponseBody response = (ResponseBody) result;
                try {
                    String resultString = response.string();
                    JSONObject jsonObject = new JSONObject(resultString);
                    int errCode = jsonObject.getInt("errorCode");
                    if(errCode == 0){//激活码OK
                        judgeVipType(jsonObject,0);
                    }else if(errCode == 409){//激活码已被使用
                        secondActivateDialog(jsonObject);

                    }else if(errCode == 403){//激活码作废状态
                        SpannableString spannableString = new SpannableString("                        激活码已废弃");
                        showActivateCommonDialog(spannableString);
                    }else if(errCode == 404){//激活码不存在
                        SpannableString spannableString = new SpannableString("                        激活码不存在");
                        showActivateCommonDialog(spannableString);
                    }else if(errCode == 400){//激活失败
                        SpannableString spannableString = new SpannableString("                        激活失败");
                        showActivateCommonDialog(spannableString);
                    }

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable error, String msg) {

            }
        });
    }



    private void judgeVipType(JSONObject jsonObject,int errorCode) {
        String bookId = "",bookName = "", formatedDate = "";
        int duration = 0;
        JSONObject codeData = jsonObject.optJSONObject("codeData");
        if(codeData != null){
            bookId = codeData.optString("bookId","");
            String timeOfUsed = codeData.optString("timeOfUsed","");
            duration = codeData.optInt("duration",0);
            if(!TextUtils.isEmpty(timeOfUsed)){
                String localUtc2LocalFormat = TimeUtils.UTC_to_Local(timeOfUsed);
                Date date = TimeUtils.paresDateFromString(localUtc2LocalFormat);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                formatedDate = simpleDateFormat.format(date);
            }

        }
        StringBuilder stringBuilder = new StringBuilder();
        SpannableString spannableString = null;

        if(TextUtils.isEmpty(bookId)){
            //平台会员
            stringBuilder.append("       激活码已被本账户在" + formatedDate + "成功使用，【平台会员】有效期为激活日起" + duration + "天。");
            spannableString = new SpannableString(stringBuilder);
        }else {
            //单书籍
            bookName = codeData.optString("bookName","");
            if(!TextUtils.isEmpty(bookName)){
                bookName = bookName.replaceAll("(?i)<br\\s*/?>", " ");
                bookName = bookName.replaceAll("<[^>]+>", "");
                bookName=bookName.trim();
            }
            stringBuilder.append("       激活码已被本账户在" + formatedDate + "成功使用，【单书会员】有效期为激活日起" + duration + "天。" + "\n");
            String hintContent = "       会员内容：【我的课程】页面选择“" + bookName + "”";
            stringBuilder.append(hintContent);
            spannableString = new SpannableString(stringBuilder.toString());
            int index = stringBuilder.indexOf(hintContent);
            if(index >= 0){
                int end = index + hintContent.length();
                int yellowColor = getResources().getColor(R.color.color_FEA106);
                spannableString.setSpan(new ForegroundColorSpan(yellowColor), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        showActivateSuccessDialog(spannableString);

        if(errorCode == 0){
            new CountDownTimer(500,500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    ToastUtils.show("激活码生效需要一段时间，请您稍后刷新查看会员信息~");
                }


            }.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getActivity(), "请打开日历权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    CalendarProviderManager.startCalendarForIntentToInsert(getActivity(),System.currentTimeMillis(),System.currentTimeMillis() + 60000,"快来学习吧~","快来学习吧~","",false);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading(String type) {

    }

    @Override
    public void hideLoading(String type) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object result) {

        if (result instanceof HashMap) {
            HashMap<String, String> resultJsonMap = (HashMap<String, String>) result;
            if (resultJsonMap.containsKey("getClassUnReadMessage")) {

                Gson gson = new Gson();
                JsonObject responseObject = gson.fromJson(resultJsonMap.get("getClassUnReadMessage"), JsonObject.class);
                Type senderListType = new TypeToken<List<String>>() {
                }.getType();
                ArrayList<String> senderIds = gson.fromJson(responseObject.get("senderIdList").toString(), senderListType);

                if (senderIds.size() != 0) {
                    new_message_number.setVisibility(View.VISIBLE);
                } else {
                    new_message_number.setVisibility(View.INVISIBLE);
                    HomePageActivity activity = (HomePageActivity) getActivity();
                    messagePresenter = new MessagePresenter(activity.getDisposables(), new String[]{studentId, "UNREAD_HOMEWORK_MESSAGE"});
                    messagePresenter.attachView(this);
                    messagePresenter.transferData();
                }
            }else if (resultJsonMap.containsKey("getHomeworkUnReadMessage")) {

                Gson gson = new Gson();
                JsonObject responseObject = gson.fromJson(resultJsonMap.get("getHomeworkUnReadMessage"), JsonObject.class);
                Type senderListType = new TypeToken<List<String>>() {
                }.getType();
                ArrayList<String> senderIds = gson.fromJson(responseObject.get("senderIdList").toString(), senderListType);

                if (senderIds.size() != 0) {
                    new_message_number.setVisibility(View.VISIBLE);
                } else {
                    new_message_number.setVisibility(View.INVISIBLE);
                    HomePageActivity activity = (HomePageActivity) getActivity();
                    messagePresenter = new MessagePresenter(activity.getDisposables(), new String[]{app, "SYSTEM_MESSAGE"});
                    messagePresenter.attachView(this);
                    messagePresenter.transferData();
                }
            } else if (resultJsonMap.containsKey("getSystemMessage")) {
               // 系统消息
                boolean isHaveSystemMessage = false;

                try {
                    JSONObject jsonObject = new JSONObject(resultJsonMap.get("getSystemMessage"));
                    JSONArray entries = jsonObject.getJSONObject("data").getJSONArray("entries");

                    Gson gson = new Gson();
                    ArrayList<SystemMessageEntity> systemMessageEntities = gson.fromJson(entries.toString(), new TypeToken<ArrayList<SystemMessageEntity>>() {
                    }.getType());

                    new_message_number.setVisibility(View.GONE);

                    for (SystemMessageEntity message : systemMessageEntities) {
                            if(message.getMtype() != null && message.getMtype().equals("N")){
                                isHaveSystemMessage = true;
                            new_message_number.setVisibility(View.VISIBLE);
                            }
                        }

                        if (app.equals("app-teacher") && !isHaveSystemMessage) {
                        app = "app-me";
                        HomePageActivity activity = (HomePageActivity) getActivity();
                        messagePresenter = new MessagePresenter(activity.getDisposables(), new String[]{app, "SYSTEM_MESSAGE"});
                        messagePresenter.attachView(this);
                        messagePresenter.transferData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (resultJsonMap.containsKey("getVipUserInfo")) {
                String vipUserStr = resultJsonMap.get("getVipUserInfo");

                try {
                    JSONObject jsonObject = new JSONObject(vipUserStr);
                    userInfo = new Gson().fromJson(jsonObject.toString(), VipUserIdInfo.class);
                    VipUserIdInfo.setInstance(userInfo);

                    HomePageActivity activity = (HomePageActivity) getActivity();
                    personalCenterPresenter = new PersonalCenterPresenter(activity.getDisposables(), new String[]{"GET_BOOK_VIP", studentId});
                    personalCenterPresenter.attachView(this);
                    personalCenterPresenter.transferData();

                    // 设置值给共享参数
                    editor.putString("vip_type", userInfo.getVipType());
                    LoggerHelper.e(TAG, "vip_type"+userInfo.getVipType());


                    editor.putInt("VIP_DAYS", Integer.parseInt(userInfo.getDays()));
                    editor.commit();

                    if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.ACCOUNT_PASSWORD && BaseFrameworkApplication.isDailyFirstLogin) {
                        BaseFrameworkApplication.isDailyFirstLogin = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (resultJsonMap.containsKey("getBookVip")) {
                String bookVipStr = resultJsonMap.get("getBookVip");
                try {
                    JSONObject jsonObject = new JSONObject(bookVipStr);
                    bookVipInfo = new Gson().fromJson(jsonObject.toString(), BookVipInfo.class);
                    BookVipInfo.getInstance().setUserBookVips(bookVipInfo.getUserBookVips());

                    dealUserVipData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showVipBooks() {
        if (vip_books_rv.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            vip_books_rv.setLayoutManager(linearLayoutManager);
        }

        List<VipItemWrapper> vips = new ArrayList<>();

        if(isSuperVip && vipDays > 0){
            vips.add(new VipItemWrapper(vipDays));
        }

        if(bookVipInfo != null && bookVipInfo.getUserBookVips() != null){
            for (BookVipInfo.BookVipItem bookVipItem : bookVipInfo.getUserBookVips()) {

                try {
                    //当前日期和vip的失效日期做对比
                    String localUtc2LocalFormat = TimeUtils.UTC_to_Local(bookVipItem.getEndDate());
                    Date date1 = TimeUtils.paresDateFromString(localUtc2LocalFormat);
                    long time1 = date1.getTime();
                    Date date2 = new Date();
                    long time2 = date2.getTime();
                    if (time2 < time1) {
                        time2 /= (1000 * 60 * 60 * 24);
                        time1 /= (1000 * 60 * 60 * 24);
                        int days = (int) (time1 - time2 + 1);
                        if (days > 0) {

                            vips.add(new VipItemWrapper(bookVipItem));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        if(!vips.isEmpty()){
            if(vips.size() > 1){
                membership_area.setBackgroundResource(R.drawable.bg_gradient_supervip);
                my_vip_tv.setTextColor(getResources().getColor(R.color.color_6B4916));
                check_tv.setTextColor(getResources().getColor(R.color.color_9B8658));
            }else if(vips.get(0).getType() == 0){ //超级vip
                membership_area.setBackgroundResource(R.drawable.bg_gradient_supervip);
                my_vip_tv.setTextColor(getResources().getColor(R.color.color_6B4916));
                check_tv.setTextColor(getResources().getColor(R.color.color_9B8658));
            }else {
                membership_area.setBackgroundResource(R.drawable.bg_gradient_green);
                my_vip_tv.setTextColor(getResources().getColor(R.color.color_384837));
                check_tv.setTextColor(getResources().getColor(R.color.color_77866E));


            }
        }

        VipBooksAdapter vipBooksAdapter = new VipBooksAdapter(getContext(),vips);
        vip_books_rv.setAdapter(vipBooksAdapter);
    }

    private void dealUserVipData() {

        vipDays = Integer.parseInt(userInfo.getDays());
        if(userInfo.getVipType() != null){
            switch (userInfo.getVipType()){
                case "6": //单书vip
                {
                    isSuperVip = false;
                    determineSingleBookVip();
                    break;
                }
                case "5":
                case "4":
                case "3":
                case "2":
                case "1": //超级vip，无论类型，只要vipDay>0 ,就是超级vip
                {
                    if(vipDays > 0){
                        vip_books_rv.setVisibility(View.VISIBLE);
                        none_vip_rl.setVisibility(View.GONE);
                        isSuperVip = true;
                        showVipBooks();
                    }
                    break;
                }
                default:{
                    vip_books_rv.setVisibility(View.GONE);
                    none_vip_rl.setVisibility(View.VISIBLE);
                    break;

                }
            }
        }


    }

    private void determineSingleBookVip() {
        if (bookVipInfo == null) {
            vip_books_rv.setVisibility(View.GONE);
            none_vip_rl.setVisibility(View.VISIBLE);
            return;
        }
        List<BookVipInfo.BookVipItem> userBookVips = bookVipInfo.getUserBookVips();
        if (!userBookVips.isEmpty()) {

            //只要有一个BookVipItem尚未过期，就认此单书vip有效
            for (BookVipInfo.BookVipItem bookVipItem : userBookVips) {
                String localUtc2LocalFormat = TimeUtils.UTC_to_Local(bookVipItem.getEndDate());
                Date date = TimeUtils.paresDateFromString(localUtc2LocalFormat);
                long time1 = date.getTime();
                Date date2 = new Date();
                long time2 = date2.getTime();
                if (time2 < time1) {
                    time2 /= (1000 * 60 * 60 * 24);
                    time1 /= (1000 * 60 * 60 * 24);
                    int days = (int) (time1 - time2 + 1);
                    if (days > 0) {
                        isSingleBookVipValid = true;
                        break;
                    }
                }
            }

            if (isSingleBookVipValid) {

                isSuperVip = false;
                showVipBooks();
            } else {
                none_vip_rl.setVisibility(View.VISIBLE);
                vip_books_rv.setVisibility(View.GONE);

            }


        } else {
            none_vip_rl.setVisibility(View.VISIBLE);
            vip_books_rv.setVisibility(View.GONE);
        }


    }

    /**
     * 激活成功弹框
     */
    private void showActivateSuccessDialog(SpannableString spannableString) {
        BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.activate_success_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView messageView = (TextView) view.findViewById(R.id.tv_activate_message);
                        Button button = (Button) view.findViewById(R.id.btn_activate_confirm);

                        messageView.setText(spannableString);

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getActivity().getSupportFragmentManager());
    }

    /**
     * 激活公告弹框
     */
    private void showActivateCommonDialog(SpannableString spannableString) {
        BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.activate_common_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView messageView = (TextView) view.findViewById(R.id.tv_activate_message);
                        Button button = (Button) view.findViewById(R.id.btn_activate_confirm);

                        messageView.setText(spannableString);

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getActivity().getSupportFragmentManager());
    }

    private void secondActivateDialog(JSONObject jsonObject) {
        try {

            JSONObject codeDataObject = jsonObject.optJSONObject("codeData");
            String userId = codeDataObject.getString("userId");//使用这个code的用户id
            String curUserID = LoginManager.getCurUserID();//当前用户id
            if(TextUtils.isEmpty(userId)){
                return;
            }

            if(userId.equals(curUserID)){//用户id相同
                judgeVipType(jsonObject,409);
            }else {//用户id不同
                judgeDialogType(userId,jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void judgeDialogType(String userId,JSONObject jsonObject) {

        try {
            JSONObject codeDataObject = jsonObject.optJSONObject("codeData");

            Date date = TimeUtils.paresDateFromString(TimeUtils.UTC_to_Local(codeDataObject.getString("timeOfUsed")));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            String formatedDate = simpleDateFormat.format(date);
            String phonenum = jsonObject.getString("phonenum");
            int duration = codeDataObject.optInt("duration",0);

            if(phonenum != null && phonenum.length() >= 10){

                String account = "其他账户(手机"  + phonenum.substring(0,3)  + "****" + phonenum.substring(7) + ")";

                StringBuilder accountBuilder = new StringBuilder();
                accountBuilder.append("        激活码已被" + account);
                accountBuilder.append("在" + formatedDate + "成功使用，建议登录此账户，享受会员权益。");
                accountBuilder.append("\n        会员有效期为激活日起" + duration + "天");
                SpannableString spannableString = new SpannableString(accountBuilder.toString());
                int index = accountBuilder.indexOf(account);
                if(index >= 0){
                    int end = index + account.length();
                    int yellowColor = getResources().getColor(R.color.color_FEA106);
                    spannableString.setSpan(new ForegroundColorSpan(yellowColor), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                showActivateCommonDialog(spannableString);

            }else {
                if (userId.length() > 8) {
                    String beigin = userId.substring(0, 6);
                    String end = userId.substring(userId.length() - 2);
                    userId = beigin + "****" + end;
                }else if(userId.length() > 6){
                    String beigin = userId.substring(0, 6);
                    String end = "****";
                    userId = beigin + end;
                }
                StringBuilder userIdBuilder = new StringBuilder();
                String wxAccount = "微信账户";

                userIdBuilder.append("        激活码已被" + wxAccount + "(学伴英语用户id: " + userId + ")");
                userIdBuilder.append("在" + formatedDate  + "成功使用,请登录此账户享受权益。");
                userIdBuilder.append("\n        会员有效期为激活日起" + duration + "天。");

                String helpTips = "学伴英语用户id在【个人中心】查看哦~";
                userIdBuilder.append("\n        " + helpTips);

                SpannableString spannableString = new SpannableString(userIdBuilder.toString());

                int yellowColor = getResources().getColor(R.color.color_FEA106);

                int index = userIdBuilder.indexOf(wxAccount);
                if(index >= 0){
                    int end = index + wxAccount.length();
                    spannableString.setSpan(new ForegroundColorSpan(yellowColor), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                index = userIdBuilder.indexOf(userId);
                if(index >= 0){
                    int end = index + userId.length();
                    spannableString.setSpan(new ForegroundColorSpan(yellowColor), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                index = userIdBuilder.indexOf(helpTips);
                if(index >= 0){
                    int end = index + helpTips.length();
                    spannableString.setSpan(new ForegroundColorSpan(yellowColor), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                showActivateCommonDialog(spannableString);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String reason) {
        if (reason != null) {
            Gson gson = new Gson();
            ErrorCommon errorCommon;
            try {
                errorCommon = gson.fromJson(reason, ErrorCommon.class);

                if (!BaseFrameworkApplication.errorMesage.contains(errorCommon.getShowMessage())) {
                    BaseFrameworkApplication.errorMesage.add(errorCommon.getShowMessage());
                    ToastUtils.show(errorCommon.getShowMessage());
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentExitClassEvent event){
        if(event != null){
            reloadStudentClass = true;
            class_name_text_view.setText("暂未加入班级");
            classId = null;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentJoinClassEvent event){
        if(event != null){
            //标记在onResume时重新加载班级信息
            reloadStudentClass = true;
            isJoinClass = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserVipInfoEvent event){
        if(event != null){
            refreshUserVipView();
        }
    }

    private void refreshUserVipView() {
        userInfo = VipUserIdInfo.getInstance();

        vipDays = Integer.parseInt(userInfo.getDays());
        dealUserVipData();

        // 设置值给共享参数
        editor.putString("vip_type", userInfo.getVipType());
        LoggerHelper.e(TAG, "vip_type"+userInfo.getVipType());


        editor.putInt("VIP_DAYS", vipDays);
        editor.commit();

        if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.ACCOUNT_PASSWORD && BaseFrameworkApplication.isDailyFirstLogin) {
            BaseFrameworkApplication.isDailyFirstLogin = false;
        }
    }

    private void reloadStudentClassData() {
        //调用获取用户信息接口，拿到班级信息
        showLoading("加载中");
        PersonalModel.getInstance().getStudentCurrentCourse(new Callback() {
            @Override
            public void onSuccess(Object result) {

                hideLoading(TAG);

                UserHeadImageWithClassResponse userHeadImageWithClassResponse = (UserHeadImageWithClassResponse) result;
                ((HomePageActivity)getActivity()).setStudentClassResponse(userHeadImageWithClassResponse);

                reloadStudentClass = false;

                if(isJoinClass){
                    if( userHeadImageWithClassResponse.getClassDto() != null){
                        className = userHeadImageWithClassResponse.getClassDto().getName();
                        class_name_text_view.setText(className);
                        classId = userHeadImageWithClassResponse.getClassDto().getCid();

                        isJoinClass = false;
                    }
                }

            }

            @Override
            public void onFailure(Throwable error, String msg) {

                hideLoading(TAG);
            }
        });
    }
}
