/*
 * Text view that always reports itself as focused, whatever its real focus state. Any code calling
 * isFocused on it, TextView's own included, sees true; all else is AppCompatTextView behaviour.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends androidx.appcompat.widget.AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        //使得TextView永远focus，则不需要文字点击事件的情况，就不会去消耗点击事件，从而调用父布局的点击事件
        return true;
    }
}
