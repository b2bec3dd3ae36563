/*
 * Builds a cancelable notice dialog from a layout. It has a close action, plus an action that
 * stores isOpenNotice as false in the xiao_ying_mall_first_login preferences before closing. The
 * last six characters of the notice text are a link that opens a terms page in X5WebViewActivity.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.base.webview.X5WebViewActivity;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

public class CustomerServiceDialog extends DialogFragment {
    private SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor editor;

    /**
     * Takes no arguments; all dialog content is built in onCreateDialog.
     */
    public static CustomerServiceDialog newInstance() {
        CustomerServiceDialog dialog = new CustomerServiceDialog();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = null;
        // Back and a tap outside the dialog also close it, and neither one writes to the
        // preferences.
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getActivity(), R.layout.xiao_ying_mall_notice_dialog_layout, null);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("xiao_ying_mall_first_login");
        // The editor is kept in a field for the click handler below; commit() writes synchronously
        // before dismiss runs.
        editor = sharedPreferences.edit();
        view.findViewById(R.id.none_prompt_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putBoolean("isOpenNotice", false);
                editor.commit();
                dismiss();
            }
        });
        view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv_talk = view.findViewById(R.id.mall_notice_content_tv);
        String talkText = getResources().getString(R.string.string_mall_notice_content);
        // The link covers the last six characters of the string resource, so the text needs at
        // least six characters. Example: a 30-character text gets the span from index 24 up to 30.
        int start = talkText.length() - 6;
        int end = talkText.length();
        SpannableString mSpannableStringBuilder = new SpannableString(talkText);
        MyClickSpan mWarningClickSpan = new MyClickSpan(getContext(), Color.parseColor("#00B0FF"), false) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                String url = "https://www.mall-terms.example/user-agreement";
                loadUrl(url, "使用规则条款");
            }
        };
        mSpannableStringBuilder.setSpan(mWarningClickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_talk.setText(mSpannableStringBuilder);
        // LinkMovementMethod routes taps on the TextView to the clickable span; without it the
        // coloured link text shows but does not respond to clicks.
        tv_talk.setMovementMethod(LinkMovementMethod.getInstance()); // 必须设置
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Opens the page in X5WebViewActivity with the given title, using this fragment's context.
     */
    private void loadUrl(String url, String title) {
        X5WebViewActivity.loadUrl(getContext(), url, title);

    }

}
