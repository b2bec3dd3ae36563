/*
 * Binds PolicyActivity's confirm button by id, using the window decor view when no root is given,
 * and clears it on unbind.
 */
package com.weldarix.qianfengapp.activity.charity.policy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  public PolicyActivity_ViewBinding(PolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    this.target = target;

    target.charity_login_button = Utils.findRequiredViewAsType(source, R.id.charity_login_button, "field 'charity_login_button'", Button.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charity_login_button = null;
  }
}
