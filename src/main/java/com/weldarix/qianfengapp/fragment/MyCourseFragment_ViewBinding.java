/*
 * Binds the views of a MyCourseFragment layout into the fragment's fields, and later releases
 * them. The constructor looks up each view by resource ID in the given root view and assigns it.
 * unbind sets the same fields back to null, so both methods must name the same fields or a view
 * would outlive its layout. The binder holds the fragment between these two calls, and unbind
 * works only once.
 */
package com.weldarix.qianfengapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.microsoft.baseframework.android_project.ncc.widget.layout.StatusLayout;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCourseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It is set in the constructor and cleared by unbind, which
     * uses null to tell a first call from a repeat.
     */
    private MyCourseFragment target;

    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws IllegalStateException when the
     * ID is absent from source or the view is not of the given class, and the quoted field string
     * names the field in that message. So a layout change that drops or retypes one of these views
     * fails at bind time rather than later.
     */
    public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
        this.target = target;

        target.sign_in_day_num = Utils.findRequiredViewAsType(source, R.id.sign_in_day_num, "field 'sign_in_day_num'", TextView.class);
        target.hint_in_bear_area_text_view = Utils.findRequiredViewAsType(source, R.id.hint_in_bear_area_text_view, "field 'hint_in_bear_area_text_view'", TextView.class);
        target.background_blur = Utils.findRequiredViewAsType(source, R.id.background_blur, "field 'background_blur'", RelativeLayout.class);
        target.bear_area = Utils.findRequiredViewAsType(source, R.id.bear_area, "field 'bear_area'", RelativeLayout.class);
        target.sign_in_area = Utils.findRequiredViewAsType(source, R.id.sign_in_area, "field 'sign_in_area'", RelativeLayout.class);
        // The field name differs from its ID here: sign_in_btn is filled from sign_in_day_btn, and
        // chooseCourseLayout below is filled from the capitalised ChooseCourseLayout. Renaming
        // either ID in the layout must be matched in this line.
        target.sign_in_btn = Utils.findRequiredViewAsType(source, R.id.sign_in_day_btn, "field 'sign_in_btn'", TextView.class);
        target.text_change_book = Utils.findRequiredViewAsType(source, R.id.text_change_book, "field 'text_change_book'", TextView.class);
        target.notChooseCourseLayout = Utils.findRequiredViewAsType(source, R.id.notChooseCourseLayout, "field 'notChooseCourseLayout'", RelativeLayout.class);
        target.chooseCourseLayout = Utils.findRequiredViewAsType(source, R.id.ChooseCourseLayout, "field 'chooseCourseLayout'", RelativeLayout.class);
        target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
        target.book_icon = Utils.findRequiredViewAsType(source, R.id.book_icon, "field 'book_icon'", QMUIRadiusImageView.class);
        target.refresh_data_text_view = Utils.findRequiredViewAsType(source, R.id.refresh_data_text_view, "field 'refresh_data_text_view'", TextView.class);
        target.user_name_text_view = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'user_name_text_view'", TextView.class);
        target.user_header_avatar = Utils.findRequiredViewAsType(source, R.id.user_header_avatar, "field 'user_header_avatar'", RoundImageView.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
        // blurView and blur_view use findRequiredView, which checks only that the view is present,
        // so any view class is accepted for them.
        target.blurView = Utils.findRequiredView(source, R.id.blurView, "field 'blurView'");
        target.bottom_blur_choose_book = Utils.findRequiredViewAsType(source, R.id.bottom_blur_choose_book, "field 'bottom_blur_choose_book'", ImageView.class);
        target.shiyansheng_icon = Utils.findRequiredViewAsType(source, R.id.shiyansheng_icon, "field 'shiyansheng_icon'", ImageView.class);
        target.blur_view = Utils.findRequiredView(source, R.id.blur_view, "field 'blur_view'");
        target.status_layout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'status_layout'", StatusLayout.class);
        target.header_image_top = Utils.findRequiredViewAsType(source, R.id.header_image_top, "field 'header_image_top'", RelativeLayout.class);
        target.my_course_fragment_recycler_view = Utils.findRequiredViewAsType(source, R.id.my_course_fragment_recycler_view, "field 'my_course_fragment_recycler_view'", RecyclerView.class);
        target.no_choose_ll = Utils.findRequiredViewAsType(source, R.id.no_choose_ll, "field 'no_choose_ll'", LinearLayout.class);
        target.video_resource_iv = Utils.findRequiredViewAsType(source, R.id.video_resource_iv, "field 'video_resource_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared first, so a second unbind call finds null and
        // throws instead of nulling the fragment's fields again.
        MyCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree. A field added
        // to the constructor needs a matching line here.
        target.sign_in_day_num = null;
        target.hint_in_bear_area_text_view = null;
        target.background_blur = null;
        target.bear_area = null;
        target.sign_in_area = null;
        target.sign_in_btn = null;
        target.text_change_book = null;
        target.notChooseCourseLayout = null;
        target.chooseCourseLayout = null;
        target.course_title = null;
        target.book_icon = null;
        target.refresh_data_text_view = null;
        target.user_name_text_view = null;
        target.user_header_avatar = null;
        target.swipe_refresh = null;
        target.blurView = null;
        target.bottom_blur_choose_book = null;
        target.shiyansheng_icon = null;
        target.blur_view = null;
        target.status_layout = null;
        target.header_image_top = null;
        target.my_course_fragment_recycler_view = null;
        target.no_choose_ll = null;
        target.video_resource_iv = null;
    }
}
