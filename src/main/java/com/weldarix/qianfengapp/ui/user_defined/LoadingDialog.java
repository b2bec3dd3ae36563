/*
 * Loading popup: a dialog with a transparent, undimmed window whose layout holds a Lottie
 * animation and a message line. show starts the animation after the dialog appears and dismiss
 * cancels it after the dialog closes, so it runs only while the dialog is up. The static
 * getInstance factories build a fresh non-cancelable dialog on every call and keep the newest one
 * in a static field, which get returns.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengapp.R;

public class LoadingDialog extends Dialog{

    private LottieAnimationView lottieAnimationView;
    private RelativeLayout loadingbg;
    private TextView messagetv;
    /**
     * Last dialog built by either getInstance; each call replaces it, and it stays null until the
     * first call.
     */
    private static LoadingDialog loadingDialog;


    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        //去掉背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //背景昏暗度
        getWindow().setDimAmount(0);
        setContentView(R.layout.loading_layout);
        loadingbg=findViewById(R.id.loadingbg);
        lottieAnimationView=findViewById(R.id.loading_lottie_view);
        messagetv=findViewById(R.id.message);
    }

    public LoadingDialog(Context context, int themeResId,String message) {
        super(context, themeResId);
        //去掉背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //背景昏暗度
        getWindow().setDimAmount(0);
        setContentView(R.layout.loading_layout);
        loadingbg=findViewById(R.id.loadingbg);
        lottieAnimationView=findViewById(R.id.loading_lottie_view);
        messagetv=findViewById(R.id.message);
        setMessage(message);
    }

    /**
     * Returns this so calls can chain; if the layout yields no message view, messagetv is null and
     * the text is ignored.
     */
    public LoadingDialog setMessage(String message){
        if(messagetv!=null){
            messagetv.setText(message);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        lottieAnimationView.playAnimation();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * color is a packed ARGB color value, not a resource id, since it goes straight to
     * setBackgroundColor.
     */
    public LoadingDialog setLoadingBg(int color) {
        loadingbg.setBackgroundColor(color);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        lottieAnimationView.cancelAnimation();
    }

    public static LoadingDialog getInstance(Context context){
        loadingDialog=new LoadingDialog(context,R.style.MyDialogStyle);
        loadingDialog.setMessage("加载中...");
        // The back key cannot close this dialog, so callers must call dismiss themselves.
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    public static LoadingDialog getInstance(Context context, String message){
        loadingDialog=new LoadingDialog(context,R.style.MyDialogStyle);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    public LoadingDialog get(int flag){
        return loadingDialog;
    }
}
