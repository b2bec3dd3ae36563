/*
 * Lets the user compose a piece of writing by typing, photo scanning or voice input, then posts
 * the text as an UploadWritingTextEvent and closes. Intent extras preload the text, choose the
 * essay type and may name a popup ("photo" or "voice") to open on first window focus. The photo
 * path checks permissions, shows a bottom popup, takes a camera shot or gallery pick, resolves a
 * file path and routes to the scan screen; scan results come back as
 * SmartWritingScanTextDetailsEvent. The voice path streams recorder audio through WebSocketClient,
 * and AudioWritingEvent results are appended to the text. EventBus is registered in initViews and
 * unregistered in onDestroy after any active recording is stopped.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.RippleView.RippleView;
import com.example.base.utils.ReflectIdAndView;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.AudioWritingEvent;
import com.weldarix.qianfengapp.utils.ChatAudioRecorder;
import com.weldarix.qianfengapp.utils.SmartWritingScanTextDetailsEvent;
import com.weldarix.qianfengapp.utils.UploadWritingTextEvent;
import com.weldarix.qianfengapp.utils.WebSocketClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class UploadWritingTextActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private static final String TAG = "UploadWritingTextActivity";
    @IdReflect("input_writing_content_et")
    private EditText input_writing_content_et;
    @IdReflect("upload_writing_btn")
    private Button upload_writing_btn;
    @IdReflect("word_count_tv")
    private TextView word_count_tv;
    @IdReflect("taking_pictures_iv")
    private ImageView taking_pictures_iv;
    @IdReflect("voice_upload_iv")
    private ImageView voice_upload_iv;

    /**
     * Every entry must already be granted before the photo popup opens; otherwise initPermissions
     * asks for them instead.
     */
    private String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Counts handled focus gains, so the popup named by uploadType opens only on the first one.
     */
    private int openPopWindowTimes = 0; // pop-up window open count
    /**
     * Voice input needs these, including RECORD_AUDIO, before its popup is shown.
     */
    private String[] voiceNeedPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * Read by stopVoiceInput as well as the record button, so dismissal and onDestroy stop only a
     * recording that is running.
     */
    private int voiceInputFlag = 1;
    private ChatAudioRecorder audioRecorder;
    @IdReflect("collapse_ll")
    private LinearLayout collapse_ll;
    /**
     * Taken from the "uploadType" extra; "photo" or "voice" picks the popup opened on first focus,
     * and any other value opens none.
     */
    private String uploadType;
    /**
     * Set by dispatchTakePictureIntent to the MediaStore entry the camera writes into;
     * onActivityResult reads it, or deletes it when the capture is not RESULT_OK.
     */
    private Uri imageUri;
    /**
     * Compared with FlagData.ENGLISH_WRITING and FlagData.CHINESE_WRITING in uploadImage to choose
     * the scan type; defaults to 0 when the extra is missing.
     */
    private int writingType;
    private String writingText;
    private WebSocketClient webSocketClient;
    /**
     * Collects the text of every completed scan so later scans add to earlier ones; created lazily
     * in uploadImage.
     */
    private StringBuilder scanWritingContentBuilder;
    private LoadingDialog loadingDialog;
    /**
     * Mirrors the edit text: onTextChanged refills it with the whole current text, so voice
     * results are appended after whatever the user has typed or deleted.
     */
    private StringBuilder voiceInputSB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Waits for window focus because showAtLocation needs the activity window attached; the
        // counter stops later focus gains, such as returning from the camera or gallery, from
        // reopening the popup.
        if (hasFocus && openPopWindowTimes < 1) {
            if (!TextUtils.isEmpty(uploadType)) {
                if (uploadType.equals("photo")) {
                    takingPicturesUpload();
                } else if (uploadType.equals("voice")) {
                    showAudioVoiceDialog();
                }
            }
            // Incremented even when uploadType is empty, so the check is made only once either
            // way.
            openPopWindowTimes += 1;
        }
    }

    @Override
    public void initViews() {
        // View injection has to come before the lines below, which use the injected views.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "智能学伴", false, null);
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
        loadingDialog.setCancelable(true);// set whether can cancel with return key
        loadingDialog.setCanceledOnTouchOutside(true);// set whether can cancel on outside touch, do not set when cancel is false
        writingType = getIntent().getIntExtra("writingType", 0);
        writingText = getIntent().getStringExtra("writingText");
        uploadType = getIntent().getStringExtra("uploadType");
        // Preloaded text enables the upload button at once; without it the button stays grey and
        // unclickable until the watcher sees input.
        if (!TextUtils.isEmpty(writingText)) {
            input_writing_content_et.setText(writingText);
            upload_writing_btn.setClickable(true);
            upload_writing_btn.setBackgroundResource(R.drawable.bg_green_round_8);
        } else {
            upload_writing_btn.setClickable(false);
            upload_writing_btn.setBackgroundResource(R.drawable.bg_green_round_8_grey);
        }
        input_writing_content_et.addTextChangedListener(new TextWatcher() {
            // isEditing blocks the nested callback caused by the append below; newlineTyped
            // records whether the latest edit ended in a newline.
            private boolean isEditing = false;
            private boolean newlineTyped = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilding from the full text keeps voiceInputSB equal to the field, e.g. after
                // typing "ab" and deleting "b", a voice result "cd" gives "acd".
                voiceInputSB.setLength(0);
                voiceInputSB.append(s);
                // True only when the last inserted character is '\n', e.g. pressing Enter gives
                // count 1 and s.charAt(start) == '\n'; pasting "x\ny" ends in 'y' and gives false,
                // and deletions (count 0) give false.
                newlineTyped = count > 0 && s.charAt(start + count - 1) == '\n';
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = input_writing_content_et.getText().toString();
                if (!TextUtils.isEmpty(content) && content.length() > 0) {
                    upload_writing_btn.setClickable(true);
                    upload_writing_btn.setBackgroundResource(R.drawable.bg_green_round_8);
                    // The counter shows the current length against 2000, e.g. 15 characters show
                    // "15/2000".
                    word_count_tv.setText(content.length() + "/2000");
                } else {
                    upload_writing_btn.setClickable(false);
                    upload_writing_btn.setBackgroundResource(R.drawable.bg_green_round_8_grey);
                    word_count_tv.setText("0/2000");
                }
                // Prevent recursive calls to this method
                if (isEditing) {
                    return;
                }
                isEditing = true;
                // Check if last character is a newline and add 8 spaces
                if (newlineTyped && s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    s.append("        ");
                }
                isEditing = false;
            }
        });

    }

    @Override
    public void initData() {
        // These objects are used by the voice popup, the text watcher and showAudioContent.
        webSocketClient = new WebSocketClient();
        audioRecorder = new ChatAudioRecorder();
        voiceInputSB = new StringBuilder();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_upload_writing_text_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        collapse_ll.setOnClickListener(this);
        taking_pictures_iv.setOnClickListener(this);
        voice_upload_iv.setOnClickListener(this);
        upload_writing_btn.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Routes the four clickable views: collapse closes the screen, the button uploads, and the
        // two icons open the photo and voice popups.
        if (v.getId() == R.id.collapse_ll) {
            finish();
        } else if (v.getId() == R.id.upload_writing_btn) {
            uploadText();
        } else if (v.getId() == R.id.taking_pictures_iv) {
            takingPicturesUpload();
        } else if (v.getId() == R.id.voice_upload_iv) {
            showAudioVoiceDialog();
        }
    }

    /**
     * Posts the text with an empty second argument for whichever subscriber handles
     * UploadWritingTextEvent, then finishes; the empty check still guards the call even though the
     * button is unclickable while the field is empty.
     */
    private void uploadText() {
        String content = input_writing_content_et.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            EventBus.getDefault().post(new UploadWritingTextEvent(content, ""));
            finish();
        } else {
            ToastUtils.show("请输入正文");
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Dims the whole activity window, 0.3 while a popup is shown and 1 again once it closes.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window alpha on every dismissal, including outside taps and back presses that
     * bypass the cancel button.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Shows the camera / gallery popup, or requests the needed permissions first
     */
    private void takingPicturesUpload() {
        // An empty list of denied permissions means all are granted and the popup can be shown.
        List<String> permissionsDenied = PermissionHelper.checkPermissionBoolean(this.needPermissions);
        if (permissionsDenied.size() == 0) {
            //0.3 translucent
            backgroundAlpha(0.3f);
            // Inflated without a parent and sized WRAP_CONTENT; the width is then overridden to
            // the full screen width below.
            View view = LayoutInflater.from(this).inflate(R.layout.popuwindow, null);
            final PopupWindow popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupWindow.setBackgroundDrawable(dw);
            //set click out after close popupwindow
            popupWindow.setOutsideTouchable(true);
            //set popupwindow can touch
            popupWindow.setFocusable(true);

            //init width
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            popupWindow.setWidth(dm.widthPixels);

            int asType = R.style.popwindow_anim_style;

            popupWindow.setAnimationStyle(asType);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // Attached after showing, but it still runs on the later dismissal.
            popupWindow.setOnDismissListener(new PopupDismissListener());

            Button btn_camera = view.findViewById(R.id.icon_btn_camera_take_photo1);
            Button btn_photo = view.findViewById(R.id.icon_btn_select_all_photo1);
            Button btn_cancel = view.findViewById(R.id.icon_btn_cancel1);
            // cancel
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            });
            //all photos
            btn_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    //all photo
                    popupWindow.dismiss();
                    // The popup is dismissed before the gallery opens so it is not left on screen
                    // behind the picker.
                    allPhoto();
                }
            });
            //camera
            btn_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    dispatchTakePictureIntent();
                }
            });
        } else {
            //permission check
            initPermissions();
        }
    }

    /**
     * Creates an empty JPEG entry under Pictures, with a name made unique by the current
     * millisecond time, and asks the camera app to write the shot into it via EXTRA_OUTPUT.
     */
    private void dispatchTakePictureIntent() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the entry cannot be created; then no camera is launched and
        // nothing is shown to the user.
        if (uri != null) {
            imageUri = uri; // Store the URI for later use
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * Distinguishes camera results from gallery results (REQUEST_GALLERY) in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * open the image gallery
     */
    private void allPhoto() {
        // ACTION_PICK on the images collection returns the chosen item's content URI in the
        // result's getData().
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    //constant define
    private static final int REQUEST_GALLERY = 101;

    /**
     * authority check
     */
    private void initPermissions() {
        // Shows the camera explanation text while asking for needPermissions through
        // PermissionHelper.
        String hintMessage = getResources().getString(R.string.camera_permission_explain);
        PermissionHelper.checkPermission(hintMessage, this, this.needPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture deletes its empty MediaStore entry. Other failed results are ignored,
        // and the popup is not reopened.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE && imageUri != null) {
                // Get the absolute path of the image
                String imagePath = null;
                // The scan screen takes a file path, so the DATA column is read; if the cursor is
                // null or empty, imagePath stays null and uploadImage is still called with null.
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        imagePath = cursor.getString(column_index);
                    }
                    cursor.close();
                }
                uploadImage(imagePath); // Handle the uploaded image
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                Uri selectFileUri = data.getData();
                Cursor cursor = getContentResolver().query(selectFileUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                String imagePath = null;
                if (cursor != null) {
                    try {
                        // getColumnIndex returns -1 instead of throwing, hence the index >= 0
                        // check before reading.
                        int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (cursor.moveToFirst() && index >= 0) {
                            imagePath = cursor.getString(index);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                LoggerHelper.i("SelectPhoto", "调用相册---" + imagePath);
                // Handle the selected image URI as needed
                uploadImage(imagePath);
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && imageUri != null) {
            getContentResolver().delete(imageUri, null, null);
            imageUri = null;
        }
    }

    /**
     * Maps writingType to the scan type, e.g. FlagData.ENGLISH_WRITING gives "EnglishEssay"; any
     * other value leaves it empty. The builder is created here so
     * onMessageEvent(SmartWritingScanTextDetailsEvent) has one to append to.
     */
    private void uploadImage(String imagePath) {
        if (scanWritingContentBuilder == null)
            scanWritingContentBuilder = new StringBuilder();
        String type = "";
        if (writingType == FlagData.ENGLISH_WRITING)
            type = "EnglishEssay";
        else if (writingType == FlagData.CHINESE_WRITING)
            type = "ChineseEssay";
        // go to photo scan
        ARouter.getInstance()
                .build(StaticARouterPath.SMART_WRITING_UPLOAD_PHOTO)
                .withString("imagePath", imagePath)
                .withString("type", type)
                .navigation();

    }

    @Override
    public void showLoading(String tag) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tag) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Popup for voice input of the writing text
     */
    private void showAudioVoiceDialog() {
        // Mirrors takingPicturesUpload, but with voiceNeedPermissions, the voice layout and a
        // dismiss listener that also ends recording.
        List<String> permissionsDenied = PermissionHelper.checkPermissionBoolean(voiceNeedPermissions);
        if (permissionsDenied.size() == 0) {
            //0.3 translucent
            backgroundAlpha(0.3f);
            View popWindowView = LayoutInflater.from(this).inflate(R.layout.voice_input, null);
            final PopupWindow popupWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupWindow.setBackgroundDrawable(dw);
            //set click out after close popupwindow
            popupWindow.setOutsideTouchable(true);
            //set popupwindow can touch
            popupWindow.setFocusable(true);
            //init width
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            popupWindow.setWidth(dm.widthPixels);
            int asType = R.style.popwindow_anim_style;
            popupWindow.setAnimationStyle(asType);
            popupWindow.showAtLocation(popWindowView, Gravity.BOTTOM, 0, 0);
            // Closing the popup by an outside tap or back press while recording still sends the
            // stop flag and stops the recorder through stopVoiceInput.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                    stopVoiceInput();
                }
            });
            RippleView ripple = popWindowView.findViewById(R.id.ripple);
            LottieAnimationView recordLottieAnimationView = popWindowView.findViewById(R.id.record_lottie_view);
            LottieAnimationView rotateLottieAnimationView = popWindowView.findViewById(R.id.rotate_lottie_view);
            ImageButton recordBtn = popWindowView.findViewById(R.id.recording_btn);
            // recording for voice input
            recordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    // voiceInputFlag 1 means idle and 2 means recording. The first tap connects
                    // the WebSocket and starts the recorder, and the second sends the stop flag,
                    // stops the recorder and closes the popup. Closing the popup any other way
                    // while recording also stops the recording and resets the flag to 1.
                    if (voiceInputFlag == 1) {
                        recordBtn.setImageResource(R.drawable.icon_blank_microphone);
                        recordLottieAnimationView.setVisibility(View.VISIBLE);
                        recordLottieAnimationView.playAnimation();
                        ripple.start();
                        // connect websocket
                        webSocketClient.connect("wss://asr-test.example/api/asr/streaming", FlagData.SMART_WRITING_VOICE);
                        audioRecorder.startRecording(UploadWritingTextActivity.this, webSocketClient);
                        voiceInputFlag = 2;
                    } else if (voiceInputFlag == 2) {
                        recordLottieAnimationView.setVisibility(View.INVISIBLE);
                        recordLottieAnimationView.cancelAnimation();
                        ripple.clear();
                        rotateLottieAnimationView.setVisibility(View.VISIBLE);
                        rotateLottieAnimationView.playAnimation();
                        webSocketClient.sendStopFlag();
                        audioRecorder.stopRecording();
                        voiceInputFlag = 1;
                        // The flag is already 1 here, so the dismiss listener's stopVoiceInput
                        // does nothing and the stop flag is not sent twice.
                        popupWindow.dismiss();
                    }
                }
            });

        } else {
            //permission check
            PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), this, voiceNeedPermissions);
        }
    }

    /**
     * Shows a cancelable result dialog whose icon reflects isCompleted and whose text is content.
     */
    private void popupSucceedDialog(boolean isCompleted, String content) {
        BaseCircleDialog mCircleDialog;

        mCircleDialog = new CircleDialog.Builder()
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
                .setCancelable(true)                          //set whether can cancel with return key
                .setCanceledOnTouchOutside(true)               //set whether can cancel on outside touch
                .create();
        mCircleDialog.show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread because it touches views. Each completed scan is appended and the
     * whole builder replaces the field, e.g. scans "A" then "B" leave "AB", overwriting anything
     * typed since; a failed scan only shows the fail dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmartWritingScanTextDetailsEvent event) {
        if (null != event) {
            if (event.isCompleted()) {
                popupSucceedDialog(true, "上传成功");
                if (!TextUtils.isEmpty(event.getContent())) {
                    scanWritingContentBuilder.append(event.getContent());
                    // setText fires the text watcher, which copies this text into voiceInputSB as
                    // well.
                    input_writing_content_et.setText(scanWritingContentBuilder.toString());
                }
            } else {
                popupSucceedDialog(false, "上传失败");
            }
        }
    }

    /**
     * Delivered on the main thread; the recognised text is passed on to showAudioContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioWritingEvent event) {
        if (null != event) {
            showAudioContent(event.getResultText());
        }
    }

    private void showAudioContent(String audioContent) {
        // Appends to the mirrored text and writes it back, e.g. field "ab" plus result "cd" shows
        // "abcd"; the resulting watcher call refills voiceInputSB with the same text, so the two
        // stay equal.
        voiceInputSB.append(audioContent);
        input_writing_content_et.setText(voiceInputSB);
    }

    /**
     * Safe to call repeatedly, since it acts only when voiceInputFlag is 2 and then resets it to
     * 1.
     */
    private void stopVoiceInput() {
        if (voiceInputFlag == 2) {
            webSocketClient.sendStopFlag();
            audioRecorder.stopRecording();
            voiceInputFlag = 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running recording before unregistering, so no stream is left open after the
        // screen closes.
        stopVoiceInput();
        EventBus.getDefault().unregister(this);
    }

}
