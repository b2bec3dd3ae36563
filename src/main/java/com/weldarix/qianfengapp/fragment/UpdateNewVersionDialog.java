/*
 * Offers an app update in a dialog and, on confirm, downloads the new APK into the app's external
 * downloads folder while showing percent progress. newInstance stores the description, URL, force
 * flag and caller code both in static fields and in the argument bundle; onCreate reloads them
 * from the bundle, and onCreateDialog reads them to build the view and wire its buttons. After a
 * successful download the file becomes a content URI, posted on EventBus as an event type chosen
 * by the caller code. The download handle is kept so onDestroy can stop a running download.
 */
package com.weldarix.qianfengapp.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.microsoft.baseframework.rxnet.RxNet;
import com.microsoft.baseframework.rxnet.callback.DownloadCallback;
import com.microsoft.baseframework.rxnet.utils.LogUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.utils.HomePageInstallNewVersionAPKEvent;
import com.weldarix.qianfengapp.utils.InstallNewVersionAPKEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UpdateNewVersionDialog extends DialogFragment {

    private View middle_line;
    private TextView tv_progress, do_not_cancel_tv, confirm_tv, content_tv;
    private ProgressBar progressBar;
    /**
     * Set by the download's onStart callback; stays null until confirm is tapped.
     */
    private Disposable downloadDisposable;

    /**
     * Static, so every instance shares these values, and the latest newInstance or onCreate call
     * wins.
     */
    private static String updateDesc, downloadUrl;
    private static boolean isForceUpdate;
    private static int fromWhere;

    /**
     * Caller codes compared with fromWhere in onFinish to choose the install event; any other
     * value posts no event.
     */
    public static int HOMEPAGE_ACTIVITY = 1;
    public static int ABOUT_XIAO_YING_ACTIVITY = 2;

    /**
     * Values also go into the arguments bundle, because a re-created fragment gets its saved
     * arguments back while statics in a new process start empty.
     */
    public static UpdateNewVersionDialog newInstance(String updateDesc, String downloadUrl, boolean isForceUpdate, int fromWhere) {
        UpdateNewVersionDialog.updateDesc = updateDesc;
        UpdateNewVersionDialog.downloadUrl = downloadUrl;
        UpdateNewVersionDialog.isForceUpdate = isForceUpdate;
        UpdateNewVersionDialog.fromWhere = fromWhere;
        UpdateNewVersionDialog fragment = new UpdateNewVersionDialog();
        Bundle args = new Bundle();
        args.putString("updateDesc", updateDesc);
        args.putString("downloadUrl", downloadUrl);
        args.putBoolean("isForceUpdate", isForceUpdate);
        args.putInt("fromWhere", fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            updateDesc = args.getString("updateDesc");
            downloadUrl = args.getString("downloadUrl");
            isForceUpdate = args.getBoolean("isForceUpdate");
            fromWhere = args.getInt("fromWhere");
        }
    }

    @Override
    public void onDestroy() {
        // Stops an unfinished download so its callbacks no longer touch views of a destroyed
        // dialog.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        // A forced update can be closed neither by back nor by touching outside, e.g.
        // isForceUpdate true gives setCancelable(false) and setCanceledOnTouchOutside(false).
        setCancelable(!isForceUpdate);
        dialog.setCanceledOnTouchOutside(!isForceUpdate);
        View dialog_view = View.inflate(getActivity(), R.layout.update_version_dialog_layout, null);
        do_not_cancel_tv = dialog_view.findViewById(R.id.do_not_cancel_tv);

        progressBar = dialog_view.findViewById(R.id.pb_progress);
        tv_progress = dialog_view.findViewById(R.id.tv_progress);
        confirm_tv = dialog_view.findViewById(R.id.confirm_tv);
        content_tv = dialog_view.findViewById(R.id.content_tv);
        middle_line = dialog_view.findViewById(R.id.middle_line);

        // With a forced update the skip button and its divider are hidden, leaving confirm as the
        // only action.
        if (isForceUpdate) {
            do_not_cancel_tv.setVisibility(View.GONE);
            middle_line.setVisibility(View.GONE);
        } else {
            middle_line.setVisibility(View.VISIBLE);
            do_not_cancel_tv.setVisibility(View.VISIBLE);
        }

        // Null or empty text leaves the layout's default content in place.
        if (!TextUtils.isEmpty(updateDesc))
            content_tv.setText(updateDesc);

        progressBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_0FB371)));

        do_not_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk();
            }
        });

        dialog.setContentView(dialog_view);

        return dialog;
    }

    /**
     * Shows the progress views, removes any earlier APK at the fixed path, then starts the
     * download; the callbacks report progress and end in either onFinish or onError.
     */
    private void downloadApk() {
        progressBar.setVisibility(View.VISIBLE);
        tv_progress.setVisibility(View.VISIBLE);

        // Captured now because onFinish may run after dismiss, when the fragment's getContext()
        // can return null.
        final Context appContext = getContext().getApplicationContext();
        String filePath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "qianfengxiaoying.apk";
        File file = new File(filePath);
        // Deleting first keeps an old or partial file from an earlier run from mixing with the new
        // download.
        if (file.exists())
            file.delete();

        RxNet.download(downloadUrl, filePath, new DownloadCallback() {
            @Override
            public void onStart(Disposable d) {
                downloadDisposable = d;
            }

            @Override
            public void onProgress(long progress, long total, int percent) {
                // The same percent drives the bar and the text, e.g. 42 sets progress 42 and shows
                // the prefix followed by 42%.
                progressBar.setProgress(percent);
                tv_progress.setText("正在下载" + percent + "%");
            }

            @Override
            public void onFinish(File file) {

                // The forced dialog stays on screen after the download; only the optional one
                // closes here.
                if (!isForceUpdate)
                    dismiss();

                // The authority string must match a FileProvider declared for the app, otherwise
                // getUriForFile throws instead of returning a URI.
                Uri uri = FileProvider.getUriForFile(appContext, "image.fileProvider", file);

                // fromWhere picks the event type: 1 posts the home page event, 2 posts
                // InstallNewVersionAPKEvent.
                if (fromWhere == HOMEPAGE_ACTIVITY)
                    EventBus.getDefault().post(new HomePageInstallNewVersionAPKEvent(uri));
                else if (fromWhere == ABOUT_XIAO_YING_ACTIVITY)
                    EventBus.getDefault().post(new InstallNewVersionAPKEvent(uri));
            }

            @Override
            public void onError(String error) {
                // Any download failure is only logged and the dialog closed, whether the update is
                // forced or not.
                LogUtils.d("onError " + error);
                dismiss();
            }
        });
    }
}
