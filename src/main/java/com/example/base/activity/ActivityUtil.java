/*
 * Builds custom action bars for AppCompat activities from one shared header layout. Each static
 * method inflates module_header_layout without a parent and sets the title. It then decides which
 * of the back, image and text controls show and what they do, and installs the view as the bar's
 * custom view. The back control finishes the activity, either directly or, in the subtitle
 * variant, after a confirmation dialog. Several variants then remove the bar's shadow and clear
 * the toolbar's content insets, which only works once the view is attached; no state is kept
 * between calls.
 */
package com.example.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.base.R;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.constants.config.IconFontConfig;

public class ActivityUtil {
    public static final int EXIT_COUNT_CLEAR_MSG = 101;

    /**
     * Standard header: a title plus an icon-font back control that finishes the activity, with the
     * right-hand image hidden. Elevation and toolbar insets are left as they are.
     */
    public static void setCustomActionBar(final AppCompatActivity activity, String title) {
        // Inflating with a null parent leaves the view detached until setCustomView attaches it,
        // and the XML root's layout params are not applied, which is why explicit params are built
        // below.
        View mCustomView = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        // MATCH_PARENT in both directions with centred gravity makes the header span the whole bar
        // instead of wrapping its content.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // The activity needs a support action bar here, since the calls below use mActionBar
        // directly.
        ActionBar mActionBar = activity.getSupportActionBar();

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        TextView mBackTextView = mCustomView.findViewById(R.id.back_up);


        mBackTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        // With the icon font applied, the back control's text draws as a glyph from that font
        // rather than as ordinary letters.
        mBackTextView.setTypeface(IconFontConfig.iconfont);

        mTitleTextView.setText(title);
        ImageView editImageView = mCustomView.findViewById(R.id.edit_tv);
        editImageView.setVisibility(View.GONE);

        // Passing one flag to setDisplayOptions replaces the whole option mask. The following
        // calls add the home and title flags back and clear home-as-up, so the bar ends with
        // custom, home and title set.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        // Home-as-up stays off because the inflated back control handles navigation.
        mActionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Title-only header: both the back control and the right image are hidden, so the bar offers
     * no navigation of its own. It also flattens the bar and clears the toolbar insets.
     */
    public static void setCustomActionBarWithoutReturnAndEdit(final AppCompatActivity activity, String title) {
        View mCustomView = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar mActionBar = activity.getSupportActionBar();

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        TextView mBackTextView = mCustomView.findViewById(R.id.back_up);
        ImageView editImageView = mCustomView.findViewById(R.id.edit_tv);
        editImageView.setVisibility(View.GONE);
        mBackTextView.setVisibility(View.GONE);
        mTitleTextView.setText(title);
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(false);

        // Elevation is set to zero only on Lollipop (API 21) and newer, removing the shadow under
        // the bar. Older releases keep their default look.
        if (mActionBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActionBar.setElevation(0.0f);
        }


        // This check must come after setCustomView, because before it the view has no parent. When
        // the bar is backed by a Toolbar, zeroing its absolute content insets lets the header
        // reach both edges instead of starting after the default start inset.
        if (mCustomView.getParent() instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) mCustomView.getParent();
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * Header with a back control and an optional right-hand image. The click listener is attached
     * even when isShowRightText is false, but a GONE view receives no clicks, so the listener only
     * matters if the image is shown later.
     */
    public static void setCustomActionBarLeftAndRight(final AppCompatActivity activity, String title, boolean isShowRightText, View.OnClickListener rightClickListener) {
        View mCustomView = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar mActionBar = activity.getSupportActionBar();

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        TextView mBackTextView = mCustomView.findViewById(R.id.back_up);
        ImageView editImageView = mCustomView.findViewById(R.id.edit_tv);
        if (!isShowRightText)
            editImageView.setVisibility(View.GONE);

        editImageView.setOnClickListener(rightClickListener);

        mBackTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        mBackTextView.setTypeface(IconFontConfig.iconfont);

        mTitleTextView.setText(title);
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(false);

        if (mActionBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActionBar.setElevation(0.0f);
        }

        if (mCustomView.getParent() instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) mCustomView.getParent();
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * Like the plain left-and-right variant, but res chooses the right image. For example,
     * isShowRightText true with res 0 keeps the layout's image, and true with a drawable id swaps
     * that drawable in. False hides the image whatever res is.
     */
    public static void setCustomActionBarLeftAndRightIcon(final AppCompatActivity activity, String title, boolean isShowRightText, int res, View.OnClickListener rightClickListener) {
        View mCustomView = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar mActionBar = activity.getSupportActionBar();

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        TextView mBackTextView = mCustomView.findViewById(R.id.back_up);
        ImageView editImageView = mCustomView.findViewById(R.id.edit_tv);
        if (!isShowRightText) {
            editImageView.setVisibility(View.GONE);
        } else {
            // Zero means no resource was given, so the image from the layout stays unchanged.
            if (res != 0) {
                editImageView.setImageResource(res);
            }
        }

        editImageView.setOnClickListener(rightClickListener);


        mBackTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        mBackTextView.setTypeface(IconFontConfig.iconfont);

        mTitleTextView.setText(title);
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(false);

        if (mActionBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActionBar.setElevation(0.0f);
        }

        if (mCustomView.getParent() instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) mCustomView.getParent();
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * Right image as in the other variants, but with the back control hidden. Unlike its
     * neighbours, this method leaves elevation and toolbar insets untouched.
     */
    public static void setCustomActionBarLeftAndRightWithoutBack(final AppCompatActivity activity, String title, boolean isShowRightText, View.OnClickListener rightClickListener) {
        View mCustomView = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar mActionBar = activity.getSupportActionBar();

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        TextView mBackTextView = mCustomView.findViewById(R.id.back_up);
        ImageView editImageView = mCustomView.findViewById(R.id.edit_tv);
        if (!isShowRightText)
            editImageView.setVisibility(View.GONE);

        editImageView.setOnClickListener(rightClickListener);

        mBackTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        mBackTextView.setTypeface(IconFontConfig.iconfont);

        // The back control is hidden only after its listener and typeface are set, so making it
        // visible again gives a working back control.
        mBackTextView.setVisibility(View.GONE);

        mTitleTextView.setText(title);
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(false);

    }


    /**
     * Header with a title, an optional subtitle and a text button on the right showing
     * rightContent. When isShowBackAttention is true, the back control asks for confirmation
     * instead of finishing at once.
     */
    public static void setCustomActionBarLeftAndRightContentAndSubTitle(final AppCompatActivity activity, String title,
                                                                        String subTitle,
                                                                        String rightContent, boolean isShowRightText, boolean isShowBackAttention, View.OnClickListener rightClickListener) {


        View mCustomView = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar mActionBar = activity.getSupportActionBar();

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        TextView tvSubTitle = mCustomView.findViewById(R.id.action_bar_subtitle);

        // subTitle must be non-null because equals is called on it. An empty subTitle gives GONE,
        // while a value such as "Part 1" gives VISIBLE; the text itself is set further down in
        // either case.
        if (subTitle.equals("")) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
        }

        TextView mBackTextView = mCustomView.findViewById(R.id.back_up);
        ImageView editImageView = mCustomView.findViewById(R.id.edit_tv);
        TextView tvEditText = mCustomView.findViewById(R.id.edit_text);
        // The text button takes the place of the right image: in this method the image is hidden
        // every time, and the text is shown unless isShowRightText is false.
        editImageView.setVisibility(View.GONE);
        tvEditText.setVisibility(View.VISIBLE);
        if (!isShowRightText) {
            tvEditText.setVisibility(View.GONE);
        }


        // Without the flag, the back control finishes immediately, as in the other variants.
        if (!isShowBackAttention) {
            mBackTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        } else {
            // Ask for confirmation before leaving, since progress is not saved
            mBackTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only onConfirm is overridden, and it is the one place on this path that
                    // finishes the activity. Touches outside the dialog do not dismiss it. The
                    // title, message, confirm and cancel labels are fixed strings, and the confirm
                    // colour is a fixed value.
                    new MessageDialog.Builder(activity)
                            .setConfirm("确认退出").setTitle("提示").setCancel("取消").setMessage("已练习的题目将不会被保存，请确认是否退出！")
                            .setConfirmColor(Color.parseColor("#EB5446"))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    activity.finish();
                                }
                            }).setCanceledOnTouchOutside(false)
                            .create().show();
                }
            });
        }


        mBackTextView.setTypeface(IconFontConfig.iconfont);

        mTitleTextView.setText(title);
        tvSubTitle.setText(subTitle);
        // The listener and label are set even when the text button is hidden, so showing it later
        // needs no further setup.
        tvEditText.setOnClickListener(rightClickListener);
        tvEditText.setText(rightContent);
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(false);
    }


    /**
     * Same as the subtitle variant but without a subtitle or confirmation: back finishes directly,
     * and rightContent labels the right text button. Elevation and insets are not adjusted here.
     */
    public static void setCustomActionBarLeftAndRightContent(final AppCompatActivity activity, String title, String rightContent, boolean isShowRightText, View.OnClickListener rightClickListener) {
        View mCustomView = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar mActionBar = activity.getSupportActionBar();

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        TextView mBackTextView = mCustomView.findViewById(R.id.back_up);
        ImageView editImageView = mCustomView.findViewById(R.id.edit_tv);
        TextView tvEditText = mCustomView.findViewById(R.id.edit_text);
        editImageView.setVisibility(View.GONE);
        tvEditText.setVisibility(View.VISIBLE);
        if (!isShowRightText)
            tvEditText.setVisibility(View.GONE);


        mBackTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        mBackTextView.setTypeface(IconFontConfig.iconfont);

        mTitleTextView.setText(title);
        tvEditText.setOnClickListener(rightClickListener);
        tvEditText.setText(rightContent);
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Header whose back control can show a drawable in place of the icon font; a backDrawableRes
     * of 0 falls back to the icon-font arrow. The right image is hidden, and the bar is flattened
     * with its toolbar insets cleared.
     */
    public static void setCustomActionBarWithLeftIcon(final AppCompatActivity activity, String title, int backDrawableRes) {
        View mCustomView = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar mActionBar = activity.getSupportActionBar();

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.action_bar_title);
        TextView mBackTextView = mCustomView.findViewById(R.id.back_up);

        ImageView imageView = mCustomView.findViewById(R.id.edit_tv);
        imageView.setVisibility(View.GONE);

        mBackTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        // A drawable replaces the icon-font back arrow
        if (backDrawableRes != 0) {
            // Clearing the text stops the layout's glyph text from drawing next to the drawable.
            mBackTextView.setText("");
            // The drawable goes in the left slot at its intrinsic size, and zero for the top,
            // right and bottom slots leaves them empty.
            mBackTextView.setCompoundDrawablesWithIntrinsicBounds(backDrawableRes, 0, 0, 0);
            mBackTextView.setCompoundDrawablePadding(0);
        } else {
            // With no drawable, the layout's text stays in place and the icon font renders it.
            mBackTextView.setTypeface(IconFontConfig.iconfont);
        }

        mTitleTextView.setText(title);
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(false);

        if (mActionBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActionBar.setElevation(0.0f);
        }


        if (mCustomView.getParent() instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) mCustomView.getParent();
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    public void leftArrowDirectlyExit() {

    }

}
