/*
 * Collects the settings for an English writing task: a title, a genre picked from a wheel, minimum
 * and maximum word counts, and free-form extra information. These are handed to the hosting
 * ChatWithAIForEnglishWritingActivity on submit, and the fragment then removes itself. A JSON
 * string passed through newInstance prefills the form, and the values read from it are kept so
 * that submit can tell whether anything changed. A photo can be taken with the camera or picked
 * from the gallery, and its file path is sent to an ARouter upload page. Text that comes back as a
 * SmartWritingBoardDetailsEvent on the EventBus is appended to the extra-information field. The
 * result launchers are registered in onCreate, and the EventBus subscription runs from
 * onCreateView until onDestroy.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.ChatWithAIForEnglishWritingActivity;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.WhiteboardInfoData;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.SmartWritingBoardDetailsEvent;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerDialog;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritingBoardFragment extends Fragment implements IBaseView, View.OnClickListener, WheelPickerOnClickListener {
    @BindView(R.id.input_title_et)
    EditText input_title_et;
    @BindView(R.id.input_number_min_et)
    EditText input_number_min_et;
    @BindView(R.id.input_additional_info_et)
    EditText input_additional_info_et;
    @BindView(R.id.input_number_max_et)
    EditText input_number_max_et;
    @BindView(R.id.select_type_tv)
    TextView select_type_tv;
    @BindView(R.id.select_type_ll)
    LinearLayout select_type_ll;
    @BindView(R.id.collapse_ll)
    LinearLayout collapse_ll;
    @BindView(R.id.submit_board_info_ll)
    LinearLayout submit_board_info_ll;
    @BindView(R.id.take_photo_ll)
    LinearLayout take_photo_ll;
    /**
     * Raw JSON of an existing board, read from the arguments. An empty or absent value means a new
     * board, so submitWritingInfo forwards the form without comparing it.
     */
    private String writingBoard;
    private List<String> writingTypeList = new ArrayList<>();
    /**
     * Filled from the board JSON or from the wheel picker. It stays null until one of them sets
     * it, and submit turns a blank value into "".
     */
    private String writingTypeString;//写作类型

    /**
     * Gallery-pick launcher. Its callback resolves the chosen content URI to a file path and
     * passes it to uploadImage.
     */
    private ActivityResultLauncher<Intent> mGetContent;
    /**
     * Camera launcher. Its callback reads back the MediaStore row stored in imageUri.
     */
    private ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * The chooser popup opens only when the permission check returns nothing for all three of
     * these.
     */
    private String[] needPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private String path = null;
    /**
     * MediaStore row created in dispatchTakePictureIntent before the camera starts, so the camera
     * result callback knows which image to resolve.
     */
    private Uri imageUri;
    private WhiteboardInfoData whiteboardInfoData;
    /**
     * Title, word counts and extra info as loaded from the board JSON, compared against the form
     * on submit. The title starts as "", but the other three stay null when the JSON lacks them.
     */
    private String title = "";
    private String minNumber;
    private String maxNumber;
    private String additionalInfo;
    /**
     * Set to true only by onWheelPickerClickOK when the chosen genre differs from the current one.
     * It forces a submit even if no text field changed.
     */
    private boolean isChange;
    /**
     * Created on the first uploadImage call, then collects the text of every returned event so
     * that several photos add up in one field.
     */
    private StringBuilder scanWritingContentBuilder;

    /**
     * Stores the board JSON under the "writingBoard" key, which onCreate reads back.
     */
    public static WritingBoardFragment newInstance(String writingBoard) {
        WritingBoardFragment fragment = new WritingBoardFragment();
        Bundle args = new Bundle();
        args.putString("writingBoard", writingBoard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            writingBoard = getArguments().getString("writingBoard");
        }

        // Launchers have to be registered while the fragment is being created, not later from a
        // click handler, which is why both are set up here.
        mGetContent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == getActivity().RESULT_OK) {
                            // 处理选中的图片
                            Intent data = result.getData();
                            ContentResolver resolver = getActivity().getContentResolver();
                            // Asks the content resolver for the DATA column to turn the picked URI
                            // into a filesystem path. If the cursor is null or the column is
                            // missing, imagePath stays null and uploadImage still runs with null.
                            Cursor cursor = resolver.query(data.getData(),
                                    new String[]{MediaStore.Images.Media.DATA},
                                    null, null, null);
                            String imagePath = null;
                            if (cursor != null) {
                                // getColumnIndex returns -1 for a column that is absent, so this
                                // check guards the getString call.
                                if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                                    imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                                }
                                cursor.close();
                            }
                            LoggerHelper.i("SelectPhoto", "调用相册---" + imagePath);

                            uploadImage(imagePath);
                        }
                    }
                }
        );

        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == getActivity().RESULT_OK) {
                            if (imageUri != null) {
                                String imagePath = null;
                                String[] projection = {MediaStore.Images.Media.DATA};
                                ContentResolver contentResolver = getContext().getContentResolver();
                                Cursor cursor = contentResolver.query(imageUri, projection, null, null, null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        // Unlike the gallery callback, getColumnIndexOrThrow
                                        // throws here if the row has no DATA column.
                                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                        imagePath = cursor.getString(columnIndex);
                                    }
                                    cursor.close();
                                }
                                uploadImage(imagePath);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.english_writing_white_board_layout, container, false);
        // Binds the @BindView fields through WritingBoardFragment_ViewBinding. initView needs
        // these fields, so this call has to come first.
        ButterKnife.bind(this, view);
        initView(view);
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
        // The registration lasts until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        select_type_ll.setOnClickListener(this);
        collapse_ll.setOnClickListener(this);
        submit_board_info_ll.setOnClickListener(this);
        take_photo_ll.setOnClickListener(this);
        // The wheel picker shows this list, and the position it returns is used as an index into
        // it, so the order here sets what each position means.
        writingTypeList.add("记叙文");
        writingTypeList.add("议论文");
        writingTypeList.add("说明文");
        writingTypeList.add("描写文");
        writingTypeList.add("应用文");
        writingTypeList.add("想象文");

        // The board JSON is parsed only when it contains the substring "title". Otherwise every
        // field keeps its default and the form starts empty.
        if (!TextUtils.isEmpty(writingBoard) && writingBoard.contains("title")) {
            whiteboardInfoData = new Gson().fromJson(writingBoard, WhiteboardInfoData.class);
            // Each value is copied only when it is non-empty. For example, JSON without
            // maxWordCount leaves maxNumber null, so on submit an empty max field ("") counts as
            // changed.
            if (!TextUtils.isEmpty(whiteboardInfoData.getTitle())) {
                title = whiteboardInfoData.getTitle();
                input_title_et.setText(title);
            }
            if (!TextUtils.isEmpty(whiteboardInfoData.getType())) {
                writingTypeString = whiteboardInfoData.getType();
                select_type_tv.setText(writingTypeString);
            }
            if (!TextUtils.isEmpty(whiteboardInfoData.getMinWordCount())) {
                minNumber = whiteboardInfoData.getMinWordCount();
                input_number_min_et.setText(minNumber);
            }
            if (!TextUtils.isEmpty(whiteboardInfoData.getMaxWordCount())) {
                maxNumber = whiteboardInfoData.getMaxWordCount();
                input_number_max_et.setText(maxNumber);
            }
            if (!TextUtils.isEmpty(whiteboardInfoData.getOtherInformation())) {
                additionalInfo = whiteboardInfoData.getOtherInformation();
                input_additional_info_et.setText(additionalInfo);
            }
        }
    }

    /**
     * Creates the text builder before navigating so that onMessageEvent has somewhere to append.
     * It then opens the upload route with the path and the "writingBoard" page mark.
     */
    private void uploadImage(String imagePath) {
        if (scanWritingContentBuilder == null) {
            scanWritingContentBuilder = new StringBuilder();
        }
        ARouter.getInstance()
                .build(StaticARouterPath.SMART_WRITING_UPLOAD_PHOTO)
                .withString("imagePath", imagePath)
                .withString("pageMark", "writingBoard")
                .navigation();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_type_ll) {
            showWritingWheelPicker(FlagData.ENGLISH_WRITING);
        } else if (v.getId() == R.id.collapse_ll) {
            // Closes the form without submitting anything.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } else if (v.getId() == R.id.submit_board_info_ll) {
            submitWritingInfo();
        } else if (v.getId() == R.id.take_photo_ll) {
            takingPicturesUpload();
        }
    }

    private void takingPicturesUpload() {
        // An empty list from checkPermissionBoolean leads to the chooser popup, and any other
        // result asks for the permissions instead.
        List<String> list = PermissionHelper.checkPermissionBoolean(needPermissions);
        if (list.size() == 0) {
            // Dims the activity window while the popup is showing. Every button handler and
            // PopupDismissListener reset it to 1f.
            backgroundAlpha(0.3f);
            // 获取popupWindow布局
            View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.popuwindow, null);
            final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The literal 00000000 is octal zero, so the popup background is colour 0, which is
            // fully transparent.
            popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Reads the display metrics so the popup can span the full screen width while showing
            // from the bottom edge.
            DisplayMetrics dm = new DisplayMetrics();
            //取得窗口属性
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置popuWindow的宽
            popupWindow.setWidth(dm.widthPixels);
            //动画
            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            //设置Popupwindow显示位置（从底部弹出）
            popupWindow.showAtLocation(popupWindowView, Gravity.BOTTOM, 0, 0);
            //popupwindow关闭监听
            popupWindow.setOnDismissListener(new PopupDismissListener());
            //popupwindow的点击事件初始化、
            Button btn_camera = (Button) popupWindowView.findViewById(R.id.icon_btn_camera_take_photo1);
            Button btn_all_photo = (Button) popupWindowView.findViewById(R.id.icon_btn_select_all_photo1);
            Button btn_Cancel = (Button) popupWindowView.findViewById(R.id.icon_btn_cancel1);

            btn_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            });

            btn_all_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    allPhoto();
                }
            });

            // Each button first restores the window alpha and dismisses the popup, then starts its
            // action.
            btn_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    dispatchTakePictureIntent();
                }
            });
        } else {
            //没有申请过权限
            initPermissions();
        }
    }

    private void dispatchTakePictureIntent() {
        // Inserts an empty JPEG row under Pictures, named with the current millisecond timestamp.
        // The camera writes into it through EXTRA_OUTPUT. If insert returns null, nothing is
        // launched and imageUri keeps its earlier value.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            imageUri = uri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            cameraLauncher.launch(intent);
        }
    }

    /**
     * Restores full window alpha on any dismissal, including a touch outside the popup.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Opens the system picker on external images, and the result comes back through mGetContent.
     */
    private void allPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mGetContent.launch(intent);
    }

    private void initPermissions() {
        // Shows the camera-permission explanation string and requests the same three permissions
        // that takingPicturesUpload checked.
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain),
                getActivity(), needPermissions);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque). The
        // popup uses 0.3f and every close path uses 1f.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void submitWritingInfo() {
        // The fields are trimmed, so text made only of spaces counts as empty.
        String input_title = input_title_et.getText().toString().trim();
        String input_min_number = input_number_min_et.getText().toString().trim();
        String input_max_number = input_number_max_et.getText().toString().trim();
        String input_additional_number = input_additional_info_et.getText().toString().trim();
        if (TextUtils.isEmpty(input_title)) {
            input_title = "";
        }
        if (TextUtils.isEmpty(writingTypeString)) {
            writingTypeString = "";
        }
        if (TextUtils.isEmpty(input_additional_number)) {
            input_additional_number = "";
        }
        if (TextUtils.isEmpty(input_min_number)) {
            input_min_number = "";
        }
        if (TextUtils.isEmpty(input_max_number)) {
            input_max_number = "";
        }
        // With no board JSON, the form is always submitted. With board JSON, it is submitted only
        // when the genre changed or a text field differs from its loaded value.
        if (!TextUtils.isEmpty(writingBoard)) {
            if (isChange) {
                ((ChatWithAIForEnglishWritingActivity) getActivity()).submitWriteBoardInfo(input_title, writingTypeString, input_additional_number, input_min_number, input_max_number);
            } else {
                // For example, when the board had title "A" and min "100" and neither field was
                // edited, equal titles and mins still submit if maxNumber is null, because "" does
                // not equal null. The genre is not compared here, since isChange covers it.
                if (!input_title.equals(title) || !input_min_number.equals(minNumber) || !input_max_number.equals(maxNumber) || !input_additional_number.equals(additionalInfo)) {
                    ((ChatWithAIForEnglishWritingActivity) getActivity()).submitWriteBoardInfo(input_title, writingTypeString, input_additional_number, input_min_number, input_max_number);
                }
            }
        } else {
            ((ChatWithAIForEnglishWritingActivity) getActivity()).submitWriteBoardInfo(input_title, writingTypeString, input_additional_number, input_min_number, input_max_number);
        }
        // Removes the fragment even when nothing was submitted.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    private void showWritingWheelPicker(int typeWriting) {
        // The wheel always opens on the first genre, whatever is currently selected.
        WheelPickerDialog dialog = WheelPickerDialog.newInstance(writingTypeList);
        dialog.setSelectedPosition(0);
        dialog.show(getChildFragmentManager(), "tag");
    }

    @Override
    public void onWheelPickerClickOK(String message, Object object, int position) {
        // Maps the wheel position back to a genre. Choosing the genre already set leaves isChange
        // untouched.
        String selectWritingType = writingTypeList.get(position);
        if (!TextUtils.isEmpty(writingTypeString)) {
            if (!writingTypeString.equals(selectWritingType)) {
                writingTypeString = selectWritingType;
                isChange = true;
            }
        } else {
            writingTypeString = selectWritingType;
            isChange = true;
        }
        select_type_tv.setText(writingTypeString);
    }

    @Override
    public void onWheelPickerClickCancel(String message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmartWritingBoardDetailsEvent smartWritingBoardDetailsEvent) {
        // Runs on the main thread, so it can update the EditText directly. Events with empty
        // content are ignored.
        if (smartWritingBoardDetailsEvent != null) {
            if (!TextUtils.isEmpty(smartWritingBoardDetailsEvent.getContent())) {
                scanWritingContentBuilder.append(smartWritingBoardDetailsEvent.getContent());
                // Replaces the whole field with the accumulated text, so anything typed there
                // since the last event is overwritten.
                input_additional_info_et.setText(scanWritingContentBuilder.toString());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription that onCreateView started.
        EventBus.getDefault().unregister(this);
    }
}
