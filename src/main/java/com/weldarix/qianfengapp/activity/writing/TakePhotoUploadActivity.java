/*
 * Shows a photo passed in through the intent and, on upload, sends it to a server for text
 * recognition. When the upload button is pressed, compressImage shrinks the image, Base64-encodes
 * it and calls uploadImage. On a successful response, uploadImage stores the returned image URL
 * and chains into scanWritingText, which sends that URL together with the type extra. Results go
 * back to the caller only through a WritingScanTextDetailsEvent on the default EventBus, followed
 * by finish(). The loadingDialog field is shared by both requests; each one creates it lazily
 * before showLoading is called.
 */
package com.weldarix.qianfengapp.activity.writing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.image_related.FileHelper;
import com.microsoft.baseframework.utils.image_related.ImageCompressHelper;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.writing.ScanPhotoTextEntity;
import com.weldarix.qianfengapp.entity.writing.UploadPhotoDataEntity;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.WritingScanTextDetailsEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TakePhotoUploadActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    @IdReflect("photo_iv")
    private ImageView photo_iv;

    @IdReflect("again_take_button")
    private Button again_take_button;

    @IdReflect("upload_button")
    private Button upload_button;

    private LoadingDialog loadingDialog;

    /**
     * Left package-private so the generated injector in this package can assign it directly.
     */
    @Autowired(name = "imagePath")
    String imagePath;

    @Autowired(name = "type")
    String type;

    private String scanWritingTitle = "";
    private String scanWritingContent = "";

    private String imageServiceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_take_photo_upload;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // Must run before imagePath is read below; it fills both @Autowired fields from the
        // intent.
        ARouter.getInstance().inject(this);
        // Binds the @IdReflect views by their id names, so photo_iv exists before Glide loads into
        // it.
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(TakePhotoUploadActivity.this, "拍照上传", false, null);

        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(TakePhotoUploadActivity.this).load(imagePath).into(photo_iv);
        }
    }

    @Override
    public void initOnClickListener() {
        again_take_button.setOnClickListener(this);
        upload_button.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Retaking simply closes this screen and returns to the caller.
        if (v.getId() == R.id.again_take_button) {
            finish();
        } else if (v.getId() == R.id.upload_button) {
            compressImage();
        }
    }

    /**
     * 压缩图片
     */
    private void compressImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            // The compressed bitmap is written to a temporary file, which is then read back as
            // bytes for Base64.
            Bitmap bitmap = ImageCompressHelper.getimage(imagePath);
            String compressImagePath = ImageCompressHelper.saveBitmap(TakePhotoUploadActivity.this, bitmap);
            File compressFile = new File(compressImagePath);
            if (compressFile.exists()) {
                String compressBase64Str = Base64.encodeToString(FileHelper.File2byte(compressFile), Base64.DEFAULT);
                uploadImage(compressBase64Str);
            } else {
                Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            }
            // The temporary file is deleted once uploadImage has been called, since the Base64
            // string already holds its bytes; a missing imagePath skips the whole method.
            if (compressFile.exists()) {
                compressFile.delete();
                LoggerHelper.i("Upload", "删除压缩形成的文件");
            }
        }
    }

    /**
     * 上传图片的网络请求
     *
     * @param base64Str 图片的 Base64 数据
     */
    private void uploadImage(String base64Str) {
        // showLoading calls show() on this field directly, so it must be created first.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(TakePhotoUploadActivity.this, R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("加载中...");
        // 请求接口参数
        JSONObject jsonObject = new JSONObject();
        // The server expects these three keys; imgData carries the whole Base64 image text.
        try {
            jsonObject.put("contentType", "image/jpeg");
            jsonObject.put("imgData", base64Str);
            jsonObject.put("scenario", "images");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritingLoginModel.getInstance().uploadWritingPicture(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                // hide() keeps the dialog instance for reuse by scanWritingText, which shows it
                // again.
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // 解析返回的数据
                    String body = responseBody.string();
                    JSONObject bodyJsonObject = null;
                    try {
                        bodyJsonObject = new JSONObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unparsable JSON, a null entity or a missing entry all post a failure
                        // event with empty strings and close the screen.
                        EventBus.getDefault().post(new WritingScanTextDetailsEvent(false, "", ""));
                        finish();
                        return;
                    }
                    Gson gson = new Gson();
                    UploadPhotoDataEntity uploadPhotoDataEntity = gson.fromJson(bodyJsonObject.toString(), UploadPhotoDataEntity.class);
                    if (uploadPhotoDataEntity != null) {
                        if (uploadPhotoDataEntity.getEntry() != null) {
                            // The uploaded image's URL becomes the input for the recognition
                            // request.
                            imageServiceUrl = uploadPhotoDataEntity.getEntry().getUrl();
                            scanWritingText();
                        } else {
                            EventBus.getDefault().post(new WritingScanTextDetailsEvent(false, "", ""));
                            finish();
                        }
                    } else {
                        EventBus.getDefault().post(new WritingScanTextDetailsEvent(false, "", ""));
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, String msg) {
                // Network failures only hide the dialog, so the user stays here and can press
                // upload again.
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * 扫描图片内的文字
     */
    private void scanWritingText() {
        // Guards against an upload response whose entry has no URL.
        if (TextUtils.isEmpty(imageServiceUrl)) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(TakePhotoUploadActivity.this, R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("加载中...");
        // 请求接口参数
        JSONObject jsonObject = new JSONObject();
        try {
            // type comes from the intent extra and may be null if none was supplied.
            jsonObject.put("type", type);
            jsonObject.put("urlSource", imageServiceUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritingLoginModel.getInstance().scanWritingPictureText(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // 解析返回的数据
                    String body = responseBody.string();
                    JSONObject bodyJsonObject = null;
                    try {
                        bodyJsonObject = new JSONObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new WritingScanTextDetailsEvent(false, "", ""));
                        finish();
                        return;
                    }
                    Gson gson = new Gson();
                    ScanPhotoTextEntity scanPhotoTextEntity = gson.fromJson(bodyJsonObject.toString(), ScanPhotoTextEntity.class);
                    if (scanPhotoTextEntity != null) {
                        if (scanPhotoTextEntity.getEntry() != null) {
                            scanWritingTitle = scanPhotoTextEntity.getEntry().getTitle();
                            scanWritingContent = scanPhotoTextEntity.getEntry().getContent();

                            // Success needs at least one of title or content; if both are empty,
                            // no event is posted and the screen stays open.
                            if (!TextUtils.isEmpty(scanWritingTitle) || !TextUtils.isEmpty(scanWritingContent)) {
                                EventBus.getDefault().post(new WritingScanTextDetailsEvent(true, scanWritingTitle, scanWritingContent));
                                finish();
                            }
                        } else {
                            EventBus.getDefault().post(new WritingScanTextDetailsEvent(false, "", ""));
                            finish();
                        }
                    } else {
                        EventBus.getDefault().post(new WritingScanTextDetailsEvent(false, "", ""));
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, String msg) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Ignores msg; the dialog text is fixed when the dialog is created.
     */
    @Override
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        // Unlike the request callbacks, this dismisses rather than hides the dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity; it is null if no
        // upload was ever started.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
