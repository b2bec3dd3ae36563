/*
 * Screen where a pupil types an essay title and body, with a live character count and an
 * eight-space indent at the start and after each newline typed at the end. The correction button
 * is enabled only while the body is non-empty. Extras are injected into the record fields in
 * initViews, and clicks route to saving a draft, starting correction or picking a photo. A
 * successful save stores draftId, saveText and saveTitle, which the next correction reuses, and a
 * successful correction opens the comments screen. Recognized text from a photo upload comes back
 * through an EventBus subscription held between onCreate and onDestroy.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.utils.image_related.OpenImageCaptureHelper;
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
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TestScrollActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Request code for the camera capture started from the popup; onActivityResult matches it to
     * upload the file kept in path.
     */
    private static final int REQUEST_CODE = 201;
    private static final int REQUEST_CODE_PICK_PHOTO = 2 ;
    /**
     * Request code for the gallery pick; its branch in onActivityResult runs whatever the result
     * code, returning only when no intent came back.
     */
    private static final int ALL_PHOTO = 302;
    /**
     * Sent as the images array in both the draft save and the correction request bodies.
     */
    private List<String> imageUrlList = new ArrayList<>();//图片Url集合
    /**
     * 存储正文内容
     */
    private String saveText;

    /**
     * 存储标题
     */
    private String saveTitle;

    /**
     * 草稿id
     */
    private String draftId = "";

    /**
     * 作文id
     */
    private String essayId = "";

    @IdReflect("correcting_layout_bottom_button")
    private LinearLayout correcting_layout_bottom_button;

    @IdReflect("save_writing_iv")
    private ImageView save_writing_iv ;

    @IdReflect("taking_pictures_iv")
    private ImageView taking_pictures_iv;
    @IdReflect("begin_correcting_button")
    private Button begin_correcting_button ;
    @IdReflect("input_writing_title_et")
    private EditText input_writing_title_et;

    @IdReflect("input_writing_content_et")
    private EditText input_writing_content_et;
    @IdReflect("word_count_tv")
        private TextView word_count_tv;
    /**
     * Storage read/write and camera; the photo popup opens only when none of these is still
     * missing, otherwise they are requested.
     */
    private String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Output file of the last camera capture, set just before the camera is launched and read back
     * when REQUEST_CODE returns.
     */
    private String path = null;


    /**
     * Last save response; its entry supplies the draft id and the title kept in saveTitle.
     */
    private WritingTextEntity writingTextEntity;
    /**
     * Used only around the draft save; the correction shows its own progress dialog instead.
     */
    private LoadingDialog loadingDialog;
    private static final String TAG = "ChineseWritingActivity";
    /**
     * 是否从列表进入的作文
     */
    boolean isFromRecord ;
    /**
     * 是否是修改的草稿
     */
    boolean isModified ;
    /**
     * 是否是从单元进入的作文
     */
    boolean isFromUnit ;

    /**
     * 标题内容
     */
    String title ;
    /**
     * 正文内容
     */
    String content ;

    /**
     * 作文标题
     */
    private String scanWritingTitle = "";

    /**
     * 作文内容
     */
    private StringBuilder scanWritingContentBuilder;

    /**
     * 从列表进入有草稿ID
     */
    String draftIdFromRecord;

    private static final String CHINESE_CHAR_REGEX = "[\\u4e00-\\u9fff]";
    String essayIdFromRecord;//从列表进入有essayId
    /**
     * 选择默认老师
     */
    private SharedPreferences sharedPreferencesForTeacher ;
    private String reviewerTeacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //注册EventBus
        EventBus.getDefault().register(this);
        // The reviewer id is read only here, falling back to reviewer_1, so a teacher chosen
        // elsewhere after this screen opens is not picked up until it is created again.
        sharedPreferencesForTeacher = SharedPreferencesUtils.getInstance().initPreferences("choose_reviewer_teacher_name");
        reviewerTeacherId = sharedPreferencesForTeacher.getString("reviewer_teacher_id", "reviewer_1");

    }
    @Override
    public void initViews() {
        // Fills the record flags and texts from the intent extras before they are read below.
        // ReflectIdAndView then binds each @IdReflect field to its view, which must happen before
        // any widget is touched.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
        if (isFromUnit){
            ActivityUtil.setCustomActionBarLeftAndRight(this,"单元作文",false,null);
        }else {
            ActivityUtil.setCustomActionBarLeftAndRight(this,"语文作文",false,null);
        }

        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);

        // Disabled until there is body text; the watcher below turns it on and off as the body
        // changes.
        begin_correcting_button.setClickable(false);
        begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);


        // Reopened draft: restore title and body and enable correction at once, since the watcher
        // is not attached yet and these setText calls do not toggle the button. A 120-character
        // body shows 120/2000.
        if (isModified){
            if(!TextUtils.isEmpty(title)){
                input_writing_title_et.setText(title);
            }
            if (!TextUtils.isEmpty(content)){
                input_writing_content_et.setText(content);
                word_count_tv.setText(content.length()+"/"+2000);
            }
            // With an existing essay id, correction reuses it and the save icon is hidden, so no
            // separate draft can be saved from here.
            if (!TextUtils.isEmpty(essayIdFromRecord)){
                essayId = essayIdFromRecord;
                save_writing_iv.setVisibility(View.GONE);
            }

            begin_correcting_button.setClickable(true);
            begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);

        }else {
            // New essay: insert an eight-space indent at the cursor and move the cursor past it,
            // so a cursor at 0 ends at 8. The watcher is added only afterwards, so this indent
            // leaves the button disabled.
            int selectionStart = input_writing_content_et.getSelectionStart();

            input_writing_content_et.getText().insert(selectionStart, "        ");

            input_writing_content_et.setSelection(selectionStart+8);
        }

        input_writing_content_et.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry, because appending the indent below fires afterTextChanged
            // again.
            private boolean isEditing = false;
            private boolean newlineTyped = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records whether the last character just inserted is a newline; a paste ending in
                // a newline counts too.
                newlineTyped = count > 0 && s.charAt(start + count - 1) == '\n';
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the raw length, indent spaces and newlines included: the
                // eight-space indent plus one typed character shows 9/2000. The 2000 is only
                // displayed, not enforced here.
                String string = input_writing_content_et.getText().toString();
                if (TextUtils.isEmpty(string) || !(string.length()>0)) {
                    begin_correcting_button.setClickable(false);
                    begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);
                    word_count_tv.setText("0/"+2000);
                } else {
                    begin_correcting_button.setClickable(true);
                    begin_correcting_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);
                    word_count_tv.setText(string.length()+"/"+2000);
                }

                // The re-entrant call still runs the count update above before returning here, so
                // the shown count includes the appended indent.
                if (isEditing) {
                    return; // 避免递归调用
                }
                isEditing = true;

                // Indents only when the newline ends the text; a newline typed mid-text gets none.
                // Pressing Enter after "abc" gives "abc\n", then eight spaces are appended, shown
                // as 12/2000.
                if (newlineTyped && s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    s.append("        "); // 换行后添加缩进
                }

                isEditing = false;

            }

        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_english_writing_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        save_writing_iv.setOnClickListener(this);
        taking_pictures_iv.setOnClickListener(this);
        begin_correcting_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // One handler serves all three buttons, dispatching on view id to save the draft, start
        // correction, or open the photo source popup.
        if (v.getId() == R.id.save_writing_iv){
            saveWriting();
        }else if (v.getId() == R.id.begin_correcting_button){
            beginCorrectingWritingDraft();
        }else if (v.getId() == R.id.taking_pictures_iv){
            takingPicturesUpload();
        }
    }
    // 设置屏幕透明度
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.3 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //拍照上传按钮
    private void takingPicturesUpload() {
        List<String> checkPermissionList = PermissionHelper.checkPermissionBoolean(needPermissions);
        //	判断权限是否已全部开启
        if (checkPermissionList.size() == 0) {
            // Dimmed here and restored by each button and by the dismiss listener, so the screen
            // returns to full brightness however the popup closes.
            backgroundAlpha(0.3f);
            View contentView = LayoutInflater.from(this).inflate(R.layout.popuwindow, null);

            //处理popWindow 显示内容
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置里面的空白部分
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //点击空白处时，隐藏掉pop窗口
            popupWindow.setOutsideTouchable(true);//点击空白处时，隐藏掉pop窗口
            popupWindow.setFocusable(true);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Stretched to the full display width and anchored to the bottom edge.
            popupWindow.setWidth(metrics.widthPixels);

            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new TestScrollActivity.PopupDismissListener());

            //                拍照功能上传图片
            Button btnCameraTakePhoto = (Button) contentView.findViewById(R.id.icon_btn_camera_take_photo1);
            //                全部视图
            Button btnSelectAllPhoto = (Button) contentView.findViewById(R.id.icon_btn_select_all_photo1);
            //                取消按钮
            Button btnCancel = (Button) contentView.findViewById(R.id.icon_btn_cancel1);
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            });

            btnSelectAllPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    allPhoto();

                }

            });

            btnCameraTakePhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    // The helper returns both the capture intent and the target file path. The
                    // path is kept in the field because the camera branch of onActivityResult
                    // reads the photo from there rather than from the result intent.
                    HashMap<String,Object> map = OpenImageCaptureHelper.openImageCapture(TestScrollActivity.this);
                    path = map.get("path").toString();

                    try {
                        // If launching the capture throws, the user is told to grant the
                        // permissions and sent to this app's system settings page.
                        startActivityForResult((Intent) map.get("intent"), REQUEST_CODE);
                    } catch (Exception e) {
                        ToastUtils.show("请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许");
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }

                }
            });
        } else {
            //申请未开启的权限
            initPermissions();
        }
    }

    private void allPhoto() {
        // Gallery picker over external images; the chosen content URI comes back under ALL_PHOTO.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALL_PHOTO);
    }

    private void initPermissions() {
        //权限  申请相关
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain), this, needPermissions);
    }

    /**
     * Restores full window brightness when the popup closes by an outside touch or back press,
     * paths that skip the buttons' own reset.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent note) {
        super.onActivityResult(requestCode, resultCode, note);
        // Every successful result that carries an intent goes to ImagePicker first, whatever the
        // request code. The branches below still run by request code, the camera's on success only.
        if ((resultCode == RESULT_OK) && (note != null)) {
            final List<Image> images = ImagePicker.getImages(note);
            uploadImages(images);
        }
        //            调用相册
        if (requestCode == ALL_PHOTO) {
            if (note == null) {
                return;
            }
            // This local shadows the camera path field, so the gallery branch never changes it.
            String path = null;
            // Resolves the picked content URI to a file path through the DATA column. The path
            // stays null if the query returns no cursor or no row, and uploadImage is still called
            // with it.
            Cursor cursor = getContentResolver().query(note.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
            LoggerHelper.i(TAG, "调用相册---" + path);
            uploadImage(path);
        } else if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Uses the path saved when the camera was launched; a cancelled capture matches
            // neither branch and uploads nothing.
            LoggerHelper.i(TAG, "调用相机---" + path);
            LoggerHelper.i(TAG, path);
            uploadImage(path);
        }
    }

    /**
     * 上传图片
     *
     * @param file 图片路径
     */
    private void uploadImage(String file) {
        // Created before leaving for the upload screen so onMessageEvent has a builder to append
        // recognized text to.
        if (scanWritingContentBuilder == null){
            scanWritingContentBuilder = new StringBuilder();
        }
        String type = "";
        if (isFromUnit){
            type = "单元";
        }else {
            type = "中文";
        }

        // Hands the image path and the essay kind to the upload screen by route; no result is
        // awaited here.
        ARouter.getInstance()
                .build(StaticARouterPath.WRITING_UPLOAD_PHOTO)
                .withString("imagePath", file)
                .withString("type",type)
                .navigation();
        return;

    }

    /**
     * 上传图片集合
     *
     * @param files 选中的图片
     */
    private void uploadImages(final List<Image> files) {

        // A null or empty list does nothing; otherwise only the first image is uploaded and the
        // rest are ignored.
        if (files != null && !files.isEmpty()) {
            if (scanWritingContentBuilder == null){
                scanWritingContentBuilder = new StringBuilder();
            }

            String imagePath = files.get(0).getPath();
            String type = "";
            if (isFromUnit){
                type = "单元";
            }else {
                type = "中文";
            }
            ARouter.getInstance()
                    .build(StaticARouterPath.WRITING_UPLOAD_PHOTO)
                    .withString("imagePath", imagePath)
                    .withString("type",type)
                    .navigation();

        }


        return;
    }

    /**
     * Looks for any one character in the basic CJK range, so "abc中" gives true and "abc" false;
     * null or empty gives false without matching. The pattern is compiled on every call.
     */
    public static boolean containsChinese(String content) {
        if (content == null || content.isEmpty()) {
            return false;
        }
        String pattern = "[\u4e00-\u9fa5]";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(content);
        return matcher.find();
    }


    /**
     * 开始批改
     */
    private void beginCorrectingWritingDraft() {
        // Picks which text to send, then rejects it in order: first when it has no Chinese
        // character, then when it has fewer than 50 characters.
        String inputContent = "";
        String title = "";
        // Once a draft has been saved, the saved text and server-returned title are corrected
        // while the fields still match them.
        if (TextUtils.isEmpty(saveText) || !saveText.equals(input_writing_content_et.getText().toString())
                || !TextUtils.equals(saveTitle, input_writing_title_et.getText().toString())) {
            inputContent = input_writing_content_et.getText().toString();
            title = input_writing_title_et.getText().toString();
        } else {
            inputContent = saveText;
            title = saveTitle;
        }

        if (!containsChinese(inputContent)) {
            showWritingProblemDialog( "未查询到有效内容，请调整后再次尝试。");
            return;
        }
        // Length counts every character, indents and newlines included: the eight-space indent
        // plus 41 characters is 49 and is rejected, while 42 passes.
        if(inputContent.length()<50){
            showWritingProblemDialog( "作文内容过少，无法进行批阅，请填充完善一下。");
            return;
        }

        //显示加载对话框
        doCorrectingWriting(title, inputContent);
    }

    /**
     * 批改写作
     *
     * @param title 写作标题
     * @param inputContent 写作正文
     */
    private void doCorrectingWriting(String title, String inputContent) {

        // Essay kind sent as type: the unit label when opened from a unit, otherwise the Chinese
        // label.
        String type = "";
        if (isFromUnit){
            type = "单元";
        }else {
            type = "中文";
        }
        // Record ids, when present, replace the current ones before the request, so a draft or
        // essay reopened from the list is sent under its existing ids.
        if (isFromRecord){
            if (!TextUtils.isEmpty(draftIdFromRecord)){
                draftId = draftIdFromRecord;
            }

            if (!TextUtils.isEmpty(essayIdFromRecord)){
                essayId = essayIdFromRecord;
            }

        }
        // A JSONException only prints its trace, and the request still goes out with the fields
        // put before it. grade is fixed at 3, and textbookUnitId and audios are sent empty.
        JSONObject params = new JSONObject();
        try {
            params.put("content", inputContent);
            params.put("draftId", draftId);
            params.put("essayId", essayId);
            params.put("grade", 3);
            params.put("images", imageUrlList);
            params.put("textbookUnitId","");
            params.put("title", title);
            params.put("type", type);
            params.put("reviewer", reviewerTeacherId);
            params.put("audios", new ArrayList<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Held in a one-element array so the callbacks below can dismiss the dialog built in this
        // same statement.
        final BaseCircleDialog[] noticeDialog = {new CircleDialog.Builder()
                .setBodyView(R.layout.writing_wait_correcting_dialog_layout, new OnCreateBodyViewListener() {
                    private LottieAnimationView book_animation_view;

                    @Override
                    public void onCreateBodyView(View view) {
                        //本地动画
                        book_animation_view = view.findViewById(R.id.book_animation_view);
                        book_animation_view.playAnimation();
                        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_progress);
                        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_0FB371)));
                        final TextView progressTV = (TextView) view.findViewById(R.id.tv_progress);

                        // Progress runs over 5 seconds: each 50 ms tick maps elapsed time to a
                        // percent, so 2500 ms left gives (5000-2500)/50 = 50%. It runs apart from
                        // the request, which may finish first.
                        CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                int progress = (int) ((5000 - millisUntilFinished) / 50);
                                progressBar.setProgress(progress);
                                progressTV.setText(progress + "%");
                            }

                            @Override
                            public void onFinish() {
                                // The last tick can land short of 100, so the finish sets it
                                // explicitly.
                                progressBar.setProgress(100);
                                progressTV.setText("100%");
                            }
                        };


                        countDownTimer.start();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()};

        // Shown before the request so it covers the whole wait; both callbacks dismiss it.
        noticeDialog[0].show(getSupportFragmentManager());


        WritingLoginModel.getInstance().beginMarkArticleChinese(params, new Callback() {
            @Override
            public void onSuccess(Object result) {
                noticeDialog[0].dismiss();
                ResponseBody responseBody = (ResponseBody) result;
                try {
                    // An OkHttp body can be read only once; this raw string is also passed on as
                    // correctResultJsonString to the comments screen.
                    String string = responseBody.string();

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show("批改失败，请稍候重试...");
                        return;
                    }
                    Gson gson = new Gson();
                    ChineseWritingCorrectResultEntity chineseWritingCorrectResultEntity = gson.fromJson(jsonObject.toString(), ChineseWritingCorrectResultEntity.class);

                    // errorCode 0 is success. The record list is refreshed when the screen came
                    // from it, the essay id from the response is kept, and the comments screen
                    // opens with the Chinese flag, the unit flag and the full response. Any other
                    // code only shows a toast.
                    if (chineseWritingCorrectResultEntity.getErrorCode() == 0) {
                        //将essayId传给作文评论界面--用于获取评论
                        if (isFromRecord){
                            loadNewWritingRecords();
                        }
                        essayId = chineseWritingCorrectResultEntity.getEntry().getEssayId();

                        ARouter.getInstance()
                                .build(StaticARouterPath.WRITING_COMMENTS)
                                .withString("essayId", essayId)
                                .withBoolean("isChinese",true)
                                .withBoolean("isFromUnit",isFromUnit)
                                .withString("correctResultJsonString", string)
                                .navigation();
                    } else {
                        ToastUtils.show("批改失败，请稍候重试...");
                    }


                } catch (IOException e) {
                    // A failed body read only prints the trace; no toast is shown.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                // A network failure only closes the progress dialog; no message is shown.
                noticeDialog[0].dismiss();

            }
        });
    }

    private void showWritingProblemDialog(String content) {
        // One-element array so the OK listener can reach the dialog that the builder is still
        // creating.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.writing_word_less_prompt_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView content_tv = view.findViewById(R.id.content_tv);
                        content_tv.setText(content);
                        TextView ok_tv = view.findViewById(R.id.ok_tv);
                        ok_tv.setOnClickListener(new View.OnClickListener() {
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


    /**
     * 保存草稿
     */
    private void saveWriting() {
        String title = input_writing_title_et.getText().toString();
        String inputContent = input_writing_content_et.getText().toString();
        // An empty title is sent as an empty string.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // Only a truly empty body is refused; the default eight-space indent is non-empty and
        // passes.
        if (TextUtils.isEmpty(inputContent)) {
            ToastUtils.show("请输入正文");
            return;
        }

        String type = "";
        if (isFromUnit){
            type = "单元";
        }else {
            type = "中文";
        }

        // On every save made from the list, the record draft id takes precedence over the id
        // returned by an earlier save.
        if (isFromRecord && !TextUtils.isEmpty(draftIdFromRecord)){
            draftId = draftIdFromRecord;
        }

        showLoading("加载中...");
        // Unlike the correction request, this body carries no essayId and no reviewer.
        JSONObject params = new JSONObject();
        try {
            params.put("content", inputContent);
            params.put("draftId", draftId);
            params.put("grade", 3);
            params.put("images", imageUrlList);
            params.put("textbookUnitId","");
            params.put("title", title);
            params.put("type", type);
            params.put("audios", new ArrayList<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritingLoginModel.getInstance().saveWritingDraft(params, new Callback() {
            @Override
            public void onSuccess(Object result) {

                //关闭加载对话框
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                ResponseBody responseBody = (ResponseBody) result;
                try {
                    String string = responseBody.string();

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    // A non-zero errorCode changes nothing and shows no message.
                    writingTextEntity = gson.fromJson(jsonObject.toString(), WritingTextEntity.class);
                    // On success the save icon is disabled. saveText and saveTitle are sent by the
                    // next correction while the fields still match them.
                    if (writingTextEntity.getErrorCode() == 0) {
                        //根据保存情况修改保存图片
                        save_writing_iv.setImageResource(R.mipmap.icon_yibaocun);
                        saveText = inputContent;
                        saveTitle = writingTextEntity.getEntry().getTitle();
                        save_writing_iv.setClickable(false);
                        // Sent as draftId by the next save and the next correction.
                        draftId = writingTextEntity.getEntry().getDraftId();//获取草稿id
                        if (isFromRecord){
                            loadNewWritingRecords();
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                //关闭加载对话框
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

            }
        });
    }



    /**
     * 重新加载作文记录列表
     */
    private void loadNewWritingRecords() {
        // Posts the update event to whatever is registered with EventBus; this class only posts it
        // and does not subscribe to it.
        EventBus.getDefault().post(new UpdateWritingRecordListEvent());
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        // Ignores the message; the dialog text stays as built in initViews.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * The IBaseView callbacks here are empty; save and correction results arrive through the model
     * callbacks instead.
     */
    @Override
    public void onSuccess(Object result) {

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

    /**
     * 收到订阅信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WritingScanTextDetailsEvent event) {
        // Runs on the main thread. A completed event shows the success dialog and replaces the
        // title only when one is given. It appends the content to the accumulated scan text and
        // then replaces the whole body with it, so scans of "A" then "B" leave "AB", dropping
        // anything typed in between.
        if (event!=null) {
            if (event.isCompleted()) {
                popupSucceedDialog(true,"上传成功");
                if (!TextUtils.isEmpty(event.getTitle())){
                    scanWritingTitle = event.getTitle();
                    input_writing_title_et.setText(scanWritingTitle);
                }
                if (!TextUtils.isEmpty(event.getContent())){
                    scanWritingContentBuilder.append(event.getContent());
                    // setText fires the watcher, so the count and button follow the new body.
                    input_writing_content_et.setText(scanWritingContentBuilder.toString());
                }
            }else {
                popupSucceedDialog(false,"上传失败");
            }
        }
    }

    /**
     * 弹出上传成功或失败的对话框
     * @param isCompleted 是否上传成功
     * @param content 提示内容
     */
    private void popupSucceedDialog(final boolean isCompleted,final String content) {
        // One-element array so the dialog can be shown after the builder finishes; the icon and
        // text follow isCompleted and content.
        final BaseCircleDialog[] uploadFileDialogs = new BaseCircleDialog[1];
        //弹出上传文件提示框
        uploadFileDialogs[0] = new CircleDialog.Builder()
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
                .create();
        uploadFileDialogs[0].show(getSupportFragmentManager());



    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. Without the unregister below, EventBus would
        // keep a reference to the destroyed activity and keep delivering events to it.
        super.onDestroy();

        //反注册EventBus
        EventBus.getDefault().unregister(this);

    }

    private boolean isWordsCountEnough() {
        return false;
    }
}
