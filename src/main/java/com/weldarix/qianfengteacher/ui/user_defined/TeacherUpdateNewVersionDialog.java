/*
 * Shows an app-update prompt with the update text and, on confirm, downloads the new APK while
 * showing its progress. newInstance stores the arguments both in static fields and in the
 * fragment's argument Bundle, and onCreate reloads the statics from that Bundle. onCreateDialog
 * builds the view and chooses the buttons from the force-update flag. Confirm starts the download.
 * When it finishes, a content URI for the file is posted on EventBus for a subscriber to install.
 * onDestroy cancels a download that is still running.
 */
package com.weldarix.qianfengteacher.ui.user_defined;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.microsoft.baseframework.rxnet.RxNet;
import com.microsoft.baseframework.rxnet.callback.DownloadCallback;
import com.microsoft.baseframework.rxnet.utils.LogUtils;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.event.TeacherGroupInstallNewVersionAPKEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class TeacherUpdateNewVersionDialog extends DialogFragment {
    //从哪个页面使得Dialog显示
    public static int TEACHER_GROUP_ACTIVITY = 3;
    public static int TEACHER_ABOUT_XIAO_YING_ACTIVITY = 4;
    /**
     * Static fields are shared by every instance of this dialog, so the values from the most
     * recent newInstance or onCreate win.
     */
    private static String updateDesc;
    private static String downloadUrl;
    private static boolean isForceUpdate;
    private static int fromWhere;


    private TextView do_not_cancel_tv;
    private TextView confirm_tv;
    private TextView content_tv;
    private TextView tv_progress;
    private View middle_line;
    private ProgressBar progressBar;
    /**
     * Set from onStart once the download begins; stays null if confirm was never tapped.
     */
    private Disposable downloadDisposable;

    /**
     * Values also go into the argument Bundle, because the system restores arguments when it
     * recreates the fragment while the statics may have been reset.
     */
    public static TeacherUpdateNewVersionDialog newInstance(String updateDesc, String downloadUrl, boolean isForceUpdate, int fromWhere) {
        TeacherUpdateNewVersionDialog.updateDesc = updateDesc;
        TeacherUpdateNewVersionDialog.downloadUrl = downloadUrl;
        TeacherUpdateNewVersionDialog.isForceUpdate = isForceUpdate;
        TeacherUpdateNewVersionDialog.fromWhere = fromWhere;
        TeacherUpdateNewVersionDialog fragment = new TeacherUpdateNewVersionDialog();
        Bundle args = new Bundle();
        args.putString("updateDesc", updateDesc);
        args.putString("downloadUrl", downloadUrl);
        args.putBoolean("isForceUpdate", isForceUpdate);
        args.putInt("fromWhere", fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the statics keep whatever newInstance last wrote.
        if (args != null) {
            updateDesc = args.getString("updateDesc");
            downloadUrl = args.getString("downloadUrl");
            isForceUpdate = args.getBoolean("isForceUpdate");
            fromWhere = args.getInt("fromWhere");
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops the transfer so no callback touches views after the fragment is
        // destroyed.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        // A forced update blocks dismissal by the back key; touching outside never dismisses,
        // whichever the mode.
        setCancelable(!isForceUpdate);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(getActivity(), R.layout.update_version_dialog_layout, null);
        do_not_cancel_tv = view.findViewById(R.id.do_not_cancel_tv);
        progressBar = view.findViewById(R.id.pb_progress);
        tv_progress = view.findViewById(R.id.tv_progress);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        content_tv = view.findViewById(R.id.content_tv);
        middle_line = view.findViewById(R.id.middle_line);
        // Hiding the "don't update" button and its divider leaves only confirm, so a forced update
        // offers no way out.
        if (isForceUpdate) {//强制更新
            do_not_cancel_tv.setVisibility(View.GONE);
            middle_line.setVisibility(View.GONE);
        } else {//非强制更新
            middle_line.setVisibility(View.VISIBLE);
            do_not_cancel_tv.setVisibility(View.VISIBLE);
        }
        // An empty or null description keeps the layout's default text.
        if (!TextUtils.isEmpty(updateDesc)) {
            content_tv.setText(updateDesc);
        }
        progressBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_0FB371)));
        do_not_cancel_tv.setOnClickListener(new View.OnClickListener() {//不更新
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherUpdateNewVersionDialog.this.downloadApk();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    private void downloadApk() {
        progressBar.setVisibility(View.VISIBLE);
        tv_progress.setVisibility(View.VISIBLE);
        // Taken before the download so onFinish can build the URI without the fragment, which it
        // may have just dismissed.
        final Context appContext = getContext().getApplicationContext();
        // The file name is fixed, so each download writes to the same path in the app's external
        // Downloads folder.
        String apkPath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + File.separator + "qianfengxiaoying.apk";
        RxNet.download(downloadUrl, apkPath, new DownloadCallback() {
            @Override
            public void onStart(Disposable d) {
                // The handle is kept so that onDestroy can cancel this download.
                downloadDisposable = d;
            }

            @Override
            public void onProgress(long currentLength, long totalLength, int percent) {
                // The same percent drives both the bar and the label, e.g. 42 gives "正在下载42%".
                progressBar.setProgress(percent);
                tv_progress.setText("正在下载" + percent + "%");
            }

            @Override
            public void onFinish(File file) {
                //下载结束时
                if (!isForceUpdate) {
                    //非强制更新时关闭弹框
                    dismiss();
                }
                //通知下载结束,交由订阅方安装APK
                Uri uriForFile = FileProvider.getUriForFile(appContext, "image.fileProvider", file);
                // The authority string must match a FileProvider declared by the app, or
                // getUriForFile throws. The installation itself is left to the event's subscriber.
                EventBus.getDefault().post(new TeacherGroupInstallNewVersionAPKEvent(uriForFile));
            }

            // Any failure closes the dialog, in forced mode too, and the message is only logged.
            @Override
            public void onError(String errorMsg) {
                //下载失败的回调
                LogUtils.d("onError " + errorMsg);
                //下载失败时关闭弹框
                dismiss();
            }
        });


    }


}
