/*
 * Builds an activity's title bar from one shared header layout. Every method inflates a fresh copy
 * of module_header_layout and fills its title. It then chooses which of three controls is shown
 * and what each one does on a click: a back glyph drawn with an icon font, an image button
 * (edit_tv) and a text button (edit_text). Last, it installs the header as the support action
 * bar's custom view. The methods keep no state, so calling any of them again simply replaces the
 * bar's custom view with a newly inflated one.
 */
package com.weldarix.qianfengteacher.utils.other_related;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengteacher.R;

/**
 * Every method here needs an activity that already has a support action bar, either from its theme
 * or from setSupportActionBar, before it is called.
 */
public class ActivityUtil {
    public static final int EXIT_COUNT_CLEAR_MSG = 101;

    /**
     * 设置自定义ActionBar
     * 注意：自定义ActionBar的高度是由工具栏的高度决定的，不是自定义视图的高度。
     *
     * @param activity 传入actionBar所在的页面（可使用this指代）
     * @param title    标题栏的显示内容
     */
    public static void setCustomActionBar(AppCompatActivity activity, String title) {
        // The layout is inflated with a null root, so its own root layout params are dropped. The
        // ActionBar.LayoutParams built next decide its size and gravity instead.
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        // MATCH_PARENT in both directions makes the header fill whatever space the bar gives it.
        // Gravity.CENTER only has an effect if the bar gives it less space than that.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // getSupportActionBar returns null when the activity has no action bar. The calls at the
        // end of the method use the result directly, so the bar must exist first.
        ActionBar actionBar = activity.getSupportActionBar();
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        TextView imgBack = (TextView) viewActionBar.findViewById(R.id.back_up);
        // The back control closes the activity by calling finish() on the captured activity
        // directly, without going through onBackPressed.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        // This typeface makes the back view draw its text as a glyph from the icon font rather
        // than as letters.
        imgBack.setTypeface(IconFontConfig.iconfont);
        textViewTitle.setText(title);

        //隐藏第二个按钮
        ImageView editText = (ImageView) viewActionBar.findViewById(R.id.edit_tv);
        editText.setVisibility(View.GONE);

        // setDisplayOptions(int) replaces the whole option mask, leaving only the custom-view flag
        // set. The setters that follow switch single flags back on, so they must come after this
        // call.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // The up arrow is turned off, so the only back control is the glyph inside the custom
        // view.
        actionBar.setDisplayHomeAsUpEnabled(false);
    }


