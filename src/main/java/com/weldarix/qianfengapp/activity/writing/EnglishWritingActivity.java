/*
 * Screen for writing an English essay, saving it as a draft and sending it for correction.
 * initViews injects route extras and view bindings, then adds a TextWatcher that keeps the
 * character counter, the correct button's look and automatic eight-space paragraph indents in step
 * with the content field. Photos taken or picked pass through onActivityResult to the upload
 * route, and scanned text comes back through the EventBus subscriber onMessageEvent, which depends
 * on the registration made in onCreate. saveWriting and doCorrectingWriting each build a JSON
 * payload for WritingLoginModel and share draftId, essayId, saveText and saveTitle, so a
 * successful save changes what the next correction sends.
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.weldarix.qianfengapp.entity.writing.EnglishWritingCorrectResultEntity;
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

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EnglishWritingActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    private static final String TAG = "EnglishWritingActivity";
    // 跳转到相机
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * onActivityResult uses these request codes to tell a camera capture (1) from a gallery pick
     * (101).
     */
    private static final int REQUEST_GALLERY = 101;
    @IdReflect("taking_pictures_iv")
    private ImageView taking_pictures_iv;
    @IdReflect("save_writing_iv")
    private ImageView save_writing_iv;
    @IdReflect("input_writing_title_et")
    private EditText input_writing_title_et;
    @IdReflect("input_writing_content_et")
    private EditText input_writing_content_et;
    @IdReflect("word_count_tv")
    private TextView word_count_tv;
    @IdReflect("begin_correcting_button")
    private Button begin_correcting_button;
    /**
     * Sent as the "images" array in both the save payload and the correction payload.
     */
    private List<String> imageUrlList = new ArrayList<>();
    private WritingTextEntity writingTextEntity;
    /**
     * Content and title from the last successful save. beginCorrectingWritingDraft sends these
     * instead of the fields only while both fields still equal them. saveTitle comes from the
     * server's reply, not from the title field.
     */
    private String saveText, saveTitle;
    /**
     * Both start empty for a new essay. A successful save replaces draftId, non-empty record
     * extras can override both, and a successful correction stores the returned essayId.
     */
    private String draftId = "";
    private String essayId = "";
    /**
     * MediaStore entry created before the camera is launched. onActivityResult reads the photo
     * path from it on success or deletes it otherwise.
     */
    private Uri imageUri;
    /**
     * When true, initViews fills in the title and content and enables correction at once, without
     * waiting for a text change.
     */
    @Autowired(name = "isModified")
    boolean isModified;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "content")
    String content;
    private LoadingDialog loadingDialog;
    private String reviewerTeacherId;
    private SharedPreferences sharedPreferencesForTeacher;
    /**
     * When true, non-empty record ids replace the local ones before a request is sent, and a
     * successful save or correction posts UpdateWritingRecordListEvent.
     */
    @Autowired(name = "isFromRecord")
    boolean isFromRecord;
    @Autowired(name = "draftId")
    String draftIdFromRecord;
    @Autowired(name = "essayId")
    String essayIdFromRecord;
    /**
     * Created lazily by uploadImage. Each completed scan appends its content here, and the whole
     * buffer replaces the content field, so text from several photos builds up in order.
     */
    private StringBuilder scanWritingContentBuilder;
    private String scanWritingTitle = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onMessageEvent receives scan results only while this registration holds. onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        //获取老师id，默认为 reviewer_1
        sharedPreferencesForTeacher = SharedPreferencesUtils.getInstance().initPreferences("choose_reviewer_teacher_name");
        // Read once per creation, so a reviewer chosen elsewhere takes effect only the next time
        // this screen is created. It is sent as "reviewer" in the correction payload.
        reviewerTeacherId = sharedPreferencesForTeacher.getString("reviewer_teacher_id", "reviewer_1");
    }

    @Override
    public void initViews() {
        // Fills the @Autowired fields. It has to come before the isModified check below, which
        // reads them.
        ARouter.getInstance().inject(this);
        // Fills the @IdReflect view fields. Every view access that follows depends on this call.
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "英文作文", false, null);
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        // Correction starts disabled and grey. Only the isModified branch or a later text change
        // enables it.
        begin_correcting_button.setClickable(false);
        begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);
        if (isModified) {
            if (!TextUtils.isEmpty(title)) {
                input_writing_title_et.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                input_writing_content_et.setText(content);
                // The counter shows characters, not words, against 2000. For example, a
                // 350-character draft reads "350/2000".
                word_count_tv.setText(content.length() + "/2000");
            }
            // A non-empty essayId from the record is taken for the next correction and hides the
            // save button.
            if (!TextUtils.isEmpty(essayIdFromRecord)) {
                essayId = essayIdFromRecord;
                save_writing_iv.setVisibility(View.GONE);
            }
            begin_correcting_button.setClickable(true);
            begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);
        } else {
            // A new essay starts with an eight-space indent at the cursor, and the cursor moves
            // past it, e.g. from 0 to 8. The TextWatcher is added after this insert, so the insert
            // neither enables the button nor updates the counter.
            int cursorPosition = input_writing_content_et.getSelectionStart();
            Editable editable = input_writing_content_et.getText();
            editable.insert(cursorPosition, "        ");
            input_writing_content_et.setSelection(cursorPosition + 8);
        }
        input_writing_content_et.addTextChangedListener(new TextWatcher() {
            //控制递归调用，防止递归溢出
            private boolean isEditing = false;
            // Set in onTextChanged when the last inserted character is a newline. afterTextChanged
            // reads it to indent the new paragraph.
            private boolean newlineTyped = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start + count - 1 is the last inserted character. For example, pressing Enter at
                // index 40 gives start 40 and count 1, so index 40 is checked. Deletions have
                // count 0 and clear the flag.
                newlineTyped = count > 0 && s.charAt(start + count - 1) == '\n';
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for the nested change caused by the indent append below, so the
                // counter and button are refreshed before the isEditing guard returns. The length
                // includes indent spaces.
                String highQualityEssayContent = input_writing_content_et.getText().toString();
                if (TextUtils.isEmpty(highQualityEssayContent) || highQualityEssayContent.length() <= 0) {
                    begin_correcting_button.setClickable(false);
                    begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);
                    word_count_tv.setText("0/2000");
                } else {
                    begin_correcting_button.setClickable(true);
                    begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);
                    word_count_tv.setText(highQualityEssayContent.length() + "/2000");
                }

                // s.append re-enters afterTextChanged at once. This guard makes that nested call
                // return here instead of appending another indent without end.
                if (isEditing) {
                    return;
                }
                isEditing = true;
                // Indents only when the newline ends the text. Pressing Enter in the middle leaves
                // the last character unchanged, so nothing is added. For example, "Hello\n" gets
                // eight spaces appended.
                if (newlineTyped && s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    s.append("        ");
                }
                isEditing = false;
            }
        });
    }

    @Override
    public void initOnClickListener() {
        save_writing_iv.setOnClickListener(this);
        taking_pictures_iv.setOnClickListener(this);
        begin_correcting_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatches by view id among the three views wired in initOnClickListener. Any other id
        // reaches only BaseActivity's handler.
        if (view.getId() == R.id.save_writing_iv) {
            saveWriting();
        } else if (view.getId() == R.id.begin_correcting_button) {
            beginCorrectingWritingDraft();
        } else if (view.getId() == R.id.taking_pictures_iv) {
            takingPicturesUpload();
        }
    }

    /**
     * Dims or restores the whole activity window behind the photo popup. 0.3 dims it and 1
     * restores it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    // 点击拍照上传图片
    private void takingPicturesUpload() {
        // The popup opens only when PermissionHelper's check of needPermissions returns an empty
        // list. Any other result asks for permissions instead, and the user has to tap again
        // afterwards.
        if (PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0) {
            backgroundAlpha(0.3f);
            View contentViewQuestions = LayoutInflater.from(this).inflate(R.layout.popuwindow, null);
            // The final true makes the popup focusable, so back or an outside touch dismisses it,
            // and PopupDismissListener then restores the window alpha.
            final PopupWindow popupWindow = new PopupWindow(contentViewQuestions, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            // Width is set to the full screen width while height stays wrap-content, and the popup
            // is anchored to the bottom edge.
            popupWindow.setWidth(metric.widthPixels);
            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.showAtLocation(contentViewQuestions, Gravity.BOTTOM, 0, 0);
            //popupWindow消失时恢复背景透明度
            popupWindow.setOnDismissListener(new PopupDismissListener());
            Button icon_btn_camera_take_photo = contentViewQuestions.findViewById(R.id.icon_btn_camera_take_photo1);
            Button icon_btn_select_all_photo = contentViewQuestions.findViewById(R.id.icon_btn_select_all_photo1);
            Button icon_btn_cancel = contentViewQuestions.findViewById(R.id.icon_btn_cancel1);
            //popupWindow消失屏幕变为不透明
            icon_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each button restores the alpha before dismissing. PopupDismissListener sets
                    // it to 1 again when the dismiss happens.
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            });
            icon_btn_select_all_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    allPhoto();
                }
            });

            icon_btn_camera_take_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    dispatchTakePictureIntent();
                }
            });
        } else {
            initPermissions();
        }
    }

    /**
     * 启动相机拍照，照片保存到媒体库
     */
    private void dispatchTakePictureIntent() {
        ContentValues values = new ContentValues();
        // The current time in milliseconds keeps each capture's display name distinct. The row is
        // stored as a JPEG under the Pictures directory.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // 指定文件存储路径
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // 向媒体库插入一个新行，并返回一个文件的 Uri
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If the MediaStore insert returns null, no camera is launched and the tap has no visible
        // effect.
        if (uri != null) {
            imageUri = uri;
            // 启动相机应用程序并传递图片文件的 Uri  Action:android.media.action.IMAGE_CAPTURE
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera writes into the uri created above, so onActivityResult works from
            // imageUri rather than from the returned Intent.
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    // 弹窗消失时恢复背景透明度
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    // 相册
    private void allPhoto() {
        // ACTION_PICK on the external images collection returns the chosen item's content uri as
        // the result's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 权限相关（动态获取）
     */
    private String[] needPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Asks for all three entries of needPermissions through PermissionHelper, passing the camera
     * permission explanation string.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain), this, needPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent datas) {
        super.onActivityResult(requestCode, resultCode, datas);
        // Cancelled or failed results are ignored; a cancelled capture removes its empty
        // MediaStore entry.
        if (resultCode == RESULT_OK) {
            // A successful capture turns imageUri into a file path through the MediaStore DATA
            // column. If the query gives no row, the path stays null and is still passed to
            // uploadImage.
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                if (imageUri != null) {
                    String imagePath = null;
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                            imagePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    uploadImage(imagePath);
                }
            } else if (requestCode == REQUEST_GALLERY) {
                if (datas != null && datas.getData() != null) {
                    Cursor cursor = getContentResolver().query(datas.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    String imagePath = null;
                    if (cursor != null) {
                        // getColumnIndex returns -1 when DATA is absent, so the path then stays
                        // null instead of the call throwing, as getColumnIndexOrThrow would.
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            imagePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    LoggerHelper.i("SelectPhoto", "调用相册---" + imagePath);
                    uploadImage(imagePath);
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && imageUri != null) {
            // Clearing imageUri after the delete stops a later result from querying or deleting
            // the removed entry. A cancelled gallery pick does nothing.
            getContentResolver().delete(imageUri, null, null);
            imageUri = null;
        }
    }

    private void uploadImage(String imagePath) {
        // The buffer is created here only once and never reset, so each upload adds to the text
        // from earlier scans.
        if (scanWritingContentBuilder == null) {
            scanWritingContentBuilder = new StringBuilder();
        }
        // Opens the upload screen with the local path and the fixed type "英文". The navigation is
        // not started for a result, so this method waits for nothing.
        ARouter.getInstance().build(StaticARouterPath.WRITING_UPLOAD_PHOTO).withString("imagePath", imagePath).withString("type", "英文").navigation();
    }

    // tip：输入的不包含字母，请重新输入。
    public static boolean containsNoLetters(String str) {
        if (str == null || str.isEmpty()) {
            return true; // 空字符串或null 认为不符合规则
        }
        String regex = NON_LETTER_REGEX;
        // The regex matches only strings that contain no ASCII letter. For example, "你好 123" gives
        // true and "a1" gives false. Accented letters such as é count as non-letters.
        return str.matches(regex);
    }

    private static final String NON_LETTER_REGEX = "^[^a-zA-Z]*$";


    // tip：作文内容过少，无法进行批阅，请填充完善一下。
    private void showWritingProblemDialog(String content) {
        // A one-element array lets the click listener dismiss a dialog that is assigned only after
        // create() returns. The other dialogs in this class use the same pattern.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.writing_word_less_prompt_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        // 字数过少的显示内容
                        TextView contentTV = view.findViewById(R.id.content_tv);
                        TextView ok = view.findViewById(R.id.ok_tv);
                        contentTV.setText(content);
                        ok.setOnClickListener(new View.OnClickListener() {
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
        noticeDialog[0].show(getSupportFragmentManager());
    }

    // 开始批阅作文：内容不含字母或字数过少时给出提示
    private void beginCorrectingWritingDraft() {
        String highQualityEssayContent = "";
        String highQualityEssayTitle = "";
        // After a successful save, while the fields still match it, the saved text and the
        // server-returned title are corrected.
        if (TextUtils.isEmpty(saveText) || !saveText.equals(input_writing_content_et.getText().toString())
                || !TextUtils.equals(saveTitle, input_writing_title_et.getText().toString())) {
            // The live fields are used whenever no save has succeeded or either field has changed
            // since. For example, editing one word after saving makes the typed text the one that
            // is corrected. TextUtils.equals also handles a null saveTitle.
            highQualityEssayContent = input_writing_content_et.getText().toString();
            highQualityEssayTitle = input_writing_title_et.getText().toString();
        } else {
            highQualityEssayContent = saveText;
            highQualityEssayTitle = saveTitle;
        }
        // The letter check runs first, so empty content shows the invalid-content message rather
        // than the too-short one. The length counts indent spaces, so an eight-space indent plus
        // 41 letters (49) is still too short.
        if (containsNoLetters(highQualityEssayContent)) {
            showWritingProblemDialog("未查询到有效内容，请调整后再次尝试。");
        } else {
            if (highQualityEssayContent.length() < 50) {
                showWritingProblemDialog("作文内容过少，无法进行批阅，请填充完善一下。");
            } else {
                doCorrectingWriting(highQualityEssayTitle, highQualityEssayContent);
            }
        }
    }

    private void doCorrectingWriting(String title, String content) {
        // Record ids replace the local ones only when non-empty, so a draftId returned by an
        // earlier save on this screen is kept if the record has none.
        if (isFromRecord) {
            if (!TextUtils.isEmpty(draftIdFromRecord)) {
                draftId = draftIdFromRecord;
            }
            if (!TextUtils.isEmpty(essayIdFromRecord)) {
                essayId = essayIdFromRecord;
            }
        }
        // A JSONException from put is only printed, and the request still goes out with whatever
        // keys were already set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("draftId", draftId);
            jsonObject.put("essayId", essayId);
            // grade is 0 here and 3 in saveWriting. Only this payload carries essayId and the
            // reviewer id.
            jsonObject.put("grade", 0);
            jsonObject.put("images", imageUrlList);
            jsonObject.put("textbookUnitId", "");
            jsonObject.put("title", title);
            jsonObject.put("type", "英文");
            jsonObject.put("reviewer", reviewerTeacherId);
            jsonObject.put("audios", new ArrayList<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress in this dialog depends only on time, not on the request. It fills over five
        // seconds whatever the network does, and either callback dismisses the dialog.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.writing_wait_correcting_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        // 倒计时
                        LottieAnimationView animalView = view.findViewById(R.id.book_animation_view);
                        animalView.playAnimation();
                        final ProgressBar progressBar = view.findViewById(R.id.pb_progress);
                        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_0FB371)));
                        final TextView progressTV = view.findViewById(R.id.tv_progress);
                        CountDownTimer countDownTimer = new CountDownTimer(5000, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // 每次距离结束时间还有millisUntilFinished毫秒时调用
                                int procession = (int) ((5000 - millisUntilFinished) / 50);
                                // Ticks every 50 ms over 5000 ms, so elapsed/50 runs from 0 to
                                // 100. For example, 2500 ms left gives (5000-2500)/50 = 50 and
                                // shows "50%". onFinish sets 100 because the last tick can stop
                                // short of it.
                                progressBar.setProgress(procession);
                                progressTV.setText(procession + "%");
                            }

                            @Override
                            public void onFinish() {
                                // 倒计时结束时调用
                                progressBar.setProgress(100);
                                progressTV.setText("100%");
                            }
                        };
                        countDownTimer.start();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
        //联网获取作文批改
        WritingLoginModel.getInstance().beginMarkArticleEnglish(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object o) {
                noticeDialog[0].dismiss();
                ResponseBody responseBody = (ResponseBody) o;
                try {
                    // string() reads the body once. An IOException here is only printed, and the
                    // dialog is already dismissed, so no message appears.
                    String jsonStr = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Unparseable JSON and a non-zero errorCode both end in the same retry toast.
                    if (jsonObject == null) {
                        ToastUtils.show("批改失败，请稍候重试...");
                        return;
                    }
                    Gson gson = new Gson();
                    EnglishWritingCorrectResultEntity textEntity = gson.fromJson(jsonObject.toString(), EnglishWritingCorrectResultEntity.class);
                    if (textEntity.getErrorCode() == 0) {
                        if (isFromRecord) {
                            loadNewWritingRecords();
                        }
                        // The returned essayId is kept, so a further correction from this screen
                        // sends it back.
                        essayId = textEntity.getEntry().getEssayId();
                        // The raw response is forwarded as correctResultJsonString with isChinese
                        // false. Parsing the result is left to the comments screen.
                        ARouter.getInstance().build(StaticARouterPath.WRITING_COMMENTS).withString("essayId", essayId).withBoolean("isChinese", false).withString("correctResultJsonString", jsonStr).navigation();
                    } else {
                        ToastUtils.show("批改失败，请稍候重试...");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                // A failure shows nothing to the user. The payload and error text are passed to
                // setError.
                noticeDialog[0].dismiss();
                setError(jsonObject, s);
            }
        });
    }


    private void setError(JSONObject jsonObject, String error) {
        // Reports the failed payload under the "mark-article-en" label. Both callbacks are empty,
        // so the outcome of the report is ignored.
        WritingLoginModel.getInstance().setWritingError(jsonObject, error, "mark-article-en", new Callback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(Throwable throwable, String s) {

            }
        });
    }

    //保存写作答案。
    private void saveWriting() {
        // An empty title is allowed and sent as "". Empty content stops the save with a toast
        // before the loading dialog appears.
        String highQualityEssayTitle = input_writing_title_et.getText().toString();
        if (TextUtils.isEmpty(highQualityEssayTitle)) {
            highQualityEssayTitle = "";
        }
        String highQualityEssayContent = input_writing_content_et.getText().toString();
        if (TextUtils.isEmpty(highQualityEssayContent)) {
            ToastUtils.show("请输入正文");
            return;
        }
        // Only draftId comes from the record here, because the save payload has no essayId.
        if (isFromRecord) {
            if (!TextUtils.isEmpty(draftIdFromRecord)) {
                draftId = draftIdFromRecord;
            }
        }
        // showLoading ignores its text and shows loadingDialog. Both callbacks hide it again.
        showLoading("加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", highQualityEssayContent);
            jsonObject.put("draftId", draftId);
            jsonObject.put("grade", 3);
            jsonObject.put("images", imageUrlList);
            jsonObject.put("textbookUnitId", "");
            jsonObject.put("title", highQualityEssayTitle);
            jsonObject.put("type", "英文");
            jsonObject.put("audios", new ArrayList<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritingLoginModel.getInstance().saveWritingDraft(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object o) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody responseBody = (ResponseBody) o;
                try {
                    String jsonStr = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    // The parsed entity is kept in writingTextEntity. A non-zero errorCode leaves
                    // the save icon clickable and saveText, saveTitle and draftId unchanged, and
                    // shows no message.
                    writingTextEntity = gson.fromJson(jsonObject.toString(), WritingTextEntity.class);
                    if (writingTextEntity.getErrorCode() == 0) {
                        // Marks the draft as saved and blocks repeat saves. saveText and saveTitle
                        // are sent by the next correction while the fields still match them.
                        save_writing_iv.setImageResource(R.mipmap.icon_yibaocun);
                        save_writing_iv.setClickable(false);
                        saveText = highQualityEssayContent;
                        saveTitle = writingTextEntity.getEntry().getTitle();
                        // The server's draftId replaces the local one, so later saves and
                        // corrections send it back.
                        draftId = writingTextEntity.getEntry().getDraftId();
                        if (isFromRecord) {
                            loadNewWritingRecords();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    private void loadNewWritingRecords() {
        // Posted after a successful save or correction of a record, so subscribers can reload the
        // writing record list.
        EventBus.getDefault().post(new UpdateWritingRecordListEvent());
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_english_writing_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String loadingTip) {
        // The loadingTip argument is not used. The dialog keeps the "加载中..." text set in
        // initViews.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String hideTip) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WritingScanTextDetailsEvent writingScanTextDetailsEvent) {
        // A completed event shows a success dialog and applies only the non-empty parts: a title
        // replaces the title field, and content is appended to the scan buffer.
        if (writingScanTextDetailsEvent != null) {
            if (writingScanTextDetailsEvent.isCompleted()) {
                popupSucceedDialog(true, "上传成功");
                if (!TextUtils.isEmpty(writingScanTextDetailsEvent.getTitle())) {
                    scanWritingTitle = writingScanTextDetailsEvent.getTitle();
                    input_writing_title_et.setText(scanWritingTitle);
                }
                if (!TextUtils.isEmpty(writingScanTextDetailsEvent.getContent())) {
                    // Needs uploadImage to have created scanWritingContentBuilder first. setText
                    // replaces the whole content field with the buffer, so text typed since the
                    // last scan is overwritten. The TextWatcher then updates the counter and the
                    // button.
                    scanWritingContentBuilder.append(writingScanTextDetailsEvent.getContent());
                    input_writing_content_et.setText(scanWritingContentBuilder.toString());
                }
            } else {
                // 不展示内容
                popupSucceedDialog(false, "上传失败");
            }
        }
    }

    private void popupSucceedDialog(final boolean isCompleted, final String content) {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView resultTv = view.findViewById(R.id.result_tv);
                        ImageView resultIv = view.findViewById(R.id.result_iv);
                        // Picks the success or failure icon from isCompleted. The dialog has no
                        // button and closes on back or an outside touch.
                        if (isCompleted) {
                            resultIv.setImageResource(R.mipmap.icon_success);
                        } else {
                            resultIv.setImageResource(R.mipmap.icon_fail);
                        }
                        resultTv.setText(content);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        // Dismisses the loading dialog before the window goes away. loadingDialog is null only if
        // initViews never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Removes the EventBus registration made in onCreate, so the destroyed activity stops
        // receiving scan events.
        EventBus.getDefault().unregister(this);
    }
}
