/*
 * Lets a student type or photograph a Chinese essay, save it as a draft and submit it for
 * correction. initViews injects the router extras and views first. It then either prefills a draft
 * or seeds an eight-space indent, and installs a watcher that keeps the character counter, the
 * correct button and new-line indentation in step with the editor. A save stores the returned
 * draftId and a snapshot of the saved text. A correction posts the content, draftId, essayId and
 * the reviewer read from preferences, then opens the comments page. A photo is handed to an upload
 * page, whose recognized text comes back as a WritingScanTextDetailsEvent over EventBus; the
 * activity registers in onCreate and unregisters in onDestroy.
 */
package com.weldarix.qianfengapp.activity.writing;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.esafirm.imagepicker.model.Image;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.writing.ChineseWritingCorrectResultEntity;
import com.weldarix.qianfengapp.entity.writing.WritingTextEntity;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.UpdateWritingRecordListEvent;
import com.weldarix.qianfengapp.utils.WritingScanTextDetailsEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = StaticARouterPath.CHINESE_WRITING)
public class ChineseWritingActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private static final String TAG = "ChineseWritingActivity";
    /**
     * Accumulates recognized text from scan events. Each successful event appends to it, so the
     * editor shows all scans in order rather than only the latest.
     */
    private StringBuilder scanWritingContentBuilder;
    /**
     * Bound by ReflectIdAndView.inject in initViews to the id named in the annotation; each
     * annotated view field is read only after that call.
     */
    @IdReflect("input_writing_title_et")
    private EditText input_writing_title_et;
    @IdReflect("input_writing_content_et")
    private EditText input_writing_content_et;
    @IdReflect("word_count_tv")
    private TextView word_count_tv;
    @IdReflect("save_writing_iv")
    private ImageView save_writing_iv;
    @IdReflect("taking_pictures_iv")
    private ImageView taking_pictures_iv;
    @IdReflect("begin_correcting_button")
    private Button begin_correcting_button;
    /**
     * Preferences file holding the chosen reviewer; it is read once, in onCreate.
     */
    private SharedPreferences sharedPreferencesForTeacher;
    /**
     * Sent as "reviewer" with each correction request; falls back to "reviewer_1" when no reviewer
     * id is stored.
     */
    private String reviewerTeacherId;
    private LoadingDialog loadingDialog;
    /**
     * Last parsed save-draft response; its entry supplies the saved title and the draftId.
     */
    private WritingTextEntity writingTextEntity;
    @IdReflect("modify_draft_button")
    private Button modify_draft_button;

    /**
     * Filled by ARouter injection in initViews. It picks the action-bar title and the type label
     * ("单元" when true, "中文" otherwise) that is sent with save, correct and photo upload.
     */
    @Autowired
    boolean isFromUnit;

    /**
     * When true, initViews prefills the title and content and enables the correct button, instead
     * of inserting the opening indent.
     */
    @Autowired
    boolean isModified;//是否为已经存在的draft

    /**
     * Written into the title editor only when isModified is true and the value is non-empty.
     */
    @Autowired
    String title;

    /**
     * Written into the content editor only when isModified is true and the value is non-empty; it
     * also sets the counter.
     */
    @Autowired
    String content;

    //保存草稿时有
    private String draftId = "";

    //如果是已经提交修改的文章版本，需要查看文章信息有
    private String essayId = "";

    /**
     * When true, save and correct first copy the record ids below into draftId and essayId. After
     * a successful response they post UpdateWritingRecordListEvent.
     */
    @Autowired
        //判断是从作文记录中来
            boolean isFromRecord;

    /**
     * Copied into draftId before a save or correction, and only when isFromRecord and non-empty.
     * Otherwise draftId keeps its value, for example the id returned by an earlier save.
     */
    @Autowired(name = "draftId")
    String draftIdFromRecord;//草稿id

    /**
     * Copied into essayId in initViews when isModified, which also hides the save button. It is
     * copied again in doCorrectingWriting when isFromRecord.
     */
    @Autowired(name = "essayId")
    String essayIdFromRecord;
    @IdReflect("correcting_layout_bottom_button")
    private LinearLayout correcting_layout_bottom_button;
    @IdReflect("back_home_button")
    private Button back_home_button;
    /**
     * Together with saveTitle, this is the snapshot from the last successful save;
     * beginCorrectingWritingDraft compares both with the editors.
     */
    private String saveText;//从右上角保存草稿按钮过来的时候保存内容
    private String saveTitle;//从右上角保存草稿按钮过来的时候保存题目
    /**
     * Sent as the "images" value in both the save and the correct request bodies.
     */
    private List<String> imageUrlList = new ArrayList<>();
    /**
     * Last non-empty title from a scan event; it replaces whatever is in the title editor.
     */
    private String scanWritingTitle = "";


    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy; without this registration, onMessageEvent never
        // receives scan results.
        EventBus.getDefault().register(this);

        sharedPreferencesForTeacher = SharedPreferencesUtils.getInstance().initPreferences("choose_reviewer_teacher_name");
        // Read once per creation, so a reviewer changed while this screen is open takes effect
        // only when the activity is created again.
        reviewerTeacherId = sharedPreferencesForTeacher.getString("reviewer_teacher_id", "reviewer_1");
    }

    @Override
    public int getContentViewId() {
        // Uses the activity_english_writing_layout resource; every @IdReflect id in this class has
        // to exist in it.
        return R.layout.activity_english_writing_layout;
    }

    @Override
    public void initViews() {
        // Injection must run before anything below: the flags and draft fields are read
        // immediately after it, and the view fields stay null until ReflectIdAndView.inject.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);

        if (isFromUnit) {
            ActivityUtil.setCustomActionBarLeftAndRight(this, "单元作文", false, null);
        } else {
            ActivityUtil.setCustomActionBarLeftAndRight(this, "语文作文", false, null);
        }


        //设置dialog
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
        // The dialog is cancelable, so the user can close it before the save callback arrives; the
        // callbacks check isShowing before dismissing.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);

        //初始化时开始批改按钮处于不可以点击
        begin_correcting_button.setClickable(false);
        // The grey background marks the disabled state; the text watcher switches between grey and
        // green as content appears or empties.
        begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);

        if (isModified) {
            //1.草稿进入直接设置内容
            if (!TextUtils.isEmpty(title)) {
                input_writing_title_et.setText(title);
            }

            if (!TextUtils.isEmpty(content)) {
                input_writing_content_et.setText(content);
                // The counter shows characters over 2000, for example 120 characters shows
                // "120/2000"; nothing here enforces that limit.
                word_count_tv.setText(content.length() + "/2000");
            }

            //2.如果有文章修改版操作，这时候隐藏保存按钮
            if (!TextUtils.isEmpty(essayIdFromRecord)) {
                // With an essayId present, correcting this text sends that id, and the save action
                // is removed from the screen.
                essayId = essayIdFromRecord;
                save_writing_iv.setVisibility(View.GONE);
            }

            //设置开始批改按钮可以点击
            begin_correcting_button.setClickable(true);
            begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);
        } else {
            // New essay: inserts the eight-space paragraph indent at the cursor and moves the
            // cursor past it, so position 0 becomes 8. The watcher is added only afterwards, so
            // these spaces alone leave the button disabled and the counter unchanged.
            int currentPos = input_writing_content_et.getSelectionStart();
            Editable editable = input_writing_content_et.getText();
            editable.insert(currentPos, "        ");//8个空格，作为分段缩进
            input_writing_content_et.setSelection(currentPos + 8);
        }

        // Runs on every later edit, including setText from scan events, so the counter and button
        // follow the editor from here on.
        input_writing_content_et.addTextChangedListener(new TextWatcher() {
            //利用标志位，避免循环调用，内存溢出
            private boolean isEditing = false;
            // Set in onTextChanged when the last inserted character is a newline; afterTextChanged
            // reads it.
            private boolean newlineTyped = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count > 0 excludes pure deletions, and start + count - 1 is the last inserted
                // character. For example, Enter typed at position 10 gives start 10 and count 1,
                // so index 10 is checked.
                newlineTyped = count > 0 && s.charAt(start + count - 1) == '\n';
            }

            //监听换行及其缩进回车，自动填充缩进的8个空格
            @Override
            public void afterTextChanged(Editable s) {

                String content = input_writing_content_et.getText().toString();
                // Every character counts, indent spaces and newlines included; any non-empty text
                // enables the button.
                if (TextUtils.isEmpty(content) || content.length() <= 0) {
                    begin_correcting_button.setClickable(false);
                    begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);
                    word_count_tv.setText("0/2000");
                } else {
                    begin_correcting_button.setClickable(true);
                    begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);
                    word_count_tv.setText(content.length() + "/2000");
                }


                // The nested call caused by s.append still updated the counter and button above,
                // so returning here skips only the indent step.
                if (isEditing) {
                    return;
                }

                isEditing = true;
                // 检测换行操作
                if (newlineTyped && s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    // Appending re-enters afterTextChanged while isEditing is true, so the added
                    // spaces are not indented a second time.
                    s.append("        "); // 在新行开头添加8个空格
                }

                isEditing = false;
            }
        });
    }

    @Override
    public void initData() {


    }

    @Override
    public void initOnClickListener() {
        save_writing_iv.setOnClickListener(this);
        taking_pictures_iv.setOnClickListener(this);
        begin_correcting_button.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the ids are then matched against the three
        // controls registered in initOnClickListener.
        super.onClick(v);
        if (v.getId() == R.id.save_writing_iv) {
            saveWriting();
        } else if (v.getId() == R.id.begin_correcting_button) {
            beginCorrectingWritingDraft();
        } else if (v.getId() == R.id.taking_pictures_iv) {
            takingPicturesUpload();
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window while the popup is open; 1f restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 拍照上传相关
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_PICK_PHOTO = 2;
    /**
     * MediaStore entry created before the camera starts. onActivityResult reads its file path on
     * success, or deletes it and clears this field on cancel.
     */
    private Uri imageUri;

    /**
     * Request code for the gallery pick; it is checked in onActivityResult alongside
     * REQUEST_IMAGE_CAPTURE.
     */
    private static final int REQUEST_GALLERY = 101;

    //请求的权限组
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Restores the window opacity whenever the popup closes, including outside touches and back
     * presses, which the button handlers do not cover.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    private void takingPicturesUpload() {
        // The popup opens only when the returned list is empty. Otherwise initPermissions requests
        // the permissions and no popup appears, so the user has to tap the camera icon again.
        List temp = PermissionHelper.checkPermissionBoolean(needPermissions);
        if (temp.size() == 0) {
            //弹出“拍照”或“从相册中选择”
            backgroundAlpha(0.3f);
            //1.加载布局
            View popupView = LayoutInflater.from(this).inflate(R.layout.popuwindow, null);
            //2.创建PopupWindow
            final PopupWindow popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置点击外部可以取消
            popupWindow.setOutsideTouchable(true);
            //设置可获取焦点
            popupWindow.setFocusable(true);

            //获取屏幕宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Full screen width makes the bottom sheet span the display, replacing the
            // WRAP_CONTENT width given at construction.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            //设置PopupWindow宽度  (全屏设置为screenWidth，不全屏设置为WRAP_CONTENT)
            popupWindow.setWidth(screenWidth);

            //设置动画
            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            //在指定的位置显示所在布局
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

            popupWindow.setOnDismissListener(new PopupDismissListener());

            // These ids belong to the popuwindow layout, so they are looked up through popupView
            // rather than the activity.
            Button camera_btn = popupView.findViewById(R.id.icon_btn_camera_take_photo1);
            Button photo_btn = popupView.findViewById(R.id.icon_btn_select_all_photo1);
            Button cancel_btn = popupView.findViewById(R.id.icon_btn_cancel1);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //恢复背景透明度并关闭弹窗
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            });
            photo_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    allPhoto();
                }
            });

            camera_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    dispatchTakePictureIntent();
                }
            });
        } else {
            //没有权限时申请权限
            initPermissions();
        }
    }

    /**
     * 拍照
     */
    private void dispatchTakePictureIntent() {
        // Creates the target image row first, so the camera app writes straight into that
        // MediaStore entry; the uri is kept for onActivityResult.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column introduced in Android 10 (API 29).
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // If insert returns null, the method ends without starting the camera and without telling
        // the user.
        if (uri != null) {
            imageUri = uri;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);


        }


    }

    /**
     * 调用相册
     */

    private void allPhoto() {
        // ACTION_PICK returns a content uri in data.getData(); onActivityResult resolves it to a
        // file path through the DATA column.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void initPermissions() {
        // Shows the camera_permission_explain text while asking for all three permissions; the
        // upload flow continues only on the next tap.
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain), this, needPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; a cancelled capture removes its empty
        // MediaStore entry.
        if (resultCode == RESULT_OK) {
            // The capture intent was given EXTRA_OUTPUT, so the path comes from querying imageUri,
            // not from the returned intent.
            if (requestCode == REQUEST_IMAGE_CAPTURE && imageUri != null) {
                String imagePath = null;
                // The DATA column holds the file path that the upload page receives. If the cursor
                // is null or empty, imagePath stays null and is still passed on.
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        imagePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                uploadImage(imagePath);
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                String imagePath = null;
                if (cursor != null) {
                    // The try/finally closes the cursor even if reading the column throws.
                    try {
                        if (cursor.moveToFirst()) {
                            imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));//图片地址，目前只用的到
                        }
                    } finally {
                        cursor.close();
                    }
                }
                LoggerHelper.i("SelectPhoto", "调用相册---" + imagePath);

                uploadImage(imagePath);
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && imageUri != null) {
            getContentResolver().delete(imageUri, null, null);
            imageUri = null;
        }
    }

    private void uploadImage(String imagePath) {
        // Created lazily; onMessageEvent appends recognized text to this builder after the upload
        // page reports back.
        if (scanWritingContentBuilder == null) {
            scanWritingContentBuilder = new StringBuilder();
        }
        String type = "";
        if (isFromUnit) {
            type = "单元";
        } else {
            type = "中文";
        }

        // Hands the path and type label to the upload page. Recognized text returns later as a
        // WritingScanTextDetailsEvent, not as an activity result.
        ARouter.getInstance().build(StaticARouterPath.WRITING_UPLOAD_PHOTO).withString("imagePath", imagePath).withString("type", type).navigation();
    }

    /**
     * Starts the upload page with only the first image's path; a null or empty list does nothing.
     */
    private void uploadImages(List<Image> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        if (scanWritingContentBuilder == null) {
            scanWritingContentBuilder = new StringBuilder();
        }


        //只上传第一张图片
        String imagePath = images.get(0).getPath();
        String type = "";
        if (isFromUnit) {
            type = "单元";
        } else {
            type = "中文";
        }

        ARouter.getInstance().build(StaticARouterPath.WRITING_UPLOAD_PHOTO).withString("imagePath", imagePath).withString("type", type).navigation();
    }

    /**
     * Returns true when any character lies in the CJK Unified Ideographs range U+4E00 to U+9FA5.
     * Null or empty input returns false; for example, "abc" gives false and "a中" gives true.
     */
    public static boolean containsChinese(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        // 中文匹配的正则表达式
        String chinesePattern = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(chinesePattern);
        return pattern.matcher(str).find();
    }

    //开始批改按钮开始批改
    private void beginCorrectingWritingDraft() {

        String content;
        String title;

        // saveText is set only after a successful draft save. While the editors still match that
        // saved snapshot, correcting sends it and the server-returned title.
        if (TextUtils.isEmpty(saveText) || !saveText.equals(input_writing_content_et.getText().toString())
                || !TextUtils.equals(saveTitle, input_writing_title_et.getText().toString())) {
            // With no save yet, or any edit since, the editors are read as they stand; for
            // example, after saving "A" and then typing "B", "AB" is sent.
            content = input_writing_content_et.getText().toString();
            title = input_writing_title_et.getText().toString();
        } else {//从右上角保存草稿按钮保存的事件过来
            content = saveText;
            title = saveTitle;
        }

        // The checks run in order, so text without any ideograph is rejected before its length is
        // checked. Sixty Latin letters get the no-valid-content message, while thirty Chinese
        // characters get the too-short one.
        if (!containsChinese(content)) {
            showWritingProblemDialog( "未查询到有效内容，请调整后再次尝试。");
        } else if (content.length() < 50) {
            showWritingProblemDialog("作文内容过少，无法进行批阅，请填充完善一下。");
        } else {
            doCorrectingWriting(title, content);
        }


    }

    private void doCorrectingWriting(String title, String content) {
        String type = "";
        if (isFromUnit) {
            type = "单元";
        } else {
            type = "中文";
        }

        // Record ids overwrite draftId and essayId only when non-empty, so ids gained earlier in
        // this session otherwise survive.
        if (isFromRecord) {
            //从记录进入时，如果有草稿id则带上
            if (!TextUtils.isEmpty(draftIdFromRecord)) {
                draftId = draftIdFromRecord;
            }

            //如果是已经修改的文章，传入essayId
            if (!TextUtils.isEmpty(essayIdFromRecord)) {
                essayId = essayIdFromRecord;
            }
        }

        //调取接口进行批改
        //调接口
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged; the request is sent with whatever keys were put before
        // the failure.
        try {
            jsonObject.put("content", content);
            jsonObject.put("draftId", draftId);
            jsonObject.put("essayId", essayId);//如果存在essayId等是重新编写的情况
            // grade is 0 for a correction, while a draft save sends 3.
            jsonObject.put("grade", 0);
            jsonObject.put("images", imageUrlList);
            jsonObject.put("textbookUnitId", "");//先空着，预留
            jsonObject.put("title", title);//文章题目
            jsonObject.put("type", type);
            jsonObject.put("reviewer", reviewerTeacherId);//提交点评老师
            jsonObject.put("audios", new ArrayList());//先空着，预留音频
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Held in a one-element array that the response callbacks reach; the callbacks dismiss it
        // on either outcome.
        BaseCircleDialog[] noticeDialog = new BaseCircleDialog[]{new CircleDialog.Builder()
                .setBodyView(R.layout.writing_wait_correcting_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        LottieAnimationView book_animation_view = (LottieAnimationView) view.findViewById(R.id.book_animation_view);
                        book_animation_view.playAnimation();

                        ProgressBar progressBar = view.findViewById(R.id.pb_progress);
                        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_0FB371))); // 设置进度条颜色
                        TextView progressTV = view.findViewById(R.id.tv_progress); // 进度文本

                        // 用 CountDownTimer 模拟进度条的变化
                        CountDownTimer countDownTimer = new CountDownTimer(5000, 50) { // 5秒内增加到100，每50毫秒更新一次
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // 更新进度条和进度文本
                                int progress = (int) ((5000 - millisUntilFinished) / 50);
                                progressBar.setProgress(progress);
                                progressTV.setText(progress + "%");
                            }

                            @Override
                            public void onFinish() {
                                // 计时结束，设置进度为100%
                                progressBar.setProgress(100);
                                progressTV.setText("100%");
                            }
                        };
                        countDownTimer.start(); // 启动计时器

                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
        };
        noticeDialog[0].show(getSupportFragmentManager());

        WritingLoginModel.getInstance().beginMarkArticleChinese(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // Dismissed before parsing, so every outcome, including a parse failure, closes
                // the progress dialog.
                noticeDialog[0].dismiss();
                ResponseBody body = (ResponseBody) result;
                try {
                    // body.string() reads the stream once; resultStr is then used both for parsing
                    // and as the extra handed to the comments page.
                    String resultStr = body.string();
                    //解析json
                    JSONObject object = null;
                    try {
                        object = new JSONObject(resultStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show("批改失败，请稍候重试...");
                        return;
                    }

                    Gson gson = new Gson();
                    // The JSONObject only confirms that the text is valid JSON; Gson maps the
                    // re-serialized object into the result entity.
                    ChineseWritingCorrectResultEntity chineseWritingCorrectResultEntity = gson.fromJson(object.toString(), ChineseWritingCorrectResultEntity.class);

                    // errorCode 0 means success. Any other code shows the generic failure toast
                    // and stays on this page.
                    if (chineseWritingCorrectResultEntity.getErrorCode() == 0) {
                        //更新记录列表
                        if (isFromRecord) {
                            loadNewWritingRecords();
                        }
                        //跳转批改结果页，将整个结果字符串传入下一页

                        essayId = chineseWritingCorrectResultEntity.getEntry().getEssayId();
                        // The comments page receives the raw response string along with essayId,
                        // the Chinese flag and the unit flag.
                        ARouter.getInstance().build(StaticARouterPath.WRITING_COMMENTS).withString("essayId", essayId).withBoolean("isChinese", true).withBoolean("isFromUnit", isFromUnit).withString("correctResultJsonString", resultStr).navigation();
                    } else {
                        ToastUtils.show("批改失败，请稍候重试...");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable t, String message) {
                noticeDialog[0].dismiss();
                // The request body and failure message are reported as a "mark-article" error; the
                // user sees no toast on this path.
                setError(jsonObject, message);
            }
        });
    }

    private void setError(JSONObject jsonObject, String millis) {
        // Both callbacks are empty, so the outcome of the report is ignored.
        WritingLoginModel.getInstance().setWritingError(jsonObject, millis, "mark-article", new Callback() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(Throwable t, String message) {

            }
        });    }

    //作文内容不符合要求时的提示
    private void showWritingProblemDialog( String content) {

        // The array holder lets the OK handler, created inside the same builder chain, dismiss the
        // dialog that the chain is still building.
        BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.writing_word_less_prompt_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView content_tv = view.findViewById(R.id.content_tv);
                        content_tv.setText(content);
                        TextView ok_tv = view.findViewById(R.id.ok_tv);
                        ok_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    private void saveWriting() {

        String saveTitle = input_writing_title_et.getText().toString();
        String saveContent = input_writing_content_et.getText().toString();

        if (TextUtils.isEmpty(saveTitle)) {
            saveTitle = "";
        }

        // Empty content stops the save with a toast, before any loading dialog or request.
        if (TextUtils.isEmpty(saveContent)) {
            ToastUtils.show("请输入正文");
            return;
        }

        String type = "";
        if (isFromUnit) {
            type = "单元";
        } else {
            type = "中文";
        }

        if (isFromRecord) {
            //如果有草稿id的话请求时带上,且是草稿保存进来的
            if (!TextUtils.isEmpty(draftIdFromRecord)) {
                draftId = draftIdFromRecord;
            }
        }
        showLoading("加载中...");

        //调接口
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", saveContent);
            jsonObject.put("draftId", draftId);//如果存在draftId等是重新编写的情况
            jsonObject.put("grade", 3);
            jsonObject.put("images", imageUrlList);
            jsonObject.put("textbookUnitId", "");//先空着，预留
            jsonObject.put("title", saveTitle);//文章题目
            jsonObject.put("type", type);
            jsonObject.put("audios", new ArrayList());//先空着，预留
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WritingLoginModel.getInstance().saveWritingDraft(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // The loading dialog is dismissed here.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ResponseBody body = (ResponseBody) result;

                try {
                    String resultStr = body.string();
                    //解析json
                    JSONObject object = null;
                    try {
                        object = new JSONObject(resultStr);
                    } catch (JSONException e) {
                        // A non-JSON response returns quietly: the save icon, snapshot and draftId
                        // stay as they were, and no message is shown.
                        e.printStackTrace();
                        return;
                    }

                    Gson gson = new Gson();
                    writingTextEntity = gson.fromJson(object.toString(), WritingTextEntity.class);

                    if (writingTextEntity.getErrorCode() == 0) {
                        // On success, the icon switches to the saved state. saveText and saveTitle
                        // then record the snapshot that beginCorrectingWritingDraft compares with
                        // the editors.
                        save_writing_iv.setImageResource(R.mipmap.icon_yibaocun);
                        saveText = saveContent;
                        // The local variable saveTitle shadows the field, so the field is
                        // qualified here; it takes the title returned by the server, not the local
                        // text.
                        ChineseWritingActivity.this.saveTitle = writingTextEntity.getEntry().getTitle();
                        // Save stays unclickable afterwards even if the text changes; a correction
                        // then sends the edited editor text instead of the snapshot.
                        save_writing_iv.setClickable(false);
                        // Later saves and corrections from this screen send this draftId.
                        draftId = writingTextEntity.getEntry().getDraftId();
                        //更新记录列表
                        if (isFromRecord) {
                            loadNewWritingRecords();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, String message) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        });

    }

    /**
     * 更新写作记录列表
     */
    private void loadNewWritingRecords() {
        // Posted after a successful save or correction when isFromRecord, so a subscribed record
        // list can refresh.
        EventBus.getDefault().post(new UpdateWritingRecordListEvent());
    }


    @Override
    public void hideLoading(String msg) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Called only from saveWriting; the save callbacks dismiss the dialog themselves.
        loadingDialog.show();
    }

    @Override
    public void onSuccess(Object msg) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Delivered on the main thread because the handler writes to the editors and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WritingScanTextDetailsEvent event) {
        if (event != null) {
            if (event.isCompleted()) {//成功
                popupSucceedDialog(true, "上传成功");
                if (!TextUtils.isEmpty(event.getTitle())) {
                    scanWritingTitle = event.getTitle();
                    input_writing_title_et.setText(scanWritingTitle);
                }
                if (!TextUtils.isEmpty(event.getContent())) {
                    // Scanned text is appended, so two uploads give both texts in order, while the
                    // title is replaced by the latest scan.
                    scanWritingContentBuilder.append(event.getContent());
                    // setText replaces anything typed with the accumulated scan text, and it fires
                    // the watcher, which updates the counter and button.
                    input_writing_content_et.setText(scanWritingContentBuilder.toString());
                }
            } else {//失败
                popupSucceedDialog(false, "上传失败");
            }
        }
    }

    private void popupSucceedDialog(boolean isCompleted, String content) {

        // Shows the success or failure icon with the given text; the dialog has no button and
        // closes by back press or an outside touch.
        BaseCircleDialog[] noticeDialog = new BaseCircleDialog[]{new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView result_tv = view.findViewById(R.id.result_tv);
                        ImageView result_iv = view.findViewById(R.id.result_iv);
                        if (isCompleted) {
                            result_iv.setImageResource(R.mipmap.icon_success);
                        } else {
                            result_iv.setImageResource(R.mipmap.icon_fail);
                        }
                        result_tv.setText(content);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
        };
        noticeDialog[0].show(getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops EventBus from delivering scan events to, and holding a reference to,
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private boolean isWordsCountEnough() {
        // TODO: 字数筛选和小提示
        return false;
    }

}
