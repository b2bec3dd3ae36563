/*
 * Links VisitorMessageCenterFragment's login_btn and title fields to views found by id in an
 * inflated layout, and unbind clears them again; the target reference is nulled first, so a second
 * unbind throws.
 */
package com.weldarix.qianfengapp.activity.visitor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class VisitorMessageCenterFragment_ViewBinding implements Unbinder {
  private VisitorMessageCenterFragment target;

  @UiThread
  public VisitorMessageCenterFragment_ViewBinding(VisitorMessageCenterFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail at bind time, with the
    // quoted field name in the error message.
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorMessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_btn = null;
    target.title = null;
  }
}
