/*
 * Looks up each of LoginActivity's eleven view fields by resource id inside a source view, casts
 * it to the field's declared type and stores it on the activity, then sets all of them back to
 * null in unbind. The activity holds these references only between construction and unbind, and
 * unbind may run once per instance.
 */
package com.weldarix.qianfengapp.activity.charity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
        // activity's content and the layout has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field text given here, if the id
        // is missing from the source or the view is not of the requested class.
        target.btn_login_commit = Utils.findRequiredViewAsType(source, R.id.btn_login_commit, "field 'btn_login_commit'", Button.class);
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'mPhoneView'", EditText.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password_number_et, "field 'mPasswordView'", EditText.class);
        target.tv_login_forget = Utils.findRequiredViewAsType(source, R.id.tv_login_forget, "field 'tv_login_forget'", AppCompatTextView.class);
        target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_body, "field 'mBodyLayout'", LinearLayout.class);
        target.mLogoView = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mLogoView'", AppCompatImageView.class);
        target.phone_edit_text = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phone_edit_text'", RelativeLayout.class);
        // The field named ems_edit_text receives the container whose id is password_edit_text.
        target.ems_edit_text = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'ems_edit_text'", RelativeLayout.class);
        target.show_user_protocol_text_view = Utils.findRequiredViewAsType(source, R.id.show_user_protocol_text_view, "field 'show_user_protocol_text_view'", TextView.class);
        target.show_student_privacy_text_view = Utils.findRequiredViewAsType(source, R.id.show_student_privacy_text_view, "field 'show_student_privacy_text_view'", TextView.class);
        target.privacy_checkbox = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox, "field 'privacy_checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind on the same instance throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_login_commit = null;
        target.mPhoneView = null;
        target.mPasswordView = null;
        target.tv_login_forget = null;
        target.mBodyLayout = null;
        target.mLogoView = null;
        target.phone_edit_text = null;
        target.ems_edit_text = null;
        target.show_user_protocol_text_view = null;
        target.show_student_privacy_text_view = null;
        target.privacy_checkbox = null;
    }
}
