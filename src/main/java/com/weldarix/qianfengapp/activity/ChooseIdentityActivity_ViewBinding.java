/*
 * Looks up the two role buttons by id and assigns them to the activity's fields, then clears those
 * fields again on unbind.
 */
package com.weldarix.qianfengapp.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class ChooseIdentityActivity_ViewBinding implements Unbinder {
  private ChooseIdentityActivity target;

  @UiThread
  public ChooseIdentityActivity_ViewBinding(ChooseIdentityActivity target) {
    // Uses the window's decor view as the root, so the content must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIdentityActivity_ViewBinding(ChooseIdentityActivity target, View source) {
    this.target = target;

    // Throws if either view is absent or is not a Button.
    target.choose_student_btn = Utils.findRequiredViewAsType(source, R.id.choose_student_btn, "field 'choose_student_btn'", Button.class);
    target.choose_teacher_btn = Utils.findRequiredViewAsType(source, R.id.choose_teacher_btn, "field 'choose_teacher_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIdentityActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_student_btn = null;
    target.choose_teacher_btn = null;
  }
}
