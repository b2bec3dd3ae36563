/*
 * Displays one image in a zoomable PhotoView under a custom action bar with a title, and closes on
 * a single tap. The flow matches ImagePreviewActivity: start stores the path as an extra, and
 * initViews reads it. initViews exits with a toast when the path is empty and otherwise loads it
 * through Glide as a URL string or a File. photoView is set by
 * PhotoCorrectCheckActivity_ViewBinding, which must run before initViews uses it.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.utils.ActivityUtil;

import java.io.File;

public class PhotoCorrectCheckActivity extends BaseActivity {
    /**
     * Same key text as in ImagePreviewActivity but a separate constant; start and initViews in
     * this class must agree on it.
     */
    private static final String EXTRA_IMAGE_PATH = "extra_image_path";
    
    @BindView(R.id.photo_correct_photo_view)
    PhotoView photoView;
    
    /**
     * 启动图片预览Activity
     * @param context 上下文
     * @param imagePath 图片路径（网络URL或本地路径）
     */
    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, PhotoCorrectCheckActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    @Override
    public void initIconFont() {
    }
    
    @Override
    public void initViews() {
        // 设置自定义ActionBar，显示"拍照批改结果"标题
        ActivityUtil.setCustomActionBarLeftAndRight(this, "拍照批改结果", false, null);

        // 设置单击退出
        photoView.setOnPhotoTapListener((view, x, y) -> finish());
        
        // 获取传递的图片路径
        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // Null (no extra) and an empty string both end here; the return skips the Glide load.
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        
        // 使用Glide加载图片
        Object loadObject;
        // http and https URLs stay strings for Glide; any other value, such as /storage/a.jpg, is
        // wrapped as a File.
        if (imagePath.startsWith("http")) {
            // 网络图片
            loadObject = imagePath;
        } else {
            // 本地文件
            loadObject = new File(imagePath);
        }
        
        // The request follows this activity's lifecycle; default_image is shown while loading and
        // stays if the load fails.
        Glide.with(this)
                .load(loadObject)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(photoView);
    }
    
    @Override
    public void initData() {
        // 无需额外数据初始化
    }
    
    @Override
    public void initOnClickListener() {
        // PhotoView的单击事件已在 initViews() 中设置
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.activity_photo_correct_check;
    }
}
