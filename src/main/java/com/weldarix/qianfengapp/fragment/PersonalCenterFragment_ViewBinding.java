/*
 * Binds the views of a PersonalCenterFragment layout into the fragment's fields, and releases them
 * again. The constructor looks up each view by resource ID in the given root, checks its presence
 * and type, and assigns it. unbind nulls the same fields and clears the stored fragment. Both
 * methods list the same fields in the same order, split into a general group and a membership
 * group, and unbind works once per binder.
 */
package com.weldarix.qianfengapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengapp.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binder that has already been
     * released.
     */
    private PersonalCenterFragment target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException when an ID is missing from source
     * or its view is not of the given class, and it names the quoted field in the message. So a
     * layout change that drops or retypes any of these views fails at bind time. Each lookup
     * searches source on its own, so their order does not change the result.
     */
    public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
        this.target = target;

        // This field takes the view with ID my_class_icon_text_view, typed as ImageView.
        target.my_class_text_view = Utils.findRequiredViewAsType(source, R.id.my_class_icon_text_view, "field 'my_class_text_view'", ImageView.class);
        target.use_callback = Utils.findRequiredViewAsType(source, R.id.use_callback, "field 'use_callback'", ImageView.class);
        // The two buttons are found by IDs whose words run in another order than their fields:
        // login_out_btn and cancel_account_btn.
        target.btn_login_out = Utils.findRequiredViewAsType(source, R.id.login_out_btn, "field 'btn_login_out'", Button.class);
        target.btn_cancel_account = Utils.findRequiredViewAsType(source, R.id.cancel_account_btn, "field 'btn_cancel_account'", Button.class);
        target.user_head_image = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'user_head_image'", RoundImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        // The right_arrow views, here and below, are all typed as TextView.
        target.class_name_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.class_name_text_view_right_arrow, "field 'class_name_text_view_right_arrow'", TextView.class);
        target.use_callback_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.use_callback_text_view_right_arrow, "field 'use_callback_text_view_right_arrow'", TextView.class);
        target.class_name_text_view = Utils.findRequiredViewAsType(source, R.id.class_name_text_view, "field 'class_name_text_view'", TextView.class);
        // class_linear_layout is a LinearLayout, while use_callback_linearLayout is a
        // RelativeLayout whatever its name says. The class passed must match the view class in the
        // layout, or binding throws.
        target.class_linear_layout = Utils.findRequiredViewAsType(source, R.id.class_linear_layout, "field 'class_linear_layout'", LinearLayout.class);
        target.use_callback_linearLayout = Utils.findRequiredViewAsType(source, R.id.use_callback_linearLayout, "field 'use_callback_linearLayout'", RelativeLayout.class);
        target.immediately_a_renewal_btn = Utils.findRequiredViewAsType(source, R.id.immediately_a_renewal_btn, "field 'immediately_a_renewal_btn'", ImageView.class);
        // show_privacy is a LinearLayout and show_user_protocol is a RelativeLayout. Changing
        // either row's container class in the layout requires changing its type here.
        target.show_privacy = Utils.findRequiredViewAsType(source, R.id.show_privacy, "field 'show_privacy'", LinearLayout.class);
        target.show_user_protocol = Utils.findRequiredViewAsType(source, R.id.show_user_protocol, "field 'show_user_protocol'", RelativeLayout.class);
        target.show_user_protocol_icon_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.show_user_protocol_icon_text_view_right_arrow, "field 'show_user_protocol_icon_text_view_right_arrow'", TextView.class);
        target.show_privacy_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.show_privacy_text_view_right_arrow, "field 'show_privacy_text_view_right_arrow'", TextView.class);
        target.change_user_info_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.change_user_info_text_view_right_arrow, "field 'change_user_info_text_view_right_arrow'", TextView.class);
        target.eye_protect_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.eye_protect_text_view_right_arrow, "field 'eye_protect_text_view_right_arrow'", TextView.class);
        target.config_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.config_text_view_right_arrow, "field 'config_text_view_right_arrow'", TextView.class);
        target.scan_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.scan_text_view_right_arrow, "field 'scan_text_view_right_arrow'", TextView.class);
        target.customer_service_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.customer_service_text_view_right_arrow, "field 'customer_service_text_view_right_arrow'", TextView.class);
        target.homework_number_tv = Utils.findRequiredViewAsType(source, R.id.homework_number_tv, "field 'homework_number_tv'", TextView.class);
        target.change_user_info_container = Utils.findRequiredViewAsType(source, R.id.change_user_info_container, "field 'change_user_info_container'", RelativeLayout.class);
        // These three are RelativeLayouts, even though their IDs end in linearLayout.
        target.eye_protect_linearLayout = Utils.findRequiredViewAsType(source, R.id.eye_protect_linearLayout, "field 'eye_protect_linearLayout'", RelativeLayout.class);
        target.config_linearLayout = Utils.findRequiredViewAsType(source, R.id.config_linearLayout, "field 'config_linearLayout'", RelativeLayout.class);
        target.scan_linearLayout = Utils.findRequiredViewAsType(source, R.id.scan_linearLayout, "field 'scan_linearLayout'", RelativeLayout.class);
        target.my_voucher_linearLayout = Utils.findRequiredViewAsType(source, R.id.my_voucher_linearLayout, "field 'my_voucher_linearLayout'", RelativeLayout.class);
        target.my_voucher_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.my_voucher_text_view_right_arrow, "field 'my_voucher_text_view_right_arrow'", TextView.class);
        target.customer_service_Layout = Utils.findRequiredViewAsType(source, R.id.customer_service_Layout, "field 'customer_service_Layout'", RelativeLayout.class);
        target.my_homework_rl = Utils.findRequiredViewAsType(source, R.id.my_homework_rl, "field 'my_homework_rl'", RelativeLayout.class);
        target.my_homework_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.my_homework_text_view_right_arrow, "field 'my_homework_text_view_right_arrow'", TextView.class);
        target.message_center_container = Utils.findRequiredViewAsType(source, R.id.message_center_container, "field 'message_center_container'", RelativeLayout.class);
        // Two similar names with two types: new_message_number_tv is a TextView, and
        // new_message_number below is a LinearLayout.
        target.new_message_number_tv = Utils.findRequiredViewAsType(source, R.id.new_message_number_tv, "field 'new_message_number_tv'", TextView.class);
        target.message_center_text_view_right_arrow = Utils.findRequiredViewAsType(source, R.id.message_center_text_view_right_arrow, "field 'message_center_text_view_right_arrow'", TextView.class);
        target.new_message_number = Utils.findRequiredViewAsType(source, R.id.new_message_number, "field 'new_message_number'", LinearLayout.class);
        target.user_id_text_view = Utils.findRequiredViewAsType(source, R.id.user_id_text_view, "field 'user_id_text_view'", TextView.class);
        target.view_membership_layout = Utils.findRequiredViewAsType(source, R.id.view_membership_layout, "field 'view_membership_layout'", LinearLayout.class);
        // ai_learning_banner_area is bound as an ImageView, not as a layout.
        target.ai_learning_banner_area = Utils.findRequiredViewAsType(source, R.id.ai_learning_banner_area, "field 'ai_learning_banner_area'", ImageView.class);
        target.membership_status_text_view = Utils.findRequiredViewAsType(source, R.id.membership_status_text_view, "field 'membership_status_text_view'", TextView.class);
        target.view_membership_arrow = Utils.findRequiredViewAsType(source, R.id.view_membership_arrow, "field 'view_membership_arrow'", TextView.class);

        // The membership views are bound after the others. vip_books_rv is a RecyclerView,
        // none_vip_rl a RelativeLayout and membership_area a LinearLayout.
        target.my_vip_tv = Utils.findRequiredViewAsType(source, R.id.my_vip_tv, "field 'my_vip_tv'", TextView.class);
        target.check_tv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'check_tv'", TextView.class);
        target.vip_books_rv = Utils.findRequiredViewAsType(source, R.id.vip_books_rv, "field 'vip_books_rv'", RecyclerView.class);
        target.none_vip_rl = Utils.findRequiredViewAsType(source, R.id.none_vip_rl, "field 'none_vip_rl'", RelativeLayout.class);
        target.membership_area = Utils.findRequiredViewAsType(source, R.id.membership_area, "field 'membership_area'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is read into a local and the field is nulled before the rest, so a second call
        // finds null and throws IllegalStateException rather than clearing a fragment twice.
        PersonalCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled here, so the fragment keeps no reference to the old
        // view tree. A new binding needs a matching line in both methods.
        target.my_class_text_view = null;
        target.use_callback = null;
        target.btn_login_out = null;
        target.btn_cancel_account = null;
        target.user_head_image = null;
        target.username = null;
        target.class_name_text_view_right_arrow = null;
        target.use_callback_text_view_right_arrow = null;
        target.class_name_text_view = null;
        target.class_linear_layout = null;
        target.use_callback_linearLayout = null;
        target.immediately_a_renewal_btn = null;
        target.show_privacy = null;
        target.show_user_protocol = null;
        target.show_user_protocol_icon_text_view_right_arrow = null;
        target.show_privacy_text_view_right_arrow = null;
        target.change_user_info_text_view_right_arrow = null;
        target.eye_protect_text_view_right_arrow = null;
        target.config_text_view_right_arrow = null;
        target.scan_text_view_right_arrow = null;
        target.customer_service_text_view_right_arrow = null;
        target.homework_number_tv = null;
        target.change_user_info_container = null;
        target.eye_protect_linearLayout = null;
        target.config_linearLayout = null;
        target.scan_linearLayout = null;
        target.my_voucher_linearLayout = null;
        target.my_voucher_text_view_right_arrow = null;
        target.customer_service_Layout = null;
        target.my_homework_rl = null;
        target.my_homework_text_view_right_arrow = null;
        target.message_center_container = null;
        target.new_message_number_tv = null;
        target.message_center_text_view_right_arrow = null;
        target.new_message_number = null;
        target.user_id_text_view = null;
        target.view_membership_layout = null;
        target.ai_learning_banner_area = null;
        target.membership_status_text_view = null;
        target.view_membership_arrow = null;

        // The membership group, released last just as it was bound last.
        target.my_vip_tv = null;
        target.check_tv = null;
        target.vip_books_rv = null;
        target.none_vip_rl = null;
        target.membership_area = null;
    }
}
