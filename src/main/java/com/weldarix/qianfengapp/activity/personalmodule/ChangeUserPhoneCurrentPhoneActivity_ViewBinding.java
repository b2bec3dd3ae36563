/*
 * Binds the five views of ChangeUserPhoneCurrentPhoneActivity (the phone label, the code input and
 * its surrounding layout, and the two buttons) and releases them again in unbind. A lookup fails
 * with an exception if an id is missing or the view is of another type, and unbind throws if it is
 * called twice.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ChangeUserPhoneCurrentPhoneActivity_ViewBinding implements Unbinder {
  private ChangeUserPhoneCurrentPhoneActivity target;

  public ChangeUserPhoneCurrentPhoneActivity_ViewBinding(ChangeUserPhoneCurrentPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the ids are searched under; the one-argument constructor passes the
   * window's decor view.
   */
  public ChangeUserPhoneCurrentPhoneActivity_ViewBinding(ChangeUserPhoneCurrentPhoneActivity target,
      View source) {
    this.target = target;

    target.current_phone = Utils.findRequiredViewAsType(source, R.id.current_phone, "field 'current_phone'", TextView.class);
    target.ems_code_edit_text = Utils.findRequiredViewAsType(source, R.id.ems_code_edit_text, "field 'ems_code_edit_text'", EditText.class);
    target.ems_edit_text = Utils.findRequiredViewAsType(source, R.id.ems_edit_text, "field 'ems_edit_text'", RelativeLayout.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.ems_send_btn = Utils.findRequiredViewAsType(source, R.id.ems_send_btn, "field 'ems_send_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeUserPhoneCurrentPhoneActivity target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_phone = null;
    target.ems_code_edit_text = null;
    target.ems_edit_text = null;
    target.login_btn = null;
    target.ems_send_btn = null;
  }
}
