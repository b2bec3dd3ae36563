package com.microsoft.baseframework.android_project.ncc.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.baseframework.R;

/**
 *    desc   : 状态布局: wraps the page content and can lay a loading state over it.
 */
public final class StatusLayout extends FrameLayout {

    /** The overlay, inflated the first time it is shown. */
    private ViewGroup mMainLayout;
    private TextView mMessageView;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示状态: shows the overlay with the given message; null keeps the default text.
     */
    public void show(CharSequence message) {
        if (mMainLayout == null) {
            mMainLayout = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.base_status_layout, this, false);
            mMessageView = mMainLayout.findViewById(R.id.tv_base_status_message);
            // Swallows touches, so the content below cannot be used while it shows.
            mMainLayout.setClickable(true);
            addView(mMainLayout);
        }
        if (message != null) {
            mMessageView.setText(message);
        }
        // Kept on top of content added after it.
        mMainLayout.bringToFront();
        mMainLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏状态
     */
    public void hide() {
        if (mMainLayout != null) {
            mMainLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 是否显示了状态
     */
    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }
}
