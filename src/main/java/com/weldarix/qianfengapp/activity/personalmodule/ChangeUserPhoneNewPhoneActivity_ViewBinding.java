/*
 * Connects the activity's six view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, so the layout must contain all six ids.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ChangeUserPhoneNewPhoneActivity_ViewBinding implements Unbinder {
  private ChangeUserPhoneNewPhoneActivity target;

  public ChangeUserPhoneNewPhoneActivity_ViewBinding(ChangeUserPhoneNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserPhoneNewPhoneActivity_ViewBinding(ChangeUserPhoneNewPhoneActivity target,
      View source) {
    this.target = target;

    target.phone_number_et = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phone_number_et'", EditText.class);
    target.ems_code_edit_text = Utils.findRequiredViewAsType(source, R.id.ems_code_edit_text, "field 'ems_code_edit_text'", EditText.class);
    target.ems_edit_text = Utils.findRequiredViewAsType(source, R.id.ems_edit_text, "field 'ems_edit_text'", RelativeLayout.class);
    target.phone_edit_text = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phone_edit_text'", RelativeLayout.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.ems_send_btn = Utils.findRequiredViewAsType(source, R.id.ems_send_btn, "field 'ems_send_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeUserPhoneNewPhoneActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the bound views.
    target.phone_number_et = null;
    target.ems_code_edit_text = null;
    target.ems_edit_text = null;
    target.phone_edit_text = null;
    target.login_btn = null;
    target.ems_send_btn = null;
  }
}
