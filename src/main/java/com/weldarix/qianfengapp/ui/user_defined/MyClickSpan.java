package com.weldarix.qianfengapp.ui.user_defined;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A clickable span drawn in the given colour, underlined or not. Callers override onClick to act
 * on the tap.
 */
public class MyClickSpan extends ClickableSpan {
    private final Context context;
    private final int textColor;
    private final boolean isUnderline;

    public MyClickSpan(Context context, int textColor, boolean isUnderline) {
        this.context = context;
        this.textColor = textColor;
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(isUnderline);
    }

    @Override
    public void onClick(@NonNull View widget) {
    }
}