    /**
     * 设置自定义ActionBar
     * 注意：自定义ActionBar的高度是由工具栏的高度决定的，不是自定义视图的高度。
     *
     * @param activity 传入actionBar所在的页面（可使用this指代）
     * @param title    标题栏的显示内容
     */
    public static void setCustomActionBar(AppCompatActivity activity, String title, int bgColor, int textColor) {
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        // bgColor is a color resource id, resolved through Resources.getColor, not an ARGB value.
        // A raw colour such as 0xFFFFFFFF has no matching resource, and the lookup throws
        // Resources.NotFoundException. The same holds for textColor further down.
        viewActionBar.setBackgroundColor(activity.getResources().getColor(bgColor));
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        TextView imgBack = (TextView) viewActionBar.findViewById(R.id.back_up);
        // The back glyph is hidden and given no listener, so this variant offers no way to close
        // the activity from the bar.
        imgBack.setVisibility(View.GONE);
        textViewTitle.setText(title);
        textViewTitle.setTextColor(activity.getResources().getColor(textColor));

        //隐藏第二个按钮
        ImageView editText = (ImageView) viewActionBar.findViewById(R.id.edit_tv);
        editText.setVisibility(View.GONE);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        // This variant sets the custom-view flag again explicitly and never turns the home flags
        // on.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * 自定义标题栏两边样式，带监听事件，一般用于带编辑事件的toolbar，带返回点击事件
     *
     * @param activity
     * @param title
     * @param showRight
     * @param listener
     */
    public static void setCustomActionBarLeftAndRight(AppCompatActivity activity, String title, boolean showRight, View.OnClickListener listener) {
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        TextView imgBack = (TextView) viewActionBar.findViewById(R.id.back_up);
        ImageView editText = (ImageView) viewActionBar.findViewById(R.id.edit_tv);
        // When showRight is false, the image button becomes GONE. Its listener is still attached
        // below, but a GONE view receives no clicks, so the bar then shows only the title and the
        // back glyph.
        if (!showRight) {
            editText.setVisibility(View.GONE);
        }
        // If listener is null, the image button is left with no click handler.
        editText.setOnClickListener(listener);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        imgBack.setTypeface(IconFontConfig.iconfont);
        textViewTitle.setText(title);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        // On API 21 and later, an elevation of 0 removes the bar's drop shadow, so the header
        // meets the content below it without a shaded edge.
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0);
            }
        }

        // The custom view has a parent only after setCustomView above, so this check must stay
        // after that call. When the bar is backed by a Toolbar, setting its insets to zero removes
        // the toolbar's default start padding, so the header's left edge reaches the edge of the
        // screen.
        if (viewActionBar.getParent() instanceof Toolbar) {
            Toolbar parent = (Toolbar) viewActionBar.getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * 自定义标题栏两边样式，带监听事件，一般用于带编辑事件的toolbar，不显示返回按钮
     *
     * @param activity
     * @param title
     * @param showRight
     * @param listener
     */
    public static void setCustomActionBarLeftAndRightWithoutBack(AppCompatActivity activity, String title, boolean showRight, View.OnClickListener listener) {
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        TextView imgBack = (TextView) viewActionBar.findViewById(R.id.back_up);
        ImageView editText = (ImageView) viewActionBar.findViewById(R.id.edit_tv);
        if (!showRight) {
            editText.setVisibility(View.GONE);
        }
        editText.setOnClickListener(listener);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        imgBack.setTypeface(IconFontConfig.iconfont);
        // The back glyph is wired with a finish listener and then made GONE, so that listener
        // cannot fire. Apart from this, the setup matches setCustomActionBarLeftAndRight, except
        // that neither the elevation nor the insets are changed.
        imgBack.setVisibility(View.GONE);
        textViewTitle.setText(title);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * 通用标题设置方法，用于末尾辅助内容事件设置
     *
     * @param activity
     * @param title
     * @param showRight
     * @param listener
     */
    public static void setCustomActionBarLeftAndRightContent(AppCompatActivity activity, String title, String content, boolean showRight, View.OnClickListener listener) {
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        TextView imgBack = (TextView) viewActionBar.findViewById(R.id.back_up);
        ImageView editText = (ImageView) viewActionBar.findViewById(R.id.edit_tv);
        // The right side works as in setCustomActionBarLeftAndRight: the image button is hidden
        // when showRight is false, and the listener is attached either way.
        if (!showRight) {
            editText.setVisibility(View.GONE);
        }
        editText.setOnClickListener(listener);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        imgBack.setTypeface(IconFontConfig.iconfont);
        textViewTitle.setText(title);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }


    /**
     * 通用标题设置方法，用于末尾辅助内容事件设置
     *
     * @param activity
     * @param title
     * @param listener
     */
    public static void setCustomActionBarEndContent(AppCompatActivity activity, String title, String content, View.OnClickListener listener) {
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView back = (TextView) viewActionBar.findViewById(R.id.back_up);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        back.setTypeface(IconFontConfig.iconfont);
        TextView titleView = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        titleView.setText(title);

        // This variant changes the right-hand control. The image button is hidden, and the text
        // button is shown with the caller's label and click handler.
        ImageView eidt = viewActionBar.findViewById(R.id.edit_tv);
        eidt.setVisibility(View.GONE);
        TextView editText = viewActionBar.findViewById(R.id.edit_text);
        editText.setVisibility(View.VISIBLE);
        editText.setText(content);
        editText.setOnClickListener(listener);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * 自定义标题栏两边样式，带监听事件，带背景色
     *
     * @param activity
     * @param title
     * @param showRight
     * @param listener
     */
    public static void setCustomActionBarLeftAndRightContentWithBackground(AppCompatActivity activity, String title, String content, boolean showRight, View.OnClickListener listener) {
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        // The background always comes from the color_for_know resource, so callers of this variant
        // cannot choose a background colour.
        viewActionBar.setBackgroundColor(activity.getResources().getColor(R.color.color_for_know));
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        TextView imgBack = (TextView) viewActionBar.findViewById(R.id.back_up);
        ImageView editText = (ImageView) viewActionBar.findViewById(R.id.edit_tv);
        if (!showRight) {
            editText.setVisibility(View.GONE);
        }
        editText.setOnClickListener(listener);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        imgBack.setTypeface(IconFontConfig.iconfont);
        textViewTitle.setText(title);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }


    //自定义标题栏两边样式，带监听事件
    public static void setCustomActionBarWithLeftAndRightColor(AppCompatActivity activity, String title, int background, int textColor, boolean showRight, View.OnClickListener listener) {
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        // Both background and textColor are color resource ids. textColor colours the title and
        // also the back glyph, so both stay readable against the chosen background.
        viewActionBar.setBackgroundColor(activity.getResources().getColor(background));
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        TextView imgBack = (TextView) viewActionBar.findViewById(R.id.back_up);
        ImageView editText = (ImageView) viewActionBar.findViewById(R.id.edit_tv);
        if (!showRight) {
            editText.setVisibility(View.GONE);
        }
        editText.setOnClickListener(listener);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        imgBack.setTypeface(IconFontConfig.iconfont);
        imgBack.setTextColor(activity.getResources().getColor(textColor));
        textViewTitle.setText(title);
        textViewTitle.setTextColor(activity.getResources().getColor(textColor));

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * 通用标题设置，带有文字的右边按钮，实现左右按钮均自定义，点击事件均在toolbar之外设置。
     *
     * @param activity
     * @param title
     * @param showRight
     * @param content
     * @param listener
     */
    public static void setCustomActionBarLeftAndRightTextTitle(AppCompatActivity activity, String title, boolean showRight, String content, View.OnClickListener listener, View.OnClickListener onBackListener) {
        View viewActionBar = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.action_bar_title);
        TextView imgBack = (TextView) viewActionBar.findViewById(R.id.back_up);
        TextView editText = (TextView) viewActionBar.findViewById(R.id.edit_text);
        ImageView imageView = (ImageView) viewActionBar.findViewById(R.id.edit_tv);
        // The image button is always hidden here. When a right-hand control is shown, it is the
        // text button.
        imageView.setVisibility(View.GONE);
        // When showRight is false, the text button is GONE and content and listener are ignored.
        // When it is true, the text button is shown with content, and listener is attached only if
        // it is non-null.
        if (!showRight) {
            editText.setVisibility(View.GONE);
        } else {
            editText.setVisibility(View.VISIBLE);
            editText.setText(content);
            if (listener != null) {
                editText.setOnClickListener(listener);
            }
        }
        // The back glyph runs the caller's onBackListener instead of finish(). A null
        // onBackListener leaves the glyph with no handler, so the caller must close the activity
        // some other way.
        imgBack.setOnClickListener(onBackListener);
        imgBack.setTypeface(IconFontConfig.iconfont);
        textViewTitle.setText(title);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0);
            }
        }

        // This must come after setCustomView, for the same reason as in
        // setCustomActionBarLeftAndRight: zeroing the Toolbar insets lets the header span the full
        // width.
        if (viewActionBar.getParent() instanceof Toolbar) {
            Toolbar parent = (Toolbar) viewActionBar.getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
    }
}
