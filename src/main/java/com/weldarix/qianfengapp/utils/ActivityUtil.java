/*
 * Static helpers that build a custom header and install it as the custom view of an
 * AppCompatActivity's support action bar. Each method follows the same steps: inflate a header
 * layout, look up the title, back and right-side views, set text, visibility, click listeners and
 * the icon font, then call setDisplayOptions, setCustomView and the display flag setters. Most
 * variants then set the bar's elevation to 0 on API 21 and up and zero the content insets of the
 * hosting Toolbar. The inset step has to come after setCustomView, because the header has no
 * parent until the action bar adopts it. Every method requires getSupportActionBar() to return a
 * bar and the inflated layout to contain the looked-up ids, since both are used without checks.
 */
package com.weldarix.qianfengapp.utils;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.weldarix.qianfengapp.R;

public class ActivityUtil {
    public static final int EXIT_COUNT_CLEAR_MSG = 101;

    /**
     * Shows a title and a back glyph that finishes the activity, with the right-hand edit icon
     * hidden and the bar's elevation and insets left untouched.
     */
    public static void setCustomActionBar(final AppCompatActivity activity, String titleText){
        // The layout is inflated with no parent, so the root's XML layout params are dropped; the
        // explicit ActionBar.LayoutParams built next supply the size instead.
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        // Fills the bar in both directions and centres the header, so the layout's own gravity
        // decides where the title sits.
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();

        TextView title_tv = actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back glyph closes the current activity directly instead of going through the
                // action bar's home-as-up handling, which is switched off below.
                activity.finish();
            }
        });
        // The back view is a TextView, so its arrow is a glyph from the icon font typeface held in
        // IconFontConfig.
        backView.setTypeface(IconFontConfig.iconfont);
        title_tv.setText(titleText);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        editView.setVisibility(View.GONE);
        // setDisplayOptions(int) replaces every display flag with just DISPLAY_SHOW_CUSTOM, so the
        // setters that follow add flags back one at a time and must run after this call.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // After this call the header is attached to the action bar's view tree, which is what
        // later makes getParent() return something.
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
    }


    /**
     * Title only: both the back glyph and the edit icon are GONE, so the back view gets neither a
     * listener nor the icon font.
     */
    public static void setCustomActionBarWithoutReturnAndEdit(final AppCompatActivity activity, String titleText){
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        editView.setVisibility(View.GONE);
        backView.setVisibility(View.GONE);
        title_tv.setText(titleText);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
        // Setting elevation to 0 removes the bar's shadow so the header meets the content below it
        // with no gap; the call is made only from API 21 up.
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0); // 单位是 px
            }
        }
        // The parent exists only because setCustomView ran above; on an AppCompat bar it is
        // normally the Toolbar hosting the header.
        ViewParent parent = actionBarLayout.getParent();
        if(parent instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) parent;
            // Zeroing the start and end content insets lets the full-width header reach the left
            // edge instead of starting after the Toolbar's default inset. If the parent is not a
            // Toolbar, this step is skipped.
            toolbar.setContentInsetsAbsolute(0,0);// 设置 toolbar 对齐左边
        }
    }

    /**
     * Back glyph that finishes the activity, plus an optional edit icon wired to onClickListener.
     * Elevation and insets are adjusted as in setCustomActionBarWithoutReturnAndEdit.
     */
    public static void setCustomActionBarLeftAndRight(final AppCompatActivity activity, String titleText, boolean rightVisible, View.OnClickListener onClickListener){
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        // Only hiding is done here; when rightVisible is true the icon keeps whatever visibility
        // the layout declares.
        if(!rightVisible){
            editView.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is GONE; a GONE view receives no touches, so
        // it only fires when the icon is visible.
        editView.setOnClickListener(onClickListener);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        backView.setTypeface(IconFontConfig.iconfont);
        title_tv.setText(titleText);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0); // 单位是 px
            }
        }
        ViewParent parent = actionBarLayout.getParent();
        if(parent instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) parent;
            toolbar.setContentInsetsAbsolute(0,0);// 设置 toolbar 对齐左边
        }
    }


    /**
     * Like setCustomActionBarLeftAndRight but with the back glyph hidden and no elevation or inset
     * changes.
     */
    public static void setCustomActionBarLeftAndRightWithoutBack(final AppCompatActivity activity, String titleText, boolean rightVisible, View.OnClickListener onClickListener){
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        if(!rightVisible){
            editView.setVisibility(View.GONE);
        }
        editView.setOnClickListener(onClickListener);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        backView.setTypeface(IconFontConfig.iconfont);
        // The back view is wired and styled first and then hidden, so making it visible again
        // later would restore a working finish() button.
        backView.setVisibility(View.GONE);
        title_tv.setText(titleText);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
    }

    /**
     * Same header as setCustomActionBarLeftAndRight, without the elevation and inset adjustments,
     * plus rightText on the right text button (edit_text) when rightVisible and rightText is set.
     */
    public static void setCustomActionBarLeftAndRightContent(final AppCompatActivity activity, String titleText, String rightText, boolean rightVisible, View.OnClickListener onClickListener){
        // The edit_text view is touched only inside the branch below. When rightVisible is true
        // but rightText is null, the icon stays and the text keeps its layout visibility.
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();

        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        if(!rightVisible){
            editView.setVisibility(View.GONE);
        }
        editView.setOnClickListener(onClickListener);
        // The text button replaces the icon only when both conditions hold. For example,
        // rightVisible=true with rightText="Save" hides edit_tv and shows "Save", and both views
        // share the same onClickListener.
        if (rightVisible && rightText != null) {
            editView.setVisibility(View.GONE);
            TextView rightTextView = (TextView) actionBarLayout.findViewById(R.id.edit_text);
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
            rightTextView.setOnClickListener(onClickListener);
        }
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        backView.setTypeface(IconFontConfig.iconfont);
        title_tv.setText(titleText);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
    }

    /**
     * Same wiring as setCustomActionBarLeftAndRight, but it inflates a different header layout
     * with a fixed background colour. It skips the text button, elevation and inset steps.
     */
    public static void setCustomActionBarLeftAndRightContentWithBackground(final AppCompatActivity activity, String titleText, String rightText, boolean rightVisible, View.OnClickListener onClickListener){
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.teacher_chat_root_top_actionbar_layout, null);
        // The background comes from a fixed colour resource, not from a parameter, so every caller
        // gets the same colour.
        actionBarLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_for_know));
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();

        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        if(!rightVisible){
            editView.setVisibility(View.GONE);
        }
        editView.setOnClickListener(onClickListener);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        backView.setTypeface(IconFontConfig.iconfont);
        title_tv.setText(titleText);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
    }

    /**
     * colorId and textColorId are colour resource ids, not ARGB values; each is resolved through
     * the activity's resources before use.
     */
    public static void setCustomActionBarWithLeftAndRightColor(final AppCompatActivity activity, String titleText, int colorId, int textColorId, boolean rightVisible, View.OnClickListener onClickListener){
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        actionBarLayout.setBackgroundColor(activity.getResources().getColor(colorId));
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();

        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        if(!rightVisible){
            editView.setVisibility(View.GONE);
        }
        editView.setOnClickListener(onClickListener);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        backView.setTypeface(IconFontConfig.iconfont);
        // The back glyph and the title share textColorId, so both change colour together against
        // the colorId background.
        backView.setTextColor(activity.getResources().getColor(textColorId));
        title_tv.setText(titleText);
        title_tv.setTextColor(activity.getResources().getColor(textColorId));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        // Unlike the other variants, this one re-enables only the custom and title flags after
        // setDisplayOptions; the home flags stay cleared.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
    }

    /**
     * The caller supplies both click handlers. The back glyph runs backOnClickListener instead of
     * finishing the activity, and the right icon shows the drawable rightId.
     */
    public static void setCustomActionBarLeftAndRightDefinedLeft(final AppCompatActivity activity, String titleText, boolean rightVisible, int rightId, View.OnClickListener onClickListener, View.OnClickListener backOnClickListener){
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        if(!rightVisible){
            editView.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly in both branches, so the result does not depend on the
            // layout's default for edit_tv.
            editView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = editView.getLayoutParams();
            // The icon is forced to a 20dp square, converted to pixels by DisplayUtil.dip2px for
            // this activity, whatever size the layout declares.
            layoutParams.width = DisplayUtil.dip2px(activity, 20);
            layoutParams.height = DisplayUtil.dip2px(activity, 20);
            editView.setLayoutParams(layoutParams);
            editView.setOnClickListener(onClickListener);
            editView.setImageResource(rightId);
        }
        // The back view has no finish() fallback here; its behaviour is entirely whatever
        // backOnClickListener does.
        backView.setOnClickListener(backOnClickListener);
        backView.setTypeface(IconFontConfig.iconfont);
        title_tv.setText(titleText);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0); // 单位是 px
            }
        }
        ViewParent parent = actionBarLayout.getParent();
        if(parent instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) parent;
            toolbar.setContentInsetsAbsolute(0,0);// 设置 toolbar 对齐左边
        }
    }

    /**
     * The right side is a text button instead of an icon; edit_tv is always hidden, and edit_text
     * shows rightString when rightVisible is true.
     */
    public static void setCustomActionBarLeftAndRightTextTitle(final AppCompatActivity activity, String titleText, boolean rightVisible, String rightString, View.OnClickListener onClickListener, View.OnClickListener backOnClickListener){
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        TextView rightTextView = (TextView) actionBarLayout.findViewById(R.id.edit_text);
        ImageView editView = (ImageView) actionBarLayout.findViewById(R.id.edit_tv);
        editView.setVisibility(View.GONE);
        if(!rightVisible){
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightString);
            // A null listener is skipped, leaving the text shown but with no click handling from
            // this method.
            if (onClickListener!=null){
                rightTextView.setOnClickListener(onClickListener);
            }
        }
        backView.setOnClickListener(backOnClickListener);
        backView.setTypeface(IconFontConfig.iconfont);
        title_tv.setText(titleText);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0); // 单位是 px
            }
        }
        ViewParent parent = actionBarLayout.getParent();
        if(parent instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) parent;
            toolbar.setContentInsetsAbsolute(0,0);// 设置 toolbar 对齐左边
        }
    }

    /**
     * Uses a header layout with a separate right icon (right_iv) and right text (right_tv), each
     * with its own optional click handler. The back glyph is wired to backOnClickListener.
     */
    public static void setCustomActionBarLeftAndRightIconTextTitle(final AppCompatActivity activity, String titleText, boolean rightVisible, String rightString, int rightIcon,
                                                                   View.OnClickListener rightIconOnClickListener, View.OnClickListener rightTvOnClickListener, View.OnClickListener backOnClickListener){
        final View actionBarLayout = activity.getLayoutInflater().inflate(R.layout.module_header_has_icon_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = activity.getSupportActionBar();
        TextView title_tv = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        TextView backView = (TextView) actionBarLayout.findViewById(R.id.back_up);
        TextView rightTextView = (TextView) actionBarLayout.findViewById(R.id.right_tv);
        ImageView rightImageView = (ImageView) actionBarLayout.findViewById(R.id.right_iv);
        // The icon and the text are shown or hidden together; there is no way to show only one of
        // them through this method.
        if(!rightVisible){
            rightTextView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.GONE);
        } else {
            rightImageView.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(rightIcon);
            rightTextView.setText(rightString);
            // Each listener is attached only if non-null, so a caller can make just the text or
            // just the icon clickable.
            if (rightTvOnClickListener!=null){
                rightTextView.setOnClickListener(rightTvOnClickListener);
            }
            if (rightIconOnClickListener!=null){
                rightImageView.setOnClickListener(rightIconOnClickListener);
            }
        }
        backView.setOnClickListener(backOnClickListener);
        backView.setTypeface(IconFontConfig.iconfont);
        title_tv.setText(titleText);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(actionBarLayout, layout);
        actionBar.setHomeButtonEnabled(true);//设置自定义菜单可以点击
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);//是否显示原标题
        actionBar.setDisplayHomeAsUpEnabled(false);//设置自定义的返回按钮
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0); // 单位是 px
            }
        }
        ViewParent parent = actionBarLayout.getParent();
        if(parent instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) parent;
            toolbar.setContentInsetsAbsolute(0,0);// 设置 toolbar 对齐左边
        }
    }
}
