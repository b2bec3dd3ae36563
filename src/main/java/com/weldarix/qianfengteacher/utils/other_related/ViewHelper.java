/*
 * Sets an EditText hint drawn at a chosen text size; null or empty text leaves the current hint
 * unchanged.
 */
package com.weldarix.qianfengteacher.utils.other_related;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * 视图帮助类
 */

public class ViewHelper {
    public static void setEditTextHintWithSize(EditText editText, String text, int sizeInPixel){
        if (!TextUtils.isEmpty(text)) {
            SpannableString ss = new SpannableString(text);//定义hint的值
            // The true flag makes the span read sizeInPixel as dp, not pixels.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(sizeInPixel, true);//设置字体大小 true表示单位是dp
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(ss)); // 一定要进行转换,否则属性会消失
        }
    }
}
