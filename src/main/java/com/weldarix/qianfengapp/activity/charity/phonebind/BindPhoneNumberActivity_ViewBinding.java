/*
 * Wires BindPhoneNumberActivity's six annotated view fields to their views by id within a source
 * view, casting each to the field's type, and sets them back to null in unbind, which throws if
 * called a second time.
 */
package com.weldarix.qianfengapp.activity.charity.phonebind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
    private BindPhoneNumberActivity target;

    public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
        // Without an explicit root the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, naming the field from
        // the string argument.
        target.phone_number_et = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phone_number_et'", EditText.class);
        target.ems_code_edit_text = Utils.findRequiredViewAsType(source, R.id.ems_code_edit_text, "field 'ems_code_edit_text'", EditText.class);
        target.ems_edit_text = Utils.findRequiredViewAsType(source, R.id.ems_edit_text, "field 'ems_edit_text'", RelativeLayout.class);
        target.phone_edit_text = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phone_edit_text'", RelativeLayout.class);
        target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
        target.ems_send_btn = Utils.findRequiredViewAsType(source, R.id.ems_send_btn, "field 'ems_send_btn'", Button.class);
    }

    @Override
    public void unbind() {
        BindPhoneNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind hit the exception above.
        this.target = null;

        target.phone_number_et = null;
        target.ems_code_edit_text = null;
        target.ems_edit_text = null;
        target.phone_edit_text = null;
        target.login_btn = null;
        target.ems_send_btn = null;
    }
}
