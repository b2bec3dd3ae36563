/*
 * Shows photos of written work and uploads each one as soon as it is added, then sends the
 * uploaded image URLs off for text recognition. An optional first image comes from the intent, and
 * more come from the camera or gallery through a bottom popup opened by the grid's "+" tile.
 * imagePathList feeds the pager and its dots. imageList feeds the grid and ends in an empty-path
 * tile. imageUrlList and imageUrlPathList pair each uploaded URL with its local path. The
 * recognised text is posted on EventBus to the page chosen by pageMark, and DeletePictureEvent
 * removals arrive by the same bus.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.esafirm.imagepicker.model.Image;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.MyGridView;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.image_related.FileHelper;
import com.microsoft.baseframework.utils.image_related.ImageCompressHelper;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.ImageSlidePagerAdapter;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.UploadPictureGridViewAdapter;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.OcrScanTextData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.UploadImageData;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.DeletePictureEvent;
import com.weldarix.qianfengapp.utils.SmartChatPageEvent;
import com.weldarix.qianfengapp.utils.SmartWritingBoardDetailsEvent;
import com.weldarix.qianfengapp.utils.SmartWritingScanTextDetailsEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class SmartWritingTakePhotoUploadActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private static final String TAG = "SmartWritingTakePhotoUploadActivity";

    /**
     * Filled from the intent extra of the same name when ARouter injects in initViews; a non-empty
     * value becomes the first picture and is uploaded at once.
     */
    @Autowired
    String imagePath;
    @Autowired
    String type;
    /**
     * Selects which event setWritingContent posts: "writingBoard", "chatPage", or, when empty, the
     * scan-details event.
     */
    @Autowired
    String pageMark;

    @IdReflect("circle_point_ll")
    private LinearLayout circle_point_ll;
    @IdReflect("picture_viewPager")
    private ViewPager picture_viewPager;
    @IdReflect("again_take_button")
    private Button again_take_button;
    @IdReflect("picture_gv")
    private MyGridView picture_gv;//图片选择
    @IdReflect("upload_button")
    private Button upload_button;

    /**
     * Holds one dot view per entry of imagePathList, in the same order; the green dot marks the
     * page being shown.
     */
    private ArrayList<View> dotViews;
    private ImageSlidePagerAdapter slidePagerAdapter;
    /**
     * Local paths shown in the ViewPager, index-aligned with the image tiles at the front of
     * imageList, so a grid position can be used directly as a page number.
     */
    private List<String> imagePathList;
    /**
     * The two request codes only need to differ so that onActivityResult can tell camera results
     * from gallery results.
     */
    private final static int REQUEST_GALLERY = 0b01100101;//GALLERY
    private final static int REQUEST_IMAGE_CAPTURE = 0b00000001;//拍照
    private Uri imageUri;
    /**
     * Grid data: the picked images followed by one entry with an empty path, which the grid shows
     * as the "+" tile that opens the picker.
     */
    private List<Image> imageList = new ArrayList<>();
    private UploadPictureGridViewAdapter gridViewAdapter;
    private String[] needPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * URLs returned by successful uploads; imageUrlPathList holds, at the same index, the local
     * path each URL came from, so a deleted picture can drop its URL.
     */
    private List<String> imageUrlList;
    private final List<String> imageUrlPathList = new ArrayList<>();
    /**
     * Path of the image handed to uploadImage, copied there into a final local before the
     * asynchronous request starts.
     */
    private String uploadingPath;
    private LoadingDialog loadingDialog;
    /**
     * Reused buffer for the recognised paragraphs; it is cleared at the start of each scan.
     */
    private StringBuilder textStringBuilder;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; needed so that onMessageEvent receives
        // DeletePictureEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_smart_take_photo_upload;
    }

    @Override
    public void initViews() {
        // The intent extras must be injected and the @IdReflect views bound before initData reads
        // imagePath and the view fields.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "拍照上传", false, null);
    }

    @Override
    public void initData() {
        //上传后返回的图片链接
        imageUrlList = new ArrayList<>();
        //保存传递过来的图片地址数据
        imagePathList = new ArrayList<>();
        if (!TextUtils.isEmpty(imagePath)) {
            imagePathList.add(imagePath);
            // The starting image is uploaded right away, so its URL can join imageUrlList before
            // the user taps upload.
            compressImage(imagePath);
        }
        slidePagerAdapter = new ImageSlidePagerAdapter(this, imagePathList);
        picture_viewPager.setAdapter(slidePagerAdapter);

        dotViews = new ArrayList<>();
        // Builds one dot per path, with the first one green. With a single starting image this
        // adds one green dot; with none the strip stays empty.
        if (!imagePathList.isEmpty()) {
            for (int i = 0; i < imagePathList.size(); i++) {
                View dotView = LayoutInflater.from(this).inflate(R.layout.dot_layout, null);
                View view = dotView.findViewById(R.id.dot_view);
                dotViews.add(view);
                if (i == 0) {
                    //聚焦
                    dotViews.get(i).setBackgroundResource(R.drawable.dot_green);
                } else {
                    //非聚焦
                    dotViews.get(i).setBackgroundResource(R.drawable.dot_nomal);
                }
                circle_point_ll.addView(dotView);
            }
        }

        //设置页面改变监听
        picture_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loops over imagePathList rather than dotViews; the two stay the same size
                // because every add and every delete changes both.
                for (int i = 0; i < imagePathList.size(); i++) {
                    if (i == position) {
                        //聚焦
                        dotViews.get(i).setBackgroundResource(R.drawable.dot_green);
                    } else {
                        //非聚焦
                        dotViews.get(i).setBackgroundResource(R.drawable.dot_nomal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Mirrors imagePathList in imageList, then appends the empty-path tile; with a starting
        // image the grid shows [image, +], and without one only [+].
        if (!TextUtils.isEmpty(imagePath)) {
            imageList.add(new Image(0, "", imagePath));
        }
        imageList.add(new Image(0, "", ""));

        gridViewAdapter = new UploadPictureGridViewAdapter(this, imageList, true);
        picture_gv.setNumColumns(4);
        picture_gv.setAdapter(gridViewAdapter);

        //添加gridView条目的点击监听
        picture_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the selected state on every visible child so that only the tapped tile
                // stays highlighted.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setSelected(false);
                }
                view.setSelected(true);
                selectPicture(position);
            }
        });
    }

    @Override
    public void initOnClickListener() {
        again_take_button.setOnClickListener(this);
        upload_button.setOnClickListener(this);
    }

    @Override
    public void onComplete() {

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
    public void showToast(String message) {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The retake button just finishes, returning to the screen that opened this one; the
        // upload button sends the URLs gathered so far for recognition.
        if (view.getId() == R.id.again_take_button) {
            finish();
        } else if (view.getId() == R.id.upload_button) {//扫描文字
            ocrScanText();
        }
    }

    /**
     * @Description: //选择图片
     */
    private void selectPicture(int position) {
        if (imageList.isEmpty()) return;
        // The empty-path tile opens the picker; any other tile shows the page at the same
        // position, which relies on imageList and imagePathList sharing indices.
        String path = imageList.get(position).getPath();
        if (TextUtils.isEmpty(path)) {//+图标
            //拍照上传
            takingPicturesUpload();
        } else {
            //选中ViewPager需要展示的图片
            picture_viewPager.setCurrentItem(position);
        }
    }


    /**
     * @Description: //拍照上传
     */
    private void takingPicturesUpload() {
        // An empty list from checkPermissionBoolean is the case that shows the picker; any other
        // result goes to initPermissions instead.
        if (PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0) {
            // Dims the activity window to 30% while the popup is up; every button and the dismiss
            // listener restore full opacity.
            backgroundAlpha(0.3f);
            View popupView = LayoutInflater.from(this).inflate(R.layout.popuwindow, null);
            final PopupWindow popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置PopupWindow外部区域是否可触摸
            popupWindow.setOutsideTouchable(true);//设置非PopupWindow区域可触摸
            //设置PopupWindow 获取焦点
            popupWindow.setFocusable(true);
            //获取屏幕宽度
            DisplayMetrics metrics = new DisplayMetrics();
            // The popup is stretched to the full screen width and anchored to the bottom edge.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            //设置宽度
            popupWindow.setWidth(widthPixels);
            //设置PopupWindow显示和消失动画
            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            //在底部显示
            popupWindow.showAtLocation(popupView,
                    Gravity.BOTTOM, 0, 0);
            //popupWindow消失屏幕变为不透明
            popupWindow.setOnDismissListener(new PopupDismissListener());
            // Each of the three buttons dismisses the popup before acting, so the camera or
            // gallery screen opens without it.
            Button icon_btn_camera_take_photo = (Button) popupView.findViewById(R.id.icon_btn_camera_take_photo1);
            Button icon_btn_select_from_local = (Button) popupView.findViewById(R.id.icon_btn_select_all_photo1);
            Button icon_btn_cancel = (Button) popupView.findViewById(R.id.icon_btn_cancel1);
            icon_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            });
            icon_btn_select_from_local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Changes the alpha of the whole activity window by rewriting its layout attributes; 1f is
     * fully opaque.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores opacity when the popup closes through an outside touch or the back key, which
     * bypass the button handlers.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * @Description: // 拍照
     */
    private void dispatchTakePictureIntent() {
        // A MediaStore row is created first so the camera app writes the photo into its Uri; on
        // Android Q and later the row is placed under the Pictures directory.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }

        // If the insert returns null, no camera is launched and the tap has no effect.
        Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (imageUri != null) {
            // Kept in the field because onActivityResult needs the same Uri to find the saved
            // file.
            this.imageUri = imageUri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * @Description: //选择相册
     */
    private void allPhoto() {
        @SuppressLint("IntentReset") Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * @Description: //权限申请
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(this.getResources().getString(R.string.camera_permission_explain),
                this, needPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE && imageUri != null) {
                String path = null;
                // Reads the captured photo's file path from the DATA column of the row inserted
                // before launch; the path is passed to addNewImage as found, null included.
                final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                //获取图片地址
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        path = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                addNewImage(path);
            } else if (requestCode == REQUEST_GALLERY && data != null) {
                // Gallery picks are read the same way but added only when the path is non-empty;
                // getColumnIndex returns -1 when the column is missing, which leaves picturePath
                // null.
                if (data.getData() != null) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    String picturePath = null;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    LoggerHelper.i("SelectPhoto", "调用相册---" + picturePath);
                    if (!TextUtils.isEmpty(picturePath)) {
                        addNewImage(picturePath);
                    }
                }
            }
        }
    }

    /**
     * Appends the path to imagePathList, adds a dot, focuses the new last page, fills the grid's
     * "+" tile with the path and then uploads it.
     */
    private void addNewImage(String path) {
        imagePathList.add(path);
        slidePagerAdapter.resetDataList(imagePathList);

        View dotView = LayoutInflater.from(this).inflate(R.layout.dot_layout, null);
        View view = dotView.findViewById(R.id.dot_view);
        dotViews.add(view);
        // The new dot is green and all the others are plain; for example, with three images, dots
        // 0 and 1 are plain and dot 2 is green.
        for (int i = 0; i < imagePathList.size(); i++) {
            if (i == imagePathList.size() - 1) {
                //聚焦
                dotViews.get(i).setBackgroundResource(R.drawable.dot_green);
            } else {
                //非聚焦
                dotViews.get(i).setBackgroundResource(R.drawable.dot_nomal);
            }
        }
        circle_point_ll.addView(dotView);
        picture_viewPager.setCurrentItem(imagePathList.size() - 1);

        // Here the last grid entry is the empty tile, so setting its path turns it into the new
        // image.
        int index = imageList.size() - 1;
        imageList.get(index).setPath(path);
        // A fresh "+" tile is added only while the list has fewer than ten entries. Adding the
        // ninth image gives nine images plus a tile, size 10. The tenth image then fills that tile
        // and leaves size 10 with no "+", which caps the grid at ten pictures.
        if (!imageList.isEmpty() && imageList.size() < 10) {
            imageList.add(new Image(0, "", ""));
        }
        gridViewAdapter.resetDataList(imageList);

        compressImage(path);
    }


    //图片压缩
    private void compressImage(String urlPath) {
        // Empty paths are skipped, so nothing is uploaded for them.
        if (!TextUtils.isEmpty(urlPath)) {
            //获取到bitmap
            Bitmap fileBitmap = ImageCompressHelper.getimage(urlPath);
            String imagePath = ImageCompressHelper.saveBitmap(this, fileBitmap);
            File file = new File(imagePath);
            if (file.exists()) {
                String compressImagePath = Base64.encodeToString(FileHelper.File2byte(file), Base64.DEFAULT);
                //联网上传图片
                uploadingPath = urlPath;
                uploadImage(compressImagePath);
            } else {
                Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            }
            if (file.exists()) {
                file.delete();
                LoggerHelper.i("Upload", "删除压缩形成的文件");
            }
        }
    }

    /**
     * @Description: //联网上传图片
     */
    private void uploadImage(String path) {
        // The dialog is created lazily here or in ocrScanText, whichever runs first; showLoading
        // relies on it already existing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        //显示加载框
        showLoading("加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base64Source", path);
            jsonObject.put("folderName", "uploadArticle");
            jsonObject.put("type", "ChineseEssay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Captured before the request so the callback pairs the returned URL with the path being
        // uploaded now, even if uploadingPath changes before the response arrives.
        final String sourcePath = uploadingPath;
        WritingLoginModel.getInstance().smartUploadImage(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody body = (ResponseBody) data;
                try {
                    String s = body.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    UploadImageData imageData = gson.fromJson(jsonObject.toString(), UploadImageData.class);
                    // Only a code of "200" with a non-empty fileUrl records anything. A failed or
                    // malformed response leaves both URL lists unchanged, so that image is left
                    // out of the scan.
                    if (imageData != null && imageData.getCode().equals("200")) {
                        if (imageData.getData() != null) {
                            String fileUrl = imageData.getData().getFileUrl();
                            if (!TextUtils.isEmpty(fileUrl)) {
                                imageUrlList.add(fileUrl);
                                imageUrlPathList.add(sourcePath);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * @Description: // 扫描文字
     */
    private void ocrScanText() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        //显示加载框
        showLoading("加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            // The images are sent as the list of uploaded URLs, so base64Source goes empty; a
            // picture whose upload has not finished, or has failed, is not scanned.
            jsonObject.put("base64Source", "");
            jsonObject.put("folderName", "uploadArticle");
            jsonObject.put("type", "ChineseEssay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clearing the builder stops text from an earlier scan from leaking into this one.
        if (textStringBuilder != null)
            textStringBuilder.setLength(0);
        else textStringBuilder = new StringBuilder();
        WritingLoginModel.getInstance().smartWritingOCRScanText(jsonObject, imageUrlList, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                ResponseBody body = (ResponseBody) data;
                try {
                    String s = body.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    OcrScanTextData textData = gson.fromJson(jsonObject.toString(), OcrScanTextData.class);
                    if (textData != null && textData.getCode().equals("200")) {
                        if (textData.getData() != null) {
                            OcrScanTextData.DataBean dataBean = textData.getData();
                            List<String> paragraphs = dataBean.getParagraphs();
                            // Each paragraph is followed by a newline, so ["A", "B"] becomes
                            // "A\nB\n". The title is replaced only by a non-empty one, so an
                            // earlier title can remain. If no paragraphs come back, no event is
                            // posted and the screen stays open.
                            if (!paragraphs.isEmpty()) {
                                for (String paragraph : paragraphs) {
                                    textStringBuilder.append(paragraph).append("\n");
                                }
                                if (!TextUtils.isEmpty(dataBean.getTitle()))
                                    title = dataBean.getTitle();
                                setWritingContent();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * "writingBoard" and "chatPage" post their own events, and any other non-empty pageMark posts
     * nothing. An empty or null pageMark posts SmartWritingScanTextDetailsEvent with true. The
     * activity finishes in every case.
     */
    private void setWritingContent() {
        if(!TextUtils.isEmpty(pageMark)){
            if(pageMark.equals("writingBoard")){
                EventBus.getDefault().post(new SmartWritingBoardDetailsEvent(textStringBuilder.toString(),title));
            }else if(pageMark.equals("chatPage")){
                EventBus.getDefault().post(new SmartChatPageEvent(textStringBuilder.toString(),title));
            }
        }else {
            EventBus.getDefault().post(new SmartWritingScanTextDetailsEvent(
                    true, textStringBuilder.toString(), title));
        }
        finish();
    }

    /**
     * @Description: //展示dialog
     */
    @Override
    public void showLoading(String msg) {
        // Assumes loadingDialog has already been created, which both callers do before calling
        // this.
        loadingDialog.show();
    }

    /**
     * @Description: //隐藏dialog
     */
    @Override
    public void hideLoading(String msg) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * @Description: //删除图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeletePictureEvent deletePictureEvent) {
        if (deletePictureEvent == null) return;
        int position = deletePictureEvent.getPosition();
        String removedPath = null;
        // The grid adapter has already removed the entry from imageList, the list it shares.
        if (imageList.isEmpty() || !TextUtils.isEmpty(imageList.get(imageList.size() - 1).getPath())) {
            imageList.add(new Image(0, "", ""));
            gridViewAdapter.resetDataList(imageList);
        }
        // An out-of-range position leaves the pager, the dots and the URL lists untouched, because
        // removedPath then stays null.
        if (!imagePathList.isEmpty() && position >= 0 && position < imagePathList.size()) {
            removedPath = imagePathList.remove(position);
            slidePagerAdapter.resetDataList(imagePathList);

            //清空以前圆点的缓存
            if (!dotViews.isEmpty()) {
                // The dots are rebuilt from scratch rather than removing one, and the last page is
                // focused; for example, deleting index 1 of three leaves two dots with the second
                // one green.
                dotViews.clear();
            }

            //在设置新圆点之前清空所有圆点布局
            if (circle_point_ll != null) {
                circle_point_ll.removeAllViews();
            }

            for (int i = 0; i < imagePathList.size(); i++) {
                View dotView = LayoutInflater.from(this).inflate(R.layout.dot_layout, null);
                View view = dotView.findViewById(R.id.dot_view);
                dotViews.add(view);
                if (i == imagePathList.size() - 1) {
                    //聚焦
                    dotViews.get(i).setBackgroundResource(R.drawable.dot_green);
                } else {
                    //非聚焦
                    dotViews.get(i).setBackgroundResource(R.drawable.dot_nomal);
                }
                circle_point_ll.addView(dotView);
            }
            //更换当前需要显示的page
            picture_viewPager.setCurrentItem(imagePathList.size() - 1);
        }
        // The uploaded URL is found by its local path in imageUrlPathList and removed from both
        // lists at that index. indexOf takes the first match, so of two identical paths the
        // earlier entry goes. An image that never uploaded successfully gives -1, and nothing is
        // removed.
        int urlIndex = removedPath == null ? -1 : imageUrlPathList.indexOf(removedPath);
        if (!imageUrlList.isEmpty() && urlIndex >= 0 && urlIndex < imageUrlList.size()) {
            imageUrlList.remove(urlIndex);
            imageUrlPathList.remove(urlIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away; unregistering from EventBus afterwards stops
        // later DeletePictureEvents from reaching this instance.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
