/*
 * Lets a signed-in teacher view and edit their profile. Each time the screen resumes, a presenter
 * reloads the teacher's name, id and avatar, and onSuccess puts them into the views. Tapping a row
 * opens a bottom popup for the avatar or the phone number, or opens the nickname editor. An avatar
 * change runs from a gallery pick or a camera capture, through onActivityResult, to uploadImage.
 * uploadImage compresses the image on a worker thread, Base64-encodes it and passes it to an
 * upload presenter, whose success triggers a fresh teacher-info request so the new avatar is
 * loaded.
 */
package com.weldarix.qianfengteacher.activity.editdatamodule;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.FileHelper;
import com.microsoft.baseframework.utils.image_related.ImageCompressHelper;
import com.microsoft.baseframework.utils.image_related.OpenImageCaptureHelper;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.presenter.personalmodule.PersonalPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.ClipboardUtils;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EditPersonalDataActivity extends BaseActivity implements IBaseView {

    RelativeLayout teacher_layout;
    RelativeLayout class_name_layout;
    TextView teacher_id_text_view;
    TextView teacher_id_text_view_right_arrow;
    RoundImageView class_iv;
    TextView head_image_text_view_right_arrow;
    RelativeLayout phone_number_layout;
    TextView teacher_class_txt;
    TextView nick_name_text_view_right_arrow;
    TextView phone_tv;
    TextView phone_number_text_view_right_arrow;

    private Bitmap head;// 头像Bitmap

    private TeacherWelcomePresenter teacherWelcomePresenter;

    private String TAG = "EditPersonalDataActivity";

    public static final int CHOOSE_IMAGE_REQUEST_CODE = 100;
    public static final int CHOOSE_IMAGE_RESULT_CODE = 101;

    private String fileName;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    protected SharedPreferences sharedPreferencesForCourse;
    protected SharedPreferences.Editor editorForCourse;

    private Uri outImageUri;

    private String teacherName;

    private PersonalPresenter personalPresenter;

    //Glide请求配置：圆形裁剪、不使用缓存
    RequestOptions mRequestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.user_icon)
            .error(R.mipmap.user_icon)
            .skipMemoryCache(true);

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_edit_personal_center_layout;

    }

    @Override
    public void initIconFont() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Opens the "user_info_login_module" preferences, which hold the stored account phone
        // number shown in the phone row below.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();

        teacher_layout = (RelativeLayout) findViewById(R.id.teacher_layout);
        class_name_layout = (RelativeLayout) findViewById(R.id.class_name_layout);
        teacher_id_text_view = (TextView) findViewById(R.id.teacher_id_text_view);
        teacher_id_text_view_right_arrow = (TextView) findViewById(R.id.teacher_id_text_view_right_arrow);
        class_iv = (RoundImageView) findViewById(R.id.class_iv);
        head_image_text_view_right_arrow = (TextView) findViewById(R.id.head_image_text_view_right_arrow);
        phone_number_layout = (RelativeLayout) findViewById(R.id.phone_number_layout);
        teacher_class_txt = (TextView) findViewById(R.id.teacher_class_txt);
        nick_name_text_view_right_arrow = (TextView) findViewById(R.id.nick_name_text_view_right_arrow);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        phone_number_text_view_right_arrow = (TextView) findViewById(R.id.phone_number_text_view_right_arrow);

        head_image_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        nick_name_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
        phone_number_text_view_right_arrow.setTypeface(IconFontConfig.iconfont);

        // The phone row is shown only for the ACCOUNT grant type. For any other login type it is
        // GONE, so it can never receive the click that opens the change-phone popup.
        if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.ACCOUNT) {//帐号登录
            phone_number_layout.setVisibility(View.VISIBLE);
            phone_tv.setText(sharedPreferences.getString("user_account_phone", ""));

        } else {
            phone_number_layout.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is built on every resume, so coming back from the nickname editor or the
        // phone change screen reloads teacher info. The result arrives in onSuccess as
        // TeacherInfoData.
        teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), new String[]{"TEACHER_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    @Override
    public void initData() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "修改资料", false, null);

        // Reassigns the same sharedPreferences and editor fields that initViews sets, so whichever
        // of the two methods runs last decides which preferences file they point to.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("teacher_login_file");
        editor = sharedPreferences.edit();
        sharedPreferencesForCourse = SharedPreferencesUtils.getInstance().initPreferences("choose_course_file");
        editorForCourse = sharedPreferencesForCourse.edit();
    }

    @Override
    public void initOnClickListener() {
        class_name_layout.setOnClickListener(this);
        teacher_layout.setOnClickListener(this);
        phone_number_layout.setOnClickListener(this);
        teacher_id_text_view_right_arrow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Click routing: the class_name_layout row opens the avatar source popup, teacher_layout
        // opens the nickname editor, phone_number_layout opens the phone popup, and the arrow next
        // to the id copies the id.
        if (id == R.id.class_name_layout) {
            showAvatarTypeDialog();
        } else if (id == R.id.teacher_layout) {
            changeMyNickName();
        } else if (id == R.id.phone_number_layout) {
            showChangePhoneTypeDialog();
        } else if (id == R.id.teacher_id_text_view_right_arrow) {
            // The copied text is the teacher id wrapped between two string resources. Nothing is
            // copied while the id view is still empty, for example before teacher info has loaded.
            String tid = teacher_id_text_view.getText().toString();
            if (!TextUtils.isEmpty(tid))ClipboardUtils.copy(getApplicationContext(), getString(R.string.copy_teacher_id_content) + tid + getString(R.string.copy_teacher_id_content_sign), getString(R.string.already_copy));
        }
    }

    //更换昵称
    private void changeMyNickName() {
        Intent intent = new Intent(this, EditPersonalNameActivity.class);
        // EditPersonalNameActivity reads this extra as its old name, both to prefill its field and
        // to skip submitting an unchanged name. teacherName stays null until the first
        // TeacherInfoData arrives.
        intent.putExtra("nickname", teacherName);
        startActivity(intent);
    }

    //更换手机号
    private void showChangePhoneTypeDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.change_phone_pupwimdow, null);
        // The popup is focusable and has a transparent background, so a touch outside it dismisses
        // it. Its WRAP_CONTENT width is then replaced by the full screen width in pixels, and it
        // is shown anchored to the bottom.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        pop.setWidth(dm.widthPixels);

        pop.setAnimationStyle(R.style.popwindow_anim_style);
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // On dismiss, the listener resets the window alpha to 1, which is fully opaque.
        pop.setOnDismissListener(new PopupDismissListener());

        Button bind_new_phone_btn = (Button) view.findViewById(R.id.icon_btn_bind_new_phone);
        Button cancel = (Button) view.findViewById(R.id.icon_btn_cancel);


        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        bind_new_phone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                Intent intent = null;
                try {//目标Activity通过类名反射获取
                    // The target activity is looked up by its fully qualified class name at
                    // runtime instead of being referenced directly. If the class is not found,
                    // only the stack trace is printed.
                    intent = new Intent(EditPersonalDataActivity.this, Class.forName("com.weldarix.qianfengapp.activity.personalmodule.ChangeUserPhoneCurrentPhoneActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });

    }

    /**
     * ALL_PHOTO tags the gallery pick and REQUEST_CODE tags the camera capture. onActivityResult
     * tells the two flows apart by these values.
     */
    private final static int ALL_PHOTO = 0x12E;
    private static final int REQUEST_CODE = 201;
    /**
     * Holds the file path the camera writes to. The take-photo button sets it before launching the
     * capture, and onActivityResult reads it back when REQUEST_CODE returns.
     */
    private String path = null;

    /**
     * All three permissions must be granted before either picker is opened. Both buttons check
     * them with checkPermissionBoolean, which returns the ones still missing.
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写
            Manifest.permission.CAMERA};

    private boolean hasPermission = false;

    private void initPermissions() {
        // Shows the explanation text and requests the permissions. The answer comes back through
        // onRequestPermissionsResult under PermissionHelper.REQUEST_CODE.
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain), this, needPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // hasPermission ends true only if every entry is granted. For example, results [GRANTED,
        // DENIED, GRANTED] set it to true at index 0, then false at index 1, and the method
        // returns. An empty results array leaves it unchanged. Granting does not open a picker;
        // the user taps the button again, and it rechecks permissions itself.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {//只要有一个权限没有被通过,就不触发
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    return;
                } else {
                    hasPermission = true;
                }
            }
        }
    }

    //定制头像布局
    private void showAvatarTypeDialog() {

        // Builds the same full-width bottom popup as the phone dialog, with gallery, camera and
        // cancel buttons. Each button dismisses the popup first.
        View view = LayoutInflater.from(this).inflate(R.layout.teacher_choose_pic_dialog_layout, null);

        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        pop.setWidth(dm.widthPixels);

        pop.setAnimationStyle(R.style.popwindow_anim_style);
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop.setOnDismissListener(new PopupDismissListener());

        Button select_all_photo = (Button) view.findViewById(R.id.icon_btn_select_all_photo1);
        Button take_photo = (Button) view.findViewById(R.id.icon_btn_camera_take_photo1);

        Button cancel = (Button) view.findViewById(R.id.icon_btn_cancel1);


        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        select_all_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pop.dismiss();
                List<String> noPermission = PermissionHelper.checkPermissionBoolean(needPermissions);
                if (noPermission.size() == 0) {//无没有被通过的权限
                    // Opens the system image picker on external media. The chosen content URI
                    // comes back to onActivityResult under ALL_PHOTO.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, ALL_PHOTO);
                } else {
                    initPermissions();
                }
            }
        });
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pop.dismiss();

                List<String> noPermission = PermissionHelper.checkPermissionBoolean(needPermissions);
                if (noPermission.size() == 0) {//无没有被通过的权限
                    // The helper returns a map holding "path", the file the camera will write, and
                    // "intent", the capture intent. The path is stored before launching so the
                    // camera result can be uploaded. If the launch throws, a toast asks for the
                    // permissions and this app's details page in system settings is opened.
                    HashMap<String, Object> result = OpenImageCaptureHelper.openImageCapture(EditPersonalDataActivity.this);
                    path = result.get("path").toString();
                    try {
                        Intent intent = (Intent) result.get("intent");
                        startActivityForResult(intent, REQUEST_CODE);
                    } catch (Exception e) {
                        Toast.makeText(EditPersonalDataActivity.this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                        Intent intent_ = new Intent();
                        intent_.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent_.setData(uri);
                        startActivity(intent_);

                    }
                } else {
                    //申请权限
                    initPermissions();
                }
            }
        });
    }

    @Override
    public void showLoading(String tag) {
        // The tag is ignored, so every caller gets the same upload message.
        getLoadingDialog().setMessage("上传图片中...").show();
    }

    @Override
    public void hideLoading(String tag) {
        // The dialog is hidden, not dismissed, so the same instance can be shown again.
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object data) {
        // Three result shapes are handled. A HashMap containing "uploadAvatar" comes from the
        // upload presenter: it hides the loading dialog and requests teacher info again.
        // TeacherInfoData fills in the name, id and avatar. BaseResult shows a completion toast. A
        // map without that key is ignored.
        if (data instanceof HashMap) {
            HashMap<String, Object> receiver = (HashMap<String, Object>) data;
            if (receiver.containsKey("uploadAvatar")) {
                hideLoading(TAG);
                teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), new String[]{"TEACHER_INFO"});
                teacherWelcomePresenter.attachView(this);
                teacherWelcomePresenter.transferData();
            }
        }
        if (data instanceof TeacherInfoData) {
            TeacherInfoData teacher = (TeacherInfoData) data;
            teacherName = teacher.getEntity().getTeacherEntry().getName();
            teacher_class_txt.setText(teacherName);
            teacher_id_text_view.setText(teacher.getEntity().getTeacherEntry().getTid());
            String avatar = ServiceHost.of("https://api.example//" + teacher.getEntity().getTeacherEntry().getAvatar());
            LoggerHelper.i(TAG, "avatar = " + avatar);
            // Removes the "_72" part of the file name, so for example ".../a_72.jpg" becomes
            // ".../a.jpg". The timestamp query gives every load a distinct URL. Together with the
            // disabled disk and memory caches, this makes a just-uploaded avatar appear instead of
            // a cached image.
            avatar = avatar.replace("_72.jpg", ".jpg");
            avatar = avatar + "?timestamp=" + new Date().getTime();
            Glide.with(EditPersonalDataActivity.this).load(avatar).fitCenter().apply(mRequestOptions).into(class_iv);
        } else if (data instanceof BaseResult) {
            Toast.makeText(this, "上传头像完成", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String errMsg) {

        // A failure only closes the loading dialog if it is showing. No message is shown to the
        // user.
        if (getLoadingDialog().isShowing()) {
            hideLoading(TAG);
        }

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Both popups share this listener to restore full window opacity when they close.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha ranges from 0, fully transparent, to 1, fully opaque.
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //相册或相机返回后调用此方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including a cancelled camera capture, shows "no photo chosen"
        // and returns before the super call.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, "未选择任何照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestCode == ALL_PHOTO) {//相册回调
            // Resolves the picked content URI to a file path by querying its DATA column. The
            // cursor is closed in finally. A null cursor or an empty result leaves s null, which
            // leads to the "no photo chosen" toast instead of an upload.
            Uri uri = data.getData();
            ContentResolver cr = this.getContentResolver();
            //查询所选图片的文件路径
            Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            String s = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        s = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
            LoggerHelper.i(TAG, "调用相册---" + s);

            //上传头像
            if (s != null) {
                uploadImage(s);
            } else {
                Toast.makeText(this, "未选择任何照片", Toast.LENGTH_SHORT).show();
            }
        }
        // The camera returns no data to use here, so the path saved when the capture was launched
        // is uploaded.
        if (requestCode == REQUEST_CODE) {//相机回调
            LoggerHelper.i(TAG, "调用相机---" + path);
            LoggerHelper.i(TAG, path);
            uploadImage(path);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    //上传头像
    private void uploadImage(final String path) {
        // The loading dialog is shown on the UI thread before the worker starts. The worker's
        // failure branches hide it through runOnUiThread; on success it is hidden in onSuccess
        // when the upload result arrives.
        showLoading(TAG);
        new Thread(new Runnable() {

            @Override
            public void run() {
                //保存压缩后的文件
                String file_path = ImageCompressHelper.saveBitmap(EditPersonalDataActivity.this, ImageCompressHelper.getimage(path));
                if (file_path != null) {
                    LoggerHelper.i(TAG, file_path);
                    File file = new File(file_path);
                    if (file.exists()) {
                        // The whole compressed file is read into memory and Base64-encoded with
                        // DEFAULT flags, which insert line breaks. The upload presenter is then
                        // created on this worker thread with the "UPLOAD_AVATAR" action and the
                        // encoded string.
                        String base64String = Base64.encodeToString(FileHelper.File2byte(file), Base64.DEFAULT);
                        //请求接口上传图片
                        PersonalCenterPresenter presenter = new PersonalCenterPresenter(getDisposables(), new String[]{"UPLOAD_AVATAR", base64String});
                        presenter.attachView(EditPersonalDataActivity.this);
                        presenter.transferData();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading(TAG);
                                Toast.makeText(EditPersonalDataActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    // The compressed copy is deleted once its bytes have been encoded into the
                    // request string. The original gallery or camera file is left in place.
                    if (file.exists()) {
                        file.delete();
                        LoggerHelper.i(TAG, "删除压缩形成的文件");
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(TAG);
                        }
                    });
                }
            }
        }).start();
    }
}
