/*
 * Shows one PDF resource passed in the Intent (title, book and unit, blurred cover, preview image)
 * and downloads it with the system DownloadManager into a Downloads subfolder named after the
 * topic. A tap on the download icon builds a cleaned-up file name and folder. It shows a
 * "downloaded" dialog if the file already exists, refuses a new request while mDownloadId holds an
 * ID, and otherwise enqueues the download and shows a progress dialog. That dialog registers one
 * completion receiver, which switches the dialog to its done state when the broadcast carries the
 * stored ID. onDestroy unregisters the receiver.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.base.activity.ActivityUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.io.Serializable;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PDFDownloadActivity extends BaseActivity {
    @BindView(R.id.audio_background_iv)
    ImageView audioBackgroundIv;
    @BindView(R.id.audio_iv)
    QMUIRadiusImageView audioIv;
    @BindView(R.id.resource_title_tv)
    TextView audioTitleTv;
    @BindView(R.id.book_name_tv)
    TextView bookNameTV;
    @BindView(R.id.download_iv)
    ImageView download_iv;
    @BindView(R.id.vip_tag_iv)
    ImageView vipTagIv;
    @BindView(R.id.preview_iv)
    ImageView preview_iv;

    /**
     * Intent extra keys: the item must be a Serializable MediaResourceItem, and the topic string
     * becomes the download folder name.
     */
    public static final String EXTRA_RESOURCE_ITEM = "resource_item";
    public static final String EXTRA_RESOURCE_TOPIC_NAME = "resource_topic";
    private MediaResourceItem mResourceItem;
    
    /**
     * Assigned each time the progress dialog body is built, and read by the completion receiver to
     * swap the downloading view for the downloaded one.
     */
    private LinearLayout mDownloadingLL;
    private LinearLayout mDownloadedLL;
    /**
     * -1 means no download is running, and the receiver ignores completion broadcasts until
     * enqueue stores a real ID.
     */
    private long mDownloadId = -1L; // 下载ID，用于监听下载完成
    /**
     * Created and registered on the first progress dialog only, then reused by any later dialogs.
     */
    private BroadcastReceiver mDownloadReceiver; // 下载完成广播接收器
    private String topicName; // 主题名称，用于创建文件夹

    @Override
    public void initIconFont() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pdf_download;
    }

    @Override
    public void initViews() {
        // 使用自定义标题栏
        if (getSupportActionBar() != null) {
            // The custom title bar is only applied when the activity has a support action bar.
            ActivityUtil.setCustomActionBarLeftAndRight(this, "PDF下载", false, null);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing or is another type, mResourceItem stays null and a download
            // tap only shows the invalid-address toast.
            Serializable serializable = intent.getSerializableExtra(EXTRA_RESOURCE_ITEM);
            this.topicName = intent.getStringExtra(EXTRA_RESOURCE_TOPIC_NAME);
            if (serializable instanceof MediaResourceItem) {
                this.mResourceItem = (MediaResourceItem) serializable;
                if (!TextUtils.isEmpty(mResourceItem.getResourceName())) {
                    audioTitleTv.setText(mResourceItem.getResourceName());
                }
                // The book name and unit are joined with no separator.
                bookNameTV.setText(mResourceItem.getBookName()+mResourceItem.getUnit());
                if (!TextUtils.isEmpty(mResourceItem.getResourceImageUrl())) {
                    // The item holds a relative path, which is appended to the shared media base
                    // URL.
                    String imageUrl = FlagData.MEDIA_RESOURCE_URL+mResourceItem.getResourceImageUrl();
                    // The same image is loaded twice: blurred (radius 20, sampling 1) for the
                    // background, and unchanged for the rounded cover.
                    Glide.with(this)
                            .load(imageUrl)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 1)))
                            .into(audioBackgroundIv);
                    Glide.with(this)
                            .load(imageUrl)
                            .into(audioIv);
                }
                if (!TextUtils.isEmpty(mResourceItem.getPreviewUrl())) {
                    String previewUrl = FlagData.MEDIA_RESOURCE_URL+mResourceItem.getPreviewUrl();
                    Glide.with(this)
                            .load(previewUrl)
                            .into(preview_iv);
                }
            }
        }
    }

    @Override
    public void initOnClickListener() {
        if (download_iv != null) {
            download_iv.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.download_iv) {
            handleDownloadClick();
        }
    }

    private void handleDownloadClick() {
        // A missing item or an empty resource URL stops the download before any path or request is
        // built.
        if (mResourceItem == null || TextUtils.isEmpty(mResourceItem.getResourceUrl())) {
            Toast.makeText(this, "资源地址无效，无法下载", Toast.LENGTH_SHORT).show();
            return;
        }

        // 构造完整的下载地址
        String baseUrl = FlagData.MEDIA_RESOURCE_URL + mResourceItem.getResourceUrl();
        // 根据资源名称构造文件名：如果资源名称存在，使用资源名称；否则使用ID或默认名称
        String fileName = !TextUtils.isEmpty(mResourceItem.getResourceName()) 
                ? mResourceItem.getResourceName() 
                : !TextUtils.isEmpty(mResourceItem.getId()) 
                    ? "resource_" + mResourceItem.getId() 
                    : "resource";
        // 移除文件名中的非法字符，并确保以 .pdf 结尾
        fileName = fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
        // Example: the name "Unit 1: Reading?" becomes "Unit 1_ Reading_" and then "Unit 1_
        // Reading_.pdf". A name ending in ".PDF" is kept as is, because the check lowercases
        // first.
        if (!fileName.toLowerCase().endsWith(".pdf")) {
            fileName = fileName + ".pdf";
        }
        
        // 确定存储路径：使用 Download 公共目录下的 牛劲小英/{主题名称} 文件夹
        String folderName = TextUtils.isEmpty(this.topicName) ? "default" : this.topicName.replaceAll("[\\\\/:*?\"<>|]", "_");
        // This relative path is used both for the local existence check and for the
        // DownloadManager destination, so both point at the same file.
        String downloadPath = "牛劲小英" + File.separator + folderName;
        File downloadDirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File pdfDir = new File(downloadDirFile, downloadPath);
        if (!pdfDir.exists()) {
            // The folder is created before the existence check, so File.exists on the target is
            // checked inside the actual download directory.
            pdfDir.mkdirs();
        }
        
        // 检查目标文件是否已存在
        File targetFile = new File(pdfDir, fileName);
        String displayPath = "Download/" + downloadPath + "/" + fileName;
        // The existing-file check runs before the in-progress check, so a file already on disk
        // shows the downloaded dialog and no new request is made.
        if (targetFile.exists()) {
            // 更新图标为已下载状态
            download_iv.setImageResource(R.mipmap.downloaded);
            showDownloadedDialog(displayPath);
            return;
        }

        // -1 means idle, so only one download per activity runs at a time until its completion
        // broadcast resets the ID.
        if (mDownloadId != -1L) {
            Toast.makeText(this, "正在下载中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        // 使用系统 DownloadManager 下载文件
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // getSystemService can return null here, and then no request is built.
        if (dm == null) {
            Toast.makeText(this, "系统下载服务不可用", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri uri = Uri.parse(baseUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fileName);
        if (!TextUtils.isEmpty(mResourceItem.getResourceName())) {
            request.setDescription(mResourceItem.getResourceName());
        }
        // The system notification shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/pdf");
        // 设置下载到Download目录的子文件夹
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadPath + File.separator + fileName);

        // 记录下载ID并开始下载
        mDownloadId = dm.enqueue(request);
        // 显示下载进度弹窗
        showDownloadProgressDialog(displayPath);
    }
    
    @Override
    protected void onDestroy() {
        // IllegalArgumentException, thrown when the receiver is not registered, is caught and
        // ignored so destruction continues.
        super.onDestroy();
        // 取消注册广播接收器
        if (mDownloadReceiver != null) {
            try {
                unregisterReceiver(mDownloadReceiver);
            } catch (IllegalArgumentException e) {
                // 可能已经取消注册
            }
            mDownloadReceiver = null;
        }
    }

    private void showDownloadProgressDialog(String filePath) {
        // The one-element array lets the click listener, built before create returns, reach the
        // dialog once it is stored after create.
        final com.mylhyl.circledialog.BaseCircleDialog[] dialogHolder = new com.mylhyl.circledialog.BaseCircleDialog[1];
        BaseCircleDialog dialog = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_pdf_download_progress, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        mDownloadingLL = (LinearLayout) view.findViewById(R.id.downloading_ll);
                        mDownloadedLL = (LinearLayout) view.findViewById(R.id.downloaded_ll);
                        TextView tvDownload = (TextView) view.findViewById(R.id.download_path_tv);
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.download_progress_bar);
                        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                        
                        // 初始状态：显示下载中，隐藏已下载
                        if (mDownloadingLL != null) {
                            mDownloadingLL.setVisibility(View.VISIBLE);
                        }
                        if (mDownloadedLL != null) {
                            mDownloadedLL.setVisibility(View.GONE);
                        }
                        
                        if (tvDownload != null) {
                            tvDownload.setText("保存路径：手机存储内-" + filePath);
                        }
                        
                        // 更新资源已下载提示中的路径信息
                        if (tvContent != null) {
                            // The finished-state text is filled in now, while its container is
                            // hidden, so it is ready when the receiver shows it.
                            tvContent.setText("        资源已下载到手机中，请到手机存储内-" + filePath + " 中查看文件。");
                        }
                        
                        if (progressBar != null) {
                            // Indeterminate because no byte progress is queried; only the
                            // completion broadcast changes this dialog.
                            progressBar.setIndeterminate(true);
                        }

                        View btnClose = view.findViewById(R.id.close_btn_tv);
                        View cancelBtn = view.findViewById(R.id.cancel_button_tv);
                        View okBtn = view.findViewById(R.id.ok_button_tv);

                        View.OnClickListener closeClickLister = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogHolder[0] != null) {
                                    dialogHolder[0].dismiss();
                                }
                            }
                        };

                        if (btnClose != null) {
                            btnClose.setOnClickListener(closeClickLister);
                        }
                        if (cancelBtn != null) {
                            cancelBtn.setOnClickListener(closeClickLister);
                        }
                        if (okBtn != null) {
                            okBtn.setOnClickListener(closeClickLister);
                        }
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        
        // Stored before show, so any close, cancel or OK click can dismiss this dialog.
        dialogHolder[0] = dialog;
        dialog.show(getSupportFragmentManager());
        
        // 注册广播接收器，监听下载完成
        if (mDownloadReceiver == null) {
            mDownloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        // Uses -1 when the extra is absent. The check needs both a matching ID and
                        // an active download, so broadcasts for other downloads are ignored.
                        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        if (id == mDownloadId && mDownloadId != -1) {
                            // Resetting to -1 allows a new download and makes any repeated
                            // broadcast for this ID a no-op.
                            mDownloadId = -1L;
                            // 下载完成，更新UI
                            if (mDownloadingLL != null) {
                                mDownloadingLL.setVisibility(View.GONE);
                            }
                            if (mDownloadedLL != null) {
                                mDownloadedLL.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };
            // 注册广播接收器
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(mDownloadReceiver, filter);
        }
    }
    
    /**
     * Both buttons, relabelled here, only dismiss the dialog; neither one stores a preference.
     */
    private void showDownloadedDialog(String filePath) {
        final BaseCircleDialog[] dialogHolder = new BaseCircleDialog[1];
        BaseCircleDialog dialog = new CircleDialog.Builder()
                .setBodyView(R.layout.notice_success_result_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View dialogHeaderView) {
                        TextView tvTitle = (TextView) dialogHeaderView.findViewById(R.id.tv_title);
                        TextView tvContent = (TextView) dialogHeaderView.findViewById(R.id.tv_content);
                        tvTitle.setText("已下载");
                        tvContent.setText("        资源已下载到手机中，请到手机存储内-" + filePath + " 中查看文件。");

                        TextView cancelBtn = (TextView) dialogHeaderView.findViewById(R.id.cancel_button_tv);
                        TextView okBtn = (TextView) dialogHeaderView.findViewById(R.id.ok_button_tv);
                        
                        // 设置按钮文字为"不再提示"和"知道了"
                        cancelBtn.setText("不再提示");
                        okBtn.setText("知道了");

                        View.OnClickListener closeClickLister = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHolder[0].dismiss();
                            }
                        };

                        cancelBtn.setOnClickListener(closeClickLister);
                        okBtn.setOnClickListener(closeClickLister);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        
        dialogHolder[0] = dialog;
        dialog.show(getSupportFragmentManager());
    }

}
