/*
 * Base for fragments that want a shared loading dialog and AutoSize screen adaptation. onCreate
 * obtains the dialog, onPause dismisses it so it does not stay up behind a paused page, and
 * getLoadingDialog builds a new one only when the field is null. Together with isBaseOnWidth
 * returning false, layouts are scaled against a design height of 640 dp.
 */
package com.weldarix.qianfengteacher.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseFragment extends Fragment implements CustomAdapt, View.OnClickListener {

    protected LoadingDialog loadingDialog;

    /**
     * Empty default, so subclasses can be used as click listeners and override only what they
     * need.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = LoadingDialog.getInstance(getContext());
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Lazily builds a cancelable dialog with a loading message only while the field is null, for
     * example after setLoadingDialog(null); otherwise it returns the dialog from onCreate
     * unchanged.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.MyDialogStyle);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        return loadingDialog;
    }

    /**
     * Uses hide rather than dismiss, so the same dialog can be shown again later.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.hide();
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * 返回值为0 表示基于真实设计图尺寸进行适配，单位是dp，返回值为大于0的数则以这个数值为基准进行适配
     *
     * @return 基于真实设计图的尺寸
     */
    @Override
    public float getSizeInDp() {
        return 640;
    }

    /**
     * 返回true 表示以宽为基准进行适配，返回false 表示以高为基准进行适配
     *
     * @return 是否基于宽度适配
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
