/*
 * Builds the mall notice popup as a cancellable Dialog whose text ends in a tappable link, and
 * lets the user turn the notice off. "Do not show again" stores isOpenNotice as false in the
 * xiao_ying_mall_first_login preferences and dismisses the dialog. Close only dismisses it. The
 * link covers the last six characters of the notice string and opens the rules page in the X5 web
 * view activity.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.base.webview.X5WebViewActivity;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

public class MallNoticeDialog extends DialogFragment {
    /**
     * Created in onCreateDialog, so it is null before the dialog is built.
     */
    protected SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    public static MallNoticeDialog newInstance() {
        return new MallNoticeDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);//创建Dialog并设置样式主题
        dialog.setCancelable(true);  //设置点击手机返回键销毁本Dialog
        dialog.setCanceledOnTouchOutside(true); //设置点击空白处销毁本Dialog
        View inflate = View.inflate(getActivity(), R.layout.xiao_ying_mall_notice_dialog_layout, null);//填充Dialog布局


        //用于存储不再显示的flag
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("xiao_ying_mall_first_login");
        editor = sharedPreferences.edit();

        inflate.findViewById(R.id.none_prompt_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putBoolean("isOpenNotice", false);
                // commit() writes synchronously, so the flag is stored before the dialog is
                // dismissed.
                editor.commit();
                dismiss();

            }
        });

        inflate.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView contentTv = inflate.findViewById(R.id.mall_notice_content_tv);
        String contentStr = getResources().getString(R.string.string_mall_notice_content);
        // The span covers exactly the last six characters. For a 40-character string it runs from
        // 34 to 40. A string shorter than six characters gives a negative start, and setSpan
        // throws.
        int subTxtIndex = contentStr.length() - 6;
        int subTxtEndIndex = contentStr.length();
        SpannableString spannableString = new SpannableString(contentStr);
        // The span's colour is a light blue. Its onClick first calls the parent span's handler,
        // then opens the rules page with its title.
        spannableString.setSpan(new MyClickSpan(getContext(), Color.parseColor("#00B0FF"), false) {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                loadUrl("https://www.terms.example/mall-rules", "使用规则条款");
            }
        }, subTxtIndex, subTxtEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannableString);
        // Without LinkMovementMethod, taps on the TextView never reach the span's onClick.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.setContentView(inflate);
        return dialog;
    }

    /**
     * Opens the page through X5WebViewActivity, using this fragment's context.
     */
    private void loadUrl(String url, String urlTitle) {
        X5WebViewActivity.loadUrl(getContext(), url, urlTitle);
    }
}
