/*
 * Lets the user type a piece of writing and submit it, or open a bottom popup to take a photo or
 * pick one from the gallery. onCreateView inflates the layout, binds the annotated fields through
 * ButterKnife, then wires three views to onClick, which dispatches by view id. Submitting posts an
 * UploadWritingTextEvent on the default EventBus, and the collapse control removes this fragment.
 * The photo path first checks permissions and, if any are missing, hands off to PermissionHelper
 * instead of showing the popup.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.utils.image_related.OpenImageCaptureHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.UploadWritingTextEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UploadWritingTextFragment extends Fragment implements IBaseView, View.OnClickListener {
    private static final String NON_LETTER_REGEX = "^[^a-zA-Z]*$";
    /**
     * Storage and camera permissions that must all be held before the photo popup is shown; the
     * same array is passed to PermissionHelper when they are not.
     */
    private String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Request codes that tell the two activity results apart: 201 for the camera capture and 302
     * for the gallery pick.
     */
    private static final int REQUEST_CODE = 201;// 相机
    private static final int ALL_PHOTO = 302;// 相册
    /**
     * File path reported by OpenImageCaptureHelper for the latest camera capture; it stays null
     * until the camera button is used.
     */
    private String path = null;
    private String writingTypeString;

    @BindView(R.id.input_writing_content_et)
    EditText input_writing_content_et;
    @BindView(R.id.word_count_tv)
    TextView word_count_tv;
    @BindView(R.id.taking_pictures_iv)
    ImageView taking_pictures_iv;
    @BindView(R.id.collapse_ll)
    LinearLayout collapse_ll;
    @BindView(R.id.upload_writing_btn)
    Button upload_writing_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_writing_text_layout, container, false);
        // Binding must come before initView, because the @BindView fields are null until
        // ButterKnife fills them from this view.
        ButterKnife.bind(this, view);  //Binding butterKnife
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initView(View view) {

        upload_writing_btn.setOnClickListener(this);
        collapse_ll.setOnClickListener(this);
        taking_pictures_iv.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.taking_pictures_iv) {
            takingPicturesUpload();
        } else if (v.getId() == R.id.collapse_ll) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(UploadWritingTextFragment.this).commit();
        }else if (v.getId() == R.id.upload_writing_btn) {
            uploadText();
        }
    }

    private void uploadText() {
        String text = input_writing_content_et.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so whitespace-only input such as
        // "  " is still posted; empty input shows a toast asking for body text instead.
        if(!TextUtils.isEmpty(text)){
            EventBus.getDefault().post(new UploadWritingTextEvent(text,""));
        }else{
            ToastUtils.show("请输入正文");
        }
    }

    /**
     * Restores full window opacity whenever the popup closes, including a dismissal by a tap
     * outside it that bypasses the button handlers.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }
    }

    //拍照上传
    private void takingPicturesUpload() {
        // An empty collection from checkPermissionBoolean is taken to mean every permission is
        // held; any other size skips the popup and calls initPermissions.
        if (PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0) {

            // Dims the activity window to 30% opacity while the popup is open; each close path
            // sets it back to 1.
            backgroundAlpha(0.3f);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popuwindow, null);
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // The transparent background, together with the outside-touchable and focusable
            // settings, lets a tap outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);


            // The popup is widened to the full display width in pixels, for example 1080 on a
            // 1080-pixel-wide screen, and anchored to the bottom edge.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            popupWindow.setWidth(width);

            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            popupWindow.setOnDismissListener(new PopupDismissListener());

            Button btn_take_photo = (Button) view.findViewById(R.id.icon_btn_camera_take_photo1);
            Button btn_select_photo = (Button) view.findViewById(R.id.icon_btn_select_all_photo1);
            Button btn_cancel = (Button) view.findViewById(R.id.icon_btn_cancel1);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1.0f);
                    popupWindow.dismiss();
                }
            });

            btn_select_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1.0f);
                    popupWindow.dismiss();
                    allPhoto();
                }
            });

            btn_take_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1.0f);
                    popupWindow.dismiss();
                    // The helper returns a map with "path" and "intent" entries; path is saved
                    // before launching, so it is already set when the REQUEST_CODE result returns.
                    HashMap<String, Object> openCameraResult = OpenImageCaptureHelper.openImageCapture(getContext());
                    path = openCameraResult.get("path").toString();
                    try {
                        startActivityForResult((Intent) openCameraResult.get("intent"), REQUEST_CODE);
                    } catch (Exception e) {
                        ToastUtils.show("请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许");
                        Intent intentDetail = new Intent();
                        intentDetail.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                        intentDetail.setData(uri);
                        startActivity(intentDetail);
                    }

                }
            });

        } else {
            initPermissions();
        }
    }

    //打开相册
    private void allPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                ALL_PHOTO);
    }

    //初始化权限
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain), getActivity(),
                needPermissions);
    }

    private void backgroundAlpha(float bgAlpha) {
        // Writes alpha into the activity window's layout parameters, where 1.0 is fully opaque.
        // getActivity() is dereferenced directly, so this must run while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The IBaseView callbacks from here through onFailed have empty bodies, so calling them has no
     * effect in this fragment.
     */
    public void showLoading(String loadingText) {

    }

    public void hideLoading(String loadingText) {

    }

    public void showToast(String toastText) {

    }

    public void onNetWorkError() {

    }

    public void onComplete() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
