/*
 * Looks up the five views of ChangePasswordActivity by id in a root view, casts them and stores
 * them in its fields, then clears them on unbind. The one-argument constructor uses the activity's
 * window decor view as that root. Each lookup throws when its id is not found or the view has
 * another type.
 */
package com.weldarix.qianfengapp.activity.charity.phonebind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message of a failed lookup.
    target.old_password_et = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'old_password_et'", EditText.class);
    target.repeat_password_et = Utils.findRequiredViewAsType(source, R.id.repeat_password_et, "field 'repeat_password_et'", EditText.class);
    target.old_password_edit_relative = Utils.findRequiredViewAsType(source, R.id.old_password_edit_relative, "field 'old_password_edit_relative'", RelativeLayout.class);
    target.repeat_edit_relative = Utils.findRequiredViewAsType(source, R.id.repeat_edit_relative, "field 'repeat_edit_relative'", RelativeLayout.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A binding can be released only once. Because target is cleared on the first call, a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_password_et = null;
    target.repeat_password_et = null;
    target.old_password_edit_relative = null;
    target.repeat_edit_relative = null;
    target.login_btn = null;
  }
}
