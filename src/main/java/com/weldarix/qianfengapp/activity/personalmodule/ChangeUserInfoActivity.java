/*
 * Shows a student's profile (avatar, nickname, masked student id, class name and, for account
 * logins, phone) and lets each be changed. Every server call goes through a fresh
 * PersonalCenterPresenter built with the activity's disposables and a string array whose first
 * item names the action. Results come back through the IBaseView callbacks: onSuccess dispatches
 * on the result's type, and onFailed reports errors and handles 401 re-login. An avatar change
 * runs a permission check, a bottom popup, a camera or gallery activity, onActivityResult, then
 * uploadImage on a worker thread, and finally refetches and reloads the image. The path field
 * carries the camera file from launch to result.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.FileHelper;
import com.microsoft.baseframework.utils.image_related.ImageCompressHelper;
import com.microsoft.baseframework.utils.image_related.OpenImageCaptureHelper;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.entity.personalcentermodule.PersonResult;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.RefreshUserHeaderEvent;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IBaseView so presenters can report back to it, and is the single click listener for
 * every bound row and dialog button, telling them apart in onClick by view id.
 */
public class ChangeUserInfoActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "ChangeUserInfoActivity";
    @BindView(R.id.user_avatar_image_view)
    RoundImageView user_avatar_image_view;

    @BindView(R.id.user_change_avatar_LinearLayout)
    LinearLayout user_change_avatar_LinearLayout;

    @BindView(R.id.user_name_text_view)
    TextView user_name_text_view;

    @BindView(R.id.user_change_userName_LinearLayout)
    LinearLayout user_change_userName_LinearLayout;

    @BindView(R.id.user_id_text_view)
    TextView user_id_text_view;

    @BindView(R.id.user_change_className_LinearLayout)
    LinearLayout user_change_className_LinearLayout;

    @BindView(R.id.class_name_text_view)
    TextView class_name_text_view;

    @BindView(R.id.user_phone_text_view)
    TextView user_phone_text_view;

    @BindView(R.id.user_change_phone_LinearLayout)
    LinearLayout user_change_phone_LinearLayout;


    @BindView(R.id.edit_view_new_userName)
    EditText edit_view_new_userName;

    @BindView(R.id.cancel_btn)
    TextView cancel_btn;

    @BindView(R.id.ok_button)
    TextView ok_button;

    /**
     * Nickname dialog: shown by tapping the name row and hidden by cancel_btn; on confirm it is
     * hidden only after the rename succeeds in onSuccess, so a failed request leaves it open for
     * another try.
     */
    @BindView(R.id.dialog_linearLayout)
    LinearLayout dialog_linearLayout;

    /**
     * Class-name dialog: shown by tapping the class row and hidden by its cancel button, or as
     * soon as a non-empty name is sent, without waiting for the reply.
     */
    @BindView(R.id.change_className_dialog_linearLayout)
    LinearLayout change_className_dialog_linearLayout;

    @BindView(R.id.edit_view_new_className)
    EditText edit_view_new_className;

    @BindView(R.id.change_class_cancel_btn)
    TextView change_class_cancel_btn;

    @BindView(R.id.change_class_ok_button)
    TextView change_class_ok_button;

    /**
     * These four arrow views get the icon font in initIconFont so their text draws as glyphs.
     */
    @BindView(R.id.user_to_change_userName)
    TextView user_to_change_userName;

    @BindView(R.id.user_to_change_className)
    TextView user_to_change_className;

    @BindView(R.id.user_to_change_avatar_arrow)
    TextView user_to_change_avatar_arrow;

    @BindView(R.id.user_to_change_phone)
    TextView user_to_change_phone;

    /**
     * Login-module preference file, opened in onCreate and read in onResume for the stored account
     * phone.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Request code for the camera capture; its result is uploaded from the file recorded in path.
     */
    private static final int REQUEST_CODE = 201;
    /**
     * File path of the pending camera photo, set when the camera intent is built and read back in
     * onActivityResult; the gallery branch uses its own local path instead.
     */
    private String path=null;
    /**
     * Request code whose result carries a bitmap in the data extra, which is shown directly
     * without uploading.
     */
    private static final int RESULT_PHOTO = 301;
    /**
     * Request code for the gallery pick; the returned content URI is resolved to a file path
     * before upload.
     */
    private static final int ALL_PHOTO = 302;

    /**
     * Taken from the launching intent on every resume and sent with the CLASS_GET_STUDENT request.
     */
    private String classId;
    /**
     * Avatar URL from the launching intent, shown until a new avatar is uploaded.
     */
    private String studentHeadImage;

    /**
     * Storage and camera permissions that must all be granted before the avatar popup opens; the
     * same list is passed to PermissionHelper when asking.
     */
    private String []  needPermissions={Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Written by onRequestPermissionsResult: false as soon as one result is denied, true only when
     * every result read so far was granted.
     */
    private boolean hasPermission=false;

    @Override
    public int getContentViewId() {
        // Layout resource for this screen, returned to the base class.
        return R.layout.activity_change_user_info;
    }

    /**
     * Hands the explanation string and the needed permissions to PermissionHelper, which asks the
     * user; the answer comes back through onRequestPermissionsResult.
     */
    private void initPermissions() {
        //使用PermissionHelper工具类判断是否已有权限
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain), this, needPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to PermissionHelper's request are handled; an empty grantResults array
        // leaves hasPermission unchanged.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            // Stops at the first denial, so with results granted, denied, granted the flag ends
            // false and the third entry is never read.
            for(int i=0;i<grantResults.length;i++){
                if(grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                    hasPermission=false;
                    return;
                }else{
                    hasPermission=true;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the login-module preferences once, before onResume reads the stored phone from
        // them.
        sharedPreferences=SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor=sharedPreferences.edit();
    }

    @Override
    public void initViews() {
        // Sets up the custom action bar with the personal-info title.
        ActivityUtil.setCustomActionBarLeftAndRight(this,"个人信息",false,null);

    }

    @Override
    public void initData() {
        // The avatar URL comes from the launching intent; Glide scales it with fitCenter into the
        // round image view.
        studentHeadImage = getIntent().getStringExtra("studentHeadImage");
        Glide.with(this).load(studentHeadImage).fitCenter().into(user_avatar_image_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //直接在这里进行获取用户数据信息的请求
        PersonalCenterPresenter personalCenterPresenter=new PersonalCenterPresenter(getDisposables(), new String[]{"GET_CHANGE_NAME_USER_INFO"});
        personalCenterPresenter.attachView(this);
        // Runs on every resume, so coming back from the phone-change screen or the settings page
        // refreshes the nickname; the reply arrives in onSuccess as a HashMap under the
        // getNameInfo key.
        personalCenterPresenter.transferData();
        // The phone row applies only to account logins; it shows the value saved under
        // user_account_phone, or empty text if none was stored.
        if (LoginManager.getCurrentGrantType()== LoginManager.GrantType.ACCOUNT) {
            user_change_phone_LinearLayout.setVisibility(View.VISIBLE);
            user_phone_text_view.setText(sharedPreferences.getString("user_account_phone",""));
        }else {
            user_change_phone_LinearLayout.setVisibility(View.GONE);
        }

        //拿班级id，查询班级信息
        classId = getIntent().getStringExtra("classId");
        // Second request, for the class record; it returns a PersonResult whose sid and name fill
        // the id and class rows.
        PersonalCenterPresenter personalCenterPresenter2=new PersonalCenterPresenter(getDisposables(), new String[]{"CLASS_GET_STUDENT",classId});
        personalCenterPresenter2.attachView(this);
        personalCenterPresenter2.transferData();

    }

    @Override
    public void initOnClickListener() {
        // Rows and dialog buttons all share this activity as listener, and onClick tells them
        // apart by view id.
        user_change_avatar_LinearLayout.setOnClickListener(this);
        user_change_userName_LinearLayout.setOnClickListener(this);
        user_change_className_LinearLayout.setOnClickListener(this);
        user_change_phone_LinearLayout.setOnClickListener(this);

        cancel_btn.setOnClickListener(this);
        ok_button.setOnClickListener(this);

        change_class_cancel_btn.setOnClickListener(this);
        change_class_ok_button.setOnClickListener(this);
    }

    /**
     * Sets the alpha of the whole window: 0.3 dims the screen behind a popup and 1 restores it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Restores full window alpha whenever a popup closes, including dismissal by an outside touch
     * or the back key, which skip the button handlers.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    //统一处理点击事件
    @Override
    public void onClick(View v) {
        // Dispatch by view id; an id not listed here falls through with no effect.
        switch (v.getId()){
            case R.id.cancel_btn:
                //隐藏弹窗，即为取消
                dialog_linearLayout.setVisibility(View.GONE);
                break;
            case R.id.user_change_className_LinearLayout:
                change_className_dialog_linearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.change_class_cancel_btn:
                change_className_dialog_linearLayout.setVisibility(View.GONE);
                break;
            case R.id.change_class_ok_button:
                String changeClassName = edit_view_new_className.getText().toString();
                // An empty class name is refused with a toast and the dialog stays open;
                // whitespace-only text is sent as typed.
                if (changeClassName.equals("")){
                    Toast.makeText(this,"班级昵称不可为空",Toast.LENGTH_SHORT).show();
                }else {
                    // Sends the new class name under the CHANGE_NAME action and closes the dialog
                    // at once.
                    PersonalCenterPresenter personalCenterPresenter=new PersonalCenterPresenter(getDisposables(), new String[]{"CHANGE_NAME",changeClassName});
                    personalCenterPresenter.attachView(this);
                    personalCenterPresenter.transferData();
                    change_className_dialog_linearLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.ok_button:
                String changeNewUserName = edit_view_new_userName.getText().toString();
                // An empty nickname is refused with a toast; anything else is sent as typed.
                if (changeNewUserName.equals("")){
                    Toast.makeText(this,"个人昵称不可为空",Toast.LENGTH_SHORT).show();
                }else {
                    // Unlike the class dialog, this one stays visible until onSuccess sees the
                    // changeUserName key.
                    PersonalCenterPresenter personalCenterPresenter=new PersonalCenterPresenter(getDisposables(), new String[]{"CHANGE_USER_NAME",changeNewUserName});
                    personalCenterPresenter.attachView(this);
                    personalCenterPresenter.transferData();
                }
                break;
            case R.id.user_change_userName_LinearLayout:
                dialog_linearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.user_change_avatar_LinearLayout:
                //这里获取相机和读取内存的权限
                if(PermissionHelper.checkPermissionBoolean(needPermissions).size()==0){
                    // Dims the screen; PopupDismissListener undims it when the popup closes.
                    backgroundAlpha(0.3f);

                    //设置PopupWindow的布局
                    View view = LayoutInflater.from(this).inflate(R.layout.popuwindow, null);
                    //设置PopupWindow的参数
                    PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                    //设置PopupWindow的背景，没有这一行，PopupWindow不会消失
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //设置PopupWindow点击除自身以外的区域，PopupWindow消失
                    popupWindow.setOutsideTouchable(true);
                    //设置PopupWindow可获取焦点
                    popupWindow.setFocusable(true);
                    // The popup is stretched to the display's full pixel width and anchored to the
                    // bottom edge.
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    int width = metric.widthPixels;     // 屏幕宽度（像素）
                    //设置PopupWindow的宽度
                    popupWindow.setWidth(width);
                    //设置PopupWindow的进出动画
                    popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    popupWindow.setOnDismissListener(new PopupDismissListener());


                    //*************************************设置弹窗里面的三个按钮************************************************
                    final Button takePhotoBtn = (Button) view.findViewById(R.id.icon_btn_camera_take_photo1);

                    final Button showPhotoBtn = (Button) view.findViewById(R.id.icon_btn_select_all_photo1);
                    final Button cancelBtn = (Button) view.findViewById(R.id.icon_btn_cancel1);
                    // Each popup button restores alpha itself and dismisses the popup before doing
                    // its own work.
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                        }
                    });

                    //设置打开相册
                    showPhotoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                            // The picked image comes back in onActivityResult under ALL_PHOTO.
                            allPhoto();
                        }
                    });

                    //设置打开相机
                    takePhotoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                            // The helper returns a map with the target file path under path and
                            // the capture intent under intent; the path is stored in the field
                            // before launch so onActivityResult can upload that file.
                            HashMap<String, Object> hashMap = OpenImageCaptureHelper.openImageCapture(ChangeUserInfoActivity.this);
                            path = hashMap.get("path").toString();

                            //打开相机失败时进行截获，并跳转到应用设置页
                            try {
                                // If launching the capture intent throws, the user is told which
                                // permissions to allow and sent to this app's system settings
                                // page.
                                startActivityForResult((Intent) hashMap.get("intent"), REQUEST_CODE);
                            }catch (Exception e){
                               Toast.makeText(ChangeUserInfoActivity.this,"请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许",Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);

                            }

                        }
                    });
                    //弹窗结束

                }else {
                    //没有权限时申请权限
                    initPermissions();
                }
                break;

            case R.id.user_change_phone_LinearLayout:
                // The phone popup uses the same dimmed, full-width, bottom-anchored pattern as the
                // avatar popup, but with no permission check.
                backgroundAlpha(0.3f);

                //设置PopupWindow的布局
                View view = LayoutInflater.from(this).inflate(R.layout.change_phone_pupwimdow, null);
                //设置PopupWindow的参数
                PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                //设置PopupWindow的背景，没有这一行，PopupWindow不会消失
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                //设置PopupWindow点击除自身以外的区域，PopupWindow消失
                popupWindow.setOutsideTouchable(true);
                //设置PopupWindow可获取焦点
                popupWindow.setFocusable(true);
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                int width = metric.widthPixels;     // 屏幕宽度（像素）
                //设置PopupWindow的宽度
                popupWindow.setWidth(width);
                //设置PopupWindow的进出动画
                popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                popupWindow.setOnDismissListener(new PopupDismissListener());


                //*************************************设置弹窗里面的两个按钮************************************************
                final Button bindNewPhoneBtn = (Button) view.findViewById(R.id.icon_btn_bind_new_phone);

                final Button cancelBtnBindNewPhone = (Button) view.findViewById(R.id.icon_btn_cancel);
                cancelBtnBindNewPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                    }
                });

                //------------*************************************设置按鈕监听************************************************
                bindNewPhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the phone-change flow; dismissing afterwards fires
                        // PopupDismissListener, which undims the window.
                        Intent intent = new Intent(ChangeUserInfoActivity.this,ChangeUserPhoneCurrentPhoneActivity.class);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });


        }


    }

    //打开相册事件
    private void allPhoto() {
        // ACTION_PICK on external image content lets the user choose a gallery image, returned as
        // a content URI.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(innerIntent, ALL_PHOTO);
    }


    // ------------------------------------------------IconFont开始---------------------------------
    @Override
    public void initIconFont() {
        // Applies the shared icon font so these arrow views draw icon glyphs.
        user_to_change_userName.setTypeface(IconFontConfig.iconfont);
        user_to_change_className.setTypeface(IconFontConfig.iconfont);
        user_to_change_avatar_arrow.setTypeface(IconFontConfig.iconfont);
        user_to_change_phone.setTypeface(IconFontConfig.iconfont);


    }
    // ------------------------------------------------IconFont结束---------------------------------

    // ------------------------------------------------加载提示信息---------------------------------
    @Override
    public void showLoading(String title) {
        // The title argument is ignored; the message is always the image-upload text, whoever
        // calls it.
        getLoadingDialog().setMessage("上传图片中...").show();
    }

    @Override
    public void hideLoading(String title) {
        // Hides the dialog without dismissing it.
        getLoadingDialog().hide();
    }

    /**
     * Left empty, so presenter toast requests are dropped; this screen shows its own toasts.
     */
    @Override
    public void showToast(String toast) {
    }

    /**
     * Left empty; network errors reach the user through onFailed.
     */
    @Override
    public void onNetWorkError() {
    }
    // ------------------------------------------------加载提示信息---------------------------------

    private void uploadImage( final String path){
        // The loading dialog stays up until onSuccess sees uploadAvatar, onFailed runs, or the
        // compressed file turns out to be missing.
        showLoading(TAG);
        // Compression, file IO and base64 encoding run off the main thread so the UI stays
        // responsive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //图片压缩
                Bitmap compressImage = ImageCompressHelper.getimage(path);
                String picPath = ImageCompressHelper.saveBitmap(ChangeUserInfoActivity.this, compressImage);
                File f = new File(picPath);
                if(f.exists()){
                    // The whole compressed file is base64-encoded with DEFAULT flags, which insert
                    // line breaks, and sent as the UPLOAD_AVATAR payload.
                    String Base64Avatar = Base64.encodeToString(FileHelper.File2byte(f), Base64.DEFAULT);
                    PersonalCenterPresenter personalCenterPresenter=new PersonalCenterPresenter(getDisposables(),new String[]{"UPLOAD_AVATAR",Base64Avatar});
                    personalCenterPresenter.attachView(ChangeUserInfoActivity.this);
                    personalCenterPresenter.transferData();
                } else{
                    //Toast只能在主线程显示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed here because no presenter call will follow to
                            // close it.
                            hideLoading(TAG);
                            Toast.makeText(ChangeUserInfoActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                //删除文件
                if(f.exists()){
                    // The payload string is already in memory when the temp file is removed, so
                    // deleting it does not affect the request.
                    f.delete();
                    LoggerHelper.i(TAG,"删除压缩形成的文件");
                }
            }
        }).start();
    }

    @Override
    public void onSuccess(Object object) {
        // Avatar reply: the _72 suffix is removed before loading, e.g. a/b_72.jpg becomes a/b.jpg.
        if (object instanceof UserHeadImageWithClassResponse){
            UserHeadImageWithClassResponse userHeadImageWithClassResponse = (UserHeadImageWithClassResponse) object;
            String avatar = userHeadImageWithClassResponse.getAvatar();
            avatar = avatar.replace("_72.jpg", ".jpg");
            // A timestamp query makes the URL differ on each load, so Glide's URL-keyed cache
            // fetches the new picture instead of reusing the old one.
            String temp = "?timestamp="+new Date().getTime();
            //线上
            String HEAD_IMAGE =ServiceHost.of("https://api.example//"+avatar+temp);

            // Shows the new avatar here, then posts the same URL on EventBus for subscribers that
            // display the user's head image.
            Glide.with(this).load(HEAD_IMAGE).fitCenter().into(user_avatar_image_view);

            //发送一个通知，令用户覆盖个人信息头像
            EventBus.getDefault().post(new RefreshUserHeaderEvent(HEAD_IMAGE));
        }else if (object instanceof HashMap){
             HashMap<String,String> hashMap = (HashMap<String,String>)object;
             // HashMap replies carry a key naming the action that finished.
             if (hashMap.containsKey("changeUserName")){
                 String changeNewUserName = hashMap.get("changeUserName");
                 // After a rename the name info is fetched again so the label shows the server's
                 // value, and only then is the dialog closed.
                 PersonalCenterPresenter personalCenterPresenter=new PersonalCenterPresenter(getDisposables(), new String[]{"GET_CHANGE_NAME_USER_INFO"});
                 personalCenterPresenter.attachView(this);
                 personalCenterPresenter.transferData();
                 Toast.makeText(this,"修改昵称成功~",Toast.LENGTH_SHORT).show();
                 dialog_linearLayout.setVisibility(View.GONE);

                 LoggerHelper.i(TAG,changeNewUserName);
             }else if (hashMap.containsKey("getNameInfo")){
                 String userNameDate = hashMap.get("getNameInfo");
                 try {
                     // Expects a JSON string with data.name; the name fills both the label and the
                     // edit box so the dialog opens prefilled. A malformed body is only printed
                     // and leaves both views as they were.
                     JSONObject firstObject = new JSONObject(userNameDate);
                     JSONObject dataObject = firstObject.getJSONObject("data");
                     user_name_text_view.setText(dataObject.getString("name"));
                     edit_view_new_userName.setText(dataObject.getString("name"));
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
                 LoggerHelper.i(TAG,userNameDate);
            }else if (hashMap.containsKey("uploadAvatar")) {
                 //上传图片成功，重新获取用户信息和头像
                 hideLoading(TAG);
                 // Two refetches follow a successful upload: the name info and, via
                 // GET_USER_HEAD_IMAGE, the avatar, which returns as a
                 // UserHeadImageWithClassResponse to the first branch.
                 PersonalCenterPresenter personalCenterPresenter=new PersonalCenterPresenter(getDisposables(), new String[]{"GET_CHANGE_NAME_USER_INFO"});
                 personalCenterPresenter.attachView(this);
                 personalCenterPresenter.transferData();
                 PersonalCenterPresenter personalCenterPresenter3=new PersonalCenterPresenter(getDisposables(), new String[]{"GET_USER_HEAD_IMAGE"});
                 personalCenterPresenter3.attachView(ChangeUserInfoActivity.this);
                 personalCenterPresenter3.transferData();
             }

        }else if (object instanceof PersonResult){
            PersonResult personResult = (PersonResult) object;
            String studentId = personResult.getEntry().getSid();
            // Ids longer than 12 characters are masked: the first 8 and last 4 stay and four
            // asterisks replace the rest. An 18-character id keeps characters 0 to 7 and 14 to 17,
            // a 13-character id hides only one, and 12 or fewer show in full.
            if(studentId .length() > 12){
                int i = studentId.length() - 4;
                String beizhu = studentId.substring(0,8) + "****" + studentId.substring(i);
                user_id_text_view.setText(beizhu);
            }else{
                user_id_text_view.setText(studentId);
            }

            // An empty or null class name keeps whatever the class row already shows.
            if (!TextUtils.isEmpty(personResult.getEntry().getName())){
                class_name_text_view.setText(personResult.getEntry().getName());
            }
        }
    }

    /**
     * Nothing to do on completion; each result is handled in onSuccess.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String throwables) {
        // Closes a loading dialog left open by an upload before reporting the error.
        if(getLoadingDialog().isShowing()){
            getLoadingDialog().hide();
        }
        //token失效时重定向重新登录
        if (throwables.contains("401")){
            // Any error text containing 401, such as a message with an HTTP 401 status, is treated
            // as an expired token.
            Toast.makeText(this,"token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins reauthorize through a WeChat OAuth request; other logins are logged
            // out locally.
            if(LoginManager.getCurrentGrantType()== LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(ChangeUserInfoActivity.this);
            }else{
                //重定向到WelcomePageActivity
                ActivitySetUtil.getInstance().finishAllActivity();
                //登录状态重新置为假
                SharedPreferences.Editor mEditor= SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                // Clears the login and role flags; commit writes synchronously, so they are stored
                // before the welcome screen starts.
                mEditor.putBoolean("isLogin", false);
                mEditor.putBoolean("student", false);
                mEditor.putBoolean("teacher", false);
                mEditor.commit();

                // All other activities were finished above, so the welcome screen, opened with
                // viewPagerNum 3, becomes the app's entry point again.
                Intent registerIntent=new Intent(ChangeUserInfoActivity.this, WelcomePageActivity.class);
                registerIntent.putExtra("viewPagerNum",3);
                startActivity(registerIntent);
            }
        }else {
            Toast.makeText(this,"网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LoggerHelper.i(TAG,"from activityChangeUserInfoActivity");
        LoggerHelper.i(TAG,"resultCode---"+resultCode);
        LoggerHelper.i(TAG,"requestCode---"+requestCode);
        // A cancelled picker or camera returns 0 and ends here, so nothing is uploaded.
        if (resultCode!=RESULT_OK){
            return;
        }
        // Gallery result: the content URI is queried for the MediaStore DATA column to get a file
        // path; a null or empty cursor leaves the path null and nothing is uploaded.
        if (requestCode == ALL_PHOTO) {
               ContentResolver contentResolver = this.getContentResolver();
               Cursor cursor = contentResolver.query(intent.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
               String path = null;
               if (cursor != null && cursor.moveToFirst()) {
                   path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
               }
               LoggerHelper.i(TAG,"调用相册---"+path);

               // The cursor is closed before the early return, so it is released on both paths.
               if (cursor != null) {
                   cursor.close();
               }
               if (path == null) {
                   return;
               }
               uploadImage(path);
        }else if (requestCode==REQUEST_CODE){
                // Camera result: the photo was written to the path saved when the camera was
                // launched, so that file is uploaded.
                LoggerHelper.i(TAG,"调用相机---"+ path);
                LoggerHelper.i(TAG,path);

                uploadImage(path);
        }else if (requestCode == RESULT_PHOTO) {
            // This result is shown as-is from the bitmap in the data extra, with no upload;
            // without extras nothing happens.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");

                Glide.with(this).load(photo).fitCenter().into(user_avatar_image_view);

                Toast.makeText(this, "将裁剪后得到的位图在组件中显示", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
