/*
 * Binds the activate button and code input fields of ActivationCodeActivity to views found by id,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view, and findRequiredViewAsType looks up each id and casts it to the field's type.
 */
package com.weldarix.qianfengapp.activity.activationcode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ActivationCodeActivity_ViewBinding implements Unbinder {
  private ActivationCodeActivity target;

  public ActivationCodeActivity_ViewBinding(ActivationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivationCodeActivity_ViewBinding(ActivationCodeActivity target, View source) {
    this.target = target;

    target.activate_btn = Utils.findRequiredViewAsType(source, R.id.activate_activation_code, "field 'activate_btn'", Button.class);
    target.activation_code_edit_text = Utils.findRequiredViewAsType(source, R.id.activation_code_edit_text, "field 'activation_code_edit_text'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivationCodeActivity target = this.target;
    // target is nulled on the first call, so any later unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activate_btn = null;
    target.activation_code_edit_text = null;
  }
}
