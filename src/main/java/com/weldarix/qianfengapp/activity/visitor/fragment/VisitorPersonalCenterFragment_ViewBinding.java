/*
 * Binds the fragment's login button and title text view from the inflated view into its fields,
 * and sets both fields back to null when unbound.
 */
package com.weldarix.qianfengapp.activity.visitor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class VisitorPersonalCenterFragment_ViewBinding implements Unbinder {
  private VisitorPersonalCenterFragment target;

  /**
   * Each lookup has to find a view of the given type under that id, and the quoted field name
   * identifies the field in the failure message.
   */
  public VisitorPersonalCenterFragment_ViewBinding(VisitorPersonalCenterFragment target,
      View source) {
    this.target = target;

    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorPersonalCenterFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_btn = null;
    target.title = null;
  }
}
